// Stand-in for the Cardinal Centinel client request (outside code): collects the message fields and answers in process with a well-formed response built from them.
package com.cardinalcommerce.client;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Fields keep the order they were added in; adding a name again replaces its value. sendProxyHTTP
 * sends nothing: it answers as the Centinel server would acknowledge the message, echoing the
 * order identifiers it was sent (OrderId, OrderNumber, Amount, CurrencyCode) with ErrorNo "0" and
 * StatusCode "N" (not authorised); a message whose OrderId or OrderNumber was given to hold() gets
 * StatusCode "Y" instead, and only test code holds one. No Centinel order id or payload is issued.
 * A message without its required fields, of an unknown type, or sent without a transaction URL gets
 * ErrorNo "1" and a description of what is wrong. The proxy host and port of the last message are
 * kept (getLastProxy).
 */
public class CentinelRequest {

	private static final Set<String> held = ConcurrentHashMap.newKeySet();

	private static volatile String lastProxy;

	private final Map<String, String> fields = new LinkedHashMap<String, String>();

	/** The proxy host and port that the last message was sent through. */
	public static String getLastProxy() {
		return lastProxy;
	}

	/** Authorises the messages of this order id or order number from now on. */
	public static void hold(String orderIdOrNumber) {
		held.add(orderIdOrNumber);
	}

	public void add(String name, String value) {
		if (name != null) {
			fields.put(name, value == null ? "" : value);
		}
	}

	public String getFormattedRequest() {
		return CentinelResponse.format(fields);
	}

	public CentinelResponse sendProxyHTTP(String transactionUrl, int resolveTimeout, int readTimeout, String proxyHost,
			int proxyPort, String proxyUser, String proxyPassword) {
		lastProxy = proxyHost + ":" + proxyPort;
		Map<String, String> answer = new LinkedHashMap<String, String>();
		String error = check(transactionUrl);
		if (error == null) {
			echo(answer, "OrderId");
			echo(answer, "OrderNumber");
			echo(answer, "Amount");
			echo(answer, "CurrencyCode");
			answer.put("ErrorNo", "0");
			answer.put("ErrorDesc", "");
			answer.put("StatusCode", held.contains(value("OrderId")) || held.contains(value("OrderNumber")) ? "Y" : "N");
		} else {
			answer.put("ErrorNo", "1");
			answer.put("ErrorDesc", error);
		}
		return new CentinelResponse(answer);
	}

	private String check(String transactionUrl) {
		if (transactionUrl == null || transactionUrl.trim().isEmpty()) {
			return "No transaction URL";
		}
		String msgType = value("MsgType");
		String[] required;
		if ("cmpi_lookup".equalsIgnoreCase(msgType)) {
			required = new String[] { "OrderNumber", "Amount", "CurrencyCode" };
		} else if ("cmpi_authenticate".equalsIgnoreCase(msgType)) {
			required = new String[] { "OrderId", "PAResPayload" };
		} else if ("cmpi_order".equalsIgnoreCase(msgType)) {
			required = new String[] { "OrderId", "OrderNumber", "Amount" };
		} else if ("cmpi_void".equalsIgnoreCase(msgType)) {
			required = new String[] { "OrderId" };
		} else {
			return "Unknown MsgType " + msgType;
		}
		for (String common : new String[] { "Version", "ProcessorId", "MerchantId", "TransactionPwd" }) {
			if (value(common).isEmpty()) {
				return "Missing " + common;
			}
		}
		for (String name : required) {
			if (value(name).isEmpty()) {
				return "Missing " + name;
			}
		}
		return null;
	}

	private String value(String name) {
		String value = fields.get(name);
		return value == null ? "" : value.trim();
	}

	private void echo(Map<String, String> answer, String name) {
		if (fields.containsKey(name)) {
			answer.put(name, fields.get(name));
		}
	}
}
