/*
 * Spring service that reaches customer, preference, token and default ship-to data through a
 * lazily created CustomerAPI, and hands the app-user flag to CustomerPrefService instead. Most
 * methods pass their argument through unchanged. getCustomer picks a lookup from the form of the
 * id, putToken unpacks a token into its fields, and getCountryAndEmail builds a pipe-joined
 * string.
 */
package com.dalderix.vsd.dao;

import com.lb.cache.customer.CustomerAPI;
import com.lb.data.customer.AddressBook;
import com.lb.data.customer.Customer;
import com.lb.data.customer.CustomerPreferences;
import com.lb.data.customer.CustomerToken;
import com.dalderix.vsd.service.customergrid.CustomerPrefService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AccountDAO {
	
	@Autowired
	protected CustomerPrefService customerPrefService;
	
	private static CustomerAPI customerAPI;
	
	public void deleteCustomerPreferences(String customerId) {
		getCustomerAPI().deleteCustomerPreferences(customerId);		
	}	
	
	public CustomerPreferences getCustomerPreferences(String customerId) {
		return getCustomerAPI().getCustomerPreferences(customerId);
	}

	public void saveCustomerPreferences(CustomerPreferences customerPreferences) {
		getCustomerAPI().saveCustomerPreferences(customerPreferences);		
	}
	
	public Customer getCustomer(String customerId) {
		return customerId.contains("@") ? getCustomerAPI().getCustomerByEmail(customerId) :
			getCustomerAPI().getCustomer(customerId);
	}
	
	public void removeCustomerByEmail(String customerId) {
		getCustomerAPI().removeCustomerByEmail(customerId);	
	}
	
	public void saveCustomer(Customer customer) {
		getCustomerAPI().saveCustomer(customer);		
	}
	
	public CustomerToken getToken(String customerId) {
		return getCustomerAPI().getToken(customerId);
	}
		
	public void putToken(CustomerToken token) {
		getCustomerAPI().saveToken(token.getCustomerId(), token.getTokenExpDate(), token.getTokenStr());
		
	}
	
	public void removeToken(String customerId) {
	   getCustomerAPI().removeToken(customerId);		
	}
	
	public AddressBook getDefaultShipTo(){ return getCustomerAPI().getDefaultShipTo(); }

	public String getCountryAndEmail(String customerId) {
		String retVal = "|";
		final Customer customer = getCustomerAPI().getCustomer(customerId);
		
		if(null != customer) {
			if(!StringUtils.isEmpty(customer.getCountry()))
				retVal = customer.getCountry() + "|";
			
			else
				retVal = customer.getPostalCodeType() + "|";
			
			retVal += customer.getEmailAddr();
		}
		
		return retVal;
	}
	
	/**
	 * Creates the static client on first use and reuses it afterwards.
	 */
	private CustomerAPI getCustomerAPI() {
		return customerAPI == null ? (customerAPI = new CustomerAPI()) : customerAPI;
	}

	public void flagCustomerAsAppUser(String customerId) {
	   customerPrefService.insertAppCustomerIntoCustGrid(customerId);
	}
}
