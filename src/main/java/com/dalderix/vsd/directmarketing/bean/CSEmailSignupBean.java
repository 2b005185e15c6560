package com.dalderix.vsd.directmarketing.bean;

import java.io.Serializable;

/**
 * An e-mail sign-up from one of the apps, as CustomerServiceMapper.insertEmail writes it.
 */
public class CSEmailSignupBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String firstName;
	private String lastName;
	private String appName;
	private String email;

	public CSEmailSignupBean() {
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	@Override
	public String toString() {
		return "CSEmailSignupBean [firstName=" + firstName + ", lastName=" + lastName + ", appName=" + appName
				+ ", email=" + email + "]";
	}
}
