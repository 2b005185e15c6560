// Stand-in for the StrikeIron address verification web service bean (outside code): plain bean with the members this project calls.
package com.strikeiron.ws;

public class LicenseInfo {

	private RegisteredUser registeredUser;

	public LicenseInfo() {
	}

	public LicenseInfo(RegisteredUser registeredUser) {
		this.registeredUser = registeredUser;
	}
}
