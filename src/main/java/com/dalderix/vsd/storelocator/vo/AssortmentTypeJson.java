/*
 * Wraps one assortment name so each can be listed as its own JSON object.
 */
package com.dalderix.vsd.storelocator.vo;

public class AssortmentTypeJson {
	private String assortmentType;

	
	public String getAssortmentType() {
		return assortmentType;
	}

	public void setAssortmentType(String assortmentType) {
		this.assortmentType = assortmentType;
	}
}
