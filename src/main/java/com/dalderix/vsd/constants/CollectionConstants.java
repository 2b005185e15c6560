/*
 * Holds string and integer constants for the collection page: sort option codes, grid view class
 * names and tags, and keys for item and offer callouts.
 */
package com.dalderix.vsd.constants;

/**
 * Interface for collection page constants
 */
public interface CollectionConstants {

	/** Request Params */
	// value of this variable is passed in request params
	public static final String SORT_OPTION = "sortBy";
	/**
	 * Each sort code is a three-letter uppercase value.
	 */
	public static final String SORT_PRICE_HIGH_LOW = "HTL";
	public static final String SORT_PRICE_LOW_HIGH = "LTH";
	public static final String SORT_RECOMMENDED = "REC";
	public static final String SORT_NEW_FLAG = "NEW";
	public static final String SORT_SALE_SPECIAL = "SAL";
	public static final String SORT_BV_RATING = "RAT";
	public static final String GRIDVIEW = "GRIDVIEW";
	/**
	 * GRID_HYPHEN followed by GRID_ONE, GRID_TWO or GRID_THREE gives exactly these three class
	 * names.
	 */
	public static final String GRID_1 = "grid-1";
	public static final String GRID_2 = "grid-2";
	public static final String GRID_3 = "grid-3";
	public static final String GRID_VIEW_CLASS = "gridViewClass";
	public static final String VIEW_GALLAERY = "view-gallery";
	public static final String GRID_VIEW_TAG = "gridViewTag";
	public static final String GRID_THREE = "3";
	public static final String GRID_ONE = "1";
	public static final String GRID_TWO = "2";
	public static final String NO_STRING = "N";
	/**
	 * Holds the same characters as GRID_TWO, GRID_TWO and NO_STRING joined with pipes.
	 */
	public static final String GRID_VIEW_TAG_TWO_VAL = "2|2|N";
	public static final String GRID_HYPHEN = "grid-";

	/** Item and Offer Call out Map */
	public static final String ITEM_OFFER_CALLOUT_FEATURE_MAP = "itemAndOfferCalloutFeatureMap";
	public static final String SWATCH = "swatch";
	public static final String DEFAULT = "Default";
	/**
	 * Integer limit with the value 10.
	 */
	public static final int ITEM_OFFER_CALLOUT_FEATURE_LIMIT = 10;

}
