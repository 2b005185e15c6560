// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.cms;

public class ImpulseShade {

	private String intlDisplayName;
	private String shadeName;

	public ImpulseShade() {
	}

	public String getIntlDisplayName() {
		return intlDisplayName;
	}

	public void setIntlDisplayName(String intlDisplayName) {
		this.intlDisplayName = intlDisplayName;
	}

	public String getShadeName() {
		return shadeName;
	}

	public void setShadeName(String shadeName) {
		this.shadeName = shadeName;
	}
}
