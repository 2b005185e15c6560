// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.product;

import java.util.List;

public class ProductSetSizes {

	private long assetId;
	private List<ProductSetSize> sizeList;

	public List<ProductSetSize> getSizeList() {
		return sizeList;
	}
}
