package com.dalderix.vsd.account.bean;

import com.lb.data.customer.ExpressCheckoutPreferences;

/**
 * This bean class add additional properties for express check out form submission.
 * 
 */
public class ExpressCheckoutInfo extends ExpressCheckoutPreferences {

  /** The Constant serialVersionUID. */
  private static final long serialVersionUID = 1L;

  /** The full credit card number. */
  private String fullCreditCardNumber;

  /** The ip address. */
  private String ipAddress = "10.0.0.1";

  /**
   * Retrieves the fullCreditCardNumber instance variable.
   * 
   * @return the fullCreditCardNumber
   */
  public String getFullCreditCardNumber() {
    return fullCreditCardNumber;
  }

  /**
   * Sets the fullCreditCardNumber instance variable.
   * 
   * @param fullCreditCardNumber
   *          the fullCreditCardNumber to set
   */
  public void setFullCreditCardNumber(final String fullCreditCardNumber) {
    this.fullCreditCardNumber = fullCreditCardNumber;
  }

  /**
   * Retrieves the IP Address instance variable.
   * 
   * @return the IP Address
   */
  public String getIpAddress() {
    return ipAddress;
  }

  /**
   * Sets the IP Address instance variable.
   * 
   * @param ipAddress
   *          the IP Address to set
   */
  public void setIpAddress(final String ipAddress) {
    this.ipAddress = ipAddress;
  }
}
