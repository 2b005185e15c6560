/*
 * Carries the fields a customer can search orders by, as a plain bean with getters, setters and a
 * toString that lists every field.
 */
package com.dalderix.vsd.account.bean;

public class OrderStatusSearchCriteria {
	
	private String loginId;
	private String email;
	private String lastname;
	private String zip;
	private long customerNumber;
	private long orderNumber;
	
	/**
	 * Starts the strings as empty and both numbers at zero, so the string getters return non-null
	 * values until a setter is given null.
	 */
	public OrderStatusSearchCriteria() {
		this.loginId = "";
		this.email = "";
		this.lastname = "";
		this.zip = "";
		this.customerNumber = 0;
		this.orderNumber = 0;
	}
	
	public final String getLoginId() {
		return loginId;
	}
	
	public final void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public final String getEmail() {
		return email;
	}

	public final void setEmail(String email) {
		this.email = email;
	}

	public final String getLastname() {
		return lastname;
	}

	public final void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public final String getZip() {
		return zip;
	}

	public final void setZip(String zip) {
		this.zip = zip;
	}

	public final long getCustomerNumber() {
		return customerNumber;
	}

	public final void setCustomerNumber(long customerNumber) {
		this.customerNumber = customerNumber;
	}

	public final long getOrderNumber() {
		return orderNumber;
	}

	public final void setOrderNumber(long orderNumber) {
		this.orderNumber = orderNumber;
	}

	@Override
	public String toString() {
		// Prints login, email, name and zip exactly as stored, so any text built from this
		// includes whatever the caller set.
		return "OrderStatusSearchCriteria [loginId=" + loginId + ", email="
				+ email + ", lastname=" + lastname + ", zip=" + zip
				+ ", customerNumber=" + customerNumber + ", orderNumber="
				+ orderNumber + "]";
	}	

}
