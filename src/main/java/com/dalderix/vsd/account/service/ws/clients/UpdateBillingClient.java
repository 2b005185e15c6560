/*
 * Builds a customer-update request from an old and a new Customer and sends it through the
 * injected VPWB016CPort proxy, returning the service's hard error code as a string.
 * updateBillingInformation drives everything: populateSearch turns the old customer into search
 * fields, populateData and handlePhoneNumber turn the new customer into update fields, and the
 * proxy call writes its results into holder objects. Most text fields are trimmed to empty and
 * uppercased before sending. The class is prototype-scoped, so each injection point gets its own
 * instance with its own HARD_ERRORS map.
 */
package com.dalderix.vsd.account.service.ws.clients;

import com.lb.data.customer.Customer;
import com.dalderix.vsd.account.exceptions.AccountException;
import com.dalderix.vsd.account.exceptions.ExceptionType;
import com.dalderix.vsd.utils.CommonUtil;
import com.dalderix.vsd.ws.account.customerupdate.request.ProgramInterfaceCustomer_level_data;
import com.dalderix.vsd.ws.account.customerupdate.request.ProgramInterfaceCustomer_level_src;
import com.dalderix.vsd.ws.account.customerupdate.request.ProgramInterfaceError_message_codes;
import com.dalderix.vsd.ws.account.customerupdate.response.holders.ProgramInterfaceCustomer_level_dataHolder;
import com.dalderix.vsd.ws.account.customerupdate.response.holders.ProgramInterfaceCustomer_level_srcHolder;
import com.dalderix.vsd.ws.account.customerupdate.response.holders.ProgramInterfaceError_message_codesHolder;
import com.dalderix.vsd.ws.account.customerupdate.stub.VPWB016CPort;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.xml.rpc.holders.StringHolder;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class UpdateBillingClient {

	/**
	 * Instance map from BigDecimal code to string code, filled by the constructor with 42 mapped
	 * to "7013" and 40 mapped to "7014".
	 */
	private Map<BigDecimal, String> HARD_ERRORS = new HashMap<BigDecimal, String>();

	@Autowired
	@Qualifier("proxyCustUpdate")
	private VPWB016CPort proxy;
	
	public UpdateBillingClient() {
		HARD_ERRORS.put(new BigDecimal("42"), "7013");
		HARD_ERRORS.put(new BigDecimal("40"), "7014");
	}
	/**
	 * update the billing info
	 */
	public String updateBillingInformation(Customer oldCustomerAccount, Customer newCustomerAccount) {
		//update billing information
		ProgramInterfaceCustomer_level_src search = populateSearch(oldCustomerAccount);
		// Search fields come from the old customer and update fields from the new one, so the
		// service can find the existing record by its previous values.
		ProgramInterfaceCustomer_level_data data = populateData(newCustomerAccount);
		// Input error codes are all sent as BigDecimal.ZERO; the service's answers come back only
		// through the holders created below.
		ProgramInterfaceError_message_codes errorCodes = new ProgramInterfaceError_message_codes(BigDecimal.ZERO, 
				BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO);
		ProgramInterfaceCustomer_level_srcHolder searchHolder = new ProgramInterfaceCustomer_level_srcHolder();
		ProgramInterfaceCustomer_level_dataHolder dataHolder = new ProgramInterfaceCustomer_level_dataHolder();
		ProgramInterfaceError_message_codesHolder errorCodesHolder = new ProgramInterfaceError_message_codesHolder();
		StringHolder emailOptOut = new StringHolder();
		StringHolder ctlgOptOut = new StringHolder();
		
		try {
			// Opt-out flags pass straight from the new customer without trimming or uppercasing;
			// every output lands in the five holders rather than in a return value.
			proxy.VPWB016COperation(search, data, errorCodes, newCustomerAccount.getEmailOptOut(), newCustomerAccount.getCtlgOptOut(),
					searchHolder, dataHolder, errorCodesHolder, emailOptOut, ctlgOptOut);
		}catch(Exception e) {
			// Any exception from the call is wrapped with both customers in the message, so
			// failures carry the new and old account text.
			throw new AccountException(ExceptionType.WS_CLIENT_UPDATE_BILLING, newCustomerAccount + " - " + 
					oldCustomerAccount.toString(), e);
		}
		
		// The result is the hard error code the service wrote into errorCodesHolder, converted
		// with toString; the input errorCodes object is not consulted here.
		return errorCodesHolder.value.getHard_error_code().toString();
	}
	
	/**
	 * Populate the data for billing update
	 */
	private ProgramInterfaceCustomer_level_data populateData(Customer customerAccount) {
		ProgramInterfaceCustomer_level_data data = new ProgramInterfaceCustomer_level_data();
		data.setLogon_id(StringUtils.trimToEmpty(customerAccount.getCustomerId()));
		data.setEmail_addr(StringUtils.trimToEmpty(customerAccount.getEmailAddr()).toUpperCase());
		data.setSltn_cde(CommonUtil.getSalutationCode(StringUtils.trimToEmpty(customerAccount.getTitle()).toUpperCase()));
		data.setBill_to_first_nme(StringUtils.trimToEmpty(customerAccount.getFirstName()).toUpperCase());
		data.setBill_to_last_nme(StringUtils.trimToEmpty(customerAccount.getLastName()).toUpperCase());
		data.setBill_to_mid_init(StringUtils.trimToEmpty(customerAccount.getMiddleName()).toUpperCase());
		data.setBill_to_1_adr(StringUtils.trimToEmpty(customerAccount.getStreetAddr2()).toUpperCase());
		if (StringUtils.isNotEmpty(customerAccount.getPobox())) {
			data.setBill_to_2_adr("PO BOX " + StringUtils.trimToEmpty(customerAccount.getPobox()).toUpperCase());
		}
		else {
			data.setBill_to_2_adr(StringUtils.trimToEmpty(customerAccount.getStreetAddr1()).toUpperCase());
		}
		data.setBill_to_3_adr(StringUtils.trimToEmpty(customerAccount.getStreetAddr3()).toUpperCase());
		data.setBill_city_adr(StringUtils.trimToEmpty(customerAccount.getCity()).toUpperCase());

		// Only CA and US, in any case, use the domestic state field; every other country sends a
		// blank state and the international state cut to 30 characters.
		if (customerAccount.getCountry().equalsIgnoreCase("CA") || customerAccount.getCountry().equalsIgnoreCase("US")) {
			data.setBill_state_adr(StringUtils.trimToEmpty(customerAccount.getState()).toUpperCase());
			data.setBill_int_state_adr(" ");
		}
		else {
			data.setBill_state_adr(" ");
			data.setBill_int_state_adr(validateAttribute(customerAccount.getIntlSt(), 30).toUpperCase());
		}
		data.setBill_zip_adr(StringUtils.trimToEmpty(customerAccount.getPostalCode()).toUpperCase());
		data.setCountry_code(StringUtils.trimToEmpty(customerAccount.getCountry()).toUpperCase());
		// Birth date is always sent as a single space.
		data.setBirth_dte(" ");
		
		data = handlePhoneNumber(customerAccount, data);

		return data;
	}
	
	/**
	 * Sets day phone from the business phone; evening phone uses the home phone,
	 * or the business phone when no home phone is given
	 */
	private ProgramInterfaceCustomer_level_data handlePhoneNumber(Customer customerAccount, ProgramInterfaceCustomer_level_data data) {
		String newBusinessPhone;
		String newBusinessPhoneExt;

		String newHomePhone = customerAccount.getHomePhone();
		String newHomePhoneExt = customerAccount.getHomePhoneExt();

		String businessPhone = customerAccount.getBusinessPhone();
		String businessPhoneExt = customerAccount.getBusinessPhoneExt();


		// Removes every character except digits, parentheses and hyphens, so "(555) 123.4567"
		// becomes "(555)1234567"; extensions are not filtered.
		businessPhone = businessPhone.replaceAll("[^\\d()-]", "");
		newHomePhone = newHomePhone.replaceAll("[^\\d()-]", "");
		
		newBusinessPhone = businessPhone;
		newBusinessPhoneExt = businessPhoneExt;

		data.setDay_phone_nbr(newBusinessPhone);
		data.setDay_phone_ext(newBusinessPhoneExt);

		// we enter this snippet because the person has entered home phone
		if (StringUtils.isNotEmpty(newHomePhone)) {
			data.setEve_phone_nbr(newHomePhone);
			data.setEve_phone_ext(newHomePhoneExt);
		} 
		else {// we enter this snippet because the person did'nt enter home phone
			data.setEve_phone_nbr(newBusinessPhone);
			data.setEve_phone_ext(newBusinessPhoneExt);
		}
		// The same data object passed in is modified and returned.
		return data;
	}
	
	/**
	 * Builds the lookup key from the old customer with the same trimming, uppercasing and PO box
	 * rule as populateData, but it sets the domestic and international state together, whatever
	 * the country.
	 */
	private ProgramInterfaceCustomer_level_src populateSearch(Customer customerAccount) {
		ProgramInterfaceCustomer_level_src search = new ProgramInterfaceCustomer_level_src();
		search.setSearch_email_adr(StringUtils.trimToEmpty(customerAccount.getEmailAddr()).toUpperCase());
		search.setSearch_bill_to_last_nme(StringUtils.trimToEmpty(customerAccount.getLastName()).toUpperCase());
		search.setSearch_bill_to_first_nme(StringUtils.trimToEmpty(customerAccount.getFirstName()).toUpperCase());
		search.setSearch_bill_zip_adr(StringUtils.trimToEmpty(customerAccount.getPostalCode()).toUpperCase());
		if (StringUtils.isNotEmpty(customerAccount.getPobox())) {
			search.setSearch_bill_to_2_adr("PO BOX " + StringUtils.trimToEmpty(customerAccount.getPobox()).toUpperCase());
		}
		else {
			search.setSearch_bill_to_2_adr(StringUtils.trimToEmpty(customerAccount.getStreetAddr1()).toUpperCase());
		}
		search.setSearch_bill_city_adr(StringUtils.trimToEmpty(customerAccount.getCity()).toUpperCase());
		search.setSearch_bill_state_adr(StringUtils.trimToEmpty(customerAccount.getState()).toUpperCase());
		search.setSearch_bill_int_state_adr(validateAttribute(customerAccount.getIntlSt(), 30).toUpperCase());
		return search;
	}
	
	/**
	 * Maps null to empty, trims, then keeps at most size characters; with size 30 a 35-character
	 * value keeps its first 30, and a 30-character value is unchanged.
	 */
	private static String validateAttribute(String s, int size) {
		String ret = s == null ? "" : s.trim();
		return ret.length() >= size ? ret.substring(0, size) : ret;
	}

	public VPWB016CPort getProxy() {
		return proxy;
	}

	/**
	 * Replaces the port injected through the proxyCustUpdate qualifier.
	 */
	public void setProxy(VPWB016CPort proxy) {
		this.proxy = proxy;
	}
}
