// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.offer;

import java.io.Serializable;

public class OfferRebate implements Serializable {
	private static final long serialVersionUID = 1L;

	private int serId;
	private int offerId;
	private long certNbr;
	private long custNbr;
	private char statusFlg;
	private double amt;

	public char getStatusFlg() {
		return statusFlg;
	}

	public double getAmt() {
		return amt;
	}
}
