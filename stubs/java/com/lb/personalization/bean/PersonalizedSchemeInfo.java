// Stand-in for the shop's personalisation service bean (outside code): plain bean with the members this project calls.
package com.lb.personalization.bean;

import java.util.List;

public class PersonalizedSchemeInfo {

	private String scheme;
	private String boxtitle;
	private List<PersonalizedItemInfo> items;

	public PersonalizedSchemeInfo() {
	}

	public PersonalizedSchemeInfo(String scheme, String boxtitle, List<PersonalizedItemInfo> items) {
		this.scheme = scheme;
		this.boxtitle = boxtitle;
		this.items = items;
	}

	public String getScheme() {
		return scheme;
	}

	public String getBoxtitle() {
		return boxtitle;
	}

	public List<PersonalizedItemInfo> getItems() {
		return items;
	}
}
