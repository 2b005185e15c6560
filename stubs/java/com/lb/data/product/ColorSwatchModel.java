// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.product;

import java.util.List;

public class ColorSwatchModel {

	private String colorCode;
	private String mainImage;
	private List<String> altImages;

	public ColorSwatchModel() {
	}

	public String getColorCode() {
		return colorCode;
	}

	public void setColorCode(String colorCode) {
		this.colorCode = colorCode;
	}

	public String getMainImage() {
		return mainImage;
	}

	public void setMainImage(String mainImage) {
		this.mainImage = mainImage;
	}

	public List<String> getAltImages() {
		return altImages;
	}

	public void setAltImages(List<String> altImages) {
		this.altImages = altImages;
	}
}
