/*
 * Carries an image's two dimensions as plain text, set through setters and compared by value;
 * callers must parse them when they need numbers.
 */
package com.dalderix.vsd.vo;

import java.io.Serializable;
import java.util.Objects;

/**
 * The width and height (pixel counts as text) of the image an image map's coordinates refer to.
 */
public class ImageMapHeightWidth implements Serializable {

	private static final long serialVersionUID = 1L;

	private String width;
	private String height;

	public ImageMapHeightWidth() {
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

	/**
	 * Compares both fields with Objects.equals, so two unset instances (both fields null) are
	 * equal and share the hash 31 × 31 = 961.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ImageMapHeightWidth that = (ImageMapHeightWidth) o;
		return Objects.equals(width, that.width) && Objects.equals(height, that.height);
	}

	@Override
	public int hashCode() {
		return Objects.hash(width, height);
	}

	@Override
	public String toString() {
		return "ImageMapHeightWidth [width=" + width + ", height=" + height + "]";
	}
}
