package com.dalderix.vsd.storelocator;

import com.lb.data.storeLocator.AddressInfo;
import com.lb.data.storeLocator.GeoLocationInfo;
import com.lb.data.storeLocator.OperationalInfo;
import com.lb.data.storeLocator.Store;
import com.lb.data.storeLocator.StoreMessage;
import com.dalderix.vsd.delivery.constants.Delivery;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.managers.StoreLocatorManager;
import com.dalderix.vsd.storeLocator.services.Environment;
import com.dalderix.vsd.storelocator.vo.JsonConverter;
import com.dalderix.vsd.storelocator.vo.StoreJsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Searches stores and builds email and SMS content for them.
 */
@Service
@Scope("prototype")
public class StoreSearchService {

	@Autowired
	private StoreLocatorManager storeLocatorManager;
	
	@Autowired
	private Delivery delivery;
	
	@Value("#{connprops.maxSearchDistance}")
	private String maxSearchDistance;

	@Value("#{connprops.radius}")
	private String radius;
	
	@Value("#{connprops.environment}")
	private String environment;
	

	/**
	 * This method takes store id and retrieves the complete Store details and
	 * Creates Email Content for the same.
	 * 
	 */

	public String createEmailContent(String storeId) {
	
		// A comma selects the multi-store layout. "12,34" gives two ids, while "12" takes the
		// single-store branch below.
		final String[] storeIds = storeId.split(",");
		String content = "";
		Store store=null;
		Double lat=null;
		Double lng=null;
		if (storeIds.length>1){
			 content = "<style> .store-type { padding: 0; margin-bottom: 0; font-weight: bold; } .store-name-line { font-weight: bold; } </style>\n"
					+ "<div id=\"message\"> <div id=\"message-box\">\n";
	
			
	            // Each id must parse as an int, or NumberFormatException leaves the method. Ids
	            // with no matching store add nothing.
	            for(String id:storeIds){
	            	int strid=Integer.parseInt(id);
	            	  store = storeLocatorManager.getStore(strid); 
	            	 if (null!=store){
	   	   		  lat=store.getGeoLocationInfo().getLattitudeDeg();
	   	   		  lng=store.getGeoLocationInfo().getLongitudeDeg();

	   	   		content +="    <div class=\"email-result\">\n" +
        "        <p class=\"store-type\">\n" +
        "        </p>\n" +
        "        <span class=\"store-name-line\">"+store.getAddressInfo().getMallName()+"</span>\n" +
        "        <address class=\"\">\n" +
        "            <span class=\"\">"+store.getAddressInfo().getStreetAddress()+"</span><br>\n" +
        "            <span class=\"\">"+store.getAddressInfo().getCity()+", "+store.getAddressInfo().getState()+" "+store.getAddressInfo().getPostalCode()+"</span><br>\n" +
        "            <span>"+store.getAddressInfo().getPhone()+"\n" +
        "        </address>\n" +
        "        <a href=\"https://"+delivery.getStdDomain()+"/store-locator#/store/"+strid+"\">Store Details</a>\n" +
        "        \n" +
        "    </div>\n";
	            	 }
	            	
	            }
            
         content+=" </div></div>";
		}else{
		// This parses the whole argument rather than storeIds[0], so it must be a bare number with
		// no separator.
		store = storeLocatorManager.getStore(Integer.parseInt(storeId));
		 if (null!=store){
	  		  lat=store.getGeoLocationInfo().getLattitudeDeg();
	   		  lng=store.getGeoLocationInfo().getLongitudeDeg();
	  
		 // Only the single-store layout adds a static map, centred on the store and marked at the
		 // same latitude and longitude. If the store is not found, the method returns an empty
		 // string.
		 content = "<style> .store-type { padding: 0; margin-bottom: 0; font-weight: bold; } .store-name-line { font-weight: bold; } </style> \n"
				+ "<p class=\"store-type\">\n"
				+ "\n"
				+ "</p>\n"
				+ "<span class=\"store-name-line\">"
				+ store.getAddressInfo().getMallName()
				+ "</span>\n"
				+ "<p>"
				+ store.getAddressInfo().getStreetAddress()
				+ "</p>\n"
				+ "<p>"
				+ store.getAddressInfo().getCity()
				+ ", "
				+ store.getAddressInfo().getState()
				+ " "
				+ store.getAddressInfo().getPostalCode()
				+ "</p>\n"
				+ "<p>"
				+ store.getAddressInfo().getPhone()
				+ "</p>\n"
				+ "<a href=\"https://"
				+ delivery.getStdDomain()
				+ "/store-locator#/store/"
				+ storeId
				+ "\">Store Details</a>\n"
				+ "<img alt=\"\" src=\"http://maps.google.com/maps/api/staticmap?center="
				+ lat
				+ ","
				+ lng
				+ "&amp;zoom=14&amp;size=256x270&amp;markers=icon:http%3A%2F%2Fbit.ly%2FjqNH0h|"
				+ lat + "," + lng
				+ "&amp;sensor=false\" height=\"375\" width=\"365\">";
		 }
		}

		return content;

	}
	
