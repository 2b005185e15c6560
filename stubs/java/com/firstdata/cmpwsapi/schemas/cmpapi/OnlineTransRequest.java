// Stand-in for the First Data Compass web service bean (outside code): plain bean with the members this project calls.
package com.firstdata.cmpwsapi.schemas.cmpapi;

import com.firstdata.cmpwsapi.schemas.cmpmsg.Transaction;

public class OnlineTransRequest {

	private Transaction transaction;

	public OnlineTransRequest() {
	}

	public Transaction getTransaction() {
		return transaction;
	}

	public void setTransaction(Transaction transaction) {
		this.transaction = transaction;
	}
}
