/*
 * Holds the bundle-offer and customer-segment values of the drop request together with a pass
 * indicator and an error code, each behind a plain getter and setter. The operation carries these
 * in a list, and nothing here reads or checks the values.
 */
package com.dalderix.vsd.rest.mf.orderdrop;

import java.io.Serializable;

// REST order drop (VPWB700C) request part: plain bean that Jackson serializes. Bundle offer and segment flags.
public class ItemsData2 implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Flags and keyword are text; the bean gives them no allowed values and leaves them null until
	 * set.
	 */
	private String bundleOfferFlag;
	private String customerSegmentFlag;
	private String bundleOfferKeyword;
	private String validPassIndicator;
	/**
	 * Unlike the reply bean, where the error code is text, here it is a primitive int: it has no
	 * empty state, so an instance never given a code still carries 0.
	 */
	private int hardErrorCode;

	public ItemsData2() {
	}

	public String getBundleOfferFlag() {
		return bundleOfferFlag;
	}

	public void setBundleOfferFlag(String bundleOfferFlag) {
		this.bundleOfferFlag = bundleOfferFlag;
	}

	public String getCustomerSegmentFlag() {
		return customerSegmentFlag;
	}

	public void setCustomerSegmentFlag(String customerSegmentFlag) {
		this.customerSegmentFlag = customerSegmentFlag;
	}

	public String getBundleOfferKeyword() {
		return bundleOfferKeyword;
	}

	public void setBundleOfferKeyword(String bundleOfferKeyword) {
		this.bundleOfferKeyword = bundleOfferKeyword;
	}

	public String getValidPassIndicator() {
		return validPassIndicator;
	}

	public void setValidPassIndicator(String validPassIndicator) {
		this.validPassIndicator = validPassIndicator;
	}

	public int getHardErrorCode() {
		return hardErrorCode;
	}

	public void setHardErrorCode(int hardErrorCode) {
		this.hardErrorCode = hardErrorCode;
	}

	/**
	 * Prints all five fields; hardErrorCode shows 0 when it was never set.
	 */
	@Override
	public String toString() {
		return "ItemsData2 [bundleOfferFlag=" + bundleOfferFlag
				+ ", customerSegmentFlag=" + customerSegmentFlag
				+ ", bundleOfferKeyword=" + bundleOfferKeyword
				+ ", validPassIndicator=" + validPassIndicator
				+ ", hardErrorCode=" + hardErrorCode + "]";
	}
}
