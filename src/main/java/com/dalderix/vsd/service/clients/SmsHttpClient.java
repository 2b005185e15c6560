/*
 * Sends SMS opt-in and SMS message requests as HTTP GETs through a configured proxy to a
 * configured host. Each public method builds a small entryInfo XML document from its arguments,
 * escapes it, and URL-encodes it into one EntryInfo query parameter next to the certificate and
 * reference values. It then judges success by the ResultStatus in the reply. Every call creates
 * its own DefaultHttpClient and shuts it down in finally, so no connection state is kept between
 * calls.
 */
package com.dalderix.vsd.service.clients;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

@Service
@Scope(value = "prototype")
public class SmsHttpClient {
	@Value("#{connprops.host}")
	private String host;

	@Value("#{connprops.endPointURI}")
	private String endPointURI;

	@Value("#{connprops.endPointURIOptIn}")
	private String endPointURIOptIn;
	
	@Value("#{connprops.proxy}")
	private String proxyHost;
	
	@Value("#{connprops.proxyPort}")
	private int proxyPort;
	
	@Value("#{connprops.certificate}")
	private String certificate;

	@Value("#{connprops.certificateOptIn}")
	private String certificateOptIn;

	@Value("#{connprops.reference}")
	private String reference;

	@Value("#{connprops.text}")
	private String text;

