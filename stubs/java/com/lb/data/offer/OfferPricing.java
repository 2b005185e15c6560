// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.offer;

import java.io.Serializable;

public class OfferPricing implements Serializable {
	private static final long serialVersionUID = 1L;

	private int serId;
	private String priceCde;
	private double adjAmt;
	private double adjPct;
	private int maxBnfQty;
	private int maxUsed;
	private char prcSortSeq;

	public OfferPricing() {
	}

	public int getSerId() {
		return serId;
	}

	public void setSerId(int serId) {
		this.serId = serId;
	}

	public String getPriceCde() {
		return priceCde;
	}

	public void setPriceCde(String priceCde) {
		this.priceCde = priceCde;
	}

	public double getAdjAmt() {
		return adjAmt;
	}

	public void setAdjAmt(double adjAmt) {
		this.adjAmt = adjAmt;
	}

	public double getAdjPct() {
		return adjPct;
	}

	public void setAdjPct(double adjPct) {
		this.adjPct = adjPct;
	}

	public int getMaxBnfQty() {
		return maxBnfQty;
	}

	public void setMaxBnfQty(int maxBnfQty) {
		this.maxBnfQty = maxBnfQty;
	}

	public int getMaxUsed() {
		return maxUsed;
	}

	public void setMaxUsed(int maxUsed) {
		this.maxUsed = maxUsed;
	}

	public char getPrcSortSeq() {
		return prcSortSeq;
	}

	public void setPrcSortSeq(char prcSortSeq) {
		this.prcSortSeq = prcSortSeq;
	}
}
