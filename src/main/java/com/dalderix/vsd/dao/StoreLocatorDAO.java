package com.dalderix.vsd.dao;

import com.lb.cache.StoreLocatorAPI;
import com.lb.data.storeLocator.AddressInfo;
import com.lb.data.storeLocator.OperationalInfo;
import com.lb.data.storeLocator.Store;
import com.lb.data.storeLocator.StoreMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.stereotype.Service;

@Service
public class StoreLocatorDAO {

	/**
	 * Unlike the other DAOs, this field is per instance, so each StoreLocatorDAO creates its own
	 * StoreLocatorAPI.
	 */
	private StoreLocatorAPI storeLocatorAPI = new StoreLocatorAPI();

	public StoreLocatorDAO() {
	}

	/**
	 * Get Store from Store Locator Cache
	 * 
	 * @param storeId
	 * @return
	 */
	public Store getStore(int storeId) {

		return storeLocatorAPI.getStore(storeId);
	}
	
	/**
	 * Get Stores from Store Locator Cache
	 * 
	 * @return
	 */
	public Set<Store> getAllStores() {

		return storeLocatorAPI.getAllStores();
	}

	/**
	 * Search Stores by keywords
	 * @param addressInfo
	 * @return
	 */
	public Set<Store> getStoresByKeyWord(AddressInfo addressInfo) {

		// A keyword-only search passes null assortments to getStoresByKeyWord. The assortment
		// search uses a different API method, getStoresByKeywordAndAssortments.
		return storeLocatorAPI.getStoresByKeyWord(addressInfo,null);
	}


	/**
	 * Search Stores using keywords and assortment codes
	 * @param addressInfo
	 * @param assortments
	 * @return
	 */
	public Set<Store> getStoresByKeyWordAndAssortments(AddressInfo addressInfo, List<String> assortments) {

		return storeLocatorAPI.getStoresByKeywordAndAssortments(addressInfo,assortments);

	}
	/**
	 * Search Stores within the given latitude and longitude bounds
	 * @param beginLattitudeRad
	 * @param endLattitudeRad
	 * @param beginLongitudeRad
	 * @param endLongitudeRad
	 * @param assortments
	 * @return
	 */
	public Set<Store> getStoresByGeoLocationAndAssortments(double beginLattitudeRad, double endLattitudeRad, 
			double beginLongitudeRad, double endLongitudeRad, List<String> assortments) {

		// The bounds go through in this order: begin and end latitude, then begin and end
		// longitude. Nothing is converted here; the Rad suffix on the parameter names is the only
		// unit marking.
		return storeLocatorAPI.getStoresByGeoLocationAndAssortments(beginLattitudeRad,
				endLattitudeRad,beginLongitudeRad,endLongitudeRad,assortments);

	}

	public List<Integer> getMessageIdsForStore(int storeId) {

		// Never returns null. A missing list becomes a new empty list.
		List<Integer> retVal = storeLocatorAPI.getMessageIdsForStore(storeId);
		if (retVal != null) {
			return retVal;
		}

		return new ArrayList<Integer>();
	}

	public StoreMessage getMessage(int messageId) {
		return storeLocatorAPI.getMessage(messageId);
	}

	public OperationalInfo getOperationalHours(int storeId) {
		return storeLocatorAPI.getOperationalHours(storeId);
	}

	public void publishAllStoreLocator() {
		storeLocatorAPI.publishAllStoreLocator();
	}

	public void publishCoreStoreLocator() {
		// Delegates to publishStoreLocatorCore.
		storeLocatorAPI.publishStoreLocatorCore();
	}

	public void publishStoreLocatorMessages() {
		storeLocatorAPI.publishStoreLocatorMessages();
	}

	public Set<Map.Entry<String, String>> getPublishStatus() {

		return storeLocatorAPI.getPublishStatus();

	}

}
