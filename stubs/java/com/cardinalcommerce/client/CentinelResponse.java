// Stand-in for the Cardinal Centinel client response (outside code): the fields of one answer, shown as a CardinalMPI message.
package com.cardinalcommerce.client;

import java.util.LinkedHashMap;
import java.util.Map;

public class CentinelResponse {

	private final Map<String, String> fields;

	public CentinelResponse(Map<String, String> fields) {
		this.fields = new LinkedHashMap<String, String>(fields);
	}

	public String getFormattedResponse() {
		return format(fields);
	}

	static String format(Map<String, String> fields) {
		StringBuilder xml = new StringBuilder("<CardinalMPI>");
		for (Map.Entry<String, String> field : fields.entrySet()) {
			xml.append('<').append(field.getKey()).append('>').append(escape(field.getValue())).append("</")
					.append(field.getKey()).append('>');
		}
		return xml.append("</CardinalMPI>").toString();
	}

	private static String escape(String value) {
		if (value == null) {
			return "";
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
