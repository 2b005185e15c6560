package com.dalderix.vsd.utils;

/**
 * Null-safe string helpers.
 */
public final class StringUtility {

	/**
	 * True for null, "" and text made only of blanks.
	 */
	public static boolean isNullOrEmpty(String value) {
		return value == null || value.trim().length() == 0;
	}

	/**
	 * True when the text is one or more ASCII digits and nothing else; null and "" are not numeric.
	 */
	public static boolean isNumeric(String value) {
		if (value == null || value.length() == 0) {
			return false;
		}
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c < '0' || c > '9') {
				return false;
			}
		}
		return true;
	}

	/**
	 * String.substring that never throws: the bounds are clamped to the text, so
	 * substring("JO", 0, 3) is "JO" and a start past the end gives "". Null stays null.
	 */
	public static String substring(String value, int start, int end) {
		if (value == null) {
			return null;
		}
		int from = Math.max(0, Math.min(start, value.length()));
		int to = Math.max(0, Math.min(end, value.length()));
		if (from >= to) {
			return "";
		}
		return value.substring(from, to);
	}

	/**
	 * Upper-cases the first letter of each word and lower-cases the rest: "LIGHT PINK" gives
	 * "Light Pink", "black" gives "Black". Null stays null.
	 */
	public static String convert1LetterToUpperCase(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		boolean wordStart = true;
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (Character.isLetterOrDigit(c)) {
				sb.append(wordStart ? Character.toUpperCase(c) : Character.toLowerCase(c));
				wordStart = false;
			} else {
				sb.append(c);
				wordStart = Character.isWhitespace(c) || c == '-' || c == '/';
			}
		}
		return sb.toString();
	}
}
