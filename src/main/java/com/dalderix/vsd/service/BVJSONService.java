/*
 * Sends HTTP requests to remote endpoints whose URLs, pass key, timeout and optional proxy come
 * from the connprops property source. getBVProductJSON fetches one product's JSON through Spring's
 * RestTemplate, while the other two request methods build query strings from a configured URL, the
 * pass key and caller parameters and hand them to HttpConnectionService. Those three methods catch
 * any exception, report it through AuditManager and return a default instead of throwing.
 * getEncUserString separately builds a signed user token from the shared key, the current date and
 * a logon id.
 */
package com.dalderix.vsd.service;

import com.lb.conn.HttpConnectionService;
import com.dalderix.vsd.managers.AuditManager;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * Performs the service call
 * Fetches the BV Ratings and Reviews
 */
@Service
public class BVJSONService {
	

	/**
	 * getBVProductJSON fills only the {productid} and {passkey} template variables of this URL, so
	 * those values reach the request only where the URL names them.
	 */
	@Value("#{connprops['bv_connection']}")
	private String bvJsonUrl;

	@Value("#{connprops['bv_password']}")
	private String bvPassKey;

	/**
	 * Also handed to HttpConnectionService; in the product fetch a value of 0 lets the connection
	 * wait without limit.
	 */
	@Value("#{connprops['bv_timeout']}")
	private int bvTimeout;

	@Value("#{connprops['proxy']}")
	private String proxyURL;

	@Value("#{connprops['proxyHTTPSPort']}")
	private int proxyHttpsPort;

	@Value("#{connprops['bv_connection_review']}")
	private String bvReviewJsonUrl;

	@Value("#{connprops['bv_connection_authors']}")
	private String bvAuthorsJsonUrl;

	@Value("#{connprops['bv_connection_product']}")
	private String bvProductJsonUrl;

	@Value("#{connprops['bv_connection_submit_feedback']}")
	private String bvFeedbackJsonUrl;

	@Value("#{connprops['bv_connection_submit_review']}")
	private String bvSubmitReviewJsonUrl;

	@Value("#{connprops['bv_apiversion']}")
	private String bvApiVersion;
	
	@Value("#{connprops['bv_sharedkey']}")
	private String bvsharedkey;

	@Autowired
	private AuditManager auditManager;

	public static final String content_type = "Content-Type";

	public static final String content_type_value = "application/x-www-form-urlencoded";

	public static final String bazaarvoice = "bazaarvoice";

	public static final String accept = "Accept";

	public static final String apiversion = "apiversion=";

	public static final String passkey = "PassKey";

	public static final String xforwardfor = "X-Forwarded-For";

