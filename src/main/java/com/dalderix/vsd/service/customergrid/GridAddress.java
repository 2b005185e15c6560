/*
 * Mutable holder for one address of a GridCustomer, stored as a value in its addresses map; it
 * does no validation or formatting, so values go out as set and unset ones stay null. Only type
 * and streetAddress1 have getters; the other fields are filled through setters and read back only
 * through toString or field-based serialization.
 */
package com.dalderix.vsd.service.customergrid;

import java.io.Serializable;

/**
 * One address of a customer-grid record. Gson writes the fields under these names: type
 * ("billaddress" / "shipaddress"), streetAddress1..3, pobox, city, state, postalCode, country,
 * province.
 */
public class GridAddress implements Serializable {

	/**
	 * Kept fixed so the serialized form stays readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = 1L;

	private String type;
	private String streetAddress1;
	private String streetAddress2;
	private String streetAddress3;
	private String pobox;
	private String city;
	private String state;
	private String postalCode;
	private String country;
	private String province;

	public GridAddress() {
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStreetAddress1() {
		return streetAddress1;
	}

	public void setStreetAddress1(String streetAddress1) {
		this.streetAddress1 = streetAddress1;
	}

	public void setStreetAddress2(String streetAddress2) {
		this.streetAddress2 = streetAddress2;
	}

	public void setStreetAddress3(String streetAddress3) {
		this.streetAddress3 = streetAddress3;
	}

	public void setPobox(String pobox) {
		this.pobox = pobox;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	/**
	 * Lists all ten fields, null ones as the text null, so it is the one place that shows the
	 * values without getters.
	 */
	@Override
	public String toString() {
		return "GridAddress [type=" + type + ", streetAddress1=" + streetAddress1 + ", streetAddress2="
				+ streetAddress2 + ", streetAddress3=" + streetAddress3 + ", pobox=" + pobox + ", city=" + city
				+ ", state=" + state + ", postalCode=" + postalCode + ", country=" + country + ", province="
				+ province + "]";
	}
}
