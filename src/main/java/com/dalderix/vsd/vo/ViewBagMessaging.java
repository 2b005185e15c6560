/*
 * Holds five lists of cart line items, one per notice kind, which callers fill and then read to
 * decide which bag messages to show. Neither constructor sets message_hazMat or
 * message_restricted, so both stay null until their setters are called and must be null-checked
 * before use.
 */
package com.dalderix.vsd.vo;

import com.lb.data.shopping.LineItem;

import java.util.ArrayList;

/**
 * Layer VO for cart messaging in viewbag for 
 * 1. HazMat
 * 2. Restricted materials
 * 3. discontinued
 * 4. Item based messages
 */
public class ViewBagMessaging {

	private ArrayList<LineItem> message_skuCarryover = null;
	private ArrayList<LineItem> message_discontinued = null;
	private ArrayList<LineItem> message_itemCount = null;
	private ArrayList<LineItem> message_hazMat = null;
	private ArrayList<LineItem> message_restricted = null;

	/**
	 * Creates empty lists for the discontinued, item count and SKU carryover kinds so callers can
	 * add items to them directly.
	 */
	public ViewBagMessaging() {
		message_discontinued = new ArrayList<LineItem>();
		message_itemCount = new ArrayList<LineItem>();
		message_skuCarryover = new ArrayList<LineItem>();
	}

	/**
	 * Stores the three given lists by reference without copying or null checks, so later changes
	 * to those lists show through this object and a null argument leaves that kind null.
	 */
	public ViewBagMessaging(ArrayList<LineItem> message_skuCarryover, ArrayList<LineItem> message_discontinued,
			ArrayList<LineItem> message_itemCount) {
		super();
		this.message_skuCarryover = message_skuCarryover;
		this.message_discontinued = message_discontinued;
		this.message_itemCount = message_itemCount;
	}

	public ArrayList<LineItem> getMessage_skuCarryover() {
		return message_skuCarryover;
	}

	public void setMessage_skuCarryover(ArrayList<LineItem> message_skuCarryover) {
		this.message_skuCarryover = message_skuCarryover;
	}

	public ArrayList<LineItem> getMessage_discontinued() {
		return message_discontinued;
	}

	public void setMessage_discontinued(ArrayList<LineItem> message_discontinued) {
		this.message_discontinued = message_discontinued;
	}

	public ArrayList<LineItem> getMessage_itemCount() {
		return message_itemCount;
	}

	public void setMessage_itemCount(ArrayList<LineItem> message_itemCount) {
		this.message_itemCount = message_itemCount;
	}

	public ArrayList<LineItem> getMessage_hazMat() {
		return message_hazMat;
	}

	public void setMessage_hazMat(ArrayList<LineItem> message_hazMat) {
		this.message_hazMat = message_hazMat;
	}

	public ArrayList<LineItem> getMessage_restricted() {
		return message_restricted;
	}

	public void setMessage_restricted(ArrayList<LineItem> message_restricted) {
		this.message_restricted = message_restricted;
	}

	
	
}
