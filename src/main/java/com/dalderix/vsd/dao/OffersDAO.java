/*
 * Gives the rest of the application typed lookups into the offer cache through one static
 * OffersAPI client. Most methods forward directly. A few add null handling on keywords and user
 * names, turn a lookup into a presence check, or choose among cached tag details by keyword.
 * removeOfferFromCache clears the cache entries tied to one offer and customer, choosing which to
 * clear from the offer's type and indicator flags.
 */
package com.dalderix.vsd.dao;

import com.lb.cache.offer.OffersAPI;
import com.lb.data.offer.FreeOffer;
import com.lb.data.offer.MegaOffer;
import com.lb.data.offer.Offer;
import com.lb.data.offer.OfferBundle;
import com.lb.data.offer.OfferClass;
import com.lb.data.offer.OfferCollection;
import com.lb.data.offer.OfferCoupon;
import com.lb.data.offer.OfferCustomer;
import com.lb.data.offer.OfferCustomerSegment;
import com.lb.data.offer.OfferItems;
import com.lb.data.offer.OfferMutuallyExclusive;
import com.lb.data.offer.OfferPayment;
import com.lb.data.offer.OfferPercentageOff;
import com.lb.data.offer.OfferPricing;
import com.lb.data.offer.OfferPromotions;
import com.lb.data.offer.OfferRebate;
import com.lb.data.offer.OfferSegment;
import com.lb.data.offer.OfferShip;
import com.lb.data.offer.OfferTag;
import com.lb.data.offer.OfferTagDetails;
import com.lb.data.offer.SmartOffer;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.vo.OffersExt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.stereotype.Service;

@Service
public class OffersDAO {

	private static OffersAPI offersAPI = new OffersAPI();

	public List<OfferBundle> getBundleChilds(Integer bndlSerID) {
		return offersAPI.getOfferBundles(bndlSerID);
	}

	public FreeOffer getFreeOffer(int serId) {
		return offersAPI.getFreeOffer(serId);
	}

	public OfferClass getOfferCls(int mSerid, int mClasscde) {
		return offersAPI.getOfferClass(mSerid, mClasscde);
	}

	public OfferCollection getOfferColl(int mSerid, int mColorcde) {
		return offersAPI.getOfferCollection(mSerid, mColorcde);
	}

	public boolean isOfferCtg(int serid, String ctlgCde) {
		// A catalog counts as part of the offer only when the client returns a non-null record.
		return offersAPI.getOfferCatalog(serid, ctlgCde) != null;
	}

	public OfferCustomer getOfferCust(int serId, int custNbr) throws VSDException {
		return offersAPI.getOfferCustomer(serId, custNbr);
	}

	public OfferItems getOfferItem(int mSerid, String mItemnbr, String mColorcde) {
		return offersAPI.getOfferItems(mSerid, mItemnbr, mColorcde);
	}

	/**
	 * A null keyword returns null without a lookup; otherwise only the first matching offer is
	 * returned, or null when the list is null or empty.
	 */
	public Offer getOffers(String keyword) {
		if (keyword == null)
			return null;

		List<Offer> offerList = offersAPI.getOffersByKeyword(keyword);
		return offerList != null && offerList.size() > 0 ? offerList.get(0) : null;
	}
	
	/**
	 * A null keyword still returns null, but any lookup that runs returns a list, empty when the
	 * client returns null.
	 */
	public List<Offer> getLstOffers(String keyword) {
		if (keyword == null)
			return null;

		List<Offer> offerList = offersAPI.getOffersByKeyword(keyword);
		return offerList !=null ? offerList : new ArrayList<>() ;
	}

	public Offer getOffers(int serID) {
		return offersAPI.getOfferBySerialID(serID);
	}

	public List<OfferMutuallyExclusive> getAllGroups(Integer serId) {
		return offersAPI.getOfferMutuallyExclusives(serId);
	}

	public List<MegaOffer> getMegaOfferCSerId(int mgSerid) {
		return offersAPI.getMegaOffers(mgSerid);
	}

