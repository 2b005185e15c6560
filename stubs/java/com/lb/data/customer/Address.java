// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.customer;

import java.io.Serializable;
import java.util.Arrays;

public class Address implements Serializable {

	private static final long serialVersionUID = 1L;

	private String customerId;
	private String title;
	private String firstName;
	private String middleName;
	private String lastName;
	private String streetAddr1;
	private String streetAddr2;
	private String streetAddr3;
	private String city;
	private String state;
	private String intlSt;
	private String postalCode;
	private String country;
	private String pobox;
	private String emailAddr;
	private String homePhone;
	private String homePhoneExt;
	private String businessPhone;
	private String businessPhoneExt;
	private int hardErrorCode1;

	public Address() {
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getStreetAddr1() {
		return streetAddr1;
	}

	public void setStreetAddr1(String streetAddr1) {
		this.streetAddr1 = streetAddr1;
	}

	public String getStreetAddr2() {
		return streetAddr2;
	}

	public void setStreetAddr2(String streetAddr2) {
		this.streetAddr2 = streetAddr2;
	}

	public String getStreetAddr3() {
		return streetAddr3;
	}

	public void setStreetAddr3(String streetAddr3) {
		this.streetAddr3 = streetAddr3;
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

	public String getIntlSt() {
		return intlSt;
	}

	public void setIntlSt(String intlSt) {
		this.intlSt = intlSt;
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

	public String getPobox() {
		return pobox;
	}

	public void setPobox(String pobox) {
		this.pobox = pobox;
	}

	public String getEmailAddr() {
		return emailAddr;
	}

	public void setEmailAddr(String emailAddr) {
		this.emailAddr = emailAddr;
	}

	public String getHomePhone() {
		return homePhone;
	}

	public void setHomePhone(String homePhone) {
		this.homePhone = homePhone;
	}

	public String getHomePhoneExt() {
		return homePhoneExt;
	}

	public String getBusinessPhone() {
		return businessPhone;
	}

	public void setBusinessPhone(String businessPhone) {
		this.businessPhone = businessPhone;
	}

	public String getBusinessPhoneExt() {
		return businessPhoneExt;
	}

	public void setBusinessPhoneExt(String businessPhoneExt) {
		this.businessPhoneExt = businessPhoneExt;
	}

	public int getHardErrorCode1() {
		return hardErrorCode1;
	}

	public void setHardErrorCode1(int hardErrorCode1) {
		this.hardErrorCode1 = hardErrorCode1;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		Address that = (Address) o;
		return eq(customerId, that.customerId)
				&& eq(title, that.title)
				&& eq(firstName, that.firstName)
				&& eq(middleName, that.middleName)
				&& eq(lastName, that.lastName)
				&& eq(streetAddr1, that.streetAddr1)
				&& eq(streetAddr2, that.streetAddr2)
				&& eq(streetAddr3, that.streetAddr3)
				&& eq(city, that.city)
				&& eq(state, that.state)
				&& eq(intlSt, that.intlSt)
				&& eq(postalCode, that.postalCode)
				&& eq(country, that.country)
				&& eq(pobox, that.pobox)
				&& eq(emailAddr, that.emailAddr)
				&& eq(homePhone, that.homePhone)
				&& eq(homePhoneExt, that.homePhoneExt)
				&& eq(businessPhone, that.businessPhone)
				&& eq(businessPhoneExt, that.businessPhoneExt)
				&& hardErrorCode1 == that.hardErrorCode1;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] { customerId, title, firstName, middleName, lastName, streetAddr1, streetAddr2, streetAddr3, city, state, intlSt, postalCode, country, pobox, emailAddr, homePhone, homePhoneExt, businessPhone, businessPhoneExt, hardErrorCode1 });
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
