/*
 * Collects the message-type names, request and response field keys, user-facing error texts,
 * session keys and response-code lists used for PayPal payment calls. Every member is a public
 * static final constant, so the Spring bean built from this class carries no per-instance state.
 * Field keys are plain strings matched by exact, case-sensitive text, and several share a value
 * with another key, so either name reaches the same map entry.
 */
package com.dalderix.vsd.constants;

import org.springframework.stereotype.Service;

/**
 * Spring registers this class as a bean when component scanning covers this package; callers can
 * still use the static fields without injecting it.
 */
@Service
public class PayPalConstants {
	
	/**
	 * The cmpi_ values are lower case with underscores, unlike the PascalCase keys below, so they
	 * must be matched exactly as written.
	 */
	public static final String MSG_CMPI_LOOKUP = "cmpi_lookup";
	public static final String MSG_CMPI_AUTHENTICATE = "cmpi_authenticate";
	public static final String MSG_CMPI_ORDER = "cmpi_order";
	public static final String MSG_CMPI_VOID = "cmpi_void";
	public static final String TRANSATION_TYPE = "PP";
	/**
	 * ISO 4217 numeric code for the US dollar, the same value SVSConstants.CARD_CURRENCY holds.
	 */
	public static final String CURRENCY_CODE = "840";
	public static final String TRANSATION_ACTION = "Order";
	/**
	 * The connect timeout is larger than the read timeout; both are plain int values, so their
	 * unit is set by whichever client they are passed to.
	 */
	public static final int TIMEOUT_CONNECT = 65000;
	public static final int TIMEOUT_READ = 10000;
	
	public static final String KEY_VERSION = "Version";
	public static final String KEY_MSG_TYPE = "MsgType";
	public static final String KEY_PROCESSOR_ID = "ProcessorId";
	public static final String KEY_MERCHANT_ID = "MerchantId";
	public static final String KEY_TRANSACTION_PWD = "TransactionPwd";
	public static final String KEY_TRANSACTION_TYPE = "TransactionType";
	public static final String KEY_CURRENCY_CODE = "CurrencyCode";
	public static final String KEY_TRANSATION_ACTION = "TransactionAction";
	public static final String KEY_USER_AGENT = "UserAgent";
	
	public static final String KEY_IPADDRESS = "IPAddress";
	public static final String KEY_VSS_ORDERNUMBER = "OrderNumber";
	public static final String KEY_ORDERTOTAL_AMOUNT = "Amount";
	public static final String KEY_CENTINEL_ORDERID = "OrderId";
	public static final String KEY_PAYRES_PAYLOAD = "PAResPayload";
	
	/**
	 * KEY_SHIP_FIRSTNAME, KEY_SHIP_LASTNAME, KEY_SHIP_ADDR_1, KEY_SHIP_ADDR_2, KEY_SHIP_CITY,
	 * KEY_SHIP_STATE, KEY_SHIP_POSTALCODE and KEY_SHIP_COUNTRY_CODE hold the same strings as the
	 * KEY_SHIPPING group further down, so putting a value under one overwrites a value put under
	 * its twin in the same map.
	 */
	public static final String KEY_SHIP_FIRSTNAME = "ShippingFirstName";
	public static final String KEY_SHIP_MIDNAME = "ShippingMiddleName";
	public static final String KEY_SHIP_LASTNAME = "ShippingLastName";
	public static final String KEY_SHIP_ADDR_1 = "ShippingAddress1";
	public static final String KEY_SHIP_ADDR_2 = "ShippingAddress2";
	public static final String KEY_SHIP_CITY = "ShippingCity";
	public static final String KEY_SHIP_STATE = "ShippingState";
	public static final String KEY_SHIP_POSTALCODE = "ShippingPostalCode";
	public static final String KEY_SHIP_COUNTRY_CODE = "ShippingCountryCode";
	/**
	 * Despite its name this key is "ShippingPhone", identical to KEY_SHIPPINGPHONE.
	 */
	public static final String KEY_SHIP_BUSINESS_PHONE = "ShippingPhone";
	
	public static final String KEY_PAYLOAD = "Payload";
	public static final String KEY_EMAIL = "EMail";
	public static final String KEY_ACSURL = "ACSUrl";
	public static final String KEY_ENROLLED = "Enrolled";
	
	public static final String KEY_ERRORNO = "ErrorNo";
	public static final String KEY_ERRORDESC = "ErrorDesc";
	public static final String KEY_TRANSACTIONID = "TransactionId";
	public static final String KEY_PARESSTATUS = "PAResStatus";
	public static final String KEY_SIGNATUREVERIFICATION = "SignatureVerification";
	public static final String KEY_PROCESSORUSERSTATUS = "ProcessorUserStatus";
	public static final String KEY_PROCESSORSHIPPINGFULLNAME = "ProcessorShippingFullName";
	public static final String KEY_PROCESSORSHIPPINGADDRESSSTATUS = "ProcessorShippingAddressStatus";
	public static final String KEY_PROCESSORSHIPPINGADDRESS1 = "ProcessorShippingAddress1";
	public static final String KEY_PROCESSORSHIPPINGADDRESS2 = "ProcessorShippingAddress2";
	public static final String KEY_PROCESSORSHIPPINGCITY = "ProcessorShippingCity";
	public static final String KEY_PROCESSORSHIPPINGSTATE = "ProcessorShippingState";
	public static final String KEY_PROCESSORSHIPPINGPOSTALCODE = "ProcessorShippingPostalCode";
	public static final String KEY_PROCESSORSHIPPINGCOUNTRYCODE = "ProcessorShippingCountryCode";
	public static final String KEY_PROCESSORSHIPPINGPHONE = "ProcessorShippingPhone";
	
