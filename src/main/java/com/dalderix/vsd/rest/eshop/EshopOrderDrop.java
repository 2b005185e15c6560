/*
 * Mutable carrier for the outcome of dropping one order: order number, pre-order token, shop
 * identifier, error code and message, duty and tax amount, and shipping address. It can be built
 * empty and filled through setters, or filled at once through the all-fields constructor. Neither
 * path validates or copies anything, so the address object stays shared with whoever passed it in.
 */
package com.dalderix.vsd.rest.eshop;

import com.lb.data.customer.AddressBook;

public class EshopOrderDrop {
    /**
     * A primitive long, so an object built with the no-argument constructor reports order number 0
     * until it is set.
     */
    private long orderNumber;
    private String preOrderToken;
    private String eshopId;
    private String errorCode;
    private String errorMessage;
    /**
     * Held as a double, so amounts carry binary floating-point rounding; an unset value reads as
     * 0.0.
     */
    private double dutyAndTaxes;
    private AddressBook shippingAddress;

    public EshopOrderDrop() {
    }

    public EshopOrderDrop(final long orderNumber, final String preOrderToken, final String eshopId, final String errorCode, final String errorMessage, final double dutyAndTaxes, final AddressBook shippingAddress) {
        this.orderNumber = orderNumber;
        this.preOrderToken = preOrderToken;
        this.eshopId = eshopId;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.dutyAndTaxes = dutyAndTaxes;
        this.shippingAddress = shippingAddress;
    }

    public long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPreOrderToken() {
        return preOrderToken;
    }

    public void setPreOrderToken(String preOrderToken) {
        this.preOrderToken = preOrderToken;
    }

    public String getEshopId() {
        return eshopId;
    }

    public void setEshopId(String eshopId) {
        this.eshopId = eshopId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public double getDutyAndTaxes() {
        return dutyAndTaxes;
    }

    public void setDutyAndTaxes(double dutyAndTaxes) {
        this.dutyAndTaxes = dutyAndTaxes;
    }

    public AddressBook getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(AddressBook shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null prints as 'null' and an empty
        // value as ''; the address prints through its own toString.
        return "EshopOrderDropRequest{" +
                "orderNumber=" + orderNumber +
                ", preOrderToken='" + preOrderToken + '\'' +
                ", eshopId='" + eshopId + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", dutyAndTaxes=" + dutyAndTaxes +
                ", shippingAddress=" + shippingAddress +
                '}';
    }
}
