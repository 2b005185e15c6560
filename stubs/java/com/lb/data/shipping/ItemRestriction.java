// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.shipping;

import java.io.Serializable;

public class ItemRestriction implements Serializable {
	private static final long serialVersionUID = 1L;

	private String countryCde;
	private int classCde;
	private String rootItemNbr;
	private String itemNbr;

	public ItemRestriction() {
	}

	public String getCountryCde() {
		return countryCde;
	}

	public void setCountryCde(String countryCde) {
		this.countryCde = countryCde;
	}

	public int getClassCde() {
		return classCde;
	}

	public void setClassCde(int classCde) {
		this.classCde = classCde;
	}

	public String getRootItemNbr() {
		return rootItemNbr;
	}

	public void setRootItemNbr(String rootItemNbr) {
		this.rootItemNbr = rootItemNbr;
	}

	public String getItemNbr() {
		return itemNbr;
	}

	public void setItemNbr(String itemNbr) {
		this.itemNbr = itemNbr;
	}
}
