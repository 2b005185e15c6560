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

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public long getAssetId() {
		return assetId;
	}

	public void setAssetId(long assetId) {
		this.assetId = assetId;
	}

	public String getProductPrice() {
		return productPrice;
	}

	public void setProductPrice(String productPrice) {
		this.productPrice = productPrice;
	}
}
