/*
 * Declares the customer login and password operations that account code calls: recording login
 * success or failure, locking, creating a login, reading login data and changing or checking
 * passwords. Every method reports failure as AccountException.
 */
package com.dalderix.vsd.account.service;

import com.dalderix.vsd.account.bean.CustomerProfile;
import com.dalderix.vsd.account.exceptions.AccountException;

public interface UserAccountManagementService {
	/**
	 * Bean name under which the database-backed implementation registers itself, so callers can
	 * select that implementation by name.
	 */
	public static final String DATABASE = "userAccountManagementDatabaseServiceImpl";

	public void updateCustomerLoginSuccess(String customerId)
			throws AccountException;

	public void updateCustomerLoginFailure(String customerId)
			throws AccountException;

	public void updatePasswordById(String customerId, String oldPassword,
			String password, String passwordSource) throws AccountException;

	public void createCustomerAuthentication(CustomerProfile customerProfile)
			throws AccountException;

	public CustomerProfile getCustomerLoginInformation(String username)
			throws AccountException;

	public boolean isExistingPassword(String customerId, String password)
			throws AccountException;

	public boolean verifyExistingPassword(String customerId, String password)
			throws AccountException;

	public void lockCustomer(String customerId, int lockAfterAttempts)
			throws AccountException;

	public String getEncodedCustomerPassword(String customerId)
			throws AccountException;

}
