// Stand-in for the SVS gift-card web service bean (outside code): plain bean with the members this project calls.
package com.svs.svsxml.beans;

public class ReturnCode {

	private String returnCode;
	private String returnDescription;

	public ReturnCode() {
	}

	public ReturnCode(String returnCode, String returnDescription) {
		this.returnCode = returnCode;
		this.returnDescription = returnDescription;
	}

	public String getReturnCode() {
		return returnCode;
	}
}
