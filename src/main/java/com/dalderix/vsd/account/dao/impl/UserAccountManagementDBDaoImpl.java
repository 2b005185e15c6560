/*
 * Implements the customer login persistence calls on top of two mappers: CustomerMapper for
 * email-to-id lookups and email updates, and CustomerAuthenticationMapper for the login record
 * itself. Passwords are encoded with Spring Security's StandardPasswordEncoder before they are
 * written and are checked with its matches method on read. The methods that touch passwords or
 * load a login record wrap any exception in an AccountException that carries an ExceptionType and
 * the customer id or profile text; the other methods let mapper exceptions propagate unchanged.
 * Prototype scope makes the container create a new instance each time the bean is requested.
 */
package com.dalderix.vsd.account.dao.impl;

import com.dalderix.vsd.account.bean.CustomerProfile;
import com.dalderix.vsd.account.constants.AccountConstants;
import com.dalderix.vsd.account.dao.UserAccountManagementDBDao;
import com.dalderix.vsd.account.exceptions.AccountException;
import com.dalderix.vsd.account.exceptions.ExceptionType;
import com.dalderix.vsd.account.mappers.CustomerAuthenticationMapper;
import com.dalderix.vsd.account.mappers.CustomerMapper;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.security.crypto.password.StandardPasswordEncoder;
import org.springframework.stereotype.Component;

/**
 * The Persistence layer implementation for all User account related DB calls.
 * 
 */
@Component(value ="userAccountManagementDBDao")
@Scope("prototype")
public class UserAccountManagementDBDaoImpl implements UserAccountManagementDBDao {
	
	public static final String BEAN_NAME = "userAccountManagementDBDao";
	
	@Autowired
	private CustomerMapper customerMapper;
	
	@Autowired
	private CustomerAuthenticationMapper customerAuthenticationMapper;
	
	
	/**
	 * Loads the login row by id and checks the raw password against the stored encoded value; if
	 * the lookup yields null, the dereference throws and the caller receives
	 * DB_GET_PASSWORD_ERROR.
	 */
	public boolean verifyExistingPassword(final String customerId,final String password) throws AccountException {
	
		boolean status = false;
		try {
			CustomerProfile customerProfile = customerAuthenticationMapper.getCustomerLoginByCustomerId(customerId);
			// The encoder salts each encoding at random, so encoding the same password twice gives
			// different strings; only matches, which reuses the stored salt, can compare them.
			status = compareEncodedPassword(password,customerProfile.getPassword());
		}catch (Exception e) {
			throw new AccountException(ExceptionType.DB_GET_PASSWORD_ERROR, customerId, e);
		}
		return status;
	}
	
	/**
	 * Returns the stored value exactly as it is, already encoded, and applies no decoding.
	 */
	public String getExistingEncodedPassword(String customerId) throws AccountException {
		String pwd = null;
		try{
			CustomerProfile customerProfile = customerAuthenticationMapper.getCustomerLoginByCustomerId(customerId);
			pwd = customerProfile.getPassword();
		}catch(Exception e){
			throw new AccountException(ExceptionType.DB_GET_PASSWORD_ERROR, customerId, e);
		}
		return pwd;
	}
	
	/**
	 * This method Updates the users encoded password
	 * @param customerId
	 * @param password
	 * @throws AccountException 
	 */
	public void updatePasswordById(String customerId, String password) throws AccountException {
		
		try {
			// The fresh profile carries only the id and the new encoded password, so the mapper
			// update sees no other fields set.
			CustomerProfile customerProfile = new CustomerProfile();
			String encodedPassword = encodePassword(password);
			customerProfile.setPassword(encodedPassword);
			customerProfile.setCustomerId(customerId);
			customerAuthenticationMapper.updateCustomerPassword(customerProfile);
		} catch (Exception e) {
			throw new AccountException(ExceptionType.UPDATE_PASSWORD_ERROR, customerId, e);
		}
		
	}
	