	/**
	 * Builds one plain-text entry per store in the form "mall | street,city, state postal |
	 * phone". The id rules are the same as in createEmailContent.
	 */
	public String createSMSContent(String storeId) {
		
		final String[] storeIds = storeId.split(",");
		String content = "";
		Store store=null;
		Double lat=null;
		Double lng=null;
		if (storeIds.length>1){
			 content = "";
	
			
	            for(String id:storeIds){
	            	int strid=Integer.parseInt(id);
	            	  store = storeLocatorManager.getStore(strid); 
	            	 if (null!=store){
	   	   		  lat=store.getGeoLocationInfo().getLattitudeDeg();
	   	   		  lng=store.getGeoLocationInfo().getLongitudeDeg();

	   	   		content += (content.isEmpty() ? "" : "\n") + store.getAddressInfo().getMallName()+" | "+store.getAddressInfo().getStreetAddress()+","+store.getAddressInfo().getCity()+", "+store.getAddressInfo().getState()+" "+store.getAddressInfo().getPostalCode()+" | "+store.getAddressInfo().getPhone();
	            	   		 
	            	 }
	            	
	            }
            
        
		}else{
		store = storeLocatorManager.getStore(Integer.parseInt(storeId));
		 if (null!=store){
	  		  lat=store.getGeoLocationInfo().getLattitudeDeg();
	   		  lng=store.getGeoLocationInfo().getLongitudeDeg();
	  
		 content =store.getAddressInfo().getMallName()+" | "+store.getAddressInfo().getStreetAddress()+","+store.getAddressInfo().getCity()+", "+store.getAddressInfo().getState()+" "+store.getAddressInfo().getPostalCode()+" | "+store.getAddressInfo().getPhone();
				
		 }
		}

		return content;

	}

	/**
	 * This method takes a String that can be either a zipCode or a city name or
	 * a Mall Name. Searches the stores database and returns all the matching
	 * stores if exists.
	 *
	 * @param searchString
	 *            String can be a zip code or a city name or a Mall name.
	 */
	public Set<StoreJsonObject> keywordSearch(final String searchString, final String swim, final String vsx, final String pink) throws VSDException {
		try {
			// Stores on the manager's excluded list are passed into the search. Any failure,
			// including one from the manager, is rethrown as VSDException.
			final Set<Store> searchStores = storeLocatorManager.getStoresByKeywordAndAssortmentType(searchString,
					getAssortmentList(swim, vsx, pink), storeLocatorManager.getExludedStorelist());
			// Keyword results carry neither hours nor messages.
			return getStoreJson(searchStores, false, false);
		} catch (Exception e) {
			throw new VSDException(e);
		}

	}

	/**
	 * This method takes the StoreId of a store and returns the Store.
	 * 
	 * @param storeId
	 *            StoreId of a store.
	 */
	public Set<StoreJsonObject> storeIdSearch(String storeId) throws VSDException {
		final Set<Store> searchStores = new HashSet<Store>();

		// Only a non-numeric id is wrapped in VSDException. Other runtime exceptions propagate
		// unchanged.
		try {
			final Store store = storeLocatorManager.getStore(Integer.parseInt(storeId));
			searchStores.add(store);
		} catch (NumberFormatException e) {
			throw new VSDException(e);
		}
		// A single-store lookup includes both operating hours and messages.
		return getStoreJson(searchStores, true,true);

	}

	/**
	 * This method takes the storelocator to search the location of the Store.
	 * Incase if the search doesnot give the result,system will search the
	 * radius circle with the delta radius till it reaches the maximum radius.
	 *
	 */
	public Set<StoreJsonObject> geoLocationSearch(final String printLat, final String printLng, final String swim, final String vsx, final String pink)
			throws VSDException {
		try {
			// getDoubleVal returns null for a null or empty string. Unboxing that null into double
			// throws, and the catch below turns it into VSDException.
			final double lat = getDoubleVal(printLat);
			final double lon = getDoubleVal(printLng);

			// Both settings must parse as ints, and the step must be positive for the loop to
			// reach the maximum.
			final int radiusInc = Integer.parseInt(radius);
			final int maxDistance = Integer.parseInt(maxSearchDistance);
			Set<Store> searchStores = null;
			final GeoLocationInfo location = new GeoLocationInfo();
			location.setLattitudeRad(Math.toRadians(lat));
			location.setLongitudeRad(Math.toRadians(lon));
			location.setLattitudeDeg(lat);
			location.setLongitudeDeg(lon);
			final List<String> assortmentList = getAssortmentList(swim, vsx, pink);
			// The loop variable shadows the radius field. The search widens by the step until an
			// open store is found: with step 10 and maximum 50 the radii tried are 10, 20, 30, 40,
			// 50. If the step exceeds the maximum, no search runs and the result is empty.
			Set<StoreJsonObject> stores = new HashSet<StoreJsonObject>();
			for (int radius = radiusInc; radius <= maxDistance; radius += radiusInc) {
				searchStores = storeLocatorManager.findStoresByLocationAndAssortment(assortmentList, radius, location);
				// Closed and not yet open stores are dropped before deciding to widen further.
				stores = getStoreJson(searchStores, true,true);
				if (!stores.isEmpty()) {
					break;
				}
			}
			return stores;
		} catch (Exception e) {
			throw new VSDException(e);
		}

	}

