// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.shipping;

import java.io.Serializable;

public class ShippingCost implements Serializable {
	private static final long serialVersionUID = 1L;

	private int schdNbr;
	private char shipCde;
	private double fromAmt;
	private double toAmt;
	private double shpChrgAmt;
	private double shpChrgPct;
	private double upChrg;

	public int getSchdNbr() {
		return schdNbr;
	}

	public double getFromAmt() {
		return fromAmt;
	}

	public double getToAmt() {
		return toAmt;
	}

	public double getShpChrgAmt() {
		return shpChrgAmt;
	}

	public double getShpChrgPct() {
		return shpChrgPct;
	}

	public double getUpChrg() {
		return upChrg;
	}
}
