package com.dalderix.vsd.account.bean;

import java.io.Serializable;

/**
 * One row of a customer's password history. hisoryDate (spelled as the mapper names it) holds
 * the row's ending timestamp as the text the database gives for char(ENDING_TIMESTAMP), so it
 * can be sent back unchanged to delete that row. updatedFrom tells where the change came from
 * ("C" change, "R" reset).
 */
public class CustomerPasswordHistory implements Serializable {

	private static final long serialVersionUID = 1L;

	private String customerId;
	private String password;
	private String hisoryDate;
	private String updatedFrom;

	public CustomerPasswordHistory() {
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getHisoryDate() {
		return hisoryDate;
	}

	public void setHisoryDate(String hisoryDate) {
		this.hisoryDate = hisoryDate;
	}

	public String getUpdatedFrom() {
		return updatedFrom;
	}

	public void setUpdatedFrom(String updatedFrom) {
		this.updatedFrom = updatedFrom;
	}

	/** The password hash is left out. */
	@Override
	public String toString() {
		return "CustomerPasswordHistory [customerId=" + customerId + ", hisoryDate=" + hisoryDate
				+ ", updatedFrom=" + updatedFrom + "]";
	}
}
