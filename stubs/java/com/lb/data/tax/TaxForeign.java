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

	public TaxForeign() {
	}

	public String getItmNbr() {
		return itmNbr;
	}

	public void setItmNbr(String itmNbr) {
		this.itmNbr = itmNbr;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public char getNaftaInd() {
		return naftaInd;
	}

	public void setNaftaInd(char naftaInd) {
		this.naftaInd = naftaInd;
	}

	public double getNaftaDuties() {
		return naftaDuties;
	}

	public void setNaftaDuties(double naftaDuties) {
		this.naftaDuties = naftaDuties;
	}

	public double getNonNaftaDuties() {
		return nonNaftaDuties;
	}

	public void setNonNaftaDuties(double nonNaftaDuties) {
		this.nonNaftaDuties = nonNaftaDuties;
	}

	public double getAvgDuties() {
		return avgDuties;
	}

	public void setAvgDuties(double avgDuties) {
		this.avgDuties = avgDuties;
	}

	public double getExciseTax() {
		return exciseTax;
	}

	public void setExciseTax(double exciseTax) {
		this.exciseTax = exciseTax;
	}
}
