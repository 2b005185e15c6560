// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.collection;

import java.util.List;

public class ProductP {

	private long assetId;
	private List<Long> colData;

	public List<Long> getColData() {
		return colData;
	}
}
