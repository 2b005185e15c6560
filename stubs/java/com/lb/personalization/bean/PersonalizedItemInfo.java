// Stand-in for the shop's personalisation service bean (outside code): plain bean with the members this project calls.
package com.lb.personalization.bean;

public class PersonalizedItemInfo {

	private String productID;
	private String classDescription;

	public PersonalizedItemInfo() {
	}

	public PersonalizedItemInfo(String productID, String classDescription) {
		this.productID = productID;
		this.classDescription = classDescription;
	}

	public String getProductID() {
		return productID;
	}

	public String getClassDescription() {
		return classDescription;
	}
}
