/*
 * Exercises NavigationService and SequenceOverrideService against JSON fixtures passed to the base
 * class's data helper, and checks some results through PageDAO's cached entries. Each test seeds
 * site-tree and page-detail rows before calling a service. The helpers build the current-page
 * model and a one-entry experience map, and reduce returned nodes to paths for comparison. Top-nav
 * tests cover device flags, sub-type exclusion, active-link marking, cache keys and choosing a
 * sequence override by experience version. Side-nav tests cover country filtering, link overrides
 * and category lookup.
 */
package com.dalderix.vsd.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.dao.PageDAO;
import com.dalderix.vsd.delivery.service.NavigationService;
import com.dalderix.vsd.delivery.service.SequenceOverrideService;
import com.dalderix.vsd.vo.PageDetailModel;
import com.dalderix.vsd.vo.SiteTreeModel;
import com.lb.data.common.UserExperience;
import com.lb.data.page.SiteTree;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class NavigationServiceTest extends ContextTestBase {

	@Autowired
	private NavigationService navigationService;
	@Autowired
	private SequenceOverrideService sequenceOverrideService;
	@Autowired
	private PageDAO pageDAO;

	/**
	 * Keeps list order, so each assertion checks both which nodes came back and their sequence.
	 */
	private static List<String> paths(List<SiteTree> nodes) {
		List<String> paths = new ArrayList<String>();
		for (SiteTree node : nodes)
			paths.add(node.getPath());
		return paths;
	}

	/**
	 * Builds the current-page argument from a page id and the sequence-override ids on its page
	 * detail. Tests pass 2 so node A is the page being viewed, or 9, which is in no tree, when
	 * only the override ids matter.
	 */
	private static SiteTreeModel page(long pageId, List<Long> overrides) {
		SiteTreeModel stm = new SiteTreeModel();
		stm.setPageId(pageId);
		stm.setPageDetail(new PageDetailModel());
		stm.getPageDetail().setSequenceOverrideAssocs(overrides);
		return stm;
	}

	/**
	 * Builds a one-entry ordered map from dimension to UserExperience, with the version string as
	 * both of the first two constructor arguments.
	 */
	private static LinkedHashMap<String, UserExperience> abc(String dim, String version) {
		LinkedHashMap<String, UserExperience> abc = new LinkedHashMap<String, UserExperience>();
		abc.put(dim, new UserExperience(version, version, false, "A"));
		return abc;
	}

	/**
	 * Seeds a home node with children B (sequence 1, BottomNav), A (2, Category) and C (3,
	 * Collection). B's detail 30 has no mobile flag. Detail 60 is referenced by no node here.
	 */
	private void topNavData() throws Exception {
		data("SiteTree.json", "[{'pageId':1,'assetId':101,'siteName':'Site','path':'home','subType':'Home','pageDetailIds':[10]},"
				+ "{'pageId':2,'assetId':102,'parentAssetId':1,'siteName':'Site','path':'A','subType':'Category','sequence':2,'pageDetailIds':[20]},"
				+ "{'pageId':3,'assetId':103,'parentAssetId':1,'siteName':'Site','path':'B','subType':'BottomNav','sequence':1,'pageDetailIds':[30]},"
				+ "{'pageId':4,'assetId':104,'parentAssetId':1,'siteName':'Site','path':'C','subType':'Collection','sequence':3,'pageDetailIds':[40]}]");
		data("PageDetail.json", "[{'assetId':20,'navNode':'A nav','showOnTopNavFlag':true,'showOnMobileTopNavFlag':true},"
				+ "{'assetId':30,'navNode':'B nav','showOnTopNavFlag':true},"
				+ "{'assetId':40,'navNode':'C nav','showOnTopNavFlag':true,'showOnMobileTopNavFlag':true},"
				+ "{'assetId':60,'navNode':'B test','showOnTopNavFlag':true}]");
	}

	@Test
	public void topNavLeavesOutExcludedSubTypesMarksTheActiveNodeAndIsCached() throws Exception {
		topNavData();
		// On desktop only A comes back even though B and C also carry showOnTopNavFlag, so the
		// BottomNav and Collection sub-types are expected to be dropped there. A is marked active
		// because the page id 2 is A's.
		List<SiteTree> nav = navigationService.getSiteTreeList("Site", "A", "home", null, null, "desktop",
				page(2, Collections.<Long>emptyList()), "US");
		assertEquals(Arrays.asList("A"), paths(nav));
		assertEquals("A nav", nav.get(0).getDisplayName());
		assertEquals("active", nav.get(0).getActive_Link());
		// The cache key concatenates site, path, device, the null experience map and country.
		assertEquals(nav, pageDAO.getTreeNav("SiteAdesktopnullUS"));

		// On mobile, C is kept while B drops out because B's detail lacks showOnMobileTopNavFlag.
		// Sequence order 2 then 3 gives A before C.
		assertEquals(Arrays.asList("A", "C"), paths(navigationService.getSiteTreeList("Site", "A", "home", null,
				null, "mobile", page(2, Collections.<Long>emptyList()), "US")));
	}

	@Test
	public void sequenceOverrideOfTheCookieVersionGivesTheNav() throws Exception {
		topNavData();
		// Both overrides belong to dimension nav. Version A orders only page 2, and version B
		// orders page 3 then page 2.
		data("SequenceOverride.json", "[{'assetId':50,'testDim':'nav','testVersion':'A','pageSequenceOverrides':[2]},"
				+ "{'assetId':51,'testDim':'nav','testVersion':'B','pageSequenceOverrides':[3,2]}]");
		// The experience version is lower-case b, yet the expected B, A order is override 51's
		// (testVersion B), so version matching is expected to ignore case.
		List<SiteTree> nav = navigationService.getSiteTreeList("Site", "B", "home", abc("nav", "b"), null,
				"desktop", page(9, Arrays.asList(50L, 51L)), "US");
		assertEquals(Arrays.asList("B", "A"), paths(nav));
		assertEquals("B nav", nav.get(0).getDisplayName());
		// With an experience map, the dimension and version ("nav", "b") take the place of null in
		// the cache key.
		assertEquals(nav, pageDAO.getTreeNav("SiteBdesktopnavbUS"));
		// Version C matches neither override, so the lookup is expected to give null rather than
		// an empty list.
		assertNull(sequenceOverrideService.getTestedSequenceOverrideNav(abc("nav", "C"), Arrays.asList(50L, 51L),
				"desktop", null, true, "US"));
	}

	@Test
	public void sideNavSkipsChildrenWithoutAPageDetailForTheCountry() throws Exception {
		// Category bras has children x, y and z in sequence 1 to 3. The grandchild push-up under x
		// has no page detail.
		data("SiteTree.json", "[{'pageId':5,'assetId':105,'siteName':'Site','path':'bras','subType':'Category'},"
				+ "{'pageId':6,'assetId':106,'parentAssetId':5,'siteName':'Site','path':'bras/x','subType':'Landing','sequence':1,'pageDetailIds':[60]},"
				+ "{'pageId':7,'assetId':107,'parentAssetId':5,'siteName':'Site','path':'bras/y','subType':'Landing','sequence':2,'pageDetailIds':[70]},"
				+ "{'pageId':8,'assetId':108,'parentAssetId':5,'siteName':'Site','path':'bras/z','subType':'Landing','sequence':3,'pageDetailIds':[80]},"
				+ "{'pageId':10,'assetId':110,'parentAssetId':6,'siteName':'Site','path':'bras/x/push-up','subType':'Landing'}]");
		// X's linkUrl is the literal text null, Y is limited to country CA, and Z links to /sale.
		data("PageDetail.json", "[{'assetId':60,'nav':true,'navNode':'X','linkUrl':'null'},"
				+ "{'assetId':70,'nav':true,'navNode':'Y','countryAssoc':['CA']},"
				+ "{'assetId':80,'nav':true,'mobileNav':false,'navNode':'Z','linkUrl':'/sale'}]");

		List<SiteTree> nav = navigationService.getSideNavigation("Site", "bras", "Category", false, true, null, null,
				null, "US");
		// Y drops out because the country is US, Z's path is replaced by its linkUrl, and X keeps
		// its own path with a leading slash despite its text linkUrl.
		assertEquals(Arrays.asList("/bras/x", "/sale"), paths(nav));
		assertEquals("X", nav.get(0).getDisplayName());
		// The same parent asked for with sub-type PrivateSale is expected to give an empty list.
		assertEquals(Collections.emptyList(), navigationService.getSideNavigation("Site", "bras", "PrivateSale",
				false, true, null, null, null, "US"));
		// For the grandchild, the expected category path is bras, the Category node two levels up.
		assertEquals("bras", navigationService.getCategoryPath("bras/x/push-up", "Site"));
	}

	@Test
	public void navTestDimensionsTakeTheTopNavFeaturesOfTheDevice() throws Exception {
		data("SiteTree.json", "[{'pageId':1,'assetId':101,'siteName':'Site','path':'home','pageDetailIds':[10]},"
				+ "{'pageId':2,'assetId':102,'parentAssetId':1,'siteName':'Site','path':'A','pageDetailIds':[20]}]");
		// Detail 20 has its own dimension nav1 and separate top-nav feature associations for
		// desktop (120) and mobile (121).
		data("PageDetail.json", "[{'assetId':20,'testDim':'nav1','showOnTopNavFlag':true,'showOnMobileTopNavFlag':true,"
				+ "'topNavFeatureAssoc':[120],'mobileTopNavFeatureAssoc':[121]}]");
		data("Feature.json", "[{'assetId':120,'testDim':'f20'},{'assetId':121,'testDim':'f21'}]");

		// The third argument false adds the desktop feature's dimension f20, and true adds the
		// mobile one's f21. The page's nav1 is present in both results.
		assertEquals(new HashSet<String>(Arrays.asList("nav1", "f20")),
				navigationService.getNavTestDimensions("Site", null, false, "home", null, null, true, "US"));
		assertEquals(new HashSet<String>(Arrays.asList("nav1", "f21")),
				navigationService.getNavTestDimensions("Site", null, true, "home", null, null, true, "US"));
		// The desktop result is cached under site, device and path joined by hyphens.
		assertEquals(new HashSet<String>(Arrays.asList("nav1", "f20")),
				new HashSet<String>(pageDAO.getNavDims("Site-desktop-home")));
	}

	@Test
	public void topNavFallsBackToTheSiteTreeWhenNoOverrideVersionMatches() throws Exception {
		topNavData();
		// The only override is version A, for page 3.
		data("SequenceOverride.json", "[{'assetId':50,'testDim':'nav','testVersion':'A','pageSequenceOverrides':[3]}]");
		// Version c matches no override, so the result equals the plain desktop top nav, A alone.
		assertEquals(Arrays.asList("A"), paths(navigationService.getSiteTreeList("Site", "A", "home", abc("nav", "c"), null,
				"desktop", page(9, Arrays.asList(50L)), "US")));
	}

	@Test
	public void sideNavOfANodeWithoutAPageDetailForTheCountryTakesItsChildren() throws Exception {
		// Detail 50 of bras is limited to CA, so under US the node has no page detail.
		data("SiteTree.json", "[{'pageId':5,'assetId':105,'siteName':'Site','path':'bras','subType':'Category','pageDetailIds':[50]},"
				+ "{'pageId':6,'assetId':106,'parentAssetId':5,'siteName':'Site','path':'bras/x','subType':'Landing','sequence':1,'pageDetailIds':[60]}]");
		data("PageDetail.json", "[{'assetId':50,'countryAssoc':['CA']},{'assetId':60,'nav':true,'navNode':'X'}]");
		// Loads the bras node directly by its page id 5 to pass as the level-1 node.
		SiteTree bras = new com.lb.cache.page.SiteTreeAPI().getSiteTree(5);
		assertEquals(Arrays.asList("/bras/x"), paths(navigationService.getSideNaveForLevel1("Site", bras, false, false, null, null,
				null, "desktop", "US")));
	}

	@Test
	public void capitalisedMobileTakesTheMobileNavFlags() throws Exception {
		topNavData();
		// Override version A orders page 2 then page 3, that is A then B.
		data("SequenceOverride.json", "[{'assetId':50,'testDim':'nav','testVersion':'A','pageSequenceOverrides':[2,3]}]");
		// The device is "Mobile" with a capital M, and B still drops out for lacking the mobile
		// flag, so the capitalised name is expected to select the mobile flags. Lower-case a
		// matches version A.
		assertEquals(Arrays.asList("A"), paths(sequenceOverrideService.getTestedSequenceOverrideNav(abc("nav", "a"),
				Arrays.asList(50L), "Mobile", null, true, "US")));
	}
}
