// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.cms;

public class CTAText {

	private long assetId;
	private String ctaText;
	private String popType;
	private String psDisplay;
	private long pageAssoc;
	private long linkAssoc;
	private long pSetAssoc;

	public long getAssetId() {
		return assetId;
	}

	public String getCtaText() {
		return ctaText;
	}

	public String getPopType() {
		return popType;
	}

	public String getPsDisplay() {
		return psDisplay;
	}

	public long getPageAssoc() {
		return pageAssoc;
	}

	public long getLinkAssoc() {
		return linkAssoc;
	}

	public long getpSetAssoc() {
		return pSetAssoc;
	}
}
