/*
 * Spring service supplying country, state, province, military, language and currency lists and
 * messages from one static InternationalAPI. Most methods pass straight through. getCountryList
 * filters out the default country entry that getFullCountryList keeps, and
 * getDefaultCurrencyCodeForCountry falls back to USD.
 */
package com.dalderix.vsd.dao;

import com.lb.cache.cms.InternationalAPI;
import com.lb.data.cms.Country;
import com.lb.data.cms.KeyValue;
import com.lb.data.cms.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.stereotype.Service;

@Service
public class CountryStateDAO {

	/**
	 * Static and created at class load, so every instance of the bean shares it.
	 */
	private static InternationalAPI internationalAPI = new InternationalAPI();

	public List<KeyValue> getCountryList() {
		List<KeyValue> countries = internationalAPI.getCountryList();
		return removeDEFAULTCountryFromList(countries);	
	}

	/*
	 * Returns a copy of the list without the "DEF" / "Default Country" entry.
	 */
	public List<KeyValue> removeDEFAULTCountryFromList(List<KeyValue> countries) {
		// Matching uses KeyValue.equals against this probe, so an entry is dropped only when
		// equals reports it equal to this pair.
		KeyValue defCntry = new KeyValue("DEF", "Default Country");
		List<KeyValue> retVal = new ArrayList<KeyValue>();
		
		// Every matching entry is dropped, not just the first, and the input list is left
		// unchanged; a null list throws NullPointerException.
		for(KeyValue kv : countries) {
			if(!kv.equals(defCntry))
				retVal.add(kv);
		}
		
		return retVal;		
	}

	public List<KeyValue> getUsStateList() {
		return internationalAPI.getUsStateList();
	}

	public List<KeyValue> getUsTerritoryList() {
		return internationalAPI.getUsTerritoryList();
	}

	public List<KeyValue> getCaProvinceList() {
		return internationalAPI.getCaProvinceList();
	}

	public List<KeyValue> getMilitaryStateList() {
		return internationalAPI.getMilitaryStateList();
	}

	public List<KeyValue> getMilitaryCityList() {
		return internationalAPI.getMilitaryCityList();
	}
	
	/**
	 * Despite its name, this calls the client's getCountryList overload that takes keys, returning
	 * a map from string to KeyValue lists.
	 */
	public Map<String, List<KeyValue>> getKeyValueList(Set<String> keys){
		return internationalAPI.getCountryList(keys);
	}
	
	public List<KeyValue> getEshopCountryList() {
		return internationalAPI.getEshopCountryList();
	}
	
	public List<String> getGFOCCountryList() {
		return internationalAPI.getGFOCCountryList();
	}

	public List<String> getBackOrderContryList() {
		return internationalAPI.getBackOrderContryList();
	}	

	/**
	 * Returns the client's boxed Boolean with no default applied, unlike the currency lookup
	 * below.
	 */
	public Boolean isBackOrderCountry(String countryCode) {
		return internationalAPI.isBackOrderCountry(countryCode);
	}	
	
	public List<KeyValue> getCookieNoticeCountryList() {
		return internationalAPI.getCookieNoticeCountryList();
	}

    public List<String> getOptOutCountryList() {
    	return internationalAPI.getOptOutCountryList();
    }

    public List<String> getEmailOptInCountryList() {
    	return internationalAPI.getEmailOptInCountryList();
    }

    public List<String> getCatalogOptInCountryList() {
    	return internationalAPI.getCatalogOptInCountryList();
    }
    
    public String getCountryName(String countryCodeIntl){
    	return internationalAPI.getCountryName(countryCodeIntl);
    }

	/**
	 * Returns the unfiltered client list, including the DEF entry if the client supplies one.
	 */
	public List<KeyValue> getFullCountryList() {
		return internationalAPI.getCountryList();
	}

	public Map<String, Message> getAllShipCountryMessages() {
		return internationalAPI.getAllShipCountryMessages();
	}

	public List<KeyValue> getCurrencyCodeList() {
		return internationalAPI.getCurrencyCodeList();
	}
	
	/**
	 * Maps to the client's getLanguages, and the next method to getLanguageMessages; both client
	 * names differ from these.
	 */
	public List<KeyValue> getLanguageList() {
	    return internationalAPI.getLanguages();
	}
	
	public Map<String,Message> getAllLanguageMessages() {
	    return internationalAPI.getLanguageMessages();
	}

	public Map<String, Message> getAllCurrencyMessages() {
		return internationalAPI.getAllCurrencyMessages();
	}

	public void publishInternational() {
		internationalAPI.publishInternational();
	}

	/**
	 * A null from the client becomes "USD", so this never returns null; an empty string is
	 * returned as is.
	 */
	public String getDefaultCurrencyCodeForCountry(String country) {
	    String currency = internationalAPI.getDefaultCurrencyForCountry(country);
	    return currency != null ? currency : "USD";
	}

	public List<Country> getCountryCurrencyList() {
		return internationalAPI.getCountryCurrencyList();
	}
   
	public Country getCountryCurrency(String countryCode) {
		return internationalAPI.getCountryCurrency(countryCode);
	}
	
	public boolean isRestrictedCurrency(String currencyCode) {
		return internationalAPI.isRestrictedCurrency(currencyCode);
	}
}
