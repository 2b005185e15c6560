package com.dalderix.vsd.vo;

import java.io.Serializable;
import java.util.Objects;

/**
 * One value of a facet as the page shows it: the name, the text displayed (which may carry a
 * converted price), and for colors the swatch. Value equality over the three fields.
 */
public class FacetValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private String displayName;
	private String displayValue;
	private String swatchName;

	public FacetValue() {
	}

	public String getDisplayName() {
		return displayName;
	}

	/** Spelled with a lower-case d, as the callers name it; the property is displayName. */
	public void setdisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayValue() {
		return displayValue;
	}

	public void setDisplayValue(String displayValue) {
		this.displayValue = displayValue;
	}

	public String getSwatchName() {
		return swatchName;
	}

	public void setSwatchName(String swatchName) {
		this.swatchName = swatchName;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		FacetValue that = (FacetValue) o;
		return Objects.equals(displayName, that.displayName) && Objects.equals(displayValue, that.displayValue)
				&& Objects.equals(swatchName, that.swatchName);
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, displayValue, swatchName);
	}

	@Override
	public String toString() {
		return "FacetValue [displayName=" + displayName + ", displayValue=" + displayValue + ", swatchName="
				+ swatchName + "]";
	}
}
