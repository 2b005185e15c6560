// Stand-in for the shop's data-cache API (outside code): each customer's swim look books over the shared CacheStore.
package com.lb.cache.swimlookbook;

import com.lb.cache.CacheStore;
import com.lb.data.swimlookbook.SwimLookBook;

import java.util.List;

/** Look books are SwimLookBook beans keyed by customerId. */
public class SwimLookBookAPI {

	public SwimLookBookAPI() {
	}

	public List<SwimLookBook> getSwimLookBookProducts(String customerId) {
		return CacheStore.where(SwimLookBook.class, "customerId", customerId);
	}

	/**
	 * Replaces the customer's look books with the given ones, each set to that customer; false when
	 * there is no customer id or no list.
	 */
	public boolean saveSwimLookBookView(String customerId, List<SwimLookBook> offeringList) {
		if (customerId == null || offeringList == null)
			return false;
		synchronized (CacheStore.class) {
			CacheStore.remove(SwimLookBook.class, "customerId", customerId);
			for (SwimLookBook book : offeringList) {
				if (book == null)
					continue;
				CacheStore.set(book, "customerId", customerId);
				CacheStore.add(SwimLookBook.class, book);
			}
		}
		return true;
	}

	public void removeSwimLookBook(String customerId) {
		CacheStore.remove(SwimLookBook.class, "customerId", customerId);
	}
}
