/*
 * Tests FacetService and BraExpFacetService over a shared catalogue with two product sets. Set 100
 * is VS, Push-Up, 32A and RED with facet value Lace; set 200 is PINK, Plunge, 34B and BLK with
 * Silk and Underwire. The tests cover building a page's facet panel, labelling and keying facet
 * values with currency conversion, and turning request parameters into selected facets. They also
 * cover filtering product sets, which is AND across facets and OR within one, and the bra panel
 * and filter. The helpers build FacetModels whose item maps hold the selected values as keys with
 * null lists.
 */
package com.dalderix.vsd.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.delivery.service.BraExpFacetService;
import com.dalderix.vsd.delivery.service.FacetService;
import com.dalderix.vsd.vo.CollectionDataModel;
import com.dalderix.vsd.vo.FacetModel;
import com.dalderix.vsd.vo.FacetValue;
import com.dalderix.vsd.vo.PageDetailModel;
import com.dalderix.vsd.vo.SiteTreeModel;
import com.lb.data.cms.Facet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class FacetServiceTest extends ContextTestBase {

	@Autowired
	private FacetService facetService;
	@Autowired
	private SwitchDAO switchDAO;
	@Autowired
	private BraExpFacetService braExpFacetService;

	/**
	 * The ids of the two product sets in catalogueData.
	 */
	private static final Set<Long> PSETS = new HashSet<Long>(Arrays.asList(100L, 200L));

	/**
	 * Each value becomes a map key with a null list; the tests rely only on the key set.
	 */
	private static FacetModel facet(String name, String... values) {
		FacetModel facet = new FacetModel();
		facet.setName(name);
		facet.setItems(new HashMap<String, List<Long>>());
		for (String value : values)
			facet.getItems().put(value, null);
		return facet;
	}

	private static HashMap<String, List<Long>> items(String... values) {
		// The facet name is thrown away and only the item map is returned.
		return facet("x", values).getItems();
	}

	private void catalogueData() throws Exception {
		// Set 100 uses facet value 31 (Lace, facet 3); set 200 uses 32 (Silk, facet 3) and 34
		// (Underwire, facet 4).
		data("ProductSetModel.json", "[{'assetId':100,'ctlgCde':'C','itemModels':[{'itemNbr':'I1'}],'itemNumbers':['I1'],"
				+ "'brands':['VS'],'styles':['Push-Up'],'sizes':['32A'],'colors':['RED'],'facetValueIds':[31]},"
				+ "{'assetId':200,'ctlgCde':'C','itemModels':[{'itemNbr':'I2'}],'itemNumbers':['I2'],"
				+ "'brands':['PINK'],'styles':['Plunge'],'sizes':['34B'],'colors':['BLK'],'facetValueIds':[32,34]}]");
		data("Facet.json", "[{'assetId':1,'name':'Brand','sequence':1},{'assetId':2,'name':'Size','sequence':2},"
				+ "{'assetId':3,'name':'Fabric','sequence':3},{'assetId':0,'name':'Old','sequence':4},{'assetId':4,'name':'Wire','sequence':5}]");
		// Value 33 is also Lace but sits under facet 9; 41 Neutrals and 42 Brights have no parent
		// and serve as aesthetics.
		data("FacetValues.json", "[{'assetId':31,'parentAssetId':3,'displayName':'Lace'},{'assetId':32,'parentAssetId':3,'displayName':'Silk'},"
				+ "{'assetId':33,'parentAssetId':9,'displayName':'Lace'},{'assetId':34,'parentAssetId':4,'displayName':'Underwire'},{'assetId':41,'displayName':'Neutrals'},{'assetId':42,'displayName':'Brights'}]");
		data("FacetSizeCodeRule.json", "[{'name':'32A','displaySize':'32 A','ruleSetName':'R'},"
				+ "{'name':'34B','displaySize':'34 B','ruleSetName':'R'}]");
		// Reds holds RED and WINE, Darks holds BLK, and Nudes holds NUD.
		data("ColorFamily.json", "[{'name':'Reds','colors':['RED','WINE']},{'name':'Darks','colors':['BLK']},{'name':'Nudes','colors':['NUD']}]");
		data("ProductSetSizes.json", "[{'assetId':100,'sizeList':[{'code':'32A'}]},{'assetId':200,'sizeList':[{'code':'34B'}]}]");
		// Set 100 has colors NUD and RED, and set 200 has RED. The aesthetic rows tie 100's NUD to
		// Neutrals (41) and 200's RED to Brights (42).
		data("ProductSetColors.json", "[{'assetId':100,'colorList':[{'code':'NUD'},{'code':'RED'}]},{'assetId':200,'colorList':[{'code':'RED'}]}]");
		data("ProductSetAesthetic.json", "[{'assetId':100,'code':'NUD','aestheticids':[41]},{'assetId':200,'code':'RED','aestheticids':[42]}]");
	}

	@Test
	public void facetPanelListsTheValuesOfTheValidProductSets() throws Exception {
		catalogueData();
		// I2's SKU carries dscndStsCde D, so only set 100 feeds values into the panel.
		data("Sku.json", "[{'ctlgCde':'C','itemNbr':'I1','colorCde':'RED','sizeCde':'32A'},"
				+ "{'ctlgCde':'C','itemNbr':'I2','colorCde':'BLK','sizeCde':'34B','dscndStsCde':'D'}]");
		SiteTreeModel page = new SiteTreeModel();
		page.setPageDetail(new PageDetailModel());
		// The page asks for Fabric, Brand and Size in that order, then id 0.
		page.getPageDetail().setFacets(Arrays.asList(3L, 1L, 2L, 0L));
		CollectionDataModel collection = new CollectionDataModel();
		collection.setpSet(Arrays.asList(100L, 200L));
		page.setCollection(Arrays.asList(collection));

		List<FacetModel> facets = facetService.getFacets(page, "C");
		// Four entries come back, Brand, Size and Fabric, which is not the page's Fabric-first
		// order, and the fourth, for id 0, is null.
		assertEquals(4, facets.size());
		assertEquals("Brand", facets.get(0).getName());
		assertEquals(new HashSet<String>(Arrays.asList("VS")), facets.get(0).getItems().keySet());
		// Size values appear as raw codes, 32A, not as the label 32 A.
		assertEquals(new HashSet<String>(Arrays.asList("32A")), facets.get(1).getItems().keySet());
		// Only Lace appears, because Silk and Underwire belong to set 200, whose SKU was excluded.
		assertEquals(new HashSet<String>(Arrays.asList("Lace")), facets.get(2).getItems().keySet());
		assertNull(facets.get(3));
	}

	@Test
	public void facetValuesAreLabelledKeyedAndConverted() throws Exception {
		// Black has the lower sequence, so it is listed first.
		data("ColorFamily.json", "[{'name':'Light Pink/Rose','sequence':2},{'name':'Black','sequence':1}]");
		data("ColorFamilySwatch.json", "[{'colorFamilyIntl':'Light Pink/Rose','swatchName':'lp.jpg'}]");
		data("Facet.json", "[{'assetId':5,'name':'Price'}]");
		data("FacetValues.json", "[{'assetId':51,'parentAssetId':5,'displayName':'$25 & Under','sequence':2},"
				+ "{'assetId':52,'parentAssetId':5,'displayName':'$25 - $50','sequence':1}]");
		// 32A and 32AA share the display size 32 A.
		data("FacetSizeCodeRule.json", "[{'name':'32A','displaySize':'32 A','ruleSetName':'R','sequence':2},"
				+ "{'name':'32AA','displaySize':'32 A','ruleSetName':'R','sequence':3},{'name':'30A','displaySize':'30 A','ruleSetName':'R','sequence':1}]");
		// A rate of 2 turns the $25 bound into 50.00.
		data("CurrencyConversion.json", "[{'key':'EUR','conversionRate':2}]");

		LinkedHashMap<String, FacetValue> colors = facetService.sortFacet(null, "Color", items("Light Pink/Rose", "Black"), null, "C", "USD");
		// Keys drop spaces and the slash, so Light Pink/Rose becomes LightPinkRose, and the swatch
		// is still found for it.
		assertEquals(Arrays.asList("Black", "LightPinkRose"), new ArrayList<String>(colors.keySet()));
		assertEquals("lp.jpg", colors.get("LightPinkRose").getSwatchName());
		// Only one code per shared display size is kept (32A, not 32AA), and 30A comes first by
		// sequence.
		assertEquals(Arrays.asList("30A", "32A"), new ArrayList<String>(
				facetService.sortFacet(null, "Size", items("32A", "32AA", "30A"), Arrays.asList("R"), "C", "USD").keySet()));

		LinkedHashMap<String, FacetValue> prices = facetService.sortFacet(null, "Price", items("$25 & Under", "$25 - $50"), null, "C", "EUR");
		// Keys drop $, spaces, & and -, so "$25 - $50" becomes 2550 and "$25 & Under" becomes
		// 25Under; they are ordered by value sequence, 1 then 2.
		assertEquals(Arrays.asList("2550", "25Under"), new ArrayList<String>(prices.keySet()));
		assertEquals("$25 & Under", prices.get("25Under").getDisplayName());
		// The display value is converted (25 × 2 = 50) while the display name keeps the original
		// text; the regex accepts any currency sign and either decimal mark.
		assertTrue(prices.get("25Under").getDisplayValue(), prices.get("25Under").getDisplayValue().matches("\\D*50[.,]00 & Under"));
		// With the currencyConversion switch off, the text stays as authored; finally turns the
		// switch back on for other tests.
		switchDAO.setSwitchValue("currencyConversion", false);
		try {
			assertEquals("$25 & Under", facetService.sortFacet(null, "Price", items("$25 & Under"), null, "C", "EUR").get("25Under").getDisplayValue());
		} finally {
			switchDAO.setSwitchValue("currencyConversion", true);
		}
	}

	@Test
	public void selectedFacetsComeFromRequestParametersWithTheirCmsFacet() throws Exception {
		catalogueData();
		Map<String, String[]> params = new LinkedHashMap<String, String[]>();
		params.put("Fabric", new String[] { "Lace" });
		// Parameter names match facets without regard to case, and values split on commas. "amp;"
		// becomes &, and the apostrophe comes out as &#39;.
		params.put("style", new String[] { "Rose amp; Vanilla's,Plunge" });
		// The label 32 A also yields its code 32A from rule R, and the trailing comma adds no
		// empty key.
		params.put("size", new String[] { "32 A," });
		// A parameter that is no known facet yields nothing.
		params.put("other", new String[] { "x" });

		List<FacetModel> facets = facetService.getFiltering(params, Arrays.asList("R"));
		// The result order is Size, Style, Fabric, not the parameter order.
		assertEquals(Arrays.asList("Size", "Style", "Fabric"), Arrays.asList(facets.get(0).getName(),
				facets.get(1).getName(), facets.get(2).getName()));
		assertEquals(3, facets.size());
		// Facets known to the CMS carry their asset id: Size is 2 and Fabric is 3.
		assertEquals(2, facets.get(0).getAssetId());
		assertEquals(new HashSet<String>(Arrays.asList("32 A", "32A")), facets.get(0).getItems().keySet());
		assertEquals(new HashSet<String>(Arrays.asList("Rose & Vanilla&#39;s", "Plunge")), facets.get(1).getItems().keySet());
		assertEquals(3, facets.get(2).getAssetId());
	}

	@Test
	public void filteringIsAndAcrossFacetsAndOrWithinOne() throws Exception {
		catalogueData();
		Map<String, FacetModel> selected = new HashMap<String, FacetModel>();
		// Two brands within one facet are ORed, so both sets match.
		selected.put("Brand", facet("Brand", "VS", "PINK"));
		assertEquals(Arrays.asList(100L, 200L), facetService.getFilteredProductSetIds(PSETS,
				selected, Arrays.asList("R"), Collections.<FacetModel>emptyList()));
		// Adding Size with both labels and Color Reds ANDs the facets, and only set 100 has RED
		// among its colors.
		selected.put("Size", facet("Size", "32 A", "34 B"));
		selected.put("Color", facet("Color", "Reds"));
		assertEquals(Arrays.asList(100L), facetService.getFilteredProductSetIds(PSETS,
				selected, Arrays.asList("R"), Collections.<FacetModel>emptyList()));
		selected.remove("Color");
		// The last argument is a generic facet filter; "silk" matches set 200's Silk without
		// regard to case.
		assertEquals(Arrays.asList(200L), facetService.getFilteredProductSetIds(PSETS,
				selected, Arrays.asList("R"), Arrays.asList(facet("Fabric", "silk"))));
		// Push-Up needs set 100 while silk needs 200, so nothing is left.
		selected.put("Style", facet("Style", "Push-Up"));
		assertEquals(Collections.emptyList(), facetService.getFilteredProductSetIds(PSETS,
				selected, Arrays.asList("R"), Arrays.asList(facet("Fabric", "silk"))));
	}

	/**
	 * Builds the bra panel items for the named facet over both sets using the R size rules. A
	 * non-null aesthetics or colors map also turns on the flag argument that goes with it.
	 */
	private Map<String, List<Long>> panel(String name, HashMap<String, List<Long>> aesthetics, HashMap<String, List<Long>> colors) {
		Facet facet = new Facet();
		facet.setAssetId(1);
		facet.setName(name);
		FacetModel model = braExpFacetService.getBraExpFacetModel(null, facetService.getFacetSizeCodeRule(Arrays.asList("R")),
				PSETS, facet, "C", aesthetics != null, aesthetics, colors != null, colors);
		return model.getItems();
	}

	@Test
	public void braPanelGroupsProductSetsByValueAndNarrowsColorsByAesthetic() throws Exception {
		catalogueData();
		// Style and Size each group the sets under their own value.
		assertEquals("{Plunge=[200], Push-Up=[100]}", new TreeMap<String, List<Long>>(panel("Style", null, null)).toString());
		assertEquals("{32A=[100], 34B=[200]}", new TreeMap<String, List<Long>>(panel("Size", null, null)).toString());
		// Nudes appears only through NUD in the product-set colors, and Darks, for BLK, does not
		// appear.
		assertEquals(new HashSet<String>(Arrays.asList("Nudes", "Reds")), panel("Color", null, null).keySet());
		// Choosing aesthetic Neutrals narrows the colors to Nudes, from 100's NUD row.
		assertEquals(Collections.singleton("Nudes"), panel("Color", items("Neutrals"), null).keySet());
		// The Aesthetic panel narrowed by Reds shows Brights, the aesthetic tied to 200's RED row.
		assertEquals(Collections.singleton("Brights"), panel("Aesthetic", null, items("Reds")).keySet());
		Facet none = new Facet();
		none.setName("Style");
		// A Style facet with no asset id set and null size rules gives no model at all.
		assertNull(braExpFacetService.getBraExpFacetModel(null, null, PSETS, none, "C", false, null, false, null));
	}

	@Test
	public void braGenericPanelOffersOnlyTheValuesOfItsFacet() throws Exception {
		catalogueData();
		Facet fabric = new Facet();
		fabric.setAssetId(3);
		fabric.setName("Fabric");
		// Generic facet 3 offers only its own values; Underwire (facet 4) and the other Lace
		// (facet 9) are left out.
		assertEquals("{Lace=[100], Silk=[200]}", new TreeMap<String, List<Long>>(braExpFacetService.getBraExpFacetModel(null, null,
				PSETS, fabric, "C", false, null, false, null).getItems()).toString());
	}

	@Test
	public void braFilteringAddsRecommendedSizesWithTheirStyles() throws Exception {
		catalogueData();
		// Each map ties a recommended size label to the styles it is recommended in.
		Map<String, Set<String>> plunge = Collections.singletonMap("34 B", Collections.singleton("Plunge"));
		Map<String, Set<String>> demi = Collections.singletonMap("34 B", Collections.singleton("Demi"));
		List<FacetModel> size = Arrays.asList(facet("size", "32 A"));

		// With the last flag true, both sets come back even though neither is a Demi style.
		assertEquals(new HashSet<Long>(PSETS), new HashSet<Long>(braExpFacetService.getBraExpFilteredProductSetIds(PSETS, size, "C", "R", demi, true)));
		// Recommending 34 B in Plunge lets set 200 join set 100, which matches 32 A.
		assertEquals(new HashSet<Long>(PSETS), new HashSet<Long>(braExpFacetService.getBraExpFilteredProductSetIds(PSETS, size, "C", "R", plunge, false)));
		// No set is Demi, so the recommendation adds nothing and only 100 remains.
		assertEquals(Arrays.asList(100L), braExpFacetService.getBraExpFilteredProductSetIds(PSETS, size, "C", "R", demi, false));
		// Brand pink matches 200 without regard to case and 32 A matches 100; ANDed together,
		// nothing remains.
		assertEquals(Collections.emptyList(), braExpFacetService.getBraExpFilteredProductSetIds(PSETS,
				Arrays.asList(facet("Brand", "pink"), facet("Size", "32 A")), "C", "R", null, false));
		// Both Neutrals and Nudes lead to set 100.
		assertEquals(Arrays.asList(100L), braExpFacetService.getBraExpFilteredProductSetIds(PSETS,
				Arrays.asList(facet("Aesthetic", "Neutrals"), facet("Color", "Nudes")), "C", "R", null, false));
	}
}
