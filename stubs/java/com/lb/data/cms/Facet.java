// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.cms;

public class Facet implements Comparable<Facet> {

	private long assetId;
	private String name;
	private int sequence;

	public Facet() {
	}

	public long getAssetId() {
		return assetId;
	}

	public void setAssetId(long assetId) {
		this.assetId = assetId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getSequence() {
		return sequence;
	}

	/** CMS display order: sequence first, then name. */
	@Override
	public int compareTo(Facet o) {
		if (sequence != o.sequence) {
			return sequence < o.sequence ? -1 : 1;
		}
		if (name == null) {
			return o.name == null ? 0 : -1;
		}
		return o.name == null ? 1 : name.compareTo(o.name);
	}
}
