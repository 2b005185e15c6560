/*
 * Holds one order's details together with an error result: the order number, an email ID, an
 * expected delivery date, a shipping description, an error code, message and type, and a
 * custUpdtInd value. It also holds a Customer for billing and an AddressBook for shipping. Callers
 * fill it either through the eight-argument constructor or field by field through the setters, but
 * the two address objects can be set only through their setters. toString prints every field and
 * nests the address objects' own toString output.
 */
package com.dalderix.vsd.vo;

import com.lb.data.customer.AddressBook;
import com.lb.data.customer.Customer;

import java.io.Serializable;

public class OrderDropVO implements Serializable {
    private long orderNbr;
    private String emailID;
    private java.util.Date expcDelvDate;
    private String shipShortDesc;
    private int errorCode;
    private String errorMsg;
    private String errorType;
    private String custUpdtInd;

    /**
     * Neither constructor sets this or shipAddress, so both stay null until setBillingAddress or
     * setShipAddress is called, and readers must allow for null.
     */
    private Customer billingAddress;
    private AddressBook shipAddress;

    public OrderDropVO() {
    }

    /**
     * Sets the eight scalar fields only; the no-argument constructor instead leaves errorCode at 0
     * and every reference field null.
     */
    public OrderDropVO(long orderNbr, String emailID, java.util.Date expcDelvDate, String shipShortDesc,
                       int errorCode, String errorMsg, String errorType, String custUpdtInd) {
        this.orderNbr = orderNbr;
        this.emailID = emailID;
        this.shipShortDesc = shipShortDesc;
        this.expcDelvDate = expcDelvDate;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.errorType = errorType;
        this.custUpdtInd = custUpdtInd;
    }

    public long getOrderNbr() {
        return orderNbr;
    }

    public void setOrderNbr(long orderNbr) {
        this.orderNbr = orderNbr;
    }

    public String getEmailID() {
        return emailID;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public java.util.Date getExpcDelvDate() {
        return expcDelvDate;
    }

    public void setExpcDelvDate(java.util.Date expcDelvDate) {
        this.expcDelvDate = expcDelvDate;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setCustUpdtInd(String custUpdtInd) {
        this.custUpdtInd = custUpdtInd;
    }

    public String getCustUpdtInd() {
        return custUpdtInd;
    }

    public String getShipShortDesc() {
        return shipShortDesc;
    }

    public void setShipShortDesc(String shipShortDesc) {
        this.shipShortDesc = shipShortDesc;
    }

    public Customer getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(Customer billingAddress) {
        this.billingAddress = billingAddress;
    }

    public AddressBook getShipAddress() {
        return shipAddress;
    }

    public void setShipAddress(AddressBook shipAddress) {
        this.shipAddress = shipAddress;
    }

    @Override
    public String toString() {
        // Strings and the date print without quotes, so a null field shows as the bare word null,
        // and the two address objects add whatever their own toString returns.
        return "OrderDropVO{" +
                "orderNbr=" + orderNbr +
                ", emailID=" + emailID +
                ", expcDelvDate=" + expcDelvDate +
                ", shipShortDesc=" + shipShortDesc +
                ", errorCode=" + errorCode +
                ", errorMsg=" + errorMsg +
                ", errorType=" + errorType +
                ", custUpdtInd=" + custUpdtInd +
                ", billingAddress=" + billingAddress +
                ", shipAddress=" + shipAddress +
                '}';
    }
}
