// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.sku;

public class SkuPrice {

	private String ctlgCde;
	private String itemNbr;
	private Double minSalePriceAmt;
	private Double maxSalePriceAmt;

	public SkuPrice() {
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

	public Double getMinSalePriceAmt() {
		return minSalePriceAmt;
	}

	public void setMinSalePriceAmt(Double minSalePriceAmt) {
		this.minSalePriceAmt = minSalePriceAmt;
	}

	public Double getMaxSalePriceAmt() {
		return maxSalePriceAmt;
	}

	public void setMaxSalePriceAmt(Double maxSalePriceAmt) {
		this.maxSalePriceAmt = maxSalePriceAmt;
	}
}
