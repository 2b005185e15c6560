// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.cms;

import java.util.List;

public class UpsellPanel {

	private long assetId;
	private String testVersion;
	private String keyword;
	private List<Long> tierAssocs;

	public UpsellPanel() {
	}

	public long getAssetId() {
		return assetId;
	}

	public void setAssetId(long assetId) {
		this.assetId = assetId;
	}

	public String getTestVersion() {
		return testVersion;
	}

	public void setTestVersion(String testVersion) {
		this.testVersion = testVersion;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public List<Long> getTierAssocs() {
		return tierAssocs;
	}

	public void setTierAssocs(List<Long> tierAssocs) {
		this.tierAssocs = tierAssocs;
	}
}
