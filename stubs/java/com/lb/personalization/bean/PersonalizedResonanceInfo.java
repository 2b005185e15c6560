// Stand-in for the shop's personalisation service bean (outside code): plain bean with the members this project calls.
package com.lb.personalization.bean;

import java.util.List;

public class PersonalizedResonanceInfo {

	private List<PersonalizedSchemeInfo> schemes;
	private String pageid;

	public PersonalizedResonanceInfo() {
	}

	public PersonalizedResonanceInfo(List<PersonalizedSchemeInfo> schemes, String pageid) {
		this.schemes = schemes;
		this.pageid = pageid;
	}

	public List<PersonalizedSchemeInfo> getSchemes() {
		return schemes;
	}

	public String getPageid() {
		return pageid;
	}
}
