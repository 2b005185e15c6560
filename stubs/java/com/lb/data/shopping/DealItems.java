// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.shopping;

import java.io.Serializable;
import java.util.Map;

public class DealItems implements Serializable {
	private static final long serialVersionUID = 1L;

	private String uid;
	private Map<String, Integer> dealItemsMap;

	public DealItems() {
	}

	public DealItems(Map<String, Integer> dealItemsMap, String uid) {
		this.dealItemsMap = dealItemsMap;
		this.uid = uid;
	}

	public Map<String, Integer> getDealItemsMap() {
		return dealItemsMap;
	}
}
