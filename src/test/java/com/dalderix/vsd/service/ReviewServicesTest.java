/*
 * Exercises BVSEOService and BVJSONService against the StandInHttpServer bean, which holds reviews
 * and records each request so that a test can inspect the latest one for a path. The tests cover
 * SEO HTML for a review page, the staging path outside production, JSON statistics and display
 * queries, review and feedback submission, and the encoded user string. Fields changed through
 * Delivery or reflection are restored in finally blocks, so later tests keep their configuration.
 */
package com.dalderix.vsd.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.delivery.constants.Delivery;

import httpstub.StandInHttpServer;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;

public class ReviewServicesTest extends ContextTestBase {

	@Autowired
	private BVSEOService bvSEOService;
	@Autowired
	private BVJSONService bvJSONService;
	@Autowired
	private StandInHttpServer server;
	@Autowired
	private Delivery delivery;

	/**
	 * Scans from the newest request backwards and returns the first whose path starts with the
	 * prefix, or null if there is none.
	 */
	private StandInHttpServer.Request last(String path) {
		List<StandInHttpServer.Request> requests = server.getRequests();
		for (int i = requests.size() - 1; i >= 0; i--)
			if (requests.get(i).path.startsWith(path))
				return requests.get(i);
		return null;
	}

	@Test
	public void seoContentIsTheAskedReviewPageThenTheProductsAggregateFromProductionOrStaging() throws Exception {
		// Ten reviews rated 5 for odd numbers and 4 for even ones, for an average of 4.5.
		for (int i = 1; i <= 10; i++)
			server.addReview("t8-seo-1", "s" + i, "ann", i % 2 == 0 ? 4 : 5, "Title " + i, "Text " + i);
		// Page 2 is asked for, and the expected HTML holds reviews 9 and 10 followed by a summary
		// of 4.5 out of 5 over 10 reviews.
		String html = bvSEOService.getBVContent("/p/lace-bra", "bvrrp=9519-en_us/reviews/product/2/t8-seo-1.htm", "Mozilla", "/p/lace-bra", "t8-seo-1");
		assertEquals("<div id=\"BVRRContainer\" data-bv-page=\"2\"><div class=\"BVRRReview\"><h3>Title 9</h3><p>Text 9</p></div>"
				+ "<div class=\"BVRRReview\"><h3>Title 10</h3><p>Text 10</p></div></div><div id=\"BVRRSummaryContainer\">"
				+ "<span class=\"BVRRRatingNumber\">4.5</span> out of 5, <span class=\"BVRRNumber\">10</span> reviews</div>", html);
		// The request path reuses the page path from the bvrrp parameter after the key segment.
		assertEquals("/bv/seo/YOUR_BV_CLOUD_KEY/9519-en_us/reviews/product/2/t8-seo-1.htm", last("/bv/seo").path);

		String env = delivery.environment;
		try {
			// With environment "Authoring" the seo-stg path is expected. Without a bvrrp parameter
			// the request goes to page 1 of the product.
			delivery.environment = "Authoring";
			bvSEOService.getBVContent("/p/lace-bra", "a=1", "Mozilla", "/p/lace-bra", "t8-seo-1");
			assertEquals("/bv/seo-stg/YOUR_BV_CLOUD_KEY/9519-en_us/reviews/product/1/t8-seo-1.htm", last("/bv/seo").path);
		} finally {
			delivery.environment = env;
		}
	}

