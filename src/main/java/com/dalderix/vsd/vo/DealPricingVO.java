/*
 * Serializable holder for five deal-pricing values: two doubles (adjUnitPrice, dealPrice), two
 * ints (dealTotal, dealBreak) and the dealMet flag. It can be built empty and filled through
 * setters, or filled at once by the five-argument constructor. equals, hashCode and toString each
 * use the same five fields through Apache Commons Lang builders, so instances behave as value
 * objects in sets and maps as long as they are not changed while stored there.
 */
package com.dalderix.vsd.vo;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class DealPricingVO implements Serializable {
    private double adjUnitPrice;
    private int dealTotal;
    private double dealPrice;
    private int dealBreak;
    private boolean dealMet;

    /**
     * The no-argument form leaves every field at its Java default: 0.0, 0 and false.
     */
    public DealPricingVO() {}

    /**
     * @param adjUnitPrice
     * @param dealTotal
     * @param dealPrice
     * @param dealBreak
     * @param dealMet
     */
    public DealPricingVO(double adjUnitPrice, int dealTotal, double dealPrice,
            int dealBreak, boolean dealMet) {
        this.adjUnitPrice = adjUnitPrice;
        this.dealTotal = dealTotal;
        this.dealPrice = dealPrice;
        this.dealBreak = dealBreak;
        this.dealMet = dealMet;
    }

    /**
     * @return the adjUnitPrice
     */
    public double getAdjUnitPrice() {
        return adjUnitPrice;
    }

    /**
     * @param adjUnitPrice
     *            the adjUnitPrice to set
     */
    public void setAdjUnitPrice(double adjUnitPrice) {
        this.adjUnitPrice = adjUnitPrice;
    }

    /**
     * @return the dealTotal
     */
    public int getDealTotal() {
        return dealTotal;
    }

    /**
     * @param dealTotal
     *            the dealTotal to set
     */
    public void setDealTotal(int dealTotal) {
        this.dealTotal = dealTotal;
    }

    /**
     * @return the dealPrice
     */
    public double getDealPrice() {
        return dealPrice;
    }

    /**
     * @param dealPrice
     *            the dealPrice to set
     */
    public void setDealPrice(double dealPrice) {
        this.dealPrice = dealPrice;
    }

    /**
     * @return the dealBreak
     */
    public int getDealBreak() {
        return dealBreak;
    }

    /**
     * @param dealBreak
     *            the dealBreak to set
     */
    public void setDealBreak(int dealBreak) {
        this.dealBreak = dealBreak;
    }

    /**
     * @return the dealMet
     */
    public boolean isDealMet() {
        return dealMet;
    }

    /**
     * @param dealMet
     *            the dealMet to set
     */
    public void setDealMet(boolean dealMet) {
        this.dealMet = dealMet;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        if (obj == this)
            return true;

        // Exact class comparison keeps equality symmetric if a subclass instance is ever compared
        // with an instance of this class.
        if (obj.getClass() != getClass())
            return false;

        DealPricingVO rhs = (DealPricingVO) obj;

        // EqualsBuilder compares the doubles by their bit patterns, so two NaN prices count as
        // equal while 0.0 and -0.0 do not; comparison stops at the first differing field.
        return new EqualsBuilder()
                .append(adjUnitPrice, rhs.adjUnitPrice)
                .append(dealTotal, rhs.dealTotal)
                .append(dealPrice, rhs.dealPrice)
                .append(dealBreak, rhs.dealBreak)
                .append(dealMet, rhs.dealMet)
                .isEquals();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Uses the builder's default seeds over the same fields as equals, so equal objects always
        // produce equal hashes; changing a field after the object is put into a hash collection
        // leaves the entry under its old hash.
        return new HashCodeBuilder().append(adjUnitPrice).append(dealTotal)
                .append(dealPrice).append(dealBreak).append(dealMet)
                .toHashCode();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("adjUnitPrice", adjUnitPrice)
                .append("dealTotal", dealTotal)
                .append("dealPrice", dealPrice)
                .append("dealBreak", dealBreak)
                .append("dealMet", dealMet).toString();
    }

}
