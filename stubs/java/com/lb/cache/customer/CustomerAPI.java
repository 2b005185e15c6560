// Stand-in for the shop's data-cache API (outside code): customers, tokens and preferences over the shared CacheStore.
package com.lb.cache.customer;

import com.lb.cache.CacheStore;
import com.lb.data.customer.AddressBook;
import com.lb.data.customer.Customer;
import com.lb.data.customer.CustomerPreferences;
import com.lb.data.customer.CustomerToken;

import java.util.Date;

/**
 * Customers are keyed by customerId (email lookups ignore case), tokens by customerId, and
 * preferences by "customerId|brand|category". The default ship-to is the entry "defaultShipTo".
 */
public class CustomerAPI {

	static final String DEFAULT_SHIP_TO = "defaultShipTo";

	public CustomerAPI() {
	}

	public Customer getCustomer(String customerId) {
		return CacheStore.first(Customer.class, "customerId", customerId);
	}

	public Customer getCustomerByEmail(String emailAddr) {
		return CacheStore.first(Customer.class, "emailAddr", CacheStore.ignoreCase(emailAddr));
	}

	public void saveCustomer(Customer customer) {
		CacheStore.put(Customer.class, customer, "customerId");
	}

	public void removeCustomerByEmail(String emailAddr) {
		CacheStore.remove(Customer.class, "emailAddr", CacheStore.ignoreCase(emailAddr));
	}

	public CustomerToken getToken(String customerId) {
		return CacheStore.first(CustomerToken.class, "customerId", customerId);
	}

	public void saveToken(String customerId, Date tokenExpDate, String tokenStr) {
		CustomerToken token = CacheStore.create(CustomerToken.class);
		CacheStore.set(token, "customerId", customerId);
		CacheStore.set(token, "tokenExpDate", tokenExpDate);
		CacheStore.set(token, "tokenStr", tokenStr);
		CacheStore.put(CustomerToken.class, token, "customerId");
	}

	public void removeToken(String customerId) {
		CacheStore.remove(CustomerToken.class, "customerId", customerId);
	}

	public AddressBook getDefaultShipTo() {
		return CacheStore.named(DEFAULT_SHIP_TO, AddressBook.class);
	}

	/** key is "customerId|brand|category"; parts left out match any value. */
	public CustomerPreferences getCustomerPreferences(String key) {
		return CacheStore.first(CustomerPreferences.class, preferenceKey(key));
	}

	public void saveCustomerPreferences(CustomerPreferences customerPreferences) {
		CacheStore.put(CustomerPreferences.class, customerPreferences, "customerId", "brand", "category");
	}

	public void deleteCustomerPreferences(String key) {
		CacheStore.remove(CustomerPreferences.class, preferenceKey(key));
	}

	private static Object[] preferenceKey(String key) {
		String[] parts = key == null ? new String[0] : key.split("\\|", -1);
		String[] names = { "customerId", "brand", "category" };
		Object[] pairs = new Object[6];
		for (int i = 0; i < 3; i++) {
			pairs[2 * i] = names[i];
			pairs[2 * i + 1] = i < parts.length ? parts[i] : CacheStore.ANY;
		}
		return pairs;
	}
}
