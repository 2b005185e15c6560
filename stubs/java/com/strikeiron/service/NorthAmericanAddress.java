// Stand-in for the StrikeIron address verification web service bean (outside code): plain bean with the members this project calls.
package com.strikeiron.service;

public class NorthAmericanAddress {

	private USAddress usAddress;

	public NorthAmericanAddress() {
	}

	public NorthAmericanAddress(USAddress usAddress) {
		this.usAddress = usAddress;
	}

	public USAddress getUSAddress() {
		return usAddress;
	}
}
