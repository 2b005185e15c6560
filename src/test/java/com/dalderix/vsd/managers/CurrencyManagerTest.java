/*
 * Tests the currency manager: lookup of rates from CurrencyConversion.json, conversion and
 * formatting of amounts and of dollar figures inside text, fallback to USD for unknown codes, and
 * the currencyConversion and gefocFlow switches. Rates are seeded before each test and both
 * switches are restored afterwards. The last test shows that rates are cached until
 * publishCurrencyConversion rereads the file.
 */
package com.dalderix.vsd.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.vo.CurrencyConversionVO;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class CurrencyManagerTest extends ContextTestBase {

	@Autowired
	private CurrencyManager currencyManager;
	@Autowired
	private SwitchDAO switchDAO;

	@Before
	public void rates() throws Exception {
		// CAD has rate 1.25 and group 3; EUR has rate 0.9 and group 7.
		data("CurrencyConversion.json", "[{'key':'CAD','conversionRate':1.25,'symbol':'CAD','name':'Canadian Dollar','fxRateGroupId':3},"
				+ "{'key':'EUR','conversionRate':0.9,'symbol':'EUR','name':'Euro','fxRateGroupId':7}]");
	}

	@After
	public void switchesBack() {
		switchDAO.setSwitchValue("currencyConversion", true);
		switchDAO.setSwitchValue("gefocFlow", false);
	}

	@Test
	public void amountsAreConvertedAndFormattedInTheSessionCurrency() {
		CurrencyConversionVO cad = currencyManager.getCurrency("CAD");
		assertEquals(1.25, cad.getConversionRate(), 0);
		// 10 × 1.25 = 12.50, shown with the "CAD $" prefix.
		assertEquals("CAD $12.50", currencyManager.convertToCurrency("CAD", 10.0, cad));
		// Every dollar figure in the text is converted: $10.00 becomes 12.50 and $8 becomes 10.00.
		assertEquals("Was CAD $12.50 now CAD $10.00", currencyManager.getCurrencyConvertedString("Was $10.00 now $8", "CAD", cad));
		// Thousands separators are read and written: 1,000 × 1.25 = 1,250.00.
		assertEquals("CAD $1,250.00 - CAD $2,500.00", currencyManager.getCurrencyConvertedString("$1,000 - $2,000", "CAD", cad));
		// A "$$" not followed by a digit is left untouched.
		assertEquals("Save $$ on CAD $10.00", currencyManager.getCurrencyConvertedString("Save $$ on $8", "CAD", cad));
		assertEquals("CAD $1,250.00", currencyManager.getConvertedAndFormattedCurrency(true, "CAD", 1000, cad));
		// With the flag false and USD, the amount is shown as "$10.00" with no code prefix.
		assertEquals("$10.00", currencyManager.getConvertedAndFormattedCurrency(false, "USD", 10, currencyManager.getCurrency("USD")));
		assertEquals("{10.0=CAD $12.50, 2.0=CAD $2.50}", currencyManager
				.getConvertedAndFormattedCurrencyMap(true, "CAD", new LinkedHashSet<Double>(Arrays.asList(10.0, 2.0)), cad).toString());
		// For a negative amount, the minus sign sits between the code and the dollar sign.
		assertEquals("CAD -$5.00", currencyManager.getAmountCurrency(-5, "CAD").getFormattedAmount());
	}

	@Test
	public void unknownCodesFallBackToDollars() {
		// An unknown code falls back to USD with rate 1.0 and group 0.
		CurrencyConversionVO xyz = currencyManager.getCurrency("XYZ");
		assertEquals("USD", xyz.getKey());
		assertEquals(1.0, xyz.getConversionRate(), 0);
		assertEquals(0, xyz.getFxRateGroupId());
		// Asking for USD by name is expected to give group 7, while a null code gives group 0.
		assertEquals(7, currencyManager.getCurrency("USD").getFxRateGroupId());
		assertEquals(0, currencyManager.getCurrency(null).getFxRateGroupId());
		// Even at rate 1, a bare "$5" is rewritten as "$5.00".
		assertEquals("Was $5.00 now", currencyManager.getCurrencyConvertedString("Was $5 now", "USD", xyz));
	}

	@Test
	public void switchesDecideConversionAndTheDropDown() {
		assertTrue(currencyManager.isCurrONAndNotUSD("CAD"));
		// Lowercase "usd" still counts as USD.
		assertFalse(currencyManager.isCurrONAndNotUSD("usd"));
		assertTrue(currencyManager.ShowCurrencyDropDownAtCheckout("CA"));
		// With gefocFlow off, the code stays USD even when the session holds CAD.
		assertEquals("USD", currencyManager.getCurrencyCodeBasedOnGEFOCSwitch("CAD", "CA"));
		switchDAO.setSwitchValue("gefocFlow", true);
		assertFalse(currencyManager.ShowCurrencyDropDownAtCheckout("CA"));
		assertEquals("CAD", currencyManager.getCurrencyCodeBasedOnGEFOCSwitch("CAD", "CA"));
		// With gefocFlow on but no country, USD is returned.
		assertEquals("USD", currencyManager.getCurrencyCodeBasedOnGEFOCSwitch("CAD", null));
		switchDAO.setSwitchValue("currencyConversion", false);
		// With currencyConversion off, CAD is not treated as converted, and no country shows the
		// drop-down.
		assertFalse(currencyManager.isCurrONAndNotUSD("CAD"));
		assertFalse(currencyManager.ShowCurrencyDropDownAtCheckout(null));
	}

	@Test
	public void publishRereadsTheRates() throws Exception {
		assertEquals(1.25, currencyManager.getCurrency("CAD").getConversionRate(), 0);
		// The file in the inherited temp folder is overwritten, but the next lookup still returns
		// the cached 1.25.
		Files.write(new File(folder.getRoot(), "CurrencyConversion.json").toPath(), "[{\"key\":\"CAD\",\"conversionRate\":1.5}]".getBytes());
		assertEquals(1.25, currencyManager.getCurrency("CAD").getConversionRate(), 0);
		currencyManager.publishCurrencyConversion();
		assertEquals(1.5, currencyManager.getCurrency("CAD").getConversionRate(), 0);
		// The publish status records how many rows the CurrencyConversion load read, here 1.
		assertTrue(currencyManager.getPublishStatus().toString().contains("CurrencyConversion=loaded 1"));
	}
}
