/*
 * Spring service that answers store lookups through StoreLocatorDAO and then narrows the results.
 * Keyword searches match the whole keyword against several address fields, and also a "city,
 * state" split when the keyword has a comma. Radius searches run a coarse bounding-box query and
 * then an exact great-circle check. Most searches can then drop store ids from an exclusion list,
 * which getExludedStorelist parses from the excludeStores property. isOpenStore judges a store by
 * its status code and opening date.
 */
package com.dalderix.vsd.managers;

import com.lb.data.storeLocator.AddressInfo;
import com.lb.data.storeLocator.GeoLocationInfo;
import com.lb.data.storeLocator.OperationalInfo;
import com.lb.data.storeLocator.Store;
import com.lb.data.storeLocator.StoreMessage;
import com.dalderix.vsd.dao.StoreLocatorDAO;
import com.dalderix.vsd.storeLocator.services.Environment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class StoreLocatorManager {
	
	public static final String STORE_STATUS_CLOSED_FLAG = "02"; //Closed
	public static final String STORE_STATUS_REMODEL_FLAG = "03"; //Remodel
	public static final String STORE_STATUS_OPEN_FLAG = "01"; //Open
	public static final String STORE_STATUS_FUTURE_FLAG = "04"; //Future Open
	public static final String STORE_TYPE_FUTURE_FLAG = "99"; //Future Store

	@Autowired
	private StoreLocatorDAO storeLocatorDAO;

	@Value("#{connprops.excludeStores}")
	private String excludeStores;
	

	/**
	 * Closed stores are excluded. Open or future stores opening 45 or more whole days from now are
	 * excluded. Every other case returns true, including remodel and unrecognised codes. For
	 * status 01 or 04, openDate must be non-null.
	 */
	static boolean includeStore(final String storeStatus, Date openDate) {
		Date today = new Date();
		boolean openStore = true;
		if(STORE_STATUS_CLOSED_FLAG.equals(storeStatus)
		  ) {
			 openStore = false;
		} else if(STORE_STATUS_FUTURE_FLAG.equals(storeStatus)
				  || STORE_STATUS_OPEN_FLAG.equals(storeStatus)) {
			// Division truncates toward zero: 44.9 days ahead gives 44 and is included, and past
			// dates give negatives and are also included.
			int difInDays = (int) ((openDate.getTime() - today.getTime())/(1000*60*60*24));
			if(difInDays>=45) {
				openStore = false;
			}
		}
		return openStore;
	}

	/**
	 * Returns null when the property is unset. If an entry fails to parse, the exception is
	 * swallowed and the ids parsed so far are kept. Example: "12,34" gives [12, 34], while "12,
	 * 34" gives [12], since parseInt rejects " 34".
	 */
	public List<Integer> getExludedStorelist() {
		List<Integer> filterStoreID = null;
		
		try{
			if(excludeStores != null){
				filterStoreID = new ArrayList<Integer>();
				String[] ids = excludeStores.split(",");
				String storeID;
				for(int i=0;i<ids.length;i++){
					storeID = ids[i];
					filterStoreID.add(Integer.parseInt(storeID));
				}
			}
		}catch(Exception e){
			
		}
		
		return filterStoreID;
	}
	
	public Store getStore(int storeId) {

		return storeLocatorDAO.getStore(storeId);
	}
	
	
	public Set<Store> getAllStores() {
		return storeLocatorDAO.getAllStores();
	}
	
	public Set<Store> findStoresByAddress(AddressInfo address, List<Integer> storesToFilter) {
		// Copying into a new HashSet lets removeIf work without altering the DAO's set.
		Set<Store> s = new HashSet<Store>(storeLocatorDAO.getStoresByKeyWord(address));
		if (storesToFilter != null) s.removeIf(st -> storesToFilter.contains(st.getStoreId()));
		return s;
	}
	public Set<Store> findStoresByLocationAndAssortment(List<String> assortments,
			double radius, GeoLocationInfo geoLocation) {
		return findStoresByLocationAndAssortment(assortments, radius, geoLocation, null);
	}
	public Set<Store> findStoresByLocationAndAssortment(List<String> assortments,
			double radius, GeoLocationInfo geoLocation, List<Integer> storesToFilter) {
		Set<Store> filteredStoresGeoLoc = new HashSet<Store>();
		
		// 3959.0 is the earth radius in miles
		GeoLocationManager myLocation = GeoLocationManager.fromDegrees(geoLocation.getLattitudeDeg(),geoLocation.getLongitudeDeg());
		// Radius is in miles, matching the 3959-mile earth radius. The box only narrows candidates
		// in the database, and its corners over-include stores.
		GeoLocationManager[] boundingCoordinates = myLocation.boundingCoordinates(radius, 3959.0);
		
		Set<Store> filteredStores = storeLocatorDAO.getStoresByGeoLocationAndAssortments(
				boundingCoordinates[0].getLatitudeInRadians(),
				boundingCoordinates[1].getLatitudeInRadians(),
				boundingCoordinates[0].getLongitudeInRadians(),
				boundingCoordinates[1].getLongitudeInRadians(), assortments);
		// more accurate distance calculation 
		for(Store store : filteredStores){
				// Spherical law of cosines: d is the cosine of the central angle between the
				// search point and the store.
				double d = Math.sin(geoLocation.getLattitudeRad()) * Math.sin(store.getGeoLocationInfo().getLattitudeRad()) +
						Math.cos(geoLocation.getLattitudeRad()) * Math.cos(store.getGeoLocationInfo().getLattitudeRad()) * Math.cos(store.getGeoLocationInfo().getLongitudeRad() - geoLocation.getLongitudeRad());
				double acos = Math.acos(d);
				// Rounding can push d slightly past 1, which makes acos NaN, so that case is
				// treated as zero distance.
				if(Double.isNaN(acos)){
					acos = 0;
				}
				// Compares the angle in radians with radius over earth radius: a 10-mile radius
				// allows about 0.00253 radians.
				if(acos <= radius/3959.0){
					filteredStoresGeoLoc.add(store);
				}
		}
		if (storesToFilter != null) filteredStoresGeoLoc.removeIf(st -> storesToFilter.contains(st.getStoreId()));
		return filteredStoresGeoLoc;
	}

	/**
	 * The whole keyword fills city, state, postal code and mall name for one query. If it has a
	 * comma, a second query uses the city and state parts, e.g. "Austin, TX" searches city
	 * "Austin" with state "TX". Results are merged, so the DAO's set must be mutable.
	 */
	public Set<Store> getStoresByKeywordAndAssortmentType(String keyword, List<String> assortmentList, List<Integer> storesToFilter) {
		AddressInfo address = new AddressInfo();
		address.setCity(keyword);
		address.setState(keyword);
		address.setPostalCode(keyword);
		address.setMallName(keyword);
		
		Set<Store> retVal = storeLocatorDAO.getStoresByKeyWordAndAssortments(address, assortmentList);
		
		if (keyword.contains(",")) {
			AddressInfo address_1 = new AddressInfo();
			String[] citystate = keyword.split(",");
			String city = citystate[0];
			// With an empty city part the second query still runs, with a blank address.
			if (StringUtils.isNotEmpty(city)) {
				address_1.setCity(city.trim());
			
				if (citystate.length > 1) {
					String state = citystate[1];
					if (StringUtils.isNotEmpty(state))
						address_1.setState(state.trim());
				}
			}
			
			retVal.addAll(storeLocatorDAO.getStoresByKeyWordAndAssortments(address_1, assortmentList));
		}
		
		if (storesToFilter != null) retVal.removeIf(st -> storesToFilter.contains(st.getStoreId()));
		return retVal;
	}

	/**
	 * Makes one DAO call for the ids, then one call per id, keeping the id order.
	 */
	public List<StoreMessage> getMessage(int storeId) {
		List<StoreMessage> messages = new ArrayList<StoreMessage>();
		List<Integer> messageIds = storeLocatorDAO.getMessageIdsForStore(storeId);
		
		for(int messageId : messageIds) {
			StoreMessage message = storeLocatorDAO.getMessage(messageId);
			messages.add(message);
		}
		return messages;
	}

	public OperationalInfo getOperationalHours(int storeId) {
		return storeLocatorDAO.getOperationalHours(storeId);
	}

	/**
	 * Builds the same list as getMessage(int).
	 */
	public List<StoreMessage> getMessage(int storeId,
			Environment environment) {
		List<StoreMessage> messages = new ArrayList<StoreMessage>();
		List<Integer> messageIds = storeLocatorDAO.getMessageIdsForStore(storeId);
		
		for(int messageId : messageIds) {
			StoreMessage message = storeLocatorDAO.getMessage(messageId);
			messages.add(message);
		}
		return messages;
	}
	
	/**
	 * A missing store info or status gives false. The store itself must be non-null.
	 */
	public boolean isOpenStore(Store store) {
		boolean openStore = false;
		if(null != store.getStoreInfo() && null != store.getStoreInfo().getStoreStatus()){
			String storeStatus = store.getStoreInfo().getStoreStatus();
            Date openDate = store.getStoreInfo().getOpeningDate();
			openStore = StoreLocatorManager.includeStore(storeStatus, openDate);
		}
		
		return openStore;
	}
}