	public OfferPayment getOfferPay(int serid) {
		return offersAPI.getOfferPayment(serid);
	}

	public List<OfferPromotions> getPromoById(int id) {
		return offersAPI.getOfferPromotions(id);
	}

	public boolean isSpecialUser(String userName) {
		if (userName == null)
			return false;

		// The name is upper-cased first, so "abc" and "ABC" look up the same entry; a null name is
		// not special.
		return offersAPI.getOfferSpecialUser(userName.toUpperCase()) != null;
	}

	public List<OfferCoupon> getOfferCpnByPromo(int promoNbr) {
		return offersAPI.getOfferCoupon(promoNbr);
	}

	public List<OfferPercentageOff> getOfferPctByPromo(int promoNbr) {
		return offersAPI.getOfferPercentageOffs(promoNbr);
	}

	public OfferPricing getOfferPriceBySerId(int serID) {
		return offersAPI.getOfferPricing(serID);
	}

	public OfferShip getOfferShipById(int id) {
		return offersAPI.getOfferShip(id);
	}

	public OfferCustomerSegment getOfferCustSeg(String custNbr) {
		return offersAPI.getOfferCustomerSegment(custNbr);
	}

	public List<OfferSegment> getOfferSegBySegCde(String segCde) {
		return offersAPI.getOfferSegmentsBySegCode(segCde);
	}
	
	public List<OfferSegment> getOfferSegBySerID(int serID) {
		return offersAPI.getOfferSegmentsBySerId(serID);
	}

	public List<OfferTag> getOfferTag(String tagId) {
		return offersAPI.getOfferTags(tagId);
	}

	public OfferRebate getOfferReb(int serID, int id, long certNbr, long custNbr) {
		return offersAPI.getOfferRebate(serID, id, certNbr, custNbr);
	}

	public SmartOffer getOfferSmtByTagId(String tagId) {
		return offersAPI.getSmartOffer(tagId);
	}

	/**
	 * The offer's type must be non-null because it is compared directly. The rebate branch and the
	 * tag branch exclude each other, while the segment and customer removals below run
	 * independently of both.
	 */
	public void removeOfferFromCache(OffersExt offer, String custNbr) {
		
		if(offer.getOffer().getType().equalsIgnoreCase("REB")) {
			// Rebates are removed with customer number 0 rather than the given custNbr.
			offersAPI.removeOfferRebate(offer.getOffer().getSerId(), offer.getOffer().getOfferId(), 
					offer.getCertNbr(), 0L);
		} else if(offer.getOffer().getTagElgInd() == 'Y' || offer.getOffer().getSmartCdeInd() == 'Y') {
			String tagId = null;
			// Smart-code offers are tagged with a Z prefix, so PIN 1234 removes tag "Z1234";
			// tag-eligible offers without a smart code use "1234".
			if(offer.getOffer().getSmartCdeInd() == 'Y')
				tagId = "Z"+offer.getPinNbr();
			else
				tagId = offer.getPinNbr();
			offersAPI.removeOfferTag(tagId);
		}
		
		if(offer.getOffer().getCustSegInd() == 'Y')
			offersAPI.removeOfferCustomerSegment(custNbr);
		// custNbr must parse as an int here, or Integer.parseInt throws NumberFormatException; a
		// use limit above zero is enough to trigger the removal.
		if(offer.getOffer().getCustNbrInd() == 'Y' || offer.getOffer().getUseLimitCust() > 0)
			offersAPI.removeOfferCustomer(offer.getOffer().getSerId(), Integer.parseInt(custNbr));

	}

	public OfferTagDetails getNextOfferTagToPresent(String type) {
		// A null type throws NullPointerException in the String switch, and any keyword other than
		// the two cases returns null.
		switch (type) {
		case "braExpOfferKeyword"	: return offersAPI.getBoutiqueOfferTagDetails();
		case "swimExpOfferKeyword"	: return offersAPI.getSwimOfferTagDetails();
		}
		
		return null;
	}

	public Map<String, List<Offer>> getOffers(Set<String> offerCodes) {
		return offersAPI.getOffers(offerCodes);
	}
}
