/*
 * Pairs two boolean flags, allInStockExempt and allBkOrdExempt, which the only constructor sets
 * together and the setters can change one at a time. Because there is no no-argument constructor,
 * callers must supply both values.
 */
package com.dalderix.vsd.vo;

public class TaxExemptVO {
	
	private boolean allInStockExempt;
	private boolean allBkOrdExempt;
	
	public TaxExemptVO(boolean allInStockExempt, boolean allBkOrdExempt) {
		super();
		this.allInStockExempt = allInStockExempt;
		this.allBkOrdExempt = allBkOrdExempt;
	}

	public boolean isAllInStockExempt() {
		return allInStockExempt;
	}

	public void setAllInStockExempt(boolean allInStockExempt) {
		this.allInStockExempt = allInStockExempt;
	}

	public boolean isAllBkOrdExempt() {
		return allBkOrdExempt;
	}

	public void setAllBkOrdExempt(boolean allBkOrdExempt) {
		this.allBkOrdExempt = allBkOrdExempt;
	}

	@Override
	public String toString() {
		return "TaxExemptVO [allInStockExempt=" + allInStockExempt
				+ ", allBkOrdExempt=" + allBkOrdExempt + "]";
	}
	
	
}
