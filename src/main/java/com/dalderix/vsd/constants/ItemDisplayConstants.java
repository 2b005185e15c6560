/*
 * Holds string constants for item display: selector labels, status and button texts, inventory
 * status values, action forward values, and model keys.
 */
package com.dalderix.vsd.constants;

/**
 * Interface for item display constants
 */
public interface ItemDisplayConstants {

	/** Item Constants */
	public static final String SIZESELECTORLABEL = "SIZESELECTORLABEL";
	public static final String COLORSELECTORLABEL = "COLORSELECTORLABEL";
	public static final String DATE_AVAILABLE = "DATE AVAILABLE";
	public static final String CHANGE_SELECTION = "CHANGE SELECTION";
	/**
	 * The inventory status values are uppercase words without spaces.
	 */
	public static final String INV_STATUS_INSTOCK = "INSTOCK";
	public static final String INV_STATUS_BKORDER = "BKORDER";
	public static final String INV_STATUS_DISCONTINUED = "DISCONTINUED";
	public static final String SWATCHSM = "SWATCHSM";
	/**
	 * Forward values are lowercase, unlike the uppercase label constants above them.
	 */
	public static final String ACTION_FORWARD_SUCCESS = "success";
	public static final String ACTION_FORWARD_OVERLAY = "overlay";
	
	/** Keys */
	public static final String ACTION_FORWARD_KEY = "forwardValue";
	/**
	 * Key string "altColorItem", kept with ACTION_FORWARD_KEY under the keys group.
	 */
	public static final String MODEL_ALTCOLOR_KEY = "altColorItem";

}
