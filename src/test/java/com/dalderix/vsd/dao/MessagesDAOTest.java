/*
 * Checks MessagesDAO.getMessages, which joins message files to the country, currency and language
 * lists in Country.json and keyValueLists.json. Each MessagesByCode is built from a code, an id
 * number, a title, a text, a type and a display name. The order of each list, and which entries
 * are dropped, come from the files it joins.
 */
package com.dalderix.vsd.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.vo.MessagesByCode;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class MessagesDAOTest extends ContextTestBase {

	@Autowired
	private MessagesDAO messagesDAO;

	@Test
	public void listsJoinCodesToMessagesAndMapLanguageNames() throws Exception {
		// With no data loaded, both a known list name and an unknown one give null.
		assertNull(messagesDAO.getMessages("gfocShippingMsg"));
		assertNull(messagesDAO.getMessages("other"));

		data("Country.json", "[{'key':'CA','value':'Canada','defaultCurrency':'CAD','restrictCurrency':true},"
				+ "{'key':'FR','value':'France','defaultCurrency':'EUR'},"
				+ "{'key':'US','value':'United States','defaultCurrency':'USD','suppressDutiesText':true}]");
		data("shipCountryMessages.json", "{'US':{'shortCode':'US','idNumber':1,'text':'us'},'CA':{'shortCode':'CA','idNumber':2,'text':'ca'}}");
		data("currencyMessages.json", "{'CAD':{'shortCode':'CAD','idNumber':3},'USD':{'shortCode':'USD','idNumber':4}}");
		data("keyValueLists.json", "{'currencyCodeList':[{'key':'USD','value':'Dollar'},{'key':'EUR','value':'Euro'},"
				+ "{'key':'CAD','value':'Loonie'}],'languages':[{'key':'en','value':'English'},{'key':'fr','value':'FRENCH'},"
				+ "{'key':'de','value':'German'},{'key':'fc','value':'french canadian'},{'key':'es','value':'Spanish'},{'key':'x'}]}");

		// The shipping list follows Country.json order, so CA comes before US. FR has no message
		// and is dropped. The display name comes from Country.json, which also supplies the
		// currency and the two flags.
		List<MessagesByCode> ship = messagesDAO.getMessages("gfocShippingMsg");
		assertEquals(Arrays.asList(new MessagesByCode("CA", 2, null, "ca", null, "Canada"),
				new MessagesByCode("US", 1, null, "us", null, "United States")), ship);
		assertEquals("CAD", ship.get(0).getDefaultCurrency());
		assertTrue(ship.get(0).isRestrictCurrency() && !ship.get(0).isSuppressDutiesText());
		assertTrue(!ship.get(1).isRestrictCurrency() && ship.get(1).isSuppressDutiesText());

		List<MessagesByCode> currency = messagesDAO.getMessages("gfocCurrencyMsg");
		// The currency list follows currencyCodeList order, and EUR is dropped for lacking a
		// message. CAD, the default currency of the restricted CA entry, comes back restricted.
		assertEquals(Arrays.asList(new MessagesByCode("USD", 4, null, null, null, "Dollar"),
				new MessagesByCode("CAD", 3, null, null, null, "Loonie")), currency);
		assertFalse(currency.get(0).isRestrictCurrency());
		assertTrue(currency.get(1).isRestrictCurrency());

		// With no language messages, every listed language still appears with id 0 and null title,
		// text and type. en and fc become en-us and fr-ca, and the entry x, which has no value, is
		// dropped.
		assertEquals(Arrays.asList(new MessagesByCode("en-us", 0, null, null, null, "English"),
				new MessagesByCode("fr", 0, null, null, null, "FRENCH"), new MessagesByCode("de", 0, null, null, null, "German"),
				new MessagesByCode("fr-ca", 0, null, null, null, "french canadian"),
				new MessagesByCode("es", 0, null, null, null, "Spanish")), messagesDAO.getMessages("languageMsg"));

		// Once languageMessages.json exists, only languages with a message are listed. The code
		// comes from the list key "de", not from the message's shortCode "x".
		data("languageMessages.json", "{'de':{'shortCode':'x','idNumber':5,'title':'t','text':'d','type':'L'}}");
		assertEquals(Arrays.asList(new MessagesByCode("de", 5, "t", "d", "L", "German")), messagesDAO.getMessages("languageMsg"));
	}
}
