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

	public ShippingCost() {
	}

	public int getSchdNbr() {
		return schdNbr;
	}

	public void setSchdNbr(int schdNbr) {
		this.schdNbr = schdNbr;
	}

	public char getShipCde() {
		return shipCde;
	}

	public void setShipCde(char shipCde) {
		this.shipCde = shipCde;
	}

	public double getFromAmt() {
		return fromAmt;
	}

	public void setFromAmt(double fromAmt) {
		this.fromAmt = fromAmt;
	}

	public double getToAmt() {
		return toAmt;
	}

	public void setToAmt(double toAmt) {
		this.toAmt = toAmt;
	}

	public double getShpChrgAmt() {
		return shpChrgAmt;
	}

	public void setShpChrgAmt(double shpChrgAmt) {
		this.shpChrgAmt = shpChrgAmt;
	}

	public double getShpChrgPct() {
		return shpChrgPct;
	}

	public void setShpChrgPct(double shpChrgPct) {
		this.shpChrgPct = shpChrgPct;
	}

	public double getUpChrg() {
		return upChrg;
	}

	public void setUpChrg(double upChrg) {
		this.upChrg = upChrg;
	}
}
