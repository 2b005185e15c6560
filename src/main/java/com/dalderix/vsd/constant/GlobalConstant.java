package com.dalderix.vsd.constant;

/**
 * Constants shared across the service layer. An interface, so a class may implement it to use
 * the names unqualified.
 */
public interface GlobalConstant {

	/** The "yes" value of the one-character indicator fields (free item, use threshold, ...). */
	char YES_CHAR = 'Y';
}
