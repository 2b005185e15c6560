// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.shipping;

import java.io.Serializable;

public class SkuWme implements Serializable {
	private static final long serialVersionUID = 1L;

	private String itemNbr;
	private String colorCde;
	private String sizeCde;
	private String hazShipCatg;

	public String getHazShipCatg() {
		return hazShipCatg;
	}
}
