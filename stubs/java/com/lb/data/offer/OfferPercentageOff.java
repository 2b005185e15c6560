// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.offer;

import java.io.Serializable;

public class OfferPercentageOff implements Serializable {
	private static final long serialVersionUID = 1L;

	private int promoNbr;
	private double fromAmt;
	private double toAmt;
	private double pctOff;

	public double getFromAmt() {
		return fromAmt;
	}

	public double getToAmt() {
		return toAmt;
	}

	public double getPctOff() {
		return pctOff;
	}
}
