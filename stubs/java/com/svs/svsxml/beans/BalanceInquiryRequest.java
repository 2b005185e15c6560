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

	public void setAmount(Amount amount) {
		this.amount = amount;
	}

	public Card getCard() {
		return card;
	}

	public void setCard(Card card) {
		this.card = card;
	}

	public Merchant getMerchant() {
		return merchant;
	}

	public void setMerchant(Merchant merchant) {
		this.merchant = merchant;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public String getRoutingID() {
		return routingID;
	}

	public void setRoutingID(String routingID) {
		this.routingID = routingID;
	}

	public String getStan() {
		return stan;
	}

	public void setStan(String stan) {
		this.stan = stan;
	}

	public String getTransactionID() {
		return transactionID;
	}

	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}

	public boolean isCheckForDuplicate() {
		return checkForDuplicate;
	}

	public void setCheckForDuplicate(boolean checkForDuplicate) {
		this.checkForDuplicate = checkForDuplicate;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
