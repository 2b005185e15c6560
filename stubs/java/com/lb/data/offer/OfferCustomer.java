// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.offer;

import java.io.Serializable;

public class OfferCustomer implements Serializable {
	private static final long serialVersionUID = 1L;

	private int serId;
	private int custNbr;
	private int usedQty;

	public int getUsedQty() {
		return usedQty;
	}
}
