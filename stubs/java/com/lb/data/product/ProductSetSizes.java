// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.product;

import java.util.List;

public class ProductSetSizes {

	private long assetId;
	private List<ProductSetSize> sizeList;

	public ProductSetSizes() {
	}

	public long getAssetId() {
		return assetId;
	}

	public void setAssetId(long assetId) {
		this.assetId = assetId;
	}

	public List<ProductSetSize> getSizeList() {
		return sizeList;
	}

	public void setSizeList(List<ProductSetSize> sizeList) {
		this.sizeList = sizeList;
	}
}
