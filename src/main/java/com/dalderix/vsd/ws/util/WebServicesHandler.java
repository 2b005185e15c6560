package com.dalderix.vsd.ws.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.stereotype.Component;

/**
 * Shared helper handed to the web service stubs (setWebServicesHandler) and used to read single
 * values out of XML replies.
 */
@Component
public class WebServicesHandler {

	/**
	 * Returns the text between the first <tag> and its </tag> in xml, or null when xml is null or
	 * holds no such element. A namespace prefix and attributes on the tag are allowed, e.g.
	 * extractValue("StatusNbr", "<a:StatusNbr>310</a:StatusNbr>") gives "310"; an empty element
	 * (<tag/> or <tag></tag>) gives "".
	 */
	public String extractValue(String tag, String xml) {
		if (tag == null || xml == null) {
			return null;
		}
		String name = Pattern.quote(tag);
		Pattern pattern = Pattern.compile("<(?:[\\w.-]+:)?" + name + "(?:\\s[^>]*?)?(?:/>|>(.*?)</(?:[\\w.-]+:)?" + name + "\\s*>)", Pattern.DOTALL);
		Matcher matcher = pattern.matcher(xml);
		if (!matcher.find()) {
			return null;
		}
		return matcher.group(1) == null ? "" : matcher.group(1);
	}
}
