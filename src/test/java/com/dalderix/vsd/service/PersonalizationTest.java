/*
 * Exercises PersonalizedDataService against a seven-product fixture. It covers recommended asset
 * ids and tracking strings, product cards with SEO URLs, prices and ratings, capped recently
 * viewed boxes, boutiques grouped by origin, home-page category features, and swatch sorting.
 * products() builds the catalogue and its page links, and homePage() adds page and feature
 * fixtures for the category tests. Every call passes "t8" and the viewed ids 104 and 105, which
 * drive the expected recommendation and recently viewed lists.
 */
package com.dalderix.vsd.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.delivery.service.ProductService;
import com.dalderix.vsd.product.service.PersonalizedDataService;
import com.dalderix.vsd.vo.FeatureModel;
import com.dalderix.vsd.vo.PersonalizedProductDetailsVO;
import com.dalderix.vsd.vo.PersonalizedProductModel;
import com.dalderix.vsd.vo.PersonalizedProductsVO;
import com.lb.data.product.ProductSetColor;
import com.lb.data.product.ProductSetModel;
import com.lb.personalization.constants.PersonalizationEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class PersonalizationTest extends ContextTestBase {

	@Autowired
	private PersonalizedDataService service;
	@Autowired
	private ProductService productService;

	/**
	 * Kept as an ordered set, so the recently viewed entries keep the order 104 then 105.
	 */
	private static final Set<String> VIEWED = new LinkedHashSet<String>(Arrays.asList("104", "105"));

	/**
	 * Builds product set 9000+id with coreMetric id, item I<id> and title "Lace <id>". colorSwaps
	 * list 02 before 01 while their sequences run the other way, so the swatch sort has something
	 * to reorder.
	 */
	private static String product(int id, String ctlg, String style) {
		return "{'assetId':" + (9000 + id) + ",'ctlgCde':'" + ctlg + "','coreMetric':'" + id + "','itemNumbers':['I" + id
				+ "'],'itemModels':[{'itemNbr':'I" + id + "'}],'metaTitle':'Lace " + id + "','brands':[],'styles':['" + style + "'],'images':['i"
				+ id + ".jpg'],'colorSwaps':[{'code':'02','sequence':2},{'code':'01','sequence':1}],"
				+ "'colorSwatchModels':{'unselected':{'mainImage':'m" + id + "','altImages':[]}}}";
	}

	/**
	 * Indexed by id - 101: 101 is bras, 102 panties, 103 swim, 104 beauty, 105 gifts, 106 socks
	 * and 107 robes.
	 */
	private static final String[] STYLES = { "bras", "panties", "swim", "beauty", "gifts", "socks", "robes" };

	/** Site AB_CD_42 holds 101-105 and 107; 106 is in catalogue ZZ; 102 is in no collection of the site. */
	private void products() throws Exception {
		StringBuilder psms = new StringBuilder("[");
		StringBuilder skus = new StringBuilder("[");
		// Every id is in catalogue AB except 106, which is in ZZ. A comma goes before each entry
		// after the first.
		for (int id = 101; id <= 107; id++) {
			String ctlg = id == 106 ? "ZZ" : "AB";
			psms.append(id > 101 ? "," : "").append(product(id, ctlg, STYLES[id - 101]));
			skus.append(id > 101 ? "," : "").append("{'ctlgCde':'" + ctlg + "','itemNbr':'I" + id + "'}");
		}
		data("ProductSetModel.json", psms + "]");
		data("Sku.json", skus + "]");
		// Collection 70 leaves out 9102 and 9106, and it reaches the "bras" page through ProductP
		// 70 and product-P 80. This is the only route by which a product gets a path.
		data("CollectionData.json", "[{'assetId':70,'pSet':[9101,9103,9104,9105,9107]}]");
		data("ProductP.json", "[{'assetId':70,'colData':[80]}]");
		data("SiteTree.json", "[{'pageId':3,'siteName':'AB_CD_42','path':'bras','productPs':[80]}]");
		// The only price row is keyed to 9103, ratings exist for 103 and 104, and reviews exist
		// only for 103.
		data("ProductPrice.json", "[{'key':'9103|01|null|0','productPrice':'$10'}]");
		data("ratings.json", "{'103':4.5,'104':3.0}");
		data("reviews.json", "{'103':12}");
	}

	@Test
	public void recommendedAssetIdsFollowTheRecommendationOrderWithinTheSitesCatalogues() throws Exception {
		products();
		PersonalizedProductDetailsVO vo = service.getPersonalizedProductsAssetID("AB_CD_42", "desktop", "t8", PersonalizationEnum.PRODUCT, VIEWED);
		// 9106 is missing because it sits outside the site's catalogues. The recommended ids come
		// first, followed by the viewed 9104 and 9105.
		assertEquals(Arrays.asList(9101L, 9102L, 9103L, 9107L, 9104L, 9105L), vo.getPersonalizedProductsAssetIds());
		// The tracking list still names 106, tagging recommended ids product_rr and viewed ids
		// product_rv.
		assertEquals(Arrays.asList("101|product_rr", "102|product_rr", "103|product_rr", "107|product_rr", "106|product_rr",
				"104|product_rv", "105|product_rv"), vo.getRecItemsList());
		assertEquals("product", vo.getPageId());
		// Without the "t8" argument no asset ids are expected.
		assertTrue(service.getPersonalizedProductsAssetID("AB_CD_42", "desktop", null, PersonalizationEnum.PRODUCT, VIEWED)
				.getPersonalizedProductsAssetIds().isEmpty());
	}

	private static List<String> ids(PersonalizedProductsVO box) {
		List<String> ids = new ArrayList<String>();
		for (PersonalizedProductModel ppm : box.getProducts())
			ids.add(ppm.getCoreMetric());
		return ids;
	}

	@Test
	public void cardsLeaveOutShownAndPathlessProductsAndRecentlyViewedBoxesAreCapped() throws Exception {
		products();
		// "101" is passed as already shown. The expected counts show 8 capping the recommended
		// cards and 1 capping the recently viewed cards.
		PersonalizedProductDetailsVO vo = service.getPersonalizedPSMs("mobile", "t8", PersonalizationEnum.PRODUCT, VIEWED, "AB_CD_42", "USD",
				new LinkedHashSet<String>(Arrays.asList("101")), 8, 1, null, null);
		assertEquals(1, vo.getPersonalizedProducts().size());
		PersonalizedProductsVO box = vo.getPersonalizedProducts().get(0);
		// 101 is shown already, 102 has no page path, and 106 is in another catalogue, which
		// leaves 103 and 107.
		assertEquals(Arrays.asList("103", "107"), ids(box));
		PersonalizedProductModel card = box.getProducts().get(0);
		// A mobile call prefixes the origin with "mobile_", and the path comes from the page of
		// the product's collection.
		assertEquals("/bras/lace-103?ProductID=103&amp;CatalogueType=OLS&origin=mobile_product_rr", card.getSeoUrl());
		assertEquals("$10", card.getProductPrice());
		assertEquals(Double.valueOf(4.5), card.getRatings());
		assertEquals(Long.valueOf(12), card.getReviews());
		assertEquals("Recently Viewed", vo.getRecentlyViewedProducts().get(0).getTitle());
		assertEquals(Arrays.asList("104"), ids(vo.getRecentlyViewedProducts().get(0)));
		// 104 has a rating in the fixture, yet its recently viewed card is expected to carry none.
		assertNull(vo.getRecentlyViewedProducts().get(0).getProducts().get(0).getRatings());

		vo = service.getPersonalizedPSMs("desktop", "t8", PersonalizationEnum.PRODUCT, VIEWED, "AB_CD_42", "USD", null, 1, 2, "sale", "bras");
		assertEquals(Arrays.asList("101"), ids(vo.getPersonalizedProducts().get(0)));
		// The two trailing arguments prefix the path as /sale/bras, and a desktop origin has no
		// "mobile_" prefix.
		assertEquals("/sale/bras/lace-101?ProductID=101&amp;CatalogueType=OLS&origin=product_rr", vo.getPersonalizedProducts().get(0).getProducts().get(0).getSeoUrl());
		assertEquals(Arrays.asList("104", "105"), ids(vo.getRecentlyViewedProducts().get(0)));
	}

	@Test
	public void eachSchemeGetsOnlyItsOwnCardsAndTrackingListsExactlyTheCardsShown() throws Exception {
		products();
		// The tracking list holds only the cards shown: one recommendation and two viewed items.
		assertEquals(Arrays.asList("101|product_rr", "104|product_rv", "105|product_rv"), service.getPersonalizedPSMs("desktop", "t8",
				PersonalizationEnum.PRODUCT, VIEWED, "AB_CD_42", "USD", null, 1, 2, null, null).getRecItemsList());
		assertTrue(service.getPersonalizedPSMs("desktop", "t8", PersonalizationEnum.PRODUCT, VIEWED, "AB_CD_42", "USD", null, 8, 0, null, null)
				.getRecentlyViewedProducts().isEmpty());
		// 102 has no page on the site: the recently viewed pass must not borrow the path of a recommended product.
		assertTrue(service.getPersonalizedPSMs("desktop", "t8", PersonalizationEnum.PRODUCT, Collections.singleton("102"), "AB_CD_42", "USD", null,
				8, 2, null, null).getRecentlyViewedProducts().isEmpty());
	}

	@Test
	public void eachCardLinksUnderItsOwnPage() throws Exception {
		products();
		// Two collections on two pages, so 101 is expected under /bras and 103 under /swim.
		data("CollectionData.json", "[{'assetId':70,'pSet':[9101]},{'assetId':71,'pSet':[9103]}]");
		data("ProductP.json", "[{'assetId':70,'colData':[80]},{'assetId':71,'colData':[81]}]");
		data("SiteTree.json", "[{'pageId':3,'siteName':'AB_CD_42','path':'bras','productPs':[80]},"
				+ "{'pageId':4,'siteName':'AB_CD_42','path':'swim','productPs':[81]}]");
		List<String> urls = new ArrayList<String>();
		for (PersonalizedProductModel ppm : service.getPersonalizedPSMs("desktop", "t8", PersonalizationEnum.PRODUCT, VIEWED, "AB_CD_42",
				"USD", null, 8, 0, null, null).getPersonalizedProducts().get(0).getProducts())
			urls.add(ppm.getSeoUrl());
		assertEquals(Arrays.asList("/bras/lace-101?ProductID=101&amp;CatalogueType=OLS&origin=product_rr",
				"/swim/lace-103?ProductID=103&amp;CatalogueType=OLS&origin=product_rr"), urls);
	}

	@Test
	public void boutiquesGroupItemsByOriginAndTrackOnlyTheFilteredOne() throws Exception {
		products();
		// Boutiques are keyed by lower-case origin. Recommendation tracking is left out because
		// the filter is PRODUCT_RV, and viewed items are joined with ";".
		PersonalizedProductDetailsVO vo = service.getPersonalizedBoutiques("desktop", "t8", PersonalizationEnum.PRODUCT, VIEWED, "PRODUCT_RV");
		assertEquals(new LinkedHashSet<String>(Arrays.asList("product_rr", "product_rv")), vo.getBcfProducts().keySet());
		// Five recommended items are grouped, including 102 and 106, which the card lists drop.
		assertEquals(5, vo.getBcfProducts().get("product_rr").size());
		assertEquals("104|product_rv;105|product_rv", vo.getRecItems());
		// An empty first argument returns null.
		assertNull(service.getPersonalizedBoutiques("", "t8", PersonalizationEnum.PRODUCT, VIEWED, "PRODUCT_RV"));
	}

	private void homePage() throws Exception {
		// Only page 2 is given no page details. Feature 11 points at it through pageAssoc.
		data("SiteTree.json", "[{'pageId':1,'assetId':101,'siteName':'AB_CD_42','path':'home','pageDetailIds':[20]},"
				+ "{'pageId':2,'assetId':102,'siteName':'AB_CD_42','path':'bras-page'}]");
		data("PageDetail.json", "[{'assetId':20,'groupDesigns':[{'featureAssetId':10}]}]");
		// Feature 10 configures the categories in the order 15, 11, 12, 13, 14 (swim, bras,
		// panties, sleep, beauty).
		data("Feature.json", "[{'assetId':10,'copyAssetDef':'LBIPersonalizedContent','personalizedFeatures':[15,11,12,13,14]},"
				+ "{'assetId':11,'personalizationCategory':'bras','pageAssoc':2},{'assetId':12,'personalizationCategory':'panties'},"
				+ "{'assetId':13,'personalizationCategory':'sleep'},{'assetId':14,'personalizationCategory':'beauty'},"
				+ "{'assetId':15,'personalizationCategory':'swim'}]");
	}

	/**
	 * Collects the ids of the category features returned for the given cookie and number, with
	 * every other argument held fixed.
	 */
	private List<Long> categories(String cookie, int number) {
		List<Long> ids = new ArrayList<Long>();
		for (FeatureModel f : service.getPersonalizedCategories("desktop", "t8", PersonalizationEnum.LANDING, VIEWED, "AB_CD_42", "US",
				null, null, null, "Regular", cookie, number, null).getPersonalizedCategory())
			ids.add(f.getAssetId());
		return ids;
	}

	@Test
	public void homeCategoriesMatchRecommendedClassesElseTheFirstFourConfigured() throws Exception {
		products();
		homePage();
		assertEquals(Arrays.asList(15L, 11L, 12L, 13L, 14L), service.getFeatureModelForCategory("AB_CD_42", "US", null, null, null));
		// Categories are matched against the styles of recommended and viewed products: 101 bras,
		// 102 panties, 103 swim, 104 beauty. No product has style sleep, so feature 13 is never
		// matched.
		assertEquals(Arrays.asList(11L, 12L), categories(null, 2));
		assertEquals(Arrays.asList(11L, 12L, 15L, 14L), categories(null, 0));
		// The "showAll" cookie returns all five configured features.
		assertEquals(5, categories("showAll", 0).size());
		data("ProductSetModel.json", "[" + product(104, "AB", "gifts") + "]");
		// With only a "gifts" product left, no category matches, and the first four configured
		// features are expected in configured order, ignoring the number 2.
		assertEquals(Arrays.asList(15L, 11L, 12L, 13L), categories(null, 2));

		products();
		homePage();
		data("Feature.json", "[{'assetId':10,'copyAssetDef':'LBIPersonalizedContent','personalizedFeatures':[11,16]},"
				+ "{'assetId':11,'personalizationCategory':'bras'},{'assetId':16,'personalizationCategory':'bras'}]");
		// Features 11 and 16 share the category bras, and a single feature is expected.
		assertEquals(1, categories(null, 1).size());
	}

	@Test
	public void swatchesAreSortedIntoANewList() throws Exception {
		products();
		ProductSetModel psm = productService.getProductSetModel(9101L);
		List<ProductSetColor> before = psm.getColorSwaps();
		// getSortedColorSwaps is expected to give the model a new sorted list and leave the
		// earlier list object in its old order.
		service.getSortedColorSwaps(psm);
		assertEquals("01", psm.getColorSwaps().get(0).getCode());
		assertEquals("02", before.get(0).getCode());
	}
}
