/*
 * Checks single-item and single-bag tax rules in TaxManager. These are class exemptions with a
 * price cap, gift wrap tax, Canadian duty and provincial tax, and whether and how much shipping is
 * taxed. Each test passes TaxExempt.json, Sku.json, TaxForeign.json or Tax.json rows and then
 * calls TaxManager directly with the OHIO record. That record's rates of 1%, 2% and 4% make 7% in
 * all.
 */
package com.dalderix.vsd.managers;

import static com.dalderix.vsd.managers.OrderTotalManagerTest.bean;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.vo.OffersExt;
import com.dalderix.vsd.vo.OrderTotalOfferVO;
import com.dalderix.vsd.vo.TaxAddressVO;
import com.lb.data.customer.AddressBook;
import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;
import com.lb.data.tax.Tax;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class TaxManagerTest extends ContextTestBase {

	/**
	 * Unlike the OHIO rows in OrderTotalManagerTest, the state part is exempt here and shipping is
	 * taxed.
	 */
	private static final Tax OHIO = bean(Tax.class, "{'taxCode':'T1','stateCode':'OH','cityTaxPct':1,'cntyTaxPct':2,'stateTaxPct':4,"
			+ "'cityExempt':'N','cntyExempt':'N','stateExempt':'Y','shTaxInd':'Y'}");

	@Autowired
	private TaxManager taxManager;

	private static LineItem item(String itmNbr, double price) {
		// One unit in catalog CC at the given price. Exemption depends on whether Sku.json has a
		// row, and so a class, for itmNbr.
		return bean(LineItem.class, "{'itmNbr':'" + itmNbr + "','ctlgCde':'CC','adjUnitPrice':" + price + ",'shpdQty':1,'freeInd':'N'}");
	}

	@Test
	public void exemptionComesFromTheClassRowOrItsStatelessRowUpToThePriceCap() throws Exception {
		// The exempt row's stateCode is empty, yet it still applies to the OH record. Its cap is
		// 50.
		data("TaxExempt.json", "[{'taxCode':'T1','classCde':5,'stateCode':'','stateTaxRte':1,'maxPriceAmt':50}]");
		data("Sku.json", "[{'ctlgCde':'CC','itemNbr':'1000','classCde':5}]");
		// 50 is at the cap and is exempt, while 50.01 is over it. Item 2000 has no SKU row and so
		// no class, and a record with all three exempt flags set to N gives no exemption.
		assertTrue(taxManager.isTaxExempt(item("1000", 50), OHIO));
		assertFalse(taxManager.isTaxExempt(item("1000", 50.01), OHIO));
		assertFalse(taxManager.isTaxExempt(item("2000", 1), OHIO));
		assertFalse(taxManager.isTaxExempt(item("1000", 1), bean(Tax.class, "{'taxCode':'T1','cityExempt':'N','cntyExempt':'N','stateExempt':'N'}")));
		// Without an exempt row the state rate is dropped, 1 + 2 = 3. With the row, its
		// stateTaxRte of 1 takes the state's place, 1 + 2 + 1 = 4.
		assertEquals(3.0, taxManager.getExemptTaxRate(OHIO), 0);
		assertEquals(4.0, taxManager.getExemptTaxRate(taxManager.getTaxExempt(item("1000", 1), OHIO), OHIO), 0);
	}

	@Test
	public void giftWrapBreaksTheExemptionUnlessTheGiftKitIsExempt() throws Exception {
		data("TaxExempt.json", "[{'taxCode':'T1','classCde':5,'stateCode':'OH','stateTaxRte':1,'maxPriceAmt':50}]");
		data("Sku.json", "[{'ctlgCde':'CC','itemNbr':'1000','classCde':5},{'ctlgCde':'CC','itemNbr':'152432','colorCde':'099','sizeCde':'S','classCde':9}]");
		ShoppingBag bag = bean(ShoppingBag.class, "{'lineItems':[{'itmNbr':'1000','ctlgCde':'CC','adjUnitPrice':10,'shpdQty':1,'bkOrdQty':1,"
				+ "'freeInd':'N'}],'insGiftWrapCost':5}");
		// Gift wrap goes with the shipped unit. While the gift kit SKU is class 9, the in-stock
		// part is not all exempt, though the backordered unit is.
		assertFalse(taxManager.isBagTaxExempt(bag, OHIO).isAllInStockExempt());
		assertTrue(taxManager.isBagTaxExempt(bag, OHIO).isAllBkOrdExempt());
		// The wrap is taxed at the full 7%: 5 × 0.07 = 0.35. Once the kit is class 5 with a sale
		// price of 5, under the cap, the wrap counts as exempt and pays 4%: 0.20.
		assertEquals(0.35, taxManager.applyGiftWrapTax(5, OHIO), 1e-9);
		data("Sku.json", "[{'ctlgCde':'CC','itemNbr':'1000','classCde':5},{'ctlgCde':'CC','itemNbr':'152432','colorCde':'099','sizeCde':'S',"
				+ "'classCde':5,'salePriceAmt':5}]");
		assertTrue(taxManager.isBagTaxExempt(bag, OHIO).isAllInStockExempt());
		assertEquals(0.20, taxManager.applyGiftWrapTax(5, OHIO), 1e-9);
	}

	@Test
	public void giftWrapOverThePriceCapOrWithoutAGiftKitSkuPaysTheFullRate() throws Exception {
		data("TaxExempt.json", "[{'taxCode':'T1','classCde':5,'stateCode':'OH','stateTaxRte':1,'maxPriceAmt':50},"
				+ "{'taxCode':'T1','classCde':0,'stateCode':'OH','stateTaxRte':1,'maxPriceAmt':50}]");
		data("Sku.json", "[{'ctlgCde':'CC','itemNbr':'152432','colorCde':'099','sizeCde':'S','classCde':5,'salePriceAmt':60}]");
		// A kit priced 60 is over the 50 cap, and an empty SKU list leaves no kit to check, so
		// both cases pay the full 7%.
		assertFalse(taxManager.isGiftWrapExempt(OHIO));
		assertEquals(0.35, taxManager.applyGiftWrapTax(5, OHIO), 1e-9);
		data("Sku.json", "[]");
		assertEquals(0.35, taxManager.applyGiftWrapTax(5, OHIO), 1e-9);
	}

	@Test
	public void canadianDutyFollowsTheNaftaIndicatorAfterTheCouponShare() throws Exception {
		data("TaxForeign.json", "[{'itmNbr':'1000','countryCode':'CA','naftaInd':'Y','naftaDuties':5,'exciseTax':2},"
				+ "{'itmNbr':'','countryCode':'CA','naftaInd':'B','avgDuties':50}]");
		data("TaxPercentForeign.json", "[{'countryCode':'CA','stateCode':'ON','taxCode':'ON','taxPct':13}]");
		TaxAddressVO on = new TaxAddressVO("CA", "ON", null, null);
		OffersExt spo = bean(OffersExt.class, "{'offer':{'type':'SPO'}}");
		// The 10 discount on a 200 order gives this 40 item a share of 2, leaving 38. The NAFTA
		// duty of 5% is 1.90, and 13% tax and 2% excise on 39.90 add 5.187 and 0.798, for 7.885.
		assertEquals(7.89, taxManager.applyForeignTaxes(item("1000", 40), on, 10, 200, Arrays.asList(spo),
				Arrays.asList(new OrderTotalOfferVO("10.00", "SAVE"))).getTaxAmt(), 1e-9);
		// Without offers: 2 duty, 5.46 tax on 42 and 0.84 excise give 8.30.
		assertEquals(8.30, taxManager.applyForeignTaxes(item("1000", 40), on, 10, 200, null, null).getTaxAmt(), 1e-9);
		// Item 2000 has no row of its own and takes the B row's 50% average duty: 5 duty plus 13%
		// of 15 = 1.95.
		assertEquals(6.95, taxManager.applyForeignTaxes(item("2000", 10), on, 0, 0, null, null).getTaxAmt(), 1e-9);
		// A US address gets no foreign tax.
		assertEquals(0.0, taxManager.applyForeignTaxes(item("1000", 40), new TaxAddressVO("US", "OH", null, null), 0, 0, null, null).getTaxAmt(), 0);
		data("TaxForeign.json", "[]");
		// With no foreign rows there is no duty, and only 13% of 40 = 5.20 remains.
		assertEquals(5.20, taxManager.applyForeignTaxes(item("1000", 40), on, 0, 0, null, null).getTaxAmt(), 1e-9);
	}

	@Test
	public void shipTaxIndicatorAndShareFollowTheShipToStateAndAmount() throws Exception {
		// Only KY has a Tax.json row here, with shTaxInd N.
		data("Tax.json", "[{'zipCode':40202,'stateCode':'KY','shTaxInd':'N'}]");
		// OH gets Y, the OHIO record's value, and KY gets its row's N. IN matches neither and gets
		// the char 0.
		assertEquals('Y', taxManager.getShTaxInd(OHIO, bean(AddressBook.class, "{'state':'OH'}")));
		assertEquals('N', taxManager.getShTaxInd(OHIO, bean(AddressBook.class, "{'state':'KY'}")));
		assertEquals(0, taxManager.getShTaxInd(OHIO, bean(AddressBook.class, "{'state':'IN'}")));
		assertEquals(0.3, taxManager.getUnitShipTax(25, 10, 5, 100, 50, 6, "1000").getUnitShipTax(), 1e-9);
		// The unit ship charge 2.5 equals 25/100 of 10.
		assertEquals(2.5, taxManager.getUnitShipTax(25, 10, 5, 100, 50, 6, "6001").getUnitShipCharge(), 1e-9);
		// A zero fourth amount gives no ship tax.
		assertEquals(0.0, taxManager.getUnitShipTax(25, 10, 5, 0, 50, 6, "1000").getUnitShipTax(), 0);
	}
}
