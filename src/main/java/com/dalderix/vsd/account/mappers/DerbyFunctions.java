package com.dalderix.vsd.account.mappers;

import java.sql.Date;

/**
 * DB2 functions the mappers' SQL calls that the embedded Derby database lacks; schema.sql declares
 * them as Derby functions.
 */
public final class DerbyFunctions {

	private DerbyFunctions() {
	}

	/**
	 * TRUNC: the day of a date or timestamp, given in Derby's text form ("2020-03-07" or
	 * "2020-03-07 10:20:30.5"); null stays null.
	 */
	public static Date trunc(String dateOrTimestamp) {
		return dateOrTimestamp == null ? null : Date.valueOf(dateOrTimestamp.substring(0, 10));
	}
}
