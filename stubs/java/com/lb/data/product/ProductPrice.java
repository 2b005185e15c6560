// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.product;

public class ProductPrice {

	private String key;
	private long assetId;
	private String productPrice;

	public ProductPrice() {
	}

	public ProductPrice(String key, long assetId, String productPrice) {
		this.key = key;
		this.assetId = assetId;
		this.productPrice = productPrice;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public long getAssetId() {
		return assetId;
	}

	public String getProductPrice() {
		return productPrice;
	}
}
