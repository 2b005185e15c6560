// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.storeLocator;

import java.util.Date;

public class StoreInfo {

	private String storeStatus;
	private String storeType;
	private Date openingDate;
	private Date closingDate;

	public String getStoreStatus() {
		return storeStatus;
	}

	public String getStoreType() {
		return storeType;
	}

	public Date getOpeningDate() {
		return openingDate;
	}

	public Date getClosingDate() {
		return closingDate;
	}
}
