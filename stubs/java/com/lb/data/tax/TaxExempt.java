// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.tax;

public class TaxExempt {

	private String taxCode;
	private int classCde;
	private String stateCode;
	private double cityTaxRte;
	private double cntyTaxRte;
	private double stateTaxRte;
	private double maxPriceAmt;

	public TaxExempt() {
	}

	public String getTaxCode() {
		return taxCode;
	}

	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}

	public int getClassCde() {
		return classCde;
	}

	public void setClassCde(int classCde) {
		this.classCde = classCde;
	}

	public String getStateCode() {
		return stateCode;
	}

	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}

	public double getCityTaxRte() {
		return cityTaxRte;
	}

	public void setCityTaxRte(double cityTaxRte) {
		this.cityTaxRte = cityTaxRte;
	}

	public double getCntyTaxRte() {
		return cntyTaxRte;
	}

	public void setCntyTaxRte(double cntyTaxRte) {
		this.cntyTaxRte = cntyTaxRte;
	}

	public double getStateTaxRte() {
		return stateTaxRte;
	}

	public void setStateTaxRte(double stateTaxRte) {
		this.stateTaxRte = stateTaxRte;
	}

	public double getMaxPriceAmt() {
		return maxPriceAmt;
	}

	public void setMaxPriceAmt(double maxPriceAmt) {
		this.maxPriceAmt = maxPriceAmt;
	}
}
