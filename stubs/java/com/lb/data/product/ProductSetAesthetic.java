// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.product;

import java.util.List;

public class ProductSetAesthetic {

	private long assetId;
	private String code;
	private List<Long> aestheticids;

	public String getCode() {
		return code;
	}

	public List<Long> getAestheticids() {
		return aestheticids;
	}
}
