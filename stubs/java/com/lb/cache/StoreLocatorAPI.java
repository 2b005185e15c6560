// Stand-in for the shop's data-cache API (outside code): stores, their hours and messages over the shared CacheStore.
package com.lb.cache;

import com.lb.data.storeLocator.AddressInfo;
import com.lb.data.storeLocator.GeoLocationInfo;
import com.lb.data.storeLocator.OperationalInfo;
import com.lb.data.storeLocator.Store;
import com.lb.data.storeLocator.StoreMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stores are Store beans keyed by storeId, hours OperationalInfo beans keyed by storeId, messages
 * StoreMessage beans keyed by messageId that list their storeIds. An address search takes the
 * filled fields of the AddressInfo: when they all hold the same keyword, a store matches on any of
 * them; otherwise it must match all of them (ignoring case; a postal code matches by its start). A
 * store passes an assortment filter when it carries every assortment asked for.
 */
public class StoreLocatorAPI {

	public StoreLocatorAPI() {
	}

	public Store getStore(int storeId) {
		return CacheStore.first(Store.class, "storeId", storeId);
	}

	public Set<Store> getAllStores() {
		return new LinkedHashSet<Store>(CacheStore.list(Store.class));
	}

	public Set<Store> getStoresByKeyWord(AddressInfo addressInfo, List<String> assortments) {
		Set<Store> retVal = new LinkedHashSet<Store>();
		for (Store store : CacheStore.list(Store.class))
			if (matchesAddress(store, addressInfo) && carries(store, assortments))
				retVal.add(store);
		return retVal;
	}

	public Set<Store> getStoresByKeywordAndAssortments(AddressInfo addressInfo, List<String> assortments) {
		return getStoresByKeyWord(addressInfo, assortments);
	}

	/** The stores inside the latitude/longitude box (radians, bounds included) that carry the assortments. */
	public Set<Store> getStoresByGeoLocationAndAssortments(double beginLatitudeRad, double endLatitudeRad,
			double beginLongitudeRad, double endLongitudeRad, List<String> assortments) {
		Set<Store> retVal = new LinkedHashSet<Store>();
		for (Store store : CacheStore.list(Store.class)) {
			GeoLocationInfo geo = store.getGeoLocationInfo();
			if (geo != null && geo.getLattitudeRad() >= beginLatitudeRad && geo.getLattitudeRad() <= endLatitudeRad
					&& geo.getLongitudeRad() >= beginLongitudeRad && geo.getLongitudeRad() <= endLongitudeRad
					&& carries(store, assortments))
				retVal.add(store);
		}
		return retVal;
	}

	/** The ids of the messages addressed to the store. */
	public List<Integer> getMessageIdsForStore(int storeId) {
		List<Integer> retVal = new ArrayList<Integer>();
		for (StoreMessage message : CacheStore.where(StoreMessage.class, "storeIds", CacheStore.contains(storeId)))
			retVal.add(message.getMessageId());
		return retVal;
	}

	public StoreMessage getMessage(int messageId) {
		return CacheStore.first(StoreMessage.class, "messageId", messageId);
	}

	public OperationalInfo getOperationalHours(int storeId) {
		return CacheStore.first(OperationalInfo.class, "storeId", storeId);
	}

	public void publishAllStoreLocator() {
		CacheStore.reload(Store.class, OperationalInfo.class, StoreMessage.class);
	}

	public void publishStoreLocatorCore() {
		CacheStore.reload(Store.class, OperationalInfo.class);
	}

	public void publishStoreLocatorMessages() {
		CacheStore.reload(StoreMessage.class);
	}

	public Set<Map.Entry<String, String>> getPublishStatus() {
		return CacheStore.status(Store.class, OperationalInfo.class, StoreMessage.class);
	}

	private static boolean matchesAddress(Store store, AddressInfo wanted) {
		if (wanted == null)
			return true;
		AddressInfo has = store.getAddressInfo();
		Map<String, String[]> fields = new LinkedHashMap<String, String[]>();
		add(fields, "mallName", wanted.getMallName(), has == null ? null : has.getMallName());
		add(fields, "streetAddress", wanted.getStreetAddress(), has == null ? null : has.getStreetAddress());
		add(fields, "city", wanted.getCity(), has == null ? null : has.getCity());
		add(fields, "state", wanted.getState(), has == null ? null : has.getState());
		add(fields, "postalCode", wanted.getPostalCode(), has == null ? null : has.getPostalCode());
		add(fields, "country", wanted.getCountry(), has == null ? null : has.getCountry());
		add(fields, "phone", wanted.getPhone(), has == null ? null : has.getPhone());
		if (fields.isEmpty())
			return true;
		Set<String> keywords = new LinkedHashSet<String>();
		for (String[] pair : fields.values())
			keywords.add(pair[0].toUpperCase());
		boolean any = fields.size() > 1 && keywords.size() == 1;
		for (Map.Entry<String, String[]> e : fields.entrySet()) {
			String want = e.getValue()[0], value = e.getValue()[1];
			boolean hit = value != null && ("postalCode".equals(e.getKey())
					? value.trim().toUpperCase().startsWith(want.toUpperCase())
					: value.trim().equalsIgnoreCase(want));
			if (any && hit)
				return true;
			if (!any && !hit)
				return false;
		}
		return !any;
	}

	private static void add(Map<String, String[]> fields, String name, String wanted, String value) {
		if (wanted != null && !wanted.trim().isEmpty())
			fields.put(name, new String[] { wanted.trim(), value });
	}

	private static boolean carries(Store store, List<String> assortments) {
		if (assortments == null)
			return true;
		for (String assortment : assortments) {
			boolean found = false;
			if (store.getAssortments() != null)
				for (String has : store.getAssortments())
					if (has != null && has.trim().equalsIgnoreCase(assortment.trim()))
						found = true;
			if (!found)
				return false;
		}
		return true;
	}
}
