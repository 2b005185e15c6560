/*
 * Carries the outcome of a pre-screen check: whether to show an offer, the pre-screen id, a credit
 * limit, and a flag for an existing Angel customer, with no validation of any value.
 */
package com.dalderix.vsd.vo;

public class PreScreenVO {

    private boolean showOffer;
    private String preScreenid;
    private double creditLimit;
    /**
     * No constructor sets this flag; it starts false and changes only through
     * setExistingAngelCustomer.
     */
    private boolean existingAngelCustomer;

    public PreScreenVO() {

    }

    public PreScreenVO(boolean showOffer, String preScreenid, double creditLimit) {
        this.showOffer = showOffer;
        this.preScreenid = preScreenid;
        this.creditLimit = creditLimit;
    }

    /**
     * Sets creditLimit to 0 explicitly. The no-argument constructor leaves the same value by
     * default, so a limit of 0 cannot be told apart from an unset one.
     */
    public PreScreenVO(boolean showOffer, String preScreenid) {
        this.showOffer = showOffer;
        this.preScreenid = preScreenid;
        this.creditLimit = 0;
    }

    public boolean isShowOffer() {
        return showOffer;
    }

    public void setShowOffer(boolean showOffer) {
        this.showOffer = showOffer;
    }

    public String getPreScreenid() {
        return preScreenid;
    }

    public void setPreScreenid(String preScreenid) {
        this.preScreenid = preScreenid;
    }

    public double getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(double creditLimit) {
        this.creditLimit = creditLimit;
    }


    public boolean isExistingAngelCustomer() {
        return existingAngelCustomer;
    }

    public void setExistingAngelCustomer(boolean existingAngelCustomer) {
        this.existingAngelCustomer = existingAngelCustomer;
    }

    @Override
    public String toString() {
        return "PreScreenVO{" +
                "showOffer=" + showOffer +
                ", preScreenid='" + preScreenid + '\'' +
                ", creditLimit=" + creditLimit +
                ", existingAngelCustomer=" + existingAngelCustomer +
                '}';
    }
}//end-class
