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

	public Tax() {
	}

	public int getZipCode() {
		return zipCode;
	}

	public void setZipCode(int zipCode) {
		this.zipCode = zipCode;
	}

	public String getTaxCode() {
		return taxCode;
	}

	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}

	public String getStateCode() {
		return stateCode;
	}

	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}

	public double getCityTaxPct() {
		return cityTaxPct;
	}

	public void setCityTaxPct(double cityTaxPct) {
		this.cityTaxPct = cityTaxPct;
	}

	public double getCntyTaxPct() {
		return cntyTaxPct;
	}

	public void setCntyTaxPct(double cntyTaxPct) {
		this.cntyTaxPct = cntyTaxPct;
	}

	public double getStateTaxPct() {
		return stateTaxPct;
	}

	public void setStateTaxPct(double stateTaxPct) {
		this.stateTaxPct = stateTaxPct;
	}

	public char getCityExempt() {
		return cityExempt;
	}

	public void setCityExempt(char cityExempt) {
		this.cityExempt = cityExempt;
	}

	public char getCntyExempt() {
		return cntyExempt;
	}

	public void setCntyExempt(char cntyExempt) {
		this.cntyExempt = cntyExempt;
	}

	public char getStateExempt() {
		return stateExempt;
	}

	public void setStateExempt(char stateExempt) {
		this.stateExempt = stateExempt;
	}

	public char getShTaxInd() {
		return shTaxInd;
	}

	public void setShTaxInd(char shTaxInd) {
		this.shTaxInd = shTaxInd;
	}
}
