/*
 * Exercises OLPSManager's prescreen, application and made-offer paths against the beans wired from
 * the test context. Each test seeds rows with data(...) or parks a canned answer on a service bean
 * with hold(key, response), then calls the manager once or more. It then checks the returned
 * OLPSTransactionVO, the last request the service bean recorded, and the OlpsTransaction and
 * OlpsCustomer rows read back through OlpsDAO. Prescreen answers are held under the customer
 * number as a string, and acceptance answers under the prescreen id.
 */
package com.dalderix.vsd.orderdrop;

import static org.junit.Assert.*;

import axes.alldata.net.ws.madeoffer.MadeOffer4Xs;
import axes.alldata.net.ws.prescreenAcceptance.PrescreenAcceptance5Xs;
import axes.alldata.net.ws.prescreenAcceptance.PrescreenAcceptanceRequest50;
import axes.alldata.net.ws.prescreenAcceptance.PrescreenAcceptanceResponse50;
import axes.alldata.net.ws.virtualprofile.VirtualProfile3Xs;
import axes.alldata.net.ws.virtualprofile.VirtualProfileRequest30;
import axes.alldata.net.ws.virtualprofile.VirtualProfileResponse30;

import com.dalderix.vsd.dao.OlpsDAO;
import com.dalderix.vsd.managers.OLPSManager;
import com.dalderix.vsd.vo.OLPSTransactionVO;
import com.lb.data.customer.Customer;
import com.lb.data.olps.OlpsCustomer;
import com.lb.data.olps.OlpsTransaction;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class OlpsTest extends OrderDropTestBase {

	@Autowired
	private OLPSManager olpsManager;
	@Autowired
	private OlpsDAO olpsDAO;
	@Autowired
	private VirtualProfile3Xs virtualProfile;
	@Autowired
	private PrescreenAcceptance5Xs prescreenAcceptance;
	@Autowired
	private MadeOffer4Xs madeOffer;

	/**
	 * Builds one transaction row in the single-quoted JSON used throughout; details is pasted raw
	 * between the brackets, so "" yields an empty detail list and comma-joined objects yield
	 * several, e.g. trns(202, "L", "2020-01-01", "") gives
	 * {'custNbr':202,'olpsStsCde':'L','sendDate':'2020-01-01','lstTransDetails':[]}.
	 */
	private static String trns(long custNbr, String status, String sendDate, String details) {
		return "{'custNbr':" + custNbr + ",'olpsStsCde':'" + status + "','sendDate':'" + sendDate + "','lstTransDetails':[" + details + "]}";
	}

	@Test
	public void prescreenOffersCreditOnceAndThenFromTheStoredApproval() throws Exception {
		// The held credit limit is -500, yet the VO and the stored customer are both expected to
		// show 500.0, so the sign is dropped before it reaches either.
		virtualProfile.hold("101", bean(VirtualProfileResponse30.class, "{'returnCode':'01','olps':{'prescreenId':'P1','creditLimit':'-500',"
				+ "'startDate':'20240101','expirationDate':'20240501','purgeDate':'20240601'}}"));

		OLPSTransactionVO vo = olpsManager.processPreScreen(jo(), false, 101, false, "jo", false);

		assertEquals("Y P1", vo.getResponseCode() + " " + vo.getPreScreenId());
		assertEquals(500.0, vo.getOpenTobuyAmount(), 0);
		VirtualProfileRequest30 sent = virtualProfile.getLastRequest();
		// The customer number 101 goes out as the etail id, beside the fixed POS type E, store
		// 9990 and source VSW.
		assertEquals("E 9990 VSW 101", sent.getPosType() + " " + sent.getStoreNumber() + " " + sent.getSourceType() + " " + sent.getEtailId());
		OlpsTransaction t = olpsDAO.getOlpsTransaction("101");
		assertEquals("R AP", t.getOlpsStsCde() + " " + t.getAdsRspnCde());
		OlpsCustomer c = olpsDAO.getOlpsCustomer(101L);
		assertEquals("P P1", c.getStatCde() + " " + c.getPrescreenId());
		assertEquals(500.0, c.getCreditLimit(), 0);

		// A second prescreen for the same customer must give the same offer while the recorded
		// request stays the identical object, so no new call reached the prescreen bean and the
		// answer came from the approval stored by the first call.
		vo = olpsManager.processPreScreen(jo(), false, 101, false, "jo", false);
		assertEquals("Y P1", vo.getResponseCode() + " " + vo.getPreScreenId());
		assertEquals(500.0, vo.getOpenTobuyAmount(), 0);
		assertSame(sent, virtualProfile.getLastRequest());
	}

	@Test
	public void onlyEligibleCustomersGetAnOffer() throws Exception {
		data("FraudCust.json", "[{'firstName':'ANN','lastName':'ROE','zipCode':'43215','addr2':'9 Elm St'}]");
		data("OlpsCustomer.json", "[{'custNbr':201,'statCde':'K'},{'custNbr':205,'statCde':'A','cardNbr':5444}]");
		// Eight detail rows with status N and order numbers 1 to 8, all placed on customer 203.
		String eight = "";
		for (int i = 1; i <= 8; i++)
			eight += (i > 1 ? "," : "") + "{'olpsStsCde':'N','orderNbr':" + i + "}";
		// Customer 202 is stored with status L, 203 with status N and the eight N details, and 204
		// with status R and a Y detail sent today, formatted from the current clock.
		data("OlpsTransaction.json", "[" + trns(202, "L", "2020-01-01", "") + "," + trns(203, "N", "2020-01-01", eight) + ","
				+ trns(204, "R", new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "{'olpsStsCde':'Y'}") + "]");
		// The replacements make the name and street match the FraudCust row, which stores the
		// names upper-case; the lower-case email address is untouched by replace("Jo", ...).
		Customer fraud = bean(Customer.class, JO.replace("Jo", "Ann").replace("Doe", "Roe").replace("1 Main St", "9 Elm St"));

		// Each of these is refused with null: a CA country, an address carrying a PO box, and a
		// customer matching the fraud row.
		assertNull(olpsManager.processPreScreen(bean(Customer.class, JO.replace("'US'", "'CA'")), false, 200, false, "jo", false));
		assertNull(olpsManager.processPreScreen(bean(Customer.class, JO.replace("'state'", "'pobox':'12','state'")), false, 200, false, "jo", false));
		assertNull(olpsManager.processPreScreen(fraud, false, 200, false, "jo", false));
		// Customers 201 to 204 are all refused, 201 with its stored status K and the others with
		// only their seeded transactions; the message carries the number so a failure shows which
		// one.
		for (long custNbr = 201; custNbr <= 204; custNbr++)
			assertNull(String.valueOf(custNbr), olpsManager.processPreScreen(jo(), false, custNbr, false, "jo", false));
		// Customer 205 already has status A and a card number, so an answer does come back, but
		// with response N and flagged as an existing angel customer.
		OLPSTransactionVO angel = olpsManager.processPreScreen(jo(), false, 205, false, "jo", false);
		assertEquals("N", angel.getResponseCode());
		assertTrue(angel.isExistingAngelCustomer());
		// Customer number 0 is refused, while 206, with no stored rows at all, gets an answer.
		assertNull(olpsManager.processPreScreen(jo(), false, 0, false, "jo", false));
		assertNotNull(olpsManager.processPreScreen(jo(), false, 206, false, "jo", false));
	}

	@Test
	public void declineIsRecordedAgainstTheCustomer() throws Exception {
		virtualProfile.hold("102", bean(VirtualProfileResponse30.class, "{'returnCode':'10','errorCode':'7'}"));
		virtualProfile.hold("103", bean(VirtualProfileResponse30.class, "{'returnCode':'03'}"));

		OLPSTransactionVO vo = olpsManager.processPreScreen(jo(), false, 102, false, "jo", false);
		// Return code 10 gives the caller Process Error, and records L with NH on the transaction
		// and L with error code 7 on the customer.
		assertEquals("N Process Error", vo.getResponseCode() + " " + vo.getErrorMessage());
		OlpsTransaction t = olpsDAO.getOlpsTransaction("102");
		assertEquals("L NH", t.getOlpsStsCde() + " " + t.getAdsRspnCde());
		assertEquals("L", olpsDAO.getOlpsCustomer(102L).getStatCde());
		assertEquals(7, olpsDAO.getOlpsCustomer(102L).getErrCde());

		// Return code 03 writes the transaction as L ZZ but creates no customer row.
		olpsManager.processPreScreen(jo(), false, 103, false, "jo", false);
		assertEquals("L ZZ", olpsDAO.getOlpsTransaction("103").getOlpsStsCde() + " " + olpsDAO.getOlpsTransaction("103").getAdsRspnCde());
		assertNull(olpsDAO.getOlpsCustomer(103L));
	}

	@Test
	public void placeholderTransactionTimeIsMidnightEvenAfterNoon() throws Exception {
		// An answer without an offer section leaves the placeholder transaction as it was written.
		virtualProfile.hold("105", bean(VirtualProfileResponse30.class, "{'returnCode':'01'}"));
		// The default zone is JVM-wide, so it is saved here and restored in finally; otherwise the
		// changed zone would leak into every later test.
		TimeZone zone = TimeZone.getDefault();
		int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		// Picks a zone that puts the local clock in the 18:00 hour whenever the test runs: at UTC
		// hour 5 the offset is (18 - 5 + 24) % 24 = 13, at UTC hour 20 it is 22, both giving local
		// hour 18, so the midnight check runs after noon.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+" + (18 - utcHour + 24) % 24));
		try {
			olpsManager.processPreScreen(jo(), false, 105, false, "jo", false);
			assertEquals("00:00:00", olpsDAO.getOlpsTransaction("105").getAdsRspnTime().toString());
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void existingCardholderKeepsTheOpenToBuyOfTheAccount() throws Exception {
		// The fourth argument is true here and the answer carries an account summary instead of an
		// offer; its otb of 750 becomes the open-to-buy and the transaction is stored as A AS.
		virtualProfile.hold("104", bean(VirtualProfileResponse30.class, "{'returnCode':'01','accountSummary':{'otb':'750','openDate':'20200101',"
				+ "'accountNumber':'5444000011112222'}}"));

		OLPSTransactionVO vo = olpsManager.processPreScreen(jo(), false, 104, true, "jo", false);

		assertEquals("N", vo.getResponseCode());
		assertTrue(vo.isExistingAngelCustomer());
		assertEquals(750.0, vo.getOpenTobuyAmount(), 0);
		assertEquals("A AS", olpsDAO.getOlpsTransaction("104").getOlpsStsCde() + " " + olpsDAO.getOlpsTransaction("104").getAdsRspnCde());
	}

	@Test
	public void approvedApplicationOpensTheAccountAndSendsTheMadeOffer() throws Exception {
		// Customer 301 is prescreened as P with id P301 and has one R detail; the acceptance
		// answer is held under the prescreen id, not the customer number.
		data("OlpsCustomer.json", "[{'custNbr':301,'statCde':'P','prescreenId':'P301'}]");
		data("OlpsTransaction.json", "[" + trns(301, "R", "2020-01-01", "{'olpsStsCde':'R','orderNbr':1}") + "]");
		prescreenAcceptance.hold("P301", bean(PrescreenAcceptanceResponse50.class, "{'returnCode':'01','errorCode':'0','prescreenAcceptance':"
				+ "{'creditLimit':'-1500.00','accountNumber':'1234567890','applicationId':'A9'}}"));

		// After the customer come the SSN 1234 and the date parts 07, 04 and 1985, which the
		// request below carries as 19850704; with "PINK" passed it also carries logo 500.
		OLPSTransactionVO vo = olpsManager.submitApplication(jo(), "1234", "07", "04", "1985", "301", "P301", "jo", false, "PINK", false);

		assertEquals(1500.0, vo.getOpenTobuyAmount(), 0);
		// The last four digits of account 1234567890 give 7890, and the -1500.00 credit limit
		// gives 1500.0 open-to-buy.
		assertEquals("01 7890 A9", vo.getOlpsReturnCode() + " " + vo.getCcLastFour() + " " + vo.getApplicationId());
		PrescreenAcceptanceRequest50 sent = prescreenAcceptance.getLastRequest();
		assertEquals("19850704 500 1234", sent.getBirthdayDate() + " " + sent.getLogo() + " " + sent.getSsn());
		OlpsCustomer c = olpsDAO.getOlpsCustomer(301L);
		assertEquals("A 1234567890 1234", c.getStatCde() + " " + c.getCardNbr() + " " + c.getSsn());
		OlpsTransaction t = olpsDAO.getOlpsTransaction("301");
		// The approval appends one detail to the single seeded row, giving two, and the made offer
		// then goes out with presentation indicator 1 and the customer number as etail id.
		assertEquals("Y 2", t.getOlpsStsCde() + " " + t.getLstTransDetails().size());
		assertEquals("P301 1 301", madeOffer.getLastRequest().getPrescreenId() + " " + madeOffer.getLastRequest().getPresentationInd() + " "
				+ madeOffer.getLastRequest().getEtailId());
	}

	@Test
	public void approvalWithoutACreditLimitOpensTheAccountWithZeroOpenToBuy() throws Exception {
		data("OlpsCustomer.json", "[{'custNbr':304,'statCde':'P','prescreenId':'P304'}]");
		prescreenAcceptance.hold("P304", bean(PrescreenAcceptanceResponse50.class, "{'returnCode':'01','errorCode':'0','prescreenAcceptance':"
				+ "{'accountNumber':'1234567891','applicationId':'A8'}}"));

		OLPSTransactionVO vo = olpsManager.submitApplication(jo(), "1234", "07", "04", "1985", "304", "P304", "jo", false, null, false);

		// Without a credit limit in the approval the open-to-buy is 0.0, but the account is still
		// opened and stored.
		assertEquals("01 0.0 7891", vo.getOlpsReturnCode() + " " + vo.getOpenTobuyAmount() + " " + vo.getCcLastFour());
		assertEquals("A 1234567891", olpsDAO.getOlpsCustomer(304L).getStatCde() + " " + olpsDAO.getOlpsCustomer(304L).getCardNbr());
	}

	@Test
	public void applicationWithoutAHeldApprovalOpensNoAccount() throws Exception {
		data("OlpsCustomer.json", "[{'custNbr':303,'statCde':'P','prescreenId':'P303'}]");

		// Nothing is held for P303, so the call gets return code 10 and no account number, and the
		// customer moves to status T with card number 0.
		OLPSTransactionVO vo = olpsManager.submitApplication(jo(), "1234", "07", "04", "1985", "303", "P303", "jo", false, null, false);

		assertEquals("10 0.0", vo.getOlpsReturnCode() + " " + vo.getOpenTobuyAmount());
		assertNull(vo.getAccountNumber());
		assertEquals("T 0", olpsDAO.getOlpsCustomer(303L).getStatCde() + " " + olpsDAO.getOlpsCustomer(303L).getCardNbr());
	}

	@Test
	public void applicationTheCreditServiceRefusesLeavesTheCustomerMarkedAsSubmitted() throws Exception {
		data("OlpsCustomer.json", "[{'custNbr':302,'statCde':'P','prescreenId':'P302'}]");

		// A blank prescreen id leaves the return code null, yet the customer still moves to T and
		// keeps the SSN.
		OLPSTransactionVO vo = olpsManager.submitApplication(jo(), "1234", "07", "04", "1985", "302", " ", "jo", false, null, false);

		assertNull(vo.getOlpsReturnCode());
		OlpsCustomer c = olpsDAO.getOlpsCustomer(302L);
		assertEquals("T 1234", c.getStatCde() + " " + c.getSsn());
	}

	@Test
	public void softDeclineAddsTheNextDetailRow() throws Exception {
		data("OlpsTransaction.json", "[" + trns(401, "R", "2020-01-01", "{'olpsStsCde':'R','orderNbr':2},{'olpsStsCde':'R','orderNbr':5}") + "]");

		assertEquals("01", olpsManager.processMadeOffer("jo", "401", "P401", "2", "jo", false).getOlpsReturnCode());

		OlpsTransaction t = olpsDAO.getOlpsTransaction("401");
		// The two seeded details have order numbers 2 and 5; the new one gets 6, one past the
		// highest, not 3, one past the count, and both it and the transaction take status N.
		assertEquals("N 3", t.getOlpsStsCde() + " " + t.getLstTransDetails().size());
		assertEquals(6, t.getLstTransDetails().get(2).getOrderNbr());
		assertEquals("N", t.getLstTransDetails().get(2).getOlpsStsCde());
	}

	@Test
	public void madeOfferWithoutIdsOrRefusedComesBackEmpty() throws Exception {
		// Taken before the calls; the same object afterwards shows that neither customer 1, which
		// has no rows seeded here, nor the null prescreen id recorded a made-offer request.
		Object before = madeOffer.getLastRequest();
		assertNull(olpsManager.processMadeOffer("jo", "1", "P1", "2", "jo", false).getOlpsReturnCode());
		assertNull(olpsManager.processMadeOffer("jo", "402", null, "2", "jo", false).getOlpsReturnCode());
		assertSame(before, madeOffer.getLastRequest());
		assertNull(olpsManager.processMadeOffer("jo", "402", " ", "2", "jo", false).getOlpsReturnCode());
	}
}
