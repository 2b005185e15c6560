/*
 * Exercises address correction, geocoding and fraud matching through the Spring context, and reads
 * created customers back from the shared OrderBook. The strikeIron switch decides whether
 * correction reshapes the address or only pulls out the PO box. Tests that turn the switch off
 * rely on the @After hook to turn it back on.
 */
package com.dalderix.vsd.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.account.bean.CustomerProfile;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.managers.CustomerManager;
import com.dalderix.vsd.service.clients.CreateAccountClient;
import com.dalderix.vsd.service.clients.StrikeIronClient;
import com.dalderix.vsd.vo.AddressCorrectionVO;
import com.lb.data.customer.Address;
import com.lb.data.customer.AddressBook;
import com.lb.data.customer.Customer;

import mainframe.OrderBook;

import org.junit.After;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class AddressTest extends ContextTestBase {

	@Autowired
	private CustomerManager customerManager;

	@Autowired
	private StrikeIronClient strikeIronClient;

	@Autowired
	private CreateAccountClient createAccountClient;

	@Autowired
	private SwitchDAO switchDAO;

	/**
	 * The switch is held by the shared context, so a test that left it off would change the
	 * outcome of every later test.
	 */
	@After
	public void strikeIronBack() {
		switchDAO.setSwitchValue("strikeIron", Boolean.TRUE);
	}

	/**
	 * Fills a fixed Columbus, OH, US name and address on any Address subtype and returns the same
	 * object typed as that subtype, so callers can keep setting subtype fields.
	 */
	private static <A extends Address> A address(A a, String street1, String zip) {
		a.setFirstName("Ann");
		a.setLastName("Lee");
		a.setStreetAddr1(street1);
		a.setCity("Columbus");
		a.setState("OH");
		a.setPostalCode(zip);
		a.setCountry("US");
		return a;
	}

	@Test
	public void addressCorrectionRebuildsTheStreetOrReportsTheErrorAndMovesAPoBox() {
		AddressBook found = address(new AddressBook(), "12 main street", "43215");
		found.setStreetAddr3("Apt 4");
		// With zip 43215, the corrected street, third line and city come back upper-cased.
		customerManager.performAddressCorrection(found, new AddressCorrectionVO());
		assertEquals("12 MAIN STREET", found.getStreetAddr1());
		assertEquals("APT 4", found.getStreetAddr3());
		assertEquals("COLUMBUS", found.getCity());

		// A four-digit zip is expected to fail with hard error 304 and message ERROR, and the
		// street stays as entered.
		AddressBook notFound = address(new AddressBook(), "12 main street", "4321");
		AddressCorrectionVO vo = new AddressCorrectionVO();
		customerManager.performAddressCorrection(notFound, vo);
		assertEquals(304, notFound.getHardErrorCode1());
		assertEquals("ERROR", vo.getMessage1());
		assertEquals("12 main street", notFound.getStreetAddr1());

		// With the switch off, po box 5 becomes pobox 5 with an empty street, and the city keeps
		// its case because no correction ran.
		switchDAO.setSwitchValue("strikeIron", Boolean.FALSE);
		AddressBook box = address(new AddressBook(), "po box 5", "43215");
		customerManager.performAddressCorrection(box, new AddressCorrectionVO());
		assertEquals("5", box.getPobox());
		assertEquals("", box.getStreetAddr1());
		assertEquals("Columbus", box.getCity());
	}

	@Test
	public void geocodeWithoutACorrectionVoStillMovesAPoBox() throws Exception {
		switchDAO.setSwitchValue("strikeIron", Boolean.FALSE);
		AddressBook box = address(new AddressBook(), "po box 5", "43215");
		// A null correction object must not stop the PO box move.
		createAccountClient.performGeoCode(box, "T7BOX", "B", null, "Y", "N", "N", false);
		assertEquals("5", box.getPobox());
		assertEquals("", box.getStreetAddr1());
	}

	@Test
	public void aPoBoxIsSentAsPoBoxAndItsNumber() {
		// The set pobox takes the place of the street: 123 is sent as PO BOX 123 and written back
		// to street 1, and the empty zip then yields error 304.
		Address box = address(new Address(), "1 Main St", "");
		box.setPobox("123");
		AddressCorrectionVO vo = new AddressCorrectionVO();
		strikeIronClient.performAddressCorrection(box, vo);
		assertEquals("PO BOX 123", box.getStreetAddr1());
		assertEquals(304, box.getHardErrorCode1());
		assertEquals("ERROR", vo.getMessage1());
	}

	@Test
	public void geocodeCreatesTheMainframeCustomerAndWaitsForTheSecondAttemptAfterAnAddressError() {
		CustomerProfile profile = address(new CustomerProfile(), "1 Main St", "43215");
		profile.setCustomerId("T7GEO");
		profile.setEmailAddr("t7.geo@example.com");
		profile.setLastName("Abcdefghijklmnopqrstuvwxyz");
		profile.setHomePhone("(614) 555-1234");
		AddressCorrectionVO vo = new AddressCorrectionVO();
		// The record stored for the new customer has the street upper-cased, the 26-letter last
		// name cut to 25 (dropping Z), and the phone reduced to digits.
		customerManager.performAddressCorrection(profile, vo, "B", "Y");
		assertTrue(vo.isNewCust());
		OrderBook.Customer kept = OrderBook.shared().findCustomer(Long.parseLong(vo.getMfCustNbr()));
		assertEquals("1 MAIN ST", kept.addr2);
		assertEquals("ABCDEFGHIJKLMNOPQRSTUVWXY", kept.lastName);
		assertEquals("6145551234", kept.dayPhone);
		assertEquals(vo.getMfCustNbr(), createAccountClient.getCustomerNumber(profile, "T7GEO", "B", "N"));

		profile.setPostalCode("4321");
		AddressCorrectionVO first = new AddressCorrectionVO();
		// With zip 4321, the first attempt only reports the error and returns no number. Once the
		// validation counter is 2, the call goes through and returns the existing customer number
		// instead of creating a new one.
		customerManager.performAddressCorrection(profile, first, "B", "N");
		assertEquals("ERROR", first.getMessage1());
		assertNull(first.getMfCustNbr());
		profile.setAddressValidationCounter(2);
		AddressCorrectionVO second = new AddressCorrectionVO();
		customerManager.performAddressCorrection(profile, second, "B", "N");
		assertEquals(vo.getMfCustNbr(), second.getMfCustNbr());
		assertFalse(second.isNewCust());
	}

	@Test
	public void anInternationalPhoneIsCutToThirteenCharacters() {
		CustomerProfile profile = address(new CustomerProfile(), "2 High St", "SW1A 1AA");
		profile.setCountry("GB");
		profile.setEmailAddr("t7.intl@example.com");
		profile.setHomePhone("+4420712345678");
		AddressCorrectionVO vo = new AddressCorrectionVO();
		customerManager.performAddressCorrection(profile, vo, "B", "Y");
		// +4420712345678 has 14 characters, and the stored phone keeps the first 13.
		assertEquals("+442071234567", OrderBook.shared().findCustomer(Long.parseLong(vo.getMfCustNbr())).dayPhone);
	}

	@Test
	public void aFraudRecordMatchesByStreetAndUnitOrByPoBox() throws Exception {
		data("FraudCust.json", "[{'firstName':'ANN','lastName':'LEE','zipCode':'43215','addr2':'1 MAIN ST','unitInd':'A','unitNbr':'4'},"
				+ "{'firstName':'BOB','lastName':'KING','zipCode':'43215','poBoxNbr':'9'}]");
		Customer ann = address(new Customer(), "1 Main St", "43215-1234");
		ann.setStreetAddr3("Apt 4");
		assertTrue(customerManager.fraudCustomer(ann));
		ann.setStreetAddr3("Apt 5");
		assertFalse(customerManager.fraudCustomer(ann));
		// A different street fails even though the name and zip match.
		ann.setStreetAddr1("2 Main St");
		assertFalse(customerManager.fraudCustomer(ann));

		Customer bob = address(new Customer(), "", "43215");
		bob.setFirstName("Bob");
		bob.setLastName("King");
		bob.setPobox("9");
		assertTrue(customerManager.fraudCustomer(bob));
		bob.setPobox("8");
		assertFalse(customerManager.fraudCustomer(bob));
		// A missing PO box does not match a PO box record.
		bob.setPobox(null);
		assertFalse(customerManager.fraudCustomer(bob));
	}

	@Test
	public void everyFraudRecordIsTriedUntilOneMatches() throws Exception {
		String ann = "{'firstName':'ANN','lastName':'LEE','zipCode':'43215','addr2':";
		// There are four ANN LEE records: PO box 999, PO box 123, unit 4 and unit 5. The matches
		// are the second and fourth records, so a non-matching record earlier in the list must not
		// end the search.
		data("FraudCust.json", "[" + ann + "'','poBoxNbr':'999'}," + ann + "'','poBoxNbr':'123'}," + ann + "'1 MAIN ST','unitInd':'A','unitNbr':'4'},"
				+ ann + "'1 MAIN ST','unitInd':'A','unitNbr':'5'}]");
		Customer box = address(new Customer(), "", "43215");
		box.setPobox("123");
		assertTrue(customerManager.fraudCustomer(box));
		Customer unit = address(new Customer(), "1 Main St", "43215");
		unit.setStreetAddr3("Apt 5");
		assertTrue(customerManager.fraudCustomer(unit));
	}
}
