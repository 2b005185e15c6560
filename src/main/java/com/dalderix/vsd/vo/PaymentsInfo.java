/*
 * Adds one flag, usedCC, to PaymentsVO; the long constructor forwards every other argument to
 * PaymentsVO in the same order.
 */
package com.dalderix.vsd.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Payments VO Object
 * @ClassName: PaymentsInfo
 */
public class PaymentsInfo extends PaymentsVO implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Starts true, so an object from the no-arg constructor reports card use until
	 * setUsedCC(false) is called.
	 */
	private boolean usedCC = true;

	public PaymentsInfo() {
	}

	public PaymentsInfo(List<PaymentGiftCards> giftCards, boolean egcApplied, double egcBalance, 
			 boolean egcBalanceCheck, String ccType, String ccNumber, String month, 
			 String year, boolean xpressCheckOut, String expiryDate, boolean useOlpsCard, boolean usedCC, 
			 boolean usePaypal, String paypalEmail, boolean paypalCheckout) {
		super(giftCards, egcApplied, egcBalance, egcBalanceCheck, 
			  ccType, ccNumber, month, year, xpressCheckOut,expiryDate, useOlpsCard,
			  usePaypal,paypalEmail,paypalCheckout);
		this.usedCC = usedCC;
		
	}

	public boolean isUsedCC() {
		return usedCC;
	}

	public void setUsedCC(boolean usedCC) {
		this.usedCC = usedCC;
	}

}
