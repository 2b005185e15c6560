/*
 * Checks the express-checkout and billing update clients by reading back what VPWB010CStandIn and
 * the shared OrderBook hold afterwards. CustomerManager builds one ExpressCheckoutInfo, which is
 * both sent by ExpressCheckoutClient and copied onto a Customer. A rejected card must leave the
 * stored preference as it was.
 */
package com.dalderix.vsd.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.account.bean.ExpressCheckoutInfo;
import com.dalderix.vsd.account.exceptions.AccountException;
import com.dalderix.vsd.account.service.ws.clients.ExpressCheckoutClient;
import com.dalderix.vsd.account.service.ws.clients.UpdateBillingClient;
import com.dalderix.vsd.managers.CustomerManager;
import com.lb.data.customer.Customer;

import mainframe.OrderBook;
import mainframe.VPWB010CStandIn;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class CustomerUpdateTest extends ContextTestBase {

	@Autowired
	private CustomerManager customerManager;

	@Autowired
	private ExpressCheckoutClient expressCheckoutClient;

	@Autowired
	private UpdateBillingClient updateBillingClient;

	@Autowired
	private VPWB010CStandIn expressCheckoutProgram;

	@Test
	public void expressCheckoutSendsTheCardAndKeepsItsLastFourOnTheCustomer() {
		// The expiry month "12" and year "2030" are joined as "122030". For the "U" code passed
		// here the test expects card type "D" to be sent.
		ExpressCheckoutInfo info = customerManager.getExpressCheckoutPreferences("T7EXPRESS", "2", "U", "4111111111111111", "12", "2030");
		assertTrue(expressCheckoutClient.updateCreditCardInformation(info));
		VPWB010CStandIn.Preference sent = expressCheckoutProgram.getPreference("T7EXPRESS");
		assertEquals("D", sent.ccType);
		assertEquals("122030", sent.expDte);
		assertEquals("4111111111111111", sent.ccNbr);

		// Only the last four digits of the card, 1111, are kept on the Customer, together with the
		// expiry and the ship method "2".
		Customer customer = customerManager.updateCustomerWithExpressCheckoutPrefs(new Customer(), info);
		assertEquals("1111", customer.getCcNbrLastFour());
		assertEquals("122030", customer.getCcExpiration());
		assertEquals("2", customer.getSelectedShipMethod());

		// With code "Z" and the three-digit number "411", the info gets expiration "000000"
		// instead of "122030".
		ExpressCheckoutInfo noCard = customerManager.getExpressCheckoutPreferences("T7EXPRESS", "2", "Z", "411", "12", "2030");
		assertEquals("000000", noCard.getCcExpiration());
		// The rejected update must throw AccountException. Its message names responseCode '40' but
		// must not contain the card number.
		try {
			expressCheckoutClient.updateCreditCardInformation(noCard);
			fail();
		} catch (AccountException e) {
			assertTrue(e.getMessage().contains("responseCode '40'"));
			assertFalse(e.getMessage().contains("411"));
		}
		// The stored preference still holds the first card, so the failed call did not overwrite
		// it.
		assertEquals("4111111111111111", expressCheckoutProgram.getPreference("T7EXPRESS").ccNbr);
	}

	/**
	 * Builds the billing customer with an empty home phone and a dotted business phone, so the
	 * phone handling shows in what is stored.
	 */
	private static Customer customer(String street1, String city) {
		Customer c = new Customer();
		c.setCustomerId("T7BILL");
		c.setEmailAddr("t7.bill@example.com");
		c.setFirstName("Ann");
		c.setLastName("Lee");
		c.setStreetAddr1(street1);
		c.setCity(city);
		c.setState("OH");
		c.setPostalCode("43215");
		c.setCountry("US");
		c.setHomePhone("");
		c.setBusinessPhone("614.555.1234");
		return c;
	}

	@Test
	public void billingUpdateSendsThePoBoxAndTheBusinessPhoneForBothPhones() {
		Customer now = customer("1 Main", "Columbus");
		now.setPobox("12");
		// The first argument is the prior customer and the second the new one, and "0" is the
		// expected result on success. The PO box "12" is stored as "PO BOX 12" in addr2.
		assertEquals("0", updateBillingClient.updateBillingInformation(customer("1 Main St", "Columbus"), now));
		OrderBook.Customer kept = OrderBook.shared().findCustomers("t7.bill@example.com", null, null, null).get(0);
		assertEquals("PO BOX 12", kept.addr2);
		// The business phone loses its dots, 614.555.1234 becoming 6145551234. With the home phone
		// empty, that number is stored as both the day and the evening phone.
		assertEquals("6145551234", kept.dayPhone);
		assertEquals("6145551234", kept.evePhone);

		// With a null city in the new customer, the call returns "40" instead of "0".
		assertEquals("40", updateBillingClient.updateBillingInformation(now, customer("2 Main", null)));
	}
}
