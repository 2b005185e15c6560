// Stand-in for the SVS gift-card web service bean (outside code): plain bean with the members this project calls.
package com.svs.svsxml.beans;

public class Merchant {

	private String merchantName;
	private String merchantNumber;
	private String storeNumber;
	private String division;

	public Merchant() {
	}

	public Merchant(String merchantName, String merchantNumber, String storeNumber, String division) {
		this.merchantName = merchantName;
		this.merchantNumber = merchantNumber;
		this.storeNumber = storeNumber;
		this.division = division;
	}
}
