/*
 * Mutable record that a caller fills field by field and hands on as one customer; GridAddress
 * values sit in the addresses map and preferences is a flat text map. Nothing here requires any
 * field, so whatever is left unset goes out as null, except direct, which defaults to false.
 */
package com.dalderix.vsd.service.customergrid;

import java.io.Serializable;
import java.util.Map;

/**
 * A customer record for the customer grid, written by Gson under these field names: customerId,
 * fName, lName, mInitial, email, brand, phone, direct, preferences (ctlgOptOut, emailOptOut),
 * addresses (keyed by address type) and, on an e-mail change, oldEmail.
 */
public class GridCustomer implements Serializable {

	private static final long serialVersionUID = 1L;

	private String customerId;
	private String fName;
	private String lName;
	private String mInitial;
	private String email;
	private String brand;
	private String phone;
	/**
	 * Primitive, so it is never null and reads false unless setDirect(true) is called.
	 */
	private boolean direct;
	private Map<String, String> preferences;
	private Map<String, GridAddress> addresses;
	private String oldEmail;

	public GridCustomer() {
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setfName(String fName) {
		this.fName = fName;
	}

	public void setlName(String lName) {
		this.lName = lName;
	}

	public void setmInitial(String mInitial) {
		this.mInitial = mInitial;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setDirect(boolean direct) {
		this.direct = direct;
	}

	/**
	 * Returns the stored map itself, not a copy, so a caller's puts change this record; null until
	 * setPreferences is called.
	 */
	public Map<String, String> getPreferences() {
		return preferences;
	}

	public void setPreferences(Map<String, String> preferences) {
		this.preferences = preferences;
	}

	/**
	 * Shared in the same way as getPreferences, and null until set, so check it before looking up
	 * an address.
	 */
	public Map<String, GridAddress> getAddresses() {
		return addresses;
	}

	public void setAddresses(Map<String, GridAddress> addresses) {
		this.addresses = addresses;
	}

	public String getOldEmail() {
		return oldEmail;
	}

	public void setOldEmail(String oldEmail) {
		this.oldEmail = oldEmail;
	}

	/**
	 * Includes e-mail and phone, and prints the nested maps through their own toString.
	 */
	@Override
	public String toString() {
		return "GridCustomer [customerId=" + customerId + ", fName=" + fName + ", lName=" + lName + ", mInitial="
				+ mInitial + ", email=" + email + ", brand=" + brand + ", phone=" + phone + ", direct=" + direct
				+ ", preferences=" + preferences + ", addresses=" + addresses + ", oldEmail=" + oldEmail + "]";
	}
}
