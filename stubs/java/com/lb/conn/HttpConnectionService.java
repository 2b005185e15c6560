// Stand-in for the shop's HTTP connection helper (outside code): real HTTP GET and POST with java.net.
package com.lb.conn;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Each call opens one connection with the given timeout (milliseconds, for connecting and for
 * reading) and returns the response body as text, decoded with the charset the server names
 * (UTF-8 otherwise). A status outside 2xx throws an IOException that carries the status and the
 * body the server sent.
 */
public final class HttpConnectionService {

	private static final String JSON = "application/json";

	/** GET, sending "header: application/json" (the callers pass the header name "Accept"). */
	public static String getURLResponseAsJson(String url, int timeout, String header) throws IOException {
		HttpURLConnection connection = open(url, timeout);
		connection.setRequestMethod("GET");
		if (header != null && !header.isEmpty()) {
			connection.setRequestProperty(header, JSON);
		}
		return read(connection);
	}

	public static String getURLResponseAsString(String url, int timeout) throws IOException {
		HttpURLConnection connection = open(url, timeout);
		connection.setRequestMethod("GET");
		return read(connection);
	}

	/**
	 * POSTs the body with the given request headers. typeofSubmit only names what is submitted (for
	 * example "FeedBack"); it is not the HTTP method. The body is sent as UTF-8, as a form body unless
	 * the headers name another Content-Type.
	 */
	public static String postUrlResponseAsString(String url, String body, int timeout, String typeofSubmit,
			Map<String, String> headers) throws IOException {
		HttpURLConnection connection = open(url, timeout);
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		boolean contentType = false;
		if (headers != null) {
			for (Map.Entry<String, String> header : headers.entrySet()) {
				if (header.getKey() != null && header.getValue() != null) {
					connection.setRequestProperty(header.getKey(), header.getValue());
					contentType |= "Content-Type".equalsIgnoreCase(header.getKey());
				}
			}
		}
		if (!contentType) {
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		}
		byte[] bytes = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
		connection.setFixedLengthStreamingMode(bytes.length);
		OutputStream out = connection.getOutputStream();
		try {
			out.write(bytes);
		} finally {
			out.close();
		}
		return read(connection);
	}

	private static HttpURLConnection open(String url, int timeout) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(Math.max(timeout, 0));
		connection.setReadTimeout(Math.max(timeout, 0));
		connection.setUseCaches(false);
		return connection;
	}

	private static String read(HttpURLConnection connection) throws IOException {
		try {
			int status = connection.getResponseCode();
			InputStream in = status >= 200 && status < 300 ? connection.getInputStream() : connection.getErrorStream();
			String body = in == null ? "" : text(in, charset(connection.getContentType()));
			if (status < 200 || status >= 300) {
				throw new IOException("HTTP " + status + " from " + connection.getURL() + ": " + body);
			}
			return body;
		} finally {
			connection.disconnect();
		}
	}

	private static String text(InputStream in, Charset charset) throws IOException {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				bytes.write(buffer, 0, n);
			}
			return new String(bytes.toByteArray(), charset);
		} finally {
			in.close();
		}
	}

	private static Charset charset(String contentType) {
		if (contentType != null) {
			for (String part : contentType.split(";")) {
				String p = part.trim();
				if (p.regionMatches(true, 0, "charset=", 0, 8)) {
					try {
						return Charset.forName(p.substring(8).replace("\"", "").trim());
					} catch (RuntimeException e) {
						break;
					}
				}
			}
		}
		return StandardCharsets.UTF_8;
	}
}
