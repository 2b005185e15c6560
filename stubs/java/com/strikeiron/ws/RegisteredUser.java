// Stand-in for the StrikeIron address verification web service bean (outside code): plain bean with the members this project calls.
package com.strikeiron.ws;

public class RegisteredUser {

	private String userID;
	private String password;

	public RegisteredUser() {
	}

	public RegisteredUser(String userID, String password) {
		this.userID = userID;
		this.password = password;
	}
}
