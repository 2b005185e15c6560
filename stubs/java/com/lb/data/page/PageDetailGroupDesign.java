// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.page;

public class PageDetailGroupDesign {

	private long assetId;
	private long featureAssetId;
	private String groupType;
	private boolean rowStart;

	public PageDetailGroupDesign() {
	}

	public void setAssetId(long assetId) {
		this.assetId = assetId;
	}

	public long getFeatureAssetId() {
		return featureAssetId;
	}

	public void setFeatureAssetId(long featureAssetId) {
		this.featureAssetId = featureAssetId;
	}

	public String getGroupType() {
		return groupType;
	}

	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}

	public boolean isRowStart() {
		return rowStart;
	}
}
