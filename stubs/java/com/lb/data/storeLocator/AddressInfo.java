// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.storeLocator;

public class AddressInfo {

	private String mallName;
	private String streetAddress;
	private String city;
	private String state;
	private String postalCode;
	private String country;
	private String phone;

	public AddressInfo() {
	}

	public String getMallName() {
		return mallName;
	}

	public void setMallName(String mallName) {
		this.mallName = mallName;
	}

	public String getStreetAddress() {
		return streetAddress;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getPhone() {
		return phone;
	}
}
