// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.swimlookbook;

public class Product {

	private long assetId;
	private String ctlgCde;
	private String itemNbr;
	private String colorCde;
	private String sizeCde;

	public String getCtlgCde() {
		return ctlgCde;
	}

	public String getItemNbr() {
		return itemNbr;
	}

	public String getColorCde() {
		return colorCde;
	}

	public String getSizeCde() {
		return sizeCde;
	}
}
