/*
 * Holds the codes, versions and field values for an account-application exchange as interface
 * fields, which Java makes public, static and final, so callers read them directly without an
 * instance. Several codes share a value, so a value alone does not tell which constant produced
 * it.
 */
package com.dalderix.vsd.constants;

public interface OLPSConstants {

	String HARD_DECLINE             = "K";
	String ACTIVE					= "A";
	String PENDING					= "P";
	String TEMPORARY				= "T";
	String REQUEST_SENT				= "S";

	/**
	 * A single space, not an empty string, so a trim-then-isEmpty check treats this default as
	 * blank while equals against the empty string does not.
	 */
	String DEFAULT_ADS_RESP         = " ";
	String RESPONE_NEG              = "L";
	String RESPONE_CUST_DECLN       = "N";
	String RESPONE_FAVORABLE        = "R";
	String RESPONE_CUST_ACCPT       = "Y";
	/**
	 * Same value as ACTIVE; because both are compile-time constants, one string switch cannot list
	 * both as case labels.
	 */
	String RESPONE_EXISTING_USER    = "A";

	String NO_HIT                   = "NH";
	String ACKNOWLEDGE              = "AK";
	String PRE_APPROVED             = "AP";
	String MAKE_OFFER               = "MO";
	String CANCELLED                = "ZZ";
	String EXISTING_USER            = "AS";

	String ACCT_SUMMARY_VERSION           = "3.1.0";

	/**
	 * Boxed Integer, unlike the other numeric fields: compare by unboxing or equals, because ==
	 * between two Integer objects compares references outside the cached range of -128 to 127.
	 */
	Integer SOFT_DECLINE_LIMIT  = 8;
	String DEFAULT_ORIG_ID = "O";
	String NEG_ORIG_CDE                   = "N";
	long DEFAULT_ORD_NUM = 0;

	/** Retcodes */
	String RETCODE_Y                      = "Y";
	String RETCODE_N                      = "N";
	String RETCODE_ADSCONNECTIVITY        = "ADS Connectivity";
	String RETCODE_01                     = "01";
	String RETCODE_03                     = "03";
	String RETCODE_04                     = "04";
	String RETCODE_10                     = "10";
	String RETCODE_11                     = "11";
	String RETCODE_12                     = "12";
	String RETCODE_0                      = "0";
	String RETCODE_2                      = "2";
	String RETCODE_3                      = "3";
 	String RETCODE_5                      = "5";
 	String RETCODE_7                      = "7";

	/** Prescreen & Batch Fields - Versions*/
	String VERSION                        = "4.0.0";
	String VERSION_PRESCREEN              = "5.0.0";
	/**
	 * Equal to RETCODE_01 and MADEOFFER_APPROVAL_RETURN_CODE, so a returned "01" matches all
	 * three.
	 */
	String ADS_APPROVAL_RETURN_CODE       = "01";
	String MADEOFFER_APPROVAL_RETURN_CODE = "01";
	String CUST_FACING_IND                = "Y";
	String ADS_CUSTOMER_ACCEPTED          = "1";
	String ADS_CUSTOMER_DECLINED          = "2";
	String ADS_CUSTOMER_ABONDONED         = "3";
	String CLIENT_NAME                    = "VICTORIASSECRET";
	String STORE_NUMBER                   = "9990";
	String POS_TYPE                       = "E";
	String RECORD_TYPE                    = "4";
	String NOTIFICATION_WEB               = "W";
	String SWIPE_IND                      = "Y";

	/** Prescreen & Batch values */
	String MADEOFFER_RECORD_TYPE          = "M";
	String ADS_DEPTID                     = "PREA";
	String RECORD_TYPE_ACCTSUMMARY        = "A";

	String UNDERAGE         			  = "underage";
	String DATE_INVALID         		  = "invalidDate";
	String DEFAULT_PRESCREEN_ID           = "0";

	/** Mobile */
	String MOBILE_POS_TYPE = "M";
	String MOBILE_STORE_NUMBER = "9993";

	String CARD_SELECTED_VS = "VS";
	String CARD_SELECTED_PINK = "PINK";


	/** LOGO */
	int LOGO_VS = 1;
	int LOGO_PINK = 500;
}
