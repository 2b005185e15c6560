/*
 * Checks OffersDAO lookups over the offer data files, and removeOfferFromCache, which drops cached
 * rows tied to a used offer for one customer number. The removal cases use offers of type reb and
 * type PCT with different indicator flags. Rows for other customer numbers must stay.
 */
package com.dalderix.vsd.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.vo.OffersExt;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class OffersDAOTest extends ContextTestBase {

	@Autowired
	private OffersDAO offersDAO;

	@Test
	public void keywordLookupsSpecialUsersAndNextTag() throws Exception {
		data("Offer.json", "[{'serId':1,'keyword':'K'},{'serId':2,'keyword':'K'}]");
		data("OfferSpecialUser.json", "[{'userName':'BOB'}]");
		data("OfferTagDetails.json", "[{'type':'swimExpOfferKeyword','tagId':'S1'},{'type':'braExpOfferKeyword','tagId':'B1'}]");

		// A keyword shared by two offers gives the first of them, serId 1, from getOffers, and
		// both from getLstOffers. A null keyword gives null.
		assertEquals(1, offersDAO.getOffers("K").getSerId());
		assertNull(offersDAO.getOffers("Q"));
		assertNull(offersDAO.getOffers((String) null));
		assertEquals(2, offersDAO.getLstOffers("K").size());
		assertNull(offersDAO.getLstOffers(null));

		// The special-user check ignores case, so "bob" matches BOB, and null gives false.
		assertTrue(offersDAO.isSpecialUser("bob"));
		assertFalse(offersDAO.isSpecialUser("ann"));
		assertFalse(offersDAO.isSpecialUser(null));

		// The tag returned is the one whose type equals the given keyword. Any other keyword gives
		// null.
		assertEquals("B1", offersDAO.getNextOfferTagToPresent("braExpOfferKeyword").getTagId());
		assertEquals("S1", offersDAO.getNextOfferTagToPresent("swimExpOfferKeyword").getTagId());
		assertNull(offersDAO.getNextOfferTagToPresent("other"));
	}

	@Test
	public void removeOfferFromCacheRemovesRebateOrTagThenSegmentAndCustomer() throws Exception {
		data("Offer.json", "[{'serId':1,'offerId':2,'type':'reb','tagElgInd':'Y','custSegInd':'Y'},"
				+ "{'serId':3,'type':'PCT','tagElgInd':'Y','useLimitCust':1},{'serId':4,'type':'PCT','smartCdeInd':'Y','custNbrInd':'Y'}]");
		data("OfferRebate.json", "[{'serId':1,'offerId':2,'certNbr':9,'custNbr':0},{'serId':1,'offerId':2,'certNbr':9,'custNbr':77}]");
		data("OfferTag.json", "[{'tagId':'P'},{'tagId':'ZP'},{'tagId':'Q'}]");
		data("OfferCustomerSegment.json", "[{'custNbr':'77'}]");
		data("OfferCustomer.json", "[{'serId':1,'custNbr':77},{'serId':3,'custNbr':77},{'serId':4,'custNbr':77}]");

		// Offer 1, of type reb, removes the rebate row for cert 9 with customer number 0 and keeps
		// the one for 77. Tag P stays, the segment row for 77 is removed and offer 1's customer
		// row stays.
		offersDAO.removeOfferFromCache(new OffersExt(null, null, null, 9L, "P", false, 0, offersDAO.getOffers(1), null), "77");
		assertNull(offersDAO.getOfferReb(1, 2, 9, 0));
		assertNotNull(offersDAO.getOfferReb(1, 2, 9, 77));
		assertEquals(1, offersDAO.getOfferTag("P").size());
		assertNull(offersDAO.getOfferCustSeg("77"));
		assertNotNull(offersDAO.getOfferCust(1, 77));

		// After these two calls, tags Q and ZP are gone while P remains. The customer rows for
		// offers 3 and 4 are removed, and offer 1's row is still there.
		offersDAO.removeOfferFromCache(new OffersExt(null, null, null, null, "Q", false, 0, offersDAO.getOffers(3), null), "77");
		offersDAO.removeOfferFromCache(new OffersExt(null, null, null, null, "P", false, 0, offersDAO.getOffers(4), null), "77");
		assertTrue(offersDAO.getOfferTag("Q").isEmpty());
		assertTrue(offersDAO.getOfferTag("ZP").isEmpty());
		assertEquals(1, offersDAO.getOfferTag("P").size());
		assertNull(offersDAO.getOfferCust(3, 77));
		assertNull(offersDAO.getOfferCust(4, 77));
		assertNotNull(offersDAO.getOfferCust(1, 77));
	}
}
