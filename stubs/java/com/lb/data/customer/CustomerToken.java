// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.customer;

import java.util.Date;

public class CustomerToken {

	private String customerId;
	private Date tokenExpDate;
	private String tokenStr;

	public CustomerToken() {
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public Date getTokenExpDate() {
		return tokenExpDate;
	}

	public void setTokenExpDate(Date tokenExpDate) {
		this.tokenExpDate = tokenExpDate;
	}

	public String getTokenStr() {
		return tokenStr;
	}

	public void setTokenStr(String tokenStr) {
		this.tokenStr = tokenStr;
	}
}
