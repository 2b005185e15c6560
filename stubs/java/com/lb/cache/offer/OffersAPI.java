// Stand-in for the shop's data-cache API (outside code): offers and their rule tables over the shared CacheStore.
package com.lb.cache.offer;

import com.lb.cache.CacheStore;
import com.lb.data.offer.FreeOffer;
import com.lb.data.offer.MegaOffer;
import com.lb.data.offer.Offer;
import com.lb.data.offer.OfferBundle;
import com.lb.data.offer.OfferCatalog;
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
import com.lb.data.offer.OfferSpecialUser;
import com.lb.data.offer.OfferTag;
import com.lb.data.offer.OfferTagDetails;
import com.lb.data.offer.SmartOffer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each table is its bean type, matched on the fields the method names (serId, offerId, keyword,
 * promoNbr, tagId, custNbr, ...). Offer messages are held by key under "offerMessages". The offer
 * tag details of type "braExpOfferKeyword" (boutique) and "swimExpOfferKeyword" (swim) are handed
 * out once each, in file order.
 */
public class OffersAPI {

	static final String MESSAGES = "offerMessages";
	static final String BOUTIQUE_TAG_TYPE = "braExpOfferKeyword";
	static final String SWIM_TAG_TYPE = "swimExpOfferKeyword";

	public OffersAPI() {
	}

	public Offer getOfferBySerialID(int serId) {
		return CacheStore.first(Offer.class, "serId", serId);
	}

	public List<Offer> getOffersByKeyword(String keyword) {
		return CacheStore.where(Offer.class, "keyword", keyword);
	}

	/** For each offer code that has offers, the offers with that keyword. */
	public Map<String, List<Offer>> getOffers(Set<String> offerCodes) {
		Map<String, List<Offer>> retVal = new LinkedHashMap<String, List<Offer>>();
		if (offerCodes != null)
			for (String code : offerCodes) {
				List<Offer> offers = getOffersByKeyword(code);
				if (!offers.isEmpty())
					retVal.put(code, offers);
			}
		return retVal;
	}

	public String getOfferMessage(String messageKey) {
		return CacheStore.map(MESSAGES, String.class, String.class).get(messageKey);
	}

	public List<OfferBundle> getOfferBundles(Integer bndSerId) {
		return CacheStore.where(OfferBundle.class, "bndSerId", bndSerId);
	}

	public FreeOffer getFreeOffer(int serId) {
		return CacheStore.first(FreeOffer.class, "serId", serId);
	}

	public OfferClass getOfferClass(int serId, int classCde) {
		return CacheStore.first(OfferClass.class, "serId", serId, "classCde", classCde);
	}

	public OfferCollection getOfferCollection(int serId, int colCde) {
		return CacheStore.first(OfferCollection.class, "serId", serId, "colCde", colCde);
	}

	public OfferCatalog getOfferCatalog(int serId, String ctlgCde) {
		return CacheStore.first(OfferCatalog.class, "serId", serId, "ctlgCde", ctlgCde);
	}

	public OfferCustomer getOfferCustomer(int serId, int custNbr) {
		return CacheStore.first(OfferCustomer.class, "serId", serId, "custNbr", custNbr);
	}

	public void removeOfferCustomer(int serId, int custNbr) {
		CacheStore.remove(OfferCustomer.class, "serId", serId, "custNbr", custNbr);
	}

	public OfferItems getOfferItems(int serId, String itemNbr, String colorCde) {
		return CacheStore.first(OfferItems.class, "serId", serId, "itemNbr", itemNbr, "colorCde", colorCde);
	}

	public List<OfferMutuallyExclusive> getOfferMutuallyExclusives(Integer serId) {
		return CacheStore.where(OfferMutuallyExclusive.class, "serId", serId);
	}

	public List<MegaOffer> getMegaOffers(int megSerId) {
		return CacheStore.where(MegaOffer.class, "megSerId", megSerId);
	}

	public OfferPayment getOfferPayment(int serId) {
		return CacheStore.first(OfferPayment.class, "serId", serId);
	}

	public List<OfferPromotions> getOfferPromotions(int offerId) {
		return CacheStore.where(OfferPromotions.class, "offerId", offerId);
	}

	public OfferSpecialUser getOfferSpecialUser(String userName) {
		return CacheStore.first(OfferSpecialUser.class, "userName", userName);
	}

	public List<OfferCoupon> getOfferCoupon(int promoNbr) {
		return CacheStore.where(OfferCoupon.class, "promoNbr", promoNbr);
	}

	public List<OfferPercentageOff> getOfferPercentageOffs(int promoNbr) {
		return CacheStore.where(OfferPercentageOff.class, "promoNbr", promoNbr);
	}

	public OfferPricing getOfferPricing(int serId) {
		return CacheStore.first(OfferPricing.class, "serId", serId);
	}

	public OfferShip getOfferShip(int offerId) {
		return CacheStore.first(OfferShip.class, "offerId", offerId);
	}

	public OfferCustomerSegment getOfferCustomerSegment(String custNbr) {
		return CacheStore.first(OfferCustomerSegment.class, "custNbr", custNbr);
	}

	public void removeOfferCustomerSegment(String custNbr) {
		CacheStore.remove(OfferCustomerSegment.class, "custNbr", custNbr);
	}

	public List<OfferSegment> getOfferSegmentsBySegCode(String segCde) {
		return CacheStore.where(OfferSegment.class, "segCde", segCde);
	}

	public List<OfferSegment> getOfferSegmentsBySerId(int serId) {
		return CacheStore.where(OfferSegment.class, "serId", serId);
	}

	public List<OfferTag> getOfferTags(String tagId) {
		return CacheStore.where(OfferTag.class, "tagId", tagId);
	}

	public void removeOfferTag(String tagId) {
		CacheStore.remove(OfferTag.class, "tagId", tagId);
	}

	public OfferRebate getOfferRebate(int serId, int offerId, long certNbr, long custNbr) {
		return CacheStore.first(OfferRebate.class, "serId", serId, "offerId", offerId, "certNbr", certNbr, "custNbr", custNbr);
	}

	public void removeOfferRebate(int serId, int offerId, long certNbr, long custNbr) {
		CacheStore.remove(OfferRebate.class, "serId", serId, "offerId", offerId, "certNbr", certNbr, "custNbr", custNbr);
	}

	public SmartOffer getSmartOffer(String tagId) {
		return CacheStore.first(SmartOffer.class, "tagId", tagId);
	}

	/** The next boutique offer tag to present, taken out of the store so that it is presented once; null when none is left. */
	public OfferTagDetails getBoutiqueOfferTagDetails() {
		return nextTag(BOUTIQUE_TAG_TYPE);
	}

	/** The next swim offer tag to present, taken out of the store so that it is presented once; null when none is left. */
	public OfferTagDetails getSwimOfferTagDetails() {
		return nextTag(SWIM_TAG_TYPE);
	}

	private static OfferTagDetails nextTag(String type) {
		return CacheStore.take(OfferTagDetails.class, "type", type);
	}
}
