package com.dalderix.vsd.managers;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.springframework.stereotype.Service;

/**
 * Money arithmetic on decimal values. A double is taken by its shortest decimal form
 * (BigDecimal.valueOf), so 2.675 rounds to 2.68 and not to the binary neighbour 2.67.
 */
@Service
public class CalcManager {

	/**
	 * Rounds half up to the given number of places. Example: getRoundedAmt(1.005, 2) gives 1.01.
	 */
	public double getRoundedAmt(double amount, int places) {
		return round(amount, places, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * Same rounding as getRoundedAmt, boxed for callers that hold a Double.
	 */
	public Double roundToDecimal(double amount, int places) {
		return Double.valueOf(getRoundedAmt(amount, places));
	}

	/**
	 * Two-stage rounding: half up to firstPlaces, then half up to places. Example:
	 * roundToDecimal(0.0049, 2, 3) goes 0.005, then 0.01.
	 */
	public double roundToDecimal(double amount, int places, int firstPlaces) {
		BigDecimal first = round(amount, firstPlaces, RoundingMode.HALF_UP);
		return first.setScale(places, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * Cuts off the digits after the given number of places, toward zero. Example: truncate(1.2349, 3)
	 * gives 1.234 and truncate(-1.2349, 3) gives -1.234.
	 */
	public double truncate(double amount, int places) {
		return round(amount, places, RoundingMode.DOWN).doubleValue();
	}

	private BigDecimal round(double amount, int places, RoundingMode mode) {
		if (Double.isNaN(amount) || Double.isInfinite(amount)) {
			throw new IllegalArgumentException("Not a finite amount: " + amount);
		}
		return BigDecimal.valueOf(amount).setScale(places, mode);
	}
}
