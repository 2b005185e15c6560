// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.product;

public class ProductSetSize {

	private String code;
	private String displaySize;

	public String getCode() {
		return code;
	}

	public String getDisplaySize() {
		return displaySize;
	}
}
