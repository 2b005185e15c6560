// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.offer;

import java.io.Serializable;

public class OfferCoupon implements Serializable {
	private static final long serialVersionUID = 1L;

	private int promoNbr;
	private double fromAmt;
	private double toAmt;
	private double cpnAmt;

	public double getFromAmt() {
		return fromAmt;
	}

	public double getToAmt() {
		return toAmt;
	}

	public double getCpnAmt() {
		return cpnAmt;
	}
}
