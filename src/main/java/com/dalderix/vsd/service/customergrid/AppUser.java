package com.dalderix.vsd.service.customergrid;

import java.io.Serializable;

/**
 * An app user as the customer-preference service takes it, written by Gson: {"email":..,
 * "brand":..}.
 */
public class AppUser implements Serializable {

	private static final long serialVersionUID = 1L;

	private String email;
	private String brand;

	public AppUser() {
	}

	public AppUser(String email, String brand) {
		this.email = email;
		this.brand = brand;
	}

	public String getEmail() {
		return email;
	}

	public String getBrand() {
		return brand;
	}

	@Override
	public String toString() {
		return "AppUser [email=" + email + ", brand=" + brand + "]";
	}
}
