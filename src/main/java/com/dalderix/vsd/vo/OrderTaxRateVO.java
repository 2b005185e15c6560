/*
 * Pairs a flag marking an order as tax exempt with the order's tax rate as a double; the
 * no-argument constructor leaves them at false and 0.0.
 */
package com.dalderix.vsd.vo;

public class OrderTaxRateVO {
    private boolean exemptOrder;
    private double ordTaxRate;
    
    public OrderTaxRateVO() {
        
    }
    public OrderTaxRateVO(boolean exemptOrder, double ordTaxRate ) {
        this.exemptOrder = exemptOrder;
        this.ordTaxRate = ordTaxRate;
    }
    public boolean isExemptOrder() {
        return exemptOrder;
    }
    public void setExemptOrder(boolean exemptOrder) {
        this.exemptOrder = exemptOrder;
    }
    public double getOrdTaxRate() {
        return ordTaxRate;
    }
    public void setOrdTaxRate(double ordTaxRate) {
        this.ordTaxRate = ordTaxRate;
    }
    @Override
    public String toString() {
        // The printed label reads orderTaxRate rather than the class name.
        return "orderTaxRate [exemptOrder=" + exemptOrder + ", ordTaxRate=" + ordTaxRate + "]";
    }
}
