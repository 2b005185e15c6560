// Stand-in for the SVS gift-card web service bean (outside code): plain bean with the members this project calls.
package com.svs.svsxml.beans;

public class Amount {

	private Double amount;
	private String currency;

	public Amount() {
	}

	public Amount(Double amount, String currency) {
		this.amount = amount;
		this.currency = currency;
	}

	public Double getAmount() {
		return amount;
	}

	public String getCurrency() {
		return currency;
	}
}
