/*
 * Lists the account error categories, each paired with a fixed human-readable text.
 * AccountException's typed constructors read that text through getValue and put it in front of the
 * caller's message, while keeping the constant itself for getType.
 */
package com.dalderix.vsd.account.exceptions;

public enum ExceptionType
{
   /**
    * error messages related to Account Exception
    */
   INVALID_PROFILE("profile validation failed"),
   LOGIN_ERROR("Error while performing login"),
   LOGIN_PASSWORD_VALIDATION_ERROR("Password requirements not met"),
   DB_OPERATION_ACTIVITY_ERROR("please populate db operation field."),

 

   CREATE_CUSTOMER("Inserting Customer failed"),
   UPDATE_PASSWORD_ERROR("Error updating password"),
   DB_INSERT_CUSTOMER_LOGIN_ERROR("Error inserting customer Login"),
   DB_INSERT_CUSTOMER_ERROR("Error inserting customer DB"),
   /**
    * Carries the same text as DB_INSERT_CUSTOMER_ERROR, so messages alone cannot tell the two
    * apart; compare the constant from getType instead.
    */
   DB_UPDATE_CUSTOMER_ERROR("Error inserting customer DB"),
   DB_GET_CUSTOMER_ERROR("Error getting customer from DB"),
   DB_GET_PASSWORD_ERROR("Error getting password from DB"),
   DB_DELETE_CUSTOMER_ERROR("Error deleting customer from DB"),
   EXPRESS_CHECKOUT_SELECT_ERROR("Error selecting express checkout"),
   EXPRESS_CHECKOUT_INSERT_ERROR("Error inserting express checkout"),
   EXPRESS_CHECKOUT_DELETE_ERROR("Error deleting express checkout"),
   ADDRESS_BOOK_SELECT_ERROR("Error selecting address book"),
   ADDRESS_BOOK_INSERT_ERROR("Error inserting address book"),
   ADDRESS_BOOK_UPDATE_ERROR("Error updating address book"),
   ADDRESS_BOOK_DELETE_ERROR("Error deleting address book"),
   CUSTOMER_USERNAME_ALREADY_EXIST("Customer username alredy exists"),
   CUSTOMER_EMAIL_ALREADY_EXIST("Customer email alredy exists"),
   CUSTOMER_DOES_NOT_EXIST_IN_LDAP("Customer does not exist in ldap"),
   RESET_PASSWORD_TOKEN("Error occured while checking for reset password token"),
   INVALID_ADDRESS("Invalid Address"),
   TOKEN_UPDATE_ERROR("Error updationg token"),
   NOT_IMPLEMENTED("Please check impl."),
   WS_CLIENT_EXPRESS_CHECKOUT("Error: Express Checkout webserice client"),
   WS_CLIENT_UPDATE_BILLING("Error: Update billing webservice client"),
   WS_CLIENT_ORDER_HISTORY("Error: Order history webservice client"),
   WS_CLIENT_ORDER_SUMMARY("Error: Order summary webservice client"),
   /**
    * A constant added after this one needs a comma here, because the semicolon below closes the
    * constant list.
    */
   WS_CLIENT_ORDER_DETAILS("Error: Order details webservice client")
   
   
   ;
   
        

   /**
    * Assigned once by the constructor; nothing shown changes it afterwards.
    */
   private String value;

     private ExceptionType(String pValue)
     {
        value = pValue;
     }

   /**
    * @return value
    */
   public String getValue()
   {
      // For example, new AccountException(LOGIN_ERROR, "bad id") gets the message "Error while
      // performing login : bad id".
      return value;
   }
   
}
