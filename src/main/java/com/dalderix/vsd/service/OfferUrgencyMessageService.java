/*
 * Builds urgency messages for promotional features, keyed by feature asset ID.
 * getOfferUrgencyMessages reuses messages already held in the CMS when no timestamp is given and
 * builds only the missing ones. prepareAndGetMessages picks each message from the CMS by whether
 * auto take-down applies, the offer's total length and the minutes left. It fills any "{{TIME}}"
 * placeholder with the expiry hour. Newly built messages are written back to the CMS only for
 * timestamp-less calls, so a timestamp-driven preview never touches the stored messages.
 */
package com.dalderix.vsd.service;

import com.lb.cache.feature.FeatureAPI;
import com.lb.data.feature.Feature;
import com.lb.data.offer.Offer;
import com.dalderix.vsd.dao.CmsDAO;
import com.dalderix.vsd.dao.OffersDAO;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OfferUrgencyMessageService {

	@Autowired
	private OffersDAO offerDAO;
	
	@Autowired
	private CmsDAO cmsDAO = new CmsDAO();
	
	private static FeatureAPI featureAPI = new FeatureAPI();
	public final Logger LOGGER = Logger.getLogger(getClass());
	/**
	 * Shared across calls, so getOrDefaultDate parses with a clone, because SimpleDateFormat keeps
	 * mutable state and is not thread-safe.
	 */
	private static final DateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static final int START_DATE = 0;
	private static final int END_DATE = 1;
	private static final String TIME = "{{TIME}}";
	private static final String T = "T";

	/**
	 * Keys of offerCodes are feature asset IDs and values are offer keywords. The caller's map is
	 * changed: IDs answered from the CMS are removed from it. The result is null when a timestamp
	 * is given and offerCodes is empty.
	 */
	public Map<Long, String> getOfferUrgencyMessages(Map<Long, String> offerCodes, final String timeStamp) {
		Map<Long, String> offerMessages = null;
		if (StringUtils.isEmpty(timeStamp)) {
			// Only when no timestamp is given are stored messages read, since they were computed
			// against the current time.
			offerMessages = cmsDAO.getOfferUrgencyMessages(offerCodes.keySet());
			offerCodes.keySet().removeAll(offerMessages.keySet());
		}
		Map<Long, String> preparedOfferMessages = null;
		if (offerCodes.size() > 0) {
			preparedOfferMessages = new HashMap<Long, String>();
			offerMessages = offerMessages == null ? new HashMap<Long, String>() : offerMessages;
			for (Map.Entry<Long, String> entry : prepareAndGetMessages(offerCodes, timeStamp).entrySet()) {
				preparedOfferMessages.put(entry.getKey(), entry.getValue());
				offerMessages.put(entry.getKey(), entry.getValue());
			}
		}

		// Writing back only for timestamp-less calls keeps messages built for a given timestamp
		// out of the stored set.
		if (StringUtils.isEmpty(timeStamp) && preparedOfferMessages != null && !preparedOfferMessages.isEmpty()) {
			cmsDAO.setOfferMessage(preparedOfferMessages);
		}

		return offerMessages;
	}

	/**
	 * Only features flagged to display an urgency message get an entry. The stream is run for the
	 * side effect of filling retVal, and the collected list is dropped.
	 */
	private Map<Long, String> prepareAndGetMessages(Map<Long, String> offerCodeByFeatureID, final String timeStamp) {
		final Map<Long, String> retVal = new HashMap<Long, String>();
		
		Map<Long, Feature> featureMap = featureAPI.getFeatures(offerCodeByFeatureID.keySet());
		Map<String, List<Offer>> offerMap = offerDAO.getOffers(new HashSet<String>(offerCodeByFeatureID.values()));

		featureMap.values().stream().filter(map -> map.isDisplayUrgencyMessage()).map(feature -> {
			final String offerKeyWord = offerCodeByFeatureID.get(feature.getAssetId());
			// A positive inventory threshold marks the feature as auto take-down, which selects a
			// different CMS message set.
			boolean autoTakeDown = feature.getGwpInventoryThreshold() > 0;
			final List<Offer> offers = (StringUtils.isEmpty(offerKeyWord)) ? null : offerMap.get(offerKeyWord);
			// Only the first offer listed for the keyword is used. Without one, the feature's own
			// start and end dates apply.
			final Offer offer = (offers != null && offers.iterator().hasNext()) ? offers.iterator().next() : null;
			
			Date startDate, endDate;
			if (offer != null) {
				final List<Date> dates = getMFOfferSetupDuration(offer);
				startDate = dates.get(START_DATE);
				endDate = dates.get(END_DATE);
			} else {
				startDate = feature.getStartDate();
				endDate = feature.getEndDate();
			}

			// The second duration counts the minutes from the given timestamp, or now, to the end.
			// For example, ten minutes before the end it is 10, and -1 once the end has passed.
			String message = cmsDAO.getOfferUrgencyMessages(autoTakeDown, getDurationInMinutes(startDate, endDate),
					getDurationInMinutes(getOrDefaultDate(timeStamp), endDate));
			if (message.contains(TIME)) {
				message = message.replace(TIME, getFormattedExpiryHour(endDate));
			}
			retVal.put(feature.getAssetId(), message);
			return message;
		}).collect(Collectors.toList());
		return retVal;
	}
	/**
	 * Each returned date keeps the calendar day of the effective or expiry date and the time of
	 * day of the start or end time. For example, the effective day plus a start time of 09:30:00
	 * gives that day at 09:30:00. Index 0 holds the start and index 1 the end.
	 */
	private List<Date> getMFOfferSetupDuration(Offer offer) {
		try {
		final List<Date> retVal = new ArrayList<Date>();
		final SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		final Calendar cal = Calendar.getInstance();
		cal.setTime(offer.getStartTime());
		
		final LocalDateTime startDateLdt = LocalDateTime.of(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)+1, 
				cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY), 
				cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND), cal.get(Calendar.MILLISECOND));
		
		cal.setTime(offer.getEndTime());
		final LocalDateTime endDateLdt = LocalDateTime.of(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)+1, 
				cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY), 
				cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND), cal.get(Calendar.MILLISECOND));
		

		// Formatting splits at the literal T: element 0 is the date and element 1 the time, and
		// milliseconds are dropped by the pattern.
		retVal.add(START_DATE,
				formater.parse(
						formater.format(offer.getEffDate()).split(T)[0] + 
						T +
						formater.format(Date.from(startDateLdt.atZone(ZoneId.systemDefault()).toInstant())).split(T)[1]));
		retVal.add(END_DATE,
				formater.parse(formater.format(offer.getExpDate()).split(T)[0] + 
				T + 
				formater.format(Date.from(endDateLdt.atZone(ZoneId.systemDefault()).toInstant())).split(T)[1]));
		return retVal;
		} catch(ParseException parseException) {
			LOGGER.error("Error parsing Date from Offer, Key Word: " + offer.getKey());
		}
		return null;
	}
	
	
	/**
	 * Returns -1 when either date is null or end is not after start. For example, 10:00 to 11:30
	 * gives 90, and a partial minute is truncated.
	 */
	private int getDurationInMinutes(final Date start, final Date end) {
		if(start != null && end !=null) {
			long timeOutInMill = end.getTime() - start.getTime(); 
			if(timeOutInMill>0) {
			return (int) TimeUnit.MINUTES.convert(end.getTime() - start.getTime(), TimeUnit.MILLISECONDS);
			}
		}
		return -1;
	}
	
	/**
	 * Falls back to the current time when the timestamp is empty or does not match "yyyy-MM-dd
	 * HH:mm:ss".
	 */
	private Date getOrDefaultDate(final String timeStamp) {
		if(!StringUtils.isEmpty(timeStamp)) {
			try {
				return ((DateFormat) dateFormater.clone()).parse(timeStamp);
			} catch(Exception e) {
				LOGGER.error("Error parsing timeBoxed date, defaulting to System time.");
			}
		}
		return Date.from((LocalDateTime.now()).atZone(ZoneId.systemDefault()).toInstant());
	}
	
	/**
	 * Gives the hour on a 12-hour clock with an AM/PM marker and the short zone name in the
	 * default zone. For example, an end at 17:00 gives "5PM" followed by the zone name.
	 */
	private String getFormattedExpiryHour(final Date endTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("haa z");
		return sdf.format(endTime);
	}

}
