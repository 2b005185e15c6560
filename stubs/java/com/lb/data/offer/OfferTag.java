// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.offer;

import java.io.Serializable;

public class OfferTag implements Serializable {
	private static final long serialVersionUID = 1L;

	private String tagId;
	private int serId;
	private int offerId;
	private char tagStatus;

	public int getSerId() {
		return serId;
	}

	public int getOfferId() {
		return offerId;
	}

	public char getTagStatus() {
		return tagStatus;
	}
}