	/**
	 * This method takes a State and retrives the stores which are existing in a
	 * particular state.
	 *
	 */
	public Set<StoreJsonObject> stateSearch(final String state) throws VSDException {

		try {
			final AddressInfo addressinfo = getAddressInfo(state);
			final Set<Store> searchStores = storeLocatorManager.findStoresByAddress(addressinfo,
					storeLocatorManager.getExludedStorelist());
			return getStoreJson(searchStores, false, false);
		} catch (Exception e) {
			throw new VSDException(e);
		}
	}

	/**
	 * Returns null, not zero, for null or empty input.
	 */
	private Double getDoubleVal(String val) {
		if (StringUtils.isNotEmpty(val)) {
			return Double.parseDouble(val);
		}
		return null;

	}

	/**
	 * Only the exact lowercase string "true" enables a flag. The list order is SWIM, VSX, PINK,
	 * and with no flags set the list is empty.
	 */
	private List<String> getAssortmentList(final String swim, final String vsx, final String pink) {
		final List<String> assortmentList = new ArrayList<String>();
		if ("true".equals(swim)) {
			assortmentList.add("SWIM");
		}
		if ("true".equals(vsx)) {
			assortmentList.add("VSX");
		}
		if ("true".equals(pink)) {
			assortmentList.add("PINK");
		}
		return assortmentList;
	}

	/**
	 * Converts stores to JSON objects and drops any store that isOpenStore rejects. Hours and
	 * messages are loaded only when asked for, which keeps those manager calls off the keyword and
	 * state searches. A null input set yields an empty set.
	 */
	private Set<StoreJsonObject> getStoreJson(final Set<Store> cachedStores, boolean includeMessage, boolean includeSoreHours) {
		final Set<StoreJsonObject> stores = new HashSet<StoreJsonObject>();
		if (null != cachedStores) {
			for (Store store : cachedStores) {
				List<StoreMessage> messageByStoreId = null;
				OperationalInfo operationalHoursForStoreId = null;
				// An exception while converting one store drops only that store; the rest are
				// still returned.
				try {
					if (storeLocatorManager.isOpenStore(store)) {
						//get operationl info only when required, else set it to null
						if (includeSoreHours) {
							operationalHoursForStoreId = storeLocatorManager.getOperationalHours(store.getStoreId());
						}
						//get  messages  only when required
						if (includeMessage && showMessageForStore(store)) {
							messageByStoreId = storeLocatorManager.getMessage(store.getStoreId(),Environment.getEnvironmet(environment));
						}

						final StoreJsonObject storeJason = JsonConverter.getStoreJson(store, operationalHoursForStoreId, messageByStoreId);
						// Results go into a HashSet, so order is not kept and equal objects
						// collapse into one.
						stores.add(storeJason);
					}

				} catch (Exception e) {

				}
			}
		}
		return stores;

	}
	
	/**
	 * Messages are suppressed only for status strings exactly "03" or "04". The comparison is on
	 * strings, so "3" or null still shows messages.
	 */
	private boolean showMessageForStore(Store store){
		String storeStatus = store.getStoreInfo().getStoreStatus();
		boolean showMessage = false;
		if ("03".equals(storeStatus) || "04".equals(storeStatus)) {
			showMessage = false;
		} else {
			showMessage = true;
		}
		return showMessage;
	}

	/**
	 * "CAN" and "USA", in any case, search by country code. Anything else is upper-cased and used
	 * as a state. A null search throws inside the try, so an empty AddressInfo is returned.
	 */
	private AddressInfo getAddressInfo(final String search) {

		final AddressInfo addressinfo = new AddressInfo();
		try {
			if ("CAN".equalsIgnoreCase(search)) {
				addressinfo.setCountry("CA");

			} else if ("USA".equalsIgnoreCase(search)) {
				addressinfo.setCountry("US");
			} else {
				addressinfo.setState(search.toUpperCase());
			}
		} catch (Exception e) {

		}
		return addressinfo;
	}
	
	

}
