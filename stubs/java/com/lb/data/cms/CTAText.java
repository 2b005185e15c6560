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

	public CTAText() {
	}

	public long getAssetId() {
		return assetId;
	}

	public void setAssetId(long assetId) {
		this.assetId = assetId;
	}

	public String getCtaText() {
		return ctaText;
	}

	public void setCtaText(String ctaText) {
		this.ctaText = ctaText;
	}

	public String getPopType() {
		return popType;
	}

	public void setPopType(String popType) {
		this.popType = popType;
	}

	public String getPsDisplay() {
		return psDisplay;
	}

	public void setPsDisplay(String psDisplay) {
		this.psDisplay = psDisplay;
	}

	public long getPageAssoc() {
		return pageAssoc;
	}

	public void setPageAssoc(long pageAssoc) {
		this.pageAssoc = pageAssoc;
	}

	public long getLinkAssoc() {
		return linkAssoc;
	}

	public void setLinkAssoc(long linkAssoc) {
		this.linkAssoc = linkAssoc;
	}

	public long getpSetAssoc() {
		return pSetAssoc;
	}

	public void setpSetAssoc(long pSetAssoc) {
		this.pSetAssoc = pSetAssoc;
	}
}
