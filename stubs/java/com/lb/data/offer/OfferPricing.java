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

	public String getPriceCde() {
		return priceCde;
	}

	public double getAdjAmt() {
		return adjAmt;
	}

	public double getAdjPct() {
		return adjPct;
	}

	public int getMaxBnfQty() {
		return maxBnfQty;
	}

	public int getMaxUsed() {
		return maxUsed;
	}

	public char getPrcSortSeq() {
		return prcSortSeq;
	}
}
