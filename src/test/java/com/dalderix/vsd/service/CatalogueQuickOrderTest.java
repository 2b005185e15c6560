/*
 * Exercises quick-order lookups in CQOSearchService and ProductSearchService against config assets
 * and product sets. The lookups cover item numbers to product-set ids, narrowing by catalogue,
 * product page URLs, active media codes, and the classification of search-box text.
 * catalogue(allowed) supplies the fixture and sets ppAllowed of set 5003, so one test can compare
 * both values.
 */
package com.dalderix.vsd.service;

import static org.junit.Assert.assertEquals;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.service.utils.KeywordSearchEnum;
import com.lb.data.product.ProductSetModel;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.ui.ExtendedModelMap;

public class CatalogueQuickOrderTest extends ContextTestBase {

	@Autowired
	private CQOSearchService cqoSearchService;
	@Autowired
	private ProductSearchService productSearchService;
	@Autowired
	private SwitchDAO switchDAO;

	private static <T> HashSet<T> set(T... values) {
		return new HashSet<T>(Arrays.asList(values));
	}

	private void catalogue(boolean allowed) throws Exception {
		// The clearance asset names site AB_CD_42 and catalogue GH, and the quick-order asset
		// names catalogue EF. The expected codes AB, CD and EF come from parts of the site name
		// plus the quick-order catalogue.
		data("ConfigAsset.json", "[{'environment':'PROD','mediaType':'OnlineShop-Clearance','siteName':'AB_CD_42','catalogCodes':['GH']},"
				+ "{'environment':'PROD','mediaType':'CQO-Catview','catalogCodes':['EF']}]");
		// Item 123456 appears in sets 5001 (ZZ), 5002 (AB, not allowed) and 5003 (AB, allowed per
		// the flag). Item 654321 appears only in 5004 (EF).
		data("ProductSetModel.json", "[{'assetId':5001,'ctlgCde':'ZZ','itemNumbers':['123456'],'ppAllowed':true,'metaTitle':'Other','brands':[]},"
				+ "{'assetId':5003,'ctlgCde':'AB','itemNumbers':['123456','777777'],'ppAllowed':" + allowed
				+ ",'metaTitle':'Lace Top','brands':['Sport Line'],'coreMetric':'12345'},"
				+ "{'assetId':5002,'ctlgCde':'AB','itemNumbers':['123456'],'ppAllowed':false,'metaTitle':'Hidden','brands':[],'coreMetric':'1'},"
				+ "{'assetId':5004,'ctlgCde':'EF','itemNumbers':['654321'],'ppAllowed':true,'metaTitle':'Robe','brands':[],'coreMetric':'9'}]");
	}

	@Test
	public void itemNumbersFindProductSetsWithinACatalogue() throws Exception {
		catalogue(true);
		assertEquals(set(5001L, 5002L, 5003L), cqoSearchService.getAssetIdsForItemNbr("123456"));
		assertEquals(set(5001L, 5002L, 5003L, 5004L), cqoSearchService.getAssetIdsForItemNbrs(set("777777", "123456", "654321")));
		// Narrowing to catalogue AB drops 5001 and keeps both AB sets, whatever their ppAllowed
		// value.
		assertEquals(set(5002L, 5003L), cqoSearchService.searchProductByCtlgCdeAndAssetIds("AB", set(5001L, 5002L, 5003L)));
		assertEquals(set(5004L), cqoSearchService.getAssetIdsForActiveCatalogCode("EF"));
	}

	@Test
	public void quickOrderRedirectsToTheLowestAllowedProductOfAnActiveCatalogue() throws Exception {
		catalogue(true);
		// Set 5002 is lower but not allowed, so 5003 is expected. Its slug joins the title and
		// brand ("lace-top-sport-line"), and ProductID is its coreMetric.
		assertEquals("/catalogue/lace-top-sport-line?ProductID=12345&CatalogueType=Regular&cqo=true&cqoCat=AB",
				cqoSearchService.getCQOProductURL("Regular", "none&amp;x", "AB", "123456"));
		assertEquals("/catalogue/robe?ProductID=9&CatalogueType=OLS&cqo=true&cqoCat=EF",
				cqoSearchService.getCQOProductURL("OLS", "none", "EF", "654321"));
		// ZZ is not an active catalogue, so the fallback comes back exactly as passed, with its
		// &amp; intact.
		assertEquals("none&amp;x", cqoSearchService.getCQOProductURL("Regular", "none&amp;x", "ZZ", "123456"));
		// An empty item number also returns the fallback unchanged.
		assertEquals("none&amp;x", cqoSearchService.getCQOProductURL("Regular", "none&amp;x", "AB", ""));
		catalogue(false);
		// Once 5003 is disallowed, AB has no allowed set for the item. The expected fallback then
		// has &amp; turned into &.
		assertEquals("none&x", cqoSearchService.getCQOProductURL("Regular", "none&amp;x", "AB", "123456"));
	}

