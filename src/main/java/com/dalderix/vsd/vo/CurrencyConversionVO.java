/*
 * Wraps a currency conversion record together with an ICU NumberFormat, so the rate data inherited
 * from CurrencyConversion travels with a formatter in one object. One constructor takes the raw
 * fields, another copies the fields out of an existing CurrencyConversion, and a third copies them
 * but leaves the formatter null; the setter can replace the formatter later. Equality and hashing
 * extend the superclass results with the formatter, so two instances match only when both the
 * inherited state and the formatter match.
 */
package com.dalderix.vsd.vo;

import com.ibm.icu.text.NumberFormat;
import com.lb.data.currency.CurrencyConversion;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class CurrencyConversionVO extends CurrencyConversion {
    /**
     * Held by reference, not copied; it stays null when the single-argument constructor is used
     * and no setter call follows.
     */
    private NumberFormat numberFormat;

    public CurrencyConversionVO(String key, double conversionRate,
            String imagePath, String symbol, String name, String format,
            int fxRateGroupId, NumberFormat numberFormat) {
        super(key, conversionRate, imagePath, symbol, name, format,
                fxRateGroupId);
        this.numberFormat = numberFormat;
    }

    /**
     * Copies each field of the given record through its getters, so a null record fails with a
     * NullPointerException before the formatter is stored.
     */
    public CurrencyConversionVO(CurrencyConversion currencyConversion,
            NumberFormat numberFormat) {
        super(currencyConversion.getKey(), currencyConversion
                .getConversionRate(), currencyConversion.getImagePath(),
                currencyConversion.getSymbol(), currencyConversion.getName(),
                currencyConversion.getFormat(), currencyConversion
                        .getFxRateGroupId());
        this.numberFormat = numberFormat;
    }

    public CurrencyConversionVO(CurrencyConversion currencyConversion) {
        super(currencyConversion.getKey(), currencyConversion
                .getConversionRate(), currencyConversion.getImagePath(),
                currencyConversion.getSymbol(), currencyConversion.getName(),
                currencyConversion.getFormat(), currencyConversion
                        .getFxRateGroupId());
    }

    /**
     * @return the numberFormat
     */
    public NumberFormat getNumberFormat() {
        return numberFormat;
    }

    /**
     * @param numberFormat
     *            the numberFormat to set
     */
    public void setNumberFormat(NumberFormat numberFormat) {
        this.numberFormat = numberFormat;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing exact runtime classes means a plain CurrencyConversion, or another subclass,
        // never equals an instance of this class.
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;

        CurrencyConversionVO that = (CurrencyConversionVO) o;

        if (numberFormat != null ? !numberFormat.equals(that.numberFormat)
                : that.numberFormat != null)
            return false;

        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Standard 31-multiplier combination; a null formatter contributes 0, matching the
        // null-safe comparison in equals.
        result = 31 * result
                + (numberFormat != null ? numberFormat.hashCode() : 0);
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Only the formatter is printed; inherited fields do not appear in the output.
        return new ToStringBuilder(this).append("numberFormat", numberFormat)
                .toString();
    }

}
