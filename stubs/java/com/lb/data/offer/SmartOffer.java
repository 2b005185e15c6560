// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.offer;

import java.io.Serializable;

public class SmartOffer implements Serializable {
	private static final long serialVersionUID = 1L;

	private String tagId;
	private int serId;
	private long certNbr;

	public int getSerId() {
		return serId;
	}

	public long getCertNbr() {
		return certNbr;
	}
}
