/*
 * Checks the gift card manager against seeded fixture data: balance lookups, the message picked
 * for each response status, number and PIN checks, and e-gift card activation. Each test first
 * seeds message texts and card data with data(...), then compares the returned Messages or value
 * objects with expected ones. checkGCBalance and getGCBalance read balances from svsBalances.json,
 * and invalidGiftCardAndPin turns a response status into a message keyed in gcMessages.json. The
 * e-gift test shares one certificate across several activateEGC calls, so their order matters.
 */
package com.dalderix.vsd.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.vo.Messages;
import com.dalderix.vsd.vo.PaymentGiftCards;
import com.lb.cache.egc.EgcAPI;
import com.lb.data.customer.Customer;
import com.lb.data.egc.EGCEcert;
import com.lb.data.sessionData.CustomerInfo;
import com.svs.svsxml.service.SVSXMLWayProxy;
import com.svs.svsxml.service.SVSXMLWaySoapBindingStub;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ui.ExtendedModelMap;

public class GiftCardManagerTest extends ContextTestBase {

	/**
	 * Nineteen digits that isValidGC accepts; the test below shows that changing only the last
	 * digit from 6 to 5 makes it invalid.
	 */
	private static final String CARD = "6006496912345678906";

	@Autowired
	private GiftCardManager giftCardManager;
	@Autowired
	private SVSXMLWayProxy proxySVSXMLWay;

	@Test
	public void cardBalanceIsAskedOfTheBalanceService() throws Exception {
		// The L2 text is the success message for a balance check and INV02 the text for an unknown
		// card or PIN; the assertions below match Messages built from these texts.
		data("gcMessages.json", "{'L2':'balance','INV02':'unknown'}");
		data("svsBalances.json", "[{'cardNumber':'" + CARD + "','pin':'1234','balance':-12.5,'currency':'USD'}]");
		CustomerInfo ci = new CustomerInfo();
		// The seeded balance is -12.5, yet the expected text is "$12.50 USD" with status "V", so
		// the amount is shown without its sign.
		assertEquals(new Messages("balance", CARD, "$12.50 USD", null, "V"), giftCardManager.checkGCBalance(new Customer(), ci, CARD, "1234", 0));
		// PIN 9999 has no row in svsBalances.json, so the lookup fails and the INV02 text comes
		// back.
		assertEquals(new Messages("unknown"), giftCardManager.checkGCBalance(new Customer(), ci, CARD, "9999", 2));
		// The failed call was passed 2 prior attempts and the expected count is 3 (2 + 1), so a
		// failure stores the passed count plus one on ci.
		assertEquals(3, ci.getInvalidGCattempts());
		// This card number has no balance row, and the response status comes back as "03", which
		// the next call maps to the INV02 text.
		PaymentGiftCards unknown = giftCardManager.getGCBalance(new PaymentGiftCards("6006496112345678903", "1234"), null, "0", "u");
		assertEquals("03", unknown.getResp_status_code());
		assertEquals(new Messages("unknown"), giftCardManager.invalidGiftCardAndPin(unknown));
		// After three service calls the stub holds one header, so a call must not add a header
		// each time it runs.
		assertEquals(1, ((SVSXMLWaySoapBindingStub) proxySVSXMLWay.getSVSXMLWay()).getHeaders().length);
	}

	@Test
	public void svsStatusDecidesTheMessage() throws Exception {
		// Each status below is expected to pick one of these four keys.
		data("gcMessages.json", "{'MF01':'down','L10':'empty','H4':'locked','INV02':'invalid'}");
		PaymentGiftCards gc = new PaymentGiftCards(CARD, "1234");
		// A null status and the unlisted status "15" both give the MF01 text.
		gc.setResp_status_code(null);
		assertEquals("down", giftCardManager.invalidGiftCardAndPin(gc).getMessage());
		gc.setResp_status_code("15");
		assertEquals("down", giftCardManager.invalidGiftCardAndPin(gc).getMessage());
		// Status "01" gives the L10 text, with the card number as code, only while the balance is
		// zero; after setGcBalance(5) the same status gives null.
		gc.setResp_status_code("01");
		assertEquals(new Messages("empty", CARD), giftCardManager.invalidGiftCardAndPin(gc));
		gc.setGcBalance(5);
		assertNull(giftCardManager.invalidGiftCardAndPin(gc));
		// Status "30" gives the H4 text, and "99", like other unlisted codes, gives INV02.
		gc.setResp_status_code("30");
		assertEquals("locked", giftCardManager.invalidGiftCardAndPin(gc).getMessage());
		gc.setResp_status_code("99");
		assertEquals("invalid", giftCardManager.invalidGiftCardAndPin(gc).getMessage());
	}

