// Stand-in for the First Data Compass web service enumeration (outside code): the values this project uses.
package com.firstdata.cmpwsapi.schemas.cmpmsg;

public enum TransactionTransactionType {

	value7("7");

	private final String value;

	private TransactionTransactionType(String value) {
		this.value = value;
	}

	public String toString() {
		return value;
	}
}
