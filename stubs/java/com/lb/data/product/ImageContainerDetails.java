// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.product;

public class ImageContainerDetails {

	private String name;
	private String viewName;

	public String getName() {
		return name;
	}

	public String getViewName() {
		return viewName;
	}
}
