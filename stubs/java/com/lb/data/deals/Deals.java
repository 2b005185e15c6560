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

	public Deals() {
	}

	public String getCtlgCde() {
		return ctlgCde;
	}

	public void setCtlgCde(String ctlgCde) {
		this.ctlgCde = ctlgCde;
	}

	public String getItemNbr() {
		return itemNbr;
	}

	public void setItemNbr(String itemNbr) {
		this.itemNbr = itemNbr;
	}

	public String getDealPromoId() {
		return dealPromoId;
	}

	public void setDealPromoId(String dealPromoId) {
		this.dealPromoId = dealPromoId;
	}

	public char getGrpPriceInd() {
		return grpPriceInd;
	}

	public void setGrpPriceInd(char grpPriceInd) {
		this.grpPriceInd = grpPriceInd;
	}

	public Double getGrpMinPrice() {
		return grpMinPrice;
	}

	public void setGrpMinPrice(Double grpMinPrice) {
		this.grpMinPrice = grpMinPrice;
	}

	public String getBundleInd() {
		return bundleInd;
	}

	public void setBundleInd(String bundleInd) {
		this.bundleInd = bundleInd;
	}

	public int[] getBreakQty() {
		return breakQty;
	}

	public void setBreakQty(int[] breakQty) {
		this.breakQty = breakQty;
	}

	public double[] getPriceAmt() {
		return priceAmt;
	}

	public void setPriceAmt(double[] priceAmt) {
		this.priceAmt = priceAmt;
	}

	public double[] getDisplayAmt() {
		return displayAmt;
	}

	public void setDisplayAmt(double[] displayAmt) {
		this.displayAmt = displayAmt;
	}
}
