/*
 * Checks CountryStateDAO reading countries from keyValueLists.json and default currencies from
 * Country.json.
 */
package com.dalderix.vsd.dao;

import static org.junit.Assert.assertEquals;

import com.dalderix.vsd.ContextTestBase;
import com.lb.data.cms.KeyValue;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class CountryStateDAOTest extends ContextTestBase {

	@Autowired
	private CountryStateDAO countryStateDAO;

	@Test
	public void countryListDropsOnlyTheDefaultEntryAndKeepsOrderAndDuplicates() throws Exception {
		data("keyValueLists.json", "{'country': [{'key':'US','value':'United States'},{'key':'DEF','value':'Default Country'},"
				+ "{'key':'DEF','value':'Other'},{'key':'CA','value':'Canada'},{'key':'US','value':'United States'}]}");

		// Only the entry with key DEF and value "Default Country" is dropped. DEF with another
		// value and the repeated US stay, in their original order.
		assertEquals(Arrays.asList(new KeyValue("US", "United States"), new KeyValue("DEF", "Other"),
				new KeyValue("CA", "Canada"), new KeyValue("US", "United States")), countryStateDAO.getCountryList());
		// The full list keeps all five entries, including the default one.
		assertEquals(5, countryStateDAO.getFullCountryList().size());
	}

	@Test
	public void defaultCurrencyFallsBackToUsd() throws Exception {
		data("Country.json", "[{'key':'CA','defaultCurrency':'CAD'},{'key':'MX'}]");

		// Both a country without defaultCurrency (MX) and a country missing from the file (FR) get
		// USD.
		assertEquals("CAD", countryStateDAO.getDefaultCurrencyCodeForCountry("CA"));
		assertEquals("USD", countryStateDAO.getDefaultCurrencyCodeForCountry("MX"));
		assertEquals("USD", countryStateDAO.getDefaultCurrencyCodeForCountry("FR"));
	}
}
