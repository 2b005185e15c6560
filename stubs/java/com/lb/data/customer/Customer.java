// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.customer;

import java.util.Arrays;
import java.util.List;

public class Customer extends Address {

	private String welcomeName;
	private String emailOptOut;
	private String ctlgOptOut;
	private List<AddressBook> addressBook;
	private boolean expressAccount;
	private String postalCodeType;
	private String ccType;
	private String ccNbrLastFour;
	private String ccExpiration;
	private String selectedShipMethod;

	public Customer() {
	}

	public Customer(String customerId, String welcomeName, String emailOptOut, String ctlgOptOut, List<AddressBook> addressBook) {
		setCustomerId(customerId);
		this.welcomeName = welcomeName;
		this.emailOptOut = emailOptOut;
		this.ctlgOptOut = ctlgOptOut;
		this.addressBook = addressBook;
	}

	public String getEmailOptOut() {
		return emailOptOut;
	}

	public String getCtlgOptOut() {
		return ctlgOptOut;
	}

	public void setCtlgOptOut(String ctlgOptOut) {
		this.ctlgOptOut = ctlgOptOut;
	}

	public List<AddressBook> getAddressBook() {
		return addressBook;
	}

	public void setAddressBook(List<AddressBook> addressBook) {
		this.addressBook = addressBook;
	}

	public boolean isExpressAccount() {
		return expressAccount;
	}

	public void setExpressAccount(boolean expressAccount) {
		this.expressAccount = expressAccount;
	}

	public String getPostalCodeType() {
		return postalCodeType;
	}

	public void setCcType(String ccType) {
		this.ccType = ccType;
	}

	public String getCcNbrLastFour() {
		return ccNbrLastFour;
	}

	public void setCcNbrLastFour(String ccNbrLastFour) {
		this.ccNbrLastFour = ccNbrLastFour;
	}

	public String getCcExpiration() {
		return ccExpiration;
	}

	public void setCcExpiration(String ccExpiration) {
		this.ccExpiration = ccExpiration;
	}

	public String getSelectedShipMethod() {
		return selectedShipMethod;
	}

	public void setSelectedShipMethod(String selectedShipMethod) {
		this.selectedShipMethod = selectedShipMethod;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass() || !super.equals(o)) {
			return false;
		}
		Customer that = (Customer) o;
		return eq(welcomeName, that.welcomeName)
				&& eq(emailOptOut, that.emailOptOut)
				&& eq(ctlgOptOut, that.ctlgOptOut)
				&& eq(addressBook, that.addressBook)
				&& expressAccount == that.expressAccount
				&& eq(postalCodeType, that.postalCodeType)
				&& eq(ccType, that.ccType)
				&& eq(ccNbrLastFour, that.ccNbrLastFour)
				&& eq(ccExpiration, that.ccExpiration)
				&& eq(selectedShipMethod, that.selectedShipMethod);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] { super.hashCode(), welcomeName, emailOptOut, ctlgOptOut, addressBook, expressAccount, postalCodeType, ccType, ccNbrLastFour, ccExpiration, selectedShipMethod });
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
