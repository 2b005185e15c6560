package com.dalderix.vsd.account.bean;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * An amount of money with its currency code and, once a currency service has filled them, the
 * currency symbol and the amount formatted for display.
 *
 * new AmountCurrency(double) is a US dollar amount with "$" and a US format ("$1,234.50",
 * "-$5.00"). new AmountCurrency(double, code) sets only the amount and the code; the caller sets
 * symbol and formatted text. The copy constructor accepts null and then gives an empty instance
 * whose getAmount() is null.
 */
public class AmountCurrency implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String USD = "USD";

	private Double amount;
	private String currencyCode;
	private String currencySymbol;
	private String formattedAmount;

	public AmountCurrency(double amount) {
		this.amount = Double.valueOf(amount);
		this.currencyCode = USD;
		this.currencySymbol = "$";
		this.formattedAmount = formatUsd(amount);
	}

	public AmountCurrency(double amount, String currencyCode) {
		this.amount = Double.valueOf(amount);
		this.currencyCode = currencyCode;
	}

	public AmountCurrency(AmountCurrency other) {
		if (other != null) {
			this.amount = other.amount;
			this.currencyCode = other.currencyCode;
			this.currencySymbol = other.currencySymbol;
			this.formattedAmount = other.formattedAmount;
		}
	}

	private static String formatUsd(double amount) {
		NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
		String text = format.format(Math.abs(amount));
		return amount < 0 ? "-" + text : text;
	}

	public Double getAmount() {
		return amount;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencySymbol(String currencySymbol) {
		this.currencySymbol = currencySymbol;
	}

	public String getFormattedAmount() {
		return formattedAmount;
	}

	public void setFormattedAmount(String formattedAmount) {
		this.formattedAmount = formattedAmount;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		AmountCurrency that = (AmountCurrency) o;
		return eq(amount, that.amount) && eq(currencyCode, that.currencyCode)
				&& eq(currencySymbol, that.currencySymbol) && eq(formattedAmount, that.formattedAmount);
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		int result = amount != null ? amount.hashCode() : 0;
		result = 31 * result + (currencyCode != null ? currencyCode.hashCode() : 0);
		result = 31 * result + (currencySymbol != null ? currencySymbol.hashCode() : 0);
		result = 31 * result + (formattedAmount != null ? formattedAmount.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "AmountCurrency [amount=" + amount + ", currencyCode=" + currencyCode + ", currencySymbol="
				+ currencySymbol + ", formattedAmount=" + formattedAmount + "]";
	}
}
