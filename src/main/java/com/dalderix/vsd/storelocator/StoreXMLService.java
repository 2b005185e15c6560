/*
 * Builds the store-locator XML. getStoreXml fetches all stores from StoreLocatorManager and keeps
 * those that are not excluded and are open. For each kept store it fills a StoreXml with hours,
 * status labels, an assortment note, the address and coordinates. It then marshals the StoresXml
 * with XStream through CustomWriter. The hours text comes from generateStoreHrsString, which
 * reorders the per-day list and merges consecutive days that share open and close times. A failure
 * while building one store drops only that store; a failure anywhere else makes getStoreXml return
 * null.
 */
package com.dalderix.vsd.storelocator;

import com.lb.data.storeLocator.AddressInfo;
import com.lb.data.storeLocator.Day;
import com.lb.data.storeLocator.GeoLocationInfo;
import com.lb.data.storeLocator.OperationalHours;
import com.lb.data.storeLocator.OperationalInfo;
import com.lb.data.storeLocator.Store;
import com.lb.data.storeLocator.StoreInfo;
import com.dalderix.vsd.managers.StoreLocatorManager;
import com.dalderix.vsd.storelocator.vo.AddressXml;
import com.dalderix.vsd.storelocator.vo.CustomWriter;
import com.dalderix.vsd.storelocator.vo.LocationXml;
import com.dalderix.vsd.storelocator.vo.StoreXml;
import com.dalderix.vsd.storelocator.vo.StoresXml;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.PrettyPrintWriter;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope("prototype")
public class StoreXMLService 
{
	@Autowired
	StoreLocatorManager storeLocatorManager;	
	
	/**
	 * Each instance has its own XStream, and the prototype scope gives each injection a new
	 * instance. initializeXtream must configure it before marshal runs.
	 */
	private XStream XSTREAM = new XStream();
	
	private static final Logger LOGGER = Logger.getLogger(StoreXMLService.class);
	
