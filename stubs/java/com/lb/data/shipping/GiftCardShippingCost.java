// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.shipping;

import java.io.Serializable;

public class GiftCardShippingCost implements Serializable {
	private static final long serialVersionUID = 1L;

	private char shpCde;
	private int ordQty;
	private double shpChrgAmt;

	public GiftCardShippingCost() {
	}

	public char getShpCde() {
		return shpCde;
	}

	public void setShpCde(char shpCde) {
		this.shpCde = shpCde;
	}

	public int getOrdQty() {
		return ordQty;
	}

	public void setOrdQty(int ordQty) {
		this.ordQty = ordQty;
	}

	public double getShpChrgAmt() {
		return shpChrgAmt;
	}

	public void setShpChrgAmt(double shpChrgAmt) {
		this.shpChrgAmt = shpChrgAmt;
	}
}
