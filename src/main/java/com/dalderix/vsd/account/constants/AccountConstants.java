/*
 * Collects the string keys, code values and small numbers shared by the account code, and by
 * extending LBIBusinessConstants makes the inherited constants reachable under this one name as
 * well. Interface fields are implicitly public, static and final, so every constant here is a
 * public compile-time constant whether or not it is marked, and any class implementing the
 * interface can use them unqualified. UserAccountManagementDBDaoImpl reads four of them as the
 * result codes of its existence check. Constant strings and ints are inlined into callers at
 * compile time, so changing a value means recompiling the classes that use it.
 */
package com.dalderix.vsd.account.constants;

import com.dalderix.vsd.constants.LBIBusinessConstants;

public interface AccountConstants extends LBIBusinessConstants{
	
	/**
	 * Keys are compared exactly and case-sensitively, so the string value, not the constant name,
	 * is what has to agree with whatever reads or writes under it.
	 */
	static final String DEVICETYPE = "deviceType";
	static final String TOKEN = "token";
	static final String NICKNAME = "nickname";
	
	static final String FIRST_NAME = "firstName";
	static final String LAST_NAME = "lastName";
	static final String MI = "middleInitial";
	static final String ZIP = "zip";
	static final String EMAIL = "email";
	static final String EMAIL_CONFIRM = "emailConfirm";
	static final String PASSWORD = "password";
	static final String CURRENT_PASSWORD = "currentPassword";
	static final String PASSWORD_CONFIRM = "passwordConfirm";
	static final String COUNTRY = "country";
	static final String PROFILE = "profile";
	static final String ADDRESS_VERIFICATION = "addressVerification";
	static final String ADDRESS_ERROR = "addressErrorMessage";
	static final String ERROR = "errorOccured";
	static final String CUSTOMER_PROFILE = "customerProfile";
	static final String UPDATE_PASSWORD_FAILED = "updatePasswordFailed";
	static final String ORDER_HISTORY = "orderHistoryParam";
    static final String ORDER_STATUSES_ORDER ="orderStatusesOrderParam";
    static final String ORDER_HISTORY_MSG = "orderHistoryMsgParam";
    static final String WELCOME_NAME = "welcomeName";
    static final String VIEW_ERROR_CODES = "errorCodes";
    static final String VIEW_ERROR_MESSAGES = "errorMessages";
    static final String VIEW_ERROR_MAP = "errorMap";
	/**
	 * Address type codes; the military code here has three letters, while NEW_ADDRESS_TYPE_MIL
	 * below is a two-letter form.
	 */
	static final String ADDRESS_TYPE_US = "US";
	static final String ADDRESS_TYPE_CA = "CA";
	static final String ADDRESS_TYPE_MIL = "MIL";
	static final String ADDRESS_TYPE_INTL = "INTL";
	/**
	 * Not equal to ADDRESS_TYPE_MIL, so a check written against one military code does not match a
	 * value in the other form.
	 */
	static final String NEW_ADDRESS_TYPE_MIL = "MI";
	/**
	 * These four are the results of UserAccountManagementDBDaoImpl.doesCustomerExists: Success
	 * when neither the id nor the email is found, otherwise Username, Email or UsernameAndEmail,
	 * depending on which lookups returned a value.
	 */
	static final String ACCOUNT_SUCCESS = "Success";
	static final String ACCOUNT_USERNAME_EXISTS = "Username";
	static final String ACCOUNT_EMAIL_EXISTS = "Email";
	static final String ACCOUNT_USERNAME_AND_EMAIL_EXISTS = "UsernameAndEmail";
	
