package com.dalderix.vsd.managers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import com.dalderix.vsd.dao.SwitchDAO;
import com.lb.data.cms.KeyValue;

/**
 * Drop-down lists for the credit-card expiration date, built from the current date.
 */
@Service
public class SwitchManager {

	/** Years after the current one that a card may expire in, when the switch is not set. */
	static final int DEFAULT_EXPIRATION_YEAR_RANGE = 10;

	@Autowired
	private SwitchDAO switchDAO;

	/**
	 * The current year and the following EXPIRATION_YEAR_RANGE years (the switch that
	 * CreditCardManager validates against), key and value both the four-digit year. Example in
	 * 2025 with a range of 10: "2025" to "2035".
	 */
	public List<KeyValue> getCCExpYrsList() {
		int curYear = Calendar.getInstance().get(Calendar.YEAR);
		int range = getExpirationYearRange();
		List<KeyValue> years = new ArrayList<KeyValue>(range + 1);
		for (int year = curYear; year <= curYear + range; year++) {
			String value = String.valueOf(year);
			years.add(new KeyValue(value, value));
		}
		return years;
	}

	/**
	 * The twelve months, key and value both two digits: "01" to "12".
	 */
	public List<KeyValue> getMonthsList() {
		List<KeyValue> months = new ArrayList<KeyValue>(12);
		for (int month = 1; month <= 12; month++) {
			String value = String.format("%02d", month);
			months.add(new KeyValue(value, value));
		}
		return months;
	}

	private int getExpirationYearRange() {
		Object value = switchDAO != null ? switchDAO.getSwitchValue("EXPIRATION_YEAR_RANGE") : null;
		if (value instanceof Number) {
			return Math.max(0, ((Number) value).intValue());
		}
		if (value != null) {
			try {
				return Math.max(0, Integer.parseInt(value.toString().trim()));
			} catch (NumberFormatException e) {
				// fall back to the default
			}
		}
		return DEFAULT_EXPIRATION_YEAR_RANGE;
	}
}
