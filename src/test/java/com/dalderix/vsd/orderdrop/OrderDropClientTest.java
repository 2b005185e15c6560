/*
 * Drives OrderDropClient.processOrder, which turns a BagValidatorVO, payments, gift-wrap messages
 * and offers into a mainframe order. The first test runs a seeded bag through BagValidationManager
 * and reads the placed order back through the order-status client. The others build the validator
 * by hand with validator(...) and check, field by field, the request the VPWB600CStandIn bean
 * recorded last. Refusals are checked through the returned OrderDropVO, the shared OrderBook and
 * the stored shopping bag.
 */
package com.dalderix.vsd.orderdrop;

import static org.junit.Assert.*;

import com.dalderix.vsd.account.bean.OrderSummary;
import com.dalderix.vsd.dao.ShoppingBagDAO;
import com.dalderix.vsd.managers.BagValidationManager;
import com.dalderix.vsd.service.clients.OrderDropClient;
import com.dalderix.vsd.vo.BagValidatorVO;
import com.dalderix.vsd.vo.OffersExt;
import com.dalderix.vsd.vo.OrderDropVO;
import com.dalderix.vsd.vo.OrderTotalVO;
import com.dalderix.vsd.vo.PaymentsVO;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfaceOrder_header_data;
import com.lb.data.common.UserExperience;
import com.lb.data.customer.AddressBook;
import com.lb.data.customer.Customer;
import com.lb.data.sessionData.CustomerInfo;
import com.lb.data.shipping.GiftWrapMessage;
import com.lb.data.shopping.ShoppingBag;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mainframe.OrderBook;
import mainframe.VPWB600CStandIn;

