// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.shipping;

import java.io.Serializable;

public class ItemRestriction implements Serializable {
	private static final long serialVersionUID = 1L;

	private String countryCde;
	private int classCde;
	private String rootItemNbr;
	private String itemNbr;

	public int getClassCde() {
		return classCde;
	}

	public String getItemNbr() {
		return itemNbr;
	}
}
