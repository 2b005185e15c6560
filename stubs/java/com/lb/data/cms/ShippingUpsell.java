// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.cms;

public class ShippingUpsell {

	private long assetId;
	private long tierAssocId;
	private long featureId;

	public long getTierAssocId() {
		return tierAssocId;
	}

	public long getFeatureId() {
		return featureId;
	}
}
