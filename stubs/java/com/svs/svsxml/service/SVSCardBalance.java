// Stand-in data for the SVS gift-card service (outside code): one held card balance, as listed in svsBalances.json.
package com.svs.svsxml.service;

public class SVSCardBalance {

	private String cardNumber;
	private String pin;
	private double balance;
	private String currency;

	public SVSCardBalance() {
	}

	public SVSCardBalance(String cardNumber, String pin, double balance, String currency) {
		this.cardNumber = cardNumber;
		this.pin = pin;
		this.balance = balance;
		this.currency = currency;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getPin() {
		return pin;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}
}
