// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.offer;

import java.io.Serializable;

public class OfferItems implements Serializable {
	private static final long serialVersionUID = 1L;

	private int serId;
	private String itemNbr;
	private String colorCde;
	private char reqElgInd;
	private char bnfElgInd;
	private char minReqInd;
	private int threshHoldQty;

	public OfferItems() {
	}

	public int getSerId() {
		return serId;
	}

	public void setSerId(int serId) {
		this.serId = serId;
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

	public char getReqElgInd() {
		return reqElgInd;
	}

	public void setReqElgInd(char reqElgInd) {
		this.reqElgInd = reqElgInd;
	}

	public char getBnfElgInd() {
		return bnfElgInd;
	}

	public void setBnfElgInd(char bnfElgInd) {
		this.bnfElgInd = bnfElgInd;
	}

	public char getMinReqInd() {
		return minReqInd;
	}

	public void setMinReqInd(char minReqInd) {
		this.minReqInd = minReqInd;
	}

	public int getThreshHoldQty() {
		return threshHoldQty;
	}

	public void setThreshHoldQty(int threshHoldQty) {
		this.threshHoldQty = threshHoldQty;
	}
}
