/*
 * Declares the customer login persistence contract: updating, checking and reading passwords,
 * finding customers by email or logon value, creating and deleting login records, recording login
 * outcomes and locks, and an existence check that returns a status string. Most methods throw
 * AccountException; lockCustomer, updateLastLoginDate, updateLoginFailure and doesCustomerExists
 * declare none.
 */
package com.dalderix.vsd.account.dao;

import com.dalderix.vsd.account.bean.CustomerProfile;
import com.dalderix.vsd.account.exceptions.AccountException;

public interface UserAccountManagementDBDao {
	
	void updatePasswordById(String customerId, String password) throws AccountException;
	
	String getCustomerIdByEmail(String email) throws AccountException;
	
	CustomerProfile getCustomerLoginInformation(String logonVal) throws AccountException;
	
	void createCustomerLogin(final CustomerProfile customerProfile) throws AccountException;
	
	void lockCustomer(String customerId, int maxInvalidAttemptsAllowed);
	
	void updateLastLoginDate(String customerId);
	
	void updateLoginFailure(String customerId);
	
	public String doesCustomerExists(String customerId, String email);
	
	void deleteCustomerLoginInformation(String customerId) throws AccountException;

	boolean verifyExistingPassword(String customerId, String pasword) throws AccountException;

	String getExistingEncodedPassword(String userId) throws AccountException;

}
