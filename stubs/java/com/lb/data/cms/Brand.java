// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.cms;

public class Brand {

	private String intlKey;
	private String displayName;

	public Brand() {
	}

	public String getIntlKey() {
		return intlKey;
	}

	public void setIntlKey(String intlKey) {
		this.intlKey = intlKey;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
}
