// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.cms;

public class OfferDetail {

	private String offerId;
	private String path;
	private long psmAssetId;

	public String getPath() {
		return path;
	}

	public long getPsmAssetId() {
		return psmAssetId;
	}
}