	/**
	 * Walks the reordered days and keeps a current run (startDay..endDay with one open/close
	 * pair), appending it whenever the times change and on the last day. Example: Mon-Sat
	 * 10:00-21:00 and Sun 11:00-18:00 give "Hours: M-Sa 10-9; Su 11-6". With no days the result is
	 * just "Hours: ".
	 */
	public static StringBuffer generateStoreHrsString(OperationalInfo operationalInfo)
	{
		StringBuffer storeHrs = new StringBuffer();
		String startDay = null;
		String endDay = null;
		String openTime = null;
		String closeTime = null;
		
		int i =1;
		String day = "";
		storeHrs.append("Hours: ");
		List<OperationalHours> operationHoursPerDay = getOPerationHours(operationalInfo);
		int size = operationHoursPerDay.size();
		for (OperationalHours op : operationHoursPerDay) {
			day = getDay(day, op);
			// Only the first day lands here; it opens the first run.
			if(null == startDay)
			{
				startDay = day;
				endDay = day;
				openTime = getFormattedDate(op.getOpenTime());
				closeTime = getFormattedDate(op.getCloseTime());
			}
			else
			{
				final String tempStartDay = day;
				final String tempEndDay = day; 
				final String tempOpenTime = getFormattedDate(op.getOpenTime());
				final String tempCloseTime = getFormattedDate(op.getCloseTime());
				// Same times as the current run: extend the run, or, on the last day (i == size),
				// write the run ending at this day.
				if(openTime.equals(tempOpenTime) && closeTime.equals(tempCloseTime))
				{
					if(i<size)
					{
						endDay = tempEndDay;
					}
					else
					{
						storeHrs.append(startDay + "-" + tempStartDay +  " " + openTime + "-" + closeTime);
					}
				}
				else if(!startDay.equals(endDay)) {
					if(i<size)
					{
						storeHrs.append(startDay + "-" + endDay + " "  + openTime + "-" + closeTime +"; ");
						startDay = tempStartDay;
						endDay = tempEndDay;
						openTime = tempOpenTime;
						closeTime = tempCloseTime;
					}
					else
					{
						storeHrs.append(startDay + "-" + endDay + " "  + openTime + "-" + closeTime + "; " + tempStartDay + " " + tempOpenTime + "-" + tempCloseTime);
					}
				}
				else {
					if(i < size) {
						storeHrs.append(startDay + " " + openTime + "-" + closeTime +"; ");
						startDay = tempStartDay;
						endDay = tempEndDay;
						openTime = tempOpenTime;
						closeTime = tempCloseTime;
					}
					else
					{
						storeHrs.append(startDay + " " + openTime + "-" + closeTime + "; " + tempStartDay + " " + tempOpenTime + "-" + tempCloseTime);
					}
				}
			}
			i++;
		}
		return storeHrs;
	}
	/**
	 * Maps the weekday to its short label. If none of the seven constants match, the label passed
	 * in, which is the previous day's, is returned unchanged.
	 */
	private static String getDay(String day, OperationalHours op) {
		if(op.getWeekDay().equals(Day.MONDAY))
		{
			day = "M";
		}
		if(op.getWeekDay().equals(Day.TUESDAY))
		{
			day = "T";
		}
		if(op.getWeekDay().equals(Day.WEDNESDAY))
		{
			day = "W";
		}
		if(op.getWeekDay().equals(Day.THURSDAY))
		{
			day = "Th";
		}
		if(op.getWeekDay().equals(Day.FRIDAY))
		{
			day = "F";
		}
		if(op.getWeekDay().equals(Day.SATURDAY))
		{
			day = "Sa";
		}
		if(op.getWeekDay().equals(Day.SUNDAY))
		{
			day = "Su";
		}
		return day;
	}
	/**
	 * Formats in 12-hour "hh:mm" with no AM/PM. It strips a leading zero, then drops ":00"
	 * minutes. So 09:00 gives "9", 21:30 gives "9:30" and 10:00 gives "10".
	 */
	private static String getFormattedDate(Date date)
	{

		String formatedDate = "";
		DateFormat formatter = new SimpleDateFormat("hh:mm");
		formatedDate = formatter.format(date);
		
		if(!"00".equals(formatedDate.substring(0, 2))
				&& "0".equals(formatedDate.substring(0, 1)))
		{
			formatedDate = formatedDate.substring(1);
		}
		
		int index = formatedDate.indexOf(":");
		String mm = formatedDate.substring(index + 1);
		if("00".equals(mm))
		{
			formatedDate = formatedDate.substring(0,index);			
		}
		
		
		return formatedDate;
	}
	
	/**
	 * Moves the first entry to the end: [a,b,c,d,e,f,g] becomes [b,c,d,e,f,g,a]. JsonConverter
	 * reads index 0 as Sunday, so with that ordering Sunday is listed last. A null or empty list
	 * gives an empty result.
	 */
	private static List<OperationalHours> getOPerationHours(
			OperationalInfo operationalInfo) {
		List<OperationalHours> operationHoursPerDay1 = operationalInfo.getOperationHoursPerDay();
		List<OperationalHours> operationHoursPerDay =  new ArrayList<OperationalHours>();
		if(null != operationHoursPerDay1 && !operationHoursPerDay1.isEmpty())
		{
			for(int j =1; j< operationHoursPerDay1.size(); j++)
			{
				OperationalHours opHrObj = operationHoursPerDay1.get(j);
				operationHoursPerDay.add(opHrObj);
			}
			operationHoursPerDay.add(operationHoursPerDay1.get(0));
		}
		return operationHoursPerDay;
	}

