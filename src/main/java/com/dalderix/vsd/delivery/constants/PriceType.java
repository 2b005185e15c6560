package com.dalderix.vsd.delivery.constants;

/**
 * The price type codes.
 */
public interface PriceType {
	/** The constant REGULAR. */
	String REGULAR="R";
	/** The constant SALE. */
	String SALE="S";
	/** The constant SPECIAL. */
	String SPECIAL="P";
	/** The constant CLEARANCE. */
	String CLEARANCE="C";
	/** The constant WAS NOW. */
	String WASNOW="W";
	/** The constant Multi Price. */
	String MULTI="M";

	/** The constant V Price. */
	String VPRICE="V";
	
}
