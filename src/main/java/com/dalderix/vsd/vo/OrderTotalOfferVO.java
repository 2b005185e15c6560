/*
 * Holds one offer as two strings, its discount and its keyword, both set by the constructor and
 * changeable through setters.
 */
package com.dalderix.vsd.vo;

import java.io.Serializable;

/**
 * Used by the OrderVO.specialOffers and OrderVO.rebateOffers members.
 */

public class OrderTotalOfferVO implements Serializable {
    private String offerDiscount;
    private String offerKeyWord;

    /**
     * No no-argument constructor exists, so both values must be supplied; the discount is kept as
     * text exactly as given, with no parsing or range check.
     */
    public OrderTotalOfferVO(String specialOfferDiscout, String offerKeyWord) {
        this.offerDiscount = specialOfferDiscout;
        this.offerKeyWord = offerKeyWord;
    }

    public String getOfferDiscount() {
        return offerDiscount;
    }

    public void setOfferDisCount(String offerfferDiscount) {
        this.offerDiscount = offerfferDiscount;
    }

    public String getOfferKeyWord() {
        return offerKeyWord;
    }

    public void setOfferKeyWord(String offerKeyWord) {
        this.offerKeyWord = offerKeyWord;
    }

    @Override
    public String toString() {
        return "OrderTotalOfferVO [offerDiscount=" + offerDiscount + ", offerKeyWord="
                        + offerKeyWord + "]";
    }
}
