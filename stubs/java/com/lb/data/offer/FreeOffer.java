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

	public double getGiftCardAmt() {
		return giftCardAmt;
	}

	public double getUnitAmt() {
		return unitAmt;
	}

	public int getThresholdQty() {
		return thresholdQty;
	}
}
