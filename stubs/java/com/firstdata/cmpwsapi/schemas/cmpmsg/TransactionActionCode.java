// Stand-in for the First Data Compass web service enumeration (outside code): the values this project uses.
package com.firstdata.cmpwsapi.schemas.cmpmsg;

public enum TransactionActionCode {

	AU("AU"),
	AR("AR");

	private final String value;

	private TransactionActionCode(String value) {
		this.value = value;
	}

	public String toString() {
		return value;
	}
}
