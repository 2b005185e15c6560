/*
 * Tests the eShop manager: how a billing or session country sets the session currency, when the
 * eShop flow is turned on or off by ship-to country and bag contents, and how ship codes are
 * mapped through the shipCodeMap switch. Country and currency lists are seeded as JSON per test.
 * The switch map is emptied after each test.
 */
package com.dalderix.vsd.managers;

import static com.dalderix.vsd.managers.OrderTotalManagerTest.bean;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.dao.SwitchDAO;
import com.lb.data.customer.AddressBook;
import com.lb.data.customer.Customer;
import com.lb.data.sessionData.CustomerInfo;
import com.lb.data.shopping.ShoppingBag;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class EshopManagerTest extends ContextTestBase {

	@Autowired
	private EshopManager eshopManager;
	@Autowired
	private SwitchDAO switchDAO;

	@After
	public void switchesBack() {
		switchDAO.setSwitchValue("shipCodeMap", Collections.emptyMap());
	}

	@Test
	public void billingCountrySetsTheSessionCurrencyOnce() throws Exception {
		// CA is an eShop country with currency description text, a Country row naming CAD as its
		// default, and a rate of 1.25.
		data("keyValueLists.json", "{'eshopCountryList':[{'key':'CA','value':'Canada'}],'currencyCodeList':[{'key':'CAD','value':'Canadian Dollar (CAD)'}]}");
		data("Country.json", "[{'key':'CA','defaultCurrency':'CAD'}]");
		data("CurrencyConversion.json", "[{'key':'CAD','conversionRate':1.25,'symbol':'CAD'}]");
		CustomerInfo ci = new CustomerInfo();
		// The first call switches the session to CAD, stores the description, sets the changed
		// flag and returns true.
		assertTrue(eshopManager.checkForCurrencyConversion(ci, null, bean(Customer.class, "{'country':'CA'}")));
		assertEquals("CAD", ci.getCurrencySelctd());
		assertEquals("Canadian Dollar (CAD)", ci.getCurrencyDesc());
		assertTrue(ci.isCurrChanged());
		// A second call with the session already in CAD returns false.
		assertFalse(eshopManager.checkForCurrencyConversion(ci, null, bean(Customer.class, "{'country':'CA'}")));
		// US is not in the eShop list, so there is no change.
		assertFalse(eshopManager.checkForCurrencyConversion(new CustomerInfo(), null, bean(Customer.class, "{'country':'US'}")));
		CustomerInfo bySession = new CustomerInfo();
		// A session country of "CA" alone, with no customer, is enough to switch to CAD.
		assertTrue(eshopManager.checkForCurrencyConversion(bySession, "CA", null));
		assertEquals("CAD", bySession.getCurrencySelctd());
	}

	@Test
	public void eShopFlowFollowsTheShipToCountryUnlessRetriesRanOutOrTheBagIsAllEGiftCards() throws Exception {
		data("keyValueLists.json", "{'eshopCountryList':[{'key':'GB','value':'United Kingdom'}]}");
		AddressBook gb = bean(AddressBook.class, "{'country':'GB'}");
		CustomerInfo ci = new CustomerInfo();
		// The ship-to country decides the flow: GB turns it on despite the "US" argument, and US
		// turns it off despite "GB".
		eshopManager.checkForEshopFlow(ci, gb, "US");
		assertTrue(ci.isEshopFlow());
		eshopManager.checkForEshopFlow(ci, bean(AddressBook.class, "{'country':'US'}"), "GB");
		assertFalse(ci.isEshopFlow());
		// With no address, the country argument "GB" decides and turns the flow on.
		eshopManager.checkForEshopFlow(ci, null, "GB");
		assertTrue(ci.isEshopFlow());
		// A bag holding only item 3000 turns the flow off even with a GB address.
		eshopManager.eShopFlowBasedonShopBag(bean(ShoppingBag.class, "{'lineItems':[{'itmNbr':'3000','shpdQty':1}]}"), ci, gb, null);
		assertFalse(ci.isEshopFlow());
		ci.setEshopFlow(true);
		// Once the retry limit is flagged, the flow goes off even for an ordinary item such as
		// 1000.
		ci.setMaxeShopRetries(true);
		eshopManager.eShopFlowBasedonShopBag(bean(ShoppingBag.class, "{'lineItems':[{'itmNbr':'1000','shpdQty':1}]}"), ci, gb, null);
		assertFalse(ci.isEshopFlow());
	}

	@Test
	public void eShopShipCodesAreMapped() {
		// S maps to '1'; E, which has no entry in the map, comes back unchanged.
		switchDAO.setSwitchValue("shipCodeMap", Collections.singletonMap('S', '1'));
		assertEquals(Character.valueOf('1'), eshopManager.getShipcode('S'));
		assertEquals(Character.valueOf('E'), eshopManager.getShipcode('E'));
	}
}
