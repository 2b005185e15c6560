package com.dalderix.vsd.delivery.constants;

public enum  SnapPointsEnum {
	
	/**
	 * The lowercase names match the "small", "medium" and "large" screen-size strings, so valueOf
	 * accepts them. largewcollection repeats 940.
	 */
	small(944),smallwnav(752),
	medium(1180),mediumwnav(940),
	large(1534),largewnav(1222),
	smallwcollection(752),mediumwcollection(940),largewcollection(940);
	private int dimension;
	
	/**
	 * Instantiates a new snap points.
	 *
	 * @param dimension the dimension
	 */
	private SnapPointsEnum(int dimension){this.dimension = dimension;}
	
	/**
	 * Gets the dimension.
	 *
	 * @return the dimension
	 */
	public int getDimension() {
		return dimension;
	}
	 
}
