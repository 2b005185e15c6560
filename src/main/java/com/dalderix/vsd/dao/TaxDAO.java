/*
 * Spring service that forwards each tax lookup to a single TaxAPI and returns its result
 * unchanged. Lookups are by ship zip code, exemption code, foreign item and country, international
 * percentage, or state.
 */
package com.dalderix.vsd.dao;

import com.lb.cache.tax.TaxAPI;
import com.lb.data.tax.Tax;
import com.lb.data.tax.TaxExempt;
import com.lb.data.tax.TaxForeign;
import com.lb.data.tax.TaxPercentForeign;

import org.springframework.stereotype.Service;

@Service
public class TaxDAO {

    /**
     * The field is static, so every TaxDAO instance shares this one TaxAPI.
     */
    private static TaxAPI taxAPI = new TaxAPI();

    /**
     * The zip code is an int, so leading zeros cannot be kept: "05401" arrives as 5401.
     */
    public Tax getTax(int shipZipCode) {
        return taxAPI.getTax(shipZipCode);
    }

    public TaxExempt getTaxExempt(java.lang.String taxCode, int classCde, java.lang.String stateCode) {
        return taxAPI.getTaxExempt(taxCode, classCde, stateCode);
    }

    public TaxForeign getTaxForeign(String itmNbr, String shipCountry) {
        return taxAPI.getTaxForeign(itmNbr, shipCountry);
    }

    public TaxPercentForeign getTaxIntlPct(String countryCode, String stateCode, String taxCode) {
        return taxAPI.getTaxIntlPct(countryCode, stateCode, taxCode);
    }

    public Tax getTaxForState(String stateCode) {
        return taxAPI.getTaxForState(stateCode);
    }
}
