/*
 * Builds an XML feed of open stores with address, location, status banners and a compact
 * opening-hours line. getAllStores takes every store from StoreLocatorManager, keeps those
 * isValidStoreForXmlFeed accepts, and passes one shared StringBuilder through the generate helpers
 * in a fixed order, so child elements appear as id, name/phone/address, assortment note, location,
 * status banners, then hours. The hours text comes from generateStoreHrsString, which folds
 * consecutive days with equal times into ranges. The finished document is kept in the
 * storesDataString field and returned from there.
 */
package com.dalderix.vsd.storelocator;

import com.lb.data.storeLocator.Day;
import com.lb.data.storeLocator.OperationalHours;
import com.lb.data.storeLocator.OperationalInfo;
import com.lb.data.storeLocator.Store;
import com.lb.data.storeLocator.StoreInfo;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.managers.StoreLocatorManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Prototype scope gives each container lookup its own instance, so the storesDataString field is
 * not shared between instances obtained separately.
 */
@Service
@Scope("prototype")
public class StoreService {

	@Autowired
	StoreLocatorManager storeLocatorManager; 
	
	/**
	 * Holds the last document getAllStores built; it is only assigned when at least one store came
	 * back, otherwise it keeps its earlier value (null on a new instance).
	 */
	String storesDataString = null;

	
	/**
	 * Returns "Hours: " followed by day groups separated by "; ". For Monday to Saturday at
	 * 10:00-21:00 and Sunday at 11:00-18:00 the result is "Hours: M-Sa 10-9; Su 11-6". A null or
	 * empty day list yields just "Hours: ", and a list with one entry also yields only "Hours: ",
	 * because output is written only when a later day is compared.
	 */
	public static StringBuffer generateStoreHrsString(OperationalInfo operationalInfo) {
       
        StringBuffer storeHrs = new StringBuffer();
        String startDay=null, endDay=null;
        String openTime=null;
        String closeTime=null;
      
        int i=1;
        String day = "";
        storeHrs.append("Hours: ");
        
        List<OperationalHours> operationHoursPerDay1 = operationalInfo.getOperationHoursPerDay();

        //Start Woraround for displaying Sunday proper. Display Sunday as last day in the list
        List<OperationalHours> operationHoursPerDay = new ArrayList<OperationalHours>();
        // Copies entries from index 1 on, then appends entry 0, so the first day of the source
        // list is printed last.
        if(null!=operationHoursPerDay1 && !operationHoursPerDay1.isEmpty()){
        	for(int j=1;j<operationHoursPerDay1.size();j++){
        		OperationalHours opHrObj  = operationHoursPerDay1.get(j);
        		operationHoursPerDay.add(opHrObj);
        	}
        	operationHoursPerDay.add(operationHoursPerDay1.get(0));
        }
        //End of Sunday workaround.
        
        int size = operationHoursPerDay.size();
        
        // i is the 1-based position of op and size the entry count; i equal to size marks the last
        // day, where the pending group must be flushed together with the current one.
        for (OperationalHours op : operationHoursPerDay) {
        	if(op.getWeekDay().equals(Day.MONDAY)) {
        		day = "M";
        	}
        	if(op.getWeekDay().equals(Day.TUESDAY)) {
        		day = "T";
        	}
        	if(op.getWeekDay().equals(Day.WEDNESDAY)) {
        		day = "W";
        	}
        	if(op.getWeekDay().equals(Day.THURSDAY)) {
        		day = "Th";
        	}
        	if(op.getWeekDay().equals(Day.FRIDAY)) {
        		day = "F";
        	}
        	if(op.getWeekDay().equals(Day.SATURDAY)) {
        		day = "Sa";
        	}
        	if(op.getWeekDay().equals(Day.SUNDAY)) {
        		day = "Su";
        	}
        	
        	// The first day opens the pending group: startDay and endDay mark its span, openTime
        	// and closeTime its hours.
        	if(null==startDay){
        		startDay = day;
        		 endDay = day;
        		 openTime = getFormattedDate(op.getOpenTime());
        		 closeTime = getFormattedDate(op.getCloseTime());;
        	}else{
        		String tempStartDay = day;
                String tempEndDay = day;
                String tempOpenTime = getFormattedDate(op.getOpenTime());
                String tempCloseTime = getFormattedDate(op.getCloseTime());
   
                
                // Same hours as the pending group: before the last day the span just grows; on the
                // last day the whole group is written as startDay to this day.
                if(openTime.equals(tempOpenTime) && closeTime.equals(tempCloseTime)){
                	if(i<size){
                		endDay = tempEndDay;
                	}else{
                		storeHrs.append(startDay+"-"+tempStartDay+" "+openTime+"-"+closeTime);
					}
                		
                }else{
                	//Day range => Now we will append to buffer
            		if(!startDay.equals(endDay)){
            			//Day range w/ diff hours
            			if(i<size){
            				// The pending range is written, then the current day becomes the new
            				// pending group.
            				storeHrs.append(startDay+"-"+endDay+" "+openTime+"-"+closeTime+"; ");
                		
            				startDay = tempStartDay;
            				endDay = tempEndDay;
                    		openTime = tempOpenTime;
                    		closeTime = tempCloseTime;
            			}else{
            				// On the last day both the pending range and this day are written,
            				// since no further iteration would flush them.
            				storeHrs.append(startDay+"-"+endDay+" "+openTime+"-"+closeTime+"; "+tempStartDay+" "+tempOpenTime+"-"+tempCloseTime);
            			}
            				
            		}else{
            			//Single day w/ different hours
            			if(i<size){
            				storeHrs.append(startDay+" "+openTime+"-"+closeTime+"; ");
            				
            				startDay = tempStartDay;
            				endDay = tempEndDay;
                    		openTime = tempOpenTime;
                    		closeTime = tempCloseTime;
            			}else{
            				storeHrs.append(startDay+" "+openTime+"-"+closeTime+"; "+tempStartDay+" "+tempOpenTime+"-"+tempCloseTime);
            			}
            		}
                }        
        	}
        	
        	
        	i++;
        }

        return storeHrs;
    }