	static final String CC_TYPE = "ccType";
	static final String SHIP_METHOD = "shipMethod";
	/**
	 * Holds the same value as CUSTOMER_PROFILE, so both constants name a single key; anything
	 * stored under one is found under the other.
	 */
	static final String CUSTOMER = "customerProfile";
	static final String  SHIPPING_OPTIONS = "lstDelvDesc";
	static final String ADDRESS_BOOK_COUNT = "addressBookCount";
	static final String SELECTED_SHIP_METHOD = "selectedShipMethod";
	static final String CC_MONTH = "ccMonth";
	static final String CC_YEAR = "ccYear";
	static final String CC_NAME = "ccName";
	static final String CC_TITLE = "ccTitle";
	static final String CC_SPRITE = "ccSprite";
	static final String CC_FORMATTED_NAME = "ccFormattedName";
	static final String CC_LASTFOUR = "ccNumberLastFour";
	static final String ORDER_MESSAGE_LANDING = "orderMessage";
	static final String ORDER_HISTORY_LANDING = "orderHistory";
	static final int ORDER_HISTORY_DISPLAY = 3;
	static final String IFRAME_URL = "iframeUrl";
	static final String OVERLAY_REDIRECT = "overlayRedirect";
	static final String OVERLAY_REDIRECT_WITHIN_OVERLAY = "overlayRedirectWithinOverlay";
	static final String OVERLAY_REDIRECT_CLASS = "overlayRedirectClass";
	static final String REDIRECT_PROTOCOL = "redirectProtocol";
	
	static final String OPTIN = "N";
	static final String OPTOUT = "Y";
	static final String CHANGE_PASSWORD_ERROR = "changePassError";
	static final String CHANGE_PASSWORD_REQUIRED = "changePasswordRequired";
	static final String LOGIN_ERROR_MSG = "LoginErrorMessage";
	
	static final String USER_ID = "UserId";
	static final String MODEL_USER_FULL_NAME = "userFullName";
	static final String ORDER_NO = "orderNo";
	static final String CUSTOMER_PROFILE_JSON = "customerProfileJson";
	static final String CUSTOMER_INFO_JSON = "customerInfoJson";
	static final String ORDER_HISTORY_JSON = "orderHistoryJson";
	static final String SELECTED_SHIP_METHOD_JSON = "selectedShipMethodJson";
	static final String VALIDATION_STATUS = "validationStatus";
	
	/**
	 * Single-letter codes that only match the exact upper-case strings "C" and "R".
	 */
	static final String CHANGE_PASSWORD = "C";
	static final String RESET_PASSWORD = "R";
	
	static final String ACCOUNT_MAINT_COUNTRIES = "accountMaintCountries";
	static final String ACCOUNT_MAINT_USSTATES = "accountMaintUSStates";
	static final String ACCOUNT_MAINT_USTERRITORIES = "accountMaintUSTerritories";
	static final String ACCOUNT_MAINT_MILITARYCITIES = "accountMaintMilitaryCities";
	static final String ACCOUNT_MAINT_MILITARYSTATES = "accountMaintMilitaryStates";
	static final String ACCOUNT_MAINT_CAPROVINCES = "accountMaintCAProvinces";
	static final String ACCOUNT_MAINT_CCTYPES = "accountMaintCCTypes";
	static final String ACCOUNT_MAINT_ADDRESS_COUNTRIES = "accountMaintAddressCountries";
	static final String ACCOUNT_ESHOP_COUNTRIES = "eShopCountries";
	static final String isCEFOC = "isCEFOC";
	static final String ORDER_TRACKING_URL = "orderTrackingUrl";
	static final String ORDER_TRACKING_EVENTS = "orderTrackingEvents";
	