	@Test
	public void cardNumberNeedsNineteenDigitsAKnownBinACheckDigitAndAFourDigitPin() throws Exception {
		assertTrue(giftCardManager.isValidGC(CARD, "1234"));
		// Dropping the first digit leaves 18 digits. The next lines break the check digit, the
		// leading digit, the digit-only rule and the four-digit PIN in turn.
		assertFalse(giftCardManager.isValidGC(CARD.substring(1), "1234"));
		assertFalse(giftCardManager.isValidGC("6006496912345678905", "1234"));
		assertFalse(giftCardManager.isValidGC("7006496912345678905", "1234"));
		assertFalse(giftCardManager.isValidGC("6006-496912345678906", "1234"));
		assertFalse(giftCardManager.isValidGC(CARD, "12a4"));
		assertFalse(giftCardManager.isValidGC(CARD, "123"));
		assertTrue(giftCardManager.isApplicableGC(CARD, "1234", Collections.<PaymentGiftCards>emptyList()));
		// A card already in the payment list is not applicable a second time.
		assertFalse(giftCardManager.isApplicableGC(CARD, "1234", Arrays.asList(new PaymentGiftCards(CARD, "1234"))));
	}

	@Test
	public void eGiftCardIsActivatedOnceAndItsHeldBalanceDropped() throws Exception {
		data("gcMessages.json", "{'EGC_ACTIVATE_REDEEMED':'redeemed','EGC_ACTIVATE_ERROR':'error'}");
		data("EGCEcert.json", "[{'emailAddr':'a@b.com','certNbr':123,'activeFlag':'N','priceAmt':50}]");
		data("EGCDetail.json", "[{'emailAddr':'A@B.COM','certNbr':123}]");
		data("egcBalances.json", "{'A@B.COM':10}");
		// The balance is keyed by the upper-case address but found with the lower-case one, so the
		// e-mail is upper-cased before the lookup.
		assertEquals(10.0, giftCardManager.getEgcBalance("a@b.com", "logon", "u").getEgcBalance(), 0);
		ExtendedModelMap model = new ExtendedModelMap();
		// A successful activation returns null. It sets the certificate to "Y", stores the
		// upper-cased recipient on both the certificate and its detail row, puts priceAmt 50 into
		// the model as origAuthAmount, and removes the held balance of 10.
		assertNull(giftCardManager.activateEGC("a@b.com", 123, "reg@b.com", "logon", "u", model));
		EGCEcert cert = new EgcAPI().getEGiftCertificate("a@b.com", 123);
		assertEquals("Y", cert.getActiveFlag());
		assertEquals("REG@B.COM", cert.getRecipEmailAddress());
		assertEquals("REG@B.COM", new EgcAPI().getEGCDetails("A@B.COM", 123).getRecpEmailAddress());
		assertEquals(50.0, model.get("origAuthAmount"));
		assertNull(new EgcAPI().getEgcBalance("A@B.COM"));
		// Certificate 123 is already active from the call above, so the same call now returns the
		// EGC_ACTIVATE_REDEEMED text; an unknown certificate gives EGC_ACTIVATE_ERROR.
		assertEquals("redeemed", giftCardManager.activateEGC("a@b.com", 123, "reg@b.com", "logon", "u", null));
		assertEquals("error", giftCardManager.activateEGC("a@b.com", 999, "reg@b.com", "logon", "u", null));
		// A null e-mail still yields a balance object, with no address set.
		assertNull(giftCardManager.getEgcBalance(null, "logon", "u").getEmailAddr());
	}
}
