/*
 * Checks LoveListDAO lists keyed by uid and nickname. A missing list comes back as a new empty
 * list. putLoveList fills country and email from the customer record when its third argument is
 * false, and keeps the caller's values when it is true.
 */
package com.dalderix.vsd.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalderix.vsd.ContextTestBase;
import com.lb.data.LoveList.LoveList;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class LoveListDAOTest extends ContextTestBase {

	@Autowired
	private LoveListDAO loveListDAO;

	@Test
	public void missingListComesBackEmptyAndSavedListTakesTheAccountCountryAndEmail() throws Exception {
		data("Customer.json", "[{'customerId':'U1','country':'US','emailAddr':'x@y'}]");
		data("LoveList.json", "[{'uid':'U3','nickName':'n','loveListItems':[{'itemId':2,'itmNbr':'B'},{'itemId':1,'itmNbr':'A'}]}]");

		// U1 has no saved list, so getLoveList returns a list with uid and nickname set and no
		// items rather than null.
		LoveList list = loveListDAO.getLoveList("U1", "n");
		assertEquals("U1", list.getUid());
		assertEquals("n", list.getNickName());
		assertTrue(loveListDAO.getLoveListItems("U1", "n").isEmpty());

		// With false, saving copies country US and the email from U1's Customer row.
		loveListDAO.putLoveList("U1", list, false);
		LoveList saved = loveListDAO.getLoveList("U1", "n");
		assertEquals("US", saved.getCountryCode());
		assertEquals("x@y", saved.getEmail());

		LoveList anonymous = loveListDAO.getLoveList("U2", "n");
		anonymous.setCountryCode("CA");
		// With true, the caller's country CA is kept and the email stays null.
		loveListDAO.putLoveList("U2", anonymous, true);
		assertEquals("CA", loveListDAO.getLoveList("U2", "n").getCountryCode());
		assertNull(loveListDAO.getLoveList("U2", "n").getEmail());

		// Items are found by itemId, not by position: item 1 is the second stored item. An id with
		// no item gives null.
		assertEquals("A", loveListDAO.getLoveListItemsByItemId("U3", "n", 1).getItmNbr());
		assertNull(loveListDAO.getLoveListItemsByItemId("U3", "n", 3));
	}

	@Test
	public void aCustomerWithoutEmailOrAnUnknownOneSavesTheListWithEmptyFields() throws Exception {
		data("Customer.json", "[{'customerId':'U1','country':'US','emailAddr':''}]");
		// A customer with an empty email gets a list saved with country US and email "".
		loveListDAO.putLoveList("U1", loveListDAO.getLoveList("U1", "n"), false);
		assertEquals("US", loveListDAO.getLoveList("U1", "n").getCountryCode());
		assertEquals("", loveListDAO.getLoveList("U1", "n").getEmail());

		// Unknown customer U9 gets empty strings for both country and email, not nulls.
		loveListDAO.putLoveList("U9", loveListDAO.getLoveList("U9", "n"), false);
		assertEquals("", loveListDAO.getLoveList("U9", "n").getCountryCode());
		assertEquals("", loveListDAO.getLoveList("U9", "n").getEmail());
	}
}
