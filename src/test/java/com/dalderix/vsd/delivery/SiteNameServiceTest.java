/*
 * Integration tests that seed JSON data sets through the inherited data helper and then query the
 * Spring-wired site-name and landing services. They check site tree lookup by path, parsing of
 * site names, cookie sheets, config assets, the static resource URI, the choice of tested page
 * detail and the desktop/mobile link choice. Tests that need data seed it before their first
 * service call. The switch-based test puts the old switch value back in a finally block, so later
 * tests in the shared context see it unchanged.
 */
package com.dalderix.vsd.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.delivery.service.LandingService;
import com.dalderix.vsd.delivery.service.SiteNameService;
import com.dalderix.vsd.delivery.service.UtilityService;
import com.dalderix.vsd.vo.FeatureModel;
import com.dalderix.vsd.vo.SiteTreeModel;
import com.lb.data.common.UserExperience;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class SiteNameServiceTest extends ContextTestBase {

	@Autowired
	private SiteNameService siteNameService;
	@Autowired
	private SwitchDAO switchDAO;
	@Autowired
	private LandingService landingService;

	@Test
	public void pageModelCarriesTheFirstCategoryHeaderOfTheCountryPageDetail() throws Exception {
		// The site tree row for path "bras" lists page details 10 and 11. Detail 10 is tied only
		// to CA, so for a US request the test expects 11 to be used.
		data("SiteTree.json", "[{'pageId':2,'assetId':102,'siteName':'Permanent Site','path':'bras','pageDetailIds':[10,11]}]");
		data("PageDetail.json", "[{'assetId':10,'countryAssoc':['CA']},{'assetId':11,'groupDesigns':["
				+ "{'assetId':900,'featureAssetId':3},{'assetId':901,'featureAssetId':1},{'assetId':902,'featureAssetId':4}]}]");
		// Group designs are walked in order 900, 901, 902, and their featureAssetId values point
		// at features 3 (main), 1 (categoryheader) and 4 (categoryheader). Only feature 1 is
		// expected back. So the first header reached through featureAssetId wins, and row 900
		// being a header plays no part.
		data("Feature.json", "[{'assetId':1,'featureType':'categoryheader','copyAssetDef':'LBIText','width':'590','height':'100'},"
				+ "{'assetId':3,'featureType':'main'},{'assetId':4,'featureType':'categoryheader'},"
				+ "{'assetId':900,'featureType':'categoryheader'}]");

		SiteTreeModel stm = siteNameService.getParentSiteTreeModel("Site", "bras", "desktop", null, "Regular", null,
				"US", null, null, UtilityService.getUserTargetVO(null, null));
		assertEquals(11, stm.getPageDetail().getAssetId());
		assertEquals(1, stm.getPageDetail().getFeatures().size());
		FeatureModel header = stm.getPageDetail().getFeatures().get(0);
		assertEquals(1, header.getAssetId());
		// Width and height come straight from feature row 1's strings "590" and "100".
		assertEquals("590x100", header.getWidth() + "x" + header.getHeight());
		// No site tree row has path "tops", so the lookup is expected to return null even with a
		// null user target.
		assertNull(siteNameService.getParentSiteTreeModel("Site", "tops", "desktop", null, "Regular", null, "US",
				null, null, null));
	}

	@Test
	public void siteConfigNamesCookieSheetAndStaticUri() throws Exception {
		// Site names end in an underscore-separated number. "X" has no such number and is not
		// expected among the keys.
		data("SiteTree.json", "[{'pageId':1,'siteName':'AB_CD_42'},{'pageId':2,'siteName':'EF_GH_7'},{'pageId':3,'siteName':'X'}]");
		data("CookieSheet.json", "[{'siteName':'AB_CD_42','data':'var cookieSheetObject ={a:1}'}]");
		data("ConfigAsset.json", "[{'environment':'PROD','mediaType':'VS','siteName':'AB_CD_42'}]");

		Map<?, ?> sites = siteNameService.getSiteNames();
		// Keys come out as 42 then 7, following the site tree row order rather than numeric order,
		// and each maps back to its full site name.
		assertEquals(Arrays.asList(42, 7), Arrays.asList(sites.keySet().toArray()));
		assertEquals("EF_GH_7", sites.get(7));
		// The parts before the trailing number, "AB" and "CD", form the catalog code set.
		assertEquals(new HashSet<String>(Arrays.asList("AB", "CD")), siteNameService.getCtlgCodesFromSiteName("AB_CD_42"));
		// The stored data "var cookieSheetObject ={a:1}" is expected back with the assignment
		// prefix stripped.
		assertEquals("{a:1}", siteNameService.getCookieSheet("AB_CD_42").getData());
		assertEquals("AB_CD_42", siteNameService.getSiteName("PROD", "VS").getSiteName());
		assertEquals("1", siteNameService.getRevisionFromResourceBundle());
		// The current switch value is saved so that the finally block can restore it for other
		// tests sharing the context.
		Object old = switchDAO.getSwitchValue("svnRevision");
		try {
			switchDAO.setSwitchValue("svnRevision", 123);
			// The static URI is "/resources/build/" followed by the svnRevision switch value, here
			// 123.
			assertEquals("/resources/build/123", siteNameService.getStaticURI());
		} finally {
			switchDAO.setSwitchValue("svnRevision", old);
		}
	}

	/**
	 * Builds a one-entry test map under key "t", matching the 'testDim':'t' of page detail 11,
	 * with the given version as both version fields.
	 */
	private static LinkedHashMap<String, UserExperience> abc(String version) {
		LinkedHashMap<String, UserExperience> abc = new LinkedHashMap<String, UserExperience>();
		abc.put("t", new UserExperience(version, version, false, "A"));
		return abc;
	}

	@Test
	public void testedPageDetailPicksCountryThenTestVersionAndSkipsExpired() throws Exception {
		// Data: 10 is CA only; 13 is US but ends at a past date; 11 has test dimension t and
		// associates detail 12, whose testVersion is B; 14 has dimension u and MX only.
		data("PageDetail.json", "[{'assetId':10,'countryAssoc':['CA']},{'assetId':13,'countryAssoc':['US'],'endDate':'2000-01-01'},"
				+ "{'assetId':11,'testDim':'t','pageDetailAssocs':[12]},{'assetId':12,'testVersion':'B'},"
				+ "{'assetId':14,'testDim':'u','countryAssoc':['MX']}]");
		List<Long> ids = Arrays.asList(10L, 11L, 13L);

		// A CA request takes detail 10 even though the cookie names version B.
		assertEquals(10, landingService.getTestedPageDetail("CA", abc("B"), ids, null).getAssetId());
		// With no cookie, expired 13 is skipped and 11, the detail with no country restriction, is
		// returned.
		assertEquals(11, landingService.getTestedPageDetail("US", null, ids, null).getAssetId());
		// Lowercase "b" still selects 12, so the version match ignores case.
		assertEquals(12, landingService.getTestedPageDetail("US", abc("b"), ids, null).getAssetId());
		// Version C matches no associated detail, and the result is null rather than a fallback to
		// 11.
		assertNull(landingService.getTestedPageDetail("US", abc("C"), ids, null));
		// The last argument is a time before 13's end date, so 13 counts as live and is chosen for
		// US.
		assertEquals(13, landingService.getTestedPageDetail("US", null, ids, "1999-12-31 00:00:00").getAssetId());
		// Detail 14 carries a test dimension while no cookie is given, and the expected result is
		// null.
		assertNull(landingService.getTestedPageDetail("MX", null, Arrays.asList(14L), null));
	}

	@Test
	public void desktopOrMobileLinkFollowsUniqueMobileLinking() {
		// With arguments desktop 5 and mobile 9: mobile with the unique-linking flag gives 9,
		// mobile without it gives 5, desktop gives 5, and an unknown device "tablet" gives 0.
		assertEquals(9, landingService.getDesktopOrMobilePageAssoc(5, 9, "mobile", true));
		assertEquals(5, landingService.getDesktopOrMobilePageAssoc(5, 9, "mobile", false));
		assertEquals(5, landingService.getDesktopOrMobilePageAssoc(5, 9, "desktop", true));
		assertEquals(0, landingService.getDesktopOrMobilePageAssoc(5, 9, "tablet", true));
		assertEquals("/m", landingService.getDesktopOrMobileLinkUrl("mobile", "/d", "/m", true));
		// With no mobile URL the result is null, not the desktop URL.
		assertNull(landingService.getDesktopOrMobileLinkUrl("mobile", "/d", null, true));
	}
}
