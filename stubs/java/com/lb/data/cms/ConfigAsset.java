// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.cms;

import java.util.List;

public class ConfigAsset {

	private String environment;
	private String mediaType;
	private String siteName;
	private List<String> catalogCodes;

	public String getSiteName() {
		return siteName;
	}

	public List<String> getCatalogCodes() {
		return catalogCodes;
	}
}
