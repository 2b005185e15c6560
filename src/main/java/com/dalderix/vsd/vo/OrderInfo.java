/*
 * Carries one order record: a uid, a vsSession, a date, a user name, the order number, three
 * cc-prefixed strings, the order total and the customer number. Its only constructor takes all ten
 * values, so an instance always starts with every field assigned, and each field also has a plain
 * getter and setter. The order total and customer number are held as strings, so nothing here
 * parses or formats them. Unlike several of the other value classes in this package, it does not
 * implement Serializable.
 */
package com.dalderix.vsd.vo;

import java.util.Date;

public class OrderInfo {
    private String uid;
    private String vsSession;
    private Date date;
    private String userName;
    private long orderNumber;
    private String ccType;
    private String ccSent;
    private String ccReturned;
    private String orderTotal;
    private String customerNbr;

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so every instance must
     * be built with all ten values; any reference argument may be null and is stored as given.
     */
    public OrderInfo(String uid, String vsSession, Date date, String userName, long orderNumber, String ccType, String ccSent, String ccReturned, String orderTotal, String customerNbr) {
        this.uid = uid;
        this.vsSession = vsSession;
        this.date = date;
        this.userName = userName;
        this.orderNumber = orderNumber;
        this.ccType = ccType;
        this.ccSent = ccSent;
        this.ccReturned = ccReturned;
        this.orderTotal = orderTotal;
        this.customerNbr = customerNbr;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getVsSession() {
        return vsSession;
    }

    public void setVsSession(String vsSession) {
        this.vsSession = vsSession;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getCcType() {
        return ccType;
    }

    public void setCcType(String ccType) {
        this.ccType = ccType;
    }

    public String getCcSent() {
        return ccSent;
    }

    public void setCcSent(String ccSent) {
        this.ccSent = ccSent;
    }

    public String getCcReturned() {
        return ccReturned;
    }

    public void setCcReturned(String ccReturned) {
        this.ccReturned = ccReturned;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    public String getCustomerNbr() {
        return customerNbr;
    }

    public void setCustomerNbr(String customerNbr) {
        this.customerNbr = customerNbr;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes while the date and order number are not, so a
        // null string prints as, for example, customerNbr='null'.
        return "OrderInfo{" +
                "uid='" + uid + '\'' +
                ", vsSession='" + vsSession + '\'' +
                ", date=" + date +
                ", userName='" + userName + '\'' +
                ", orderNumber=" + orderNumber +
                ", ccType='" + ccType + '\'' +
                ", ccSent='" + ccSent + '\'' +
                ", ccReturned='" + ccReturned + '\'' +
                ", orderTotal='" + orderTotal + '\'' +
                ", customerNbr='" + customerNbr + '\'' +
                '}';
    }
}
