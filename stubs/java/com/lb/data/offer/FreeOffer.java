// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.offer;

import java.io.Serializable;

public class FreeOffer implements Serializable {
	private static final long serialVersionUID = 1L;

	private int serId;
	private String ctlgCde;
	private String itemNbr;
	private String colorCde;
	private String sizeCde;
	private double giftCardAmt;
	private double unitAmt;
	private int thresholdQty;

	public FreeOffer() {
	}

	public int getSerId() {
		return serId;
	}

	public void setSerId(int serId) {
		this.serId = serId;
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

	public double getGiftCardAmt() {
		return giftCardAmt;
	}

	public void setGiftCardAmt(double giftCardAmt) {
		this.giftCardAmt = giftCardAmt;
	}

	public double getUnitAmt() {
		return unitAmt;
	}

	public void setUnitAmt(double unitAmt) {
		this.unitAmt = unitAmt;
	}

	public int getThresholdQty() {
		return thresholdQty;
	}

	public void setThresholdQty(int thresholdQty) {
		this.thresholdQty = thresholdQty;
	}
}
