// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.cataloguebook;

import java.util.List;

public class CatalogueBook {

	private long assetId;
	private String displayName;
	private String version;
	private List<Long> categories;

	public String getDisplayName() {
		return displayName;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public List<Long> getCategories() {
		return categories;
	}
}
