/*
 * Runs CollectionService against small JSON fixtures. It resolves a page's product Ps into
 * collections, sorts product-set ids by price, rating, newness, sale and recommendation, and drops
 * product sets that lack an available item in a chosen color or size. It also saves a grid-view
 * preference and reads it into the HTTP session, and gathers callout features up to a limit held
 * in a switch. SwitchDAO changes that limit, and a finally block restores the old value so later
 * tests are not affected.
 */
package com.dalderix.vsd.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.delivery.service.CollectionService;
import com.dalderix.vsd.vo.CollectionDataModel;
import com.dalderix.vsd.vo.FacetModel;
import com.dalderix.vsd.vo.PageDetailModel;
import com.dalderix.vsd.vo.SiteTreeModel;
import com.lb.data.sessionData.CustomerInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.ui.ExtendedModelMap;

public class CollectionServiceTest extends ContextTestBase {

	@Autowired
	private CollectionService collectionService;
	@Autowired
	private SwitchDAO switchDAO;

	/**
	 * LinkedHashSet keeps the given order, which matters where the set is passed to the service as
	 * input.
	 */
	private static Set<Long> ids(Long... ids) {
		return new LinkedHashSet<Long>(Arrays.asList(ids));
	}

	/**
	 * Sorts product sets 1, 2 and 3 of catalogue C by the given sort code. The list 3, 1, 2 is the
	 * incoming order, and the REC case returns it unchanged.
	 */
	private List<Long> sort(String by) {
		return collectionService.getSortedAssetIdsByType(by, "C", ids(1L, 2L, 3L), Arrays.asList(3L, 1L, 2L));
	}

	/**
	 * Builds a page with one collection holding the given product-set ids and rule set R, which
	 * links size labels to the FacetSizeCodeRule rows named R.
	 */
	private static SiteTreeModel collectionPage(Long... psets) {
		SiteTreeModel page = new SiteTreeModel();
		CollectionDataModel collection = new CollectionDataModel();
		collection.setpSet(Arrays.asList(psets));
		page.setCollection(Arrays.asList(collection));
		page.setPageDetail(new PageDetailModel());
		page.getPageDetail().setRuleSetName(Arrays.asList("R"));
		return page;
	}

	@Test
	public void collectionsOfTheProductPsInFirstSeenOrder() throws Exception {
		// Product P 70 lists collections 7 and 8, and 71 lists 8 and 9; 72 has no row, and
		// collection 9 has no CollectionData row.
		data("ProductP.json", "[{'assetId':70,'colData':[7,8]},{'assetId':71,'colData':[8,9]}]");
		data("CollectionData.json", "[{'assetId':7,'ctlgCde':'C','pSet':[100]},{'assetId':8,'pSet':[200]}]");
		SiteTreeModel page = new SiteTreeModel();
		page.setProductPs(Arrays.asList(70L, 71L, 72L));
		List<CollectionDataModel> collections = collectionService.getCollections(page).getCollection();
		// Expected: 7 then 8 in first-seen order, with 8 listed once, then a third entry whose
		// asset id is 0.
		assertEquals(Arrays.asList(7L, 8L, 0L), Arrays.asList(collections.get(0).getAssetId(),
				collections.get(1).getAssetId(), collections.get(2).getAssetId()));
		assertEquals(Arrays.asList(100L), collections.get(0).getpSet());
		// With order 8 then 7, the code still comes from 7, because 8 has no ctlgCde; set 8 alone
		// gives null.
		assertEquals("C", collectionService.getCollectionCatalogCode(ids(8L, 7L)));
		assertNull(collectionService.getCollectionCatalogCode(ids(8L)));
	}

