// Stand-in for the SVS gift-card web service bean (outside code): plain bean with the members this project calls.
package com.svs.svsxml.beans;

public class BalanceInquiryResponse {

	private String authorizationCode;
	private Amount balanceAmount;
	private Card card;
	private String stan;
	private String transactionID;
	private String date;
	private ReturnCode returnCode;

	public BalanceInquiryResponse() {
	}

	public String getAuthorizationCode() {
		return authorizationCode;
	}

	public Amount getBalanceAmount() {
		return balanceAmount;
	}

	public void setBalanceAmount(Amount balanceAmount) {
		this.balanceAmount = balanceAmount;
	}

	public void setCard(Card card) {
		this.card = card;
	}

	public void setStan(String stan) {
		this.stan = stan;
	}

	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public ReturnCode getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(ReturnCode returnCode) {
		this.returnCode = returnCode;
	}
}
