/*
 * Stores, reads and deletes a customer's swim preferences through AccountDAO, and passes swim
 * look-book products to and from BoutiquePreferenceDAO. Preference records are filed under brand
 * "SWIM" and category "PREFERENCES". The preference methods and the look-book read first check
 * that the customer id is not null or empty. If it is, store and remove do nothing and the reads
 * return null. The look-book save and remove pass their id straight on without that check.
 */
package com.dalderix.vsd.dao;

import com.lb.data.customer.CustomerPreferences;
import com.lb.data.swimlookbook.SwimLookBook;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Prototype scope makes Spring create a new instance for each injection or lookup, instead of
 * sharing one.
 */
@Service
@Scope("prototype") 
public class SwimPreferencesDAO {

    private static final String BRAND = "SWIM";
    private static final String PREFERENCES_CATEGORY = "PREFERENCES";
    // preference keys
    private static final String DRAWERSTATE_CATEGORY = "DRAWERSTATE";
    private static final String DRAWERSTATE_KEY = "DRAWERSTATESTRING";
    // drawer keys
    private static final String TOPS = "TOPS";
    private static final String BOTTOMS = "BOTTOMS";
    private static final String ONEPIECES = "ONEPIECES";
    private static final String COVERUPS = "COVERUPS";

    public final Logger logger = Logger.getLogger(this.getClass());

    @Autowired
    private AccountDAO accountDAO;

    @Autowired
    private BoutiquePreferenceDAO boutiquePreferenceDAO;

    
    public void storeSwimPreferencesMap(String customerId, Map<String, List<String>> userPreferences) {

        logger.debug("storeSwimPreferences - customerId=" + customerId);

        if (StringUtils.isNotEmpty(customerId)) {
            // The id, brand, category and map go to the CustomerPreferences constructor as
            // separate parts rather than as a prebuilt key.
            CustomerPreferences customerPreferences = new CustomerPreferences(customerId, BRAND, PREFERENCES_CATEGORY, userPreferences);
            accountDAO.saveCustomerPreferences(customerPreferences);

        }

    }
    
    public CustomerPreferences retrieveSwimPreferences(String customerId) {

        if (StringUtils.isNotEmpty(customerId)) {
            // Reads and deletes use a key of the form id|brand|category, so id "123" gives
            // "123|SWIM|PREFERENCES".
            String key = customerId + "|" + BRAND + "|" + PREFERENCES_CATEGORY;
            return accountDAO.getCustomerPreferences(key);
        }

        // A null return here means the id was null or empty, not that no record was found.
        return null;
    }

    public void removeSwimPreferences(String customerId) {

        if (StringUtils.isNotEmpty(customerId)) {
            String key = customerId + "|" + BRAND + "|" + PREFERENCES_CATEGORY;
            accountDAO.deleteCustomerPreferences(key);

        }

    }

    public List<SwimLookBook> getSwimStyleFileProducts(String customerId) {

        // The result stays null when the id is null or empty, so callers must handle null as well
        // as an empty list.
        List<SwimLookBook> swimStyleFile = null;

        if (StringUtils.isNotEmpty(customerId)) {
            swimStyleFile = boutiquePreferenceDAO.getSwimLookBookProducts(customerId);
        }

        return swimStyleFile;
    }

    public boolean saveSwimStyleFileView(String customerId, List<SwimLookBook> swimStyleFile) {
        boutiquePreferenceDAO.saveSwimLookBookView(customerId, swimStyleFile);
        // The method returns true whenever the call returns normally; any exception propagates
        // instead of producing false.
        return true;
    }

    public void removeSwimStyleFile(String anonymousUid) {
        boutiquePreferenceDAO.removeSwimLookBook(anonymousUid);
    }
}