	@Test
	public void sortOrdersByPriceRatingNewAndSale() throws Exception {
		// Set 1 holds item A, set 2 holds C, and set 3 holds B and C. Each coreMetric is the key
		// into ratings.json; set 2 is flagged new and set 3 regularInd.
		data("ProductSetModel.json", "[{'assetId':1,'itemNumbers':['A'],'itemModels':[{}],'coreMetric':'555'},"
				+ "{'assetId':2,'itemNumbers':['C'],'itemModels':[{}],'coreMetric':'556','newFlag':true},"
				+ "{'assetId':3,'itemNumbers':['B','C'],'itemModels':[{}],'coreMetric':'557','regularInd':true}]");
		data("SkuPrice.json", "[{'ctlgCde':'C','itemNbr':'A','minSalePriceAmt':10,'maxSalePriceAmt':12},"
				+ "{'ctlgCde':'C','itemNbr':'B','minSalePriceAmt':10,'maxSalePriceAmt':10},"
				+ "{'ctlgCde':'C','itemNbr':'C','minSalePriceAmt':5,'maxSalePriceAmt':5}]");
		data("ratings.json", "{'555':4.5,'557':3}");

		// Minimum prices: set 1 is 10, while sets 2 and 3 are both 5 through item C. The tie
		// between 3 and 2 comes out 3 first in both low-to-high and high-to-low.
		assertEquals(Arrays.asList(3L, 2L, 1L), sort("LTH"));
		assertEquals(Arrays.asList(1L, 3L, 2L), sort("HTL"));
		// Ratings: set 1 (555) is 4.5, set 3 (557) is 3, set 2 (556) has none, giving 1, 3, 2.
		assertEquals(Arrays.asList(1L, 3L, 2L), sort("RAT"));
		// Only set 2 has newFlag, so it leads, followed by 3 then 1.
		assertEquals(Arrays.asList(2L, 3L, 1L), sort("NEW"));
		// Set 3, the one marked regularInd, goes last.
		assertEquals(Arrays.asList(1L, 2L, 3L), sort("SAL"));
		// REC returns the incoming order 3, 1, 2 unchanged.
		assertEquals(Arrays.asList(3L, 1L, 2L), sort("REC"));
	}

	@Test
	public void availabilityKeepsProductSetsWithAnItemOfTheSelectedColorAndSize() throws Exception {
		// Each set has one item: I1 is RED 32A, I2 is BLU 32A, and I3 is RED 34B with dscndStsCde
		// D.
		data("ProductSetModel.json", "[{'assetId':100,'itemNumbers':['I1'],'itemModels':[{'itemNbr':'I1'}]},"
				+ "{'assetId':200,'itemNumbers':['I2'],'itemModels':[{'itemNbr':'I2'}]},{'assetId':300,'itemNumbers':['I3'],'itemModels':[{'itemNbr':'I3'}]}]");
		data("Sku.json", "[{'ctlgCde':'C','itemNbr':'I1','colorCde':'RED','sizeCde':'32A'},{'ctlgCde':'C','itemNbr':'I2','colorCde':'BLU','sizeCde':'32A'},"
				+ "{'ctlgCde':'C','itemNbr':'I3','colorCde':'RED','sizeCde':'34B','dscndStsCde':'D'}]");
		data("ColorFamily.json", "[{'name':'Reds','colors':['RED']}]");
		data("FacetSizeCodeRule.json", "[{'name':'32A','displaySize':'32 A','ruleSetName':'R'}]");
		FacetModel color = new FacetModel();
		color.setName("Color");
		color.setItems(new HashMap<String, List<Long>>());
		color.getItems().put("Reds", null);
		FacetModel size = new FacetModel();
		size.setName("Size");
		size.setItems(new HashMap<String, List<Long>>());
		size.getItems().put("32 A", null);
		SiteTreeModel page = collectionPage(100L, 200L, 300L);

		// With no facets, only set 300 is dropped; its single SKU is the one carrying dscndStsCde
		// D.
		assertEquals(ids(100L, 200L), collectionService.applyATPLogic(page, false, null, "C", ids(100L, 200L, 300L)));
		// Color family Reds covers RED, so I2 (BLU) fails, 300 is dropped as before, and 100 alone
		// stays.
		assertEquals(ids(100L), collectionService.applyATPLogic(page, true, Arrays.asList(color), "C", ids(100L, 200L, 300L)));
		// The label "32 A" maps back through rule R to code 32A, which is held by both 100 and
		// 200.
		assertEquals(ids(100L, 200L), collectionService.applyATPLogic(page, true, Arrays.asList(size), "C", ids(100L, 200L, 300L)));
	}

