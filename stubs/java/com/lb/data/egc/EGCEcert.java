// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.egc;

import java.util.Date;

public class EGCEcert {

	private String emailAddr;
	private long certNbr;
	private double priceAmt;
	private String activeFlag;
	private String recipEmailAddress;
	private Date activationDate;
	private Date activationTime;
	private String custLKActiveInd;

	public double getPriceAmt() {
		return priceAmt;
	}

	public String getActiveFlag() {
		return activeFlag;
	}

	public void setActiveFlag(String activeFlag) {
		this.activeFlag = activeFlag;
	}

	public String getRecipEmailAddress() {
		return recipEmailAddress;
	}

	public void setRecipEmailAddress(String recipEmailAddress) {
		this.recipEmailAddress = recipEmailAddress;
	}

	public void setActivationDate(Date activationDate) {
		this.activationDate = activationDate;
	}

	public void setActivationTime(Date activationTime) {
		this.activationTime = activationTime;
	}

	public void setCustLKActiveInd(String custLKActiveInd) {
		this.custLKActiveInd = custLKActiveInd;
	}
}
