// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.deals;

public class Deals {

	private String ctlgCde;
	private String itemNbr;
	private String dealPromoId;
	private char grpPriceInd;
	private Double grpMinPrice;
	private String bundleInd;
	private int[] breakQty;
	private double[] priceAmt;
	private double[] displayAmt;

	public String getItemNbr() {
		return itemNbr;
	}

	public String getDealPromoId() {
		return dealPromoId;
	}

	public char getGrpPriceInd() {
		return grpPriceInd;
	}

	public Double getGrpMinPrice() {
		return grpMinPrice;
	}

	public String getBundleInd() {
		return bundleInd;
	}

	public int[] getBreakQty() {
		return breakQty;
	}

	public double[] getPriceAmt() {
		return priceAmt;
	}

	public double[] getDisplayAmt() {
		return displayAmt;
	}
}
