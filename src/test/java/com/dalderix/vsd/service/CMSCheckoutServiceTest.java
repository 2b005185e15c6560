/*
 * Exercises CMSCheckoutService against JSON fixtures: suggested sells and gift-kit lookup, SKU
 * checks against colours and inventory status, shipping-upsell text for a spend tier and currency,
 * offer-upsell choice by a test-dimension cookie and a time, and beauty-sample lists ordered by a
 * collection sort string. Each test first supplies fixture content through data(...) and then
 * calls the service. products() builds three product sets from the PSM prefix and a matching Sku
 * table, which several tests reuse or overwrite with their own rows.
 */
package com.dalderix.vsd.service;

import static com.dalderix.vsd.managers.OrderTotalManagerTest.bean;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.managers.CurrencyManager;
import com.dalderix.vsd.vo.OfferUpsellModel;
import com.dalderix.vsd.vo.ProductItemBean;
import com.dalderix.vsd.vo.UpsellMessages;
import com.lb.data.common.UserExperience;
import com.lb.data.product.ProductSetModel;
import com.lb.data.sessionData.CustomerInfo;
import com.lb.data.shopping.ShoppingBag;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class CMSCheckoutServiceTest extends ContextTestBase {

	/**
	 * An unterminated JSON object prefix shared by every product set. Callers append assetId and
	 * itemNumbers and the closing brace, so each set gets colour 01 ("Red") and size S only.
	 */
	private static final String PSM = "{'ctlgCde':'CC','itemModels':[{}],'colors':['01'],'sizes':['S'],'colorSwaps':[{'code':'01','description':'Red'}],";

	@Autowired
	private CMSCheckoutService cmsCheckoutService;
	@Autowired
	private CurrencyManager currencyManager;

	private void products() throws Exception {
		// Product sets 101 (item X), 202 (item Y) and 303 (item Z). The entry for 303 writes a
		// second ctlgCde after the one from the prefix.
		data("ProductSetModel.json", "[" + PSM + "'assetId':101,'itemNumbers':['X']}," + PSM + "'assetId':202,'itemNumbers':['Y']},"
				+ PSM + "'assetId':303,'ctlgCde':'ZZ','itemNumbers':['Z']}]");
		// X exists in colours 01 and 02 with status A, and Y exists in colour 01 with status D.
		// The tests below rely on these two differences.
		data("Sku.json", "[{'ctlgCde':'CC','itemNbr':'X','colorCde':'01','sizeCde':'S','invStatus':'A'},"
				+ "{'ctlgCde':'CC','itemNbr':'X','colorCde':'02','sizeCde':'S','invStatus':'A'},"
				+ "{'ctlgCde':'CC','itemNbr':'Y','colorCde':'01','sizeCde':'S','invStatus':'D'}]");
	}

	/**
	 * Builds a catalogue CC, size S item tied to asset id "101", so only the item number and
	 * colour vary between the checks.
	 */
	private static ProductItemBean item(String itemNbr, String color) {
		return new ProductItemBean("CC", itemNbr, color, "S", "101", null);
	}

	@Test
	public void suggestedSellsComeBeforeTheDefaultsAndSkusMustExist() throws Exception {
		products();
		// Item A maps to X in catalogue CC, which resolves to set 101. The defaults for
		// "prod"/"vs" add set 202, and the expected order puts the suggested set before the
		// default one.
		data("suggSells.json", "{'CC':{'A':['X']}}");
		data("defaultSuggSells.json", "{'prod':{'vs':[202]}}");
		List<ProductSetModel> sells = cmsCheckoutService.getSuggSellsByItemNumbers(new LinkedHashSet<String>(Arrays.asList("A")), null, "prod", "CC", "vs");
		assertEquals(Arrays.asList(101L, 202L), Arrays.asList(sells.get(0).getAssetId(), sells.get(1).getAssetId()));
		// The gift-kit lookup goes by item number: Y resolves to set 202, and an unknown item Q
		// gives null.
		assertEquals(202L, cmsCheckoutService.getGiftKitItem("Y").getAssetId());
		assertNull(cmsCheckoutService.getGiftKitItem("Q"));
		ProductSetModel psm = sells.get(0);
		assertTrue(cmsCheckoutService.isValidSku(item("X", "01"), psm));
		// X/02 has an in-stock Sku row but is rejected, because set 101 lists only colour 01.
		assertFalse(cmsCheckoutService.isValidSku(item("X", "02"), psm));
		// Y is not among the item numbers of set 101, so it fails even in a listed colour.
		assertFalse(cmsCheckoutService.isValidSku(item("Y", "01"), psm));
		// One SKU survives for size S. The expected bean carries the colour description from
		// colorSwaps and a 74x99 image path.
		List<ProductItemBean> skus = cmsCheckoutService.getValidSkus("p", psm, new HashSet<String>(Arrays.asList("S")), null);
		assertEquals(1, skus.size());
		assertEquals("Red", skus.get(0).getColor());
		assertEquals("//127.0.0.1/media/product/74x99/", skus.get(0).getImagePath());
		assertEquals(1, cmsCheckoutService.getValidSkus("p", psm).size());
		// The only SKU of set 202 has status D, and the expected list is empty.
		assertTrue(cmsCheckoutService.getValidSkus("p", sells.get(1)).isEmpty());
	}

	@Test
	public void shippingUpsellNamesWhatIsMissingForTheTierAndOfferUpsellFollowsTheCookie() throws Exception {
		data("ShippingUpsell.json", "[{'tierAssocId':5,'featureId':9}]");
		// Tier 5 covers spends from 50 to 74.99, with 75 as the threshold amount.
		data("TierDetails.json", "[{'assetId':5,'min':50,'max':74.99,'amt':75}]");
		data("Feature.json", "[{'assetId':9,'title1':'Add {{code1}} for free shipping','title2':'{{code1}} to go'}]");
		CustomerInfo ci = new CustomerInfo();
		// A spend of 60 leaves 75 - 60 = 15, formatted as "$15.00" into each {{code1}}. The
		// four-string result repeats the two titles.
		assertEquals(new UpsellMessages("Add $15.00 for free shipping", "$15.00 to go", "Add $15.00 for free shipping", "$15.00 to go"),
				cmsCheckoutService.getShippingUpsellText(60, ci, currencyManager.getCurrency("USD")));
		// A spend of 75.5 is above the tier's maximum, so every message is empty.
		assertEquals(new UpsellMessages(), cmsCheckoutService.getShippingUpsellText(75.5, ci, currencyManager.getCurrency("USD")));
		data("CurrencyConversion.json", "[{'key':'CAD','conversionRate':1.25,'symbol':'CAD','name':'Canadian Dollar'}]");
		ci.setCurrencySelctd("CAD");
		// With a CAD rate of 1.25 the shortfall becomes 15 × 1.25 = 18.75, and the symbol is
		// written before "$".
		assertEquals("CAD $18.75 to go", cmsCheckoutService.getShippingUpsellText(60, ci, currencyManager.getCurrency("CAD")).getMobileUpsellMessageB());
		// Offer 1 is inactive. Offer 2 is active, its window covers the present, and it runs on
		// dimension "dim" with panels 31 (version A) and 32 (version B, linked to tier 5).
		data("OfferUpsell.json", "[{'assetId':1,'active':false,'testDimension':'other'},{'assetId':2,'active':true,'startDate':'2000-01-01',"
				+ "'endDate':'2100-01-01','testDimension':'dim','panelIds':[31,32],'featureId':7}]");
		data("UpsellPanel.json", "[{'assetId':31,'testVersion':'A','keyword':'KA'},{'assetId':32,'testVersion':'B','keyword':'KB','tierAssocs':[5]}]");
		LinkedHashMap<String, UserExperience> cookie = new LinkedHashMap<String, UserExperience>();
		// The cookie entry for "dim" renders like version B, which selects panel 32, so the
		// expected keyword is KB and the tier amount is 75.
		cookie.put("dim", bean(UserExperience.class, "{'rendorsLike':'B'}"));
		OfferUpsellModel model = cmsCheckoutService.getOfferUpsellModel(cookie, null);
		assertEquals("KB", model.getKeyword());
		assertEquals(32, model.getAssetId());
		assertEquals(75.0, model.getTierDetails().get(0).getAmt(), 0);
		// A time string after offer 2's end date yields no model.
		assertNull(cmsCheckoutService.getOfferUpsellModel(cookie, "2100-01-02 00:00:00"));
	}

	@Test
	public void beautySamplesAreSortedByTheCollectionOrderAndMarkedWhenInTheBag() throws Exception {
		products();
		// The expected counts of 3 and 5 come from the second collection, not the third, whose
		// only id 404 has no product set. The sort string lists 101, 202 and 303, each followed by
		// a space, while the id set keeps only 101 and 202.
		data("CollectionData.json", "[{'numToChoose':2,'numToShow':4,'sortedPsets':'101,202'},{'numToChoose':3,'numToShow':5,'sortedPsets':'303'},"
				+ "{'numToChoose':0,'numToShow':9,'sortedPsets':'404'}]");
		Map<String, Object> assets = cmsCheckoutService.getBeautySampleAssets("CC");
		assertEquals(3, assets.get("NumberToChoose"));
		assertEquals(5, assets.get("NumberToShow"));
		assertEquals("101 202 303 ", assets.get("sortOrder"));
		assertEquals(new HashSet<Long>(Arrays.asList(101L, 202L)), assets.get("bsAssetIds"));
		// Replaces the Sku rows so that both X and Y are in stock.
		data("Sku.json", "[{'ctlgCde':'CC','itemNbr':'X','colorCde':'01','sizeCde':'S','invStatus':'A'},"
				+ "{'ctlgCde':'CC','itemNbr':'Y','colorCde':'01','sizeCde':'S','invStatus':'A'}]");
		Map<Long, ProductSetModel> psms = new LinkedHashMap<Long, ProductSetModel>();
		// The map is filled in the order 202 then 101. The result order 101, 202 therefore comes
		// from the sort string, not from the map.
		for (ProductSetModel psm : new com.lb.cache.product.ProductAPI().getProductSetModels(new LinkedHashSet<Long>(Arrays.asList(202L, 101L))))
			psms.put(psm.getAssetId(), psm);
		// The bag holds Y of set 202, so that sample is expected to be marked selected.
		ShoppingBag bag = bean(ShoppingBag.class, "{'lineItems':[{'ctlgCde':'CC','itmNbr':'Y','assetId':'202','clrCde':'01','sizeCde':'S','timeStamp':'t1'}]}");
		List<ProductItemBean> samples = cmsCheckoutService.getBeautySampleValidSkus(bag, psms, 0, 5, "101 202 ");
		assertEquals(Arrays.asList("101", "202"), Arrays.asList(samples.get(0).getAssetId(), samples.get(1).getAssetId()));
		assertFalse(samples.get(0).isSelected());
		assertTrue(samples.get(1).isSelected());
		// Passing 1 instead of 5 as the last count limits the result to one sample.
		assertEquals(1, cmsCheckoutService.getBeautySampleValidSkus(bag, psms, 0, 1, "101 202 ").size());
	}

	/**
	 * Loads each id into the map in the order given and passes no bag, so no sample is marked
	 * selected. Returns the asset ids in the order the service produces them.
	 */
	private List<String> samples(String sortOrder, long... ids) throws Exception {
		Map<Long, ProductSetModel> psms = new LinkedHashMap<Long, ProductSetModel>();
		for (long id : ids)
			psms.put(id, new com.lb.cache.product.ProductAPI().getProductSetModel(id));
		List<String> assetIds = new java.util.ArrayList<String>();
		for (ProductItemBean item : cmsCheckoutService.getBeautySampleValidSkus(null, psms, 0, 5, sortOrder))
			assetIds.add(item.getAssetId());
		return assetIds;
	}

	@Test
	public void beautySamplesSortByWholeIdsOfTheCollectionOrder() throws Exception {
		// Id 10 is a text prefix of 101. The expected order 101 then 10, against a map order of 10
		// then 101, holds only if positions are matched on whole ids.
		data("ProductSetModel.json", "[" + PSM + "'assetId':101,'itemNumbers':['X']}," + PSM + "'assetId':10,'itemNumbers':['Y']}]");
		data("Sku.json", "[{'ctlgCde':'CC','itemNbr':'X','colorCde':'01','sizeCde':'S','invStatus':'A'},"
				+ "{'ctlgCde':'CC','itemNbr':'Y','colorCde':'01','sizeCde':'S','invStatus':'A'}]");
		assertEquals(Arrays.asList("101", "10"), samples("101 10 ", 10L, 101L));
	}

	@Test
	public void beautySampleSkuWithoutAStatusIsLeftOutAndTheRestAreSorted() throws Exception {
		products();
		// X's Sku row has no invStatus, so only 202 is expected, even though the sort string lists
		// both ids.
		data("Sku.json", "[{'ctlgCde':'CC','itemNbr':'X','colorCde':'01','sizeCde':'S'},"
				+ "{'ctlgCde':'CC','itemNbr':'Y','colorCde':'01','sizeCde':'S','invStatus':'A'}]");
		assertEquals(Arrays.asList("202"), samples("202 101 ", 101L, 202L));
	}
}
