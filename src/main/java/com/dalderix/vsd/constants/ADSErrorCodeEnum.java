/*
 * Lists error codes as five-digit strings, each paired with a description. A static map from code
 * to description is built once, when the class initializes, and getDescriptionFromErrorCode reads
 * from it.
 */
package com.dalderix.vsd.constants;

import java.util.HashMap;
import java.util.Map;

public enum ADSErrorCodeEnum {
	
	 CICS_FILE_ERROR("00200", "Internal Alliance Data issue. Contact ADS Helpdesk"),
	 INVALID_SSN("00303", "The ssn field must be numeric"),
	 INVALID_FIRST_NAME("00304", "firstName field is blank or null"),
	 INVALID_LAST_NAME("00305", "lastName field is blank or null"),
	 INVALID_ZIP5("00309", "zipCode field is  blank or null"),
	 INVALID_HOME_PHONE("00311", "Invalid Home Phone Number"),
	 PRESCREEN_ALREADY_PROCESSED("00334", "Prescreen offer has alredy been responded."),
	 PRESCREEN_ALREADY_PROCESSED_NAME_ADDRESS_NOTMATCH("00336", "Prescreen already processed, name or Address not matched"),
	 PRESCREEN_OFFER_UPDATE_FAILED("00337", "Prescreen offer was responded to from a different brand"),
	 INVALID_LOCATION("00400", "Invalid Location"),
	 INVALID_PRODUCT("00401", "Invalid Product"),
	 INVALID_STATE("00402", "Invalid State"),
	 INVALID_PRESCREENID("00500", "Invalid Prescreen Id"),
	 PRESCREEN_OFFER_SEARCH_FAILED("00501", "Prescreen offer search failed"),
	 PRESCREEN_OFFER_CURRENTLY_BEING_PROCESSED("00502", "Prescreen offer currently being processed"),
	 MASTER_FILE_READ_ERROR("00503", "Master File Read Error. Internal Alliance Data Issue"),
	 DEMOGRAPHIC_MISMATCH("00504", "Demographic Mismatch"),
	 ACCOUNT_NUMBER_ERROR("00505", "Account Number Error");

	private static Map<String, String> errorCodeMap = new HashMap<String, String>();

	static {
		// The map is filled from values() when the class initializes, so it holds the codes the
		// constants had at that moment.
		for (ADSErrorCodeEnum item : ADSErrorCodeEnum.values()) {
			errorCodeMap.put(item.getErrorCode(), item.getErrorDescription());
		}
	}

	private String errorCode;
	private String errorDescription;

	private ADSErrorCodeEnum(String errCode, String errDesc) {
		this.errorCode = errCode;
		this.errorDescription = errDesc;
	}
	
	public static String getDescriptionFromErrorCode(String errorCode) {
		// Unknown codes fall back to the code itself: "00303" gives "The ssn field must be
		// numeric", while "99999" gives "99999".
		return errorCodeMap.get(errorCode) != null ? errorCodeMap.get(errorCode) : errorCode;
	}

	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * Changes only this constant's field; errorCodeMap keeps the code read at class
	 * initialization.
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorDescription() {
		return errorDescription;
	}
	
	
}
