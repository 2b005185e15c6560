// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.product;

import java.util.List;

public class ProductSetColors {

	private long assetId;
	private List<ProductSetColor> colorList;

	public List<ProductSetColor> getColorList() {
		return colorList;
	}
}
