/*
 * Drives ProductService, ProductAtpService and FeatureService over JSON product fixtures seeded
 * through the base class's data helper. Areas covered are set lookup and filtering, attribute
 * gathering, price roll-ups, cross-sell assembly, size lists, alternate images, SEO paths,
 * breadcrumbs, callouts and offer texts. Several tests also build model objects by hand and pass
 * them straight in. The set helper keeps argument order, and ids flattens results to asset ids in
 * list order, so order-sensitive results can be compared as lists.
 */
package com.dalderix.vsd.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.delivery.service.FeatureService;
import com.dalderix.vsd.delivery.service.ProductAtpService;
import com.dalderix.vsd.delivery.service.ProductService;
import com.dalderix.vsd.managers.CurrencyManager;
import com.dalderix.vsd.vo.FeatureModel;
import com.dalderix.vsd.vo.PSMCallOutVO;
import com.lb.data.product.CrossSell;
import com.lb.data.product.PricingModel;
import com.lb.data.product.ProductCrossSellTagline;
import com.lb.data.product.ProductModel;
import com.lb.data.product.ProductSetModel;
import com.lb.data.product.Size;
import com.lb.data.sessionData.CustomerInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class ProductServiceTest extends ContextTestBase {

	@Autowired
	private ProductService productService;
	@Autowired
	private ProductAtpService productAtpService;
	@Autowired
	private FeatureService featureService;
	@Autowired
	private CurrencyManager currencyManager;

	/**
	 * A LinkedHashSet keeps the order of the arguments. Set equality ignores order, but iteration
	 * follows it wherever the service walks the set in sequence.
	 */
	private static <T> Set<T> set(T... values) {
		return new LinkedHashSet<T>(Arrays.asList(values));
	}

	private static List<Long> ids(List<ProductSetModel> psms) {
		List<Long> ids = new ArrayList<Long>();
		for (ProductSetModel psm : psms)
			ids.add(psm.getAssetId());
		return ids;
	}

	@Test
	public void productSetsKeepTheAskedOrderAndDropSetsWithoutItems() throws Exception {
		// Set 100 has two items, 200 has none, and 300 has one. Sets 100 and 300 carry item
		// numbers, and 400 has no row at all.
		data("ProductSetModel.json", "[{'assetId':100,'assetName':'A','ctlgCde':'C','coreMetric':'555','itemModels':[{},{}],'itemNumbers':['I1']},"
				+ "{'assetId':200,'assetName':'B','itemModels':[],'coreMetric':'556'},{'assetId':300,'itemModels':[{}],'itemNumbers':['I3']}]");
		// Request order and duplicates are kept: 300, 100, 300. Set 200 is dropped for having no
		// items, and 400 for having no row.
		assertEquals(Arrays.asList(300L, 100L, 300L), ids(productService.getProductSetModels(Arrays.asList(300L, 100L, 300L, 200L, 400L))));
		assertEquals(Arrays.asList(100L, 300L), ids(productService.getProductSetModels(set(100L, 200L, 300L))));
		// Names come only from rows with an assetName, so 300 is missing while the item-less 200
		// is kept.
		assertEquals("{100=A, 200=B}", new TreeMap<Long, String>(productService.getProductSetNames(set(100L, 200L, 300L))).toString());
		// Core metric 555 maps to set 100, whose catalogue is C. Metric 556 belongs to 200, which
		// has no catalogue, so it is not returned.
		assertEquals(Collections.singletonMap("555", 100L), productService.getAssetIdsByCoreMetricIds(set("555", "556"), set("C")));
		// I3 maps to set 300, and I4 matches no set.
		assertEquals(set(300L), productService.getProductAssetIdsFromItemNbrs(set("I3", "I4"), set(100L, 300L)));
		ProductModel page = new ProductModel();
		page.setSizeChart("chart");
		productService.putProductPage("100|RED", page);
		assertEquals("chart", productService.getProductPage("100|RED").getSizeChart());
	}

	@Test
	public void productSetAttributesAreGatheredPerValue() throws Exception {
		data("ProductSetColors.json", "[{'assetId':100,'colorList':[{'code':'RED','description':'Red'},{'code':'BLK','description':'Black'}]},"
				+ "{'assetId':200,'colorList':[{'code':'RED','description':'Rouge'}]}]");
		// Size codes are band, dot, suffix. Suffix A appears under both 32 and 34.
		data("ProductSetSizes.json", "[{'assetId':100,'sizeList':[{'code':'32.A','displaySize':'32A'},{'code':'34.A','displaySize':'34A'},{'code':'32.B','displaySize':'32B'}]}]");
		// Facet 31 is listed twice and facet 32 has an empty display text.
		data("ProductSetModel.json", "[{'assetId':100,'facetValueIds':[31,32,31]}]");
		data("FacetValues.json", "[{'assetId':31,'detailCopyDisplay':'Lace'},{'assetId':32,'detailCopyDisplay':''}]");

		Map<String, List<Long>> colors = productService.getProductSetColors(set(100L, 200L));
		// Each colour code maps to every set carrying it: RED is in 100 and 200, BLK only in 100.
		assertEquals("{BLK=[100], RED=[100, 200]}", new TreeMap<String, List<Long>>(colors).toString());
		// Values are keyed by the suffix after the dot. For A, 32.A comes before 34.A and its
		// display 32A is kept.
		assertEquals("{A=32A, B=32B}", new TreeMap<String, String>(productService.getExtendedSizeValues(100)).toString());
		// The duplicate 31 collapses to one "Lace" and the empty text of 32 is left out.
		assertEquals(Arrays.asList("Lace"), productService.getProductDetails(100L));
		Map<String, Object> atp = productAtpService.getAllColorsForPSet(set(100L, 200L));
		assertEquals(set("RED", "BLK"), atp.get("colorsSet"));
		// RED's description is the one from set 200, read after 100, so "Rouge" replaces "Red".
		assertEquals("Rouge", ((Map<?, ?>) atp.get("colorCodeDescriptionMap")).get("RED"));
	}

	@Test
	public void discontinuedItemsAndItemsWithoutAWantedSkuAreRemoved() throws Exception {
		// I2 is the only discontinued item (status D). I1 is RED/S and I3 is RED/M.
		data("Sku.json", "[{'ctlgCde':'C','itemNbr':'I1','colorCde':'RED','sizeCde':'S'},"
				+ "{'ctlgCde':'C','itemNbr':'I2','colorCde':'BLU','sizeCde':'M','dscndStsCde':'D'},"
				+ "{'ctlgCde':'C','itemNbr':'I3','colorCde':'RED','sizeCde':'M'}]");
		data("ProductSetModel.json", "[{'assetId':100,'itemNumbers':['I1'],'itemModels':[{'itemNbr':'I1'}]},"
				+ "{'assetId':200,'itemNumbers':['I2'],'itemModels':[{'itemNbr':'I2'}]}]");
		// With no colour or size filter, only the discontinued I2 is removed.
		assertEquals(set("I1", "I3"), productService.removeDiscItemNbrs("C", new HashSet<String>(set("I1", "I2", "I3")), set(), set()));
		// Filtering to colours RED/BLU and size S leaves I1. I3 fails on size M, and I2 is still
		// discontinued.
		assertEquals(set("I1"), productService.removeDiscItemNbrs("C", new HashSet<String>(set("I1", "I2", "I3")), set("RED", "BLU"), set("S")));
		// Set 200's only item is the discontinued I2, so only 100 remains valid.
		assertEquals(set(100L), productService.getValidProductSetAssetIds(null, set(100L, 200L), "C"));
		assertEquals(set(100L), productService.getValidPsmByAssetId(null, set(100L, 200L), "C").keySet());
		assertEquals(2, productService.getSKUMap(set(100L, 200L), "C", null, null).size());
		assertTrue(productService.isProdcutGiftCard("6001"));
		assertFalse(productService.isProdcutGiftCard("I1"));
	}

	@Test
	public void pricingRangesPerTypeAndDealPricing() throws Exception {
		// Three M-type items feed one roll-up. Set 100 cross-sells 300, whose only pricing is R
		// with minRetail 5, and 400, which has no row.
		data("ProductSetModel.json", "[{'assetId':100,'listCS':[{'pSetId':300},{'pSetId':400}],'ensemble':'2','itemModels':["
				+ "{'priceType':'M','origMinPrice':10,'origMaxPrice':20,'saleMinPrice':8,'saleMaxPrice':15,'breakQty':[2],'displayAmt':[8]},"
				+ "{'priceType':'M','origMinPrice':12,'origMaxPrice':25,'saleMinPrice':9,'saleMaxPrice':18.004,'breakQty':[2],'displayAmt':[10]},"
				+ "{'priceType':'M','origMinPrice':12,'origMaxPrice':25,'saleMinPrice':9,'saleMaxPrice':18,'breakQty':[2],'displayAmt':[9]}]},"
				+ "{'assetId':300,'pricing':[{'priceType':'R','minRetail':5}]}]");
		ProductSetModel psm = productService.updatePricing(productService.getProductSetModel(100L), "C", false);
		assertEquals(2, psm.getPricing().size());
		PricingModel m = psm.getPricing().get(0);
		assertEquals("M", m.getPriceType());
		// Retail min 10 and max 25, selling min 8, and selling max 18.004, expected as 18.0.
		assertEquals(Arrays.asList(10.0, 25.0, 8.0, 18.0), Arrays.asList(m.getMinRetail(), m.getMaxRetail(), m.getMinSelling(), m.getMaxSelling()));
		assertEquals(Collections.singletonMap(2, 8.0), m.getMinDealPricing());
		assertEquals(Collections.singletonMap(2, 9.0), m.getMaxDealPricing());
		// The second pricing entry is expected to carry ensemble 1.
		assertEquals(1, psm.getPricing().get(1).getEnsemble());
		// With the last argument true, only one pricing entry is expected.
		assertEquals(1, productService.updatePricing(productService.getProductSetModel(100L), "C", true).getPricing().size());
	}

	@Test
	public void crossSellsAreBuiltOnceEachWithPriceSizesAndSelectorIndex() throws Exception {
		// Set 200 names 250 as its group primary. The two share the meta title, but only 250 has
		// brand VS.
		data("ProductSetModel.json", "[{'assetId':100,'itemNumbers':['I1'],'itemModels':[{'itemNbr':'I1'}],'listCS':[]},"
				+ "{'assetId':200,'ctlgCde':'C','metaTitle':'Lace Bra','coreMetric':'555','brands':[],'groupPrimaryId':[250],'listCS':[],"
				+ "'itemNumbers':['I2'],'itemModels':[{'itemNbr':'I2','description':'Lace|Black','priceType':'M'}],'colorSwaps':[{'code':'RED'}],'sizes':['32A','34B']},"
				+ "{'assetId':250,'metaTitle':'Lace Bra','coreMetric':'556','brands':['VS'],'shortDescription':'Lace','itemModels':[{'itemNbr':'I5','description':'Lace|Black','priceType':'M'}]}]");
		// The price is keyed by set id, the first swap colour RED and currency USD.
		data("ProductPrice.json", "[{'key':'200|RED|null|1|USD','assetId':200,'productPrice':'$20'}]");
		data("Sku.json", "[{'ctlgCde':'C','itemNbr':'I2','sizeCde':'32A','classCde':5},{'ctlgCde':'C','itemNbr':'I2','sizeCde':'34B','classCde':5}]");
		// Size 36C has no sku, and the second 32A row has no class code.
		data("Size.json", "[{'code':'34B','classCode':'5','daLabel':'','sequence':2},{'code':'32A','classCode':'5','daLabel':'','sequence':1},"
				+ "{'code':'36C','classCode':'5','daLabel':'','sequence':3},{'code':'32A','classCode':'','daLabel':'','sequence':0}]");
		CrossSell cs200 = new CrossSell();
		cs200.setpSetId(200);
		CrossSell cs100 = new CrossSell();
		cs100.setpSetId(100);
		List<Long> added = new ArrayList<Long>();

		// The list repeats 200 and includes set 100 itself.
		List<ProductModel> css = productService.getCrossSells(productService.getProductSetModel(100L), Arrays.asList(cs200, cs100, cs200),
				"C", false, 0, added, false, "bras", "Regular", "USD", false, null);
		assertEquals(1, css.size());
		ProductModel cs = css.get(0);
		// Only 200 yields a model. added collects each distinct id once, in list order: 200, then
		// 100.
		assertEquals(Arrays.asList(200L, 100L), added);
		assertEquals(1, cs.getSelectorIndex());
		assertEquals("$20", cs.getProductPrice());
		// Group-primary keys pair an item number with its set id, for 200 and its primary 250.
		assertEquals("[I2|200, I5|250]", cs.getGroupPrimaryPSets().keySet().toString());
		assertEquals("200,250", cs.getDelimitedAssetIds());
		// The description "Lace|Black" is cut to the text after the pipe.
		assertEquals("Black", cs.getProductSetModel().getItemModels().get(0).getDescription());
		// The slug joins the meta title and brand ("lace-bra" plus "vs") under the category path,
		// with the core metric as ProductID. Set 200 has no brand, so its own URL below stops at
		// lace-bra.
		assertEquals("/bras/lace-bra-vs?ProductID=556&amp;CatalogueType=Regular", cs.getGroupPrimaryCmDetails().get(0).get("seoUrl"));
		assertEquals("/bras/lace-bra?ProductID=555&amp;CatalogueType=Regular", cs.getProductSetModel().getSeoUrl());
		List<String> sizes = new ArrayList<String>();
		for (Size size : cs.getSizeDisplay())
			sizes.add(size.getCode());
		// Only sizes present in the skus and matching class 5 are listed, ordered by sequence: 32A
		// (1), then 34B (2).
		assertEquals(Arrays.asList("32A", "34B"), sizes);

		List<ProductCrossSellTagline> taglines = new ArrayList<ProductCrossSellTagline>();
		for (String tagline : new String[] { "Always", "Now", "Later" }) {
			ProductCrossSellTagline t = new ProductCrossSellTagline();
			t.setTagline(tagline);
			// Always has no start date, Now started at the epoch, and Later starts at the largest
			// possible date.
			t.setStartDate(tagline.equals("Always") ? null : new Date(tagline.equals("Now") ? 0L : Long.MAX_VALUE));
			taglines.add(t);
		}
		// Now is preferred to the undated Always, and Later has not yet begun.
		assertEquals("Now", productService.getCurrentTagLine(taglines, null));
		assertEquals("Always", productService.getCurrentTagLine(taglines.subList(0, 1), null));
	}

	@Test
	public void extendedSizesGetEverySuffixOfTheSizeRows() throws Exception {
		data("Sku.json", "[{'ctlgCde':'C','itemNbr':'I1','sizeCde':'32.A','classCde':5},{'ctlgCde':'C','itemNbr':'I1','sizeCde':'34.B','classCde':5}]");
		// Size rows are keyed by band only, without the dotted suffix.
		data("Size.json", "[{'code':'34','classCode':'5','daLabel':'','sequence':2},{'code':'32','classCode':'5','daLabel':'','sequence':1}]");
		List<String> sizes = new ArrayList<String>();
		for (Size size : productService.getSizeDisplay("C", set("I1"), set("32.A", "34.B"), null, true))
			sizes.add(size.getCode() + "/" + size.getSequence());
		// Each band is combined with every suffix found in the skus, taking the band's sequence:
		// 32 gives 32.A and 32.B with sequence 1.
		assertEquals(set("32.A/1", "32.B/1", "34.A/2", "34.B/2"), new HashSet<String>(sizes));
		// Four entries, with the second still in band 32, so results come grouped by sequence.
		assertTrue(sizes.size() == 4 && sizes.get(1).endsWith("/1"));
	}

	@Test
	public void altImagesBecomeJsonAndCollectionImagesFallBack() throws Exception {
		data("ImageModel.json", "[{'assetId':100,'colorCode':'RED','type':'alt1','image':'a.jpg'},{'assetId':100,'colorCode':'BLK','type':'alt1','image':'b.jpg'}]");
		data("ProductSetModel.json", "[{'assetId':100,'colors':['RED'],'images':[]}]");
		ProductSetModel psm = productService.getProductSetModel(100L);
		// Only RED appears because the set's colours list only RED, so BLK's image is left out.
		assertEquals("{\"100\":{\"RED\":[{\"assetId\":100,\"colorCode\":\"RED\",\"type\":\"alt1\",\"image\":\"a.jpg\"}]}}",
				productService.getAltImageMap(psm, Collections.<ProductModel>emptyList(), Collections.<ProductModel>emptyList(),
						Collections.<ProductModel>emptyList()));
		// Type "ALT1" finds the alt1 image, so the type match is expected to ignore case.
		assertEquals("a.jpg", productService.updateCollectionImageWithoutFilter(psm, "RED",
				productService.getAltImageMapForCollection(Arrays.asList(psm)), "ALT1", null).getCollectionImage());
		// No alt2 image exists, so the collection image falls back to "image-unavailable".
		assertEquals("image-unavailable", productService.updateCollectionImageWithoutFilter(psm, "RED",
				productService.getAltImageMapForCollection(Arrays.asList(psm)), "alt2", null).getCollectionImage());
	}

	private void collectionPathData() throws Exception {
		data("CollectionData.json", "[{'assetId':7,'pSet':[100]}]");
		data("ProductP.json", "[{'assetId':7,'colData':[70,71]}]");
		// Data 70 sits on another site and on Site's path 123. Data 71 sits on the Landing page
		// bras/push-up.
		data("SiteTree.json", "[{'assetId':1,'siteName':'Other','path':'other','productPs':[70]},{'assetId':2,'siteName':'Site','path':'123','productPs':[70],'subType':'Category'},"
				+ "{'assetId':3,'siteName':'Site','path':'bras/push-up','productPs':[71],'subType':'Landing','displayName':'Push-Up'},"
				+ "{'assetId':4,'siteName':'Site','path':'bras','subType':'Category','displayName':'Bras'}]");
	}

	@Test
	public void seoPathsSitePathsAndBreadCrumbs() throws Exception {
		collectionPathData();
		assertEquals("/womens/tops/lace-top-red-sport-line?ProductID=12345&amp;CatalogueType=Regular",
				productService.constructPath("womens/tops", "Lace Top - Red", "Sport Line", null, "12345", "Regular"));
		assertEquals("/bras/lace-bow?ProductID=1&amp;CatalogueType=R",
				productService.constructPath("bras", "", "", "Lace &amp; Bow", "1", "R"));
		assertEquals("bras/push-up", productService.getSiteTreePathFromAssetId(100, "Site"));
		// Set 200 belongs to no collection, so it has no site path.
		assertNull(productService.getSiteTreePathFromAssetId(200, "Site"));
		assertEquals("{Bras=/bras, Push-Up=/bras/push-up}", productService.getBreadCrumbUrls("Site",
				set("bras/push-up", "bras", "123"), "USD", false, null).toString());
	}

	@Test
	public void rowPricesAreLookedUpForProductSetsWithASitePath() throws Exception {
		collectionPathData();
		// The holder lists 300, which has no row, and repeats 100.
		data("Feature.json", "[{'assetId':1,'copyAssetDef':'LBIProductSetHolder','featureProductSetAssoc':[100,300,200,100]}]");
		data("ProductSetModel.json", "[{'assetId':100,'metaTitle':'Lace Bra','brands':['VS'],'coreMetric':'555','colorSwaps':[{'code':'RED'}],'ensemble':''},"
				+ "{'assetId':200,'metaTitle':'Other','brands':[],'coreMetric':'556','colorSwaps':[{'code':'BLK'}],'ensemble':'1'}]");
		data("ProductPrice.json", "[{'key':'200|BLK|null|1|USD','assetId':200,'productPrice':'$9'}]");
		CustomerInfo customer = new CustomerInfo();
		customer.setCurrencySelctd("USD");
		FeatureModel holder = featureService.getFeature(1);
		// Set 300 is dropped while the repeated 100 stays.
		assertEquals(Arrays.asList(100L, 200L, 100L), ids(holder.getProductSetFeatureList()));

		Map<String, String> prices = productService.getPricingForProductRowSet(customer, holder, "Site", "Regular", null, "USD");
		// Only 100 has a site path and so gets an entry. It is empty because no price row exists
		// for 100, while 200 has a price but no path.
		assertEquals(Collections.singletonMap("100", ""), prices);
		// The SEO URL is built under the set's site path bras/push-up.
		assertEquals("/bras/push-up/lace-bra-vs?ProductID=555&amp;CatalogueType=Regular", holder.getProductSetFeatureList().get(0).getSeoUrl());
	}

	@Test
	public void calloutTextComesInlineOrFromTheFeatureAndIsConverted() throws Exception {
		data("CurrencyConversion.json", "[{'key':'EUR','conversionRate':2}]");
		ProductSetModel psm = new ProductSetModel();
		psm.setItemLvlCallout("Save $5");
		psm.setOfferCalloutAssoc(13);
		FeatureModel offer = new FeatureModel();
		offer.setCopy("Free ship");
		PSMCallOutVO vo = productService.updatePSMCallOutVO(psm, "EUR", true, currencyManager.getCurrency("EUR"),
				Collections.singletonMap(13L, offer));
		// The $5 at rate 2 becomes 10.00. The pattern allows any currency sign and either decimal
		// separator, since formatting may follow locale.
		assertTrue(vo.getItemLevelCallOut(), vo.getItemLevelCallOut().matches("Save \\D*10[.,]00"));
		assertEquals("Free ship", vo.getOfferLevelCallOut());
		psm.setItemLvlCalloutAssoc(11);
		// Once an item-level association id is set, the inline text is no longer used. Id 11 is
		// absent from the empty map, so the callout is empty.
		assertEquals("", productService.updatePSMCallOutVO(psm, "USD", false, null, new HashMap<Long, FeatureModel>()).getItemLevelCallOut());
	}

	@Test
	public void offerTextsKeepTheirOrderAndResolvePaths() throws Exception {
		// Feature 11 links to page 2, 12 carries a test dimension, 14 is plain, and 13 has no row.
		data("Feature.json", "[{'assetId':11,'pageAssoc':2},{'assetId':12,'testDim':'x'},{'assetId':14}]");
		data("SiteTree.json", "[{'pageId':2,'path':'sale'}]");
		ProductSetModel psm = new ProductSetModel();
		psm.setAssetId(100);
		psm.setOfferTextFeature(Arrays.asList(14L, 12L, 11L, 13L));
		ProductModel pm = new ProductModel();
		pm.setProductSetModel(psm);
		List<FeatureModel> texts = productService.getOfferTexts(pm, null, "Regular", "US", null, "Site", "bras", null).get(100L);
		// Only 14 and 11 remain, in the requested order. Feature 12, with its test dimension, is
		// dropped, and 13 is missing.
		assertEquals(2, texts.size());
		assertEquals(14, texts.get(0).getAssetId());
		// Feature 11's page 2 resolves to its tree path with a leading slash.
		assertEquals("/sale", texts.get(1).getPath());
	}
}
