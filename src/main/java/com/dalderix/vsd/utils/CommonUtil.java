package com.dalderix.vsd.utils;

import java.math.BigInteger;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers for the order, account and credit clients: null handling, the formats the
 * mainframe and credit services expect for zips, phones, salutations, unit lines and dates.
 */
public final class CommonUtil {

	/** Date format of the ADS credit services: 8 characters, yyyyMMdd. */
	public static final String ADS_DATE_FORMAT = "yyyyMMdd";

	/** Transaction date format of the SVS gift-card service. */
	public static final String SVS_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

	/** Salutation code sent when the title is empty or unknown. */
	public static final String NO_SALUTATION = "0";

	/**
	 * A unit designator at the start of street line 3, then the unit number. Longer words come
	 * first so that "APARTMENT" is not read as "APT" plus "ARTMENT".
	 */
	private static final Pattern UNIT_PATTERN = Pattern.compile(
			"^(APARTMENT|APT|SUITE|STE|UNIT|UNT|ROOM|RM|FLOOR|FL|BUILDING|BLDG|LOT|#)"
					+ "(?:\\.|\\s|#|(?=\\d)|$)[\\s.#]*(.*)$");

	// ---------------------------------------------------------------- null handling

	/** Null gives "", any other text is returned as it is. */
	public static String unNull(String value) {
		return value == null ? "" : value;
	}

	/** Null gives 0. */
	public static double unNull(Double value) {
		return value == null ? 0.0 : value.doubleValue();
	}

	/** True when the text is not null and holds more than blanks. */
	public static boolean isValidString(String value) {
		return value != null && value.trim().length() > 0;
	}

	/** True for null, "" and blanks only. */
	public static boolean isStringNullOrEmpty(String value) {
		return !isValidString(value);
	}

	/**
	 * Equal when both are null, or both are set and the same once trimmed, ignoring case.
	 */
	public static boolean areEqualStrings(String first, String second) {
		if (first == null || second == null) {
			return first == null && second == null;
		}
		return first.trim().equalsIgnoreCase(second.trim());
	}

	/**
	 * Compares two codes held as text. When both are all digits they are compared as numbers, so
	 * "0152432" equals "152432"; otherwise as in areEqualStrings.
	 */
	public static boolean compareInString(String first, String second) {
		if (first != null && second != null) {
			String a = first.trim();
			String b = second.trim();
			if (StringUtility.isNumeric(a) && StringUtility.isNumeric(b)) {
				return new BigInteger(a).equals(new BigInteger(b));
			}
		}
		return areEqualStrings(first, second);
	}

	/**
	 * The first len characters of the text (all of it when shorter). Null gives "", a negative
	 * length gives "".
	 */
	public static String trimToLen(String value, int len) {
		if (value == null || len <= 0) {
			return "";
		}
		return value.length() > len ? value.substring(0, len) : value;
	}

	/**
	 * A new list with every value trimmed; null entries stay null. A null list gives an empty
	 * list.
	 */
	public static List<String> trimAllValuesInList(List<String> values) {
		List<String> result = new ArrayList<String>();
		if (values != null) {
			for (String value : values) {
				result.add(value == null ? null : value.trim());
			}
		}
		return result;
	}

	/** Appends every entry of from to the end of to. A null from adds nothing. */
	public static <T> void copyKeyValList(List<? extends T> from, List<T> to) {
		if (from != null && to != null) {
			to.addAll(from);
		}
	}

	// ---------------------------------------------------------------- addresses

