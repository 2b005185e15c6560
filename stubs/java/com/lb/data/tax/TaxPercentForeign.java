// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.tax;

public class TaxPercentForeign {

	private String countryCode;
	private String stateCode;
	private String taxCode;
	private double taxPct;

	public double getTaxPct() {
		return taxPct;
	}
}
