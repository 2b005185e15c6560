/*
 * Maps a Store, its OperationalInfo and its StoreMessage list onto a StoreJsonObject. The core
 * address, status and coordinate fields are copied first, without protection, so a null address,
 * store info or geo info makes getStoreJson throw. Hours, assortments and messages are each
 * converted in their own try block. A failure in one is logged and leaves the others in place.
 * Text fields go through getValue, which turns null into an empty string.
 */
package com.dalderix.vsd.storelocator.vo;

import com.lb.data.storeLocator.AddressInfo;
import com.lb.data.storeLocator.GeoLocationInfo;
import com.lb.data.storeLocator.OperationalHours;
import com.lb.data.storeLocator.OperationalInfo;
import com.lb.data.storeLocator.Store;
import com.lb.data.storeLocator.StoreInfo;
import com.lb.data.storeLocator.StoreMessage;
import com.dalderix.vsd.managers.StoreLocatorManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class JsonConverter {

	private static Logger logger = Logger.getLogger(JsonConverter.class);
	@Autowired
	StoreLocatorManager storeLocatorManager;

	/**
	 * Returns the filled object. Fields set before a logged failure in a later step stay set.
	 */
	public static StoreJsonObject getStoreJson(Store store, OperationalInfo operationalInfo, List<StoreMessage> messages) {

		StoreJsonObject obj = new StoreJsonObject();

		addCoreStoreJson(store, obj);

		try {
			addOperationalHoursToJson(operationalInfo, obj);
		} catch (Exception e) {
			logger.error("Exception occured while converting store hours to json.", e);

		}

		try {
			addAssortmentJson(store, obj);
		} catch (Exception e) {
			logger.error("Exception occured while converting assortment to json.", e);
		}

		try {
			addMessageJson(messages, obj);
		} catch (Exception e) {
			logger.error("Exception occured while converting messages to json.", e);
		}
		return obj;
	}

	private static void addCoreStoreJson(Store store, StoreJsonObject obj) {
		AddressInfo address = store.getAddressInfo();
		StoreInfo storeInfo = store.getStoreInfo();
		GeoLocationInfo geoLocationInfo = store.getGeoLocationInfo();
		// getValue yields "" for null, so these string fields are never null. The store type and
		// the dates are copied as they are.
		obj.setStoreId(getValue(store.getStoreId()));
		obj.setMallName(getValue(address.getMallName()));
		obj.setStreetAddress(getValue(address.getStreetAddress()));
		obj.setCity(getValue(address.getCity()));
		obj.setState(getValue(address.getState()));
		obj.setPostalCode(getValue(address.getPostalCode()));
		obj.setCountry(getValue(address.getCountry()));
		obj.setPhone(getValue(address.getPhone()));
		obj.setStoreType(storeInfo.getStoreType());
		obj.setOpeningDate(storeInfo.getOpeningDate());
		obj.setClosingDate(storeInfo.getClosingDate());
		obj.setLatitudeDeg(getValue(geoLocationInfo.getLattitudeDeg()));
		obj.setLatitudeRad(getValue(geoLocationInfo.getLattitudeRad()));
		obj.setLongitudeDeg(getValue(geoLocationInfo.getLongitudeDeg()));
		obj.setLongitudeRad(getValue(geoLocationInfo.getLongitudeRad()));
		obj.setStoreStatus(getValue(storeInfo.getStoreStatus()));
	}

	/**
	 * Always sets a list: empty when messages is null or none pass isMessageValid. Each Raw field
	 * receives the same value as its plain counterpart.
	 */
	private static void addMessageJson(List<StoreMessage> messages, StoreJsonObject obj) {
		List<MessageJson> msgList = new ArrayList<MessageJson>();
		if (null != messages) {
			for (StoreMessage message : messages) {
				logger.debug("Message: " + message);
				if (isMessageValid(message)) {
					logger.debug("Added Message: " + message.getMessageId());
					MessageJson msgJson = new MessageJson();
					msgJson.setMessageId(getValue(message.getMessageId()));
					msgJson.setTitle(message.getTitle());
					msgJson.setDescription(message.getDescription());
					msgJson.setDetails(message.getDetails());
					msgJson.setType(message.getType());
					msgJson.setPriority(message.getPriority());
					msgJson.setDateStart(message.getDateStart());
					msgJson.setDateStartRaw(message.getDateStart());
					msgJson.setTimeStart(message.getTimeStart());
					msgJson.setTimeStartRaw(message.getTimeStart());
					msgJson.setDateEndRaw(message.getDateEnd());
					msgJson.setDateEnd(message.getDateEnd());
					msgJson.setTimeEnd(message.getTimeEnd());
					msgJson.setTimeEndRaw(message.getTimeEnd());
					msgJson.setPubStartDateTime(message.getPubStartDateTime());
					msgJson.setPubEndDateTime(message.getPubEndDateTime());
					msgList.add(msgJson);
				}
			}
		}
		obj.setMessageInfo(msgList);
	}

	/**
	 * A message needs at least one publication bound; a missing bound is treated as open. Bounds
	 * are strict: a start of yesterday with no end is valid, while a start equal to now is not.
	 */
	private static boolean isMessageValid(StoreMessage message) {
		Date today = new Date();
		final Date dateStart;
		final Date dateEnd;
		boolean validMsg = false;
		if (null != message) {
			dateStart = message.getPubStartDateTime();
			dateEnd = message.getPubEndDateTime();
			if (null == dateStart && null == dateEnd) {
				validMsg = false;
			} else if ((null == dateStart || dateStart.before(today)) && (null == dateEnd || dateEnd.after(today))) {
				validMsg = true;
			}
		}
		return validMsg;
	}

	private static void addAssortmentJson(Store store, StoreJsonObject obj) {
		List<AssortmentTypeJson> assortmentInfo = new ArrayList<AssortmentTypeJson>();
		List<String> assortments = store.getAssortments();

		// The list is left empty when the store has no assortments or showAssortments says to hide
		// them.
		if (null != assortments && showAssortments(store)) {
			for (String assortment : assortments) {
				AssortmentTypeJson o = new AssortmentTypeJson();
				o.setAssortmentType(assortment);
				assortmentInfo.add(o);
			}
		}
		obj.setAssortmentInfo(assortmentInfo);
	}

	private static boolean showAssortments(Store store) {
		boolean showAssortments = true;
		String storeType = store.getStoreInfo().getStoreType();
		String storeStatus = store.getStoreInfo().getStoreStatus();
		// Plain string comparison: status "4" or type " 99" does not hide assortments.
		if ("04".equals(storeStatus) || "99".equals(storeType)) {
			showAssortments = false;
		}
		return showAssortments;
	}

	/**
	 * Index 0 is read as Sunday through index 6 as Saturday, so at least seven entries are needed.
	 * With fewer, the exception is caught in getStoreJson after the load and extract dates and the
	 * earlier days are already set.
	 */
	private static void addOperationalHoursToJson(OperationalInfo operationalInfo, StoreJsonObject obj) {
		if (null != operationalInfo) {

			obj.setLoadDate(operationalInfo.getLoadDate());
			obj.setExtractDate(operationalInfo.getEffectiveDate());

			List<OperationalHours> operationHoursPerDay = operationalInfo.getOperationHoursPerDay();

			obj.setHoursCloseTimeSun(operationHoursPerDay.get(0).getCloseTime());
			obj.setHoursOpenTimeSun(operationHoursPerDay.get(0).getOpenTime());
			obj.setHoursOpenFlagSun(getOpenFlag(operationHoursPerDay.get(0).isOpen()));
			obj.setHoursCloseTimeMon(operationHoursPerDay.get(1).getCloseTime());
			obj.setHoursOpenTimeMon(operationHoursPerDay.get(1).getOpenTime());
			obj.setHoursOpenFlagMon(getOpenFlag(operationHoursPerDay.get(1).isOpen()));
			obj.setHoursCloseTimeTue(operationHoursPerDay.get(2).getCloseTime());
			obj.setHoursOpenTimeTue(operationHoursPerDay.get(2).getOpenTime());
			obj.setHoursOpenFlagTue(getOpenFlag(operationHoursPerDay.get(2).isOpen()));
			obj.setHoursCloseTimeWed(operationHoursPerDay.get(3).getCloseTime());
			obj.setHoursOpenTimeWed(operationHoursPerDay.get(3).getOpenTime());
			obj.setHoursOpenFlagWed(getOpenFlag(operationHoursPerDay.get(3).isOpen()));
			obj.setHoursCloseTimeThu(operationHoursPerDay.get(4).getCloseTime());
			obj.setHoursOpenTimeThu(operationHoursPerDay.get(4).getOpenTime());
			obj.setHoursOpenFlagThu(getOpenFlag(operationHoursPerDay.get(4).isOpen()));
			obj.setHoursCloseTimeFri(operationHoursPerDay.get(5).getCloseTime());
			obj.setHoursOpenTimeFri(operationHoursPerDay.get(5).getOpenTime());
			obj.setHoursOpenFlagFri(getOpenFlag(operationHoursPerDay.get(5).isOpen()));
			obj.setHoursCloseTimeSat(operationHoursPerDay.get(6).getCloseTime());
			obj.setHoursOpenTimeSat(operationHoursPerDay.get(6).getOpenTime());
			obj.setHoursOpenFlagSat(getOpenFlag(operationHoursPerDay.get(6).isOpen()));
		}
	}

	private static String getOpenFlag(boolean open) {
		// The comparison unboxes, so the result is "Y" exactly when open is true.
		if (Boolean.TRUE == open) {
			return "Y";
		}
		return "N";
	}

	/**
	 * Returns "" for null and also when toString throws. Otherwise it returns String.valueOf(obj),
	 * for example 42 gives "42".
	 */
	private static String getValue(Object obj) {
		String valueOf = "";
		try {
			if (null != obj) {
				valueOf = String.valueOf(obj);
			}
		} catch (Exception e) {

		}
		return valueOf;
	}

}
