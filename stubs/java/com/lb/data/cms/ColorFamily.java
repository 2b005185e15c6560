// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.cms;

import java.util.List;

public class ColorFamily implements Comparable<ColorFamily> {

	private String name;
	private List<String> colors;
	private int sequence;

	public ColorFamily() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<String> getColors() {
		return colors;
	}

	public void setColors(List<String> colors) {
		this.colors = colors;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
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
