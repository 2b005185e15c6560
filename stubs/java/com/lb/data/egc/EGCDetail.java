// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.egc;

public class EGCDetail {

	private String emailAddr;
	private long certNbr;
	private String recpEmailAddress;

	public String getRecpEmailAddress() {
		return recpEmailAddress;
	}

	public void setRecpEmailAddress(String recpEmailAddress) {
		this.recpEmailAddress = recpEmailAddress;
	}
}
