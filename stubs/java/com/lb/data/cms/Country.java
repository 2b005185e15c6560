// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.cms;

public class Country {

	private String key;
	private String value;
	private String defaultCurrency;
	private boolean restrictCurrency;
	private boolean suppressDutiesText;

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public String getDefaultCurrency() {
		return defaultCurrency;
	}

	public boolean isRestrictCurrency() {
		return restrictCurrency;
	}

	public boolean isSuppressDutiesText() {
		return suppressDutiesText;
	}
}
