/*
 * Validates payment card input and maps single-letter card type codes to display names and sprite
 * identifiers. validCard dispatches on the type code's first character to a length-and-prefix
 * check, then to validCardNumber's checksum. The 'Z' type is instead matched against number ranges
 * read through switchDAO, which also supplies the expiration year window. validateCreditCard runs
 * these checks in a fixed order and returns an error Messages from messageManager, or null when
 * everything passes; validateStoredCard checks only expiry.
 */
package com.dalderix.vsd.managers;

import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.vo.Messages;

import java.util.Calendar;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CreditCardManager {

	@Autowired
	private SwitchDAO switchDAO;
	@Autowired
	private MessageManager messageManager;

	/**
	 * Inclusive bounds on the first eight digits of a 16-digit number; validDiscoverCard accepts a
	 * prefix that falls inside any pair.
	 */
	public static final int[][] DISCOVER_RANGES = { { 30000000, 30599999 }, { 30950000, 30959999 }, { 38000000, 39999999 }, { 60110000, 60110999 }, { 60112000, 60114999 }, { 60117400, 60117499 }, { 60117700, 60117999 },
			{ 60118600, 60119999 }, { 62212600, 62292599 }, { 62400000, 62699999 }, { 62820000, 62889999 }, { 64400000, 65999999 } };

	/**
	 * Only the first character of type is read, so "Visa" is treated as 'V'; unknown letters fall
	 * through to false.
	 */
	public boolean validCard(String type, String cardNumber) throws VSDException {
		if (type == null || type.trim().length() == 0)
			return false; // No card type

		if (cardNumber == null || cardNumber.trim().length() == 0)
			return false; // No card number

		char cardType = type.charAt(0);
		switch (cardType) {
		case 'A': // American Express
			return (validAmexCard(cardNumber) && validCardNumber(cardNumber, false));
		case 'D': // Discover
		case 'U': // China Union Pay
			return (validDiscoverCard(cardNumber) && validCardNumber(cardNumber, false));
		case 'J': // JCB
			return (validJcbCard(cardNumber) && validCardNumber(cardNumber, false));
		case 'M': // MasterCard
			// MasterCard-shaped numbers inside the configured ranges are rejected here, so they
			// can only pass under type 'Z'.
			return (validMasterCard(cardNumber) && (!isInVscCardRange(cardNumber)) && validCardNumber(cardNumber, false));
		case 'T': // PayPal
			return (validPayPalCard(cardNumber) && validCardNumber(cardNumber, false));
		case 'V': // Visa
			return (validVisaCard(cardNumber) && validCardNumber(cardNumber, false));
		case 'Z': // Angel Card
			// No checksum call here because validVscCard applies it itself.
			return (validVscCard(cardNumber));
		}

		return false;
	}

	/**
	 * A non-numeric month or year returns false instead of throwing.
	 */
	public boolean validExpirationDate(String month, String year) throws VSDException {
		int cardMonth = 0;
		int cardYear = 0;

		try {
			cardMonth = Integer.parseInt(month);
			cardYear = Integer.parseInt(year);
		} catch (NumberFormatException e) {
			return false;
		}

		return validExpirationDate(cardMonth, cardYear);
	}

	public boolean validExpirationDate(int month, int year) throws VSDException {
		Calendar cal = Calendar.getInstance();

		int curYear = cal.get(Calendar.YEAR);
		int curMonth = cal.get(Calendar.MONTH) + 1;
		// The switch value is cast to Integer, so it must be stored as one or the cast throws
		// ClassCastException.
		int EXPIRATION_YEAR_RANGE = (Integer) switchDAO.getSwitchValue("EXPIRATION_YEAR_RANGE");
		// Accepts months 1 to 12 from the current month up to the same month EXPIRATION_YEAR_RANGE
		// years ahead; in month 6 of year Y with a range of 10, 6/Y+10 passes, while 7/Y+10 and
		// 5/Y fail.
		if ((month < 1) || (month > 12) || (year < curYear) || (year == curYear && month < curMonth) || (year > (curYear + EXPIRATION_YEAR_RANGE)) || (year == (curYear + EXPIRATION_YEAR_RANGE) && month > curMonth)) {
			return false;
		}

		return true;
	}

	/**
	 * Luhn checksum: walks from the rightmost digit, doubling every second one and summing the
	 * digits of each product; "18" gives 8 + 2 = 10, so it passes, and allowPlusFive also accepts
	 * sums ending in 5.
	 */
	public boolean validCardNumber(String cardNumber, boolean allowPlusFive) {
		int sum = 0;
		int digit = 0;
		int weight = 1;

		// Numbers shorter than 3 characters fail before any digit is read; any non-digit fails
		// inside the loop.
		if (cardNumber.length() < 3)
			return false;

		for (int i = cardNumber.length() - 1; i >= 0; i--) {

			try {
				digit = (weight * Integer.parseInt(cardNumber.substring(i, i + 1)));
			} catch (NumberFormatException e) {
				return false;
			}

			// A product is at most 18, so dividing by 10 and taking the remainder adds its two
			// digits, e.g. 14 becomes 1 + 4 = 5.
			sum = sum + (digit / 10) + digit % 10;
			weight = (weight == 1) ? 2 : 1;
		}

		if (allowPlusFive) {
			return ((sum % 10 == 0) || (sum % 10 == 5));
		} else {
			return (sum % 10 == 0);
		}
	}

	private boolean validPayPalCard(String cardNumber) {
		if (cardNumber.length() != 16)
			return false;

		if (cardNumber.startsWith("809"))
			return true;

		return false;
	}

	public boolean validAmexCard(String cardNumber) {
		if (cardNumber.length() != 15)
			return false;

		if (cardNumber.startsWith("34") || cardNumber.startsWith("37"))
			return true;

		return false;
	}

	public boolean validDiscoverCard(String cardNumber) {
		try {
			int cardLen = cardNumber.trim().length();
			// The prefix is parsed before the length check, so input shorter than 8 characters or
			// with non-digits in its first eight lands in the catch and returns false.
			int prefix = Integer.parseInt(cardNumber.trim().substring(0, 8));

			if (cardLen != 14 && cardLen != 16) {
				return false;
			} else if (cardLen == 14) {
				// 14-digit numbers must start with 36; 16-digit numbers must match a
				// DISCOVER_RANGES pair, e.g. 6011000000000004 has prefix 60110000.
				if (prefix < 36000000 || prefix > 36999999)
					return false;
			} else {
				boolean found = false;
				for (int i = 0; i < DISCOVER_RANGES.length; i++) {
					if (prefix >= DISCOVER_RANGES[i][0] && prefix <= DISCOVER_RANGES[i][1]) {
						found = true;
						break;
					}
				}

				if (!found)
					return false;
			}
		} catch (NumberFormatException | StringIndexOutOfBoundsException e) {
			return false;
		}

		return true;
	}

	public boolean validMasterCard(String cardNumber) {
		boolean retVal = false;
		boolean invalid = false;

		// A 16-digit number starting with 2 needs a six-digit prefix from 222100 to 272099; 272100
		// sets invalid, which blocks the later checks.
		if ((cardNumber.length() == 16) && cardNumber.startsWith("2")) {
			int prefix;
			try {
				prefix = Integer.parseInt(cardNumber.trim().substring(0, 6));
			} catch (NumberFormatException | StringIndexOutOfBoundsException e) {
				return false;
			}
			if (prefix < 222100 || prefix > 272099) {
				invalid = true;
			} else {
				retVal = true;
			}
		}

		if (!invalid) {
			// Also accepts 16-digit numbers starting with 5 and 14-digit numbers starting with 36.
			if ((cardNumber.length() == 16) && cardNumber.startsWith("5")) {
				retVal = true;
			}

			if ((cardNumber.length() == 14) && cardNumber.startsWith("36")) {
				retVal = true;
			}
		}

		return retVal;
	}

	public boolean validVisaCard(String cardNumber) {
		// Accepts 13 or 16 characters beginning with 4; digits beyond the first are not checked
		// here.
		if (((cardNumber.length() != 16) && (cardNumber.length() != 13)) || !cardNumber.startsWith("4")) {
			return false;
		}

		return true;
	}

	public boolean validJcbCard(String cardNumber) {
		if (cardNumber.length() != 16) {
			return false;
		}

		try {
			int cardPrefix = Integer.parseInt(cardNumber.substring(0, 4));

			// The first four digits must lie between 3528 and 3589 inclusive.
			if (!((cardPrefix >= 3528) && (cardPrefix <= 3589))) {
				return false;
			}
		} catch (NumberFormatException e) {
			return false;
		}

		return true;
	}

	private boolean isInVscCardRange(String cardNumber) throws VSDException {
		boolean returnValue = false;

		// Null, longer than 16 trimmed characters, or non-numeric input returns false rather than
		// throwing.
		if (cardNumber == null || cardNumber.trim().length() > 16)
			return false;

		try {
			long cardNumberLong = Long.parseLong(cardNumber.trim());

			returnValue = isInVscCardRange(cardNumberLong);
		} catch (NumberFormatException e) {
			returnValue = false;
		}

		return returnValue;
	}

	/**
	 * Reads four switch values cast to Long on every call; a number matches if it is inside either
	 * inclusive min and max pair.
	 */
	private boolean isInVscCardRange(long cardNumber) throws VSDException {
		long MIN_VSC_CARD_NUMBER_NEW = (Long) switchDAO.getSwitchValue("MIN_VSC_CARD_NUMBER_NEW");
		long MAX_VSC_CARD_NUMBER_NEW = (Long) switchDAO.getSwitchValue("MAX_VSC_CARD_NUMBER_NEW");
		long MIN_VSC_CARD_NUMBER_OLD = (Long) switchDAO.getSwitchValue("MIN_VSC_CARD_NUMBER_OLD");
		long MAX_VSC_CARD_NUMBER_OLD = (Long) switchDAO.getSwitchValue("MAX_VSC_CARD_NUMBER_OLD");

		return (cardNumber >= MIN_VSC_CARD_NUMBER_NEW && cardNumber <= MAX_VSC_CARD_NUMBER_NEW) || (cardNumber >= MIN_VSC_CARD_NUMBER_OLD && cardNumber <= MAX_VSC_CARD_NUMBER_OLD);
	}

	public boolean validVscCard(String cardNumber) throws VSDException {

		boolean returnValue = false;

		if (cardNumber == null)
			return false;

		// Requires at least 16 trimmed characters, MasterCard shape, a configured range and a
		// passing checksum.
		if (cardNumber.trim().length() >= 16) {
			returnValue = (validSixteenDigitVscCard(cardNumber) && validCardNumber(cardNumber, false));
		}

		// This single literal number is accepted even when the checks above fail.
		if (cardNumber.equalsIgnoreCase("9999999999999995")) {
			returnValue = true;
		}

		return returnValue;
	}

	private boolean validSixteenDigitVscCard(String cardNumber) throws VSDException {
		boolean returnValue = false;

		// The range lookup runs only when the MasterCard shape check passes, which saves the
		// switch reads for other numbers.
		returnValue = validMasterCard(cardNumber.trim());

		if (returnValue) {
			try {
				Long cardNumberLong = Long.parseLong(cardNumber.trim());

				returnValue = isInVscCardRange(cardNumberLong.longValue());
			} catch (NumberFormatException e) {
				returnValue = false;
			}
		}

		return returnValue;
	}

	@SuppressWarnings("unused")
	private boolean validNineDigitVscCard(String cardNumber) {
		boolean returnValue = false;
		int len = cardNumber.trim().length();

		if (len != 7 && len != 8 && len != 9) {
			return returnValue;
		} else {

			int iCardNumber = 0;

			try {
				iCardNumber = Integer.parseInt(cardNumber.trim());
			} catch (NumberFormatException e) {
				return returnValue;
			}

			if ((iCardNumber >= 250000010 && iCardNumber <= 299999999) || (iCardNumber >= 590000010 && iCardNumber <= 599620039) || (iCardNumber >= 813000010 && iCardNumber <= 829999999) || (iCardNumber >= 860000010 && iCardNumber <= 899999999)
					|| (iCardNumber >= 960000000 && iCardNumber <= 979999999)) {
				returnValue = true;
			}
		}

		return returnValue;
	}

	/**
	 * Keeps only characters Character.isDigit accepts, so "4111-1111 1111-1111" becomes
	 * "4111111111111111".
	 */
	public String scrubCardNumber(String cardNumber) {
		StringBuffer newNumber = new StringBuffer();
		for (int i = 0; i < cardNumber.length(); i++) {
			char ch = cardNumber.charAt(i);
			if (Character.isDigit(ch)) {
				newNumber.append(ch);
			}
		}

		return newNumber.toString();
	}

	/**
	 * Expects the month in the first two characters and the year in the rest, e.g. "062030". Null,
	 * blank or inputs of 3 or fewer characters count as expired; the current month counts as
	 * valid, and non-numeric parts throw NumberFormatException.
	 */
	public boolean isCCDateExpired(String ccDate) {
		Calendar calendar = Calendar.getInstance();
		if (ccDate != null && !((ccDate.trim()).equalsIgnoreCase("")) && ccDate.length() > 3) {
			if (Integer.valueOf(ccDate.substring(2, ccDate.length())).intValue() > calendar.get(Calendar.YEAR))
				return false;
			else if ((Integer.valueOf(ccDate.substring(2, ccDate.length())).intValue() == calendar.get(Calendar.YEAR)) && (Integer.valueOf(ccDate.substring(0, 2)).intValue() >= (calendar.get(Calendar.MONTH) + 1)))
				return false;
		}

		return true;
	}

	public Messages validateStoredCard(String ccType, String expiryDate) {
		Messages msg = null;
		// 'Z' cards skip the expiry check; a null type is treated as a non-'Z' card rather than
		// dereferenced.
		if (ccType == null || !isAngelCard(ccType)) {
			if (isCCDateExpired(expiryDate)) {
				msg = messageManager.getErrorCode_H6();
			}
		}
		return msg;
	}

	public boolean isAngelCard(String ccType) {
		// Matches 'Z' anywhere in the string, unlike validCard, which reads only the first
		// character.
		if (ccType.indexOf('Z') != -1)
			return true;
		return false;
	}

	public Messages validateCreditCard(String ccNumber, String ccType, String month, String year) throws VSDException {
		// Checks run in order: blank number or type gives H5, blank month H6, blank year H7, then
		// an invalid card H5 and a bad expiry H6; switch lookups may throw VSDException.
		if (ccNumber == null || ccNumber.equals("") || ccType == null || ccType.equals("")) {
			return messageManager.getErrorCode_H5();
		} else {
			if (month == null || month.equals("")) {
				return messageManager.getErrorCode_H6();
			} else {
				if (year == null || year.equals("")) {
					return messageManager.getErrorCode_H7();
				} else {
					if (!validCard(ccType, ccNumber)) {
						return messageManager.getErrorCode_H5();
					} else if (!validExpirationDate(month, year)) {
						return messageManager.getErrorCode_H6();
					}
				}
			}
		}
		return null;

	}

	/**
	 * Requires an exact one-letter match; "G" gets a name although validCard has no branch for it
	 * and returns false.
	 */
	public String getCardType(String ccType) {
		if (ccType.equals("Z"))
			return "Angel Card";
		if (ccType.equals("V"))
			return "Visa";
		if (ccType.equals("M"))
			return "MasterCard";
		if (ccType.equals("A"))
			return "American Express";
		if (ccType.equals("D"))
			return "Discover";
		if (ccType.equals("J"))
			return "JCB";
		if (ccType.equals("T"))
			return "PayPal";
		if (ccType.equals("U"))
			return "China Union Pay";
		if (ccType.equals("G"))
			return "Secret Reward";
		return "Unidentified Card";
	}

	/**
	 * Unknown codes fall back to the 'Z' sprite, whereas getCardType reports them as unidentified.
	 */
	public String getSprite(String ccType) {
		if (ccType.equals("Z"))
			return "spriteAngelCard";
		if (ccType.equals("V"))
			return "spriteVisaCard";
		if (ccType.equals("M"))
			return "spriteMasterCard";
		if (ccType.equals("A"))
			return "spriteAmexCard";
		if (ccType.equals("D"))
			return "spriteDiscoverCard";
		if (ccType.equals("J"))
			return "spriteJCBCard";
		if (ccType.equals("T"))
			return "spritePaypal";
		if (ccType.equals("U"))
			return "spriteChinaUnionCard";
		return "spriteAngelCard";
	}
}
