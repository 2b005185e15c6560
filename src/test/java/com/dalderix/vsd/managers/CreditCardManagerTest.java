/*
 * Tests card checks in the credit card manager: number validity per card type, expiry month and
 * year, the expiry window set by the EXPIRATION_YEAR_RANGE switch, and the expiry of stored cards.
 * Before each test, gcMessages.json maps the codes H5 to H7 to short messages. The check helper
 * reduces a validation result to its message text, with null meaning the card passed.
 */
package com.dalderix.vsd.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.vo.Messages;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class CreditCardManagerTest extends ContextTestBase {

	/**
	 * YEAR, NEXT and MONTH are computed once at class load from the current calendar, so the
	 * expectations move with the real date.
	 */
	private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
	private static final String NEXT = String.valueOf(YEAR + 1);
	/**
	 * Calendar.MONTH is 0-based, hence the + 1, and the result is zero-padded to two digits, such
	 * as "03".
	 */
	private static final String MONTH = String.format("%02d", Calendar.getInstance().get(Calendar.MONTH) + 1);

	@Autowired
	private CreditCardManager creditCardManager;
	@Autowired
	private SwitchDAO switchDAO;

	@Before
	public void messages() throws Exception {
		data("gcMessages.json", "{'H5':'bad card','H6':'bad date','H7':'no year'}");
	}

	private String check(String number, String type, String month, String year) throws Exception {
		// A null result means the card passed every check.
		Messages m = creditCardManager.validateCreditCard(number, type, month, year);
		return m == null ? null : m.getMessage();
	}

	@Test
	public void cardIsValidatedByNumberAndExpiry() throws Exception {
		assertNull(check("4111111111111111", "V", "12", NEXT));
		// The number differs from the valid one above only in its last digit and is refused.
		assertEquals("bad card", check("4111111111111112", "V", "12", NEXT));
		assertEquals("bad card", check("", "V", "12", NEXT));
		// A number containing a dash is refused as a bad card.
		assertEquals("bad card", check("2221-00123456789", "M", "12", NEXT));
		assertEquals("bad date", check("4111111111111111", "V", "", NEXT));
		// An empty year gets its own message, separate from the one for month problems.
		assertEquals("no year", check("4111111111111111", "V", "12", ""));
		// A month outside 1 to 12, or one that is not numeric, counts as a bad date.
		assertEquals("bad date", check("4111111111111111", "V", "13", NEXT));
		assertEquals("bad date", check("4111111111111111", "V", "ab", NEXT));
		// A refused card carries status "H".
		assertEquals("H", creditCardManager.validateCreditCard("", "V", "12", "2030").getStatus());
	}

	@Test
	public void expiryWindowRunsFromThisMonthForTheSwitchedNumberOfYears() throws Exception {
		// The window starts at the current month of this year and, under the default range of 10,
		// reaches YEAR + 10 but not December of YEAR + 11.
		assertTrue(creditCardManager.validExpirationDate(MONTH, String.valueOf(YEAR)));
		assertTrue(creditCardManager.validExpirationDate(MONTH, String.valueOf(YEAR + 10)));
		assertFalse(creditCardManager.validExpirationDate("12", String.valueOf(YEAR + 11)));
		assertFalse(creditCardManager.validExpirationDate("12", String.valueOf(YEAR - 1)));
		// Raising the range to 12 lets YEAR + 11 pass. The finally block sets it back to 10, the
		// value the other expectations rely on.
		switchDAO.setSwitchValue("EXPIRATION_YEAR_RANGE", 12);
		try {
			assertTrue(creditCardManager.validExpirationDate("01", String.valueOf(YEAR + 11)));
		} finally {
			switchDAO.setSwitchValue("EXPIRATION_YEAR_RANGE", 10);
		}
	}

	@Test
	public void eachCardTypeHasItsNumberRangesAndCheckDigit() throws Exception {
		// Each pair differs only in the leading digits, so the type's number ranges decide the
		// outcome.
		assertTrue(creditCardManager.validCard("A", "378282246310005"));
		assertFalse(creditCardManager.validCard("A", "478282246310005"));
		assertTrue(creditCardManager.validCard("D", "6011000990139424"));
		assertFalse(creditCardManager.validCard("D", "6011111111111117"));
		assertTrue(creditCardManager.validCard("U", "6221260000000000"));
		assertTrue(creditCardManager.validCard("J", "3530111333300000"));
		assertTrue(creditCardManager.validCard("T", "8090000000000004"));
		assertTrue(creditCardManager.validCard("M", "5105105105105100"));
		assertFalse(creditCardManager.validCard("M", "5444150000000006"));
		// Type Z accepts a number that M refuses and refuses one that M accepts, so its ranges are
		// separate.
		assertTrue(creditCardManager.validCard("Z", "5444150000000006"));
		assertTrue(creditCardManager.validCard("Z", "9999999999999995"));
		assertFalse(creditCardManager.validCard("Z", "5105105105105100"));
		assertFalse(creditCardManager.validCard("X", "4111111111111111"));
		// An unknown or empty type is refused even for a number that V accepts.
		assertFalse(creditCardManager.validCard("", "4111111111111111"));
		// The same number passes or fails depending only on the boolean argument.
		assertTrue(creditCardManager.validCardNumber("4111111111111116", true));
		assertFalse(creditCardManager.validCardNumber("4111111111111116", false));
	}

	@Test
	public void storedCardIsRefusedOnceExpiredExceptTheStoreCard() {
		// Stored dates are MMYYYY. A past month is expired; the current month or any later one is
		// not; an empty string counts as expired.
		assertTrue(creditCardManager.isCCDateExpired("012020"));
		assertFalse(creditCardManager.isCCDateExpired(MONTH + YEAR));
		assertFalse(creditCardManager.isCCDateExpired("01" + (YEAR + 1)));
		assertTrue(creditCardManager.isCCDateExpired(""));
		assertEquals("bad date", creditCardManager.validateStoredCard("V", "012020").getMessage());
		// Type Z with an expired date is not refused, while V with the same date gets the bad-date
		// message.
		assertNull(creditCardManager.validateStoredCard("Z", "012020"));
		assertNull(creditCardManager.validateStoredCard("V", "01" + (YEAR + 1)));
	}
}
