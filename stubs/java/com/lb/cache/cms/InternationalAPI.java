// Stand-in for the shop's data-cache API (outside code): country, state, currency and language lists and messages over the shared CacheStore.
package com.lb.cache.cms;

import com.lb.cache.CacheStore;
import com.lb.data.cms.Country;
import com.lb.data.cms.KeyValue;
import com.lb.data.cms.Message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Key/value lists are held under "keyValueLists" by list name: "country", "us-states",
 * "us-territory", "ca-province", "mil-states", "mil-city" (the names getCountryList(Set) is asked
 * for), "eshopCountryList", "cookieNoticeCountryList", "currencyCodeList" and "languages". Country-code lists are held under
 * "gfocCountryList", "backOrderCountryList", "optOutCountryList", "emailOptInCountryList" and
 * "catalogOptInCountryList"; messages by code under "shipCountryMessages", "currencyMessages" and
 * "languageMessages". Countries with their currency are Country beans keyed by key (the country code).
 */
public class InternationalAPI {

	static final String KEY_VALUE_LISTS = "keyValueLists";
	static final String COUNTRY = "country";
	static final String US_STATES = "us-states";
	static final String US_TERRITORY = "us-territory";
	static final String CA_PROVINCE = "ca-province";
	static final String MIL_STATES = "mil-states";
	static final String MIL_CITY = "mil-city";
	static final String ESHOP_COUNTRIES = "eshopCountryList";
	static final String COOKIE_NOTICE_COUNTRIES = "cookieNoticeCountryList";
	static final String CURRENCY_CODES = "currencyCodeList";
	static final String LANGUAGES = "languages";
	static final String GFOC_COUNTRIES = "gfocCountryList";
	static final String BACK_ORDER_COUNTRIES = "backOrderCountryList";
	static final String OPT_OUT_COUNTRIES = "optOutCountryList";
	static final String EMAIL_OPT_IN_COUNTRIES = "emailOptInCountryList";
	static final String CATALOG_OPT_IN_COUNTRIES = "catalogOptInCountryList";
	static final String SHIP_COUNTRY_MESSAGES = "shipCountryMessages";
	static final String CURRENCY_MESSAGES = "currencyMessages";
	static final String LANGUAGE_MESSAGES = "languageMessages";

	public InternationalAPI() {
	}

	// ---- key/value lists

	public List<KeyValue> getCountryList() {
		return keyValues(COUNTRY);
	}

	/** Each named list that is held (an empty list for a name with none). */
	public Map<String, List<KeyValue>> getCountryList(Set<String> listNames) {
		Map<String, List<KeyValue>> retVal = new LinkedHashMap<String, List<KeyValue>>();
		if (listNames != null)
			for (String name : listNames)
				retVal.put(name, keyValues(name));
		return retVal;
	}

	public List<KeyValue> getUsStateList() {
		return keyValues(US_STATES);
	}

	public List<KeyValue> getUsTerritoryList() {
		return keyValues(US_TERRITORY);
	}

	public List<KeyValue> getCaProvinceList() {
		return keyValues(CA_PROVINCE);
	}

	public List<KeyValue> getMilitaryStateList() {
		return keyValues(MIL_STATES);
	}

	public List<KeyValue> getMilitaryCityList() {
		return keyValues(MIL_CITY);
	}

	public List<KeyValue> getEshopCountryList() {
		return keyValues(ESHOP_COUNTRIES);
	}

	public List<KeyValue> getCookieNoticeCountryList() {
		return keyValues(COOKIE_NOTICE_COUNTRIES);
	}

	public List<KeyValue> getCurrencyCodeList() {
		return keyValues(CURRENCY_CODES);
	}

	public List<KeyValue> getLanguages() {
		return keyValues(LANGUAGES);
	}

	/** The name of the country code in the country list. */
	public String getCountryName(String countryCode) {
		for (KeyValue kv : getCountryList())
			if (CacheStore.same(kv.getKey(), countryCode))
				return kv.getValue();
		return null;
	}

	// ---- country-code lists

	public List<String> getGFOCCountryList() {
		return codes(GFOC_COUNTRIES);
	}

	public List<String> getBackOrderContryList() {
		return codes(BACK_ORDER_COUNTRIES);
	}

	public Boolean isBackOrderCountry(String countryCode) {
		for (String code : codes(BACK_ORDER_COUNTRIES))
			if (CacheStore.same(code, countryCode))
				return true;
		return false;
	}

	public List<String> getOptOutCountryList() {
		return codes(OPT_OUT_COUNTRIES);
	}

	public List<String> getEmailOptInCountryList() {
		return codes(EMAIL_OPT_IN_COUNTRIES);
	}

	public List<String> getCatalogOptInCountryList() {
		return codes(CATALOG_OPT_IN_COUNTRIES);
	}

	// ---- messages

	public Map<String, Message> getAllShipCountryMessages() {
		return messages(SHIP_COUNTRY_MESSAGES);
	}

	public Map<String, Message> getAllCurrencyMessages() {
		return messages(CURRENCY_MESSAGES);
	}

	public Map<String, Message> getLanguageMessages() {
		return messages(LANGUAGE_MESSAGES);
	}

	// ---- countries and currencies

	public List<Country> getCountryCurrencyList() {
		return new ArrayList<Country>(CacheStore.list(Country.class));
	}

	public Country getCountryCurrency(String countryCode) {
		return CacheStore.first(Country.class, "key", countryCode);
	}

	public String getDefaultCurrencyForCountry(String countryCode) {
		Country country = getCountryCurrency(countryCode);
		return country != null ? country.getDefaultCurrency() : null;
	}

	/** True when a country whose default currency is the code marks it restricted. */
	public boolean isRestrictedCurrency(String currencyCode) {
		for (Country country : CacheStore.where(Country.class, "defaultCurrency", currencyCode))
			if (country.isRestrictCurrency())
				return true;
		return false;
	}

	public void publishInternational() {
		CacheStore.reload(Country.class, KEY_VALUE_LISTS, GFOC_COUNTRIES,
				BACK_ORDER_COUNTRIES, OPT_OUT_COUNTRIES, EMAIL_OPT_IN_COUNTRIES, CATALOG_OPT_IN_COUNTRIES,
				SHIP_COUNTRY_MESSAGES, CURRENCY_MESSAGES, LANGUAGE_MESSAGES);
	}

	/** A copy of the list of that name (an empty one is held for a name that has none). */
	private static List<KeyValue> keyValues(String name) {
		Map<String, List<KeyValue>> lists = CacheStore.map(KEY_VALUE_LISTS, String.class, CacheStore.listOf(KeyValue.class));
		synchronized (lists) {
			List<KeyValue> list = lists.get(name);
			if (list == null)
				lists.put(name, list = new ArrayList<KeyValue>());
			return list;
		}
	}

	private static List<String> codes(String name) {
		return CacheStore.namedList(name, String.class);
	}

	private static Map<String, Message> messages(String name) {
		return new LinkedHashMap<String, Message>(CacheStore.map(name, String.class, Message.class));
	}
}
