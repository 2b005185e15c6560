/*
 * Collects StoreXml entries, written inline under <stores> as an implicit collection.
 */
package com.dalderix.vsd.storelocator.vo;

import java.util.ArrayList;
import java.util.List;

public class StoresXml {

	public void add(StoreXml store) {
		stores.add(store);
		
	}
	private List<StoreXml> stores = new ArrayList<StoreXml>();
	
}
