/*
 * Checks how customer contact data leaves the application: email validation, app-user flagging,
 * customer-grid inserts and email updates, app email signups, SMS opt-ins and texts, and the
 * uid-to-customer mapping. Outgoing HTTP calls are checked by reading back what the autowired
 * StandInHttpServer recorded, while the DAO cases read their own stores. Two switches,
 * customerGridEnable and cgridCustPrefsEnable, gate the grid and app-user calls. Some tests turn a
 * switch off, and the @After method sets both back to TRUE. Customer rows come from the inherited
 * data method.
 */
package com.dalderix.vsd.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.dao.AccountDAO;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.dao.UIDDao;
import com.dalderix.vsd.directmarketing.bean.CSEmailSignupBean;
import com.dalderix.vsd.directmarketing.dao.CustomerServiceDAO;
import com.dalderix.vsd.service.clients.SmsHttpClient;
import com.dalderix.vsd.service.clients.StrikeIronClient;
import com.dalderix.vsd.service.customergrid.CustomerGridService;
import com.dalderix.vsd.service.customergrid.GridCustomer;
import com.dalderix.vsd.vo.KeyAndValue;
import com.lb.data.customer.AddressBook;
import com.lb.data.customer.Customer;

import java.util.Arrays;

import httpstub.StandInHttpServer;