import org.apache.commons.lang.StringUtils;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class OrderDropClientTest extends OrderDropTestBase {

	@Autowired
	private BagValidationManager bagValidationManager;
	@Autowired
	private OrderDropClient client;
	@Autowired
	private VPWB600CStandIn mainframe;
	@Autowired
	private ShoppingBagDAO shoppingBagDAO;

	@Test
	public void checkedOutBagIsDroppedAndReadBackWithTheCustomerNumberTheMainframeGave() throws Exception {
		// Seeds the SKU, delivery-description and shipping-cost rows for item 111111 and ship code
		// S before the bag is validated.
		data("Sku.json", "[{'ctlgCde':'AH','itemNbr':'111111','colorCde':'001','sizeCde':'M','invStatus':'A','dscndStsCde':'','onHandQty':10,"
				+ "'priceAmt':20,'salePriceAmt':15,'priceTypeInd':'R'}]");
		data("DelvDescription.json", "[{'countryCode':'US','stateCode':'ALL','shipCode':'S','standard':true,'seqNbr':1}]");
		data("ShippingCost.json", "[{'schdNbr':0,'shipCde':'S','fromAmt':0,'toAmt':999,'shpChrgAmt':5}]");
		ShoppingBag bag = bag(line("111111", 0, 1, 0));
		// The bag is stored first so the drop has one to remove; after success it must be gone.
		shoppingBagDAO.putShoppingBag(bag);
		PaymentsVO pay = bean(PaymentsVO.class, "{'ccType':'V','ccNumber':'4111111111111111','expiryDate':'1230'}");
		CustomerInfo ci = bean(CustomerInfo.class, "{'logonID':'jo@x.com','userStatus':'S','currencySelctd':'USD','skuCarryOverPerformed':true}");
		BagValidatorVO v = bagValidationManager.validateBagForCheckout(bag, jo(), bean(AddressBook.class, JO), 'S', null, false, null, pay, ci,
				null, new LinkedHashMap<String, UserExperience>(), null, null);
		long ordNbr = freeOrderNbr();

		OrderDropVO drop = client.processOrder(v, pay, null, ordNbr, false, null, true, "N", "s1", "u1", "jo@x.com", false);

		assertEquals(0, drop.getErrorCode());
		assertEquals(ordNbr, drop.getOrderNbr());
		assertNull(shoppingBagDAO.getShoppingBag("u1", 'N', 0));
		OrderSummary s = readBack(ordNbr, "jo@x.com");
		assertEquals(0, s.getHardErrorCode());
		assertEquals("RP", s.getOrderStatusCode());
		// The customer number on the read-back order must equal the one validation wrote into the
		// validator.
		assertEquals(String.valueOf(s.getCustomerNumber()), v.getMfCustomerNbr());
	}

	/**
	 * Fills a validator without running validation, using mainframe customer 12345 and standard
	 * delivery; tests may overwrite parts of it afterwards.
	 */
	private BagValidatorVO validator(ShoppingBag bag, OrderTotalVO totals, List<OffersExt> offers) {
		BagValidatorVO v = new BagValidatorVO();
		v.setCustomer(jo());
		v.setShippingAddress(bean(AddressBook.class, JO));
		v.setBag(bag);
		v.setMfCustomerNbr("12345");
		v.setOrderTotalVO(totals);
		v.setDeliveryVO(standard());
		v.setOffers(offers);
		return v;
	}

	@Test
	public void requestCarriesLinesGiftCardsPaymentsAndOffers() throws Exception {
		// Three lines: item 6001 sized XS with a gift card from/to pair, a free 222222, and 333333
		// at 12.5 with 3 shipped and 2 back-ordered.
		ShoppingBag bag = bag(line("6001", 25, 1, 0).replace("'sizeCde':'M'", "'sizeCde':'XS'").replace("}", ",'giftCardCYO':{'gcFrom':'ann','gcTo':'bo'}}")
				+ "," + line("222222", 0, 1, 0).replace("'freeInd':'N'", "'freeInd':'Y'") + "," + line("333333", 12.5, 3, 2));
		OrderTotalVO totals = totals("{'ordrTotal':'30.00','rebate':'50.00','rebateOffers':[{}],'specialOffer':'5.00','specialOffers':[{}]}",
				"{'paymentDue':'1,234.50'}", "{}");
		List<OffersExt> offers = Arrays.asList(
				bean(OffersExt.class, "{'pinNbr':'123456789012','certNbr':77,'certAmt':4.5,'offer':{'keyword':'SAVE5','type':'SPO','smartCdeInd':'N'}}"),
				bean(OffersExt.class, "{'pinNbr':'P1','offer':{'keyword':'KW2','type':'PPM','smartCdeInd':'Y'}}"));
		PaymentsVO pay = bean(PaymentsVO.class, "{'ccType':'U','ccNumber':'4111111111111111','expiryDate':'1230','egcApplied':true,'egcAppliedAmt':5,"
				+ "'giftCards':[{'giftCardNumber':'G1','giftCardPin':'','gcAppliedAmt':10,'gcBalance':0}]}");
		Map<Integer, GiftWrapMessage> wraps = new HashMap<Integer, GiftWrapMessage>();
		// A 45-character message for box 2, stored under map key 7.
		wraps.put(7, bean(GiftWrapMessage.class, "{'boxNum':2,'message':'" + StringUtils.repeat("w", 45) + "'}"));

		assertEquals(0, client.processOrder(validator(bag, totals, offers), pay, wraps, freeOrderNbr(), false, "AB1234567", true, "N", "s1", "u1", "jo", false)
				.getErrorCode());

		VPWB600CStandIn.Request r = mainframe.getLastRequest();
		// Item 6001 goes out with size OS, a free indicator N goes out as a space, and quantity 5
		// is the 3 shipped plus 2 back-ordered.
		assertEquals("OS", r.details[0].getSize_cde());
		assertEquals(" ", r.details[0].getFree_ind());
		assertEquals("Y", r.details[1].getFree_ind());
		assertEquals(5, r.details[2].getOrd_qty().intValue());
		amt(12.5, r.details[2].getUnit_amt());
		// The sender name is upper-cased, and the second certificate slot stays null since only
		// one line has a gift card.
		assertEquals("ANN", r.giftCertificates[0].getGc_from_name_adr());
		assertNull(r.giftCertificates[1]);
		// Ten gift card slots go out whatever the count; unused ones hold empty card numbers, and
		// G1's blank PIN goes out as 0.
		assertEquals(10, r.giftCards.length);
		assertEquals("G1", r.giftCards[0].getGc_card_nbr());
		amt(10, r.giftCards[0].getGc_appl_amt());
		amt(0, r.giftCards[0].getGc_pin_nbr());
		assertEquals("", r.giftCards[1].getGc_card_nbr());
		ProgramInterfaceOrder_header_data h = r.header;
		// Payments go out as D G I C: 1234.5 is the payment due with its comma stripped, 15 is
		// G1's 10 plus the 5 e-gift-card amount, 30 matches the order total rather than the 50.00
		// rebate, and 5 is the special offer, which also fills the coupon.
		assertEquals("D G I C", h.getPymt_1_cde() + " " + h.getPymt_2_cde() + " " + h.getPymt_3_cde() + " " + h.getPymt_4_cde());
		amt(1234.5, h.getPymt_1_amt());
		amt(15, h.getPymt_2_amt());
		amt(30, h.getPymt_3_amt());
		amt(5, h.getPymt_4_amt());
		amt(5, h.getOrd_cpn());
		// The source code AB1234567 goes out as the number 1234567.
		amt(1234567, h.getSrce_cde());
		// Twenty personal-offer slots, filled in list order; certNbr 77 becomes the rebate
		// certificate number, and unused slots have empty keywords.
		assertEquals(20, r.misc.getPers_offer_dtls().length);
		assertEquals("SAVE5", r.misc.getPers_offer_dtls()[0].getKey_word());
		amt(77, r.misc.getPers_offer_dtls()[0].getReb_cert_nbr());
		assertEquals("P1", r.misc.getPers_offer_dtls()[1].getKey_word());
		assertEquals("", r.misc.getPers_offer_dtls()[2].getKey_word());
		// Pin 123456789012 is cut to its first nine characters, while the non-numeric pin P1 goes
		// out as 0.
		assertEquals("123456789", r.tagIds[0].getTag_id());
		assertEquals("0", r.tagIds[1].getTag_id());
		// The flags read Y for the first offer, whose smart code is N, and N for the second, whose
		// smart code is Y; only the SPO offer's keyword lands in the special-offer keywords.
		assertEquals("YN", r.splOffFlags[0].getSpl_off_fl() + r.splOffFlags[1].getSpl_off_fl());
		assertEquals("SAVE5", r.splOffKeywords[0].getSpl_off_keyword());
		assertEquals("", r.splOffKeywords[1].getSpl_off_keyword());
		// The 45-character message for box 2 is cut to 40 in the second wrap field.
		assertEquals(StringUtils.repeat("w", 40), r.giftPackaging.getWrap_2_msg());
	}

	@Test
	public void addressesFillBillAndShipFields() throws Exception {
		// A US bill-to with an empty first street line, a suite, an apartment number and a PO box,
		// title Mrs., and email and catalogue opt-outs set to on and Y.
		Customer us = bean(Customer.class, JO.replace("'streetAddr1':'1 Main St'", "'streetAddr1':'','streetAddr2':'Suite 9','streetAddr3':'Apt 1234567',"
				+ "'pobox':'1234567','title':'Mrs.'").replace("'N','ctlgOptOut':'N'", "'on','ctlgOptOut':'Y'"));
		AddressBook gb = bean(AddressBook.class, "{'firstName':'Al','lastName':'Bee','streetAddr1':'2 High St','city':'London','intlSt':'Kent',"
				+ "'postalCode':'SW1A 1AA','country':'GB'}");
		BagValidatorVO v = validator(bag(line("111111", 10, 1, 0)), totals("{'ordrTotal':'10'}", "{}", "{}"), null);
		v.setCustomer(us);
		v.setShippingAddress(gb);
		assertEquals(0, client.processOrder(v, new PaymentsVO(), null, freeOrderNbr(), false, null, false, "N", "s1", "u1", "jo", false).getErrorCode());
		VPWB600CStandIn.Request r = mainframe.getLastRequest();
		ProgramInterfaceOrder_header_data h = r.header;
		// The suite moves up to the first bill-to line and the PO box fills the second; title Mrs.
		// gives salutation code 2.
		assertEquals("SUITE 9|PO BOX 1234567|OH| |2|Y|Y", r.customer.getBill_to_1_adr() + "|" + r.customer.getBill_to_2_adr() + "|"
				+ r.customer.getBill_state_adr() + "|" + r.customer.getBill_int_state_adr() + "|" + r.customer.getSltn_cde() + "|"
				+ r.customer.getEmail_opt_out_fl() + "|" + r.catlgOptOut);
		// The PO box and apartment numbers are each cut to six characters, the apartment giving
		// unit indicator A; the ship-to PO box stays empty.
		assertEquals("123456|A|123456|", r.misc.getBill_to_pob_nbr() + "|" + r.misc.getBill_to_unit_ind() + "|" + r.misc.getBill_to_unit_nbr() + "|"
				+ r.misc.getShpto_pob_nbr());
		// The GB ship address goes out upper-cased, with a blank US state, the county as
		// international state and the postcode without its space.
		assertEquals("Y|2 HIGH ST| |KENT|GB|SW1A1AA|2", h.getShp_to_used_fl() + "|" + h.getShpto_2_adr() + "|" + h.getShp_state_adr() + "|"
				+ h.getShp_int_state_adr() + "|" + h.getShp_country_code() + "|" + h.getShp_zip_adr() + "|" + h.getShpto_sltn_cde());

		// A GB customer with a county and PO box 12, sent with true as the seventh argument
		// instead of false.
		v.setCustomer(bean(Customer.class, JO.replace("'US'", "'GB'").replace("'state':'OH'", "'intlSt':'Kent','pobox':'12'")));
		assertEquals(0, client.processOrder(v, new PaymentsVO(), null, freeOrderNbr(), false, null, true, "N", "s1", "u1", "jo", false).getErrorCode());
		r = mainframe.getLastRequest();
		h = r.header;
		// A non-US bill-to has a blank US state, the county upper-cased, and no PO box number even
		// though one is set.
		assertEquals(" |KENT|", r.customer.getBill_state_adr() + "|" + r.customer.getBill_int_state_adr() + "|" + r.misc.getBill_to_pob_nbr());
		// This time the ship-to fields are marked unused and left empty, with salutation 0.
		assertEquals("N||0", h.getShp_to_used_fl() + "|" + h.getShpto_2_adr() + "|" + h.getShpto_sltn_cde());
	}

	@Test
	public void refusedOrdersComeBackWithTheCodeTypeAndMessage() throws Exception {
		data("orderDropErrorMessages.json", "{'1016':'Over the limit','40':'Please check your order'}");
		PaymentsVO pay = new PaymentsVO();
		long over = freeOrderNbr(), gwp = freeOrderNbr(), limit = freeOrderNbr();
		// 2,000.01 is refused as overlimit with code 1016 and the seeded message; 2,000.00 further
		// down is accepted, so the limit is inclusive.
		OrderDropVO vo = client.processOrder(validator(bag(line("111111", 10, 1, 0)), totals("{'ordrTotal':'2,000.01'}", "{}", "{}"), null), pay,
				null, over, false, null, true, "N", "s1", "u1", "jo", false);
		assertEquals("1016 overlimit Over the limit", vo.getErrorCode() + " " + vo.getErrorType() + " " + vo.getErrorMsg());
		// A zero-priced line plus a back-ordered line, with the last argument true, is refused
		// with 1244; no message is seeded for that code.
		vo = client.processOrder(validator(bag(line("222222", 0, 1, 0) + "," + line("333333", 20, 0, 1)), totals("{'ordrTotal':'20'}", "{}", "{}"),
				null), pay, null, gwp, false, null, true, "N", "s1", "u1", "jo", true);
		assertEquals("1244 error", vo.getErrorCode() + " " + vo.getErrorType());
		assertNull(OrderBook.shared().findOrder(over));
		assertNull(OrderBook.shared().findOrder(gwp));
		vo = client.processOrder(validator(bag(line("111111", 10, 1, 0)), totals("{'ordrTotal':'2,000.00'}", "{}", "{}"), null), pay, null, limit,
				false, null, true, "N", "s1", "u1", "jo", false);
		assertEquals(0, vo.getErrorCode());

		// An empty bag is refused with 40 and, unlike after a successful drop, is left in the bag
		// store.
		ShoppingBag empty = bag("");
		shoppingBagDAO.putShoppingBag(empty);
		vo = client.processOrder(validator(empty, totals("{'ordrTotal':'10'}", "{}", "{}"), null), pay, null, freeOrderNbr(), false, null, true, "N",
				"s1", "u1", "jo", false);
		assertEquals("40 error Please check your order", vo.getErrorCode() + " " + vo.getErrorType() + " " + vo.getErrorMsg());
		assertNotNull(shoppingBagDAO.getShoppingBag("u1", 'N', 0));
	}

	/**
	 * Compares a BigDecimal through its double value within 0.001, so 12.5 matches 12.50.
	 */
	private static void amt(double expected, BigDecimal actual) {
		assertEquals(expected, actual.doubleValue(), 0.001);
	}
}
