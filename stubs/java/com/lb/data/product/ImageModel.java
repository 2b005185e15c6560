// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.product;

public class ImageModel {

	private long assetId;
	private String colorCode;
	private String type;
	private String image;

	public long getAssetId() {
		return assetId;
	}

	public String getColorCode() {
		return colorCode;
	}

	public String getType() {
		return type;
	}

	public String getImage() {
		return image;
	}
}
