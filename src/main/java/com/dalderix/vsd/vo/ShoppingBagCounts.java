/*
 * Holds eight independent int tallies for a shopping bag: a total, in-stock and bkOrd counts, and
 * egc, gc, giftKit, giftWrap and cqo counts. Callers fill it through one of the constructors or
 * through the setters. No method sums the parts into totalCount or checks that a count is
 * non-negative, so the total is whatever the caller stores.
 */
package com.dalderix.vsd.vo;

public class ShoppingBagCounts {
	private int totalCount;
	private int inStockCount;
	private int bkOrdCount;
	private int egcCount;
	private int gcCount;
	private int giftKitCount;
	private int giftWrapCount;
	private int cqoCount;
	
	/**
	 * Starts every count at zero, for callers that fill it through the setters.
	 */
	public ShoppingBagCounts() {}

	/**
	 * Sets only the first five counts; giftKitCount, giftWrapCount and cqoCount keep their default
	 * of zero.
	 */
	public ShoppingBagCounts(int totalCount, int inStockCount, int bkOrdCount,
			int egcCount, int gcCount) {
		super();
		this.totalCount = totalCount;
		this.inStockCount = inStockCount;
		this.bkOrdCount = bkOrdCount;
		this.egcCount = egcCount;
		this.gcCount = gcCount;
	}

	
	
	/**
	 * Sets all eight counts, taking the arguments in the same order as the fields are declared.
	 */
	public ShoppingBagCounts(int totalCount, int inStockCount,
			int bkOrdCount, int egcCount, int gcCount, int giftKitCount,
			int giftWrapCount, int cqoCount) {
		
		this.totalCount = totalCount;
		this.inStockCount = inStockCount;
		this.bkOrdCount = bkOrdCount;
		this.egcCount = egcCount;
		this.gcCount = gcCount;
		this.giftKitCount = giftKitCount;
		this.giftWrapCount = giftWrapCount;
		this.cqoCount = cqoCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public int getInStockCount() {
		return inStockCount;
	}

	public void setInStockCount(int inStockCount) {
		this.inStockCount = inStockCount;
	}

	public int getBkOrdCount() {
		return bkOrdCount;
	}

	public void setBkOrdCount(int bkOrdCount) {
		this.bkOrdCount = bkOrdCount;
	}

	public int getEgcCount() {
		return egcCount;
	}

	public void setEgcCount(int egcCount) {
		this.egcCount = egcCount;
	}

	public int getGcCount() {
		return gcCount;
	}

	public void setGcCount(int gcCount) {
		this.gcCount = gcCount;
	}

	public int getGiftKitCount() {
		return giftKitCount;
	}

	public void setGiftKitCount(int giftKitCount) {
		this.giftKitCount = giftKitCount;
	}

	public int getGiftWrapCount() {
		return giftWrapCount;
	}

	public void setGiftWrapCount(int giftWrapCount) {
		this.giftWrapCount = giftWrapCount;
	}

	public int getCqoCount() {
		return cqoCount;
	}

	public void setCqoCount(int cqoCount) {
		this.cqoCount = cqoCount;
	}
	
	
	
}
