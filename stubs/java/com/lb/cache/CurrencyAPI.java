// Stand-in for the shop's data-cache API (outside code): currency conversions over the shared CacheStore.
package com.lb.cache;

import com.lb.data.currency.CurrencyConversion;

import java.util.Map;
import java.util.Set;

/** Conversions are CurrencyConversion beans keyed by their key (the currency code). */
public class CurrencyAPI {

	public CurrencyAPI() {
	}

	public CurrencyConversion getCurrencyConversion(String currencyCode) {
		return CacheStore.first(CurrencyConversion.class, "key", currencyCode);
	}

	public void publishCurrency() {
		CacheStore.reload(CurrencyConversion.class);
	}

	public Set<Map.Entry<String, String>> getPublishStatus() {
		return CacheStore.status(CurrencyConversion.class);
	}
}
