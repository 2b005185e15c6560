// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.product;

import java.util.Set;

public class ImageContainer {

	private long assetId;
	private Set<ImageContainerDetails> detailsSet;

	public Set<ImageContainerDetails> getDetailsSet() {
		return detailsSet;
	}
}
