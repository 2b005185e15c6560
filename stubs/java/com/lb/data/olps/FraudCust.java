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

	public String getPoBoxNbr() {
		return poBoxNbr;
	}

	public String getAddr2() {
		return addr2;
	}

	public char getUnitInd() {
		return unitInd;
	}

	public String getUnitNbr() {
		return unitNbr;
	}
}
