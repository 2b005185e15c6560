package com.dalderix.vsd.constant;

/**
 * Offer types, their compatibility matrix and the status of high-alert offer messages.
 */
public final class OfferConstants {

	/** Rebate certificate. */
	public static final int REB = 0;
	/** Special offer: an order-level discount. */
	public static final int SPO = 1;
	/** Shipping charge offer. */
	public static final int SHC = 2;
	/** Shipping upgrade (express) offer. */
	public static final int SHX = 3;
	/** Price promotion on items. */
	public static final int PPM = 4;
	/** Free item. */
	public static final int FRL = 5;

	/**
	 * Whether two offer types may be applied to one order, indexed by the type constants above:
	 * 'Y' compatible, 'N' not. The matrix is symmetric. Only one order-level discount (SPO) and
	 * one shipping offer (SHC or SHX) may apply; rebates, item promotions and free items combine
	 * with everything, themselves included.
	 */
	public static final char[][] compMatrix = {
			//          REB  SPO  SHC  SHX  PPM  FRL
			/* REB */ { 'Y', 'Y', 'Y', 'Y', 'Y', 'Y' },
			/* SPO */ { 'Y', 'N', 'Y', 'Y', 'Y', 'Y' },
			/* SHC */ { 'Y', 'Y', 'N', 'N', 'Y', 'Y' },
			/* SHX */ { 'Y', 'Y', 'N', 'N', 'Y', 'Y' },
			/* PPM */ { 'Y', 'Y', 'Y', 'Y', 'Y', 'Y' },
			/* FRL */ { 'Y', 'Y', 'Y', 'Y', 'Y', 'Y' } };

	/** Status of a message shown as a high alert. */
	public static final String HIGH = "H";
}
