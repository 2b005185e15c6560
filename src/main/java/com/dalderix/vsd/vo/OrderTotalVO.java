/*
 * Groups the totals of an order: three OrderVO breakdowns for back-ordered items, in-stock items
 * and the whole order, three more under the currency prefix, four lists of Messages, and flags and
 * strings describing a currency. The Jackson annotations shape its JSON, leaving out null
 * references and leaving out any message list that is null or empty. Callers build it empty or
 * with the three base totals and fill the rest through setters. Nothing here computes or
 * cross-checks the values.
 */
package com.dalderix.vsd.vo;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

/**
 * NON_NULL drops null OrderVO, String and List fields from the JSON, but the two boolean fields
 * are primitives and always appear, as false when never set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OrderTotalVO implements Serializable {
    private OrderVO backOrderTotal;
    private OrderVO inStockTotal;
    private OrderVO orderTotal;
    /**
     * These three are set only through their setters, so after either constructor they are null
     * and absent from the JSON.
     */
    private OrderVO currencyBackOrderTotal;
    private OrderVO currencyInStockTotal;
    private OrderVO currencyOrderTotal;
    /**
     * NON_EMPTY on each list overrides the class-level rule, so an empty list is omitted from the
     * JSON as well as a null one.
     */
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    private List<Messages> gcMessages=null;
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    private List<Messages> egcMessages=null;
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    private List<Messages> creditCardMessages=null;
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    private List<Messages> PaymentOfferMessage=null;
    private boolean xpressCheckout;
    private boolean convertedCurrency;
    private String currencySymbol;
    private String currencyCode;
    private String currencyDescription;
    /**
     * @return the gcMessages
     */
    public List<Messages> getGCMessages() {
        return this.gcMessages;
    }

    /**
     * @return the egcMessages
     */
    public List<Messages> getEgcMessages() {
        return egcMessages;
    }

    /**
     * @return the creditCardMessages
     */
    public List<Messages> getCreditCardMessages() {
        return creditCardMessages;
    }
    
    /**
	 * @return the paymentOfferMessage
	 */
	public List<Messages> getPaymentOfferMessage() {
		return PaymentOfferMessage;
	}

	/**
     * @param gcMessages the gcMessages to set
     */
    public void setGCMessages(List<Messages> gcMessages) {
        this.gcMessages = gcMessages;
    }

    /**
     * @param egcMessages the egcMessages to set
     */
    public void setEgcMessages(List<Messages> egcMessages) {
        this.egcMessages = egcMessages;
    }

    /**
     * @param creditCardMessages the creditCardMessages to set
     */
    public void setCreditCardMessages(List<Messages> creditCardMessages) {
        this.creditCardMessages = creditCardMessages;
    }

    /**
	 * @param paymentOfferMessage the paymentOfferMessage to set
	 */
	public void setPaymentOfferMessage(List<Messages> paymentOfferMessage) {
		PaymentOfferMessage = paymentOfferMessage;
	}
	
    /**
     * Leaves every OrderVO, list and string null and both flags false.
     */
    public OrderTotalVO() {
    }

    /**
     * Stores the three given references as they are; a null argument leaves that total out of the
     * JSON, and the currency totals and message lists stay null.
     */
    public OrderTotalVO(OrderVO backOrderTotal, OrderVO inStockTotal, OrderVO orderTotal) {
        this.backOrderTotal = backOrderTotal;
        this.inStockTotal = inStockTotal;
        this.orderTotal = orderTotal;
    }

    public OrderVO getBackOrderTotal() {
        return backOrderTotal;
    }

    public void setBackOrderTotal(OrderVO backOrderTotal) {
        this.backOrderTotal = backOrderTotal;
    }

    public OrderVO getInStockTotal() {
        return inStockTotal;
    }

    public void setInStockTotal(OrderVO inStockTotal) {
        this.inStockTotal = inStockTotal;
    }

    public OrderVO getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(OrderVO orderTotal) {
        this.orderTotal = orderTotal;
    }

    public void setXpressCheckout(boolean xpressCheckout) {
        this.xpressCheckout = xpressCheckout;
    }

    public boolean isXpressCheckout() {
        return xpressCheckout;
    }

    public OrderVO getCurrencyBackOrderTotal() {
        return currencyBackOrderTotal;
    }

    public void setCurrencyBackOrderTotal(OrderVO currencyBackOrderTotal) {
        this.currencyBackOrderTotal = currencyBackOrderTotal;
    }

    public OrderVO getCurrencyInStockTotal() {
        return currencyInStockTotal;
    }

    public void setCurrencyInStockTotal(OrderVO currencyInStockTotal) {
        this.currencyInStockTotal = currencyInStockTotal;
    }

    public OrderVO getCurrencyOrderTotal() {
        return currencyOrderTotal;
    }

    public void setCurrencyOrderTotal(OrderVO currencyOrderTotal) {
        this.currencyOrderTotal = currencyOrderTotal;
    }

    public boolean isConvertedCurrency() {
        return convertedCurrency;
    }

    public void setConvertedCurrency(boolean convertedCurrency) {
        this.convertedCurrency = convertedCurrency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencyDescription() {
        return currencyDescription;
    }

    public void setCurrencyDescription(String currencyDescription) {
        this.currencyDescription = currencyDescription;
    }

	@Override
	public String toString() {
		// Each OrderVO and message list prints through its own toString, so this output nests the
		// full amount breakdowns and grows with the size of the lists.
		return "OrderTotalVO{" +
				"backOrderTotal=" + backOrderTotal +
				", inStockTotal=" + inStockTotal +
				", orderTotal=" + orderTotal +
				", currencyBackOrderTotal=" + currencyBackOrderTotal +
				", currencyInStockTotal=" + currencyInStockTotal +
				", currencyOrderTotal=" + currencyOrderTotal +
				", gcMessages=" + gcMessages +
				", egcMessages=" + egcMessages +
				", creditCardMessages=" + creditCardMessages +
				", PaymentOfferMessage=" + PaymentOfferMessage +
				", xpressCheckout=" + xpressCheckout +
				", convertedCurrency=" + convertedCurrency +
				", currencySymbol='" + currencySymbol + '\'' +
				", currencyCode='" + currencyCode + '\'' +
				", currencyDescription='" + currencyDescription + '\'' +
				'}';
	}
}
