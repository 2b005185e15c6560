// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.olps;

public class FraudCust {

	private String firstName;
	private String lastName;
	private String zipCode;
	private String poBoxNbr;
	private String addr2;
	private char unitInd;
	private String unitNbr;

	public FraudCust() {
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

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getPoBoxNbr() {
		return poBoxNbr;
	}

	public void setPoBoxNbr(String poBoxNbr) {
		this.poBoxNbr = poBoxNbr;
	}

	public String getAddr2() {
		return addr2;
	}

	public void setAddr2(String addr2) {
		this.addr2 = addr2;
	}

	public char getUnitInd() {
		return unitInd;
	}

	public void setUnitInd(char unitInd) {
		this.unitInd = unitInd;
	}

	public String getUnitNbr() {
		return unitNbr;
	}

	public void setUnitNbr(String unitNbr) {
		this.unitNbr = unitNbr;
	}
}
