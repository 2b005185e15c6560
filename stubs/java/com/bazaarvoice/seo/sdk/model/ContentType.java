// Stand-in for the Bazaarvoice SEO SDK content type (outside code, not served): the type this project asks for.
package com.bazaarvoice.seo.sdk.model;

public enum ContentType {

	REVIEWS("reviews");

	private final String uriValue;

	private ContentType(String uriValue) {
		this.uriValue = uriValue;
	}

	/** The name of this content type in content URLs. */
	public String getUriValue() {
		return uriValue;
	}
}
