package com.dalderix.vsd.service.utils;

import com.lb.data.cms.Country;
import com.lb.data.cms.KeyValue;
import com.lb.data.customer.Address;
import com.lb.data.customer.AddressBook;
import com.dalderix.vsd.dao.CountryStateDAO;
import com.dalderix.vsd.exception.VSDException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * This is a utility Address class to hold all the Address related utilities
 *
 */
@Service
public class AddressUtils {

	@Autowired
	private CountryStateDAO countryStateDAO;

	/**
	 * @param state
	 * @return true if the state is one of the Military states AA, AE, AP
	 */
	public boolean isMilState(String state) {
		// Case-insensitive. Null gives false.
		if (null != state && (state.equalsIgnoreCase("AA") || state.equalsIgnoreCase("AE") || state.equalsIgnoreCase("AP")))
			return true;
		else
			return false;
	}

	/**
	 * @param Address
	 * @return if Address contains States UT and Alaska and Hawaii then return true else false;
	 */
	public Boolean isUT(AddressBook address) {
		// True for a US address whose state is in the territory list, or is AK or HI. The country
		// is compared to "US" case-sensitively and must not be null.
		String stateCode = getStateCode(address);
		return (null != address && address.getCountry().equals("US")
				&& (isListContainUT(stateCode) || stateCode.equalsIgnoreCase("AK") || stateCode.equalsIgnoreCase("HI")) ? true
						: false);
	}

	/**
	 * @param state code
	 * @return this method is used to return is state is present in
	 * UT list
	 */
	public boolean isListContainUT(String stateCode){
		// Case-insensitive match against the keys of the territory list. stateCode must not be
		// null.
		boolean isinUTList=false;
		List<KeyValue> usTerritory = countryStateDAO.getUsTerritoryList();
		for (KeyValue keyVal : usTerritory) {
			if (stateCode.equalsIgnoreCase(keyVal.getKey())) {
				isinUTList=true;
				break;
			}
		}
		return isinUTList;
	}


	/**
	 * @param shippingAddress
	 * @return true if address country is US or CA
	 */
	public boolean isUSorCA(AddressBook shippingAddress) {
		return (shippingAddress != null && isUSorCA((shippingAddress.getCountry())));
	}

	/**
	 * @param countryCode
	 * @return true if country code is US or CA
	 */
	public boolean isUSorCA(String countryCode) {
		return (countryCode != null && (countryCode.equalsIgnoreCase("CA") || countryCode.equalsIgnoreCase("US")));
	}

    /**
     * Checks if a country code is canada
     *
     * @param countryCode
     * @return true if Canada
     */
    public boolean isCA(String countryCode) {
		// countryCode must not be null here, unlike isUSorCA.
		return countryCode.equalsIgnoreCase("CA");
    }

	/**
	 * @param shippingAddress
	 * @return true if address has a non-blank PO box
	 */
	public boolean isPOBox(Address shippingAddress) {
		// A PO box that is only whitespace counts as absent.
		return (shippingAddress != null && shippingAddress.getPobox() != null && !shippingAddress
				.getPobox().trim().equals(""));
	}

	/**
	 * @param shippingAddress
	 * @return true if address is in US and has a non-blank PO box
	 */
	public boolean isUSPoBox(Address shippingAddress) {
		// Country must not be null; it is compared case-insensitively.
		return (shippingAddress != null && shippingAddress.getCountry().equalsIgnoreCase("US")
				&& shippingAddress.getPobox() != null && !shippingAddress.getPobox().trim().equals(""));
	}

	/**
	 * @param shipAddress
	 * @return this method is used to return corresponding state code based on
	 * local State or Province
	 */
	public String getStateCode(Address shipAddress) {
		// US and CA addresses use the state field; every other country uses intlSt. Country must
		// not be null.
		if (null != shipAddress) {
			return (shipAddress.getCountry().equalsIgnoreCase("US") || shipAddress.getCountry()
					.equalsIgnoreCase("CA") ? shipAddress.getState() : shipAddress.getIntlSt());
		} else
			return null;
	}

