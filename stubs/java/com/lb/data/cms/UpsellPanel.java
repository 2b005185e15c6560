// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.cms;

import java.util.List;

public class UpsellPanel {

	private long assetId;
	private String testVersion;
	private String keyword;
	private List<Long> tierAssocs;

	public long getAssetId() {
		return assetId;
	}

	public String getTestVersion() {
		return testVersion;
	}

	public String getKeyword() {
		return keyword;
	}

	public List<Long> getTierAssocs() {
		return tierAssocs;
	}
}
