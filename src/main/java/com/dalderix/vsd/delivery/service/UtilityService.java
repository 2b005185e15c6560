package com.dalderix.vsd.delivery.service;

import com.lb.data.sessionData.CustomerInfo;
import com.dalderix.vsd.vo.UserTargetVO;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.stereotype.Service;

/**
 * Baseline, non-localized utility methods that are used across rules
 */
@Service
public class UtilityService {

    /**
     * Builds the VO containing the user's logon id, user status and the user target feature.
     * Without customer info the VO has no logon id or status but keeps featuresUserTarget.
     *
     * @param customerInfo object from the session that holds required user Target info
     * @return UserTargetVO
     */
    public static UserTargetVO getUserTargetVO(CustomerInfo customerInfo, String featuresUserTarget) {
        UserTargetVO userTargetVO = new UserTargetVO(null, null, featuresUserTarget);

        if (null != customerInfo) {
            userTargetVO = new UserTargetVO(customerInfo.getLogonID(), customerInfo.getUserStatus(), featuresUserTarget);
        }

        return userTargetVO;
    }

    /**
     * Determines if this modules pre-defined publish and expire date allows it to be delivered.
     *
     * @return true if the current (or overridden) time lies between start and end time
     */
    public boolean isNotExpired(Date startTime, Date endTime, String dateOverride) {
        // Compare times, but first, see if the date value has been overridden
        Date today = new Date();
        if (dateOverride != null) {
            // A new formatter is made per call, since SimpleDateFormat is not thread-safe. The
            // override is read in the JVM default time zone.
            SimpleDateFormat todaySdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // An unparseable override is ignored and the current time is used.
                today = todaySdf.parse(dateOverride);
            } catch (ParseException e) {
                // Ignore...
            }
        }

        Timestamp now = new Timestamp(today.getTime());

        // Start is inclusive and end exclusive: a start equal to now delivers, an end equal to now
        // does not. A null bound is open, so two null bounds always deliver.
        boolean addIt = false;
        if (startTime != null) {
            if (startTime.getTime() <= now.getTime()) {
                if (endTime != null) {
                    if (endTime.getTime() > now.getTime()) {
                        addIt = true;
                    }
                } else {
                    addIt = true;
                }
            }
        } else {
            // No start time...
            // Now test the end date to see if we should include it
            if (endTime != null) {
                if (endTime.getTime() > now.getTime()) {
                    addIt = true;
                }
            } else {
                addIt = true;
            }
        }

        return addIt;
    }

}
