/*
 * Extends the shared payment fields with credit card data: type, number, expiry month, year and
 * date, and an express-checkout flag. The full number is left out of Jackson output and masked in
 * toString, and its last four characters are derived on first request.
 */
package com.dalderix.vsd.vo;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.List;

public class PaymentsVO extends PaymentsBaseVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ccType;
	/**
	 * Jackson skips this property, so the full number is neither written to nor read from JSON.
	 */
	@JsonIgnore
	private String ccNumber;
	private String ccNumberLastFour;
	private boolean xpressCheckOut;
    /**
     * expiryDate, month and year are stored independently, and nothing derives one from the
     * others.
     */
    private String expiryDate;
    private String month;
    private String year;

	public PaymentsVO() {
	}

    public PaymentsVO(List<PaymentGiftCards> giftCards, boolean egcApplied, double egcBalance,
            boolean egcBalanceCheck, String ccType, String ccNumber, String month, String year,
            boolean xpressCheckOut, String expiryDate, boolean useOlpsCard, boolean usePaypal,
            String paypalEmail, boolean paypalCheckout) {
        super(giftCards, egcApplied, egcBalance, egcBalanceCheck, useOlpsCard, usePaypal,
                paypalEmail, paypalCheckout);
        this.ccType = ccType;
        this.ccNumber = ccNumber;
        this.month = month;
        this.year = year;
        this.xpressCheckOut = xpressCheckOut;
        setExpiryDate(expiryDate);
    }

	public String getCcType() {
		return ccType;
	}

	public void setCcType(String ccType) {
		this.ccType = ccType;
	}

	public String getCcNumber() {
		return ccNumber;
	}

	public void setCcNumber(String ccNumber) {
		this.ccNumber = ccNumber;
	}

	public boolean isXpressCheckOut() {
		return xpressCheckOut;
	}

	public void setXpressCheckOut(boolean xpressCheckOut) {
		this.xpressCheckOut = xpressCheckOut;
	}

	/**
	 * @param expiryDate
	 *            the expiryDate to set
	 */
	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	/**
	 * @return the expiryDate
	 */
	public String getExpiryDate() {
		return expiryDate;
	}

	/**
	 * @return the month
	 */
	public String getMonth() {
		return month;
	}

	/**
	 * @param month the month to set
	 */
	public void setMonth(String month) {
		this.month = month;
	}

	/**
	 * @return the year
	 */
	public String getYear() {
		return year;
	}

	/**
	 * @param year the year to set
	 */
	public void setYear(String year) {
		this.year = year;
	}

    public String getCcNumberLastFour() {
        // Computed lazily and cached: for "4111111111111111" the first call stores and returns
        // "1111". A null number, or one of four characters or fewer, leaves it null. Once set, the
        // value stays even if setCcNumber later changes the number, until setCcNumberLastFour
        // replaces it.
        if (ccNumberLastFour == null && ccNumber != null && ccNumber.length()>4) {
            ccNumberLastFour= ccNumber.substring(ccNumber.length() - 4);
        }
       return ccNumberLastFour;
    }

    public void setCcNumberLastFour(String ccNumberLastFour) {
        this.ccNumberLastFour = ccNumberLastFour;
    }

    @Override
    public String toString() {
        // Prints the ccNumberLastFour field rather than the getter, so it shows null until the
        // last four has been derived or set. The full number appears only as "****", or null when
        // unset.
        return "PaymentsVO [ccType=" + ccType + ", ccNumber=" + (ccNumber == null ? null : "****") + ", ccNumberLastFour="
                + ccNumberLastFour + ", xpressCheckOut=" + xpressCheckOut + ", expiryDate="
                + expiryDate + ", month=" + month + ", year=" + year + "], " + super.toString();
    }

	
    
}
