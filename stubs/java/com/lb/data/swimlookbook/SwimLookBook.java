// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.swimlookbook;

import java.util.List;

public class SwimLookBook {

	private String customerId;
	private String name;
	private List<Product> products;

	public String getName() {
		return name;
	}

	public List<Product> getProducts() {
		return products;
	}
}
