/*
 * Wraps a CMS map area for rendering. The constructor copies ten of the area's properties through
 * the inherited setters. Callers then set the link path, position, size, z-index and window type
 * before the object is drawn or compared. equals and hashCode cover both the copied properties and
 * these page fields, so two areas match only when both halves agree.
 */
package com.dalderix.vsd.vo;

import com.lb.data.feature.FeatureMap;

import java.util.Objects;

/**
 * One clickable area of a feature's image map, as the page draws it: the CMS map area it is
 * built from (copied), the path it links to, and its position and size as percentages of the
 * image (text), its z-index and the popup window type.
 */
public class FeatureMapModel extends FeatureMap {

	/**
	 * All page fields below are text and are stored exactly as given, with no parsing or unit
	 * check, so the caller alone decides their format.
	 */
	private String path;
	private String featureIndex;
	private String top;
	private String left;
	private String width;
	private String height;
	private String zIndex;
	private String popWinType;

	/** Copies every field of the CMS map area; the page fields start null. */
	public FeatureMapModel(FeatureMap featureMap) {
		// A null source leaves every inherited property at whatever the superclass's no-arg
		// constructor set; that constructor is called implicitly, so the object is still built and
		// usable.
		if (featureMap != null) {
			setCoordinates(featureMap.getCoordinates());
			setAltText(featureMap.getAltText());
			setPsetAssocId(featureMap.getPsetAssocId());
			setPageAssocId(featureMap.getPageAssocId());
			setLinkAssocId(featureMap.getLinkAssocId());
			setPopup(featureMap.getPopup());
			setHoverFeature(featureMap.getHoverFeature());
			setHoverType(featureMap.getHoverType());
			setShowHoverOnTouchDevice(featureMap.getShowHoverOnTouchDevice());
			setSlide(featureMap.getSlide());
		}
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setFeatureIndex(String featureIndex) {
		this.featureIndex = featureIndex;
	}

	public String getTop() {
		return top;
	}

	public void setTop(String top) {
		this.top = top;
	}

	public String getLeft() {
		return left;
	}

	public void setLeft(String left) {
		this.left = left;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getzIndex() {
		return zIndex;
	}

	public void setzIndex(String zIndex) {
		this.zIndex = zIndex;
	}

	public String getPopWinType() {
		return popWinType;
	}

	public void setPopWinType(String popWinType) {
		this.popWinType = popWinType;
	}

	/**
	 * Reads the inherited properties through their getters. The three association ids and popup
	 * are compared with ==, and the rest null-safely with Objects.equals. Because of getClass(), a
	 * plain FeatureMap never equals a FeatureMapModel.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		FeatureMapModel that = (FeatureMapModel) o;
		return Objects.equals(getCoordinates(), that.getCoordinates()) && Objects.equals(getAltText(), that.getAltText())
				&& getPsetAssocId() == that.getPsetAssocId() && getPageAssocId() == that.getPageAssocId()
				&& getLinkAssocId() == that.getLinkAssocId() && getPopup() == that.getPopup()
				&& Objects.equals(getHoverFeature(), that.getHoverFeature())
				&& Objects.equals(getHoverType(), that.getHoverType())
				&& Objects.equals(getShowHoverOnTouchDevice(), that.getShowHoverOnTouchDevice())
				&& Objects.equals(getSlide(), that.getSlide()) && Objects.equals(path, that.path)
				&& Objects.equals(featureIndex, that.featureIndex) && Objects.equals(top, that.top)
				&& Objects.equals(left, that.left) && Objects.equals(width, that.width)
				&& Objects.equals(height, that.height) && Objects.equals(zIndex, that.zIndex)
				&& Objects.equals(popWinType, that.popWinType);
	}

	/**
	 * Hashes the same eighteen values that equals compares, which keeps the two consistent.
	 * Changing any of them after the object is placed in a hash set or used as a map key makes
	 * lookups miss it.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(getCoordinates(), getAltText(), getPsetAssocId(), getPageAssocId(), getLinkAssocId(),
				getPopup(), getHoverFeature(), getHoverType(), getShowHoverOnTouchDevice(), getSlide(), path,
				featureIndex, top, left, width, height, zIndex, popWinType);
	}

	/**
	 * Leaves out the three association ids, so two instances that differ only in those ids print
	 * the same.
	 */
	@Override
	public String toString() {
		return "FeatureMapModel [coordinates=" + getCoordinates() + ", altText=" + getAltText() + ", popup="
				+ getPopup() + ", path=" + path + ", featureIndex=" + featureIndex + ", top=" + top + ", left="
				+ left + ", width=" + width + ", height=" + height + ", zIndex=" + zIndex + ", popWinType="
				+ popWinType + ", hoverFeature=" + getHoverFeature() + ", hoverType=" + getHoverType()
				+ ", showHoverOnTouchDevice=" + getShowHoverOnTouchDevice() + ", slide=" + getSlide() + "]";
	}
}
