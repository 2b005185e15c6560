/*
 * Lists four named ranges, each holding an eight-digit string that getBinRange returns.
 */
package com.dalderix.vsd.constants;

public enum GcBINRangeEnum {

	range1("60064969"), range2("60064961"), range3("60064926"),range4("60064959");

	private String  binRange;

	
	public String getBinRange() {
		return binRange;
	}

	private GcBINRangeEnum(String binRange) {
		this.binRange = binRange;
	}
}