	/**
	 * Returns the marshalled XML, or null when there are no stores or when any step outside
	 * per-store building throws (the exception is logged).
	 */
	public String getStoreXml() 
	{
		try
		{
			initializeXtream();
			
			Set<Store> stores = storeLocatorManager.getAllStores();
			if(null == stores || stores.isEmpty())
			{				
				return null;
			}
			StoresXml storesXml = getStoresXml(stores);
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			PrettyPrintWriter writer2 = new CustomWriter(new OutputStreamWriter(os));
			XSTREAM.marshal(storesXml, writer2);	
			// Both the OutputStreamWriter and toString use the platform default charset.
			// CustomWriter writes non-ASCII text as numeric entities.
			return os.toString();	
			
		}
		catch(Exception e)
		{			
			LOGGER.error("Failed to build store XML", e);
			return null;
		}

	}
		
	private void initializeXtream() {
		XSTREAM.alias("stores", StoresXml.class);
		XSTREAM.alias("store",StoreXml.class);
		// Writes each StoreXml directly under <stores>, with no element wrapping the list itself.
		XSTREAM.addImplicitCollection(StoresXml.class, "stores");
		// Maps the underscore field names to hyphenated element names, so gray_1 becomes <gray-1>.
		XSTREAM.aliasField("gray-1", StoreXml.class, "gray_1");
		XSTREAM.aliasField("pink-1", StoreXml.class, "pink_1");
		XSTREAM.aliasField("pink-2", StoreXml.class, "pink_2");
		XSTREAM.aliasField("pink-3", StoreXml.class, "pink_3");
	}

	private StoresXml getStoresXml(Set<Store> stores)
	{
		StoresXml storesXml = new StoresXml();
		for(Store store : stores)
		{
			if(null != store)
			{
				final int storeId = store.getStoreId();
				try
				{
					if(includeStore(store))
					{
						StoreXml storeXml = new StoreXml();	
						
						storeXml.setId(storeId);
						insertStoreHours(storeXml, storeId);
						insertStoreOpenings(store, storeXml);						
						insertAssortments(store, storeXml);
						insertAddress(store,storeXml);
						insertLocation(store,storeXml);
						
						// Added only after every insert step succeeds, so a store that throws
						// never appears half-filled.
						storesXml.add(storeXml);	
					}
				}
				catch(Exception e)
				{
					// Any exception, such as a non-numeric status, drops only this store and is
					// not logged.
					continue;
				}
			}			
		}
		return storesXml;
	}

	private boolean includeStore(Store store) {
		// A store is kept only if its id is not in the exclusion list and the manager reports it
		// as open.
		if(!storeLocatorManager.getExludedStorelist().contains(store.getStoreId()) && storeLocatorManager.isOpenStore(store)) return true;
		return false;
	}

	private void insertStoreHours(StoreXml storeXml, int storeId) {
		OperationalInfo operationalInfo = storeLocatorManager.getOperationalHours(storeId);
		if(null!=operationalInfo)
		{
			final StringBuffer generateStoreHrsString = generateStoreHrsString(operationalInfo);
			storeXml.setHours(generateStoreHrsString.toString());
		}
	}

