/*
 * Holds the shared display strings that OrderStatusText stores as descriptions and time hints.
 * Because several statuses share one description, these strings also serve as keys when a status
 * is looked up by description.
 */
package com.dalderix.vsd.account.bean;

class OrderStatusDescription {	
	
	//statusDesc messages
	public static final String ORDER_PLACED="Order Placed";
	public static final String PREPARING_TO_SHIP="Preparing to Ship";
	public static final String SHIPPED="Shipped";
	public static final String BACKORDERED="Backordered";
	public static final String DISCONTINUED="Discontinued";
	public static final String CANCELLED="Cancelled";	
	public static final String COMPLETE="Complete";
	public static final String UNKNOWN="Unknown";
	public static final String DELIVERED="Delivered";
	public static final String PAYMENT_PENDING="Payment Pending";
	
    //maximum days in status message
	public static final String ORDER_TIME_MAX_2_DAYS="Maximum 2 days*";
	/**
	 * Used as the time hint by every status except PROCESSED_ON.
	 */
	public static final String ORDER_TIME_NOT_APPLICABLE="";
	
	
	
}
