// Stand-in for the First Data Compass web service bean (outside code): plain bean with the members this project calls.
package com.firstdata.cmpwsapi.schemas.cmpmsg;

/**
 * Holds each value exactly as set, with no checks or conversion, in plain fields that the getters
 * return unchanged; the amount is kept as a String.
 */
public class Transaction {

	private String divisionNumber;
	private String orderNumber;
	private TransactionActionCode actionCode;
	private TransactionTransactionType transactionType;
	private TransactionMop mop;
	private String accountNumber;
	private String currencyCode;
	private String amount;

	public Transaction() {
	}

	public String getDivisionNumber() {
		return divisionNumber;
	}

	public void setDivisionNumber(String divisionNumber) {
		this.divisionNumber = divisionNumber;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public TransactionActionCode getActionCode() {
		return actionCode;
	}

	public void setActionCode(TransactionActionCode actionCode) {
		this.actionCode = actionCode;
	}

	public TransactionTransactionType getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(TransactionTransactionType transactionType) {
		this.transactionType = transactionType;
	}

	public TransactionMop getMop() {
		return mop;
	}

	public void setMop(TransactionMop mop) {
		this.mop = mop;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
}
