/*
 * Checks the store searches against two stores that share one city and one position, where only
 * store 1 carries the PINK assortment. It covers keyword search, keyword plus assortment, and a
 * latitude/longitude box plus assortment.
 */
package com.dalderix.vsd.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalderix.vsd.ContextTestBase;
import com.lb.data.storeLocator.AddressInfo;
import com.lb.data.storeLocator.Store;

import java.util.Arrays;
import java.util.Set;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class StoreLocatorDAOTest extends ContextTestBase {

	@Autowired
	private StoreLocatorDAO storeLocatorDAO;

	@Test
	public void searchesPassTheirAssortmentsAndBoundsInOrder() throws Exception {
		String geo = "'addressInfo':{'city':'Columbus'},'geoLocationInfo':{'lattitudeRad':0.7,'longitudeRad':-1.4}";
		data("Store.json", "[{'storeId':1,'assortments':['PINK']," + geo + "},{'storeId':2," + geo + "}]");
		AddressInfo columbus = new AddressInfo();
		// The city is lower case while the fixture holds Columbus, yet both stores are expected to
		// match, so the keyword comparison ignores case.
		columbus.setCity("columbus");

		assertEquals(2, storeLocatorDAO.getStoresByKeyWord(columbus).size());
		assertEquals(1, onlyId(storeLocatorDAO.getStoresByKeyWordAndAssortments(columbus, Arrays.asList("PINK"))));
		// Bounds are minimum and maximum latitude, then minimum and maximum longitude, in radians:
		// 0.7 lies in 0.6..0.8 and -1.4 lies in -1.5..-1.3.
		assertEquals(1, onlyId(storeLocatorDAO.getStoresByGeoLocationAndAssortments(0.6, 0.8, -1.5, -1.3, Arrays.asList("PINK"))));
		// Swapping the two pairs puts latitude 0.7 outside -1.5..-1.3, so nothing matches, even
		// with a null assortment list.
		assertTrue(storeLocatorDAO.getStoresByGeoLocationAndAssortments(-1.5, -1.3, 0.6, 0.8, null).isEmpty());
	}

	/**
	 * Asserts that exactly one store came back and returns its id.
	 */
	private static int onlyId(Set<Store> stores) {
		assertEquals(1, stores.size());
		return stores.iterator().next().getStoreId();
	}
}