	private void insertStoreOpenings(Store store,StoreXml xml)
	{
		// If getStoreInfo() returns null, this throws and getStoresXml drops the store.
		if(null != store.getStoreInfo().getStoreStatus())
		{
			StoreInfo data = store.getStoreInfo();
			final String statusString = data.getStoreStatus();
			if(StringUtils.isNotBlank(statusString))
			{
				// The status is compared as a number, so "01" and "1" both mean status 1.
				final int status = Integer.parseInt(statusString);
				final Date expectedDate = data.getOpeningDate();
				long openingDate = 0;
				if(null != data.getOpeningDate())
				{
					openingDate = data.getOpeningDate().getTime();
				}					
				final long now  = new Date().getTime();
				long dateDiffDays  = 0;
				if(0 != openingDate)
				{
					// Whole days until opening; integer division truncates toward zero, so 30.5
					// days ahead gives 30 and 3 hours ago gives 0. It stays 0 when there is no
					// opening date.
					dateDiffDays  = (openingDate-now)/1000/60/60/24;  //+45  & -45
				}
				if(1 == status)
				{
					
					// This covers a store opened up to 45 whole days ago. A store with no opening
					// date never gets this label.
					if(0 != openingDate && openingDate < now && dateDiffDays > (-46))
					{
						xml.setPink_1("Now Open!");
					}
				}
				else if(3 == status)
				{
					xml.setPink_1("Closed for Remodeling");
				}
				else if(4 == status)
				{
					// Covers an opening date from now up to 45 whole days ahead. With no opening
					// date dateDiffDays is 0, so the label appears without the "Expected" line.
					if(dateDiffDays >= 0 && dateDiffDays < 46)
					{
						xml.setPink_1("Opening Soon!");
						if(null != expectedDate)
						{
							// Months are zero-based, hence the +1: March 5 gives "Expected 3/5".
							xml.setPink_2("Expected " + (expectedDate.getMonth() + 1) + '/' + expectedDate.getDate());
						}		
					}
				}
				else if(2 == status)
				{
					if(null != store.getStoreInfo().getClosingDate())
					{
						xml.setPink_3("Closed " + (store.getStoreInfo().getClosingDate().getMonth() + 1) + '/' + store.getStoreInfo().getClosingDate().getDate());
					}	
					else{
						xml.setPink_3("Closed");
					}
				}				
			}
		}		
	}
	
	private void insertAssortments(Store store,StoreXml storeXml)
	{
		// gray_1 is set only when no assortment equals "Pink", ignoring case. A store with no
		// assortment list gets the note.
		boolean flag = isPinkAvailable(store);
		if(!flag)
		{
			storeXml.setGray_1("Not available at this store: Sample Brand Line\u00ae");
		}
	}
	
	private boolean isPinkAvailable(Store store) {
		boolean flag = false;
		if(null != store.getAssortments())
		{
			Iterator<String> assortmentIter = store.getAssortments().iterator();
			while(assortmentIter.hasNext())
			{
				String assortment = assortmentIter.next();
				if(null != assortment && assortment.equalsIgnoreCase("Pink"))
				{
					flag = true;
					break;
				}
			}
		}
		return flag;
	}
	private void insertAddress(Store store,StoreXml storeXml)
	{
		if(null != store.getAddressInfo())
		{
			AddressXml addressXml = new AddressXml();
			AddressInfo address = store.getAddressInfo();
			// Blank values are left null so XStream omits those elements. Name and phone go on the
			// store element, not inside the address.
			if(StringUtils.isNotBlank(address.getMallName()))
			{
				storeXml.setName(address.getMallName());
			}
			if(StringUtils.isNotBlank(address.getPhone()))
			{
				storeXml.setPhone(address.getPhone());
			}
			if(StringUtils.isNotBlank(address.getCity()))
			{
				addressXml.setCity(address.getCity());
			}
			if(StringUtils.isNotBlank(address.getCountry()))
			{
				addressXml.setCountry(address.getCountry());
			}
			if(StringUtils.isNotBlank(address.getPostalCode()))
			{
				addressXml.setPostalCode(address.getPostalCode());
			}
			if(StringUtils.isNotBlank(address.getState()))
			{
				addressXml.setState(address.getState());
			}
			if(StringUtils.isNotBlank(address.getStreetAddress()))
			{
				addressXml.setStreet(address.getStreetAddress());
			}
			
			storeXml.setAddress(addressXml);
		}
	}
	private void insertLocation(Store store, StoreXml storeXml) 
	{
		// A LocationXml is attached even without geo info, so every store carries a location
		// element, possibly with no coordinates.
		LocationXml location = new LocationXml();
		
		final GeoLocationInfo geoLocationInfo = store.getGeoLocationInfo();
		if(null != geoLocationInfo)
		{
			location.setLatitude(geoLocationInfo.getLattitudeDeg());			
			location.setLongitude(geoLocationInfo.getLongitudeDeg());
		}
		storeXml.setLocation(location);
	}

}
