// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.cms;

public class LinkAssoc {

	private long assetId;
	private String url;

	public String getUrl() {
		return url;
	}
}
