/*
 * Declares the password history operations keyed by a user string: adding an entry, either with a
 * password or with only the source page, plus lookups of the latest reset time, change counts and
 * the stored history list.
 */
package com.dalderix.vsd.account.dao;

import com.dalderix.vsd.account.bean.CustomerPasswordHistory;

import java.util.Date;
import java.util.List;

public interface CustomerPasswordHistoryDao {
	void addPasswordToHistory(String username, String password, String fromPage);
	void addPasswordToHistory(String username,String fromPage) ;
	Date getMaxResetTimestamp(String username);
	int getUpdatedChangeCount(String username);
	int getChangeCount(String username, Date changeDateTime);
	List<CustomerPasswordHistory> getPasswordHistory(String username);
}
