/*
 * Holds the payment choices shared by checkout value objects: applied gift cards, egc balance and
 * applied amount, the OLPS card, PayPal details, and the original order and authorization amounts.
 * It has no logic beyond accessors, and PaymentsVO extends it with credit card data. toString
 * prints every field but puts "****" in place of the OLPS card number.
 */
package com.dalderix.vsd.vo;

import java.io.Serializable;
import java.util.List;

public class PaymentsBaseVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Printed through each PaymentGiftCards.toString, which shows the number as "****" plus its
     * last four characters and the pin as "****". This list is null after the no-arg constructor.
     */
    private List<PaymentGiftCards> giftCards;

    private boolean egcApplied;
    private double egcAppliedAmt;
    private double egcBalance;
    /**
     * The constructor's egcBalanceCheck argument lands here.
     */
    private boolean egcBalanceCheckDone;
    /**
     * The explicit false matches the default. Nothing here ties this flag to olpsCardNbr or
     * olpsLastFour, which are set separately.
     */
    private boolean useOlpsCard = false;
    private String olpsLastFour;
    private String olpsCardNbr;
    private boolean usePaypal;
    private String paypalEmail;
    private String paypalReasonCode;
    private String paypalAuthCode;
    /**
     * Amounts are held as strings, so callers parse and format them; nothing here checks their
     * form.
     */
    private String origTotalOrderAmount;
    private String origAuthAmount;
    private boolean paypalCheckout;
    
    /**
     * Stored as a string exactly as given, with no parsing or format check.
     */
    private String firstDataAuthTimeStamp;

    public PaymentsBaseVO() {
    }

    /**
     * Sets only the flags, list, balance and PayPal email passed in. egcAppliedAmt, the OLPS
     * number fields, the PayPal codes, the original amounts and the timestamp keep their defaults
     * of 0.0 or null until their setters run.
     */
    public PaymentsBaseVO(List<PaymentGiftCards> giftCards, boolean egcApplied, double egcBalance,
            boolean egcBalanceCheck, boolean useOlpsCard, boolean usePaypal, String paypalEmail,
            boolean paypalCheckout) {
        super();
        this.giftCards = giftCards;
        this.egcApplied = egcApplied;
        this.egcBalance = egcBalance;
        this.egcBalanceCheckDone = egcBalanceCheck;
        this.useOlpsCard = useOlpsCard;
        this.usePaypal = usePaypal;
        this.paypalEmail = paypalEmail;
        this.paypalCheckout = paypalCheckout;
    }

    public List<PaymentGiftCards> getGiftCards() {
        return giftCards;
    }

    public void setGiftCards(List<PaymentGiftCards> giftCards) {
        this.giftCards = giftCards;
    }

    public boolean isEgcApplied() {
        return egcApplied;
    }

    public void setEgcApplied(boolean egcApplied) {
        this.egcApplied = egcApplied;
    }

    public void setEgcBalance(double egcBalance) {
        this.egcBalance = egcBalance;
    }

    public double getEgcBalance() {
        return egcBalance;
    }

    public void setEgcBalanceCheckDone(boolean egcBalanceCheck) {
        this.egcBalanceCheckDone = egcBalanceCheck;
    }

    public boolean isEgcBalanceCheckDone() {
        return egcBalanceCheckDone;
    }

    public void setUseOlpsCard(boolean useOlpsCard) {
        this.useOlpsCard = useOlpsCard;
    }

    public boolean isUseOlpsCard() {
        return useOlpsCard;
    }

    public void setEgcAppliedAmt(double egcAppliedAmt) {
        this.egcAppliedAmt = egcAppliedAmt;
    }

    public double getEgcAppliedAmt() {
        return egcAppliedAmt;
    }

	public String getOlpsLastFour() {
		return olpsLastFour;
	}

	public void setOlpsLastFour(String olpsLastFour) {
		this.olpsLastFour = olpsLastFour;
	}

	public String getOlpsCardNbr() {
		return olpsCardNbr;
	}

	public void setOlpsCardNbr(String olpsCardNbr) {
		this.olpsCardNbr = olpsCardNbr;
	}

	public boolean isUsePaypal() {
		return usePaypal;
	}

	public void setUsePaypal(boolean usePaypal) {
		this.usePaypal = usePaypal;
	}

	public String getPaypalEmail() {
		return paypalEmail;
	}

	public void setPaypalEmail(String paypalEmail) {
		this.paypalEmail = paypalEmail;
	}

	public String getPaypalReasonCode() {
		return paypalReasonCode;
	}

	public void setPaypalReasonCode(String paypalReasonCode) {
		this.paypalReasonCode = paypalReasonCode;
	}

	public String getPaypalAuthCode() {
		return paypalAuthCode;
	}

	public void setPaypalAuthCode(String paypalAuthCode) {
		this.paypalAuthCode = paypalAuthCode;
	}

	public String getOrigTotalOrderAmount() {
		return origTotalOrderAmount;
	}

	public void setOrigTotalOrderAmount(String origTotalOrderAmount) {
		this.origTotalOrderAmount = origTotalOrderAmount;
	}

	public String getOrigAuthAmount() {
		return origAuthAmount;
	}

	public void setOrigAuthAmount(String origAuthAmount) {
		this.origAuthAmount = origAuthAmount;
	}

	public boolean isPaypalCheckout() {
		return paypalCheckout;
	}

	public void setPaypalCheckout(boolean paypalCheckout) {
		this.paypalCheckout = paypalCheckout;
	}

    public String getFirstDataAuthTimeStamp() {
        return firstDataAuthTimeStamp;
    }

    public void setFirstDataAuthTimeStamp(String firstDataAuthTimeStamp) {
        this.firstDataAuthTimeStamp = firstDataAuthTimeStamp;
    }

	@Override
	public String toString() {
		// olpsCardNbr prints as null when unset and as "****" otherwise, while olpsLastFour and
		// paypalEmail print as stored.
		return "PaymentsBaseVO [giftCards=" + giftCards + ", egcApplied="
				+ egcApplied + ", egcAppliedAmt=" + egcAppliedAmt
				+ ", egcBalance=" + egcBalance + ", egcBalanceCheckDone="
				+ egcBalanceCheckDone + ", useOlpsCard=" + useOlpsCard
				+ ", olpsLastFour=" + olpsLastFour + ", olpsCardNbr="
				+ (olpsCardNbr == null ? null : "****") + ", usePaypal=" + usePaypal + ", paypalEmail="
				+ paypalEmail + ", paypalReasonCode=" + paypalReasonCode
				+ ", paypalAuthCode=" + paypalAuthCode
				+ ", origTotalOrderAmount=" + origTotalOrderAmount
				+ ", origAuthAmount=" + origAuthAmount + ", paypalCheckout="
				+ paypalCheckout + ", firstDataAuthTimeStamp="
				+ firstDataAuthTimeStamp + "]";
	}

}
