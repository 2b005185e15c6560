// Stand-in for the First Data Compass web service bean (outside code): plain bean with the members this project calls.
package com.firstdata.cmpwsapi.schemas.cmpapi;

import com.firstdata.cmpwsapi.schemas.cmpmsg.Transaction;

public class OnlineTransResponse {

	private Transaction transaction;
	private String responseReasonCode;
	private String responseDate;

	public OnlineTransResponse() {
	}

	public Transaction getTransaction() {
		return transaction;
	}

	public void setTransaction(Transaction transaction) {
		this.transaction = transaction;
	}

	public String getResponseReasonCode() {
		return responseReasonCode;
	}

	public void setResponseReasonCode(String responseReasonCode) {
		this.responseReasonCode = responseReasonCode;
	}

	public void setResponseDate(String responseDate) {
		this.responseDate = responseDate;
	}
}
