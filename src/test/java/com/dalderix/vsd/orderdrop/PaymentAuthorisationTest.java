/*
 * Tests CardinalPayPalServiceClient's lookup, authenticate and create-order calls and
 * CompassProcessTransactionClient's online transactions. Approvals are registered beforehand with
 * CentinelRequest.hold and CMPWSApiBindingStub.hold. Without one, authentication answers status N
 * and Compass answers reason 303. Results are checked as substrings of the formatted response or
 * through the returned Transaction.
 */
package com.dalderix.vsd.orderdrop;

import static org.junit.Assert.*;

import com.cardinalcommerce.client.CentinelRequest;
import com.cardinalcommerce.client.CentinelResponse;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.service.clients.CardinalPayPalServiceClient;
import com.dalderix.vsd.service.clients.CompassProcessTransactionClient;
import com.firstdata.cmpwsapi.schemas.cmpapi.CMPWSApiBindingStub;
import com.firstdata.cmpwsapi.schemas.cmpapi.OnlineTransResponse;
import com.firstdata.cmpwsapi.schemas.cmpmsg.Transaction;
import com.lb.data.customer.AddressBook;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class PaymentAuthorisationTest extends OrderDropTestBase {

	@Autowired
	private CardinalPayPalServiceClient cardinal;
	@Autowired
	private CompassProcessTransactionClient compass;

	@Test
	public void payPalLookupAndAuthenticationGoThroughCentinel() {
		CentinelRequest.hold("C1");
		AddressBook ship = bean(AddressBook.class, JO.replace("'state'", "'pobox':'12','state'"));

		// The lookup is expected to echo order 123, amount 45.00, currency 840 and no error.
		String lookup = cardinal.startCMPILookup(123L, "45.00", "Mozilla", "10.0.0.1", ship, "N").getFormattedResponse();

		assertTrue(lookup, lookup.contains("<OrderNumber>123</OrderNumber><Amount>45.00</Amount><CurrencyCode>840</CurrencyCode><ErrorNo>0</ErrorNo>"));
		// The lookup rewrites the passed address in place, putting the PO box into the first
		// street line.
		assertEquals("PO BOX 12", ship.getStreetAddr1());
		assertEquals(cardinal.PROXY_URL + ":" + cardinal.PROXY_PORT, CentinelRequest.getLastProxy());
		CentinelResponse auth = cardinal.cmpiAuthenticate("C1", "payload");
		assertTrue(auth.getFormattedResponse(), auth.getFormattedResponse().contains("<OrderId>C1</OrderId><ErrorNo>0</ErrorNo><ErrorDesc></ErrorDesc><StatusCode>Y</StatusCode>"));
		// Resetting the street shows that cmpiCreateOrder repeats the same rewrite.
		ship.setStreetAddr1("1 Main St");
		cardinal.cmpiCreateOrder("C1", "45.00", 123L, ship, false);
		assertEquals("PO BOX 12", ship.getStreetAddr1());
	}

	@Test
	public void paymentsWithoutAHeldApprovalAreDeclined() throws Exception {
		String auth = cardinal.cmpiAuthenticate("C2", "payload").getFormattedResponse();
		assertTrue(auth, auth.contains("<OrderId>C2</OrderId><ErrorNo>0</ErrorNo><ErrorDesc></ErrorDesc><StatusCode>N</StatusCode>"));
		// The card ending 1112 has no held approval.
		assertEquals("303", compass.processOnlineTransaction(124L, "authorize", "V", "4111111111111112", "45.00", null).getResponseReasonCode());
	}

	@Test
	public void compassAuthorisesAndReversesAndRefusesABadAmount() throws Exception {
		CMPWSApiBindingStub.hold("4111111111111111");
		OnlineTransResponse au = compass.processOnlineTransaction(123L, "authorize", "T", "4111111111111111", "45.00", null);
		Transaction t = au.getTransaction();
		// Mop T goes out as PY, alongside order number 123, action AU, currency 840 and division
		// 100.
		assertEquals("100 123 AU PY 840 100", au.getResponseReasonCode() + " " + t.getOrderNumber() + " " + t.getActionCode() + " " + t.getMop() + " "
				+ t.getCurrencyCode() + " " + t.getDivisionNumber());
		// A lower-case v is accepted and maps to VI, and the reversal to action AR.
		t = compass.processOnlineTransaction(123L, "authorizationreversal", "v", "4111111111111111", "45.00", null).getTransaction();
		assertEquals("AR VI", t.getActionCode() + " " + t.getMop());
		try {
			// The amount uses the letter O in place of zeros and must raise VSDException; fail()
			// fails the test if nothing is thrown.
			compass.processOnlineTransaction(123L, "authorize", "V", "4111111111111111", "45.OO", null);
			fail();
		} catch (VSDException expected) {
		}
	}
}
