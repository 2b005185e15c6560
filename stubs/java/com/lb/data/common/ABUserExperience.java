// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.common;

import java.util.LinkedHashMap;

public class ABUserExperience {

	private String uid;
	private LinkedHashMap<String, UserExperience> userExperiences;

	public ABUserExperience() {
	}

	public String getUid() {
		return uid;
	}
}
