// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.boutiquepreference;

import java.util.List;

public class BoutiquePreferenceSizes {

	private String customerId;
	private List<String> braSizes;
	private List<String> pantySizes;

	public BoutiquePreferenceSizes() {
	}

	public List<String> getBraSizes() {
		return braSizes;
	}

	public void setBraSizes(List<String> braSizes) {
		this.braSizes = braSizes;
	}
}
