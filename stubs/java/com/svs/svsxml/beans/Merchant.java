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

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getMerchantNumber() {
		return merchantNumber;
	}

	public void setMerchantNumber(String merchantNumber) {
		this.merchantNumber = merchantNumber;
	}

	public String getStoreNumber() {
		return storeNumber;
	}

	public void setStoreNumber(String storeNumber) {
		this.storeNumber = storeNumber;
	}

	public String getDivision() {
		return division;
	}

	public void setDivision(String division) {
		this.division = division;
	}
}
