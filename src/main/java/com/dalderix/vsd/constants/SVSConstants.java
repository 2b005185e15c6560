package com.dalderix.vsd.constants;

/**
 * Class SVSConstants
 *
 */
public class SVSConstants {

  /** The constant USER_NAME_ELEMENT */
  public static final String USER_NAME_ELEMENT = "Username";
  /** The constant PASSWORD_ELEMENT */
  public static final String PASSWORD_ELEMENT = "Password";
  /** The constant SECURITY_NS */
  public static final String SECURITY_NS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
  /** The constant SECURITY_ELEMENT */
  public static final String SECURITY_ELEMENT = "Security";
  /** The constant USER_NAME_TOKEN_ELEMENT */
  public static final String USER_NAME_TOKEN_ELEMENT = "UsernameToken";
  /** The constant PROP_USERNAME */
  public static final String PROP_USERNAME = "svs.username";
  /** The constant PROP_PASSWORD */
  public static final String PROP_PASSWORD = "svs.password";


  /**
   * Identifiers here are Strings. This keeps the leading zeros in MERCHANT_NUMBER, STORE_NUMBER
   * and DIVISION, and holds ROUTING_ID, whose 19 digits exceed int range. CURRENCY and
   * CARD_CURRENCY are the alphabetic and numeric ISO 4217 forms of the US dollar. The response
   * codes below are two-digit strings compared as text, so "1" never equals APPROVAL "01". Codes
   * 29 and 32 have no constant, so such a response matches none of them.
   */
  public static final String END_POINT = "endPointSVS";
  /** The Constant ISO code for US Currency*/
  public static final String CURRENCY ="USD";

  /** The Constant ISO Code for US Currency*/
  public static final String CARD_CURRENCY ="840";

  /** The Constant Merchant Number*/
  public static final String MERCHANT_NUMBER = "066141";
  
  /** The Constant Store Number*/
  public static final String STORE_NUMBER ="0983";
  
  /** The Constant Division*/
  public static final String DIVISION ="00000";
  
  /** The Constant RoutingId*/
  public static final String ROUTING_ID ="6006496142000000000";


  /** Approval Code **/
  public static final String APPROVAL = "01";

  /** INACTIVE CARD **/
  public static final String INACTIVE_CARD = "02";

  /** INVALID CARD NUMBER **/
  public static final String INVALID_CARD_NUMBER = "03";

  /** INVALID TRANSASCTION CODE**/
  public static final String INVALID_TRANSACTION_CODE = "04";

  /** INSUFFICIENT FUNDS**/
  public static final String INSUFFICIENT_FUNDS = "05";

  /** NO PREVIOUS AUTHORIZATIONS**/
  public static final String NO_PREVIOUS_AUTHORIZATIONS = "06";

  /** INVALID MESSAGE**/
  public static final String INVALID_MESSAGE = "07";

  /** NO CARD FOUND**/
  public static final String NO_CARD_FOUND = "08";

  /** INSUFFICIENT FUNDS OUTSTANDING PRE AUTHORIZATION**/
  public static final String INSUFFICIENT_FUNDS_OUTSTANDING_PRE_AUTHORIZATION = "09";

  /** DENIAL **/
  public static final String DENIAL = "10";

  /** AUTHORIZATION NUMBER MISSING**/
  public static final String NO_AUTHORIZATION_NUMBER = "11";

  /** INVALID AUTHORIZATION NUMBER**/
  public static final String INVALID_AUTHORIZATION_NUMBER = "12";

  /** MAXIMUM SINGLE RECHARGE EXCEEDED**/
  public static final String MAXIMUM_SINGLE_RECHARGE_EXCEEDED = "13";

  /** MAXIMUM WORKING BALANCE EXCEEDED**/
  public static final String MAXIMUM_WORKING_BALANCE_EXCEEDED = "14";

  /** HOST UNAVAILABLE**/
  public static final String HOST_UNAVAILABLE = "15";

  /** INVALID CARD STATUS**/
  public static final String INVALID_CARD_STATUS = "16";

  /** UNKNOWN DEALER OR STORE CODE**/
  public static final String UNKNOWN_DEALER_OR_STORE_CODE = "17";

  /** MAXIMUM NUMBER OF RECHARGES EXCEEDED**/
  public static final String MAXIMUM_NUMBER_OF_RECHARGES_EXCEEDED = "18";

  /** INVALID CARD VERIFICATION VALUE**/
  public static final String INVALID_CARD_VERIFICATION_VALUE = "19";

  /** INVALID PIN NUMBER OR PIN LOCKED**/
  public static final String INVALID_PIN_NUMBER_OR_PIN_LOCKED = "20";

  /** CARD ALREADY ISSUED**/
  public static final String CARD_ALREADY_ISSUED = "21";

  /** CARD NOT ISSUED **/
  public static final String CARD_NOT_ISSUED = "22";

  /** CARD ALREADY USED **/
  public static final String CARD_ALREADY_USED = "23";

  /** MANUAL TRANSACTION NOT ALLOWED**/
  public static final String MANUAL_TRANSACTION_NOT_ALLOWED = "24";

  /** MAG STRIPE READ NOT VALID**/
  public static final String MAG_STRIPE_READ_NOT_VALID = "25";

  /** TRANSACTION TYPE UNKNOWN**/
  public static final String TRANSACTION_TYPE_UNKNOWN = "26";

  /** INVALID TENDER TYPE**/
  public static final String INVALID_TENDER_TYPE = "27";

  /** INVALID CUSTOMER TYPE**/
  public static final String INVALID_CUSTOMER_TYPE = "28";

  /** MAX NUMBER OF REDEMPTION EXCEEDED**/
  public static final String MAX_NUMBER_OF_REDEMPTION_EXCEEDED = "30";

  /** INVALID CURRENCY CODE**/
  public static final String INVALID_CURRENCY_CODE = "31";

  /** FROZEN CARD OR UNKNOWN **/
  public static final String FROZEN_CARD_OR_UNKNOWN = "33";

  /** ROUTE DOES NOT EXIST FOR THE ROUTING ID SUPPLIED **/
  public static final String ROUTE_DOES_NOT_EXIST_FOR_THE_ROUTINGID_SUPPLIED = "99";

}