	@Test
	public void gridViewPreferenceIsSavedAndPutInTheSession() {
		// Saves grid preference "1" for u1. With status R it is read back into both session
		// attributes, the class as grid-1 and the tag as 1|1|N.
		collectionService.saveGridCustomerPrefs("u1", "1");
		CustomerInfo customer = new CustomerInfo();
		customer.setLogonID("u1");
		customer.setUserStatus("R");
		MockHttpSession session = new MockHttpSession();
		collectionService.getGridViewAndSaveInSession(customer, session);
		assertEquals("grid-1", session.getAttribute("gridViewClass"));
		assertEquals("1|1|N", session.getAttribute("gridViewTag"));

		// With status A the tag still reads 1|1|N.
		customer.setUserStatus("A");
		collectionService.getGridViewAndSaveInSession(customer, session);
		assertEquals("1|1|N", session.getAttribute("gridViewTag"));
		collectionService.saveGridCustomerPrefs("u1", "3");
		customer.setUserStatus("R");
		collectionService.getGridViewAndSaveInSession(customer, session);
		// After saving "3", a status-R read puts grid-3 and 3|3|N into the session.
		assertEquals("grid-3 3|3|N", session.getAttribute("gridViewClass") + " " + session.getAttribute("gridViewTag"));
		MockHttpSession anonymous = new MockHttpSession();
		// A null customer leaves a fresh session with no grid attributes.
		collectionService.getGridViewAndSaveInSession(null, anonymous);
		assertNull(anonymous.getAttribute("gridViewClass"));
	}

	private static String calloutIds(ExtendedModelMap model) {
		// Sorts the callout ids through a TreeSet so the string comparison does not depend on map
		// order.
		return new TreeSet<Object>(((Map<?, ?>) model.get("itemAndOfferCalloutFeatureMap")).keySet()).toString();
	}

	@Test
	public void calloutFeaturesOfTheCollectionAreBuiltUpToTheLimit() throws Exception {
		// Set 100 points to item callout 12 and offer callout 13, and set 200 to item callout 11;
		// with the default limit all three end up in the map.
		data("ProductSetModel.json", "[{'assetId':100,'itemLvlCalloutAssoc':12,'offerCalloutAssoc':13},{'assetId':200,'itemLvlCalloutAssoc':11}]");
		data("Feature.json", "[{'assetId':11},{'assetId':12},{'assetId':13}]");
		ExtendedModelMap model = new ExtendedModelMap();
		collectionService.getItemLevelAndOfferCalloutFeatures(collectionPage(100L, 200L), model, null, null, "US",
				"desktop", "Regular", null, null);
		assertEquals("[11, 12, 13]", calloutIds(model));

		// The switch value is saved here and put back in finally, so the limit of 1 cannot carry
		// over into other tests.
		Object old = switchDAO.getSwitchValue("itemOfferCalloutFeatureLimit");
		try {
			switchDAO.setSwitchValue("itemOfferCalloutFeatureLimit", "1");
			model = new ExtendedModelMap();
			collectionService.getItemLevelAndOfferCalloutFeatures(collectionPage(100L, 200L), model, null, null, "US",
					"desktop", "Regular", null, null);
			// With the limit at 1, the map keeps a single entry, 11.
			assertEquals("[11]", calloutIds(model));
		} finally {
			switchDAO.setSwitchValue("itemOfferCalloutFeatureLimit", old);
		}
		model = new ExtendedModelMap();
		collectionService.getItemLevelAndOfferCalloutFeatures(collectionPage(300L), model, null, null, "US", "desktop",
				"Regular", null, null);
		// Set 300 has no fixture row, so there are no callouts, and the attribute is left out
		// entirely rather than added empty.
		assertFalse(model.containsAttribute("itemAndOfferCalloutFeatureMap"));
	}
}
