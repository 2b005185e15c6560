/*
 * Carries three shipping amounts as doubles: an overall shippable total plus separate in-stock and
 * bkOrd totals. All three are set together through the constructor and can then be changed one at
 * a time through setters. Nothing keeps the parts consistent with the overall total.
 */
package com.dalderix.vsd.vo;

public class ShippableVO {

	private double shippableTotal;
	/**
	 * InStock items that are shippable to the ship to address 
	 */
	private double inStockShippableTotal;
	
	private double bkOrdShippableTotal;
	
	/**
	 * The argument order is overall, in-stock, then bkOrd; all three are plain doubles, so
	 * swapping two of them still compiles.
	 */
	public ShippableVO(double shippableTotal, double inStockShippableTotal, double bkOrdShippableTotal) {
		super();
		this.shippableTotal = shippableTotal;
		this.inStockShippableTotal = inStockShippableTotal;
		this.bkOrdShippableTotal = bkOrdShippableTotal;
	}

	public double getShippableTotal() {
		return shippableTotal;
	}

	public void setShippableTotal(double shippableTotal) {
		this.shippableTotal = shippableTotal;
	}

	public double getInStockShippableTotal() {
		return inStockShippableTotal;
	}

	public void setInStockShippableTotal(double inStockShippableTotal) {
		this.inStockShippableTotal = inStockShippableTotal;
	}

	public double getBkOrdShippableTotal() {
		return bkOrdShippableTotal;
	}

	public void setBkOrdShippableTotal(double bkOrdShippableTotal) {
		this.bkOrdShippableTotal = bkOrdShippableTotal;
	}
	
	
}
