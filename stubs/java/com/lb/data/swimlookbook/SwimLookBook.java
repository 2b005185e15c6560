// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.swimlookbook;

import java.util.List;

public class SwimLookBook {

	private String customerId;
	private String name;
	private List<Product> products;

	public SwimLookBook() {
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<Product> getProducts() {
		return products;
	}

	public void setProducts(List<Product> products) {
		this.products = products;
	}
}
