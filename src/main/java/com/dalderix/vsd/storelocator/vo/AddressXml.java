/*
 * Value object for a store's street, city, state, postal code and country, filled only through
 * setters because the fields are read directly rather than through getters. Two instances are
 * equal when all five fields match, nulls included.
 */
package com.dalderix.vsd.storelocator.vo;

import java.io.Serializable;
import java.util.Objects;

/**
 * The address element of a store in the XML feed. XStream writes the fields in this order and
 * leaves out the null ones.
 */
public class AddressXml implements Serializable {

	private static final long serialVersionUID = 1L;

	private String city;
	private String country;
	private String postalCode;
	private String state;
	private String street;

	public AddressXml() {
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	/**
	 * The getClass test, rather than instanceof, makes a subclass instance unequal even when its
	 * fields match.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		AddressXml that = (AddressXml) o;
		return Objects.equals(city, that.city) && Objects.equals(country, that.country)
				&& Objects.equals(postalCode, that.postalCode) && Objects.equals(state, that.state)
				&& Objects.equals(street, that.street);
	}

	/**
	 * Hashes the same five fields that equals compares; changing a field after the object is put
	 * into a hash set strands it under its old hash.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(city, country, postalCode, state, street);
	}

	@Override
	public String toString() {
		return "AddressXml [city=" + city + ", country=" + country + ", postalCode=" + postalCode
				+ ", state=" + state + ", street=" + street
				+ "]";
	}

}
