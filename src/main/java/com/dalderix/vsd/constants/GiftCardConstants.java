/*
 * Holds text for small, medium and large gift kits. Each size description starts with a digit, 1
 * for small up to 3 for large, and ends with a space. Short descriptions give dimensions using
 * escaped inch marks.
 */
package com.dalderix.vsd.constants;

public class GiftCardConstants {

	public static final String GIFTKIT_SIZEDESC_L = "3Large Gift Kits ";
	public static final String GIFTKIT_SHORTDESC_L = "15\" x 15\" x 5\"";
	public static final String GIFTKIT_LONGDESC_L = "Holds a robe and a sweater with pants";
	
	public static final String GIFTKIT_SIZEDESC_M = "2Medium Gift Kits ";
	public static final String GIFTKIT_SHORTDESC_M = "15\" x 11\" x 3\"";
	public static final String GIFTKIT_LONGDESC_M = "Holds a pair of jeans and a top";
	
	public static final String GIFTKIT_SIZEDESC_S = "1Small Gift Kits ";
	public static final String GIFTKIT_SHORTDESC_S = "11.5\" x 8.5\" x 2\"";
	public static final String GIFTKIT_LONGDESC_S = "Holds a bra and a panty set or chemise";
	
	
}
