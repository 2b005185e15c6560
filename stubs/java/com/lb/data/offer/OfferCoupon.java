// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.offer;

import java.io.Serializable;

public class OfferCoupon implements Serializable {
	private static final long serialVersionUID = 1L;

	private int promoNbr;
	private double fromAmt;
	private double toAmt;
	private double cpnAmt;

	public OfferCoupon() {
	}

	public int getPromoNbr() {
		return promoNbr;
	}

	public void setPromoNbr(int promoNbr) {
		this.promoNbr = promoNbr;
	}

	public double getFromAmt() {
		return fromAmt;
	}

	public void setFromAmt(double fromAmt) {
		this.fromAmt = fromAmt;
	}

	public double getToAmt() {
		return toAmt;
	}

	public void setToAmt(double toAmt) {
		this.toAmt = toAmt;
	}

	public double getCpnAmt() {
		return cpnAmt;
	}

	public void setCpnAmt(double cpnAmt) {
		this.cpnAmt = cpnAmt;
	}
}
