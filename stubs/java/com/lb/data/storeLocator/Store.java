// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.storeLocator;

import java.util.List;

public class Store {

	private int storeId;
	private AddressInfo addressInfo;
	private GeoLocationInfo geoLocationInfo;
	private StoreInfo storeInfo;
	private List<String> assortments;

	public int getStoreId() {
		return storeId;
	}

	public AddressInfo getAddressInfo() {
		return addressInfo;
	}

	public GeoLocationInfo getGeoLocationInfo() {
		return geoLocationInfo;
	}

	public StoreInfo getStoreInfo() {
		return storeInfo;
	}

	public List<String> getAssortments() {
		return assortments;
	}

	/** Stores are the same store when their ids match. */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Store)) {
			return false;
		}
		return storeId == ((Store) o).storeId;
	}

	@Override
	public int hashCode() {
		return storeId;
	}
}
