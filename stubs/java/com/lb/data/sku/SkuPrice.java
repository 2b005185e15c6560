// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.sku;

public class SkuPrice {

	private String ctlgCde;
	private String itemNbr;
	private Double minSalePriceAmt;
	private Double maxSalePriceAmt;

	public String getItemNbr() {
		return itemNbr;
	}

	public Double getMinSalePriceAmt() {
		return minSalePriceAmt;
	}

	public Double getMaxSalePriceAmt() {
		return maxSalePriceAmt;
	}
}
