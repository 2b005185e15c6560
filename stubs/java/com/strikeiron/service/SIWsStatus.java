// Stand-in for the StrikeIron address verification web service bean (outside code): plain bean with the members this project calls.
package com.strikeiron.service;

public class SIWsStatus {

	private int statusNbr;
	private String statusDescription;

	public SIWsStatus() {
	}

	public SIWsStatus(int statusNbr, String statusDescription) {
		this.statusNbr = statusNbr;
		this.statusDescription = statusDescription;
	}

	public int getStatusNbr() {
		return statusNbr;
	}
}