	/**
	 * Method for getting international list.
	 * @throws VSDException
	 */
	public List<KeyValue> getCountries() throws VSDException {
		return countryStateDAO.getCountryList();
	}

	/**
	 * This method gets ISO2Code and Currency for Countries
	 *
	 * @return List<Country>
	 * @throws VSDException
	 */
	public List<Country> getCountryCurrencyList() throws VSDException {
		return countryStateDAO.getCountryCurrencyList();
	}

	/**
	 * @param Address
	 * @return if Address contains States UT and Alaska and Hawaii then return true else false;
	 */

	public Boolean isUT(Address address) {
		// Same rules as the AddressBook overload.
		String stateCode = getStateCode(address);
		return (null != address && address.getCountry().equals("US")
				&& (isListContainUT(stateCode) || stateCode.equalsIgnoreCase("AK") || stateCode.equalsIgnoreCase("HI")) ? true
						: false);
	}


	/**
	 * @param address
	 *
	 * 			When a PO box is set and street 1 is not blank then clean street 1;
	 * 			otherwise a "PO BOX " street 1 is moved into the PO box field
	 */
	public void handlePOBox(Address address) {
		// When a PO box is set, street 1 is cleared and the PO box kept. Otherwise, a street 1
		// containing "PO BOX " in any case is moved into the PO box, upper-cased and with the
		// marker removed, so "po box 12" becomes "12".
		if (isPOBox(address) && StringUtils.isNotBlank(address.getStreetAddr1())) {
			address.setStreetAddr1("");
		}
		else if (StringUtils.isNotBlank(address.getStreetAddr1()) && StringUtils.containsIgnoreCase(address.getStreetAddr1(),"PO BOX ")){
			address.setPobox(address.getStreetAddr1().toUpperCase().replace("PO BOX ", "").trim());
			address.setStreetAddr1("");
		}
	}

	/**
	 * Method for getting canadian province list
	 *
	 * @return
	 * @throws VSDException
	 */
	public List<KeyValue> getCAProvinces() throws VSDException {
		return countryStateDAO.getCaProvinceList();
	}



	/**
	 * "on" and "yes" in any case give "Y", and null gives "N". Any other value gives its first
	 * character upper-cased, so "no" gives "N". An empty string throws
	 * StringIndexOutOfBoundsException.
	 */
	public String getOptCode(String value) {
		if (null != value && (value.equalsIgnoreCase("ON") || value.equalsIgnoreCase("YES"))) {
		 return "Y";
		}
		else if (null != value) {
			return value.substring(0, 1).toUpperCase();
		}
		else {
			return "N";
		}
	}


	/**
	 * Case-insensitive match against the keys of the country list.
	 */
	public boolean countryValidation(String country) {
		boolean isCountryValidInVSD = false;

		List<KeyValue> listCountries = AddressUtils.this.getCountries();
		for (KeyValue keyAndValue : listCountries) {
			if (keyAndValue.getKey().equalsIgnoreCase(country)) {
				isCountryValidInVSD = true;
				break;
			}
		}
		return isCountryValidInVSD;
	}


	/**
	 * @param state
	 * @param country
	 * For Canada, maps a province name to its upper-case province code
	 */
	public String setStateForCA(String state, String country) {
		// Only for Canada, matches the province name case-insensitively and returns its
		// upper-cased code. Any other country, or a name with no match, returns state unchanged.
		// country must not be null.
		if (isCA(country)) {
	          List<KeyValue> caStates = AddressUtils.this.getCAProvinces();
	          for (KeyValue keyAndValue : caStates) {
				if (keyAndValue.getValue().equalsIgnoreCase(state)) {
					state = keyAndValue.getKey().toUpperCase();
					break;
				}
			}
		}

		return state;
	}

