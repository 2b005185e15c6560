/*
 * Groups a tax rate, a list of LineItem objects, a taxable total and two flags for in-stock and
 * exempt orders, all filled through setters. The rate and total start at 0.0 and the flags at
 * false, and nothing here computes the total from the rate or the items.
 */
package com.dalderix.vsd.vo;

import com.lb.data.shopping.LineItem;

import java.util.List;

public class TaxableOrdersVO {

	private double taxRate = 0.0;
	private List<LineItem> lstLineItems;
	private double taxableTotal = 0.0;
	private boolean inStockOrder;
	private boolean exemptOrder;
	
	public double getTaxRate() {
		return taxRate;
	}
	public void setTaxRate(double taxRate) {
		this.taxRate = taxRate;
	}
	public List<LineItem> getLstLineItems() {
		return lstLineItems;
	}
	/**
	 * Stores the caller's list itself, so later changes to it are seen here; until it is set, the
	 * list is null and toString prints null for it.
	 */
	public void setLstLineItems(List<LineItem> lstLineItems) {
		this.lstLineItems = lstLineItems;
	}
	public double getTaxableTotal() {
		return taxableTotal;
	}
	public void setTaxableTotal(double taxableTotal) {
		this.taxableTotal = taxableTotal;
	}
	public boolean isInStockOrder() {
		return inStockOrder;
	}
	public void setInStockOrder(boolean inStockOrder) {
		this.inStockOrder = inStockOrder;
	}
	public boolean isExemptOrder() {
		return exemptOrder;
	}
	public void setExemptOrder(boolean exemptOrder) {
		this.exemptOrder = exemptOrder;
	}
	@Override
	public String toString() {
		return "TaxableOrdersVO [taxRate=" + taxRate + ", lstLineItems="
				+ lstLineItems + ", taxableTotal=" + taxableTotal
				+ ", inStockOrder=" + inStockOrder + ", exemptOrder="
				+ exemptOrder + "]";
	}

	
	
}
