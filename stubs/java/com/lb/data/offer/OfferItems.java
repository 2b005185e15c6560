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

	public char getReqElgInd() {
		return reqElgInd;
	}

	public char getBnfElgInd() {
		return bnfElgInd;
	}

	public char getMinReqInd() {
		return minReqInd;
	}

	public int getThreshHoldQty() {
		return threshHoldQty;
	}
}
