// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.shipping;

import java.io.Serializable;

public class HazardousShipping implements Serializable {
	private static final long serialVersionUID = 1L;

	private String itemNbr;
	private char shipCde;

	public HazardousShipping() {
	}

	public String getItemNbr() {
		return itemNbr;
	}

	public void setItemNbr(String itemNbr) {
		this.itemNbr = itemNbr;
	}

	public char getShipCde() {
		return shipCde;
	}

	public void setShipCde(char shipCde) {
		this.shipCde = shipCde;
	}
}
