// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.shipping;

import java.io.Serializable;

public class SkuWme implements Serializable {
	private static final long serialVersionUID = 1L;

	private String itemNbr;
	private String colorCde;
	private String sizeCde;
	private String hazShipCatg;

	public SkuWme() {
	}

	public String getItemNbr() {
		return itemNbr;
	}

	public void setItemNbr(String itemNbr) {
		this.itemNbr = itemNbr;
	}

	public String getColorCde() {
		return colorCde;
	}

	public void setColorCde(String colorCde) {
		this.colorCde = colorCde;
	}

	public String getSizeCde() {
		return sizeCde;
	}

	public void setSizeCde(String sizeCde) {
		this.sizeCde = sizeCde;
	}

	public String getHazShipCatg() {
		return hazShipCatg;
	}

	public void setHazShipCatg(String hazShipCatg) {
		this.hazShipCatg = hazShipCatg;
	}
}
