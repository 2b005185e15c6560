// Stand-in for the shop's data-cache API (outside code): tax rates, exemptions and foreign duties over the shared CacheStore.
package com.lb.cache.tax;

import com.lb.cache.CacheStore;
import com.lb.data.tax.Tax;
import com.lb.data.tax.TaxExempt;
import com.lb.data.tax.TaxForeign;
import com.lb.data.tax.TaxPercentForeign;

/** Each table is its bean type, matched on the fields the method takes. */
public class TaxAPI {

	public TaxAPI() {
	}

	public Tax getTax(int zipCode) {
		return CacheStore.first(Tax.class, "zipCode", zipCode);
	}

	public Tax getTaxForState(String stateCode) {
		return CacheStore.first(Tax.class, "stateCode", stateCode);
	}

	public TaxExempt getTaxExempt(String taxCode, int classCde, String stateCode) {
		return CacheStore.first(TaxExempt.class, "taxCode", taxCode, "classCde", classCde, "stateCode", stateCode);
	}

	public TaxForeign getTaxForeign(String itmNbr, String countryCode) {
		return CacheStore.first(TaxForeign.class, "itmNbr", itmNbr, "countryCode", countryCode);
	}

	public TaxPercentForeign getTaxIntlPct(String countryCode, String stateCode, String taxCode) {
		return CacheStore.first(TaxPercentForeign.class, "countryCode", countryCode, "stateCode", stateCode, "taxCode", taxCode);
	}
}
