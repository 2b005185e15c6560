// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.cms;

import java.util.List;

public class ColorFamily implements Comparable<ColorFamily> {

	private String name;
	private List<String> colors;
	private int sequence;

	public String getName() {
		return name;
	}

	public List<String> getColors() {
		return colors;
	}

	/** CMS display order: sequence first, then name. */
	@Override
	public int compareTo(ColorFamily o) {
		if (sequence != o.sequence) {
			return sequence < o.sequence ? -1 : 1;
		}
		if (name == null) {
			return o.name == null ? 0 : -1;
		}
		return o.name == null ? 1 : name.compareTo(o.name);
	}
}
