// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.cms;

public class Brand {

	private String intlKey;
	private String displayName;

	public String getDisplayName() {
		return displayName;
	}
}