	/**
	 * Returns true only when a body comes back and parseXML finds a ResultStatus of exactly
	 * "Valid"; an IOException is logged and leaves the result false.
	 */
	public boolean smsOptIn(final String fName, final String lName, final String postalCode, final String cellPhone) {		
		boolean success = false;
		HttpHost   proxy   = new HttpHost(proxyHost, proxyPort, "http");
		final DefaultHttpClient httpclient = new DefaultHttpClient();
		try {
			httpclient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);

			final HttpHost target = new HttpHost(host);
			
			// The query string is appended with no separator, so the '?' between the path and the
			// parameters has to come from endPointURIOptIn.
			final HttpGet req = new HttpGet(endPointURIOptIn + getURL(fName,lName,postalCode,cellPhone));
			try {
				final HttpResponse rsp = httpclient.execute(target, req);
				final HttpEntity entity = rsp.getEntity();

				// parseXML returns null on any parse failure, and "Valid".equals(null) is false,
				// so a malformed reply counts as failure.
				if (entity != null && "Valid".equals(parseXML(EntityUtils.toString(entity)))) {
					success = true;
				}
			} catch (IOException ex) {
				Logger.getLogger(SmsHttpClient.class.getName()).log(Level.SEVERE, null, ex);
			}
		} finally {
			// Shutting the connection manager down in finally frees the connection whether the
			// request succeeded, failed or threw.
			httpclient.getConnectionManager().shutdown();
		}
		return success;
	}

	private String getURL (final String fName, final String lName, final String postalCode, final String cellPhone) {
		StringBuilder params = null;
		try {
		
			//encodedXML has to be into one URL parameter additional escape has to applied for space
			StringBuilder xml= new StringBuilder();
			xml.append("<entryInfo>");
			xml.append("<firstName>").append(escapeXml(fName));
			xml.append("</firstName>");
			xml.append("<lastName>").append(escapeXml(lName));
			xml.append("</lastName>");		
			// A leading 1 is added before the phone digits, so "5550100" is sent as "15550100".
			xml.append("<phone>").append("1").append(escapeXml(cellPhone));
			xml.append("</phone>");
			xml.append("<postcode>").append(escapeXml(postalCode));
			xml.append("</postcode>");
			xml.append("</entryInfo>");
			final String encodedXML = URLEncoder.encode(xml.toString(),"UTF-8").toString();
			// URLEncoder turns spaces into '+', which is replaced by %20; a literal '+' in the
			// input was already encoded as %2B and is not affected. For example, "Mary Ann"
			// becomes "Mary%20Ann".
			final String replacedXML = encodedXML.replaceAll("\\+", "%20");
			params = new StringBuilder();
			params.append("certificateId=").append(certificateOptIn);
			params.append("&reference=").append(reference);
			params.append("&EntryInfo=").append(replacedXML);
			params.append("&Text=").append("START");
		} catch (UnsupportedEncodingException ex) {
			Logger.getLogger(SmsHttpClient.class.getName()).log(Level.SEVERE, null, ex);
			// On this failure the caller gets null back instead of a query string.
			return null;
		}
		return params.toString();
	}
	
	private String getURL(final String phone, final String storeAddress) {

		String url = null;
		try {
			// With no host configured, the method builds nothing and returns null.
			if(null != host) {
				StringBuilder xml= new StringBuilder();
				xml.append("<entryInfo>");
				xml.append("<phone>").append(escapeXml(phone)).append("</phone>");
				xml.append("<gen1>");
				xml.append(escapeXml(storeAddress)).append("</gen1>");
				xml.append("</entryInfo>");
				String encodedXML = URLEncoder.encode(xml.toString(),"UTF-8").toString();
				encodedXML = encodedXML.replaceAll("\\+", "%20");
				// Unlike the opt-in query, this one uses the configured text and certificate
				// values and puts Text first.
				url = "Text="+text+"&certificateId="+certificate+"&reference="+reference+"&EntryInfo="+encodedXML;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch(Exception e) {
			e.printStackTrace();
		}
		return url;
	}

	// Escapes XML markup characters in a value placed into the entryInfo document.
	private String escapeXml(final String value) {
		if (value == null) {
			return null;
		}
		// '&' must be replaced first, or the '&' inside "&lt;" and "&gt;" would be escaped a
		// second time. Quotes are left as they are, which suffices only because values go into
		// element content. A null passes through and is appended as "null".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public boolean postSMSData(final String phone, final String storeAddress) {
		boolean success = false;
		HttpHost   proxy   = new HttpHost(proxyHost, proxyPort, "http");
		final DefaultHttpClient httpclient = new DefaultHttpClient();
		
		try {
			httpclient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
			
			final HttpHost target = new HttpHost(host);
			final HttpGet req = new HttpGet(endPointURI + getURL(phone, storeAddress));			
			try {
				final HttpResponse rsp = httpclient.execute(target, req);
				final HttpEntity entity = rsp.getEntity();

				// Success here is a plain substring match on the raw body, so the element must
				// appear exactly as written, with no whitespace or attributes inside the tags.
				if (entity != null && EntityUtils.toString(entity).contains("<ResultStatus>Valid</ResultStatus>")) {
					success = true;
				}
			} catch (IOException ex) {
				Logger.getLogger(SmsHttpClient.class.getName()).log(Level.SEVERE, null, ex);
			}
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
		return success;
	}

	/**
	 * Parse and return the ResultStatus.
	 */
	private String parseXML(final String xmlString) {
		String result = null;
		try {
			final DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// External general and parameter entities are switched off and entity references are
			// not expanded, so a DOCTYPE in the reply does not load outside content.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setExpandEntityReferences(false);
			final DocumentBuilder db = dbf.newDocumentBuilder();
			final InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(xmlString));

			final Document doc = db.parse(is);
			final NodeList nodes = doc.getElementsByTagName("web");
			// Only the first web element is read. If the reply has none, item(0) is null, the next
			// call throws, and the catch leaves the result null.
			final Element element = (Element) nodes.item(0);

			final NodeList resultStatus = element.getElementsByTagName("ResultStatus");
			final Element line = (Element) resultStatus.item(0);
			// A web element without a ResultStatus also yields null.
			if(line != null) {
				result = getElementValue(line);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	private String getElementValue(Element e) {
		final Node child = e.getFirstChild();
		// Text and CDATA nodes are both CharacterData. An empty element such as <ResultStatus/>
		// has no child and yields "?". Leading whitespace stays in the value, so " Valid" does not
		// match "Valid".
		if (child instanceof CharacterData) {
			CharacterData cd = (CharacterData) child;
			return cd.getData();
		}
		return "?";
	}
}
