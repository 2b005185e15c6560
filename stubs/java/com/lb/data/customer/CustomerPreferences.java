// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.customer;

import java.util.List;
import java.util.Map;

public class CustomerPreferences {

	private String customerId;
	private String brand;
	private String category;
	private Map<String, List<String>> prefs;

	public CustomerPreferences() {
	}

	public CustomerPreferences(String customerId, String brand, String category, Map<String, List<String>> prefs) {
		this.customerId = customerId;
		this.brand = brand;
		this.category = category;
		this.prefs = prefs;
	}

	public String getBrand() {
		return brand;
	}

	public String getCategory() {
		return category;
	}

	public Map<String, List<String>> getPrefs() {
		return prefs;
	}
}
