// Stand-in for the Bazaarvoice SEO SDK configuration (outside code, not served): holds the settings and builds the content URL from them.
package com.bazaarvoice.seo.sdk.config;

import com.bazaarvoice.seo.sdk.model.ContentType;
import com.bazaarvoice.seo.sdk.model.SubjectType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.EnumMap;
import java.util.Map;

public class BVSdkConfiguration {

	private final Map<BVClientConfig, String> properties = new EnumMap<BVClientConfig, String>(BVClientConfig.class);

	/** Starts from each key's default (see BVClientConfig). */
	public BVSdkConfiguration() {
		for (BVClientConfig key : BVClientConfig.values()) {
			String value = key.getDefaultValue();
			if (value != null) {
				properties.put(key, value);
			}
		}
	}

	public BVSdkConfiguration addProperty(BVClientConfig key, String value) {
		if (key != null) {
			if (value == null) {
				properties.remove(key);
			} else {
				properties.put(key, value);
			}
		}
		return this;
	}

	public String getProperty(BVClientConfig key) {
		return properties.get(key);
	}

	/** The staging base URL when STAGING is "true", else the production one, without a trailing slash. */
	public String getBaseUrl() {
		String base = "true".equalsIgnoreCase(trim(getProperty(BVClientConfig.STAGING)))
				? getProperty(BVClientConfig.STAGING_BASE_URL) : getProperty(BVClientConfig.PRODUCTION_BASE_URL);
		base = trim(base);
		while (base.endsWith("/")) {
			base = base.substring(0, base.length() - 1);
		}
		return base;
	}

	/**
	 * The URL of one page of content: base/cloudKey/rootFolder/contentType/subjectType/page/subjectId.htm,
	 * e.g. http://127.0.0.1:8089/bv/seo-stg/key/9519-en_us/reviews/product/1/12345.htm.
	 */
	public String buildContentUrl(ContentType contentType, SubjectType subjectType, int page, String subjectId) {
		return getBaseUrl() + "/" + encode(trim(getProperty(BVClientConfig.CLOUD_KEY))) + "/"
				+ encode(trim(getProperty(BVClientConfig.BV_ROOT_FOLDER))) + "/" + contentType.getUriValue() + "/"
				+ subjectType.getUriValue() + "/" + page + "/" + encode(trim(subjectId)) + ".htm";
	}

	private static String trim(String value) {
		return value == null ? "" : value.trim();
	}

	private static String encode(String part) {
		try {
			return URLEncoder.encode(part, "UTF-8").replace("+", "%20");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
