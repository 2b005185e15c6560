package com.dalderix.vsd.vo;

import com.lb.data.cms.Facet;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * One facet of a catalog page (size, color, brand, ...) with its values. Built from the CMS facet,
 * whose asset id, name and sequence it copies; items maps each value of the facet to the product
 * set ids that have it (an empty list or null when only the value matters).
 */
public class FacetModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The facets the pages know by name. getName() is the CMS facet name.
	 */
	public enum Facets {
		BRAND("Brand"), STYLE("Style"), SWELL("Swell"), COLOR("Color"), SCENT("Scent"), SIZE("Size"),
		AESTHETIC("Aesthetic");

		private final String name;

		Facets(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	private long assetId;
	private String name;
	private int sequence;
	private HashMap<String, List<Long>> items;

	public FacetModel() {
	}

	/**
	 * Copies the CMS facet's asset id, name and sequence; items start empty (null).
	 */
	public FacetModel(Facet facet) {
		if (facet != null) {
			this.assetId = facet.getAssetId();
			this.name = facet.getName();
			this.sequence = facet.getSequence();
		}
	}

	public long getAssetId() {
		return assetId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public HashMap<String, List<Long>> getItems() {
		return items;
	}

	public void setItems(HashMap<String, List<Long>> items) {
		this.items = items;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		FacetModel that = (FacetModel) o;
		return assetId == that.assetId && sequence == that.sequence && Objects.equals(name, that.name)
				&& Objects.equals(items, that.items);
	}

	@Override
	public int hashCode() {
		return Objects.hash(assetId, name, sequence, items);
	}

	@Override
	public String toString() {
		return "FacetModel [assetId=" + assetId + ", name=" + name + ", sequence=" + sequence + ", items=" + items
				+ "]";
	}
}
