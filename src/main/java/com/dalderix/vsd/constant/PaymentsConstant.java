package com.dalderix.vsd.constant;

/**
 * Payment type codes as the order mainframe takes them.
 */
public final class PaymentsConstant {

	/** Gift cards and e-gift cards, sent as one payment line: "G". */
	public static final Character PAYTYPE_GIFTCARD = Character.valueOf('G');
}
