// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.product;

import java.util.Objects;

public class FacetValues implements Comparable<FacetValues> {

	private long assetId;
	private long parentAssetId;
	private String displayName;
	private String detailCopyDisplay;
	private int sequence;

	public FacetValues() {
	}

	public long getAssetId() {
		return assetId;
	}

	public void setAssetId(long assetId) {
		this.assetId = assetId;
	}

	public long getParentAssetId() {
		return parentAssetId;
	}

	public void setParentAssetId(long parentAssetId) {
		this.parentAssetId = parentAssetId;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDetailCopyDisplay() {
		return detailCopyDisplay;
	}

	public void setDetailCopyDisplay(String detailCopyDisplay) {
		this.detailCopyDisplay = detailCopyDisplay;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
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
