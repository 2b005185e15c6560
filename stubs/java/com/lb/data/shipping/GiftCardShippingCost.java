// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.shipping;

import java.io.Serializable;

public class GiftCardShippingCost implements Serializable {
	private static final long serialVersionUID = 1L;

	private char shpCde;
	private int ordQty;
	private double shpChrgAmt;

	public double getShpChrgAmt() {
		return shpChrgAmt;
	}
}
