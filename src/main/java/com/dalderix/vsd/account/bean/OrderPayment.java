package com.dalderix.vsd.account.bean;

import org.apache.commons.lang.StringUtils;

/**
 * This class is to display payment details for the order in the order detail page.
 *
 */
public class OrderPayment {

  /** The method. */
  private String method;

  /** The amount. */
  private AmountCurrency amount;

  /** The payment method code for orders placed on eshop. */
  public static final String ESHOP_PAYMENT_METHOD = "H";

  /** The Constant FORMAT_CREDIT_CARD_PAYMENT_TEXT. */
  public static final String FORMAT_CREDIT_CARD_PAYMENT_TEXT = "%s ending in ";

  /** The Constant FORMAT_GENERIC_PAYMENT_TEXT. */
  public static final String FORMAT_GENERIC_PAYMENT_TEXT = "Payment Method: %s Payment";

  /**
   * Gets the method.
   *
   * @return the method
   */
  public final String getMethod() {
    return this.method;
  }

  /**
   * Sets the method.
   *
   * @param method
   *          the method to set
   */
  public final void setMethod(final String method) {
    this.method = method;
  }

  /**
   * Gets the amount.
   *
   * @return the amount
   */
  public final AmountCurrency getAmount() {
    return this.amount;
  }

  /**
   * Sets the amount.
   *
   * @param amount
   *          the amount to set
   */
  public final void setAmount(final AmountCurrency amount) {
    // Stores a new AmountCurrency built from the argument, while getAmount returns the stored
    // instance itself.
    this.amount = new AmountCurrency(amount);
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("method = ").append(this.method);
    sb.append(", amount = ").append(this.amount);
    return sb.toString();
  }

  /**
   * This method is used to return text describing a payment method.
   *
   * @param method
   *          the method
   * @param amt
   *          the amt
   * @param last4OfCreditCard
   *          the last4 of credit card
   * @param vdoAllocEntry
   *          the vdo alloc entry
   * @return the payment method text
   */
  public static String getPaymentMethodText(final OrderPaymentMethod method, final double amt,
      final String last4OfCreditCard, final String vdoAllocEntry) {
    // Null is handled first because the later branches use method. Return types are checked before
    // card types, so a method in both sets gives Merchandise Credit.
    if (null == method) {
      return "Other Payment";
    } else if (OrderPaymentMethod.RETURN_TYPES.contains(method)) {
      return "Merchandise Credit";
    } else if (OrderPaymentMethod.CARD_TYPES.contains(method) && StringUtils.isNotEmpty(last4OfCreditCard)) {
      // The card text is used only when the last four digits are non-empty. Otherwise a card
      // method falls through to the branches below.
      return String.format(OrderPayment.FORMAT_CREDIT_CARD_PAYMENT_TEXT, method.getProviderFullName()) + last4OfCreditCard;
    } else if ("Y".equalsIgnoreCase(vdoAllocEntry)) {
      return vdoAllocEntry;
    } else {
      // The provider's full name fills the %s, e.g. a name of X gives Payment Method: X Payment.
      return String.format(OrderPayment.FORMAT_GENERIC_PAYMENT_TEXT, method.getProviderFullName());
    }
  }
}
