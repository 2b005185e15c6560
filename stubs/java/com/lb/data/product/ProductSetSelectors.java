// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.product;

import java.util.List;

public class ProductSetSelectors {

	private long assetId;
	private List<String> selectors;
}