	@Test
	public void activeMediaCodesComeFromTheClearanceSiteNameAndTheQuickOrderAsset() throws Exception {
		catalogue(true);
		Map<String, Object> codes = cqoSearchService.getActiveMediaCodes("PROD");
		assertEquals("AB_CD_42", codes.get("Site Name"));
		assertEquals(new TreeSet<Object>(Arrays.asList("AB", "CD", "EF")), new TreeSet<Object>((List<?>) codes.get("MediaCodes")));
		assertEquals(set("AB", "CD"), productSearchService.getActiveMediaCodes());
		// Saves the switch and restores it in finally, so later tests see the original value even
		// if an assertion fails.
		Object old = switchDAO.getSwitchValue("sasgrids-earlyaccess");
		try {
			switchDAO.setSwitchValue("sasgrids-earlyaccess", true);
			// With the switch on, four media codes are expected instead of three.
			assertEquals(4, ((List<?>) cqoSearchService.getActiveMediaCodes("PROD").get("MediaCodes")).size());
		} finally {
			switchDAO.setSwitchValue("sasgrids-earlyaccess", old);
		}
	}

	@Test
	public void catalogueItemCodeGivesTheProductPageAndPutsTheProductInTheModel() throws Exception {
		catalogue(true);
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.getSession().setAttribute("CatalogueType", "Regular");
		ExtendedModelMap model = new ExtendedModelMap();
		// Unlike getCQOProductURL, this path resolves AB-123456 to set 5002 even though ppAllowed
		// is false. It also stores that set in the model under "cqoPsetModel".
		assertEquals("/catalogue/hidden?ProductID=1&CatalogueType=Regular&cqo=true&cqoCat=AB",
				productSearchService.getProductCatalogeURL("AB-123456", false, request, model));
		assertEquals(5002L, ((ProductSetModel) model.get("cqoPsetModel")).getAssetId());
		// With the boolean false and a Regular session, the EF code yields an empty string.
		assertEquals("", productSearchService.getProductCatalogeURL("EF654321", false, request, model));
		request.getSession().removeAttribute("CatalogueType");
		// After the session type is removed and the boolean is true, the same code gives the Robe
		// URL with CatalogueType OLS.
		assertEquals("/catalogue/robe?ProductID=9&CatalogueType=OLS&cqo=true&cqoCat=EF",
				productSearchService.getProductCatalogeURL("EF654321", true, request, model));
	}

	@Test
	public void catalogueItemCodeWithoutASessionTakesTheOnlineCatalogueType() throws Exception {
		catalogue(true);
		// A fresh request has no CatalogueType in its session, and the expected URL uses OLS.
		assertEquals("/catalogue/hidden?ProductID=1&CatalogueType=OLS&cqo=true&cqoCat=AB",
				productSearchService.getProductCatalogeURL("AB-123456", false, new MockHttpServletRequest(), new ExtendedModelMap()));
	}

	@Test
	public void searchBoxEntryIsClassified() {
		// The expected classes: digits in dashed pairs mean an item number, eight digits a store
		// id, four digits an invalid search, and two letters, a space and six digits an item
		// number with catalogue. Mixed forms and words are regular searches.
		assertEquals(KeywordSearchEnum.ITEMNUMBERONLY, KeywordSearchEnum.getKeywordType("12-34-56"));
		assertEquals(KeywordSearchEnum.STOREID, KeywordSearchEnum.getKeywordType("12345678"));
		assertEquals(KeywordSearchEnum.INVALIDSEARCH, KeywordSearchEnum.getKeywordType("1234"));
		assertEquals(KeywordSearchEnum.ITEMNUMBERWITHCATALOGUE, KeywordSearchEnum.getKeywordType("AB 123456"));
		assertEquals(KeywordSearchEnum.REGULARSEARCH, KeywordSearchEnum.getKeywordType("AB12345X"));
		assertEquals(KeywordSearchEnum.REGULARSEARCH, KeywordSearchEnum.getKeywordType("A1234567"));
		assertEquals(KeywordSearchEnum.REGULARSEARCH, KeywordSearchEnum.getKeywordType("lace bras"));
	}
}
