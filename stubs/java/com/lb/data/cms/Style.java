// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.cms;

public class Style implements Comparable<Style> {

	private String intlKey;
	private String displayName;
	private int sequence;

	public String getDisplayName() {
		return displayName;
	}

	/** CMS display order: sequence first, then displayName. */
	@Override
	public int compareTo(Style o) {
		if (sequence != o.sequence) {
			return sequence < o.sequence ? -1 : 1;
		}
		if (displayName == null) {
			return o.displayName == null ? 0 : -1;
		}
		return o.displayName == null ? 1 : displayName.compareTo(o.displayName);
	}
}