	/**
	 * The "hh" pattern gives 12-hour values without AM/PM, in the default time zone: 21:00 gives
	 * "09:00", shortened below to "9".
	 */
	private static String getFormattedDate(Date date) {
       
        DateFormat formatter = new SimpleDateFormat("hh:mm");
        // Using DateFormat format method we can create a string
        // representation of a date with the defined format.
        String formatedDate = formatter.format(date);
        // Drops a single leading zero, so "09:30" becomes "9:30".
        if(!"00".equals(formatedDate.substring(0,2))&&"0".equals(formatedDate.substring(0,1)))
        	formatedDate = formatedDate.substring(1);
        int index = formatedDate.indexOf(":");
        String mm = formatedDate.substring(index+1);
        // Whole hours lose their minutes: "9:00" becomes "9", while "9:30" is kept.
        if("00".equals(mm)){
        	formatedDate = formatedDate.substring(0, index);
        }
        return formatedDate;
    }

	/**
	 * Any exception from fetching stores, hours or building elements is wrapped in VSDException,
	 * so one failing store stops the whole feed instead of being skipped.
	 */
	public String getAllStores()  throws VSDException{
		  
			   StringBuilder storesDataXml = new StringBuilder();
		 try{
		  Set<Store> stores = storeLocatorManager.getAllStores();
		   // With a null or empty store set no "<stores>" element is written and the earlier field
		   // value is returned.
		   if(null!=stores && !stores.isEmpty()){
			   storesDataXml.append("<stores>");
			   for (Iterator<Store> iter = stores.iterator(); iter.hasNext();) {
				   Store store = iter.next();
				   if(isValidStoreForXmlFeed(store)){
					   storesDataXml.append("<store>");
					   generateStoreXml(store, storesDataXml);
					   int storeId = store.getStoreId();
					   // Hours are fetched per store after the other elements, so "<hours>" is
					   // always the last child of "<store>".
					   OperationalInfo operationalInfo = storeLocatorManager.getOperationalHours(storeId);

					   if(null != operationalInfo){
						   generateStoreOpInfoXml(operationalInfo, storesDataXml);
					   }
						storesDataXml.append("</store>");
				   }
			}
		   storesDataXml.append("</stores>");
		   if(null != storesDataXml){
		       // The replacement runs over the finished document, so every ampersand in store data
		       // becomes "&amp;", including one already written as "&amp;".
		       storesDataString = storesDataXml.toString().replaceAll("&", "&amp;");
		   }
		}
	} catch (Exception e) {
		throw new VSDException(e);
	}
		 return storesDataString;
			
	}
	
	
	
	/**
	 * Stores that are closed by isOpenStore or that lack location or address data are left out of
	 * the feed entirely.
	 */
	private boolean isValidStoreForXmlFeed(Store store){
		return (null != store && storeLocatorManager.isOpenStore(store) && store.getGeoLocationInfo() !=null && store.getAddressInfo() !=null);
	}
	
	private void generateStoreXml(Store store, StringBuilder storesDataXml){
		if(null != store){
			// A store id of 0 produces no id element.
			if(0 != store.getStoreId()){
					storesDataXml.append("<id>"+store.getStoreId()+"</id>");
			}
			if(null != store.getAddressInfo()){
				generateStoreAddressXml(store, storesDataXml);
			}
			// Stores with no assortments get no assortment note at all.
			if(null != store.getAssortments() &&  !store.getAssortments().isEmpty()){
				generateStoreAssortmentsXml(store, storesDataXml);
			}
			if(null != store.getGeoLocationInfo()){
				generateStoreGeoLocationXml(store, storesDataXml);
			}
			if(null != store.getStoreInfo()){
				generateStoreRealEstateXml(store, storesDataXml);
			}
		}
	}
	
