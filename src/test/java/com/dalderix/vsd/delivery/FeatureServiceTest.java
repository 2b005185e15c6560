/*
 * Tests how FeatureService turns a requested feature id into the feature actually shown, through
 * country rollups, test dimensions, gwp stock and user targeting. It also tests how
 * FeatureModelService fills in layout: default and scaled sizes, snap points, image-map areas,
 * video poster and hover layers, and link paths for products, pages and CTA texts. The build
 * helpers fix site Site, page bras, device desktop and catalogue type Regular, so each test varies
 * only the country, id, test cookie, inventory and user target.
 */
package com.dalderix.vsd.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.delivery.service.FeatureModelService;
import com.dalderix.vsd.delivery.service.FeatureService;
import com.dalderix.vsd.delivery.service.UtilityService;
import com.dalderix.vsd.vo.CTATextModel;
import com.dalderix.vsd.vo.FeatureMapModel;
import com.dalderix.vsd.vo.FeatureModel;
import com.dalderix.vsd.vo.UserTargetVO;
import com.lb.data.common.UserExperience;
import com.lb.data.page.PageDetailGroupDesign;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class FeatureServiceTest extends ContextTestBase {

	@Autowired
	private FeatureService featureService;
	@Autowired
	private FeatureModelService featureModelService;

	/**
	 * Builds one id with no preview date and a null screen.
	 */
	private Map<Long, FeatureModel> build(String country, long id, LinkedHashMap<String, UserExperience> abc,
			Integer inventory, UserTargetVO vo) {
		return featureService.buildFeatureMap(country, Arrays.asList(id), null, abc, inventory, "Site", "bras",
				"desktop", null, "Regular", vo);
	}

	/**
	 * Returns the asset id of the model built under the requested id, which differs from that id
	 * when a rollup or swap picks another feature.
	 */
	private long built(String country, long id, Integer inventory, UserTargetVO vo) {
		return build(country, id, null, inventory, vo).get(id).getAssetId();
	}

	@Test
	public void countryRollupPicksTheCountryFeatureElseTheOneWithoutCountries() throws Exception {
		// Feature 1 rolls up 2 (CA only), 3 (no countries) and 4 (US, already ended); feature 5
		// starts far in the future.
		data("Feature.json", "[{'assetId':1,'featureType':'main','countryRollup':true,'featureAssoc':[2,3,4]},"
				+ "{'assetId':2,'featureType':'sub','countryAssoc':['CA']},{'assetId':3,'featureType':'sub'},"
				+ "{'assetId':4,'countryAssoc':['US'],'endDate':'2000-01-01'},{'assetId':5,'startDate':'2999-01-01'}]");
		// In CA the country-specific 2 wins, and its sub type replaces the parent's main in the
		// type class.
		assertEquals(2, built("CA", 1, null, null));
		assertEquals("sub", build("CA", 1, null, null, null).get(1L).getFeatureTypeClass());
		// In the US, 4 matches the country but has ended, so 3, which has no countries, is used.
		assertEquals(3, built("US", 1, null, null));
		// A feature that has not started maps its id to null rather than being left out of the
		// map.
		assertEquals(Collections.singletonMap(5L, null), build("US", 5, null, null, null));
		// An earlier preview date makes 4 still live, so it is chosen for the US.
		assertEquals(4, featureService.buildFeatureMap("US", Arrays.asList(1L), "1999-06-01 00:00:00", null, null,
				"Site", "bras", "desktop", null, "Regular", null).get(1L).getAssetId());
	}

	@Test
	public void testDimensionPicksTheCookieVersionAndWithholdsUnsetTests() throws Exception {
		data("Feature.json", "[{'assetId':20,'testDim':'hp','featureAssoc':[21,22]},{'assetId':21,'testVersion':'A'},"
				+ "{'assetId':22,'testVersion':'b'},{'assetId':23,'testDim':'hp'}]");
		LinkedHashMap<String, UserExperience> abc = new LinkedHashMap<String, UserExperience>();
		// The test expects 22, whose version is lower-case b, to be picked for this cookie, so
		// versions match without regard to case.
		abc.put("hp", new UserExperience("B", "B", false, "A"));
		FeatureModel tested = build("US", 20, abc, null, null).get(20L);
		assertEquals(22, tested.getAssetId());
		// The chosen child takes on the parent's test dimension, which 22 does not have itself.
		assertEquals("hp", tested.getTestDim());
		// Without a cookie the parent 20 is kept.
		assertEquals(20, build("US", 20, null, null, null).get(20L).getAssetId());
		// A test feature with no children gets a null entry when its dimension is in the cookie.
		assertNull(build("US", 23, abc, null, null).get(23L));
	}

	@Test
	public void gwpStockSwapsToBackupOrRunningLowFeature() throws Exception {
		// Feature 5 watches stock of set 100: under threshold 5 it swaps to backup 6, and under
		// running-low threshold 8 it swaps to 7.
		data("Feature.json", "[{'assetId':5,'gwpPsetAssoc':100,'gwpInventoryThreshold':5,'gwpRunningLowThreshold':8,"
				+ "'backupFeatureAssoc':6,'gwpRunningLowFeatureAssoc':7},{'assetId':6},{'assetId':7}]");
		data("ProductSetModel.json", "[{'assetId':100,'ctlgCde':'C','itemModels':[{'itemNbr':'I1'}],'itemNumbers':['I1'],"
				+ "'colors':['RED'],'sizes':['S','M']}]");
		// When no inventory is passed it is derived from these SKUs; the test expects feature 7,
		// so the derived count lands at 5 or more but under 8.
		data("Sku.json", "[{'ctlgCde':'C','itemNbr':'I1','colorCde':'RED','sizeCde':'S','invStatus':'A','onHandQty':3},"
				+ "{'ctlgCde':'C','itemNbr':'I1','colorCde':'RED','sizeCde':'M','invStatus':'A','onHandQty':7},"
				+ "{'ctlgCde':'C','itemNbr':'I1','colorCde':'RED','sizeCde':'M','invStatus':'D','onHandQty':9},"
				+ "{'ctlgCde':'C','itemNbr':'I1','colorCde':'BLK','sizeCde':'M','invStatus':'A','onHandQty':20}]");
		// 3 is under 5, giving backup 6.
		assertEquals(6, built("US", 5, 3, null));
		// 7 is at least 5 but under 8, giving running-low 7.
		assertEquals(7, built("US", 5, 7, null));
		// 8 reaches the running-low threshold, so 5 stays.
		assertEquals(5, built("US", 5, 8, null));
		assertEquals(7, built("US", 5, null, null));
	}

	@Test
	public void userTargetRollupFollowsSignInAndExplicitTarget() throws Exception {
		// Rollup 30 chooses between signed-in 31 and signed-out 32; rollup 34 chooses between 31
		// and Boutique Yes 33.
		data("Feature.json", "[{'assetId':30,'userTargetingRollup':true,'featureAssoc':[31,32]},"
				+ "{'assetId':34,'userTargetingRollup':true,'featureAssoc':[31,33]},"
				+ "{'assetId':31,'userTargetAssoc':'Account Signed In'},{'assetId':32,'userTargetAssoc':'Account Signed Out'},"
				+ "{'assetId':33,'userTargetAssoc':'Boutique Yes'}]");
		// A logon id with status R counts as signed in.
		assertEquals(31, built("US", 30, null, new UserTargetVO("u1", "R", null)));
		// With no customer, the signed-out child is used.
		assertEquals(32, built("US", 30, null, UtilityService.getUserTargetVO(null, null)));
		// An explicit target matches 33's target name.
		assertEquals(33, built("US", 34, null, UtilityService.getUserTargetVO(null, "Boutique Yes")));
		// When no child matches the target, the rollup 34 itself is returned.
		assertEquals(34, featureService.getSingleTestedFeature("US", 34, null, null,
				UtilityService.getUserTargetVO(null, "none")).getAssetId());
	}

	@Test
	public void publishReloadsFeaturesAndCarouselsBecomeJson() throws Exception {
		data("Feature.json", "[{'assetId':1,'copy':'old'}]");
		assertEquals("old", featureService.getFeature(1).getCopy());
		// Rewrites Feature.json in the folder root with new copy, so publishing has a change to
		// reload.
		Files.write(new File(folder.getRoot(), "Feature.json").toPath(), "[{\"assetId\":1,\"copy\":\"new\"}]".getBytes());
		featureService.publishFeature(1);
		assertEquals("new", featureService.getFeature(1).getCopy());
		// The status text reports Feature as loaded.
		assertTrue(featureService.getPublishStatus().toString().contains("Feature=loaded 1"));

		String json = featureService.convertCarouselsDataIntoJson(Collections.singletonMap(1L, featureService.getFeature(1)),
				Collections.singletonMap(1L, Arrays.asList(featureService.getFeature(1))));
		// Parent carousels are keyed by id as objects, and subset carousels as arrays.
		assertTrue(json, json.contains("\"parentCarousel\":{\"1\":{") && json.contains("\"subsetFeatureCarousel\":{\"1\":[{"));
	}

	/**
	 * Runs the size calculation on a bare model and returns width "x" height.
	 */
	private String size(String type, String width, String height, String device, String screen) {
		FeatureModel fm = new FeatureModel();
		fm.setFeatureType(type);
		fm.setWidth(width);
		fm.setHeight(height);
		featureModelService.calculateFeatureHeightAndWidth(fm, device, screen);
		return fm.getWidth() + "x" + fm.getHeight();
	}

	@Test
	public void pageFeaturesGetLayoutFlagsSnapPointsAndImageMapAreas() throws Exception {
		// Feature 1 is a 1000x500 image with three map areas: page 2 with popup 9, link 8, and one
		// with no coordinates.
		data("Feature.json", "[{'assetId':1,'featureType':'main','copyAssetDef':'LBIImage','width':'1000','height':'500',"
				+ "'featureMap':[{'coordinates':'100,50,300,250','pageAssocId':2,'popup':9},"
				+ "{'coordinates':'0,0,500,500','linkAssocId':8},{'altText':'none'}]}]");
		data("SiteTree.json", "[{'pageId':2,'path':'bras'}]");
		data("LinkAssoc.json", "[{'assetId':8,'url':'/l'}]");
		data("popupWinTypes.json", "{'9':'modal'}");
		PageDetailGroupDesign design = new PageDetailGroupDesign();
		design.setAssetId(900);
		design.setFeatureAssetId(1);
		design.setGroupType("groupstart");
		Map<Long, FeatureModel> features = featureService.buildFeatureMap("US", Arrays.asList(1L), null, null, null,
				"Site", "bras", "desktop", "small", "Regular", null);
		featureService.createFeatureModel(Arrays.asList(design), features, "Regular", "bras", "desktop", null, "Site",
				"small", null, "US", null);

		FeatureModel fm = features.get(1L);
		assertEquals(true, fm.isGroupStart());
		// On a small screen it scales to 80%, so 1000x500 becomes 800x400, which is also the
		// snap-point width.
		assertEquals("800x400", fm.getWidth() + "x" + fm.getHeight());
		assertEquals(800.0, fm.getSnapPointModel().getSmallWidth(), 0.01);
		assertEquals("map", fm.getFeatureMapClass());
		List<String> areas = new ArrayList<String>();
		for (FeatureMapModel area : fm.getFeatureMapList())
			areas.add(area.getPath() + " " + area.getLeft() + "," + area.getTop() + "," + area.getWidth() + ","
					+ area.getHeight() + " z" + area.getzIndex() + " " + area.getPopWinType());
		// Coordinates x1,y1,x2,y2 become percents of 1000x500: 100,50,300,250 gives 10, 10, 20,
		// 40. Earlier areas get a higher z-index (4, then 3), and the area without coordinates
		// keeps null fields and an empty path.
		assertEquals(Arrays.asList("/bras 10.0,10.0,20.0,40.0 z4 modal", "/l 0.0,0.0,50.0,100.0 z3 null",
				" null,null,null,null znull null"), areas);
	}

	@Test
	public void defaultSizesFollowDeviceScreenAndTheLongestTypeName() {
		// With no authored size the default depends on the type, and the longest matching type
		// name wins, so subdistortiontall is not sized as subdistortion.
		assertEquals("280x1020", size("subdistortiontall", null, null, "desktop", null));
		// A width and height of 0 count as unset.
		assertEquals("580x500", size("subdistortionwide", "0", "0", "desktop", null));
		assertEquals("280x500", size("subdistortion", null, null, "desktop", null));
		// Small desktop screens scale by 80%: 280x1020 becomes 224x816.
		assertEquals("224x816", size("subdistortiontall", null, null, "desktop", "small"));
		assertEquals("460x70", size("subbottombanner", null, null, "mobile", "medium"));
		assertEquals("180x225", size("subbottom", null, null, "mobile", "medium"));
		// Mobile with no screen gives the same banner size as mobile medium.
		assertEquals("460x70", size("subbottombanner", null, null, "mobile", null));
		// A type with no default stays 0x0.
		assertEquals("0x0", size("offer", null, null, "desktop", null));
	}

	@Test
	public void authoredSizesScaleToTheSnapPointOfTheDevice() {
		// Desktop small scales by 0.8, so 590x100 becomes 472x80; with no screen the authored size
		// is kept.
		assertEquals("472x80", size("main", "590", "100", "desktop", "small"));
		assertEquals("590x100", size("main", "590", "100", "desktop", null));
		// Mobile small scales by 2/3, so 480x270 becomes 320x180; medium keeps the authored size.
		assertEquals("320x180", size("main", "480", "270", "mobile", "small"));
		assertEquals("480x270", size("main", "480", "270", "mobile", "medium"));
	}

	@Test
	public void videoGetsPosterAndHoverFeaturesAtRelativeCoordinates() throws Exception {
		data("Feature.json", "[{'assetId':1,'copyAssetDef':'LBIVideo','width':'800','height':'400','posterFeatureAssoc':2,"
				+ "'hoverFeatureAssocs':{'3':'80,40,200,100','4':''}},{'assetId':2,'copy':'poster'},{'assetId':3},{'assetId':4}]");
		FeatureModel video = featureService.buildFeatureMap("US", Arrays.asList(1L), null, null, null, "Site", "bras",
				"desktop", null, "Regular", null).get(1L);
		// The fixture sets no controls, and fullControls comes back.
		assertEquals("fullControls", video.getVideoControls());
		assertEquals("poster", video.getPosterFeature().getCopy());
		assertEquals(Arrays.asList("10.0,10.0,25.0,25.0"), new ArrayList<String>(video.getLayeredFeature().keySet()));
	}

	@Test
	public void linkPathsComeFromProductCollectionPageAndCtaTexts() throws Exception {
		// A dynamic-text feature that links product set 100, detail page 2 and CTAs 5, 3, 6.
		data("Feature.json", "[{'assetId':1,'copyAssetDef':'LBIDynamicText','pSetAssoc':[100],'detPageAssoc':[2],'ctaAssoc':[5,3,6]}]");
		data("ProductSetModel.json", "[{'assetId':100,'metaTitle':'Lace Bra','brands':[],'coreMetric':'555'}]");
		data("CollectionData.json", "[{'assetId':7,'pSet':[100]}]");
		data("ProductP.json", "[{'assetId':7,'colData':[70]}]");
		// Both sites' pages list product P 70, whose collection 7 holds set 100. The page on site
		// Site gives the feature path, and the PinkSite page serves when that site is asked for.
		data("SiteTree.json", "[{'assetId':40,'pageId':4,'siteName':'PinkSite','path':'pink','productPs':[70]},"
				+ "{'assetId':30,'pageId':3,'siteName':'Site','path':'bras','productPs':[70]},{'pageId':2,'path':'sale'}]");
		data("LinkAssoc.json", "[{'assetId':8,'url':'/l'}]");
		data("CTAText.json", "[{'assetId':3,'ctaText':'three','linkAssoc':8},{'assetId':5,'ctaText':'five','pageAssoc':2},"
				+ "{'assetId':6,'ctaText':'six','pSetAssoc':100}]");
		FeatureModel fm = featureService.buildFeatureMap("US", Arrays.asList(1L), null, null, null, "Site", "bras",
				"desktop", null, "Regular", null).get(1L);
		featureModelService.updateFeatureModel(fm, "Regular", "bras", "desktop", "Site", null);

		// The product path is the page path, then the slugged meta title, then the core metric as
		// ProductID and the catalogue type, joined by an escaped &amp;.
		assertEquals("/bras/lace-bra?ProductID=555&amp;CatalogueType=Regular", fm.getPath());
		assertEquals("/sale", fm.getDetLinkUrl());
		Map<String, String> ctas = new HashMap<String, String>();
		List<String> order = new ArrayList<String>();
		for (CTATextModel cta : fm.getCtaTextModelList()) {
			order.add(cta.getCtaText());
			ctas.put(cta.getCtaText(), cta.getPath());
		}
		// CTA order follows ctaAssoc (5, 3, 6), not asset id.
		assertEquals(Arrays.asList("five", "three", "six"), order);
		// Each CTA path comes from the link it has: page 2, link 8, or product set 100.
		assertEquals("/sale", ctas.get("five"));
		assertEquals("/l", ctas.get("three"));
		assertEquals("/bras/lace-bra?ProductID=555&amp;CatalogueType=Regular", ctas.get("six"));
		// Asked for PinkSite, the collection path resolves to that site's page, pink.
		assertEquals("pink", featureModelService.getPSetCollectionPath(0, Arrays.asList(100L), "PinkSite"));
	}
}
