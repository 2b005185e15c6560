// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.shipping;

import java.io.Serializable;

public class HazardousShipping implements Serializable {
	private static final long serialVersionUID = 1L;

	private String itemNbr;
	private char shipCde;

	public String getItemNbr() {
		return itemNbr;
	}
}
