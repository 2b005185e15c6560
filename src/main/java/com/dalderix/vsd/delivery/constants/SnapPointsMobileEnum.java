/*
 * Names two mobile snap points, small and medium, each with a fixed integer dimension.
 */
package com.dalderix.vsd.delivery.constants;

public enum SnapPointsMobileEnum {

	small(320),
	medium(480);
	
	private int dimension;

	private SnapPointsMobileEnum(int dimension) {
		this.dimension = dimension;
	}

	public int getDimension() {
		return dimension;
	}

}
