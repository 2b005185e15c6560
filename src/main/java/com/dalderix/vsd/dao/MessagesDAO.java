/*
 * Builds lists of MessagesByCode for one of three choices by pairing a reference list from
 * CountryStateDAO with a map of messages keyed by the same codes. The country shipping and
 * currency choices return null when the message map is null or empty, and they skip entries that
 * have no message. The language choice returns a list whenever it completes, maps language names
 * to codes through getLanguageCode, and adds placeholder entries when the map is null or empty.
 * Any other choice returns null.
 */
package com.dalderix.vsd.dao;

import com.lb.data.cms.Country;
import com.lb.data.cms.KeyValue;
import com.lb.data.cms.Message;
import com.dalderix.vsd.vo.MessagesByCode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Prototype scope gives each injection point its own instance.
 */
@Service
@Scope(value = "prototype")
public class MessagesDAO {

	public final Logger logger = Logger.getLogger(getClass());
	
	private static final String GERMAN = "German";
	private static final String GERMAN_CODE = "de";
	
	private static final String SPANISH = "Spanish";
	private static final String SPANISH_CODE = "es";

	private static final String FRENCH_CANADIAN = "French Canadian";
	private static final String FRENCH_CANADIAN_CODE = "fr-ca";

	private static final String FRENCH = "French";
	private static final String FRENCH_CODE = "fr";
	
	private static final String ENGLISH_CODE = "en-us";
	@Autowired private CountryStateDAO countryStateDAO;
	
	/**
	 * listChoice must be non-null, since equals is called on it directly.
	 */
	public List<MessagesByCode> getMessages(String listChoice) {
		List<MessagesByCode> messagesByCodeList = null;
		if (listChoice.equals("gfocShippingMsg")) {
			List<Country> countryList = countryStateDAO.getCountryCurrencyList();
			Map<String, Message> messageMap = countryStateDAO.getAllShipCountryMessages();
			if (messageMap != null && !messageMap.isEmpty()) {
				messagesByCodeList = new ArrayList<MessagesByCode>();
				for (Country country : countryList) {
					// Each message is found by the country's key; the country's display value,
					// default currency and both flags come from the Country record itself.
					Message message = messageMap.get(country.getKey());
					if (message != null)
						messagesByCodeList.add(new MessagesByCode(
								message.getShortCode(), message.getIdNumber(),
								message.getTitle(), message.getText(),
								message.getType(), country.getValue(),
								country.getDefaultCurrency(),
								country.isRestrictCurrency(),
								country.isSuppressDutiesText()));
				}
			}
		} else if (listChoice.equals("gfocCurrencyMsg")) {
			List<KeyValue> currencyList = countryStateDAO.getCurrencyCodeList();
			Map<String, Message> messageMap = countryStateDAO.getAllCurrencyMessages();
			if (messageMap != null && !messageMap.isEmpty()) {
				messagesByCodeList = new ArrayList<MessagesByCode>();
				for (KeyValue keyAndValue : currencyList) {
					// The currency restriction flag is asked of CountryStateDAO per message short
					// code, not taken from the currency list.
					Message message = messageMap.get(keyAndValue.getKey());
					if (message != null)
						messagesByCodeList
								.add(new MessagesByCode(message
										.getShortCode(), message
										.getIdNumber(), message.getTitle(),
										message.getText(), message.getType(),
										keyAndValue.getValue(), countryStateDAO
												.isRestrictedCurrency(message
														.getShortCode())));
				}
			}
		}else if (listChoice.equals("languageMsg")) {
			List<KeyValue> languageListList = countryStateDAO.getLanguageList();
			Map<String, Message> messageMap = countryStateDAO.getAllLanguageMessages();
			messagesByCodeList = new ArrayList<MessagesByCode>();
			for (KeyValue keyAndValue : languageListList) {
				String language = keyAndValue.getValue();
				// Languages with a null display value get no entry at all.
				if(language != null) {
					if(messageMap != null && !messageMap.isEmpty()){
						Message message = messageMap.get(keyAndValue.getKey());
						if (message != null)
							messagesByCodeList.add(new MessagesByCode(getLanguageCode(language), message.getIdNumber(), message.getTitle(), message.getText(), 
									message.getType(), keyAndValue.getValue()));
						// With a non-empty map, a language without a message is dropped. A
						// placeholder is added only when the whole map is null or empty.
						continue;
					}
					// The placeholder carries the language code and name with id 0 and a null
					// title, text and type.
					messagesByCodeList.add(new MessagesByCode(getLanguageCode(language), 0L, null, null, 
							null, keyAndValue.getValue()));
				}
			}
		} 
 
		return messagesByCodeList;
	}

	/**
	 * Matching ignores case and each name must match exactly, so "french canadian" gives "fr-ca"
	 * and "French" gives "fr". Any other name, such as "Italian", falls through to "en-us".
	 */
	private String getLanguageCode(String language) {
		String languageCode;
		if(language.equalsIgnoreCase(GERMAN))
			languageCode = GERMAN_CODE;
		else if(language.equalsIgnoreCase(SPANISH))
			languageCode = SPANISH_CODE;
		else if(language.equalsIgnoreCase(FRENCH))
			languageCode = FRENCH_CODE;
		else if(language.equalsIgnoreCase(FRENCH_CANADIAN))
			languageCode = FRENCH_CANADIAN_CODE;
		else
			languageCode = ENGLISH_CODE;
		
		return languageCode;
	}
	 
}
