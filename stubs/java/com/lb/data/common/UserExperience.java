// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.common;

public class UserExperience {

	private String version;
	private String rendorsLike;
	private boolean override;
	private String defaultVersion;

	public UserExperience() {
	}

	public UserExperience(String version, String rendorsLike, boolean override, String defaultVersion) {
		this.version = version;
		this.rendorsLike = rendorsLike;
		this.override = override;
		this.defaultVersion = defaultVersion;
	}

	public String getRendorsLike() {
		return rendorsLike;
	}
}
