package com.dalderix.vsd.managers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.springframework.stereotype.Service;

/**
 * Formats prices and dates for display and for the mainframe requests, and reads them back.
 * Prices are rounded half up on their decimal form; formatters are made per call, because
 * DecimalFormat and SimpleDateFormat are not thread-safe.
 */
@Service
public class DisplayManager {

	/** Pattern of getFormattedDateTime and parseDateTime. */
	public static final String DATE_TIME_PATTERN = "MM/dd/yyyy HH:mm:ss";

	/**
	 * Two decimals with grouped thousands. Example: 1234.5 gives "1,234.50".
	 */
	public String formatPrice(double price) {
		DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
		return format.format(toMoney(price));
	}

	/**
	 * Whole amounts drop their decimals, others keep two; no grouping, so the result can be read
	 * by new BigDecimal(..). Example: 12.0 gives "12", 12.5 gives "12.50", 1234.5 gives "1234.50".
	 */
	public String formatDisplayPrice(double price) {
		BigDecimal money = toMoney(price);
		if (money.signum() == 0 || money.stripTrailingZeros().scale() <= 0) {
			return money.setScale(0, RoundingMode.UNNECESSARY).toPlainString();
		}
		return money.toPlainString();
	}

	/**
	 * Up to two decimals, without trailing zeros or grouping. Example: 12.0 gives "12", 12.5
	 * gives "12.5" and 12.345 gives "12.35". Null gives "0".
	 */
	public String formatDouble(Double value) {
		if (value == null) {
			return "0";
		}
		DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
		return format.format(toMoney(value.doubleValue()));
	}

	/**
	 * Reads a formatted amount such as "1,234.50" or "$1,234.50". Null or blank gives 0.
	 */
	public double convertToDouble(String value) {
		if (value == null) {
			return 0d;
		}
		String plain = removeComma(value).replace("$", "").trim();
		if (plain.isEmpty()) {
			return 0d;
		}
		return Double.parseDouble(plain);
	}

	/**
	 * Drops the grouping commas and surrounding blanks: " 1,234.50" gives "1234.50".
	 */
	public String removeComma(String value) {
		if (value == null) {
			return null;
		}
		return value.replace(",", "").trim();
	}

	/**
	 * The date and time to the second in DATE_TIME_PATTERN. Null gives "".
	 */
	public String getFormattedDateTime(Date date) {
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat(DATE_TIME_PATTERN).format(date);
	}

	/**
	 * Reads a value written by getFormattedDateTime.
	 */
	public Date parseDateTime(String value) throws ParseException {
		return getParsedDateTime(new SimpleDateFormat(DATE_TIME_PATTERN), value);
	}

	/**
	 * Reads the whole value strictly with the given format (the caller's format is not changed).
	 * Example: "02-30-2024" with MM-dd-yyyy is refused.
	 */
	public Date getParsedDateTime(SimpleDateFormat format, String value) throws ParseException {
		if (value == null) {
			throw new ParseException("No date given", 0);
		}
		SimpleDateFormat strict = (SimpleDateFormat) format.clone();
		strict.setLenient(false);
		String text = value.trim();
		ParsePosition pos = new ParsePosition(0);
		Date date = strict.parse(text, pos);
		if (date == null || pos.getIndex() != text.length()) {
			int at = pos.getErrorIndex() >= 0 ? pos.getErrorIndex() : pos.getIndex();
			throw new ParseException("Unparseable date: \"" + value + "\"", at);
		}
		return date;
	}

	/**
	 * The date in the given pattern. Null gives "".
	 */
	public String getFormatedDate(Date date, String pattern) {
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * An expected ship (or send) date in the given pattern. No date means the item goes out now,
	 * so null gives today's date.
	 */
	public String formatExpectedShipDate(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date != null ? date : new Date());
	}

	/**
	 * The English name of the weekday, e.g. "Monday". Null gives "".
	 */
	public String getDayOfWeek(Date date) {
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat("EEEE", Locale.US).format(date);
	}

	private BigDecimal toMoney(double amount) {
		if (Double.isNaN(amount) || Double.isInfinite(amount)) {
			throw new IllegalArgumentException("Not a finite amount: " + amount);
		}
		return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP);
	}
}