	public CustomerProfile getCustomerLoginInformation(String logonVal) throws AccountException {
		
		CustomerProfile customer = null;
		
		try{
			// A null or blank logonVal skips every database call and returns null.
			if(org.apache.commons.lang.StringUtils.isNotBlank(logonVal)){
				// Any value containing @ is treated as an email and replaced by its customer id;
				// if no customer matches, logonVal becomes null and the second lookup is skipped.
				if(logonVal.contains("@")){//if email is entered get corresponding customer id
					logonVal = customerMapper.getCustomerIdByEmail(logonVal);
				}//else get customer id from the field itself
				
				if (null != logonVal){
					customer = customerAuthenticationMapper.getCustomerLoginByCustomerId(logonVal);
		
				}
			}
		}catch (Exception e) {
			// Because logonVal may already have been reassigned, the exception can carry the
			// resolved customer id rather than the email that was typed.
			throw new AccountException(ExceptionType.LOGIN_ERROR, logonVal, e);
		}
		return customer ;
	}
	
	@Override
	public String getCustomerIdByEmail(String email) throws AccountException {
		// Passes the email unchanged and does not wrap failures, unlike doesCustomerExists, which
		// upper-cases the email before making the same lookup.
		return customerMapper.getCustomerIdByEmail(email); 
	}
	
	@Override
	public String doesCustomerExists(String customerId, String email) {
		
		String customerExists  = AccountConstants.ACCOUNT_SUCCESS;
		
		String customerIdExists = null;
		String emailExists = null;

		if (null != customerId) {
			customerIdExists = customerAuthenticationMapper.getCustomerId(customerId) ;
		}
		if(null != email) {
			emailExists = customerMapper.getCustomerIdByEmail(email.toUpperCase());
		}
		
		// The order sets priority: when both lookups find a value, the result is UsernameAndEmail;
		// when only the id is found, Username; when only the email, Email; when both are null or
		// blank, the result stays Success.
		if(StringUtils.isNotBlank(customerIdExists) && StringUtils.isNotBlank(emailExists)){
			customerExists = AccountConstants.ACCOUNT_USERNAME_AND_EMAIL_EXISTS;
		}else if(StringUtils.isNotBlank(customerIdExists)){
			customerExists = AccountConstants.ACCOUNT_USERNAME_EXISTS;
		}else if(StringUtils.isNotBlank(emailExists)){
			customerExists = AccountConstants.ACCOUNT_EMAIL_EXISTS;
		}
			
		return customerExists;
	}
	
	@Override
	public void createCustomerLogin(final CustomerProfile customerProfile) throws AccountException {
				
						
		try {
			// This mutates the caller's profile, so after the call it also holds the encoded
			// password.
			String encodedPassword = encodePassword(customerProfile.getPassword());
			customerProfile.setEncodedPassword(encodedPassword);
			customerAuthenticationMapper.insertCustomerLogin(customerProfile);
		} catch(Exception e ) {
			// The profile's toString serves as the exception detail.
			throw new AccountException(ExceptionType.DB_INSERT_CUSTOMER_LOGIN_ERROR, customerProfile.toString(), e);
		}
	}
	
	private String encodePassword(final String password) {
		// encodePassword and compareEncodedPassword both build the encoder with the default
		// constructor, because matches only succeeds when the encoder settings are the same as
		// those used to encode.
		StandardPasswordEncoder encoder = new StandardPasswordEncoder();
		String encodedPassword = encoder.encode(password);
		return encodedPassword;
	}

	private boolean compareEncodedPassword(String rawpassword,
			String encodedPassword) {

		StandardPasswordEncoder encoder = new StandardPasswordEncoder();
		return encoder.matches(rawpassword, encodedPassword);

	}
	
	@Override
	public void deleteCustomerLoginInformation(String customerId) throws AccountException {
		customerAuthenticationMapper.deleteCustomerProfile(customerId);
	}
	
	/**
	 * Not declared on UserAccountManagementDBDao, so callers need this concrete type to reach it.
	 */
	public void updateEmail(String customerId, String email) throws AccountException {
		customerMapper.updateEmail(customerId, email);
	}
	
	public void updateLastLoginDate(String customerId){
		customerAuthenticationMapper.updateCustomerLastLoginDate(customerId);
	}
	
	public void updateLoginFailure(String customerId){
		customerAuthenticationMapper.updateCustomerFailedLoginAttempts(customerId);
		
	}

	@Override
	public void lockCustomer(String customerId, int maxInvalidAttemptsAllowed) {
		// The threshold is passed to the mapper as given; this method does not compare it with any
		// count itself.
		customerAuthenticationMapper.lockCustomerAfterMaxAttempts(customerId, maxInvalidAttemptsAllowed);
		
	}
	
}
