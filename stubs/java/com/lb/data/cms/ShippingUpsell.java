// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.cms;

public class ShippingUpsell {

	private long assetId;
	private long tierAssocId;
	private long featureId;

	public ShippingUpsell() {
	}

	public long getAssetId() {
		return assetId;
	}

	public void setAssetId(long assetId) {
		this.assetId = assetId;
	}

	public long getTierAssocId() {
		return tierAssocId;
	}

	public void setTierAssocId(long tierAssocId) {
		this.tierAssocId = tierAssocId;
	}

	public long getFeatureId() {
		return featureId;
	}

	public void setFeatureId(long featureId) {
		this.featureId = featureId;
	}
}
