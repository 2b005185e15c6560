package com.dalderix.vsd.service.utils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;

/**
 * HTTP calls to the shop's JSON services, with Apache HttpClient.
 */
public final class HttpClientUtils {

	private static final Logger LOGGER = Logger.getLogger(HttpClientUtils.class);

	/**
	 * POSTs the JSON text (UTF-8, Content-Type application/json) to the URL and returns the
	 * response body ("" when there is none). timeout, in milliseconds, bounds the connection, the
	 * wait for a pooled connection and each read; 0 or less means no limit. A status outside
	 * 200-299 throws IOException carrying the status and body, as does any network failure.
	 */
	public static String postToService(String url, String json, int timeout) throws IOException {
		if (url == null || url.trim().length() == 0) {
			throw new IOException("No service URL given");
		}
		int limit = timeout > 0 ? timeout : 0;
		RequestConfig config = RequestConfig.custom().setConnectTimeout(limit).setConnectionRequestTimeout(limit)
				.setSocketTimeout(limit).build();

		HttpPost post = new HttpPost(url.trim());
		post.setConfig(config);
		post.setHeader("Accept", "application/json");
		post.setEntity(new StringEntity(json != null ? json : "", ContentType.APPLICATION_JSON));

		try (CloseableHttpClient client = HttpClients.custom().setDefaultRequestConfig(config).build();
				CloseableHttpResponse response = client.execute(post)) {
			int status = response.getStatusLine().getStatusCode();
			HttpEntity entity = response.getEntity();
			String body = entity != null ? EntityUtils.toString(entity, StandardCharsets.UTF_8) : "";
			if (status < 200 || status > 299) {
				throw new IOException("POST " + url + " answered HTTP " + status + ": " + body);
			}
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("POST " + url + " answered HTTP " + status);
			}
			return body;
		}
	}
}
