// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.product;

import java.util.List;

public class ProductSetAesthetic {

	private long assetId;
	private String code;
	private List<Long> aestheticids;

	public ProductSetAesthetic() {
	}

	public long getAssetId() {
		return assetId;
	}

	public void setAssetId(long assetId) {
		this.assetId = assetId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public List<Long> getAestheticids() {
		return aestheticids;
	}

	public void setAestheticids(List<Long> aestheticids) {
		this.aestheticids = aestheticids;
	}
}
