// Stand-in for the First Data Compass web service enumeration (outside code): the values this project uses.
package com.firstdata.cmpwsapi.schemas.cmpmsg;

public enum TransactionMop {

	VI("VI"),
	PY("PY");

	private final String value;

	private TransactionMop(String value) {
		this.value = value;
	}

	public String toString() {
		return value;
	}
}
