/*
 * Checks bag pricing, deal tiers and item price data built from Sku.json, Deals.json and
 * ProductSetModel.json rows. Bag tests build lines with the line and bag helpers and run
 * PricingManager.getPricingForBag. They then read both the priced lines and what it records in the
 * BagValidatorVO, such as item numbers and unit counts. Deal and product page tests call
 * DealsManager and ItemPricingService directly on the same rows.
 */
package com.dalderix.vsd.managers;

import static org.junit.Assert.*;

import com.dalderix.vsd.service.ItemPricingService;
import com.dalderix.vsd.vo.BagValidatorVO;
import com.dalderix.vsd.vo.LoveListItemModel;
import com.dalderix.vsd.vo.ProductItemPrice;
import com.dalderix.vsd.vo.ShoppingBagCounts;
import com.lb.cache.shoppingbag.ShoppingBagAPI;
import com.lb.data.LoveList.LoveListItem;
import com.lb.data.product.ProductModel;
import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class PricingManagerTest extends BagTestBase {

	@Autowired
	private PricingManager pricingManager;
	@Autowired
	private DealsManager dealsManager;
	@Autowired
	private CurrencyManager currencyManager;
	@Autowired
	private ShoppingBagManager shoppingBagManager;
	@Autowired
	private ItemPricingService itemPricingService;

	private void seed() throws Exception {
		// The AH SKU shows up later as original price 20 and sale price 15. The CC 152432 SKU's
		// price matches the gift wrap cost of 4 asserted below.
		data("Sku.json", "[" + sku("AH|111111|001|M", "A", 10, 20, 15) + "," + sku("CC|152432|099|S", "A", 10, 4, 4) + "]");
		// One deal on AH 111111 with two tiers, 3 units at 10 each and 2 units at 12 each, and no
		// display amounts of its own.
		data("Deals.json", "[{'ctlgCde':'AH','itemNbr':'111111','dealPromoId':'P1','grpPriceInd':'N','bundleInd':'N','breakQty':[3,2],'priceAmt':[10,12],'displayAmt':[]}]");
	}

	@Test
	public void bagIsPricedFromSkusWithDealsAndGiftWrap() throws Exception {
		seed();
		LineItem l = line("1", "AH|111111|001|M", 2, 0);
		l.setGiftBoxNumber(1);
		BagValidatorVO vo = new BagValidatorVO();
		// With 2 units the line takes the 2-unit price of 12, while dealBreak 3 and dealPrice 30 =
		// 3 × 10 describe the 3-unit tier. The deal's promo id and unit count are also saved for
		// user u1, where ShoppingBagAPI reads them back.
		ShoppingBag bag = pricingManager.getPricingForBag(bag("u1", l), vo);

		assertEquals("20.0|12.0|3|30.0|2", l.getOrigUnitPrice() + "|" + l.getAdjUnitPrice() + "|" + l.getDealBreak() + "|" + l.getDealPrice() + "|" + l.getDealTotal());
		assertEquals(Collections.singletonMap("P1", 2), new ShoppingBagAPI().getDealItems("u1").getDealItemsMap());
		assertTrue(bag.isDealItems());
		assertEquals(4.0, bag.getInsGiftWrapCost(), 0);
		assertEquals(Collections.singleton("111111"), vo.getItemNbrs());
	}

	@Test
	public void loveListLineTotalTakesTheMetDealPrice() throws Exception {
		seed();
		LoveListItemModel m = new LoveListItemModel(bean(LoveListItem.class, "{'ctlgCde':'AH','itmNbr':'111111','quantity':2}"));
		// The love list model is priced from the same tier table: 2 units at 12 = 24.
		dealsManager.applyDeals(Arrays.asList(m), Collections.singleton("AH|111111"));
		assertEquals("12.0 24.0", m.getAdjUnitPrice() + " " + m.getLineItemTotal());
	}

	@Test
	public void giftCardsArePricedFromTheirSizeAndCountedInUnits() throws Exception {
		BagValidatorVO vo = new BagValidatorVO();
		// Gift card lines take their price from the size code, so 6001 in size 25 costs 25. Counts
		// are in units: 2 + 2 shipped plus 1 backordered gives 5 in total and 4 in stock.
		ShoppingBag bag = pricingManager.getPricingForBag(bag("u1", line("1", "CC|6001|000|25", 2, 0), line("2", "CC|3000|000|50", 2, 0),
				line("3", "AH|111111|001|M", 0, 1)), vo);

		assertEquals(25.0, bag.getLineItems().get(0).getAdjUnitPrice(), 0);
		ShoppingBagCounts c = vo.getShoppingBagCounts();
		assertEquals("5/4/2/2", c.getTotalCount() + "/" + c.getInStockCount() + "/" + c.getGcCount() + "/" + c.getEgcCount());
		assertFalse(shoppingBagManager.allItemsBkOrd(c));
		// When the only in-stock units are on the 3000 line, allItemsBkOrd reports true, so those
		// units do not count as in stock for that check.
		pricingManager.getPricingForBag(bag("u1", line("2", "CC|3000|000|50", 2, 0), line("3", "AH|111111|001|M", 0, 1)), vo = new BagValidatorVO());
		assertTrue(shoppingBagManager.allItemsBkOrd(vo.getShoppingBagCounts()));
	}

	@Test
	public void dealTextAndTiersForProductPages() throws Exception {
		seed();
		// The strike-through shows the original 20, and the emphasised price is the 3-unit tier
		// price of 10.
		assertEquals("<del>$20.00</del>&nbsp;<em>$10.00</em>",
				dealsManager.getDealPriceText("AH", "111111", 20.0, "USD", false, currencyManager.getCurrency("USD")));
		ProductItemPrice deal = dealsManager.getDeals(Collections.singleton("111111"), "AH").get("111111");
		assertEquals("P1", deal.getDealPromoId());
		// Display amounts are each tier's total, 3 × 10 = 30 and 2 × 12 = 24. The N group price
		// indicator makes isGroupDeal false.
		assertArrayEquals(new double[] { 30, 24 }, deal.getDisplayAmt(), 0);
		assertFalse(dealsManager.isGroupDeal("AH", "111111"));
	}

	@Test
	public void itemPriceJsonHoldsEachItemOfTheProductSet() throws Exception {
		seed();
		data("ProductSetModel.json", "[{'assetId':100,'itemNumbers':['111111'],'colors':['001'],'sizes':['M']}]");
		ProductModel pm = bean(ProductModel.class, "{'productSetModel':{'assetId':100,'itemNumbers':['111111'],'colors':['001'],'sizes':['M']}}");
		String json = itemPricingService.productItemPrice(pm, "AH", "USD");
		for (String part : new String[] { "\"itemNbr\":\"111111\"", "\"assetId\":100", "\"salePrice\":15.0", "\"origPrice\":20.0", "\"sizeCode\":[\"M\"]", "\"colorCode\":[\"001\"]" })
			assertTrue(json, json.contains(part));
	}

	@Test
	public void secondLevelGroupMembersArePriced() throws Exception {
		data("Sku.json", "[" + sku("AH|333333|001|M", "A", 10, 20, 15) + "]");
		// Asset 100 points to group 200, which in turn points to asset 300. Only 300 lists an item
		// number, so it alone is priced, both by productItemPriceData and by the mixer variant.
		data("ProductSetModel.json", "[{'assetId':200,'itemModels':[{}],'distinctAttrLabel':'L','groupPrimaryId':[300],'itemNumbers':[],'colors':[],'sizes':[]},"
				+ "{'assetId':300,'itemModels':[{}],'itemNumbers':['333333'],'colors':['001'],'sizes':['M']}]");
		ProductModel pm = bean(ProductModel.class, "{'productSetModel':{'assetId':100,'groupPrimaryLabel':'G','groupPrimaryId':[200],'itemNumbers':[],'colors':[],'sizes':[]}}");
		List<ProductItemPrice> prices = itemPricingService.productItemPriceData(pm, "AH", "USD");
		assertEquals(1, prices.size());
		assertEquals(Long.valueOf(300), prices.get(0).getAssetId());
		assertEquals(1, itemPricingService.productItemPriceDataForMixer(Arrays.asList(pm), "AH", "USD").size());
	}

	@Test
	public void crossSellWithAGroupLabelButNoMembersIsPriced() throws Exception {
		seed();
		data("ProductSetModel.json", "[{'assetId':100,'itemNumbers':['111111'],'colors':['001'],'sizes':['M']}]");
		// The main product 200 has no items, and its cross-sell 100 carries a group label but no
		// group members, yet its own 111111 item is still priced.
		ProductModel pm = bean(ProductModel.class, "{'productSetModel':{'assetId':200,'itemNumbers':[],'colors':[],'sizes':[]},"
				+ "'listCrossSells':[{'productSetModel':{'assetId':100,'groupPrimaryLabel':'G','itemNumbers':['111111'],'colors':['001'],'sizes':['M']}}]}");
		List<ProductItemPrice> prices = itemPricingService.productItemPriceData(pm, "AH", "USD");
		assertEquals(1, prices.size());
		assertEquals(Long.valueOf(100), prices.get(0).getAssetId());
	}
}
