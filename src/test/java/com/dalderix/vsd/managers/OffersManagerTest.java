/*
 * Checks offer handling from keyword entry to a repriced bag. Offers are seeded as JSON built by
 * offer(...), and the entered keywords are wrapped as OffersExt by entered(...). They then go
 * either through a full bag validation in offersContinue(...) or through single manager steps such
 * as keyword checks, requirement checks, compatibility, bundle weighting and repricing. Results
 * are compared as joined strings of offer codes and message error codes. Urgency messages are
 * checked for how they are stored and reused.
 */
package com.dalderix.vsd.managers;

import static org.junit.Assert.*;

import com.dalderix.vsd.service.OfferUrgencyMessageService;
import com.dalderix.vsd.vo.BagValidatorVO;
import com.dalderix.vsd.vo.Messages;
import com.dalderix.vsd.vo.OfferMessaging;
import com.dalderix.vsd.vo.OffersExt;
import com.dalderix.vsd.vo.OffersVerificationVO;
import com.lb.cache.cms.CMSAPI;
import com.lb.data.common.UserExperience;
import com.lb.data.customer.AddressBook;
import com.lb.data.customer.Customer;
import com.lb.data.offer.Offer;
import com.lb.data.offer.OfferPricing;
import com.lb.data.sessionData.CustomerInfo;
import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class OffersManagerTest extends BagTestBase {

	@Autowired
	private BagValidationManager bagValidationManager;
	@Autowired
	private OffersManager offersManager;
	@Autowired
	private OffersApplicationManager offersApplicationManager;
	@Autowired
	private OfferUrgencyMessageService offerUrgencyMessageService;

	/**
	 * The customer, address and cookie map are built as fields, so each test method starts from
	 * fresh copies.
	 */
	private CustomerInfo ci = bean(CustomerInfo.class, "{'logonID':'u1','userStatus':'S','currencySelctd':'USD','giftWrapinBag':true}");
	private AddressBook ny = bean(AddressBook.class, "{'country':'US','state':'NY','city':'X','postalCode':'10001'}");
	private LinkedHashMap<String, UserExperience> cookie = new LinkedHashMap<String, UserExperience>();

	/**
	 * The offer id is serId + 10, which OfferShip refers to below as offerId 11. Every indicator
	 * defaults to N with a wide date window, and extra is appended after the defaults, so tests
	 * such as OLD rely on a repeated key like expDate taking the later value.
	 */
	static String offer(int serId, String keyword, String type, String extra) {
		return "{'serId':" + serId + ",'offerId':" + (serId + 10) + ",'keyword':'" + keyword + "','type':'" + type
				+ "','bundleInd':'N','smartCdeInd':'N','tagElgInd':'N','custNbrInd':'N','custSegInd':'N','ccInd':'N','mutExclInd':'N','itmInd':'N',"
				+ "'minOrdByItmInd':'N','useThresInd':'N','effDate':'2020-01-01','expDate':'2099-01-01','startTime':'00:00','endTime':'23:59'" + extra + "}";
	}

	/**
	 * Each code becomes an OffersExt with the given status, its position i, and the offers found
	 * for that code.
	 */
	private List<OffersExt> entered(String status, String... codes) throws Exception {
		List<OffersExt> offers = new ArrayList<OffersExt>();
		for (int i = 0; i < codes.length; i++)
			offers.add(new OffersExt(codes[i], status, null, null, null, false, i, offersManager.getOffers(codes[i]), null));
		return offers;
	}

	private void seed(String offers) throws Exception {
		data("Sku.json", "[" + sku("AH|111111|001|M", "A", 10, 20, 20) + "]");
		data("DelvDescription.json", "[{'countryCode':'US','stateCode':'ALL','shipCode':'S','standard':true,'seqNbr':1}]");
		data("Offer.json", "[" + offers + "]");
	}

	/**
	 * Validates a bag of one line with one unit of AH|111111 at 20, shipped by method S to the NY
	 * address.
	 */
	private BagValidatorVO offersContinue(List<OffersExt> offers) throws Exception {
		return bagValidationManager.validateBagForOffersContinue(new Customer(), ny, 'S', bag("u1", line("1", "AH|111111|001|M", 1, 0)), offers,
				false, null, null, true, ci, null, cookie, null);
	}

	private static String keys(List<OffersExt> offers) {
		StringBuilder sb = new StringBuilder();
		for (OffersExt o : offers)
			sb.append(o.getOfferCode()).append(' ');
		return sb.toString().trim();
	}

	private static String codes(List<OfferMessaging> messages) {
		StringBuilder sb = new StringBuilder();
		for (OfferMessaging m : messages)
			sb.append(m.getErrorCode()).append(' ');
		return sb.toString().trim();
	}

	@Test
	public void keywordOfferRepricesTheBagAndIsApplied() throws Exception {
		seed(offer(1, "SAVE10", "PPM", ""));
		data("OfferPricing.json", "[{'serId':1,'priceCde':'PO','adjPct':10,'maxBnfQty':1,'prcSortSeq':'A'}]");
		data("OfferItems.json", "[{'serId':1,'itemNbr':'111111','colorCde':'ALL','reqElgInd':'I','bnfElgInd':'I'}]");
		data("offerMessages.json", "{'APPLIED':'applied'}");

		BagValidatorVO vo = offersContinue(entered("E", "SAVE10"));
		LineItem l = vo.getBag().getLineItems().get(0);
		// A PO price of 10% off the seeded price of 20 gives 20 - 2 = 18. The offer's status goes
		// from E to A with one APPLIED message.
		assertEquals(18.0, l.getAdjUnitPrice(), 0);
		assertEquals("SAVE10", l.getOfferKeyWord());
		assertEquals("A", vo.getOffers().get(0).getStatus());
		assertEquals("APPLIED", codes(vo.getOffersMessaging()));
	}

	@Test
	public void freeGiftIsAddedUnlessItCannotShipThere() throws Exception {
		seed(offer(1, "GIFT", "PPM", ""));
		data("Sku.json", "[" + sku("AH|111111|001|M", "A", 10, 20, 20) + "," + sku("AH|999999|001|M", "A", 10, 12, 12) + "]");
		data("FreeOffer.json", "[{'serId':1,'ctlgCde':'AH','itemNbr':'999999','colorCde':'001','sizeCde':'M'}]");
		data("ProductSetModel.json", "[{'assetId':900,'ctlgCde':'AH','itemNumbers':['999999']}]");

		LineItem gift = offersContinue(entered("E", "GIFT")).getBag().getLineItems().get(0);
		// The free item is added as the first line at 0.0, with its price of 12 as the unit
		// discount and asset 900 from ProductSetModel.
		assertEquals("999999 Y GIFT 0.0 12.0 900", gift.getItmNbr() + " " + gift.getFreeInd() + " " + gift.getOfferKeyWord() + " "
				+ gift.getAdjUnitPrice() + " " + gift.getOffUnitDiscount() + " " + gift.getAssetId());

		// Once 999999 can't go by method S, the gift is not added and the bag keeps its single
		// line with one HAZMAT message.
		data("HazardousShipping.json", "[{'itemNbr':'999999','shipCde':'S'}]");
		BagValidatorVO vo = offersContinue(entered("E", "GIFT"));
		assertEquals(1, vo.getBag().getLineItems().size());
		assertEquals("HAZMAT", codes(vo.getOffersMessaging()));
	}

	@Test
	public void enteredKeywordsAreCheckedForDuplicatesDatesAndJunk() throws Exception {
		seed(offer(1, "SAVE10", "PPM", "") + "," + offer(2, "OLD", "PPM", ",'expDate':'2020-02-01'") + ","
				+ offer(3, "SOON", "PPM", ",'effDate':'2099-01-01'") + "," + offer(4, "FREE5", "SPO", ""));
		List<OfferMessaging> msgs = new ArrayList<OfferMessaging>();

		List<OffersExt> valid = offersManager.evalKeyWords(bag("u1"), "u1", "0", entered("E", "SAVE10", "SAVE10", "FREE5", "OLD", "SOON", "NOPE"),
				true, null, msgs, new ArrayList<OfferMessaging>(), new ArrayList<OfferMessaging>(), null, null);
		// Of the six entries, only the first SAVE10 and FREE5 remain. The duplicate, the expired,
		// the future and the unknown keyword each give one code, in the order 40 65 58 59.
		assertEquals("SAVE10 FREE5", keys(valid));
		assertEquals("40 65 58 59", codes(msgs));
	}

	@Test
	public void ofSeveralBundlesTheEarliestIsKeptAndTheOthersAreNamed() throws Exception {
		seed(offer(1, "B1", "PPM", ",'bundleInd':'Y','effDate':'2020-01-10'") + "," + offer(2, "B2", "PPM", ",'bundleInd':'Y','effDate':'2020-01-05'"));
		// in either order of entry
		for (String[] keywords : new String[][] { { "B1", "B2" }, { "B2", "B1" } }) {
			List<OfferMessaging> high = new ArrayList<OfferMessaging>();

			List<OffersExt> valid = offersManager.evalKeyWords(bag("u1"), "u1", "0", entered("E", keywords), true, null,
					new ArrayList<OfferMessaging>(), high, new ArrayList<OfferMessaging>(), null, null);
			assertEquals("B2", keys(valid));
			assertEquals("118", high.get(0).getErrorCode());
			assertEquals("B1", high.get(0).getCode2());
		}
	}

	@Test
	public void aBundleAfterABrokenOneIsStillWeighed() throws Exception {
		seed(offer(1, "B1", "PPM", ",'bundleInd':'Y'") + "," + offer(2, "B2", "PPM", ",'bundleInd':'Y'"));
		data("OfferBundle.json", "[{'bndSerId':1,'bndChdSerId':2}]");
		List<OffersExt> offers = entered("E", "B1", "B2");
		// OfferBundle makes B2 a child of B1, and after weighting B1's bundle keyword is B2.
		offersApplicationManager.setBundleWeight(offers, new HashMap<String, Integer>(Collections.singletonMap("PPM", 1)), null);
		assertEquals("B2", offers.get(0).getBundleKeyword());
	}

	@Test
	public void offerRequirementsAndCompatibilityRemoveOffersWithOneMessageEach() throws Exception {
		seed(offer(1, "SEG", "PPM", ",'custSegInd':'Y'") + "," + offer(2, "MIN", "SPO", ",'minOrdAmt':50") + ","
				+ offer(3, "SPO1", "SPO", ",'mutExclInd':'Y'") + "," + offer(4, "SPO2", "SPO", "") + "," + offer(5, "PPM1", "PPM", ",'mutExclInd':'Y'"));
		data("OfferMutuallyExclusive.json", "[{'serId':3,'grpId':9},{'serId':5,'grpId':9}]");
		ShoppingBag bag = bag("u1", line("1", "AH|111111|001|M", 1, 0));
		bag.getLineItems().get(0).setAdjUnitPrice(20);
		List<OfferMessaging> msgs = new ArrayList<OfferMessaging>();
		// SEG needs a customer segment and MIN needs 50 against a bag of 20, so both fail. Each
		// fails with one message, and SEG's message is 103.
		for (OffersExt o : entered("E", "SEG", "MIN"))
			assertFalse(offersManager.checkIfReqsMet(bag, o, "0", "u1", 'S', ny, null, false, new OffersVerificationVO(), msgs, true));
		assertEquals(2, msgs.size());
		assertEquals("103", msgs.get(0).getErrorCode());
		// SEG still fails with 103 when the string argument is null.
		assertFalse(offersManager.checkIfReqsMet(bag, entered("E", "SEG").get(0), null, "u1", 'S', ny, null, false, new OffersVerificationVO(), msgs, true));
		assertEquals("103", msgs.get(2).getErrorCode());

		List<OffersExt> offers = entered("E", "SPO1", "SPO2", "PPM1");
		// The compatibility step drops SPO2, so only SPO1 and PPM1 remain with one code 64. SPO1
		// and PPM1 share exclusivity group 9, so the next step drops PPM1 with a second 64.
		offersManager.performCheckCmptl(offers, msgs = new ArrayList<OfferMessaging>());
		assertEquals("SPO1 PPM1 / 64", keys(offers) + " / " + codes(msgs));
		offersManager.performCheckMtlExcl(offers, msgs);
		assertEquals("SPO1 / 64 64", keys(offers) + " / " + codes(msgs));
	}

	@Test
	public void cardOfferWithoutAPaymentRowIsRemovedWithAMessage() throws Exception {
		seed(offer(1, "CARD", "PPM", ",'ccInd':'Y'"));
		List<OfferMessaging> msgs = new ArrayList<OfferMessaging>();
		// The offer requires a card, but OfferPayment has no row for it, so the check fails with
		// code 102.
		assertFalse(offersManager.checkIfReqsMet(bag("u1"), entered("E", "CARD").get(0), "0", "u1", 'S', ny, null, true,
				new OffersVerificationVO(), msgs, true));
		assertEquals("102", codes(msgs));
	}

	@Test
	public void ppmMinimumCountsEveryBenefitItemUpToAnExactMatch() throws Exception {
		seed(offer(1, "PPM30", "PPM", ",'minOrdAmt':30"));
		data("OfferCatalog.json", "[{'serId':1,'ctlgCde':'AH'}]");
		OffersVerificationVO vo = new OffersVerificationVO();
		for (String ts : new String[] { "1", "2", "3" }) {
			LineItem l = line(ts, "AH|333333|001|M", 1, 0);
			l.setAdjUnitPrice(10);
			vo.getBnftItem().add(l);
		}
		// Three benefit items at 10 each total exactly the 30 minimum, and an exact match counts
		// as met.
		assertTrue(offersManager.isMinOdrTotForPPMMet(entered("E", "PPM30").get(0), vo));
	}

	@Test
	public void partialRepriceDiscountsOnlyTheUnitsItCovers() throws Exception {
		LineItem l = line("100", "AH|111111|001|M", 3, 2);
		l.setAdjUnitPrice(10);
		OffersExt offer = new OffersExt(bean(Offer.class, "{'keyword':'HALF'}"), "E");
		offer.setOfferCode("HALF");

		// The line has 3 shipped and 2 back-ordered units at 10, and the offer covers 2 units at
		// 50%. The 2 covered units come from the shipped ones and go to a new line at 5.0 with
		// keyword HALF. The remaining 1/2 stay at 10.0 without a keyword.
		List<LineItem> lines = offersApplicationManager.repriceLineItems(offer, bean(OfferPricing.class, "{'priceCde':'PO','adjPct':50,'prcSortSeq':'A'}"),
				bag("u1", l), Arrays.asList(l), 2);
		assertEquals("5.0 2/0 HALF", lines.get(0).getAdjUnitPrice() + " " + lines.get(0).getShpdQty() + "/" + lines.get(0).getBkOrdQty() + " " + lines.get(0).getOfferKeyWord());
		assertEquals("10.0 1/2 null", lines.get(1).getAdjUnitPrice() + " " + lines.get(1).getShpdQty() + "/" + lines.get(1).getBkOrdQty() + " " + lines.get(1).getOfferKeyWord());
	}

	@Test
	public void appliedShippingOfferForAnotherShipMethodIsRemoved() throws Exception {
		seed(offer(1, "SHIPC", "SHC", ""));
		data("OfferShip.json", "[{'offerId':11,'recShipCde':'C','schdNbr':0}]");
		data("offerMessages.json", "{'88REM':'removed'}");

		// The applied offer is for ship code C while the bag ships by S, so no offers remain. The
		// message is 88 with the 88REM text and status R.
		BagValidatorVO vo = offersContinue(entered("A", "SHIPC"));
		assertNull(vo.getOffers());
		OfferMessaging m = vo.getOffersMessaging().get(0);
		assertEquals("88 removed R", m.getErrorCode() + " " + m.getMessage() + " " + m.getStatus());
	}

	@Test
	public void upsellOfferShowsWhatIsLeftToSpend() throws Exception {
		seed(offer(1, "SHIP50", "SPO", ",'minOrdAmt':50"));
		data("OfferUpsell.json", "[{'active':true,'startDate':'2020-01-01','endDate':'2099-01-01','testDimension':'UP','panelIds':[1],'featureId':55}]");
		data("UpsellPanel.json", "[{'assetId':1,'testVersion':'A','keyword':'SHIP50','tierAssocs':[2]}]");
		data("TierDetails.json", "[{'assetId':2,'min':0,'max':49.99,'amt':50,'discount':10}]");
		// The cookie's A version matches the panel's testVersion A, which selects tier 2 for the
		// SHIP50 keyword.
		cookie.put("UP", new UserExperience("A", "A", false, "A"));

		BagValidatorVO vo = bagValidationManager.validateBagForAddressContinue(bag("u1", line("1", "AH|111111|001|M", 1, 0)), new Customer(), ny, 'S',
				null, false, null, null, ci, cookie, null);
		// The bag total of 20 falls in the 0 to 49.99 tier, so 50 - 20 = 30.00 is left to spend
		// for 10.00 off, under feature 55. The payment step gives the same message.
		assertEquals(new Messages("55", "30.00", "10.00", null, null), vo.getUpsellMsg());
		assertNull(vo.getOffers());
		vo = bagValidationManager.validateBagForPayment(bag("u1", line("1", "AH|111111|001|M", 1, 0)), new Customer(), ny, 'S', null, false, null, null,
				ci, null, cookie, false, null);
		assertEquals(new Messages("55", "30.00", "10.00", null, null), vo.getUpsellMsg());
	}

	@Test
	public void offerHelpersForOrderDropBagAndPayment() throws Exception {
		seed(offer(1, "NEW", "PPM", ",'ccInd':'Y'") + "," + offer(2, "SMART", "PPM", ",'smartCdeInd':'Y'"));
		data("OfferPayment.json", "[{'serId':1,'payCde':'V'}]");
		data("gcMessages.json", "{'L12':'Use #[CODE1] for #[CODE2]'}");
		OffersExt smart = entered("E", "SMART").get(0);
		smart.setPinNbr("ABC");
		// For a smart-code offer the order drop takes the PIN ABC as keyword and 0 as PIN.
		assertEquals("ABC 0", offersManager.getKeyWordForOrderDrop(smart) + " " + offersManager.getPinForOrderDrop(smart));

		LineItem free = line("1", "AH|111111|001|M", 1, 0), keyed = line("2", "AH|222222|001|M", 1, 0);
		free.setFreeInd('Y');
		free.setOfferKeyWord("OLD");
		keyed.setOfferKeyWord("NEW");
		keyed.setOffUnitDiscount(2);
		List<OffersExt> offers = entered("E", "NEW");
		// The free line with keyword OLD is dropped. The line with keyword NEW stays, but its
		// keyword and unit discount are cleared.
		assertEquals(Arrays.asList(keyed), offersManager.invalidateOfferItems(bag("u1", free, keyed), offers).getLineItems());
		assertNull(keyed.getOfferKeyWord());
		assertEquals(0.0, keyed.getOffUnitDiscount(), 0);

		// Pay code V is shown as Visa in code1, with the offer keyword in code2.
		assertEquals(Collections.singletonList(new Messages("Use #[CODE1] for #[CODE2]", "Visa", "NEW")), offersManager.getMessageForPayIndOffers(offers));
		assertFalse(offersManager.shippingOffersApplied(offers));
	}

	@Test
	public void urgencyMessagesArePreparedOnceAndStoredForTheCurrentTime() throws Exception {
		seed(offer(1, "KEY", "PPM", ",'startTime':'08:00','endTime':'15:00'"));
		data("Feature.json", "[{'assetId':10,'displayUrgencyMessage':true},{'assetId':11,'displayUrgencyMessage':true}]");
		data("offerUrgencyRules.json", "[{'autoTakeDown':false,'message':'Ends at {{TIME}}'}]");
		Map<Long, String> codes = new HashMap<Long, String>(Collections.singletonMap(10L, "KEY"));

		// The end time 15:00 is shown as 3PM. With an empty time string the message is stored for
		// asset 10.
		String message = offerUrgencyMessageService.getOfferUrgencyMessages(codes, "").get(10L);
		assertTrue(message, message.startsWith("Ends at 3PM"));
		assertEquals(Collections.singletonMap(10L, message), new CMSAPI().getOfferUrgencyMessages(Collections.singleton(10L)));
		codes.put(10L, "KEY");
		// The second call returns the stored text and empties the passed map.
		assertEquals(message, offerUrgencyMessageService.getOfferUrgencyMessages(codes, "").get(10L));
		assertTrue(codes.isEmpty());

		codes.put(11L, "KEY");
		// With an explicit time the message is still built, but nothing is stored for asset 11.
		assertTrue(offerUrgencyMessageService.getOfferUrgencyMessages(codes, "2030-01-01 00:00:00").get(11L).startsWith("Ends at 3PM"));
		assertTrue(new CMSAPI().getOfferUrgencyMessages(Collections.singleton(11L)).isEmpty());
	}
}
