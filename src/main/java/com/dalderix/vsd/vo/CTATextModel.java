/*
 * Holds one call-to-action entry as a mutable bean. The no-arg constructor leaves every field at
 * its default, and setters fill the fields one by one. equals, hashCode and toString all read the
 * five fields, so two instances built from the same values match in hash-based collections.
 */
package com.dalderix.vsd.vo;

import java.io.Serializable;
import java.util.Objects;

/**
 * A call-to-action text of a feature, with the path it links to. Value equality.
 */
public class CTATextModel implements Serializable {

	/**
	 * Fixed so that a serialized instance still reads back after a recompile that keeps the fields
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private long assetId;
	private String ctaText;
	private String popType;
	private String psDisplay;
	private String path;

	public CTATextModel() {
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

	public void setPopType(String popType) {
		this.popType = popType;
	}

	public void setPsDisplay(String psDisplay) {
		this.psDisplay = psDisplay;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * Uses getClass() rather than instanceof, so an instance of a subclass never equals a
	 * CTATextModel.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		CTATextModel that = (CTATextModel) o;
		return assetId == that.assetId && Objects.equals(ctaText, that.ctaText) && Objects.equals(popType, that.popType)
				&& Objects.equals(psDisplay, that.psDisplay) && Objects.equals(path, that.path);
	}

	@Override
	public int hashCode() {
		return Objects.hash(assetId, ctaText, popType, psDisplay, path);
	}

	@Override
	public String toString() {
		return "CTATextModel [assetId=" + assetId + ", ctaText=" + ctaText + ", popType=" + popType + ", psDisplay="
				+ psDisplay + ", path=" + path + "]";
	}
}
