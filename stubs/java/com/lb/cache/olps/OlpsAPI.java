// Stand-in for the shop's data-cache API (outside code): OLPS customers, transactions and fraud records over the shared CacheStore.
package com.lb.cache.olps;

import com.lb.cache.CacheStore;
import com.lb.data.olps.FraudCust;
import com.lb.data.olps.OlpsCustomer;
import com.lb.data.olps.OlpsTransaction;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Customers and transactions are keyed by custNbr. A fraud record matches when its first and last
 * names start with the given ones (ignoring case) and its zip code is the given one.
 */
public class OlpsAPI {

	public OlpsAPI() {
	}

	/** A copy, as the cache hands out: a change counts only once it is stored. */
	public OlpsCustomer getOlpsCustomer(Long custNbr) {
		OlpsCustomer c = CacheStore.first(OlpsCustomer.class, "custNbr", custNbr);
		return c == null ? null : new OlpsCustomer(c.getCustNbr(), c.getDupCustNbr(), c.getCardNbr(), c.getStatCde(), c.getStatDate(),
				c.getErrCde(), c.getCreditLimit(), c.getOrdNbr(), c.getPrescreenId(), c.getSsn(), c.getLastMaintDate());
	}

	public void storeOlpsCustomer(OlpsCustomer olpsCustomer) {
		CacheStore.put(OlpsCustomer.class, olpsCustomer, "custNbr");
	}

	public OlpsTransaction getOlpsTransaction(Long custNbr) {
		return CacheStore.first(OlpsTransaction.class, "custNbr", custNbr);
	}

	public void storeOlpsTransaction(OlpsTransaction olpsTransaction) {
		CacheStore.put(OlpsTransaction.class, olpsTransaction, "custNbr");
	}

	public Set<FraudCust> getFraudCust(String firstName, String lastName, String zipCode) {
		return new LinkedHashSet<FraudCust>(CacheStore.where(FraudCust.class, "firstName", startsWith(firstName),
				"lastName", startsWith(lastName), "zipCode", zipCode));
	}

	private static Predicate<Object> startsWith(final String prefix) {
		return actual -> actual != null && prefix != null
				&& actual.toString().trim().toUpperCase().startsWith(prefix.trim().toUpperCase());
	}
}
