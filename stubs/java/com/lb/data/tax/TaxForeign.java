// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.tax;

public class TaxForeign {

	private String itmNbr;
	private String countryCode;
	private char naftaInd;
	private double naftaDuties;
	private double nonNaftaDuties;
	private double avgDuties;
	private double exciseTax;

	public char getNaftaInd() {
		return naftaInd;
	}

	public double getNaftaDuties() {
		return naftaDuties;
	}

	public double getNonNaftaDuties() {
		return nonNaftaDuties;
	}

	public double getAvgDuties() {
		return avgDuties;
	}

	public double getExciseTax() {
		return exciseTax;
	}
}
