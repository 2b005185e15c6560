// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.product;

import java.util.Objects;

public class FacetValues implements Comparable<FacetValues> {

	private long assetId;
	private long parentAssetId;
	private String displayName;
	private String detailCopyDisplay;
	private int sequence;

	public long getAssetId() {
		return assetId;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getDetailCopyDisplay() {
		return detailCopyDisplay;
	}

	// Natural order: display sequence, then display name (nulls first), then asset id.
	@Override
	public int compareTo(FacetValues o) {
		int c = Integer.compare(sequence, o.sequence);
		if (c == 0) {
			if (displayName == null) {
				c = o.displayName == null ? 0 : -1;
			} else {
				c = o.displayName == null ? 1 : displayName.compareTo(o.displayName);
			}
		}
		if (c == 0) {
			c = Long.compare(assetId, o.assetId);
		}
		return c;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		FacetValues that = (FacetValues) o;
		return assetId == that.assetId;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(assetId);
	}
}
