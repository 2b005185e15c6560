// Stand-in for the SVS gift-card web service bean (outside code): plain bean with the members this project calls.
package com.svs.svsxml.beans;

public class BalanceInquiryRequest {

	private Amount amount;
	private Card card;
	private Merchant merchant;
	private String invoiceNumber;
	private String routingID;
	private String stan;
	private String transactionID;
	private boolean checkForDuplicate;
	private String date;

	public BalanceInquiryRequest() {
	}

	public BalanceInquiryRequest(Amount amount, Card card, Merchant merchant, String invoiceNumber, String routingID, String stan, String transactionID, boolean checkForDuplicate, String date) {
		this.amount = amount;
		this.card = card;
		this.merchant = merchant;
		this.invoiceNumber = invoiceNumber;
		this.routingID = routingID;
		this.stan = stan;
		this.transactionID = transactionID;
		this.checkForDuplicate = checkForDuplicate;
		this.date = date;
	}

	public Amount getAmount() {
		return amount;
	}

	public Card getCard() {
		return card;
	}

	public String getStan() {
		return stan;
	}

	public String getTransactionID() {
		return transactionID;
	}

	public String getDate() {
		return date;
	}
}
