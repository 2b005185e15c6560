// Stand-in for the Bazaarvoice SEO SDK content interface (outside code, not served): the calls this project makes.
package com.bazaarvoice.seo.sdk;

import com.bazaarvoice.seo.sdk.model.BVParameters;

public interface BVUIContent {

	String getReviews(BVParameters parameters);

	String getAggregateRating(BVParameters parameters);
}
