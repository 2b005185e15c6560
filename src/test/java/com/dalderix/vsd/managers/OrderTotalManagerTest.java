/*
 * Checks the order totals that OrderTotalManager.getOrderTotal computes for the whole order and
 * for its in-stock and backorder parts. Each test passes JSON rows to data under a file name such
 * as Tax.json and builds the bag and address with bean. It then calls getOrderTotal and compares
 * the formatted strings of the returned OrderVO objects. The shared LINE has 2 shipped and 1
 * backordered unit at 10, so 30 of merchandise splits as 20 in stock and 10 on backorder, and the
 * ship cost splits 2:1 the same way. Currency copies are compared in their symbol-prefixed form.
 */
package com.dalderix.vsd.managers;

import static org.junit.Assert.assertEquals;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.vo.Messages;
import com.dalderix.vsd.vo.OffersExt;
import com.dalderix.vsd.vo.OrderTotalVO;
import com.dalderix.vsd.vo.OrderVO;
import com.dalderix.vsd.vo.PaymentsVO;
import com.google.gson.Gson;
import com.lb.data.customer.AddressBook;
import com.lb.data.shopping.ShoppingBag;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class OrderTotalManagerTest extends ContextTestBase {

	/**
	 * One tax row for zip 43215 whose city, county and state percents add up to 7%. None of the
	 * three is exempt and shipping is not taxed. Tests reuse it as it is or patch it with
	 * String.replace.
	 */
	private static final String OHIO = "[{'zipCode':43215,'taxCode':'T1','stateCode':'OH','cityTaxPct':1,'cntyTaxPct':2,'stateTaxPct':4,"
			+ "'cityExempt':'N','cntyExempt':'N','stateExempt':'N','shTaxInd':'N'}]";

	@Autowired
	private OrderTotalManager orderTotalManager;
	@Autowired
	private CurrencyManager currencyManager;

	/**
	 * Swaps every single quote for a double quote before Gson parses, so the JSON literals here
	 * need no escapes, and no value in them can hold an apostrophe. TaxManagerTest also imports it
	 * statically.
	 */
	public static <T> T bean(Class<T> type, String json) {
		return new Gson().fromJson(json.replace('\'', '"'), type);
	}

	/**
	 * Wraps the comma-joined line item objects into a lineItems array and sets the flat ship cost,
	 * which getOrderTotal then spreads over the in-stock and backorder parts.
	 */
	private static ShoppingBag bag(String lines, double shipCost) {
		ShoppingBag bag = bean(ShoppingBag.class, "{'lineItems':[" + lines + "]}");
		bag.setShipCost(shipCost);
		return bag;
	}

	private static final String LINE = "{'itmNbr':'1000','ctlgCde':'CC','adjUnitPrice':10,'shpdQty':2,'bkOrdQty':1,'freeInd':'N'}";
	/**
	 * Ship-to address whose postal code matches the zip of the OHIO row, so that row's rates
	 * apply.
	 */
	private static final AddressBook OH = bean(AddressBook.class, "{'country':'US','state':'OH','postalCode':'43215'}");

	/**
	 * Covers the plain case: no offers, no payments, ship code 'S', zero for the sixth and eighth
	 * arguments, USD and a null last argument.
	 */
	private OrderTotalVO total(ShoppingBag bag, AddressBook address) throws Exception {
		return orderTotalManager.getOrderTotal(bag, null, null, address, 'S', 0, currencyManager.getCurrency("USD"), 0, null);
	}

	@Test
	public void orderTotalSplitsTaxAndShippingBetweenStockAndBackOrder() throws Exception {
		data("Tax.json", OHIO);
		// Merchandise is 10 × 3 = 30. Tax is 7% of 30 = 2.10 because shipping is untaxed, yet the
		// taxable total 35 still counts the 5 of shipping. In stock: shipping 5 × 2/3 = 3.33, tax
		// 7% of 20 = 1.40, total 20 + 3.33 + 1.40 = 24.73. Backorder: 1.67, 0.70 and 10 + 1.67 +
		// 0.70 = 12.37, so the two parts add back to 37.10.
		OrderTotalVO t = total(bag(LINE, 5), OH);
		assertEquals("30.00", t.getOrderTotal().getMerchandiseSubTotal());
		assertEquals("5.00", t.getOrderTotal().getShippingHandling());
		assertEquals("2.10", t.getOrderTotal().getSalesTax());
		assertEquals("37.10", t.getOrderTotal().getOrdrTotal());
		assertEquals("35", t.getOrderTotal().getTaxableTotal());
		assertEquals("37.10", t.getOrderTotal().getPaymentDue());
		assertEquals("$37.10", t.getCurrencyOrderTotal().getOrdrTotal());
		assertEquals("3.33", t.getInStockTotal().getShippingHandling());
		assertEquals("1.40", t.getInStockTotal().getSalesTax());
		assertEquals("24.73", t.getInStockTotal().getOrdrTotal());
		assertEquals("1.67", t.getBackOrderTotal().getShippingHandling());
		assertEquals("0.70", t.getBackOrderTotal().getSalesTax());
		assertEquals("12.37", t.getBackOrderTotal().getOrdrTotal());
	}

	@Test
	public void eGiftCardThenGiftCardsPayStockFirstAndConvertedCopyConvertsOnce() throws Exception {
		data("Tax.json", OHIO);
		data("gcMessages.json", "{'APPLIEDPAY':'applied','H4':'h4','L4':'l4','L6':'l6'}");
		data("CurrencyConversion.json", "[{'key':'CAD','conversionRate':1.3,'symbol':'CAD','name':'Canadian Dollar'}]");
		// G0 has response status 30 and gets the h4 message with status H, while G1 and G2 have
		// status 01.
		PaymentsVO pay = bean(PaymentsVO.class, "{'egcApplied':true,'egcBalance':10,'giftCards':["
				+ "{'giftCardNumber':'G0','gcBalance':50,'resp_status_code':'30'},{'giftCardNumber':'G1','gcBalance':30,'resp_status_code':'01'},"
				+ "{'giftCardNumber':'G2','gcBalance':20,'resp_status_code':'01'}]}");
		// The eGift balance pays 10 of the 37.10 first, and G1 covers the remaining 27.10 and
		// keeps 2.90. G2 is not needed, so it gets the l6 message with its unformatted balance,
		// and only G1 stays in the payments list. Messages stay in USD, while the currency copy
		// uses 1.3 × (1 + 0.1) = 1.43: 37.10 × 1.43 = 53.05 and 2.10 × 1.43 = 3.00.
		OrderTotalVO t = orderTotalManager.getOrderTotal(bag(LINE, 5), null, pay, OH, 'S', 0, currencyManager.getCurrency("CAD"), 0.1, null);
		assertEquals(Arrays.asList(new Messages("l4", "$10.00 USD")), t.getEgcMessages());
		assertEquals(Arrays.asList(new Messages("h4", null, null, null, "H"), new Messages("applied", "G1", "$27.10 USD", "$2.90 USD", "A"),
				new Messages("l6", "G2", "$20 USD", null, "R")), t.getGCMessages());
		assertEquals(1, pay.getGiftCards().size());
		assertEquals(27.1, pay.getGiftCards().get(0).getGcAppliedAmt(), 1e-9);
		assertEquals(10.0, pay.getEgcAppliedAmt(), 0);
		// Stock is paid first. The 10 eGift amount goes against the 24.73 in-stock total and
		// leaves 14.73 for gift cards, and gift cards pay the whole 12.37 backorder total.
		assertEquals("10.00", t.getInStockTotal().getEgcApplied());
		assertEquals("14.73", t.getInStockTotal().getGcApplied());
		assertEquals("12.37", t.getBackOrderTotal().getGcApplied());
		assertEquals("0.00", t.getOrderTotal().getPaymentDue());
		assertEquals("CAD $53.05", t.getCurrencyOrderTotal().getGcTotal());
		assertEquals("CAD $3.00", t.getCurrencyOrderTotal().getSalesTaxNonExempt());
		assertEquals("CAD $53.05", t.getCurrencyOrderTotal().getOrdrTotal());
		// Each converted amount is its USD figure times 1.43, applied once: 10 → 14.30, 14.73 →
		// 21.06, 12.37 → 17.69, 27.10 → 38.75. Each part's gift card total is its eGift plus gift
		// card figures, 14.30 + 21.06 = 35.36.
		OrderVO is = t.getCurrencyInStockTotal(), bo = t.getCurrencyBackOrderTotal(), all = t.getCurrencyOrderTotal();
		assertEquals("CAD $14.30 CAD $21.06 CAD $35.36", is.getEgcApplied() + " " + is.getGcApplied() + " " + is.getGcTotal());
		assertEquals("CAD $0.00 CAD $17.69 CAD $17.69", bo.getEgcApplied() + " " + bo.getGcApplied() + " " + bo.getGcTotal());
		assertEquals("CAD $14.30 CAD $38.75", all.getEgcApplied() + " " + all.getGcApplied());
	}

	@Test
	public void convertedOrderTaxableAndShipTotalsTakeTheProcessingFee() throws Exception {
		data("Tax.json", OHIO);
		data("CurrencyConversion.json", "[{'key':'CAD','conversionRate':1.25,'symbol':'CAD','name':'Canadian Dollar'}]");
		// The converted copy multiplies by 1.25 × 1.03 = 1.2875. The taxable total 35 becomes
		// 45.0625, shown as 45.06, and the ship total matches 30 × 1.2875 = 38.625, shown as
		// 38.62.
		OrderVO all = orderTotalManager.getOrderTotal(bag(LINE, 5), null, null, OH, 'S', 0, currencyManager.getCurrency("CAD"), 0.03, null)
				.getCurrencyOrderTotal();
		assertEquals("CAD $45.06 CAD $38.62", all.getTaxableTotal() + " " + all.getShipTotal());
	}

	@Test
	public void exemptItemsUnderThePriceCapTakeTheExemptRate() throws Exception {
		// With the state exemption on, the TaxExempt row for class 5 replaces the 4% state rate
		// with its 0 rate, but only for items priced within its 50 cap.
		data("Tax.json", OHIO.replace("'stateExempt':'N'", "'stateExempt':'Y'"));
		data("TaxExempt.json", "[{'taxCode':'T1','classCde':5,'stateCode':'OH','stateTaxRte':0,'maxPriceAmt':50}]");
		data("Sku.json", "[{'ctlgCde':'CC','itemNbr':'1000','classCde':5},{'ctlgCde':'CC','itemNbr':'2000','classCde':5}]");
		// Item 1000 is class 5 at 10 each, so its 30 of merchandise is exempt and taxed at 1 + 2 +
		// 0 = 3%, giving 0.90. Item 2000 at 60 is over the cap and pays the full 7%, giving 4.20.
		// In stock holds 20 × 3% + 4.20 = 4.80 and backorder 10 × 3% = 0.30.
		OrderTotalVO t = total(bag(LINE + ",{'itmNbr':'2000','ctlgCde':'CC','adjUnitPrice':60,'shpdQty':1,'freeInd':'N'}", 0), OH);
		assertEquals("5.10", t.getOrderTotal().getSalesTax());
		assertEquals("0.90", t.getOrderTotal().getSalesTaxExempt());
		assertEquals("4.20", t.getOrderTotal().getSalesTaxNonExempt());
		assertEquals("30.00", t.getOrderTotal().getMerchExmptTot());
		assertEquals("4.80", t.getInStockTotal().getSalesTax());
		assertEquals("0.30", t.getBackOrderTotal().getSalesTax());
	}

	@Test
	public void shippingIsTaxedWhenTheShipToStateSaysSo() throws Exception {
		// Appends a KY row whose shTaxInd is Y. The KY address keeps postal code 43215, so the 7%
		// rates still come from the OHIO row while the ship-to state makes shipping taxed.
		data("Tax.json", OHIO.replace("]", ",{'zipCode':40202,'stateCode':'KY','shTaxInd':'Y'}]"));
		AddressBook ky = bean(AddressBook.class, "{'country':'US','state':'KY','postalCode':'43215'}");
		// Ship tax is 7% of 5 = 0.35. In stock adds 7% of 3.33 = 0.23 to 1.40 for 1.63, and
		// backorder adds 7% of 1.67 = 0.12 to 0.70 for 0.82.
		OrderTotalVO t = total(bag(LINE, 5), ky);
		assertEquals("0.35", t.getOrderTotal().getShipTax());
		assertEquals("2.45", t.getOrderTotal().getSalesTax());
		assertEquals("1.63", t.getInStockTotal().getSalesTax());
		assertEquals("0.82", t.getBackOrderTotal().getSalesTax());
		assertEquals("0.12", t.getBackOrderTotal().getShipTax());
		assertEquals("0.12", t.getBackOrderTotal().getShipTaxNonExempt());
	}

	@Test
	public void canadianOrdersPayDutyAndProvincialTaxPerItem() throws Exception {
		// Uses a 10% non-NAFTA duty and a 5% ON rate. The 100 item pays 10 duty plus 5% of 110 =
		// 5.50, and the sales tax figure of 15.50 holds both.
		data("TaxForeign.json", "[{'itmNbr':'','countryCode':'CA','naftaInd':'N','nonNaftaDuties':10,'exciseTax':0}]");
		data("TaxPercentForeign.json", "[{'countryCode':'CA','stateCode':'ON','taxCode':'ON','taxPct':5}]");
		AddressBook on = bean(AddressBook.class, "{'country':'CA','state':'ON','postalCode':'M5V 2T6'}");
		OrderTotalVO t = total(bag("{'itmNbr':'1000','adjUnitPrice':100,'shpdQty':1,'freeInd':'N'}", 0), on);
		assertEquals("15.50", t.getOrderTotal().getSalesTax());
		assertEquals("115.50", t.getOrderTotal().getOrdrTotal());
	}

	@Test
	public void specialOfferLowersTaxAndRebateOverflowsToBackOrder() throws Exception {
		data("Tax.json", OHIO);
		// The special offer takes 6 off the 30 order, 0.2 × 20 = 4 of it in stock, and the rebate
		// certificate is worth 25.
		OffersExt spo = bean(OffersExt.class, "{'offer':{'offerId':2,'type':'SPO','keyword':'SAVE'},'spoDiscount':6,'spoOrdTotal':30,"
				+ "'inStockSpoOrdTotal':20,'spoDiscountPercent':0.2}");
		OffersExt reb = bean(OffersExt.class, "{'offer':{'offerId':1,'type':'REB','keyword':'REB'},'status':'A','certAmt':25}");
		data("OfferPromotions.json", "[{'offerId':2,'type':'PO'}]");
		// Tax falls to 7% of 24 = 1.68, and in stock to 7% of 16 = 1.12. The in-stock total 20 - 4
		// + 3.33 + 1.12 = 20.45 uses up that much of the rebate. The other 4.55 comes off the
		// backorder total 10 - 2 + 1.67 + 0.56 = 10.23, which leaves 5.68 due.
		OrderTotalVO t = orderTotalManager.getOrderTotal(bag(LINE, 5), Arrays.asList(spo, reb), null, OH, 'S', 0,
				currencyManager.getCurrency("USD"), 0, null);
		assertEquals("6.00", t.getOrderTotal().getSpecialOffer());
		assertEquals("4.00", t.getInStockTotal().getSpecialOffer());
		assertEquals("1.68", t.getOrderTotal().getSalesTax());
		assertEquals("1.12", t.getInStockTotal().getSalesTax());
		assertEquals("20.45", t.getInStockTotal().getRebate());
		assertEquals("4.55", t.getBackOrderTotal().getRebate());
		assertEquals("0.00", t.getInStockTotal().getPaymentDue());
		assertEquals("5.68", t.getBackOrderTotal().getPaymentDue());
		assertEquals("SAVE", t.getOrderTotal().getSpecialOffers().get(0).getOfferKeyWord());

		data("CurrencyConversion.json", "[{'key':'CAD','conversionRate':1.25,'symbol':'CAD','name':'Canadian Dollar'}]");
		// The order-level offer lists keep the USD amounts, and only the currency copy converts
		// them at 1.25: 6 → 7.50 and 25 → 31.25.
		t = orderTotalManager.getOrderTotal(bag(LINE, 5), Arrays.asList(spo, reb), null, OH, 'S', 0, currencyManager.getCurrency("CAD"), 0, null);
		assertEquals("6.00 25", t.getOrderTotal().getSpecialOffers().get(0).getOfferDiscount() + " "
				+ t.getOrderTotal().getRebateOffers().get(0).getOfferDiscount());
		assertEquals("CAD $7.50 CAD $31.25", t.getCurrencyOrderTotal().getSpecialOffers().get(0).getOfferDiscount() + " "
				+ t.getCurrencyOrderTotal().getRebateOffers().get(0).getOfferDiscount());
	}

	@Test
	public void twoSpecialOffersEachSplitTheirOwnDiscount() throws Exception {
		data("Tax.json", OHIO);
		String spo = "'type':'SPO'},'spoDiscount':3,'spoOrdTotal':30,'inStockSpoOrdTotal':20,'spoDiscountPercent':0.1}";
		data("OfferPromotions.json", "[{'offerId':2,'type':'PO'},{'offerId':3,'type':'PO'}]");
		OrderTotalVO t = orderTotalManager.getOrderTotal(bag(LINE, 5), Arrays.asList(bean(OffersExt.class, "{'offer':{'offerId':2," + spo),
				bean(OffersExt.class, "{'offer':{'offerId':3," + spo)), null, OH, 'S', 0, currencyManager.getCurrency("USD"), 0, null);
		// each offer: 0.1 x 20 = 2.00 in stock, 3 - 2 = 1.00 on backorder; tax 7% of 30 - 6 = 24
		assertEquals("6.00 4.00 2.00", t.getOrderTotal().getSpecialOffer() + " " + t.getInStockTotal().getSpecialOffer() + " "
				+ t.getBackOrderTotal().getSpecialOffer());
		assertEquals("1.68", t.getOrderTotal().getSalesTax());
		// 30 of merchandise - 6 + 5 shipping + 1.68 tax = 30.68.
		assertEquals("30.68", t.getOrderTotal().getOrdrTotal());
	}

	@Test
	public void secondRebateTakesOnlyWhatTheFirstLeft() throws Exception {
		data("Tax.json", OHIO);
		// in stock 24.73, backorder 12.37: 30 gives 24.73 + 5.27, then 10 finds 0 in stock and 7.10 on backorder
		OrderTotalVO t = orderTotalManager.getOrderTotal(bag(LINE, 5), Arrays.asList(
				bean(OffersExt.class, "{'offer':{'offerId':1,'type':'REB'},'status':'A','certAmt':30}"),
				bean(OffersExt.class, "{'offer':{'offerId':2,'type':'REB'},'status':'A','certAmt':10}")), null, OH, 'S', 0,
				currencyManager.getCurrency("USD"), 0, null);
		assertEquals("24.73 12.37", t.getInStockTotal().getRebate() + " " + t.getBackOrderTotal().getRebate());
		assertEquals("0.00 0.00", t.getInStockTotal().getPaymentDue() + " " + t.getBackOrderTotal().getPaymentDue());
	}

	@Test
	public void giftCardsAloneInStockShipAtTheGiftCardRate() throws Exception {
		// Shipping row for an order of one gift card under ship code S.
		data("GiftCardShippingCost.json", "[{'shpCde':'S','ordQty':1,'shpChrgAmt':2.95}]");
		// The sixth argument is 1, with one 6001 gift card line in stock. The in-stock part ships
		// at the 2.95 gift card rate and the backorder part gets the rest of the 7.95, which is
		// 5.00. No Tax.json rows are passed in this test, and the sales tax comes out 0.00.
		OrderTotalVO t = orderTotalManager.getOrderTotal(bag("{'itmNbr':'6001','adjUnitPrice':25,'shpdQty':1,'freeInd':'N'},"
				+ "{'itmNbr':'1000','adjUnitPrice':10,'bkOrdQty':1,'freeInd':'N'}", 7.95), null, null, OH, 'S', 1,
				currencyManager.getCurrency("USD"), 0, null);
		assertEquals("2.95", t.getInStockTotal().getShippingHandling());
		assertEquals("5.00", t.getBackOrderTotal().getShippingHandling());
		assertEquals("0.00", t.getOrderTotal().getSalesTax());
	}

	@Test
	public void orderNumbersFollowOneAnother() throws Exception {
		// Starts the counter at 500, and each call returns the next number in turn.
		data("nextOrderNbr.json", "500");
		assertEquals(Long.valueOf(500), orderTotalManager.getOrderNumber());
		assertEquals(Long.valueOf(501), orderTotalManager.getOrderNumber());
	}
}