	/**
	 * The postal code with everything but letters and digits removed, upper-cased:
	 * "12345-6789" gives "123456789", "k1a 0b1" gives "K1A0B1". Null stays null.
	 */
	public static String formatZip(String zip) {
		if (zip == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(zip.length());
		for (int i = 0; i < zip.length(); i++) {
			char c = zip.charAt(i);
			if (Character.isLetterOrDigit(c)) {
				sb.append(Character.toUpperCase(c));
			}
		}
		return sb.toString();
	}

	/**
	 * The zip as the fraud file keys it: formatted as in formatZip and cut to its first 5
	 * characters, so "12345-6789" gives "12345". Null gives "".
	 */
	public static String formatZipforFraudChk(String zip) {
		return trimToLen(formatZip(zip), 5);
	}

	/**
	 * The salutation code the order mainframe expects for a title: MR 1, MRS 2, MS 3, MISS 4,
	 * DR 5. Case, dots and blanks are ignored; an empty or unknown title gives "0".
	 */
	public static String getSalutationCode(String title) {
		if (title == null) {
			return NO_SALUTATION;
		}
		String key = title.replace(".", "").trim().toUpperCase(Locale.US);
		if (key.equals("MR")) {
			return "1";
		} else if (key.equals("MRS")) {
			return "2";
		} else if (key.equals("MS")) {
			return "3";
		} else if (key.equals("MISS")) {
			return "4";
		} else if (key.equals("DR")) {
			return "5";
		}
		return NO_SALUTATION;
	}

	/**
	 * The unit indicator of street line 3: "A" for an apartment (APT, APARTMENT), "S" for a suite
	 * (STE, SUITE), "U" for UNIT or "#", "R" room, "F" floor, "B" building, "L" lot. Returns ""
	 * when the line is empty or starts with no unit word; never null.
	 */
	public static String getUnitIndicator(String streetAddr3) {
		Matcher m = matchUnit(streetAddr3);
		if (m == null) {
			return "";
		}
		String word = m.group(1);
		if (word.startsWith("AP")) {
			return "A";
		} else if (word.startsWith("S")) {
			return "S";
		} else if (word.startsWith("U") || word.equals("#")) {
			return "U";
		} else if (word.startsWith("R")) {
			return "R";
		} else if (word.startsWith("F")) {
			return "F";
		} else if (word.startsWith("B")) {
			return "B";
		} else if (word.startsWith("L")) {
			return "L";
		}
		return "";
	}

	/**
	 * The unit number that follows the unit word of street line 3, trimmed: "Apt 4" gives "4",
	 * "STE #200" gives "200", "apt4b" gives "4B". Returns "" when the line has no unit word.
	 * The number comes back upper-cased.
	 */
	public static String getUnitNumber(String streetAddr3) {
		Matcher m = matchUnit(streetAddr3);
		if (m == null) {
			return "";
		}
		return m.group(2).trim();
	}

	private static Matcher matchUnit(String streetAddr3) {
		if (streetAddr3 == null || streetAddr3.trim().length() == 0) {
			return null;
		}
		Matcher m = UNIT_PATTERN.matcher(streetAddr3.trim().toUpperCase(Locale.US));
		return m.matches() ? m : null;
	}

	// ---------------------------------------------------------------- phones

	/**
	 * A phone as typed by the customer, reduced to its digits for the services: "(614) 555-1234"
	 * gives "6145551234", and a leading 1 before 10 digits ("1-614-555-1234") is dropped. Null
	 * stays null.
	 */
	public static String formatInputPhone(String phone) {
		if (phone == null) {
			return null;
		}
		String digits = digitsOf(phone);
		if (digits.length() == 11 && digits.charAt(0) == '1') {
			digits = digits.substring(1);
		}
		return digits;
	}

	/**
	 * A phone as the customer database keeps it. US and CA numbers become their 10 digits as in
	 * formatInputPhone; numbers of other countries keep only their digits, the country code
	 * included. Null stays null.
	 */
	public static String formatPhoneforDB(String phone, String country) {
		if (phone == null) {
			return null;
		}
		if (country == null || "US".equalsIgnoreCase(country.trim()) || "CA".equalsIgnoreCase(country.trim())) {
			return formatInputPhone(phone);
		}
		return digitsOf(phone);
	}

	private static String digitsOf(String value) {
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c >= '0' && c <= '9') {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	// ---------------------------------------------------------------- dates

	/**
	 * A new (SimpleDateFormat is not thread-safe) strict yyyyMMdd format, used to read and write
	 * the ADS credit services' dates.
	 */
	public static DateFormat getADSFormat() {
		SimpleDateFormat format = new SimpleDateFormat(ADS_DATE_FORMAT);
		format.setLenient(false);
		return format;
	}

	/** Today as yyyyMMdd, e.g. "20250704". */
	public static String getADSFormattedCurDate() {
		return getADSFormat().format(new Date());
	}

	/** The current time as the SVS gift-card service takes it, e.g. "2025-07-04T13:05:09". */
	public static String getSVSFormattedCurDate() {
		return new SimpleDateFormat(SVS_DATE_FORMAT).format(new Date());
	}

	/** True when both dates fall on the same calendar day; false when either is null. */
	public static boolean sameDay(Date first, Date second) {
		if (first == null || second == null) {
			return false;
		}
		Calendar a = Calendar.getInstance();
		a.setTime(first);
		Calendar b = Calendar.getInstance();
		b.setTime(second);
		return a.get(Calendar.ERA) == b.get(Calendar.ERA) && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
				&& a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
	}
}
