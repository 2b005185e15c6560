/*
 * Mutable holder pairing a customer id and email address with a balance and an optional Messages
 * error, with a toString built by string concatenation.
 */
package com.dalderix.vsd.vo;

public class EgcVO {
    private String customerId;
    private String emailAddr;
    private double egcBalance;
    private Messages errorMsg;

    public EgcVO(){}

    /**
     * Balance and error are set explicitly to 0 and null, the same values the no-argument
     * constructor leaves by default.
     */
    public EgcVO(String customerId, String emailAddr){
        this.customerId = customerId;
        this.emailAddr = emailAddr;
        this.egcBalance = 0;
        this.errorMsg = null;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public double getEgcBalance() {
        return egcBalance;
    }

    public void setEgcBalance(double egcBalance) {
        this.egcBalance = egcBalance;
    }

    public Messages getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(Messages errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        // Null fields are printed as the text null rather than causing an error.
        return "EgcVO [customerId=" + customerId + ", emailAddr=" + emailAddr + ", egcBalance=" + egcBalance
                + ", errorMsg=" + errorMsg + "]";
    }
}
