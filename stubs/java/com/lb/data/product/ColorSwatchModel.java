// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.product;

import java.util.List;

public class ColorSwatchModel {

	private String colorCode;
	private String mainImage;
	private List<String> altImages;

	public String getMainImage() {
		return mainImage;
	}

	public List<String> getAltImages() {
		return altImages;
	}
}
