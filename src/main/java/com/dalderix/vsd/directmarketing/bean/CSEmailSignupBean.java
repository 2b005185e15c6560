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

	public CSEmailSignupBean(String firstName, String lastName, String appName, String email) {
		this.firstName = firstName;
		this.lastName = lastName;
		this.appName = appName;
		this.email = email;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getEmail() {
		return email;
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
