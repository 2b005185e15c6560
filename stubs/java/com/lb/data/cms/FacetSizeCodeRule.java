// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.cms;

public class FacetSizeCodeRule implements Comparable<FacetSizeCodeRule> {

	private String name;
	private String displaySize;
	private String ruleSetName;
	private int sequence;

	public FacetSizeCodeRule() {
	}

	public String getName() {
		return name;
	}

	public String getDisplaySize() {
		return displaySize;
	}

	public void setDisplaySize(String displaySize) {
		this.displaySize = displaySize;
	}

	public String getRuleSetName() {
		return ruleSetName;
	}

	/** CMS display order: sequence first, then displaySize. */
	@Override
	public int compareTo(FacetSizeCodeRule o) {
		if (sequence != o.sequence) {
			return sequence < o.sequence ? -1 : 1;
		}
		if (displaySize == null) {
			return o.displaySize == null ? 0 : -1;
		}
		return o.displaySize == null ? 1 : displaySize.compareTo(o.displaySize);
	}
}
