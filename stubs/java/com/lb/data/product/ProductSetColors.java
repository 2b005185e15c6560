// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.product;

import java.util.List;

public class ProductSetColors {

	private long assetId;
	private List<ProductSetColor> colorList;

	public ProductSetColors() {
	}

	public long getAssetId() {
		return assetId;
	}

	public void setAssetId(long assetId) {
		this.assetId = assetId;
	}

	public List<ProductSetColor> getColorList() {
		return colorList;
	}

	public void setColorList(List<ProductSetColor> colorList) {
		this.colorList = colorList;
	}
}
