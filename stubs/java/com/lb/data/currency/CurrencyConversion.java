// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.currency;

import java.util.Objects;

public class CurrencyConversion {

	private String key;
	private double conversionRate;
	private String imagePath;
	private String symbol;
	private String name;
	private String format;
	private int fxRateGroupId;

	public CurrencyConversion() {
	}

	public CurrencyConversion(String key, double conversionRate, String imagePath, String symbol, String name,
			String format, int fxRateGroupId) {
		this.key = key;
		this.conversionRate = conversionRate;
		this.imagePath = imagePath;
		this.symbol = symbol;
		this.name = name;
		this.format = format;
		this.fxRateGroupId = fxRateGroupId;
	}

	public String getKey() {
		return key;
	}

	public double getConversionRate() {
		return conversionRate;
	}

	public String getImagePath() {
		return imagePath;
	}

	public String getSymbol() {
		return symbol;
	}

	public String getName() {
		return name;
	}

	public String getFormat() {
		return format;
	}

	public int getFxRateGroupId() {
		return fxRateGroupId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		CurrencyConversion that = (CurrencyConversion) o;
		return Objects.equals(key, that.key)
				&& Double.compare(conversionRate, that.conversionRate) == 0
				&& Objects.equals(imagePath, that.imagePath)
				&& Objects.equals(symbol, that.symbol)
				&& Objects.equals(name, that.name)
				&& Objects.equals(format, that.format)
				&& fxRateGroupId == that.fxRateGroupId;
	}

	@Override
	public int hashCode() {
		return Objects.hash(key, conversionRate, imagePath, symbol, name, format, fxRateGroupId);
	}
}
