// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.feature;

public class FeatureMap {

	private String coordinates;
	private String altText;
	private long psetAssocId;
	private long pageAssocId;
	private long linkAssocId;
	private long popup;
	private String hoverFeature;
	private String hoverType;
	private String showHoverOnTouchDevice;
	private String slide;

	public FeatureMap() {
	}

	public String getCoordinates() {
		return coordinates;
	}

	public void setCoordinates(String coordinates) {
		this.coordinates = coordinates;
	}

	public String getAltText() {
		return altText;
	}

	public void setAltText(String altText) {
		this.altText = altText;
	}

	public long getPsetAssocId() {
		return psetAssocId;
	}

	public void setPsetAssocId(long psetAssocId) {
		this.psetAssocId = psetAssocId;
	}

	public long getPageAssocId() {
		return pageAssocId;
	}

	public void setPageAssocId(long pageAssocId) {
		this.pageAssocId = pageAssocId;
	}

	public long getLinkAssocId() {
		return linkAssocId;
	}

	public void setLinkAssocId(long linkAssocId) {
		this.linkAssocId = linkAssocId;
	}

	public long getPopup() {
		return popup;
	}

	public void setPopup(long popup) {
		this.popup = popup;
	}

	public String getHoverFeature() {
		return hoverFeature;
	}

	public void setHoverFeature(String hoverFeature) {
		this.hoverFeature = hoverFeature;
	}

	public String getHoverType() {
		return hoverType;
	}

	public void setHoverType(String hoverType) {
		this.hoverType = hoverType;
	}

	public String getShowHoverOnTouchDevice() {
		return showHoverOnTouchDevice;
	}

	public void setShowHoverOnTouchDevice(String showHoverOnTouchDevice) {
		this.showHoverOnTouchDevice = showHoverOnTouchDevice;
	}

	public String getSlide() {
		return slide;
	}

	public void setSlide(String slide) {
		this.slide = slide;
	}
}
