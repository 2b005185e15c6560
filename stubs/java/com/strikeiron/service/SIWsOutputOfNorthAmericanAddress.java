// Stand-in for the StrikeIron address verification web service bean (outside code): plain bean with the members this project calls.
package com.strikeiron.service;

public class SIWsOutputOfNorthAmericanAddress {

	private SIWsStatus serviceStatus;
	private NorthAmericanAddress serviceResult;

	public SIWsOutputOfNorthAmericanAddress() {
	}

	public SIWsOutputOfNorthAmericanAddress(SIWsStatus serviceStatus, NorthAmericanAddress serviceResult) {
		this.serviceStatus = serviceStatus;
		this.serviceResult = serviceResult;
	}

	public SIWsStatus getServiceStatus() {
		return serviceStatus;
	}

	public NorthAmericanAddress getServiceResult() {
		return serviceResult;
	}
}
