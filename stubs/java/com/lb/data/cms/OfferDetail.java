// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.cms;

public class OfferDetail {

	private String offerId;
	private String path;
	private long psmAssetId;

	public OfferDetail() {
	}

	public String getOfferId() {
		return offerId;
	}

	public void setOfferId(String offerId) {
		this.offerId = offerId;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public long getPsmAssetId() {
		return psmAssetId;
	}

	public void setPsmAssetId(long psmAssetId) {
		this.psmAssetId = psmAssetId;
	}
}
