/*
 * Exercises MotionPointService.getFutureTimeBoxedContent, which maps each path of a site to a
 * coming time at which its content changes, plus a "dateFormat" entry naming the pattern used.
 * Fixture times are hour offsets from the instant the test instance was created, and they are
 * written by json(hours) with an ISO offset. Expected values are formatted with the numeric-zone
 * pattern that the service reports.
 */
package com.dalderix.vsd.service;

import static org.junit.Assert.assertEquals;

import com.dalderix.vsd.ContextTestBase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class ContentScheduleTest extends ContextTestBase {

	@Autowired
	private MotionPointService motionPointService;

	/**
	 * Captured once per test instance, so the fixture dates and the expected dates share one base
	 * instant.
	 */
	private final long now = System.currentTimeMillis();

	private Date at(int hours) {
		// The long literal makes the multiplication happen in long arithmetic; for example, 49
		// hours is 176,400,000 ms.
		return new Date(now + hours * 3600000L);
	}

	private String json(int hours) {
		return "'" + new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(at(hours)) + "'";
	}

	@Test
	public void pathsGetTheLastDateChangingWithinTwoDaysFromPagesFeaturesAndTheirAssociations() throws Exception {
		// Three pages belong to site S. Page 4 belongs to site T and must not appear in the
		// result.
		data("SiteTree.json", "[{'pageId':1,'siteName':'S','path':'bras','pageDetailIds':[10]},"
				+ "{'pageId':2,'siteName':'S','path':'sleep','pageDetailIds':[11]},{'pageId':3,'siteName':'S','path':'swim','pageDetailIds':[12]},"
				+ "{'pageId':4,'siteName':'T','path':'other','pageDetailIds':[13]}]");
		// Page 12 starts at +3h and ends at +49h. Only +3h is expected for "swim", since +49h lies
		// beyond two days.
		data("PageDetail.json", "[{'assetId':10,'groupDesigns':[{'featureAssetId':500}],'mobileGroupDesigns':[]},"
				+ "{'assetId':11,'groupDesigns':[{'featureAssetId':0}],'mobileGroupDesigns':[{'featureAssetId':700}]},"
				+ "{'assetId':12,'startDate':" + json(3) + ",'endDate':" + json(49) + ",'groupDesigns':[{'featureAssetId':800}],'mobileGroupDesigns':[]},"
				+ "{'assetId':13,'startDate':" + json(1) + ",'groupDesigns':[{'featureAssetId':800}],'mobileGroupDesigns':[]}]");
		// Feature 501 is reached only through the association of feature 500 and gives "bras"
		// +10h. Feature 700 sits in a mobile design, and its +20h end is chosen over its past
		// start.
		data("Feature.json", "[{'assetId':500,'featureAssoc':[501]},{'assetId':501,'endDate':" + json(10) + "},"
				+ "{'assetId':700,'featureAssoc':[],'startDate':" + json(-1) + ",'endDate':" + json(20) + "},{'assetId':800,'featureAssoc':[]}]");

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
		Map<String, String> expected = new HashMap<String, String>();
		expected.put("dateFormat", "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
		expected.put("bras", format.format(at(10)));
		expected.put("sleep", format.format(at(20)));
		expected.put("swim", format.format(at(3)));
		assertEquals(expected, motionPointService.getFutureTimeBoxedContent("S"));
	}

	@Test
	public void aDesignWhoseFeatureIsGoneIsSkipped() throws Exception {
		// Feature 500 of page 10 is missing from Feature.json, so "bras" is absent from the
		// expected map rather than failing the whole call.
		data("SiteTree.json", "[{'pageId':1,'siteName':'S','path':'bras','pageDetailIds':[10]},{'pageId':3,'siteName':'S','path':'swim','pageDetailIds':[12]}]");
		data("PageDetail.json", "[{'assetId':10,'groupDesigns':[{'featureAssetId':500}],'mobileGroupDesigns':[]},"
				+ "{'assetId':12,'groupDesigns':[{'featureAssetId':800}],'mobileGroupDesigns':[]}]");
		data("Feature.json", "[{'assetId':800,'featureAssoc':[],'startDate':" + json(3) + "}]");

		Map<String, String> expected = new HashMap<String, String>();
		expected.put("dateFormat", "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
		expected.put("swim", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(at(3)));
		assertEquals(expected, motionPointService.getFutureTimeBoxedContent("S"));
	}
}
