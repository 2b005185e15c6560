/*
 * Database-backed implementation of the login and password service, delegating nearly every call
 * to two DAOs: one for login records and one for password history. Each public method marked
 * @Transactional joins an existing transaction or starts one. That is why a password change writes
 * the history entry and the new password together. Password reuse is checked by gathering every
 * historical encoded password plus the current one, then testing the candidate against each with
 * StandardPasswordEncoder.
 */
package com.dalderix.vsd.account.service.impl;

import com.lb.data.customer.Customer;
import com.dalderix.vsd.account.bean.CustomerPasswordHistory;
import com.dalderix.vsd.account.bean.CustomerProfile;
import com.dalderix.vsd.account.dao.CustomerPasswordHistoryDao;
import com.dalderix.vsd.account.dao.UserAccountManagementDBDao;
import com.dalderix.vsd.account.exceptions.AccountException;
import com.dalderix.vsd.account.exceptions.ExceptionType;
import com.dalderix.vsd.account.service.UserAccountManagementService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Scope;
import org.springframework.security.crypto.password.StandardPasswordEncoder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered under the service interface's DATABASE name; prototype scope gives each injection
 * point its own instance.
 */
@Service(UserAccountManagementService.DATABASE)
@Scope("prototype")
public class UserAccountManagementDatabaseServiceImpl implements
		UserAccountManagementService {

	@Autowired
	@Qualifier("userAccountManagementDBDao")
	private UserAccountManagementDBDao userAccountManagementDBDao;

	@Autowired
	@Qualifier("customerPasswordHistoryDao")
	private CustomerPasswordHistoryDao customerPasswordHistoryDao;

	@Transactional(propagation = Propagation.REQUIRED, readOnly = false)
	@Override
	public void updatePasswordById(String customerId, String oldPassword,
			String password, String passwordSource) throws AccountException {
		// The outgoing password goes into history before the new one is stored. Both writes share
		// one transaction, so a failure in the second rolls back the first.
		customerPasswordHistoryDao.addPasswordToHistory(customerId, oldPassword, passwordSource);
		userAccountManagementDBDao.updatePasswordById(customerId, password);
	}

	@Transactional(propagation = Propagation.REQUIRED, readOnly = false)
	@Override
	public boolean verifyExistingPassword(String customerId, String password)
			throws AccountException {
		return userAccountManagementDBDao.verifyExistingPassword(customerId,
				password);
	}

	@Transactional(propagation = Propagation.REQUIRED, readOnly = false)
	@Override
	public boolean isExistingPassword(String customerId, String password)
			throws AccountException {
		// Returns true at the first stored hash that matches the plain candidate, and false when
		// the customer has no history and no current password. The encoder hashes the candidate
		// with each stored hash's own salt, so a comparison of encoded strings would never match.
		for (String tmpPassword : getExistingPasswords(customerId)) {
			StandardPasswordEncoder standardPasswordEncoder = new StandardPasswordEncoder();
			if (standardPasswordEncoder.matches(password, tmpPassword)) {
				return true;
			}
		}
		return false;
	}

	@Transactional(propagation = Propagation.REQUIRED, readOnly = false)
	@Override
	public void createCustomerAuthentication(CustomerProfile customerProfile)
			throws AccountException {
		userAccountManagementDBDao.createCustomerLogin(customerProfile);
	}

	/**
	 * Not part of the service interface and not transactional; it passes both identifiers to the
	 * DAO and returns its string result unchanged.
	 */
	public String doesCustomerExists(String customerNumber, String email) {
		return userAccountManagementDBDao.doesCustomerExists(customerNumber,
				email);
	}

	@Transactional(propagation = Propagation.REQUIRED, readOnly = false)
	@Override
	public CustomerProfile getCustomerLoginInformation(String username)
			throws AccountException {
		return userAccountManagementDBDao.getCustomerLoginInformation(username);
	}

	@Transactional(propagation = Propagation.REQUIRED, readOnly = false)
	public Customer getCustomer(String customerId) throws AccountException {
		throw new AccountException(ExceptionType.NOT_IMPLEMENTED, customerId);
	}

	@Transactional(propagation = Propagation.REQUIRED, readOnly = false)
	@Override
	public void updateCustomerLoginSuccess(String customerId)
			throws AccountException {
		userAccountManagementDBDao.updateLastLoginDate(customerId);
	}

	@Transactional(propagation = Propagation.REQUIRED, readOnly = false)
	@Override
	public void updateCustomerLoginFailure(String customerId)
			throws AccountException {
		userAccountManagementDBDao.updateLoginFailure(customerId);
	}

	/**
	 * Builds the list isExistingPassword checks: every non-null history entry's password, followed
	 * by the current password.
	 */
	private List<String> getExistingPasswords(String customerId) {
		List<String> existingPasswords = new ArrayList<String>();
		for (CustomerPasswordHistory customerPasswordHistory : customerPasswordHistoryDao.getPasswordHistory(customerId)) {
			if (null != customerPasswordHistory) {
				existingPasswords.add(customerPasswordHistory.getPassword());
			}
		}
		
		// add the existing password now
		CustomerProfile customerProfile = userAccountManagementDBDao.getCustomerLoginInformation(customerId);
		// A customer with no login record contributes only history entries, and the list may be
		// empty.
		if (customerProfile != null) {
			existingPasswords.add(customerProfile.getPassword());
		}
		return existingPasswords;
	}

	@Transactional(propagation = Propagation.REQUIRED, readOnly = false)
	public String getCustomerIdByEmail(String email) throws AccountException {
		// The email is upper-cased before the lookup, so mixed-case input finds the same customer;
		// a null email throws NullPointerException here.
		return userAccountManagementDBDao.getCustomerIdByEmail(email
				.toUpperCase());
	}

	@Transactional(propagation = Propagation.REQUIRED, readOnly = false)
	@Override
	public void lockCustomer(String customerId, int lockAfterAttempts)
			throws AccountException {
		// The attempt threshold is passed straight to the DAO, which decides when the lock
		// applies.
		userAccountManagementDBDao.lockCustomer(customerId, lockAfterAttempts);
	}

	@Transactional(propagation = Propagation.REQUIRED, readOnly = false)
	@Override
	public String getEncodedCustomerPassword(String customerId)
			throws AccountException {
		return userAccountManagementDBDao.getExistingEncodedPassword(customerId);
	}
}
