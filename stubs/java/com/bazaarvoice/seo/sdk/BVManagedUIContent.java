// Stand-in for the Bazaarvoice SEO SDK managed content (outside code, not served): fetches the SEO content page over HTTP from the URL the configuration builds.
package com.bazaarvoice.seo.sdk;

import com.bazaarvoice.seo.sdk.config.BVClientConfig;
import com.bazaarvoice.seo.sdk.config.BVSdkConfiguration;
import com.bazaarvoice.seo.sdk.model.BVParameters;
import com.bazaarvoice.seo.sdk.model.ContentType;
import com.bazaarvoice.seo.sdk.model.SubjectType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reviews and aggregate rating both come from the one content page of the subject (fetched once
 * per URL by this instance): each is its own section of that page as the server sends it, between
 * <!--begin-reviews--> and <!--end-reviews--> or <!--begin-aggregate-rating--> and
 * <!--end-aggregate-rating--> (a page without the section is returned whole). The page number is
 * read from the page URI's query (bvrrp=.../reviews/product/N/id.htm or bvpage=pgN), else 1. When
 * no content can be given (SDK disabled, missing cloud key, root folder or subject id, a browser
 * while bot detection is on, an HTTP error, or a page that does not look like SEO content, i.e.
 * has no "bv" in it) the answer is only an HTML comment saying why, so a page still renders.
 */
public class BVManagedUIContent implements BVUIContent {

	private final BVSdkConfiguration configuration;
	private final Map<String, String> pages = new HashMap<String, String>();

	public BVManagedUIContent(BVSdkConfiguration configuration) {
		this.configuration = configuration != null ? configuration : new BVSdkConfiguration();
	}

	public String getReviews(BVParameters parameters) {
		return section(content(parameters), "reviews");
	}

	public String getAggregateRating(BVParameters parameters) {
		return section(content(parameters), "aggregate-rating");
	}

	private static String section(String content, String name) {
		String begin = "<!--begin-" + name + "-->";
		int start = content.indexOf(begin);
		int end = content.indexOf("<!--end-" + name + "-->");
		return start < 0 || end < start ? content : content.substring(start + begin.length(), end);
	}

	private String content(BVParameters parameters) {
		if (!"true".equalsIgnoreCase(value(BVClientConfig.SEO_SDK_ENABLED))) {
			return comment("SEO SDK is disabled");
		}
		if (value(BVClientConfig.CLOUD_KEY).isEmpty() || value(BVClientConfig.BV_ROOT_FOLDER).isEmpty()) {
			return comment("cloud key and root folder must be configured");
		}
		if (parameters == null || parameters.getSubjectId() == null || parameters.getSubjectId().trim().isEmpty()) {
			return comment("no subject id");
		}
		if ("true".equalsIgnoreCase(value(BVClientConfig.BOT_DETECTION)) && !isCrawler(parameters.getUserAgent())) {
			return comment("not a search engine crawler, no SEO content");
		}
		ContentType contentType = parameters.getContentType() != null ? parameters.getContentType() : ContentType.REVIEWS;
		SubjectType subjectType = parameters.getSubjectType() != null ? parameters.getSubjectType() : SubjectType.PRODUCT;
		String url = configuration.buildContentUrl(contentType, subjectType,
				page(parameters.getPageURI(), contentType, subjectType), parameters.getSubjectId());
		synchronized (pages) {
			String page = pages.get(url);
			if (page == null) {
				page = fetch(url);
				pages.put(url, page);
			}
			return page;
		}
	}

	private String fetch(String url) {
		HttpURLConnection connection = null;
		try {
			int timeout = timeout();
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			connection.setRequestMethod("GET");
			int status = connection.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				return comment("HTTP " + status + " from " + url);
			}
			String body = read(connection.getInputStream());
			if (!body.toLowerCase(Locale.US).contains("bv")) {
				return comment("no SEO content at " + url);
			}
			return body;
		} catch (IOException e) {
			return comment("cannot get " + url + ": " + e);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private int timeout() {
		try {
			return Math.max(Integer.parseInt(value(BVClientConfig.EXECUTION_TIMEOUT)), 0);
		} catch (NumberFormatException e) {
			return Integer.parseInt(BVClientConfig.EXECUTION_TIMEOUT.getDefaultValue());
		}
	}

	private boolean isCrawler(String userAgent) {
		String pattern = value(BVClientConfig.CRAWLER_AGENT_PATTERN);
		return userAgent != null && !pattern.isEmpty()
				&& Pattern.compile(pattern, Pattern.CASE_INSENSITIVE).matcher(userAgent).find();
	}

	private static int page(String pageURI, ContentType contentType, SubjectType subjectType) {
		if (pageURI == null) {
			return 1;
		}
		String query;
		try {
			query = new URI(pageURI).getRawQuery();
		} catch (URISyntaxException e) {
			return 1;
		}
		if (query == null) {
			return 1;
		}
		Pattern path = Pattern.compile("/" + contentType.getUriValue() + "/" + subjectType.getUriValue() + "/(\\d+)/");
		Pattern pg = Pattern.compile("pg(\\d+)");
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq < 0) {
				continue;
			}
			String name = decode(pair.substring(0, eq));
			String value = decode(pair.substring(eq + 1));
			Matcher m = "bvrrp".equals(name) ? path.matcher(value) : "bvpage".equals(name) ? pg.matcher(value) : null;
			if (m != null && m.find()) {
				try {
					int page = Integer.parseInt(m.group(1));
					return page > 0 ? page : 1;
				} catch (NumberFormatException e) {
					return 1;
				}
			}
		}
		return 1;
	}

	private String value(BVClientConfig key) {
		String value = configuration.getProperty(key);
		return value == null ? "" : value.trim();
	}

	private static String decode(String text) {
		try {
			return URLDecoder.decode(text, "UTF-8");
		} catch (UnsupportedEncodingException | IllegalArgumentException e) {
			return text;
		}
	}

	private static String read(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				bytes.write(buffer, 0, n);
			}
			return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
	}

	private static String comment(String message) {
		return "<!-- BVSEO: " + message.replace("--", "- -") + " -->";
	}
}
