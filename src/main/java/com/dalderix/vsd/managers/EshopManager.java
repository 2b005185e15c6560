/*
 * Decides per session whether checkout uses the eShop flow and whether prices are converted to a
 * local currency, writing both results into CustomerInfo. Both decisions prefer an address country
 * over the session country code and need a SwitchDAO switch to be on plus an AddressUtils
 * eShop-country match. eShopFlowBasedonShopBag first excludes bags that hold only EGC items before
 * falling back to the address check.
 */
package com.dalderix.vsd.managers;

import com.lb.data.customer.AddressBook;
import com.lb.data.customer.Customer;
import com.lb.data.sessionData.CustomerInfo;
import com.lb.data.shopping.ShoppingBag;
import com.dalderix.vsd.dao.CountryStateDAO;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.service.utils.AddressUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EshopManager {
	@Autowired
	private SwitchDAO switchDAO;
	@Autowired
	private AddressUtils addressUtils;
	@Autowired
	private ShoppingBagManager shoppingBagManager;
	@Autowired
	private CurrencyManager currencyManager;
	@Autowired
	private CountryStateDAO countryStateDAO;

	
	/**
	 * 
	 * method used for determining if checkout to the given country goes through the eShop flow. 
	 * @param country
	 * @param customerInfo
	 * @return
	 */
	public boolean isEshopFlowCheckout(String country, CustomerInfo customerInfo){
		
		// All three must hold: the feature switch is on, the country qualifies, and the customer
		// has not reached the maximum eShop retries.
		return switchDAO.isEnabled("eShopFlowEnable") &&
		     addressUtils.isEshopCountry(country) &&
		     !customerInfo.isMaxeShopRetries();
		
	}
	
	/**
	 * This check whether we need to treat this as eShop flow or not
	 * @param customerInfo
	 * @param shipToAddress
	 * @param sessionCountryCode
	 */
	public void checkForEshopFlow(CustomerInfo customerInfo,AddressBook shipToAddress, String sessionCountryCode){
		// A ship-to address wins over the session country; an address with an empty country leaves
		// the flag unchanged without trying the session code.
		if(shipToAddress != null){
			String country = shipToAddress.getCountry();
			if(country != null && !country.isEmpty()){
				customerInfo.setEshopFlow(isEshopFlowCheckout(country, customerInfo));
			}
		}else if(sessionCountryCode != null && !sessionCountryCode.isEmpty()){
			customerInfo.setEshopFlow(isEshopFlowCheckout(sessionCountryCode, customerInfo));
		}
	}
	/**
	 * THis method is responsible to determine whether current session need to convert currency or not
	 * @param customerInfo
	 * @param sessionCountryCode
	 * @param billingAddress
	 * @return
	 */
	public boolean checkForCurrencyConversion(CustomerInfo customerInfo,String sessionCountryCode, Customer billingAddress){
		// A currency the customer chose manually is never overridden. A billing address with an
		// empty country returns false without falling back to the session code.
		if(!customerInfo.isCurrChanged() && switchDAO.isEnabled("currencyConversion")){
			if(billingAddress != null){
				String country = billingAddress.getCountry();
				if(country != null && !country.isEmpty()){
					if(addressUtils.isEshopCountry(country)){
						setCurrencyInCustomerInfo(customerInfo, country);
						return true;
					}
				}
			}else if(sessionCountryCode != null && !sessionCountryCode.isEmpty()){
				if(addressUtils.isEshopCountry(sessionCountryCode)){
					setCurrencyInCustomerInfo(customerInfo, sessionCountryCode);
					return true;
				}
			}
		}
		return false;
	}
	public void eShopFlowBasedonShopBag(ShoppingBag bag,CustomerInfo customerInfo,AddressBook shipToAddress, String sessionCountryCode){
		// Only a non-empty bag of all EGC items forces the flag off; an empty bag goes through the
		// address check.
		if(shoppingBagManager.containsLineItems(bag) && shoppingBagManager.isShoppingBagAllEGC(bag)){
			customerInfo.setEshopFlow(false);
		}else{
			checkForEshopFlow(customerInfo,shipToAddress, sessionCountryCode);
		}
	}
	private void setCurrencyInCustomerInfo(CustomerInfo customerInfo, String country){
		// The session currency becomes the country's default currency code.
		currencyManager.setCurrencyInSession(customerInfo, countryStateDAO.getDefaultCurrencyCodeForCountry(country));
	}
	
	public Character getShipcode(Character eShopCntryShipCode) {
		// Codes with no entry in the switch map are returned unchanged.
		Map<Character, Character> shipcodeMap = (HashMap<Character, Character>) switchDAO.getSwitchValue("shipCodeMap");
		Character mappedShipCode = shipcodeMap.get(eShopCntryShipCode);
		return (mappedShipCode != null ? mappedShipCode : eShopCntryShipCode);
	}

}
