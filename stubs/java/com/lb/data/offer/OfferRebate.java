// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.offer;

import java.io.Serializable;

public class OfferRebate implements Serializable {
	private static final long serialVersionUID = 1L;

	private int serId;
	private int offerId;
	private long certNbr;
	private long custNbr;
	private char statusFlg;
	private double amt;

	public OfferRebate() {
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

	public long getCertNbr() {
		return certNbr;
	}

	public void setCertNbr(long certNbr) {
		this.certNbr = certNbr;
	}

	public long getCustNbr() {
		return custNbr;
	}

	public void setCustNbr(long custNbr) {
		this.custNbr = custNbr;
	}

	public char getStatusFlg() {
		return statusFlg;
	}

	public void setStatusFlg(char statusFlg) {
		this.statusFlg = statusFlg;
	}

	public double getAmt() {
		return amt;
	}

	public void setAmt(double amt) {
		this.amt = amt;
	}
}
