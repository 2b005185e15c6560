// Stand-in data for the SVS gift-card service (outside code): one held card balance, as listed in svsBalances.json.
package com.svs.svsxml.service;

public class SVSCardBalance {

	private String cardNumber;
	private String pin;
	private double balance;
	private String currency;

	public String getCardNumber() {
		return cardNumber;
	}

	public String getPin() {
		return pin;
	}

	public double getBalance() {
		return balance;
	}

	public String getCurrency() {
		return currency;
	}
}
