/*
 * Exercises SwimPreferencesDAO against the shared customer-preferences fixture. It covers storing,
 * reading and removing a customer's swim preference map, the handling of an empty customer id,
 * rows of another brand staying untouched, and the look-book lookup. AccountDAO is wired in so
 * rows can be read directly by their composite key.
 */
package com.dalderix.vsd.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalderix.vsd.ContextTestBase;
import com.lb.data.customer.CustomerPreferences;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class SwimPreferencesDAOTest extends ContextTestBase {

	@Autowired
	private SwimPreferencesDAO swimPreferencesDAO;

	@Autowired
	private AccountDAO accountDAO;

	@Test
	public void preferencesAreKeptUnderTheSwimKeyAndEmptyIdsAreSkipped() throws Exception {
		data("CustomerPreferences.json", "[{'customerId':'c1','brand':'VS','category':'GRIDVIEW'},"
				+ "{'customerId':'','brand':'SWIM','category':'PREFERENCES','prefs':{}}]");
		data("SwimLookBook.json", "[{'customerId':'c1','name':'b'}]");
		Map<String, List<String>> prefs = Collections.singletonMap("TOPS", Arrays.asList("a"));

		swimPreferencesDAO.storeSwimPreferencesMap("c1", prefs);
		swimPreferencesDAO.storeSwimPreferencesMap("", prefs);
		CustomerPreferences stored = swimPreferencesDAO.retrieveSwimPreferences("c1");
		assertEquals(prefs, stored.getPrefs());
		assertEquals("SWIM", stored.getBrand());
		assertEquals("PREFERENCES", stored.getCategory());
		// The empty-id row is read through AccountDAO by the key "id|brand|category", and its
		// prefs are still empty, so storing for the empty id changed nothing.
		assertTrue(accountDAO.getCustomerPreferences("|SWIM|PREFERENCES").getPrefs().isEmpty());
		// Retrieval for the empty id returns null even though that row exists.
		assertNull(swimPreferencesDAO.retrieveSwimPreferences(""));

		swimPreferencesDAO.removeSwimPreferences("c1");
		assertNull(swimPreferencesDAO.retrieveSwimPreferences("c1"));
		// Removal drops only the swim row; c1's VS row with category GRIDVIEW is still there.
		assertEquals("GRIDVIEW", accountDAO.getCustomerPreferences("c1").getCategory());

		assertEquals("b", swimPreferencesDAO.getSwimStyleFileProducts("c1").get(0).getName());
		// A null customer id gives null, not an empty list.
		assertNull(swimPreferencesDAO.getSwimStyleFileProducts(null));
	}
}