	/**
	 * Get's the BV JSON using rest template.
	 *
	 * @param prodCoremetricsId
	 * @return response
	 */
	public String getBVProductJSON(final String prodCoremetricsId) {

		final SimpleClientHttpRequestFactory requestFactory = new SimpleClientHttpRequestFactory();

		// The connect and read timeouts, in milliseconds, both use bvTimeout.
		requestFactory.setConnectTimeout(bvTimeout);
		requestFactory.setReadTimeout(bvTimeout);

		// The proxy is set only when both a host and a positive port are configured; otherwise the
		// request goes out directly.
		if (!StringUtils.isEmpty(proxyURL) && proxyHttpsPort > 0) {

			requestFactory
					.setProxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(
							proxyURL, proxyHttpsPort)));
		}

		String response = null;

		try {
			final RestTemplate template = new RestTemplate(requestFactory);

			// RestTemplate throws on 4xx and 5xx replies, so those land in the catch block and the
			// method returns null.
			final ResponseEntity<String> responseEntity = template
					.getForEntity(bvJsonUrl, String.class,
							getBVJsonParametersMap(prodCoremetricsId));
			response = responseEntity.getBody();
		} catch (final Exception e) {

			auditManager.auditInfo("bazaarvoxice", bazaarvoice, 1111L, "14000",
					"14000", e, "", "BAZAAR_VOICE");
		}

		return response;
	}

	/**
	 * Get's the BV parameters map.
	 *
	 * @param prodcoreMetricsId
	 * @return paramMap
	 */
	private Map<String, String> getBVJsonParametersMap(
			final String prodcoreMetricsId) {
		final Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("productid", prodcoreMetricsId);
		paramMap.put("passkey", bvPassKey);
		return paramMap;
	}

	/**
	 * Get's the BV ratings and reviews JSON for the given endpoint.
	 * 
	 * @param  requestParams
	 * @param  endPointFor
	 * @return response
	 */
	public String getBVRatingAndReviews(final String requestParams,
			final String endPointFor) {

		String response = "";

		try {

			StringBuilder params = null;

			// Any value other than "product" or "authors" selects the review URL; a null
			// endPointFor makes the switch throw, which is caught and audited, leaving the empty
			// result.
			switch (endPointFor) {
			case "product":
				params = new StringBuilder(bvProductJsonUrl);
				break;
			case "authors":
				params = new StringBuilder(bvAuthorsJsonUrl);
				break;
			default:
				params = new StringBuilder(bvReviewJsonUrl);
				break;
			}

			// Parameters follow an "&", so the configured URL must already carry a query part: a
			// URL ending "?x=1" with requestParams "sort=a" ends "?x=1&PassKey=", the key, then
			// "&sort=a".
			params.append("&").append(passkey).append("=").append(bvPassKey)
					.append("&").append(requestParams);
			response = HttpConnectionService.getURLResponseAsJson(
					params.toString(), bvTimeout, accept);

		} catch (final Exception e) {

			auditManager.auditInfo(bazaarvoice, endPointFor, 1111L, "14000",
					"14000", e, "", "BAZAAR_VOICE");
		}
		return response;
	}

	/**
	 * Submit Ratings and FeedBack for Reviews.
	 * 
	 * @param writeareviewparams
	 * @param typeofSubmit
	 * @param remoteIpAdd
	 * @param typeOfRequest
	 * @return response
	 */
	public String submitRatingsAndReviewsOrFeedBacks(
			final String writeareviewparams, final String typeofSubmit,
			final String remoteIpAdd, final String typeOfRequest) {

		String response = "";
		String endPointURL = "";

		try {
			final StringBuilder params = new StringBuilder();

			// Only the exact text "FeedBack" picks the feedback URL; any other value goes to
			// review submission, and a null typeofSubmit throws inside the try and is audited.
			if (typeofSubmit.equals("FeedBack")) {
				endPointURL = bvFeedbackJsonUrl;
			} else {
				endPointURL = bvSubmitReviewJsonUrl;
			}

			// The same body serves both request types: the API version, the pass key, then the
			// caller's parameters, appended without encoding.
			params.append(apiversion).append(bvApiVersion).append("&")
					.append(passkey).append("=").append(bvPassKey).append("&")
					.append(writeareviewparams);

			// GET joins endpoint and parameters directly, so the endpoint must end in "?" or "&";
			// any other type, including null, posts the parameters as the body.
			if (typeOfRequest != null && typeOfRequest.equals("GET")) {
				response = HttpConnectionService.getURLResponseAsString(
						endPointURL + params.toString(), bvTimeout);
			} else {
				final Map<String, String> requestPropertyMap = new HashMap<String, String>();

				// The form content type makes the body read as key=value pairs, and the caller's
				// IP is forwarded in X-Forwarded-For.
				requestPropertyMap.put(content_type, content_type_value);
				requestPropertyMap.put(xforwardfor, remoteIpAdd);

				response = HttpConnectionService.postUrlResponseAsString(
						endPointURL, params.toString(), bvTimeout,
						typeofSubmit, requestPropertyMap);
			}

		} catch (final Exception e) {

			auditManager.auditInfo(bazaarvoice, typeofSubmit, 1111L, "14001",
					"14001", e, "", "BAZAAR_VOICE");
		}

		return response;
	}
	
	
	/**
	 * The token is the 32-character hex MD5 of the shared key followed by the user string, then
	 * the user string itself in hex; the date comes from the server's default time zone, so the
	 * token changes at local midnight.
	 */
	public String getEncUserString(String logonId) throws NoSuchAlgorithmException, UnsupportedEncodingException{
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        String userStr = "date=" + dateFormat.format(Calendar.getInstance().getTime()) + "&userid=" + logonId;
        String sharedKey = bvsharedkey + userStr;
        String encUser = generateMD5(sharedKey) + stringToHex(userStr);
        return encUser;

    }
	
    private String generateMD5(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException{
        MessageDigest md = MessageDigest.getInstance ("MD5");
        byte[] md5 = new byte[64];
        byte[] textBytes = text.getBytes("UTF-8");
        md.update (textBytes, 0, textBytes.length);
        md5 = md.digest ();
        
        return convertedToHex(md5);
    }
	   
   /**
    * Writes the high then low nibble of each byte as lowercase hex, so byte 0xA3 gives "a3" and
    * output is twice the input length.
    */
   private String convertedToHex(byte[] data) {
       StringBuilder buf = new StringBuilder();
       for (int i = 0; i < data.length; i++) {
           // The mask drops the sign-extended bits of negative bytes; without it 0xA3 would not
           // reduce to 10.
           int halfOfByte = (data[i] >>> 4) & 0x0F;
           int twoHalfBytes = 0;

           do {
               if ((0 <= halfOfByte) && (halfOfByte <= 9))
                   buf.append((char) ('0' + halfOfByte));
               else
                   buf.append((char) ('a' + (halfOfByte - 10)));

               halfOfByte = data[i] & 0x0F;

           } while (twoHalfBytes++ < 1);
       }
       return buf.toString();
   }
   
   /**
    * Each UTF-8 byte of the string becomes two lowercase hex digits: 'a' gives "61", a tab gives
    * "09".
    */
   private String stringToHex(String str) {
	    return convertedToHex(str.getBytes(StandardCharsets.UTF_8));
	}
}