	@Test
	public void summaryAndDisplayJsonComeFromTheConfiguredEndpoints() throws Exception {
		server.addReview("t8-json-1", "a2", "bea", 4, "Nice", "Comfy");
		String stats = bvJSONService.getBVProductJSON("t8-json-1");
		assertTrue(stats, stats.contains("\"ProductId\":\"t8-json-1\"") && stats.contains("\"AverageOverallRating\":4.0"));
		// The statistics query carries an empty passkey and a lower-case productid filter.
		assertTrue(last("/bv/data/statistics.json").query.contains("passkey=&filter=productid:t8-json-1"));

		String reviews = bvJSONService.getBVRatingAndReviews("Filter=ProductId:t8-json-1", "reviews");
		assertTrue(reviews, reviews.contains("\"Title\":\"Nice\"") && reviews.contains("\"TotalResults\":1"));
		StandInHttpServer.Request r = last("/bv/data/reviews.json");
		// The display query puts apiversion and an empty PassKey before the caller's filter, and
		// it asks for JSON through the accept header.
		assertEquals("apiversion=5.4&PassKey=&Filter=ProductId:t8-json-1", r.query);
		assertEquals("application/json", r.headers.get("accept"));
		assertTrue(bvJSONService.getBVRatingAndReviews("Filter=Id:t8-json-1", "product").contains("\"TotalReviewCount\":1"));
		assertTrue(bvJSONService.getBVRatingAndReviews("Filter=Id:a2", "authors").contains("\"UserNickname\":\"bea\""));
		// A null content type returns an empty string rather than calling the server.
		assertEquals("", bvJSONService.getBVRatingAndReviews("Filter=Id:a2", null));

		Object url = ReflectionTestUtils.getField(bvJSONService, "bvJsonUrl");
		try {
			// Points the statistics URL at a path the server does not answer, for which null is
			// expected.
			ReflectionTestUtils.setField(bvJSONService, "bvJsonUrl", server.getBaseUrl() + "/nothing");
			assertNull(bvJSONService.getBVProductJSON("t8-json-1"));
		} finally {
			ReflectionTestUtils.setField(bvJSONService, "bvJsonUrl", url);
		}
	}

	@Test
	public void reviewIsPostedAsAFormAndFeedbackSentByGet() throws Exception {
		// A review goes out by POST with the client IP in x-forwarded-for, and the body begins
		// with the apiversion and PassKey before the caller's fields.
		String answer = bvJSONService.submitRatingsAndReviewsOrFeedBacks(
				"ProductId=t8-sub-1&UserId=u8&Rating=5&Title=Great&ReviewText=Love+it&UserNickname=t8nick&Action=Submit", "Review", "10.1.2.3", "POST");
		assertTrue(answer, answer.contains("\"HasErrors\":false"));
		StandInHttpServer.Request post = last("/bv/data/submitreview.json");
		assertEquals("POST", post.method);
		assertEquals("10.1.2.3", post.headers.get("x-forwarded-for"));
		assertTrue(post.body.startsWith("apiversion=5.4&PassKey=&ProductId=t8-sub-1"));
		StandInHttpServer.Review held = null;
		for (StandInHttpServer.Review r : server.getReviews())
			if ("t8-sub-1".equals(r.productId))
				held = r;
		assertEquals("u8", held.authorId);

		// Feedback uses the stored review's id, and the GET request is expected to raise its
		// positive count to 1.
		bvJSONService.submitRatingsAndReviewsOrFeedBacks("ContentType=review&ContentId=" + held.id
				+ "&FeedbackType=helpfulness&Vote=Positive&UserId=u9", "FeedBack", "10.1.2.3", "GET");
		assertEquals("GET", last("/bv/data/submitfeedback.json").method);
		assertEquals(1, held.positiveFeedback);
		// A null type returns an empty string.
		assertEquals("", bvJSONService.submitRatingsAndReviewsOrFeedBacks("x=1", null, "10.1.2.3", "POST"));
	}

	@Test
	public void encodedUserIsMd5OfKeyAndUserTextThenTheTextInHex() throws Exception {
		// Expected value: the MD5 hex of the key followed by the text, then each text character in
		// hex (for example 'd' gives "64"). The text carries today's date as yyyyMMdd and the user
		// id.
		String text = "date=" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "&userid=u1";
		StringBuilder expected = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(("k" + text).getBytes("UTF-8")))
			expected.append(String.format("%02x", b));
		for (char c : text.toCharArray())
			expected.append(Integer.toHexString(c));
		Object key = ReflectionTestUtils.getField(bvJSONService, "bvsharedkey");
		try {
			ReflectionTestUtils.setField(bvJSONService, "bvsharedkey", "k");
			assertEquals(expected.toString(), bvJSONService.getEncUserString("u1"));
		} finally {
			ReflectionTestUtils.setField(bvJSONService, "bvsharedkey", key);
		}
	}
}
