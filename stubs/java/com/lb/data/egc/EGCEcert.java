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

	public EGCEcert() {
	}

	public String getEmailAddr() {
		return emailAddr;
	}

	public void setEmailAddr(String emailAddr) {
		this.emailAddr = emailAddr;
	}

	public long getCertNbr() {
		return certNbr;
	}

	public void setCertNbr(long certNbr) {
		this.certNbr = certNbr;
	}

	public double getPriceAmt() {
		return priceAmt;
	}

	public void setPriceAmt(double priceAmt) {
		this.priceAmt = priceAmt;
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

	public Date getActivationDate() {
		return activationDate;
	}

	public void setActivationDate(Date activationDate) {
		this.activationDate = activationDate;
	}

	public Date getActivationTime() {
		return activationTime;
	}

	public void setActivationTime(Date activationTime) {
		this.activationTime = activationTime;
	}

	public String getCustLKActiveInd() {
		return custLKActiveInd;
	}

	public void setCustLKActiveInd(String custLKActiveInd) {
		this.custLKActiveInd = custLKActiveInd;
	}
}
