// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.tax;

public class Tax {

	private int zipCode;
	private String taxCode;
	private String stateCode;
	private double cityTaxPct;
	private double cntyTaxPct;
	private double stateTaxPct;
	private char cityExempt;
	private char cntyExempt;
	private char stateExempt;
	private char shTaxInd;

	public String getTaxCode() {
		return taxCode;
	}

	public String getStateCode() {
		return stateCode;
	}

	public double getCityTaxPct() {
		return cityTaxPct;
	}

	public double getCntyTaxPct() {
		return cntyTaxPct;
	}

	public double getStateTaxPct() {
		return stateTaxPct;
	}

	public char getCityExempt() {
		return cityExempt;
	}

	public char getCntyExempt() {
		return cntyExempt;
	}

	public char getStateExempt() {
		return stateExempt;
	}

	public char getShTaxInd() {
		return shTaxInd;
	}
}
