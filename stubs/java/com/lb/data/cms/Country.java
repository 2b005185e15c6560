// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.cms;

public class Country {

	private String key;
	private String value;
	private String defaultCurrency;
	private boolean restrictCurrency;
	private boolean suppressDutiesText;

	public Country() {
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDefaultCurrency() {
		return defaultCurrency;
	}

	public void setDefaultCurrency(String defaultCurrency) {
		this.defaultCurrency = defaultCurrency;
	}

	public boolean isRestrictCurrency() {
		return restrictCurrency;
	}

	public void setRestrictCurrency(boolean restrictCurrency) {
		this.restrictCurrency = restrictCurrency;
	}

	public boolean isSuppressDutiesText() {
		return suppressDutiesText;
	}

	public void setSuppressDutiesText(boolean suppressDutiesText) {
		this.suppressDutiesText = suppressDutiesText;
	}
}
