/*
 * Tests the store-locator services against small JSON fixtures. Each test seeds the data folder
 * through data(), or by writing files directly, before it calls a service, because every query
 * reads only what is in that folder. stores() builds the six-store fixture from the store(), day()
 * and HOURS helpers. The ids() helpers turn results into sorted id sets, so the order of results
 * does not matter. Tests that change the manager's excludeStores field restore it in a finally
 * block, so later tests see the original value.
 */
package com.dalderix.vsd.storelocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.dao.StoreLocatorDAO;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.managers.StoreLocatorManager;
import com.dalderix.vsd.storelocator.vo.StoreJsonObject;
import com.lb.data.storeLocator.GeoLocationInfo;
import com.lb.data.storeLocator.OperationalInfo;
import com.lb.data.storeLocator.Store;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang.StringUtils;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;

public class StoreLocatorTest extends ContextTestBase {

	@Autowired
	private StoreSearchService storeSearchService;
	@Autowired
	private StoreService storeService;
	@Autowired
	private StoreXMLService storeXMLService;
	@Autowired
	private StoreLocatorManager storeLocatorManager;
	@Autowired
	private StoreLocatorDAO storeLocatorDAO;

	/**
	 * JSON with single quotes. Only Sunday and Monday carry 'open':true. The store-by-id test
	 * expects flag "Y" for Monday and "N" for Tuesday, so the open flag comes from this field, not
	 * from the times. Opening 10:00 and closing 21:00 is printed as "10-9" in the hours text.
	 */
	private static final String HOURS = "[{'weekDay':'SUNDAY','openTime':'11:00','closeTime':'18:00','open':true}"
			+ ",{'weekDay':'MONDAY','openTime':'10:00','closeTime':'21:00','open':true}"
			+ ",{'weekDay':'TUESDAY','openTime':'10:00','closeTime':'21:00'},{'weekDay':'WEDNESDAY','openTime':'10:00','closeTime':'21:00'}"
			+ ",{'weekDay':'THURSDAY','openTime':'10:00','closeTime':'21:00'},{'weekDay':'FRIDAY','openTime':'10:00','closeTime':'21:00'}"
			+ ",{'weekDay':'SATURDAY','openTime':'10:00','closeTime':'21:00'}]";