	/** For US or CA addresses, keeps the last 10 digits of the home phone and
	 *  sets them as both home phone and business phone.
	 *
	 * @param address
	 *
	 */
	public void setPaypalAddressPhoneNo(Address address){
		String phoneNum = address.getHomePhone();
		// Keeps the last 10 characters, not digits, so "16145550123" becomes "6145550123". Shorter
		// numbers and non-US/CA addresses are left as they are.
		if(isUSorCA(address.getCountry()) && StringUtils.isNotEmpty(phoneNum) && phoneNum.length()>=10){
				phoneNum = phoneNum.substring(phoneNum.length() - 10, phoneNum.length());
				address.setBusinessPhone(phoneNum);
				address.setHomePhone(phoneNum);

		}
	}

	/**
	 * @param requiredCountryList
	 * @param country
	 *
	 * @return this method is used to check the given request country is present in app server country list or not
	 */
	public boolean isCntryInReqCntryList(List<KeyValue> requiredCountryList, String country){
		if(requiredCountryList!=null){
		for (KeyValue requiredCountry : requiredCountryList) {
			// Exact, case-sensitive key match. A null list gives false.
			if (requiredCountry.getKey().equals(country)) {
				return true;
			}
		}
		}
		return false;
	}

	/**
	 * @param country
	 *
	 * @return this method is used to check the given request country over Eshop or not
	 */
	public boolean isEshopCountry(String country) {
		List<KeyValue> partialShippingAddressCountryList = countryStateDAO.getEshopCountryList();
		return AddressUtils.this.isCntryInReqCntryList(partialShippingAddressCountryList, country);
	}

	/**
	 * To check if country is one of the GFOC countries
	 * 
	 * @param country
	 * @return
	 */
	public boolean isGFOCCountry(String country) {
		boolean isGFOCCountry = false;
		List<String> gfocCountryList = countryStateDAO.getGFOCCountryList();
		if (null != gfocCountryList) {
			// Case-sensitive. A null list gives false.
			isGFOCCountry = gfocCountryList.contains(country);
		}
		return isGFOCCountry;
	}

	/**
	 * 
	 * To get names of the GFOC countries
	 * 
	 * @return
	 */
	public List<String> getGFOCCountries() {

		List<String> gfocCountryList = countryStateDAO.getGFOCCountryList();
		List<KeyValue> allCountries = countryStateDAO.getCountryList();
		List<String> listOfGFOCCountries = new ArrayList<String>();
		// Results follow the GFOC list order. Codes with no entry in the country list are dropped.
		for (String item : gfocCountryList) {
			for (KeyValue requiredCountry : allCountries) {
				if (requiredCountry.getKey().equals(item)) {
					listOfGFOCCountries.add(requiredCountry.getValue());
					break;
				}
			}
		}
		return listOfGFOCCountries;
	}

	/**
	 * Method for getting Express Show Optout countries
	 * @throws VSDException
	 */
	public List<String> getExpressShowOptOutCountries() throws VSDException {
		return countryStateDAO.getOptOutCountryList();
	}

	/**
	 * Method for getting Express Email Optin countries
	 * @throws VSDException
	 */
	public List<String> getExpressEmailOptCountries() throws VSDException {
		return countryStateDAO.getEmailOptInCountryList();
	}

	/**
	 * Method for getting Express Catalog Optin countries
	 * @throws VSDException
	 */
	public List<String> getExpressCtlgOptCountries() throws VSDException {
		return countryStateDAO.getCatalogOptInCountryList();
	}

	/**
	 * Method for getting eshop country list
	 * @throws VSDException
	 */
	public List<KeyValue> getEshopCountries() throws VSDException {
		return countryStateDAO.getEshopCountryList();
	}
	
	/**
	 * Method for getting currency country list
	 * @throws VSDException
	 */
	public List<KeyValue> getCurrnecyCountries() throws VSDException {
		return countryStateDAO.getCurrencyCodeList();
	}
}
