// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.collection;

import java.util.List;

public class ProductP {

	private long assetId;
	private List<Long> colData;

	public ProductP() {
	}

	public long getAssetId() {
		return assetId;
	}

	public void setAssetId(long assetId) {
		this.assetId = assetId;
	}

	public List<Long> getColData() {
		return colData;
	}

	public void setColData(List<Long> colData) {
		this.colData = colData;
	}
}
