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

	public String getPassword() {
		return password;
	}

	public String getHisoryDate() {
		return hisoryDate;
	}

	/** The password hash is left out. */
	@Override
	public String toString() {
		return "CustomerPasswordHistory [customerId=" + customerId + ", hisoryDate=" + hisoryDate
				+ ", updatedFrom=" + updatedFrom + "]";
	}
}
