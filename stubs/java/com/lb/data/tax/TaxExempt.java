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

	public double getCityTaxRte() {
		return cityTaxRte;
	}

	public double getCntyTaxRte() {
		return cntyTaxRte;
	}

	public double getStateTaxRte() {
		return stateTaxRte;
	}

	public double getMaxPriceAmt() {
		return maxPriceAmt;
	}
}