	/**
	 * Its value differs from LOGIN_ERROR_MSG only in the case of the first letter; because lookups
	 * are case-sensitive, the two constants are separate keys.
	 */
	static final String lOGIN_ERROR_MESSAGE = "loginErrorMessage";
		
	
	static final String SHOW_SIGNIN_PROMPT = "showSigninPrompt";
	static final  String SIGNIN_PROMPT_FORMAT = "signinPromptFormat";
	/**
	 * Mobile has two variations and desktop four; the values NONE, CONTROL, INITIAL and SUBSEQUENT
	 * below are plain lower-case words rather than camel-case keys.
	 */
	static final String SIGNIN_PROMPT_MOBILE_VARIATION_1 ="signinPromptMobile1";
	static final String SIGNIN_PROMPT_MOBILE_VARIATION_2 ="signinPromptMobile2";
	static final String SIGNIN_PROMPT_DESKTOP_VARIATION_1 ="signinPromptDesktop1";
	static final String SIGNIN_PROMPT_DESKTOP_VARIATION_2 ="signinPromptDesktop2";
	static final String SIGNIN_PROMPT_DESKTOP_VARIATION_3 ="signinPromptDesktop3";
	static final String SIGNIN_PROMPT_DESKTOP_VARIATION_4 ="signinPromptDesktop4";
	static final String SIGNIN_PROMPT_NONE ="none";
	static final String SIGNIN_PROMPT_CONTROL = "control";
	static final String SIGNIN_PROMPT_INITIAL = "initial";
	static final String SIGNIN_PROMPT_SUBSEQUENT = "subsequent";
	
	static final String ORDER_HISTORY_LIST = "orderHistoryList";
	static final String ORDER_HISTORY_SUMMARY = "orderHistorySummary";
	static final String ORDER_HISTORY_DETAIL = "orderHistoryDetail";
	static final String ORDER_STATUS_TEXT = "orderStatusText";
	static final String ORDER_HISTORY_SUMMARY_JSON = "orderSummaryJson";
	
	static final String CUSTOMER_ID = "customerID";
	static final String CUSTOMER_EMAIL = "customerEmail";
	static final String CUSTOMER_CITY = "customerCity";
	static final String CUSTOMER_STATE = "customerState";
	static final String CUSTOMER_ZIP = "customerZIP";
	static final String CUSTOMER_COUNTRY = "customerCountry";
	
	static final String USER_STATUS = "userStatus";
	
	static final String RECOGNIZED_EMAIL = "recgnzdEmail";	
	

	
	static final String SCREEN_NAME ="screenName";
	
	/**
	 * In a date pattern, single M and d print a month or day without a leading zero, so a
	 * single-digit month or day takes one character, while yyyy always gives a four-digit year.
	 */
	static final String DATE_FORMAT_M_D_YYYY = "M/d/yyyy";
	
	static final int CC_LENGTH = 4;
	
	static final int HARD_ERROR_CODE_ZERO = 0;
	
	static final int HARD_ERROR_CODE_THREEOHFOUR = 304;
	
	static final String HIDE_SIDE_NAV_FOR_ACCOUNT = "hideSideNavForDesktop";
	
	static final String ADDRESS_VO = "addressVO";
	
	/**
	 * These two differ only in letter case, and LOWERCASE_PASSWORD has the same value as PASSWORD,
	 * so both of those constants name one string.
	 */
	public static final String UPPERCASE_PASSWORD = "PASSWORD";
	public static final String LOWERCASE_PASSWORD = "password";
	
	public static final String IS_MF_USER_EXIST = "IS_MF_USER_EXIST";
	
	/**
	 * The suffixes match the values of ADDRESS_TYPE_US, ADDRESS_TYPE_INTL, ADDRESS_TYPE_MIL and
	 * ADDRESS_TYPE_CA, giving one billing address key per address type.
	 */
	static final String BILLING_ADDRESS_US = "billingAddressUS";
	static final String BILLING_ADDRESS_INTL = "billingAddressINTL";
	static final String BILLING_ADDRESS_MIL = "billingAddressMIL";
	static final String BILLING_ADDRESS_CA = "billingAddressCA";
	
	/**
	 * CUSTOMER_INFO_JSON holds this value with Json appended, the same pattern that links
	 * CUSTOMER_PROFILE and CUSTOMER_PROFILE_JSON.
	 */
	public static final String CUSTOMER_INFO = "customerInfo";
	public static final String MF_CUSTOMER_UPDATE_FAILED = "mfCustomerUpdateFailed";
	
	public static final String ENABLE_PASSWORD = "enablePassword";

}
