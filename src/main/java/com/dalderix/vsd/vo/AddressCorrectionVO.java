/*
 * Serializable holder for a message, a customer number, a new-customer flag and a geo attempt
 * count, each read and written through plain accessors with no checks.
 */
package com.dalderix.vsd.vo;

import java.io.Serializable;

public class AddressCorrectionVO implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * Public, so callers can also set it directly and bypass the setter.
	 */
	public String message1; 
	private String mfCustNbr;
	private boolean newCust;
	private int geoAttempt;

	public String getMessage1() {
		return message1;
	}

	public void setMessage1(String message1) {
		this.message1 = message1;
	}

	public void setMfCustNbr(String mfCustNbr) {
		this.mfCustNbr = mfCustNbr;
	}

	public String getMfCustNbr() {
		return mfCustNbr;
	}

	public boolean isNewCust() {
		return newCust;
	}

	public void setNewCust(boolean newCust) {
		this.newCust = newCust;
	}

	public int getGeoAttempt() {
		return geoAttempt;
	}

	public void setGeoAttempt(int geoAttempt) {
		this.geoAttempt = geoAttempt;
	}

	/**
	 * Leaves geoAttempt out of the text.
	 */
	@Override
	public String toString() {
		return "AddressCorrectionVO [message1=" + message1 + ", mfCustNbr="
				+ mfCustNbr + ", newCust=" + newCust + "]";
	}
}
