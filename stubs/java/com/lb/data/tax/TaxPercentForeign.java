// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.tax;

public class TaxPercentForeign {

	private String countryCode;
	private String stateCode;
	private String taxCode;
	private double taxPct;

	public TaxPercentForeign() {
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getStateCode() {
		return stateCode;
	}

	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}

	public String getTaxCode() {
		return taxCode;
	}

	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}

	public double getTaxPct() {
		return taxPct;
	}

	public void setTaxPct(double taxPct) {
		this.taxPct = taxPct;
	}
}
