// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.collection;

import java.util.List;
import java.util.Objects;

public class CollectionData {

	private long assetId;
	private String ctlgCde;
	private List<Long> pSet;
	private int numToChoose;
	private int numToShow;
	private String sortedPsets;

	public CollectionData() {
	}

	public CollectionData(CollectionData other) {
		this.assetId = other.assetId;
		this.ctlgCde = other.ctlgCde;
		this.pSet = other.pSet;
		this.numToChoose = other.numToChoose;
		this.numToShow = other.numToShow;
		this.sortedPsets = other.sortedPsets;
	}

	public long getAssetId() {
		return assetId;
	}

	public String getCtlgCde() {
		return ctlgCde;
	}

	public List<Long> getpSet() {
		return pSet;
	}

	public void setpSet(List<Long> pSet) {
		this.pSet = pSet;
	}

	public int getNumToChoose() {
		return numToChoose;
	}

	public int getNumToShow() {
		return numToShow;
	}

	public String getSortedPsets() {
		return sortedPsets;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		CollectionData that = (CollectionData) o;
		return assetId == that.assetId;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(assetId);
	}
}