	/**
	 * Returns a local timestamp with no zone, offset from now by a whole or fractional number of
	 * days. For example, day(-0.5) is 12 hours ago. The product is cast to long, so any fraction
	 * of a millisecond is dropped.
	 */
	private static String day(double days) {
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(System.currentTimeMillis() + (long) (days * 86400000L)));
	}

	/**
	 * Derives every address field from the id, so assertions can predict them. For store 101 that
	 * gives street "101 Main St", postal code "43101" and phone "555-101". openIn is passed to
	 * day(), so a negative value gives a past opening date. Radians are computed from the degrees,
	 * so both coordinate forms describe the same point.
	 */
	private static String store(int id, String mall, String city, String state, String country, String status, double openIn,
			double lat, double lon, String assortments) {
		return "{'storeId':" + id + ",'addressInfo':{'mallName':'" + mall + "','streetAddress':'" + id + " Main St','city':'" + city
				+ "','state':'" + state + "','postalCode':'43" + id + "','country':'" + country + "','phone':'555-" + id + "'},"
				+ "'storeInfo':{'storeStatus':'" + status + "','openingDate':'" + day(openIn) + "'},'geoLocationInfo':{'lattitudeDeg':"
				+ lat + ",'longitudeDeg':" + lon + ",'lattitudeRad':" + Math.toRadians(lat) + ",'longitudeRad':" + Math.toRadians(lon)
				+ "},'assortments':" + assortments + "}";
	}

	/** 101 open, 30 mi north of 39.96,-83; 102 opening in 10 days, 135 mi south; 103 closed, 7 mi north; 104 in the 50-mile box but 68 mi off; 105 in Canada; 106 opens in 50 days. */
	private void stores() throws Exception {
		// Store 104 lies 0.70 degrees north and 0.90 degrees east of the search point. Each offset
		// is about 48 miles, under 50 on its own, so the store falls inside a 50-mile box while
		// its straight-line distance is about 68 miles.
		data("Store.json", "[" + store(101, "Mall A", "Columbus", "OH", "US", "01", -10, 40.3945, -83.0, "['SWIM']") + ","
				+ store(102, "Mall B", "Columbus", "OH", "US", "04", 10, 38.0, -83.0, "['PINK']") + ","
				+ store(103, "Mall C", "Columbus", "OH", "US", "02", -900, 40.06, -83.0, "[]") + ","
				+ store(104, "Mall D", "Mansfield", "OH", "US", "01", -900, 40.66, -82.1, "[]") + ","
				+ store(105, "Mall E", "Toronto", "ON", "CA", "03", -900, 43.6, -79.4, "[]") + ","
				+ store(106, "Mall F", "Columbus", "OH", "US", "04", 50, 10.0, -83.0, "[]") + "]");
		// Only store 101 gets hours. Every other store has none.
		data("OperationalInfo.json", "[{'storeId':101,'operationHoursPerDay':" + HOURS + "}]");
		// Message 1 is live from a day ago to a day ahead and targets 101 and 102. Message 2 ended
		// yesterday. Message 3 has no dates. Tests expect store 101 to show only message 1.
		data("StoreMessage.json", "[{'messageId':1,'storeIds':[101,102],'title':'now','pubStartDateTime':'" + day(-1)
				+ "','pubEndDateTime':'" + day(1) + "'},{'messageId':2,'storeIds':[101],'title':'old','pubEndDateTime':'" + day(-1)
				+ "'},{'messageId':3,'storeIds':[101],'title':'undated'}]");
	}

	/**
	 * Collects the ids into a TreeSet, so a comparison with ids(String...) ignores the order of
	 * the search results.
	 */
	private static Set<String> ids(Set<StoreJsonObject> stores) {
		Set<String> ids = new TreeSet<String>();
		for (StoreJsonObject s : stores)
			ids.add(s.getStoreId());
		return ids;
	}

	private static Set<String> ids(String... ids) {
		return new TreeSet<String>(Arrays.asList(ids));
	}

	@Test
	public void emailAndSmsSnippetsForOneAndSeveralStores() throws Exception {
		stores();
		// For a single store, the email has the name, address lines, phone, a link to the store,
		// and a static map centred on the store's coordinates.
		String one = storeSearchService.createEmailContent("101");
		assertTrue(one, one.contains("<span class=\"store-name-line\">Mall A</span>\n<p>101 Main St</p>\n<p>Columbus, OH 43101</p>\n<p>555-101</p>"));
		assertTrue(one.contains("href=\"https://127.0.0.1/store-locator#/store/101\"") && one.contains("staticmap?center=40.3945,-83.0"));
		// For two stores, there is a link for each store and no map. There is exactly one message
		// block, and the opening and closing div tags must balance.
		String two = storeSearchService.createEmailContent("101,102");
		assertTrue(two.contains("/store/101\"") && two.contains("/store/102\"") && !two.contains("staticmap"));
		assertEquals(1, StringUtils.countMatches(two, "id=\"message\""));
		assertEquals(StringUtils.countMatches(two, "<div"), StringUtils.countMatches(two, "</div>"));
		// An id that matches no store gives an empty string, not an error.
		assertEquals("", storeSearchService.createEmailContent("999"));

		// The SMS format is "name | street,city, state postal | phone". Several stores are joined
		// by newlines in the order the ids were given.
		assertEquals("Mall A | 101 Main St,Columbus, OH 43101 | 555-101", storeSearchService.createSMSContent("101"));
		assertEquals("Mall A | 101 Main St,Columbus, OH 43101 | 555-101\nMall B | 102 Main St,Columbus, OH 43102 | 555-102",
				storeSearchService.createSMSContent("101,102"));
	}

	@Test
	public void keywordAndStateSearchesKeepOpenStoresAndLeaveOutExcludedOnes() throws Exception {
		stores();
		// 103 and 106 are also in Columbus, but this search leaves them out.
		assertEquals(ids("101", "102"), ids(storeSearchService.keywordSearch("Columbus, OH", null, null, null)));
		assertEquals(ids("101"), ids(storeSearchService.keywordSearch("columbus", "true", "false", null)));
		assertEquals(ids("102"), ids(storeSearchService.keywordSearch("43102", null, null, "true")));
		// The state search ignores case. Country names are matched too: "USA" finds the US stores
		// and "can" finds the Canadian store.
		assertEquals(ids("101", "102", "104"), ids(storeSearchService.stateSearch("oh")));
		assertEquals(ids("101", "102", "104"), ids(storeSearchService.stateSearch("USA")));
		assertEquals(ids("105"), ids(storeSearchService.stateSearch("can")));

		// excludeStores is a private field of the shared manager bean and holds a comma-separated
		// id list. It is set through reflection and must be put back, or later tests would lose
		// those stores.
		Object old = ReflectionTestUtils.getField(storeLocatorManager, "excludeStores");
		try {
			ReflectionTestUtils.setField(storeLocatorManager, "excludeStores", "101,104");
			assertEquals(ids("102"), ids(storeSearchService.keywordSearch("Columbus, OH", null, null, null)));
			assertEquals(ids("102"), ids(storeSearchService.stateSearch("OH")));
		} finally {
			ReflectionTestUtils.setField(storeLocatorManager, "excludeStores", old);
		}
	}

	@Test
	public void nearPointSearchWidensTheRadiusAndKeepsOnlyStoresInsideTheCircle() throws Exception {
		stores();
		// Store 103 is 7 miles away but is not returned here. Store 104 is inside the box but
		// outside the circle.
		Set<StoreJsonObject> found = storeSearchService.geoLocationSearch("39.96", "-83.0", null, null, null);
		assertEquals(ids("101"), ids(found));
		StoreJsonObject a = found.iterator().next();
		assertEquals("Y", a.getHoursOpenFlagMon());
		assertEquals(1, a.getMessageInfo().size());
		// With the last argument "true", store 102 is found 135 miles away, well past 50 miles.
		assertEquals(ids("102"), ids(storeSearchService.geoLocationSearch("39.96", "-83.0", null, null, "true")));
		// GeoLocationInfo carries both degrees and radians, so both are set for the same point.
		GeoLocationInfo here = new GeoLocationInfo();
		here.setLattitudeDeg(39.96);
		here.setLongitudeDeg(-83.0);
		here.setLattitudeRad(Math.toRadians(39.96));
		here.setLongitudeRad(Math.toRadians(-83.0));
		Set<Integer> near = new TreeSet<Integer>();
		// This query at the manager level, with radius 50 and [101] as the last argument, returns
		// 103. The service search at 131 omits 103, so that filtering happens above the manager.
		for (Store s : storeLocatorManager.findStoresByLocationAndAssortment(new ArrayList<String>(), 50, here, Arrays.asList(101)))
			near.add(s.getStoreId());
		assertEquals(new TreeSet<Integer>(Arrays.asList(103)), near);
		try {
			// An empty latitude must raise VSDException.
			storeSearchService.geoLocationSearch("", "-83.0", null, null, null);
			fail();
		} catch (VSDException expected) {
		}
	}

	@Test
	public void storeByIdCarriesHoursAndCurrentMessagesAndHidesFutureStoreAssortments() throws Exception {
		stores();
		StoreJsonObject a = storeSearchService.storeIdSearch("101").iterator().next();
		OperationalInfo hours = storeLocatorManager.getOperationalHours(101);
		// Index 0 is Sunday because HOURS lists the days in that order.
		assertEquals(hours.getOperationHoursPerDay().get(0).getOpenTime(), a.getHoursOpenTimeSun());
		assertEquals("Y", a.getHoursOpenFlagMon());
		assertEquals("N", a.getHoursOpenFlagTue());
		// "old" ended yesterday and "undated" has no dates, so only "now" remains.
		assertEquals("now", a.getMessageInfo().get(0).getTitle());
		assertEquals(1, a.getMessageInfo().size());
		assertEquals("SWIM", a.getAssortmentInfo().get(0).getAssortmentType());
		assertEquals("40.3945", a.getLatitudeDeg());

		// Store 102 opens in the future. Its PINK assortment is hidden, and message 1 is not shown
		// even though it targets 102.
		StoreJsonObject b = storeSearchService.storeIdSearch("102").iterator().next();
		assertTrue(b.getAssortmentInfo().isEmpty());
		assertTrue(b.getMessageInfo().isEmpty());
		// An unknown numeric id gives an empty set. A non-numeric id such as "x" raises
		// VSDException.
		assertTrue(storeSearchService.storeIdSearch("999").isEmpty());
		try {
			storeSearchService.storeIdSearch("x");
			fail();
		} catch (VSDException expected) {
		}
	}

	/**
	 * Calendar months start at 0, hence the +1. The label has no zero padding, so 10 days after
	 * March 25 gives "Expected 4/4".
	 */
	private static String expected(int days) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis() + days * 86400000L);
		return "Expected " + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DAY_OF_MONTH);
	}

	@Test
	public void stringFeedListsOpenStoresWithHoursAndStatusLabels() throws Exception {
		stores();
		// Rereads the seeded Store.json and writes it back with an ampersand in one name, to check
		// that the string feed escapes it as &amp;.
		data("Store.json", new String(Files.readAllBytes(new File(folder.getRoot(), "Store.json").toPath()), StandardCharsets.UTF_8)
				.replace("Mall A", "A&B Mall"));
		String xml = storeService.getAllStores();
		assertTrue(xml, xml.startsWith("<stores><store><id>101</id><name>A&amp;B Mall</name><phone>555-101</phone><address><city>Columbus</city>"
				+ "<country>US</country><postalCode>43101</postalCode><state>OH</state><street>101 Main St</street></address>"
				+ "<gray-1>Not available at this store: "));
		// Hours from 10:00 to 21:00 on Monday through Saturday merge into "M-Sa 10-9". Sunday,
		// 11:00 to 18:00, is listed last as "Su 11-6". In this feed the location comes before the
		// pink label and the hours.
		assertTrue(xml.contains("</gray-1><location><latitude>40.3945</latitude><longitude>-83.0</longitude></location>"
				+ "<pink-1>Now Open!</pink-1><hours>Hours: M-Sa 10-9; Su 11-6</hours></store>"));
		assertTrue(xml.contains("<id>102</id>") && xml.contains("<pink-1>Opening Soon!</pink-1><pink-2>" + expected(10) + "</pink-2>"));
		assertFalse(xml.contains("<id>103</id>"));
	}

	/**
	 * Returns the text from the store's id tag up to the first closing store tag that follows it,
	 * so checks stay within one store. An id that is not present makes substring throw.
	 */
	private static String block(String xml, int id) {
		String from = xml.substring(xml.indexOf("<id>" + id + "</id>"));
		return from.substring(0, from.indexOf("</store>"));
	}

	@Test
	public void storeOpenedHoursAgoIsNowOpenInBothFeedsButOneOpeningInHoursIsNot() throws Exception {
		// This test seeds only two stores. 107 opened 12 hours ago and 108 opens in 12 hours,
		// often on the same calendar date. Both feeds must therefore compare the full opening
		// time, not only the date.
		data("Store.json", "[" + store(107, "Mall G", "Columbus", "OH", "US", "01", -0.5, 40.0, -83.0, "[]") + ","
				+ store(108, "Mall H", "Columbus", "OH", "US", "01", 0.5, 40.0, -83.0, "[]") + "]");
		for (String xml : new String[] { storeService.getAllStores(), storeXMLService.getStoreXml() }) {
			assertTrue(xml, block(xml, 107).contains("Now Open!"));
			assertFalse(xml, block(xml, 108).contains("Now Open!"));
		}
	}

	@Test
	public void xmlFeedListsOpenStoresNotExcludedWithOpeningLabels() throws Exception {
		stores();
		String xml = storeXMLService.getStoreXml();
		// This feed is indented by two spaces per level. The hours and gray-1 come after the
		// location, and the registered sign is written as &#174;.
		assertTrue(xml, xml.contains("<store>\n    <id>101</id>\n    <name>Mall A</name>\n    <phone>555-101</phone>\n    <address>\n"
				+ "      <city>Columbus</city>\n      <country>US</country>\n      <postalCode>43101</postalCode>\n      <state>OH</state>\n"
				+ "      <street>101 Main St</street>\n    </address>\n    <location>\n      <latitude>40.3945</latitude>\n"
				+ "      <longitude>-83.0</longitude>\n    </location>\n    <hours>Hours: M-Sa 10-9; Su 11-6</hours>\n"
				+ "    <gray-1>Not available at this store: Sample Brand Line&#174;</gray-1>\n    <pink-1>Now Open!</pink-1>\n  </store>"));
		assertTrue(xml.contains("<pink-1>Opening Soon!</pink-1>\n    <pink-2>" + expected(10) + "</pink-2>"));
		assertFalse(xml.contains("<id>103</id>"));

		Object old = ReflectionTestUtils.getField(storeLocatorManager, "excludeStores");
		try {
			// Excluding 101 removes it from this feed too, while 102 stays.
			ReflectionTestUtils.setField(storeLocatorManager, "excludeStores", "101");
			xml = storeXMLService.getStoreXml();
			assertTrue(xml.contains("<id>102</id>") && !xml.contains("<id>101</id>"));
		} finally {
			ReflectionTestUtils.setField(storeLocatorManager, "excludeStores", old);
		}
	}

	@Test
	public void hoursTextMergesDaysWithEqualTimesSundayLast() throws Exception {
		stores();
		OperationalInfo allEqual = storeLocatorManager.getOperationalHours(101);
		// Copying Monday's times onto Sunday makes all seven days equal, so the text merges them
		// into a single run that ends with Sunday.
		allEqual.getOperationHoursPerDay().get(0).setOpenTime(allEqual.getOperationHoursPerDay().get(1).getOpenTime());
		allEqual.getOperationHoursPerDay().get(0).setCloseTime(allEqual.getOperationHoursPerDay().get(1).getCloseTime());
		assertEquals("Hours: M-Su 10-9", StoreService.generateStoreHrsString(allEqual).toString());
		assertEquals("Hours: M-Su 10-9", StoreXMLService.generateStoreHrsString(allEqual).toString());

		// With Monday opening at 9:30, Monday splits off. Minutes are printed only when they are
		// not zero, as "9:30", while whole hours print as "10" and "9". Both services must produce
		// the same text.
		allEqual.getOperationHoursPerDay().get(1).setOpenTime(new SimpleDateFormat("HH:mm").parse("09:30"));
		assertEquals("Hours: M 9:30-9; T-Su 10-9", StoreService.generateStoreHrsString(allEqual).toString());
		assertEquals("Hours: M 9:30-9; T-Su 10-9", StoreXMLService.generateStoreHrsString(allEqual).toString());
	}

	@Test
	public void publishingRereadsStoresAndMessages() throws Exception {
		// This test seeds nothing, so the DAO starts empty.
		assertTrue(storeLocatorDAO.getAllStores().isEmpty());
		assertTrue(storeLocatorDAO.getMessageIdsForStore(7).isEmpty());
		// Files written directly are not seen until published. The check at 255 confirms the DAO
		// keeps serving what it loaded before.
		Files.write(new File(folder.getRoot(), "Store.json").toPath(), "[{\"storeId\":7}]".getBytes(StandardCharsets.UTF_8));
		Files.write(new File(folder.getRoot(), "StoreMessage.json").toPath(), "[{\"messageId\":5,\"storeIds\":[7]}]".getBytes(StandardCharsets.UTF_8));
		assertTrue(storeLocatorDAO.getAllStores().isEmpty());

		storeLocatorDAO.publishCoreStoreLocator();
		assertEquals(7, storeLocatorDAO.getAllStores().iterator().next().getStoreId());
		// Publishing stores does not load messages. publishStoreLocatorMessages must be called
		// separately before store 7 lists message 5.
		assertTrue(storeLocatorDAO.getMessageIdsForStore(7).isEmpty());
		storeLocatorDAO.publishStoreLocatorMessages();
		assertEquals(Arrays.asList(5), storeLocatorDAO.getMessageIdsForStore(7));
		assertFalse(storeLocatorDAO.getPublishStatus().isEmpty());
	}
}
