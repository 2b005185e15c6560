/*
 * Maps two-letter order status codes to customer-facing text: a short description, a longer
 * tooltip message and an optional time hint. Two lookup maps are built lazily from values(), one
 * keyed by code and one by description, and both fall back to UNKOWN when nothing matches.
 * getOrderStatusTextOrder uses the description lookup to return the four main progress stages in
 * display order.
 */
package com.dalderix.vsd.account.bean;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public enum OrderStatusText {
	
	/**
	 * Several constants share a description; e.g. READY_TO_PROCESS, HELD and PROCESSED_ON are all
	 * Order Placed, and their declaration order decides which one the description lookup returns.
	 */
	READY_TO_PROCESS("RP",OrderStatusDescription.ORDER_PLACED,"Thanks for your order, processing is underway.",OrderStatusDescription.ORDER_TIME_NOT_APPLICABLE),
    HELD("HL",OrderStatusDescription.ORDER_PLACED,"Thanks for your order, processing is underway.",OrderStatusDescription.ORDER_TIME_NOT_APPLICABLE),	   
    PENDING_PROCESSING("PP",OrderStatusDescription.PREPARING_TO_SHIP,"We are preparing to ship your items.",OrderStatusDescription.ORDER_TIME_NOT_APPLICABLE),    
    SHIPPED_ALL("IS",OrderStatusDescription.SHIPPED,"Your order is on its way.",OrderStatusDescription.ORDER_TIME_NOT_APPLICABLE),
    SHIPPED_PARTIAL("IP",OrderStatusDescription.SHIPPED,"Your order is on its way. Backordered items will ship separately.",OrderStatusDescription.ORDER_TIME_NOT_APPLICABLE),	    
    BACKORDERED_ALL("IB",OrderStatusDescription.BACKORDERED,"These items are temporarily out of stock. Credit card orders will not be charged until these items ship with no extra shipping & handling charges.",OrderStatusDescription.ORDER_TIME_NOT_APPLICABLE),	    
	DISCONTINUED_ALL("ID",OrderStatusDescription.DISCONTINUED,"All items in this order are discontinued.",OrderStatusDescription.ORDER_TIME_NOT_APPLICABLE),	
	CANCELLED("CL",OrderStatusDescription.CANCELLED,"Your order was cancelled. For assistance chat with an associate through the Help Menu above or call (800) 555-0100 or (937) 555-0101 (outside the U.S. and Canada).",OrderStatusDescription.ORDER_TIME_NOT_APPLICABLE),	
	BACKORDERED("BO",OrderStatusDescription.BACKORDERED,"These items are temporarily out of stock. Credit card orders will not be charged until these items ship with no extra shipping & handling charges.",OrderStatusDescription.ORDER_TIME_NOT_APPLICABLE),	
	RETURNED("RT",OrderStatusDescription.COMPLETE,"Credit will be issued in 3-5 business days to the original form of payment. For orders over 90 days, merchandise credit will be issued.",OrderStatusDescription.ORDER_TIME_NOT_APPLICABLE),
    AUTHORIZATION_HOLD("AH",OrderStatusDescription.PAYMENT_PENDING,"We have been unable to gain payment authorization for your order. We will continue to make attempts for up to 14 days. If you'd like to provide an alternate form of payment, please contact us at (800) 555-0100 or (937) 555-0101 (outside the U.S. and Canada).",OrderStatusDescription.ORDER_TIME_NOT_APPLICABLE),    
	PROCESSED_ON("NE",OrderStatusDescription.ORDER_PLACED,"Thanks for your order, processing is underway.",OrderStatusDescription.ORDER_TIME_MAX_2_DAYS),
	DELIVERED("DE",OrderStatusDescription.DELIVERED,"Your package has been delivered.",OrderStatusDescription.ORDER_TIME_NOT_APPLICABLE),	
	INVOICED("IN",OrderStatusDescription.PREPARING_TO_SHIP,"We are preparing to ship your items.",OrderStatusDescription.ORDER_TIME_NOT_APPLICABLE),
	/**
	 * Fallback for both lookups; its code UN must stay in the code map for getStatus to return a
	 * non-null result.
	 */
	UNKOWN("UN",OrderStatusDescription.UNKNOWN,"",OrderStatusDescription.ORDER_TIME_NOT_APPLICABLE);
			
	/**
	 * Set only by the constructor, though not declared final.
	 */
	private String statusCode;
	private String description;
	private String tooltipDescription;
	private String maxDaysInStatus;
	/**
	 * Volatile so a thread that sees the map reference also sees its finished contents; each map
	 * is filled in a local variable first and then published by one write.
	 */
	private static volatile Map<String, OrderStatusText> codeToStatusMapping;
	private static volatile Map<String, OrderStatusText> statusToStatusTextMapping;

	private OrderStatusText(String status, String desc, String tooltipDesc, String maximumDaysInStatus) {
		
		this.statusCode = status;
		this.description = desc;		
		this.tooltipDescription = tooltipDesc;
		this.maxDaysInStatus=maximumDaysInStatus;		
	}

	public static OrderStatusText getStatus(String status) {
		// Two threads making the first call at once may each build a map; both hold the same
		// entries, and the last write is kept.
		if (codeToStatusMapping == null) {
			initMapping();
		}
		// A null or unknown code finds nothing in the HashMap and yields UNKOWN.
		OrderStatusText result = codeToStatusMapping.get(status);
		if (result == null) {
			result = codeToStatusMapping.get("UN");
		}
		return result;
	}
	
	public static OrderStatusText getStatusBasedOnStatusDesc(String statusDesc) {
		if (statusToStatusTextMapping == null) {
			initStatusToStatusTextMapping();
		}
		// Because initStatusToStatusTextMapping overwrites on duplicate descriptions, Order Placed
		// gives PROCESSED_ON, Preparing to Ship gives INVOICED and Shipped gives SHIPPED_PARTIAL.
		OrderStatusText result = statusToStatusTextMapping.get(statusDesc);
		if (result == null) {
			result = getStatus("UN");
		}
		return result;
	}
	
	
	/**
	 * 
	 * @return map of the main status descriptions to their status, in insertion order.
	 */
	public static Map<String, OrderStatusText> getOrderStatusTextOrder() {
		// Built fresh on each call, so callers may change the returned map; with the current
		// constants its values are PROCESSED_ON, INVOICED, SHIPPED_PARTIAL and DELIVERED.
		Map<String, OrderStatusText> statusesOrderMap = new LinkedHashMap<String, OrderStatusText>(); 
		statusesOrderMap.put(OrderStatusDescription.ORDER_PLACED,getStatusBasedOnStatusDesc(OrderStatusDescription.ORDER_PLACED));
		statusesOrderMap.put(OrderStatusDescription.PREPARING_TO_SHIP,getStatusBasedOnStatusDesc(OrderStatusDescription.PREPARING_TO_SHIP));
		statusesOrderMap.put(OrderStatusDescription.SHIPPED,getStatusBasedOnStatusDesc(OrderStatusDescription.SHIPPED));
		statusesOrderMap.put(OrderStatusDescription.DELIVERED,getStatusBasedOnStatusDesc(OrderStatusDescription.DELIVERED));
		
		return statusesOrderMap;
	}
	 

	private static void initMapping() {
		Map<String, OrderStatusText> mapping = new HashMap<String, OrderStatusText>();
		// Codes are unique across the constants, so each constant gets its own entry.
		for (OrderStatusText s : values()) {
			mapping.put(s.statusCode, s);
		}
		codeToStatusMapping = mapping;
	}
	
	private static void initStatusToStatusTextMapping() {
		Map<String, OrderStatusText> mapping = new HashMap<String, OrderStatusText>();
		for (OrderStatusText s : values()) {
			// values() runs in declaration order, so for a shared description the last declared
			// constant replaces the earlier ones.
			mapping.put(s.description, s);
		}
		statusToStatusTextMapping = mapping;
	}

	public final String getStatusCode() {
		return statusCode;
	}

	public final String getDescription() {
		return description;
	}

	public final String getTooltipDescription() {
		return tooltipDescription;
	}

	public final String getMaxDaysInStatus() {
		return maxDaysInStatus;
	}	

	
}
