package com.dalderix.vsd.service;

import com.bazaarvoice.seo.sdk.BVManagedUIContent;
import com.bazaarvoice.seo.sdk.BVUIContent;
import com.bazaarvoice.seo.sdk.config.BVClientConfig;
import com.bazaarvoice.seo.sdk.config.BVSdkConfiguration;
import com.bazaarvoice.seo.sdk.model.BVParameters;
import com.bazaarvoice.seo.sdk.model.ContentType;
import com.bazaarvoice.seo.sdk.model.SubjectType;
import com.dalderix.vsd.delivery.constants.Delivery;
import com.dalderix.vsd.exception.VSDException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Performs the service call
 * Fetches the BV Ratings and Reviews
 */
@Service
public class BVSEOService {

	@Autowired
	private Delivery delivery;

	/**
	 * Get's the BV SEO content using BV SDK.
	 * 
	 * @param baseURI
	 * @param queryString
	 * @param userAgent
	 * @param seoURL
	 * @param coremetrics
	 * @return response
	 */
	public String getBVContent(final String baseURI, final String queryString,
			final String userAgent, final String seoURL,
			final String coremetrics) {
		final StringBuffer sBvOutputReviews = new StringBuffer();

		try {
			final BVSdkConfiguration configuration = new BVSdkConfiguration();

			final BVParameters bvParam = new BVParameters();

			// Staging is on only when the environment equals "Authoring" exactly; a null
			// environment throws and is rethrown wrapped below.
			final String isStaging = delivery.getEnvironment().equals(
					"Authoring") ? "true" : "false";

			configuration.addProperty(BVClientConfig.SEO_SDK_ENABLED, "true");

			configuration.addProperty(BVClientConfig.STAGING, isStaging);

			configuration.addProperty(BVClientConfig.EXECUTION_TIMEOUT, "1500");

			configuration.addProperty(BVClientConfig.CLOUD_KEY,
					"YOUR_BV_CLOUD_KEY");

			configuration.addProperty(BVClientConfig.BV_ROOT_FOLDER,
					"9519-en_us");

			configuration.addProperty(BVClientConfig.BOT_DETECTION, "false");

			bvParam.setUserAgent(userAgent);

			// Path and query go to the SDK as they are, so it can read the page asked for; a null
			// queryString becomes "?null".
			bvParam.setPageURI(baseURI + "?" + queryString);

			bvParam.setContentType(ContentType.REVIEWS);

			bvParam.setSubjectType(SubjectType.PRODUCT);

			bvParam.setBaseURI(seoURL);

			bvParam.setSubjectId(coremetrics);

			final BVUIContent bvOutput = new BVManagedUIContent(configuration);

			// Output is the reviews markup followed by the aggregate rating, both for the same
			// parameters.
			sBvOutputReviews.append(bvOutput.getReviews(bvParam)).append(
					bvOutput.getAggregateRating(bvParam));

		} catch (final Exception e) {

			// Any failure propagates as VSDException instead of returning empty text.
			throw new VSDException(
					"Exception while accessing Bazaarvoice SEO API ", e);
		}

		return sBvOutputReviews.toString();
	}

}
