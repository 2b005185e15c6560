/*
 * Holds a list of LineItem and three numbers: a required item quantity, a minimum order total and
 * an in-stock offer total. All start empty or zero, and nothing here ties them together, so
 * callers set and read each one separately.
 */
package com.dalderix.vsd.vo;

import com.lb.data.shopping.LineItem;

import java.util.ArrayList;
import java.util.List;

public class OffersVerificationVO {
    /**
     * This holds the line item (Eligible product).
     */
    private List<LineItem> bnftItem = new ArrayList<LineItem>();

    public List<LineItem> getBnftItem() {
        return bnftItem;
    }

    public void setBnftItem(List<LineItem> bnftItem) {
        this.bnftItem = bnftItem;
    }

    private int reqItemQty = 0;

    public void setReqItemQty(int reqItemQty) {
        this.reqItemQty = reqItemQty;
    }

    public int getReqItemQty() {
        return reqItemQty;
    }

    private double minOrderTotal = 0.0;

    public double getMinOrderTotal() {
        return minOrderTotal;
    }

    public void setMinOrderTotal(double minOrderTotal) {
        this.minOrderTotal = minOrderTotal;
    }

    private double inStockOfferTotal = 0.0;

    public void setInStockOfferTotal(final double inStockOfferTotal) {
        this.inStockOfferTotal = inStockOfferTotal;
    }

    public double getInStockOfferTotal() {
        return inStockOfferTotal;
    }

}