	private void generateStoreAddressXml(Store store, StringBuilder storesDataXml){
		//<name>  
		if(null != store.getAddressInfo().getMallName()){
			// Field values are inserted as they are; the only escaping is the ampersand
			// replacement done over the finished document.
			storesDataXml.append("<name>"+store.getAddressInfo().getMallName()+"</name>");
		}
		//<phone>
		if(null != store.getAddressInfo().getPhone()){
			storesDataXml.append("<phone>"+store.getAddressInfo().getPhone()+"</phone>");
		}
		//<address>
		storesDataXml.append("<address>");
		if(null != store.getAddressInfo().getCity()){
			storesDataXml.append("<city>"+store.getAddressInfo().getCity()+"</city>");
		}
		if(null != store.getAddressInfo().getCountry()){
			storesDataXml.append("<country>"+store.getAddressInfo().getCountry()+"</country>");
		}
		if(null != store.getAddressInfo().getPostalCode()){
			storesDataXml.append("<postalCode>"+store.getAddressInfo().getPostalCode()+"</postalCode>");
		}
		if(null != store.getAddressInfo().getState()){
			storesDataXml.append("<state>"+store.getAddressInfo().getState()+"</state>");
		}
		if(null != store.getAddressInfo().getStreetAddress()){
			storesDataXml.append("<street>"+store.getAddressInfo().getStreetAddress()+"</street>");
		}
		storesDataXml.append("</address>");	// </address>
	}
	
	private void generateStoreAssortmentsXml(Store store, StringBuilder storesDataXml){
		boolean flag=false;
		for (Iterator<String> assortmentIter = store.getAssortments().iterator(); assortmentIter.hasNext();) {	
			String assortment = assortmentIter.next();
			if(null != assortment && assortment.equalsIgnoreCase("Pink")){
				flag=true;
				break;
			}
		}
		// The note is added only when no assortment matches "Pink" ignoring case.
		if(!flag)
		storesDataXml.append("<gray-1>Not available at this store: Victoria's Secret Pink </gray-1>");
	
	}
	
	private void generateStoreGeoLocationXml(Store store, StringBuilder storesDataXml){
		storesDataXml.append("<location>");
		// A coordinate exactly equal to 0.0 is omitted, but the location element is still written.
		if(0.0 != store.getGeoLocationInfo().getLattitudeDeg()){
			storesDataXml.append("<latitude>"+store.getGeoLocationInfo().getLattitudeDeg()+"</latitude>");
		}
		if(0.0 != store.getGeoLocationInfo().getLongitudeDeg()){
			storesDataXml.append("<longitude>"+store.getGeoLocationInfo().getLongitudeDeg()+"</longitude>");
		}
		storesDataXml.append("</location>");//<location>
	}
	
	private void generateStoreOpInfoXml(OperationalInfo operationalInfo, StringBuilder storesDataXml){
		if(null != operationalInfo.getOperationHoursPerDay() && !operationalInfo.getOperationHoursPerDay().isEmpty()){
			
			StringBuffer hrString = generateStoreHrsString(operationalInfo);
			if(null != hrString){
				storesDataXml.append("<hours>"+hrString+"</hours>");//<hours>
			}
	
		}
	}
	
	private void generateStoreRealEstateXml(Store store, StringBuilder storesDataXml){
		if(null != store.getStoreInfo().getStoreStatus()){
			StoreInfo data = store.getStoreInfo();
			String statusString = data.getStoreStatus();
			if(StringUtils.isNotBlank(statusString)){
				// A status that is not an integer throws here, which getAllStores turns into
				// VSDException; "03" parses to 3.
				int status = Integer.parseInt(statusString);
				Date expectedDate = data.getOpeningDate();
				long openingDate = 0;
				if(null != data.getOpeningDate()){
				    openingDate = data.getOpeningDate().getTime();
				}
				long now = (new Date()).getTime();
				long dateDiffDays = 0;
				if(0 != openingDate){
				    // Whole days until opening, truncated toward zero: 10 days and 5 hours ahead
				    // gives 10, and 20 hours in the past gives 0.
				    dateDiffDays = ((openingDate - now) / 1000 / 60 / 60 / 24);
				}
				if(1 == status){
					// opened within the last 45 days
					if(0 != openingDate && openingDate < now && dateDiffDays >-46){
						storesDataXml.append("<pink-1>Now Open!</pink-1>");						
					}
				}else if(3 == status){
					storesDataXml.append("<pink-1>Closed for Remodeling</pink-1>");
				}else if(4 == status){
					// opening within the next 45 days
					if (dateDiffDays >= 0 && dateDiffDays < 46) {
						storesDataXml.append("<pink-1>Opening Soon!</pink-1>");
						if(null != expectedDate){
							// getMonth is zero-based, so the +1 turns a March date into "3/..."
							// rather than "2/...".
							storesDataXml.append("<pink-2>Expected "+(expectedDate.getMonth()+1)+'/'+expectedDate.getDate()+"</pink-2>");
						}
					}
				}else if(2 == status ){
					if(null != store.getStoreInfo().getClosingDate()){
					storesDataXml.append("<pink-3>Closed "+(store.getStoreInfo().getClosingDate().getMonth()+1)+'/'+store.getStoreInfo().getClosingDate().getDate()+"</pink-3>");	
					}else{
					storesDataXml.append("<pink-3>Closed </pink-3>");
					}
				}
			}
		}
	}

	
}
