// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.offer;

import java.io.Serializable;

public class OfferTag implements Serializable {
	private static final long serialVersionUID = 1L;

	private String tagId;
	private int serId;
	private int offerId;
	private char tagStatus;

	public OfferTag() {
	}

	public String getTagId() {
		return tagId;
	}

	public void setTagId(String tagId) {
		this.tagId = tagId;
	}

	public int getSerId() {
		return serId;
	}

	public void setSerId(int serId) {
		this.serId = serId;
	}

	public int getOfferId() {
		return offerId;
	}

	public void setOfferId(int offerId) {
		this.offerId = offerId;
	}

	public char getTagStatus() {
		return tagStatus;
	}

	public void setTagStatus(char tagStatus) {
		this.tagStatus = tagStatus;
	}
}
