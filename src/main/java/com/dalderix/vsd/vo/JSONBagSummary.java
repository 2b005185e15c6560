package com.dalderix.vsd.vo;

/**
 * Has no constructor of its own. Until set, customerName is null, anonymous is false and bagcount
 * is 0.
 */
public class JSONBagSummary {

	private String customerName;
	
	private boolean anonymous;
	
	private int bagcount;

	/**
	 * @return the anonymous
	 */
	public boolean isAnonymous() {
		return anonymous;
	}

	/**
	 * @param anonymous the anonymous to set
	 */
	public void setAnonymous(boolean anonymous) {
		this.anonymous = anonymous;
	}

	/**
	 * @return the bagcount
	 */
	public int getBagcount() {
		return bagcount;
	}

	/**
	 * @param bagcount the bagcount to set
	 */
	public void setBagcount(int bagcount) {
		this.bagcount = bagcount;
	}

	/**
	 * @return the customerName
	 */
	public String getCustomerName() {
		return customerName;
	}

	/**
	 * @param customerName the customerName to set
	 */
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	
}
