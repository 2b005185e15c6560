// Stand-in for the Bazaarvoice SEO SDK subject type (outside code, not served): the type this project asks for.
package com.bazaarvoice.seo.sdk.model;

public enum SubjectType {

	PRODUCT("product");

	private final String uriValue;

	private SubjectType(String uriValue) {
		this.uriValue = uriValue;
	}

	/** The name of this subject type in content URLs. */
	public String getUriValue() {
		return uriValue;
	}
}