	public static final String KEY_PROCESSORUSERFIRSTNAME = "ProcessorUserFirstName";
	public static final String KEY_PROCESSORUSERLASTNAME = "ProcessorUserLastName";
	public static final String KEY_PROCESSORBILLINGFULLNAME = "ProcessorBillingFullName";
	public static final String KEY_PROCESSORBILLINGADDRESS1 = "ProcessorBillingAddress1";
	public static final String KEY_PROCESSORBILLINGADDRESS2 = "ProcessorBillingAddress2";
	public static final String KEY_PROCESSORBILLINGCITY = "ProcessorBillingCity";
	public static final String KEY_PROCESSORBILLINGSTATE = "ProcessorBillingState";
	public static final String KEY_PROCESSORBILLINGPOSTALCODE = "ProcessorBillingPostalCode";
	public static final String KEY_PROCESSORBILLINGCOUNTRYCODE = "ProcessorBillingCountryCode";
	public static final String KEY_PROCESSORBILLINGPHONE = "ProcessorBillingPhone";
	public static final String KEY_PROCESSORBILLINGADDRESSSTATUS = "ProcessorBillingAddressStatus";
	public static final String KEY_PROCESSORUSEREMAIL = "ProcessorUserEmail";
	
	public static final String KEY_STATUSCODE = "StatusCode";
	public static final String KEY_REASONCODE = "ReasonCode";
	public static final String KEY_REASONDESC = "ReasonDesc";
	
	public static final String KEY_LOCATION = "Location";
	public static final String KEY_TERMURL = "TermUrl";
	/**
	 * Unlike the PascalCase keys, KEY_AUTHORIZE and KEY_REVERSAL are all lower case, so a
	 * case-sensitive comparison must use them exactly.
	 */
	public static final String KEY_AUTHORIZE = "authorize";
	public static final String KEY_REVERSAL = "authorizationreversal";
	
	public static final String KEY_SHIPPINGFIRSTNAME = "ShippingFirstName";
	public static final String KEY_SHIPPINGLASTNAME = "ShippingLastName";
	public static final String KEY_SHIPPINGADDRESS1 = "ShippingAddress1";
	public static final String KEY_SHIPPINGADDRESS2 = "ShippingAddress2";
	public static final String KEY_SHIPPINGCITY = "ShippingCity";
	public static final String KEY_SHIPPINGSTATE = "ShippingState";
	public static final String KEY_SHIPPINGPOSTALCODE = "ShippingPostalCode";
	public static final String KEY_SHIPPINGCOUNTRYCODE = "ShippingCountryCode";
	public static final String KEY_SHIPPINGPHONE = "ShippingPhone";
	public static final String KEY_OVERRIDEADDRESS = "OverrideAddress";
	public static final String KEY_NOSHIPPING = "NoShipping";
	public static final String KEY_PAREQ = "PaReq";
	public static final String KEY_MD = "MD";
	public static final String KEY_MD_VALUE = "Session Value";
	
	/**
	 * Held as a String, not an int, so compare it with equals against the reason code text; a
	 * numeric comparison needs parsing first.
	 */
	public static final String KEY_SHIPPINGADDRESS_FAIL_REASONCODE = "10736";
	
	public static final String PAYPAL_ORDER_ERROR = "We\u2019re Sorry.  We were unable to process your order using PayPal. Please select an alternate form of payment to complete your order.";
	public static final String PAYPAL_ERROR_ATPAYMENTPANEL = "We\u2019re Sorry.  We were unable to validate your PayPal account for use as payment. Please select an alternate form of payment to complete your order.";
	public static final String PAYPAL_ERROR_INVALID_CNTRY = "We\u2019re Sorry.  We are unable to serve the billing and/or shipping country provided by PayPal. Please provide an alternate billing and/or shipping address to continue with your order.";
	public static final String PAYPAL_ERROR_ATSIGNINPANEL = "Paypal Checkout unavailable. Please use a different Signin Option.";
	public static final String PAYPAL_ERROR_SHIPPINGADDRESS = "We\u2019re sorry. We are unable to validate the shipping address selected. Please click the option to Ship to a Different Address to enter an alternate shipping address.";
	
	/**
	 * These are key names, separate from the message texts above; nothing in this class pairs a
	 * key with a message.
	 */
	public static final String PAYPAL_PAYMENT_ERRORKEY = "paypalPaymentError";
	public static final String PAYPAL_SIGNIN_ERRORKEY = "paypalSignInError";
	public static final String PAYPAL_FROM_SIGNINPANEL = "paypalAtSigninPanel";
	public static final String PAYPAL_FROM_PAYMENTPANEL = "paypalAtPaymentPanel";
	public static final String PAYPAL_SHIPALERT_ERRORKEY = "paypalShipAlert"; 
	
	/**
	 * The decline list is not sorted ("225" comes last), so a membership test must scan it
	 * linearly or sort a copy first; Arrays.binarySearch on it as it stands gives undefined
	 * results.
	 */
	public static final String []FIRSTDATADECLINERESPONSECODES = new String[]{"227","303","304","307","401","509","510","521","530","534","594","754","759","225"};
	/**
	 * Success codes run consecutively from "100" to "111", then jump to "164"; entries are
	 * strings, so a numeric code must be turned into a String before comparing.
	 */
	public static final String []FIRSTDATASUCCESSRESPONSECODES = new String[]{"100","101","102","103","104","105","106","107", "108","109","110","111","164"};
	
	/**
	 * Flag pair holding "N" and "Y"; compare with equals, since these are strings rather than
	 * booleans.
	 */
	public static final String ISALLEGCNO = "N";
	public static final String ISALLEGCYES = "Y";
	public static final String PAYPAL = "PayPal";
	
	
}