import org.junit.After;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class CustomerContactTest extends ContextTestBase {

	@Autowired
	private StandInHttpServer server;

	@Autowired
	private SwitchDAO switchDAO;

	@Autowired
	private StrikeIronClient strikeIronClient;

	@Autowired
	private AccountDAO accountDAO;

	@Autowired
	private CustomerGridService customerGridService;

	@Autowired
	private CustomerServiceDAO customerServiceDAO;

	@Autowired
	private SmsHttpClient smsHttpClient;

	@Autowired
	private UIDDao uidDao;

	/**
	 * Runs after every test, whether or not that test changed a switch, so a switch turned off in
	 * one test cannot stay off for the next.
	 */
	@After
	public void switchesBack() {
		switchDAO.setSwitchValue("customerGridEnable", Boolean.TRUE);
		switchDAO.setSwitchValue("cgridCustPrefsEnable", Boolean.TRUE);
	}

	@Test
	public void emailHygieneGivesTheStatusOfTheAddress() throws Exception {
		// The result comes back as a key/value pair, and the test expects key "310" with value
		// "Valid" for this address.
		KeyAndValue valid = strikeIronClient.validateEmail("ann@example.com");
		assertEquals("310", valid.getKey());
		assertEquals("Valid", valid.getValue());
	}

	@Test
	public void anAppUserIsFlaggedByTheCustomersEmailOnlyWhenSwitchedOn() throws Exception {
		// Seeds two customers: one is flagged with the switch on and the other with it off.
		data("Customer.json", "[{'customerId':'T7APP','emailAddr':'t7.app@example.com'},{'customerId':'T7OFF','emailAddr':'t7.off@example.com'}]");
		accountDAO.flagCustomerAsAppUser("T7APP");
		// Turning cgridCustPrefsEnable off between the two calls means the second flag should send
		// nothing. The @After method turns it back on.
		switchDAO.setSwitchValue("cgridCustPrefsEnable", Boolean.FALSE);
		accountDAO.flagCustomerAsAppUser("T7OFF");

		// The server holds app users by the customer's email, not by id, so the lookup uses the
		// address from Customer.json. Brand "VS" is what the flag sends.
		assertEquals("VS", server.getAppUser("t7.app@example.com").getBrand());
		// Null shows that no request went out for the customer flagged while the switch was off.
		assertNull(server.getAppUser("t7.off@example.com"));
	}

	@Test
	public void theCustomerGridGetsTheCustomerWithTheNamedShipToAndLaterItsNewEmail() {
		Customer customer = new Customer();
		customer.setCustomerId("T7GRID");
		customer.setEmailAddr("t7.grid@example.com");
		customer.setCtlgOptOut("N");
		customer.setStreetAddr1("1 Main St");
		AddressBook home = new AddressBook();
		home.setAddrNickName("Home");
		home.setStreetAddr1("2 Elm St");
		customer.setAddressBook(Arrays.asList(home));

		// The third argument names the address-book entry ("Home") that should go out as the ship
		// address. The second argument is null here.
		customerGridService.insertCustomerIntoCustGrid(customer, null, "Home");
		GridCustomer sent = server.getGridCustomer("T7GRID");
		assertEquals("VSS", sent.getBrand());
		assertEquals("N", sent.getPreferences().get("ctlgOptOut"));
		// The customer's own street goes out as billaddress and the named address-book entry as
		// shipaddress. ctlgOptOut travels under preferences, and the brand is "VSS", not the "VS"
		// sent for app users.
		assertEquals("1 Main St", sent.getAddresses().get("billaddress").getStreetAddress1());
		assertEquals("2 Elm St", sent.getAddresses().get("shipaddress").getStreetAddress1());

		customer.setEmailAddr("t7.grid2@example.com");
		// The previous address is passed in explicitly while the customer already carries the new
		// one, so the grid receives both email and oldEmail.
		customerGridService.updateEmailIntoCustGrid("t7.grid@example.com", customer);
		sent = server.getGridCustomer("T7GRID");
		assertEquals("t7.grid2@example.com", sent.getEmail());
		assertEquals("t7.grid@example.com", sent.getOldEmail());

		// With customerGridEnable off the insert should send nothing. A fresh id keeps this record
		// apart from the one sent earlier.
		switchDAO.setSwitchValue("customerGridEnable", Boolean.FALSE);
		customer.setCustomerId("T7GRIDOFF");
		customerGridService.insertCustomerIntoCustGrid(customer, null, "Home");
		assertNull(server.getGridCustomer("T7GRIDOFF"));
	}

	@Test
	public void anAppEmailSignupIsCountedByExactAddressAndRemoved() {
		CSEmailSignupBean signup = new CSEmailSignupBean();
		signup.setFirstName("Ann");
		signup.setAppName("VSApp");
		signup.setEmail("t7.signup@example.com");
		customerServiceDAO.insertEmail(signup);

		// checkEmail counts exact-string matches: the upper-case form of the same address finds 0,
		// so the lookup is case-sensitive.
		assertEquals(1, customerServiceDAO.checkEmail("t7.signup@example.com"));
		assertEquals(0, customerServiceDAO.checkEmail("T7.SIGNUP@EXAMPLE.COM"));
		// removeEmail returns the number of signups removed, 1 here, after which checkEmail counts
		// 0.
		assertEquals(1, customerServiceDAO.removeEmail("t7.signup@example.com"));
		assertEquals(0, customerServiceDAO.checkEmail("t7.signup@example.com"));
	}

	@Test
	public void smsOptInAndStoreTextReachTheGatewayForTheCellPhone() {
		// smsOptIn returns true once the server has taken the number, which it then reports as
		// opted in. A two-digit phone such as "12" gets false.
		assertTrue(smsHttpClient.smsOptIn("Ann Marie", "Lee", "43215", "6145550101"));
		assertTrue(server.isOptedIn("6145550101"));
		assertFalse(smsHttpClient.smsOptIn("Ann", "Lee", "43215", "12"));

		assertTrue(smsHttpClient.postSMSData("6145550102", "1 Main St, Columbus"));
		// The newest recorded message is read, since this call's text is the last one added to the
		// list.
		StandInHttpServer.Sms sent = server.getSmsMessages().get(server.getSmsMessages().size() - 1);
		assertEquals("6145550102", sent.phone);
		assertEquals("1 Main St, Columbus", sent.text);
		assertFalse(smsHttpClient.postSMSData("12", "1 Main St"));
	}

	@Test
	public void aUidMapsToItsCustomerUntilRemoved() {
		// save maps a uid to a customer id, and getCustomerId returns null once remove has dropped
		// the mapping.
		uidDao.save("uid-t7", "T7UID");
		assertEquals("T7UID", uidDao.getCustomerId("uid-t7"));
		uidDao.remove("uid-t7");
		assertNull(uidDao.getCustomerId("uid-t7"));
	}
}
