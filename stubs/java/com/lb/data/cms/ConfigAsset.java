// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.cms;

import java.util.List;

public class ConfigAsset {

	private String environment;
	private String mediaType;
	private String siteName;
	private List<String> catalogCodes;

	public ConfigAsset() {
	}

	public String getEnvironment() {
		return environment;
	}

	public void setEnvironment(String environment) {
		this.environment = environment;
	}

	public String getMediaType() {
		return mediaType;
	}

	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}

	public String getSiteName() {
		return siteName;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	public List<String> getCatalogCodes() {
		return catalogCodes;
	}

	public void setCatalogCodes(List<String> catalogCodes) {
		this.catalogCodes = catalogCodes;
	}
}
