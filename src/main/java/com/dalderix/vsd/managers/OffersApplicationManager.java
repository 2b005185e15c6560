package com.dalderix.vsd.managers;

import com.lb.data.cms.DelvDescription;
import com.lb.data.customer.AddressBook;
import com.lb.data.offer.FreeOffer;
import com.lb.data.offer.MegaOffer;
import com.lb.data.offer.Offer;
import com.lb.data.offer.OfferBundle;
import com.lb.data.offer.OfferClass;
import com.lb.data.offer.OfferCollection;
import com.lb.data.offer.OfferCoupon;
import com.lb.data.offer.OfferItems;
import com.lb.data.offer.OfferPercentageOff;
import com.lb.data.offer.OfferPricing;
import com.lb.data.offer.OfferPromotions;
import com.lb.data.offer.OfferShip;
import com.lb.data.shipping.DeliveryDate;
import com.lb.data.shipping.ShippingCost;
import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;
import com.lb.data.sku.Sku;
import com.dalderix.vsd.constant.GlobalConstant;
import com.dalderix.vsd.dao.OffersDAO;
import com.dalderix.vsd.dao.ShippingDAO;
import com.dalderix.vsd.dao.SkuDAO;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.service.CQOSearchService;
import com.dalderix.vsd.service.utils.AddressUtils;
import com.dalderix.vsd.vo.DeliveryOptionVO;
import com.dalderix.vsd.vo.OfferMessaging;
import com.dalderix.vsd.vo.OffersColClsItm;
import com.dalderix.vsd.vo.OffersExt;
import com.dalderix.vsd.vo.OffersSortVO;
import com.dalderix.vsd.vo.OffersVerificationVO;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OffersApplicationManager {

	@Autowired
	private MetricsManager metricsManager;

	@Autowired
	private SkuDAO skuDAO;

	@Autowired
	private OfferMessageManager offerMessageManager;

	@Autowired
	private OffersDAO offersDAO;

	@Autowired
	private CalcManager calcManager;

	@Autowired
	private ShoppingBagManager shoppingBagManager;

	@Autowired
	private DisplayManager displayManager;

	@Autowired
	private SwitchDAO switchDAO;

	@Autowired
	private ShippingDAO shippingDAO;

	@Autowired
	private DeliveryManager deliveryManager;

	@Autowired
	private LineItemManager lineItemManager;

	@Autowired
	private AddressUtils addressUtils;

	@Autowired
	private CQOSearchService cqoSearchService;

	
	/**
	 * Applying of PPM Offer ,Auto Add Offers logic
	 * 
	 * @param offer
	 * @param _bag
	 * @return boolean about PPM Offer status
	 * @throws VSDException
	 */
	public boolean applyPPMAutoAdd(OffersExt offer, ShoppingBag _bag, FreeOffer offerZero, Sku sku,
			String parentOfferCode, Set<Long> assetIds) throws VSDException {

		// checking for OffType PPM
		if (offer != null && offer.getOffer().getType().equalsIgnoreCase("PPM")) {
			// With a threshold, on-hand stock must be strictly greater. Example: on hand 5 with
			// threshold 5 does not add the item.
			if (offer.getOffer().getUseThresInd() == GlobalConstant.YES_CHAR) {

				if (sku != null && offerZero != null && sku.getOnHandQty() > offerZero.getThresholdQty()) {

					if (!addSkuToBag(offer, offerZero, sku, _bag, parentOfferCode, assetIds)) {
						return false;
					}

				} else {
					// SKU onHandQty does not exceed the Auto Add Item Threshold Qty
					return false;
				}
			} else {
				// Without a threshold, the SKU is added regardless of stock, but addSkuToBag still
				// returns false when sku is null.
				if (!addSkuToBag(offer, offerZero, sku, _bag, parentOfferCode, assetIds)) {
					return false;
				}
			}
			return true;
		}

		return false;
	}

	/**
	 * This method is invoking to add the respective SKU Item to the bag
	 * @param offer
	 * @param offerZero
	 * @param sku
	 * @param _bag
	 * @param parentOfferCode
	 * @param assetIdsinBag
	 * @return the SKu been added to bag or not
	 */
	private boolean addSkuToBag(OffersExt offer, FreeOffer offerZero, Sku sku, ShoppingBag _bag, String parentOfferCode, Set<Long> assetIdsinBag)
			throws VSDException {
		if (sku != null) {
			Set<Long> assetIds = cqoSearchService.getAssetIdsForItemNbr(sku.getItemNbr());
			if ((assetIds != null) && (assetIds.size() > 0)) {
				// Asset ids are narrowed to the SKU's catalog. The first remaining id is the one
				// placed on the line item.
				assetIds = cqoSearchService.searchProductByCtlgCdeAndAssetIds(sku.getCtlgCde(), assetIds);
				if ((assetIds != null) && (assetIds.size() > 0)) {
					// SKUs with inventory status "D" are never auto-added.
					if (!sku.getInvStatus().equals("D")) {
						if (updateBag(String.valueOf(assetIds.iterator().next()), offer, offerZero, _bag,
								parentOfferCode, assetIds)) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * @param offerZero
	 * @return respective Sku for FreeOffer
	 * @throws VSDException
	 */
	public Sku getZeroSKU(FreeOffer offerZero) throws VSDException {

		return skuDAO.getSku(offerZero.getCtlgCde(), offerZero.getItemNbr(), offerZero.getColorCde(),
				offerZero.getSizeCde());
	}

	/**
	 * This method is to update the lineItem in the bag
	 * @param assetId
	 * @param offer
	 * @param offerZero
	 * @param _bag
	 * @param parentOfferCode
	 * @param assetIds
	 * @return
	 * @throws VSDException
	 */
	private boolean updateBag(String assetId, OffersExt offer, FreeOffer offerZero, ShoppingBag _bag,
			String parentOfferCode, Set<Long> assetIds) throws VSDException {

		LineItem item = lineItemManager.getLineItem(true, offerZero.getCtlgCde(), offerZero.getItemNbr(),
				offerZero.getColorCde(), offerZero.getSizeCde(), Integer.valueOf(1), assetId, null,
				null, true,null,false);

		// The line item is used only when it has shipped or backordered quantity.
		if (item != null && (item.getShpdQty() != 0 || item.getBkOrdQty() != 0)) {

			// A non-zero gift card amount takes precedence over the unit amount as the price.
			if (offerZero.getGiftCardAmt() != 0) {
				item.setAdjUnitPrice(offerZero.getGiftCardAmt());
			} else {
				item.setAdjUnitPrice(offerZero.getUnitAmt());
			}

			// For upsell offers the item is priced but not placed in the bag, and the method still
			// returns true.
			if (offer.getOfferUpsellModel() == null) {
				item.setFreeInd(GlobalConstant.YES_CHAR);				
				// The keyword must be set before removeOfferItem runs, because the match is made
				// on this keyword.
				item.setOfferKeyWord(
						((parentOfferCode == null || parentOfferCode.isEmpty()) ? offer.getOffer().getKeyword()
								: parentOfferCode));

				// Example: sale price 20.00 with unitAmt 0 gives a unit discount of 20.00.
				item.setOffUnitDiscount(getZeroSKU(offerZero).getSalePriceAmt() - offerZero.getUnitAmt());
				List<LineItem> lstLineItem = new ArrayList<LineItem>();

				shoppingBagManager.copyItemsList(_bag.getLineItems(),lstLineItem);
				
				// This drops any earlier free copy of the same SKU under the same keyword. The new
				// item then goes to the front of a copied list, which replaces the bag's list.
				removeOfferItem(lstLineItem, item);
				lstLineItem.add(0, item);
				_bag.setLineItems(lstLineItem);

				// Initialize metrics

				metricsManager.Initialize("ITEMATB", item.toString(), _bag.getUid());

			}

			return true;
		}

		return false;
	}

	/**
	 * This method removes the matching free offer items from the list
	 * @param lstLineItem
	 * @param item
	 * @return
	 */
	private List<LineItem> removeOfferItem(List<LineItem> lstLineItem, LineItem item) {

		for (int i = 0; i < lstLineItem.size(); i++) {
			LineItem lineItem = lstLineItem.get(i);
			if ((lineItem.getOfferKeyWord() != null && lineItem.getOfferKeyWord().equals(item.getOfferKeyWord()))
					&& lineItem.getFreeInd() == 'Y' && lineItem.getCtlgCde().equals(item.getCtlgCde())
					&& lineItem.getItmNbr().equals(item.getItmNbr()) && lineItem.getClrCde().equals(item.getClrCde())
					&& lineItem.getSizeCde().equals(item.getSizeCde())) {
				// The step back keeps the index on the element that shifted into the removed slot.
				lstLineItem.remove(lineItem);
				i--;
			}
		}
		return lstLineItem;
	}

	/**
	 * This method returns the MegaOffers from OffersExt
	 * 
	 * @param offer
	 * @return
	 * @throws VSDException
	 */
	public List<OffersExt> getAllMegaOffers(OffersExt offer) throws VSDException {
		List<OffersExt> megChildOffer = new ArrayList<OffersExt>();
		List<MegaOffer> megaOffers = offersDAO.getMegaOfferCSerId(offer.getOffer().getSerId());
		if (megaOffers != null) {
			for (MegaOffer megaOffer : megaOffers) {
				megChildOffer.add(new OffersExt(offersDAO.getOffers(megaOffer.getMegChdSerId())));
			}
		}
		// An offer with no mega children gives null, not an empty list.
		return ((megChildOffer.size() > 0) ? megChildOffer : null);
	}

	/**
	 * Returns error 119 for offers of a bundle, otherwise error 60
	 * 
	 * @param offerExt
	 * @return
	 */
	public OfferMessaging getOfferMessagesForPPM(OffersExt offerExt) {
		// A blank or whitespace-only bundle keyword counts as no bundle.
		if (offerExt.getBundleKeyword() != null && !offerExt.getBundleKeyword().trim().equals("")) {
			return offerMessageManager.getErrorCode_119(offerExt);
		}
		return offerMessageManager.getErrorCode_60(offerExt);

	}

	/**
	 * This method will return the List of OfferPCTList for the respective Offers
	 * 
	 * @param offPromo
	 * @return
	 * @throws VSDException
	 */
	public List<OfferPercentageOff> getOfferPctList(OfferPromotions offPromo) throws VSDException {
		return offersDAO.getOfferPctByPromo(offPromo.getPromoNbr());

	}

	/**
	 * This method will apply SPO Offer
	 * 
	 * @param offer
	 * @param minOrdTotal
	 * @param offMessages
	 * @return
	 * @throws VSDException
	 */
	public boolean applySPO(OffersExt offer, double minOrdTotal, double inStockMinOrdTotal,
			List<OfferMessaging> offMessages) throws VSDException {
		OfferPromotions offPromo = getOfferPromo(offer);
		double spoDiscount = 0.0, spoOrdTotalTier = 0.0, spoDiscountPct = 0.0;
		if (offPromo != null) {
			// Only "CP" and "PO" promotions are priced. Any other type, or no promotion, still
			// marks the offer active with zero discount.
			if (offPromo.getType().equalsIgnoreCase("CP")) {
				List<OfferCoupon> lstCpn = getOfferCpnList(offPromo);
				if (lstCpn != null && lstCpn.size() > 0) {
					OfferCoupon offCpn = getOfferCpn(lstCpn, minOrdTotal);
					if (offCpn != null) {
						if (offCpn.getCpnAmt() > 0) {
							spoDiscount = offCpn.getCpnAmt();
							spoOrdTotalTier = offCpn.getFromAmt();
							// Percent is the coupon amount over the tier floor. Example: 10 off a
							// tier starting at 50 gives 0.2.
							spoDiscountPct = spoDiscount / spoOrdTotalTier;
						} else {
							offMessages.add(offerMessageManager.getErrorCode_60(offer));
							return false;
						}
					} else {
						offMessages.add(offerMessageManager.getErrorCode_60(offer));
						return false;
					}
				} else {
					offMessages.add(offerMessageManager.getErrorCode_60(offer));
					return false;
				}
			} else if (offPromo.getType().equalsIgnoreCase("PO")) {
				List<OfferPercentageOff> lstPct = getOfferPctList(offPromo);
				if (lstPct != null && lstPct.size() > 0) {
					OfferPercentageOff offPct = getOfferPct(lstPct, minOrdTotal);
					if (offPct != null) {
						if (offPct.getPctOff() > 0) {
							// pctOff is applied directly, without dividing by 100. Example: total
							// 100 with pctOff 0.2 gives 20.
							spoDiscount = minOrdTotal * (offPct.getPctOff());
							spoOrdTotalTier = offPct.getFromAmt();
							spoDiscountPct = offPct.getPctOff();
						} else {
							offMessages.add(offerMessageManager.getErrorCode_60(offer));
							return false;
						}
					} else {
						offMessages.add(offerMessageManager.getErrorCode_60(offer));
						return false;
					}
				} else {
					offMessages.add(offerMessageManager.getErrorCode_60(offer));
					return false;
				}
			}
		}
		offer.setStatus("A");
		offer.setSpoDiscount(spoDiscount);
		offer.setSpoDiscountPercent(spoDiscountPct);
		offer.setSpoOrdTotal(spoOrdTotalTier);		
		offer.setInStockSpoOrdTotal(inStockMinOrdTotal);
		offer.setMinOrdTotal(minOrdTotal);
		return true;
	}

	/**
	 * Returns Offer_PCT with respect to minOrdTotal
	 * 
	 * @param lstPct
	 * @param minOrdTotal
	 * @return
	 */
	public OfferPercentageOff getOfferPct(List<OfferPercentageOff> lstPct, double minOrdTotal) {
		// A zero total is raised to 0.01 so that a tier starting at 0.01 still matches an empty
		// order. getOfferCpn does not do this.
		if (minOrdTotal == 0) // handle 0 min order value
			minOrdTotal = 0.01;
		for (OfferPercentageOff pct : lstPct) {
			// Both bounds are inclusive, and the first matching tier in list order wins.
			if (pct.getFromAmt() <= minOrdTotal && pct.getToAmt() >= minOrdTotal)
				return pct;
		}
		return null;
	}

	/**
	 * Returns Offer_CPN with respect to minOrdTotal
	 * 
	 * @param lstCpn
	 * @param minOrdTotal
	 * @return
	 */
	public OfferCoupon getOfferCpn(List<OfferCoupon> lstCpn, double minOrdTotal) {
		for (OfferCoupon offCpn : lstCpn) {
			if (offCpn.getFromAmt() <= minOrdTotal && offCpn.getToAmt() >= minOrdTotal)
				return offCpn;
		}
		return null;
	}

	/**
	 * Returns the list of Promotions for the offer Id
	 * 
	 * @param offer
	 * @return
	 * @throws VSDException
	 */
	public List<OfferPromotions> getOfferPromoList(OffersExt offer) throws VSDException {
		return offersDAO.getPromoById(offer.getOffer().getOfferId());

	}

	/**
	 * Method Returns the first Promotion of the offer
	 * 
	 * @param offer
	 * @return
	 */
	public OfferPromotions getOfferPromo(OffersExt offer) throws VSDException {
		List<OfferPromotions> lstPromo = getOfferPromoList(offer);
		// Only the first promotion is used. A null list gives null.
		if (lstPromo != null)
			return lstPromo.get(0);
		return null;
	}

	/**
	 * Returns a list of CPN offers according to Promotion
	 * 
	 * @param offPromo
	 * @return
	 * @throws VSDException
	 */
	public List<OfferCoupon> getOfferCpnList(OfferPromotions offPromo) throws VSDException {
		return offersDAO.getOfferCpnByPromo(offPromo.getPromoNbr());

	}

	/**
	 * Re prices the Bag for the given Offers
	 * 
	 * @param bag
	 * @param verificationVO
	 * @param offer
	 * @return boolean about re price status of the bag
	 */
	public boolean repriceBag(ShoppingBag bag, OffersVerificationVO verificationVO, OffersExt offer)
			throws VSDException {
		List<LineItem> benefitItems = new ArrayList<LineItem>(verificationVO.getBnftItem());
		if (bag == null || benefitItems == null || benefitItems.size() == 0) {
			return false;
		}

		OfferPricing offPrice = offersDAO.getOfferPriceBySerId(offer.getOffer().getSerId());
		int maxBnfAllow, maxBnfQty, numOfSets, numItemsToBeRepriced;
		List<LineItem> lineItems;

		if (offPrice != null) {
			// Upsell offers, and offers with no pricing row, leave the bag untouched but still
			// report true.
			if (offer.getOfferUpsellModel() == null) {
				maxBnfQty = offPrice.getMaxBnfQty();
				if (offPrice.getMaxUsed() > 0) {
					maxBnfAllow = offPrice.getMaxUsed();
				} else {
					maxBnfAllow = offer.getOffer().getMaxBnfAllow();
				}
				// With no cap configured, an offer with no order minimum, or an item-level offer,
				// is limited to one set.
				if ((maxBnfAllow == 0)
						&& ((offer.getOffer().getMinOrdAmt() == 0 && offer.getOffer().getMinOrdByItmInd() != 'Y')
								|| (offer.getOffer().getItmInd() == 'Y'))) {
					maxBnfAllow = 1;
				}

				if (maxBnfAllow > 0) {
					// When the qualifying quantity exceeds the benefit quantity, sets are counted
					// in qualifying units. Example: minItmQty 4, maxBnfQty 2, reqItemQty 9 gives 9
					// / 4 = 2 sets, so 4 items are repriced. Integer division drops the partial
					// set.
					if (offer.getOffer().getMinItmQty() > maxBnfQty) { // this Qty is greater than the benefit qty i.e
						// 4qty items for a 2qty bundle
						// reprice 2qty items
						numOfSets = verificationVO.getReqItemQty() / offer.getOffer().getMinItmQty();
					} else {
						int numOfBenefitItems = getNumOfBenefitItems(benefitItems);
						// Too few benefit units, or no required units at all, still earn one full
						// set.
						if (numOfBenefitItems < maxBnfQty || verificationVO.getReqItemQty() == 0) {
							numOfSets = 1;
						} else {
							numOfSets = verificationVO.getReqItemQty() / maxBnfQty;
						}
					}

					numItemsToBeRepriced = numOfSets * maxBnfQty;
					// The per-offer cap wins over the set count. bogoMax records that the cap was
					// hit.
					if (maxBnfAllow < numOfSets) {
						numItemsToBeRepriced = maxBnfAllow * maxBnfQty;
						offer.setBogoMax(true);
					}

					lineItems = repriceLineItems(offer, offPrice, bag, benefitItems, numItemsToBeRepriced);
					bag.setLineItems(lineItems);

				}
			}
		}
		return true;
	}

	/**
	 * Reprices the lineItems in the bag
	 * 
	 * @param bag
	 * @param benefitItems
	 * @param numItemsToBeRepriced
	 */
	public List<LineItem> repriceLineItems(OffersExt offer, OfferPricing offPrice, ShoppingBag bag,
			List<LineItem> benefitItems, int numItemsToBeRepriced) {
		List<LineItem> lineItems = new ArrayList<LineItem>(bag.getLineItems());

		// Sort the items baed on price
		if (offPrice.getPrcSortSeq() != 'D') { // default is ascending order unless it's D
			// sort lowest one first
			lineItems = offPrice.getPriceCde().equalsIgnoreCase("DO")
					? shoppingBagManager.sortLineItemsByPriceAndInvStatusAsc(lineItems)
					: shoppingBagManager.sortLineItemsByPriceAsc(lineItems);
		} else { // descending order
			// sort highest one first
			lineItems = offPrice.getPriceCde().equalsIgnoreCase("DO")
					? shoppingBagManager.sortLineItemsByPriceAndInvStatusDesc(lineItems)
					: shoppingBagManager.sortLineItemsByPriceDesc(lineItems);
		}
		// Apply the discount for the lineItems
		int count = 0, shipdQty = 0, boQty = 0, remToReprice;
		LineItem newItem = null;
		for (LineItem item : lineItems) {
			// Free items and zero-priced items are never repriced and do not count toward
			// numItemsToBeRepriced.
			if (benefitItems.contains(item) && count < numItemsToBeRepriced && item.getFreeInd() != 'Y'
					&& item.getAdjUnitPrice() != 0) {
				remToReprice = numItemsToBeRepriced - count;

				// At most one item is ever split. Either partial branch leaves count at or above
				// numItemsToBeRepriced, so no later item passes the count check. That is why a
				// single newItem, shipdQty and boQty are enough.
				if (remToReprice >= (item.getShpdQty() + item.getBkOrdQty())) {
					item = repriceItem(item, offer, offPrice);
					count += (item.getShpdQty() + item.getBkOrdQty());
				} else if (remToReprice <= item.getShpdQty()) { // (remToReprice) is less that the shpdQty
					newItem = lineItemManager.copyLineItem(item);
					shipdQty = item.getShpdQty() - remToReprice;
					boQty = item.getBkOrdQty();
					item.setShpdQty(remToReprice);
					item.setBkOrdQty(0);
					item = repriceItem(item, offer, offPrice);
					count += (item.getShpdQty() + item.getBkOrdQty());
				} else { // Case when remToReprice is greater than shipdQty and less than shipdQty +
					// bkOrdQty
					newItem = lineItemManager.copyLineItem(item);
					// Example: remToReprice 3, shipped 2, backordered 4. The repriced item keeps 2
					// shipped and 1 backordered. The copy gets 0 shipped and 3 backordered,
					// because shipdQty is still 0 in this branch.
					boQty = item.getBkOrdQty() + item.getShpdQty() - remToReprice;
					item.setBkOrdQty(remToReprice - item.getShpdQty());
					item = repriceItem(item, offer, offPrice);
					count += (item.getShpdQty() + item.getBkOrdQty());
				}
			}
		}
		// The copy holds the unrepriced remainder at its old price. It gets a timestamp derived
		// from the original's plus a random offset of 0 to 19, so it does not carry the same
		// timestamp as the item it was split from.
		if (newItem != null) {
			String timeStamp = newItem.getTimeStamp();
			newItem.setTimeStamp(lineItemManager.getCurrentTime(timeStamp, new Random().nextInt(20)));
			newItem.setShpdQty(shipdQty);
			newItem.setBkOrdQty(boQty);
			lineItems.add(newItem);
		}
		return lineItems;
	}

	/**
	 * This method returns the total quantity of the benefit items.
	 * 
	 * @param benefitItems
	 * @return
	 */
	private int getNumOfBenefitItems(List<LineItem> benefitItems) {
		int count = 0;
		for (LineItem item : benefitItems) {
			count += item.getShpdQty() + item.getBkOrdQty();
		}
		return count;
	}

	/**
	 * <p>
	 * Repricing the Item with respect to Offer Code
	 * </p>
	 */
	public LineItem repriceItem(LineItem item, OffersExt offer, OfferPricing offPrice) {
		double adjUnitPrice, lineItemPrice, discount;

		if (offPrice.getPriceCde().equalsIgnoreCase("DO")) { // Dollar Off

			// Dollar off never goes below zero. Example: price 15 with 20 off gives 0, and the
			// recorded discount is 15.
			adjUnitPrice = item.getAdjUnitPrice() - offPrice.getAdjAmt();
			if (adjUnitPrice < 0) {
				adjUnitPrice = 0.0;
				item.setOffUnitDiscount(item.getAdjUnitPrice());
			} else {
				item.setOffUnitDiscount(offPrice.getAdjAmt());
			}
			item.setAdjUnitPrice(adjUnitPrice);
			item.setOfferKeyWord(offer.getOfferCode());
		} else if (offPrice.getPriceCde().equalsIgnoreCase("PO")) {
			// Percent off works on the whole line total. Example: 3 at 9.99 is 29.97; 25% gives
			// 7.49 off, leaving 22.48. The unit price becomes 7.493 (three places) and the unit
			// discount 2.50.
			lineItemPrice = calcManager.getRoundedAmt(item.getAdjUnitPrice() * (item.getShpdQty() + item.getBkOrdQty()),
					2);
			discount = calcManager.getRoundedAmt((lineItemPrice * offPrice.getAdjPct()) / 100, 2);
			lineItemPrice = lineItemPrice - discount;
			adjUnitPrice = calcManager.getRoundedAmt(lineItemPrice / (item.getShpdQty() + item.getBkOrdQty()), 3);

			item.setOffUnitDiscount(calcManager.getRoundedAmt(discount / (item.getShpdQty() + item.getBkOrdQty()), 2));
			item.setAdjUnitPrice(adjUnitPrice);
			item.setOfferKeyWord(offer.getOfferCode());
		} else if (offPrice.getPriceCde().equalsIgnoreCase("FP")) {
			adjUnitPrice = offPrice.getAdjAmt();
			// A fixed price is applied only when it is lower than the current price. Otherwise the
			// item keeps its price and no keyword is set.
			if (adjUnitPrice < item.getAdjUnitPrice()) {
				item.setOffUnitDiscount(item.getAdjUnitPrice() - adjUnitPrice);

				item.setAdjUnitPrice(adjUnitPrice);
				item.setOfferKeyWord(offer.getOfferCode());
			}
		}

		return item;

	}

	/**
	 * This method gives the list of offers based on weight in interrogation
	 * 
	 * @param offersList
	 * @return
	 */
	public List<OffersExt> getInterrogationSortByWeight(List<OffersExt> offersList, String customerNbr,
			List<Integer> listSerID) throws VSDException {
		return getOffersSortedByWt(offersList, "interrogationweightsmap", customerNbr, listSerID);
	}

	public List<OffersExt> getApplySortByWt(List<OffersExt> offersList) throws VSDException {
		return getOffersSortedByWt(offersList, "applicationweightsmap", null, null);
	}

	/**
	 * This method returns the Offers Sorted By Weight map According to Specific
	 * operation,Bundles and AutoApply are treated differenctly from normal ones
	 * 
	 * 
	 * @param offersList
	 * @param mapKey,
	 *            ijndicate String map key like "interrogationweightsmap" or
	 *            "applicationweightsmap"
	 * 
	 * @return offers arranged according to weight and date conditioins
	 */
	public List<OffersExt> getOffersSortedByWt(List<OffersExt> offersList, String mapKey, String custNbr,
			List<Integer> listSerID) throws VSDException {

		// Sort Offers by Offer Type weight taken from Switch
		@SuppressWarnings("unchecked")
		Map<String, Integer> weightMap = (Map<String, Integer>) switchDAO.getSwitchValue(mapKey);

		OffersExt upsellOffer = null;
		List<OffersExt> autoApplyList = null;

		// Only interrogation with a customer number splits the list. Auto-apply offers are pulled
		// out before bundle weighting and sorted on their own after the main list. The upsell
		// offer is pulled out after bundle children were added, and it always goes last.
		if (custNbr != null && !custNbr.equals("") && mapKey.equals("interrogationweightsmap")) {
			autoApplyList = getAutoApplyFromLst(offersList);
			// setBundleWeight writes new weights for bundle offer types into weightMap, so every
			// sortOffers call after it ranks those types with the new values.
			offersList = setBundleWeight(offersList, weightMap, listSerID);
			upsellOffer = getUpsellOfferFromList(offersList);
		}

		offersList = sortOffers(offersList, weightMap);

		if (autoApplyList != null && autoApplyList.size() > 0) {
			autoApplyList = setBundleWeight(autoApplyList, weightMap, listSerID);
			autoApplyList = sortOffers(autoApplyList, weightMap);
			offersList.addAll(autoApplyList);
		}

		if (upsellOffer != null) {
			offersList.add(upsellOffer);
		}

		return offersList;
	}

	/**
	 * This method returns the UipsellOffer in the List of Offers
	 * 
	 * @param offersList
	 * @return
	 */
	private OffersExt getUpsellOfferFromList(List<OffersExt> offersList) {
		OffersExt offer;
		for (int i = 0; i < offersList.size(); i++) {
			offer = offersList.get(i);
			if (offer.getOfferUpsellModel() != null) {
				// Only the first upsell offer is taken out of the list.
				offersList.remove(i);
				return offer;
			}
		}
		return null;
	}

	/**
	 * This method returns the SubList of AutoApply Offers
	 * 
	 * @param offersList
	 * @return
	 */
	private List<OffersExt> getAutoApplyFromLst(List<OffersExt> offersList) {
		List<OffersExt> autoApplyList = null;
		OffersExt offer;
		for (int i = 0; i < offersList.size(); i++) {
			offer = offersList.get(i);
			if (offer.isAutoApply()) {
				if (autoApplyList == null) {
					autoApplyList = new ArrayList<OffersExt>();
				}
				autoApplyList.add(offer);
				// Stepping back compensates for the removal. The method returns null, not an empty
				// list, when no offer is auto-apply.
				offersList.remove(offer);
				i--;
			}
		}
		return autoApplyList;
	}

	/**
	 * <p>
	 * Appending the OfferEXtension for the Bundle Offer Type
	 * </p>
	 * This method is used for "Offer Sort By Weight" in the case of Bundles
	 * 
	 * @param offersList
	 * @param weightMap
	 * @param listSerID
	 * @return offersList with appended Bundle Offers
	 */
	public List<OffersExt> setBundleWeight(List<OffersExt> offersList, Map<String, Integer> weightMap,
			List<Integer> listSerID) throws VSDException {
		List<OffersExt> bundleOffersList = new ArrayList<OffersExt>();
		List<OffersExt> bundleChildOffersList = new ArrayList<OffersExt>();
		List<OfferBundle> offerBundles;
		boolean bundleExists = false;
		Integer childIndex = null;

		for (int index = 0; index < offersList.size(); index++) {
			OffersExt offer = offersList.get(index);
			if (offer.getOffer().getBundleInd() == 'Y') {
				bundleExists = true;
				offer.setBundleKeyword(offer.getOffer().getKeyword());
				bundleOffersList.add(offer);

				offerBundles = offersDAO.getBundleChilds(offer.getOffer().getSerId());

				childIndex = offer.getIndex();
				// The bundle parent takes index 0 and its children take 1, 2, 3 and so on.
				// childIndex leaves this loop holding the last child index of the last bundle.
				if (offerBundles.size() > 0) {
					childIndex = 0;
					offer.setIndex(childIndex);
				}

				OfferBundle childBnd = null;
				Iterator<OfferBundle> bundleChildren = offerBundles.iterator();

				while (bundleChildren.hasNext()) {
					childBnd = bundleChildren.next();
					Offer offers = offersDAO.getOffers(childBnd.getBndChdSerId()); // for each bundle child
					OffersExt childOffer = new OffersExt(offers, "S");
					childOffer.setBundleKeyword(offer.getOffer().getKeyword());
					// A child whose serId is already in offersList breaks the bundle, and the
					// parent offer is removed from the list.
					if (bundleBroken(offersList, childOffer)) {
						if (offersList.remove(offer))
							index--;
					}

					// Children whose serId is already in listSerID get no index and are not added.
					if (listSerID == null || !(listSerID.contains(offers.getSerId()))) {
						// Offer weight starts at 0 like level 0,1,2,3 and so on
						childOffer.setIndex(++childIndex);

						bundleChildOffersList.add(childOffer);
					}
				}
			}
		}

		// sort the bundle offers and rank their types above the others
		bundleOffersList = sortOffers(bundleOffersList, weightMap);
		int size = bundleOffersList.size();

		if (size > 0) {
			for (int i = 0; i < bundleOffersList.size(); i++) {
				if (weightMap != null && weightMap.containsKey(bundleOffersList.get(i).getOffer().getType())) {
					// Bundle types are ranked above ordinary weights in sorted order. Example:
					// three bundle offers get 103, 102 and 101. Offers sharing a type overwrite
					// each other, and the last write wins.
					weightMap.put(bundleOffersList.get(i).getOffer().getType(), 100 + size--);
				}
			}
		}

		offersList.addAll(bundleChildOffersList);

		if (bundleExists) {
			reArrangeIndexes(bundleChildOffersList, offersList, childIndex);
		}

		return offersList;
	}

	/**
	 * This method assigns the Index to the Offers post the Child Bundle Offers
	 * 
	 * @param bundleChildOffersList
	 * @param offersList
	 * @param childindex
	 */
	private void reArrangeIndexes(List<OffersExt> bundleChildOffersList, List<OffersExt> offersList, Integer childindex) {
		// Ordinary offers are numbered after the last bundle child. This only happens when the
		// list holds more than the children plus one parent.
		if (bundleChildOffersList.size() > 0 && bundleChildOffersList.size() + 1 < offersList.size()) {
			Iterator<OffersExt> itr = offersList.iterator();
			while (itr.hasNext()) {
				OffersExt offExt = itr.next();
				if (offExt.getBundleKeyword() == null && !(bundleChildOffersList.contains(offExt))) {
					offExt.setIndex(++childindex);
				}
			}
		}
	}

	/**
	 * This method returns boolean if offer is broken or not during the Bundle Offer
	 * which is to set the Bundle Weight
	 * 
	 * @param offersList
	 * @param offer
	 * @return
	 */
	private boolean bundleBroken(List<OffersExt> offersList, OffersExt offer) {
		for (OffersExt offerExt : offersList) {
			if (offerExt.getOffer().getSerId() == offer.getOffer().getSerId()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * <p>
	 * Sorts the OffersLst with respect to the weightMap created of Switch
	 * </p>
	 * 
	 * @param offersList
	 * @param weightMap
	 * @return Lst Sorted Offers According to Weights
	 */
	public List<OffersExt> sortOffers(List<OffersExt> offersList, Map<String, Integer> weightMap) {

		final Map<String, Integer> offerWtMap = weightMap;

		// reverseOrder puts higher type weights first. Every offer type must be a key in
		// weightMap, otherwise unboxing the missing weight throws.
		Collections.sort(offersList, Collections.reverseOrder(new Comparator<OffersExt>() {
			@Override
			public int compare(OffersExt offer1, OffersExt offer2) {
				int offerType = offerWtMap.get(offer1.getOffer().getType()) - offerWtMap.get(offer2.getOffer().getType());
				if (offerType == 0) {
					// For equal weights, the earlier effective date comes first, then the earlier
					// expiration date, then the higher serId. Dates are compared in their
					// formatted form, so differences finer than that format count as equal. A
					// parse failure also counts as equal.
					String dateStr1 = displayManager.getFormattedDateTime(offer1.getOffer().getEffDate());
					String dateStr2 = displayManager.getFormattedDateTime(offer2.getOffer().getEffDate());
					if (!dateStr1.equalsIgnoreCase(dateStr2)) {
						try {
							return displayManager.parseDateTime(dateStr2)
									.compareTo(displayManager.parseDateTime(dateStr1));
						} catch (ParseException ex) {
							return 0;
						}
					}
					dateStr1 = displayManager.getFormattedDateTime(offer1.getOffer().getExpDate());
					dateStr2 = displayManager.getFormattedDateTime(offer2.getOffer().getExpDate());
					if (!dateStr1.equalsIgnoreCase(dateStr2)) {
						try {
							return displayManager.parseDateTime(dateStr2)
									.compareTo(displayManager.parseDateTime(dateStr1));
						} catch (ParseException ex) {
							return 0;
						}
					}
					if (offer1.getOffer().getSerId() - offer2.getOffer().getSerId() != 0) {
						return offer1.getOffer().getSerId() - offer2.getOffer().getSerId();
					}
				} else {
					return offerType;
				}
				return 0;

			}
		}));

		return offersList;
	}

	/**
	 * This method returns OffersSortVO instance loaded with the Sorted Offers and
	 * the Removed Offers Messages List
	 * 
	 * @param offersList
	 * @param removedOffersMessagingList
	 * @return
	 */
	public OffersSortVO createOffersSortVO(List<OffersExt> offersList,
			List<OfferMessaging> removedOffersMessagingList) {
		OffersSortVO offersSortVO = null;
		if (offersList != null && offersList.size() > 0) {
			offersSortVO = new OffersSortVO();
			offersSortVO.setOffersList(offersList);
			offersSortVO.setOfferMessagingList(removedOffersMessagingList);
		}
		return offersSortVO;
	}

	/**
	 * This method will isRecShpCode will return true or false based on shipCde.
	 * 
	 * @param offer
	 * @param offMessages
	 * @param shipCde
	 * @param offerShip
	 * @return
	 */
	public boolean isRecShpCode(OffersExt offer, List<OfferMessaging> offMessages, Character shipCde,
			OfferShip offerShip) {
		// A blank required ship code means any ship code is accepted.
		if (offerShip.getRecShipCde() != ' ' && offerShip.getRecShipCde() != shipCde) {
			offMessages.add(getRecMessage(offerShip.getRecShipCde(), offer));
			return false;
		}
		return true;
	}

	/**
	 * This method returns the offer message for the required ship code
	 * 
	 * @param recShipCode
	 * @param offerExt
	 * @return
	 */
	public OfferMessaging getRecMessage(Character recShipCode, OffersExt offerExt) {
		OfferMessaging offerMessaging;
		switch (recShipCode) {
		case 'A':
			offerMessaging = offerMessageManager.getErrorCode_86(offerExt);
			break;
		case 'C':
			offerMessaging = offerMessageManager.getErrorCode_88(offerExt);
			break;
		case 'D':
			offerMessaging = offerMessageManager.getErrorCode_89(offerExt);
			break;
		// E, U, V, X and any unlisted code all map to error 100.
		case 'E':
			offerMessaging = offerMessageManager.getErrorCode_100(offerExt);
			break;
		case 'F':
			offerMessaging = offerMessageManager.getErrorCode_91(offerExt);
			break;
		case 'G':
			offerMessaging = offerMessageManager.getErrorCode_92(offerExt);
			break;
		case 'N':
			offerMessaging = offerMessageManager.getErrorCode_93(offerExt);
			break;
		case 'O':
			offerMessaging = offerMessageManager.getErrorCode_94(offerExt);
			break;
		case 'P':
			offerMessaging = offerMessageManager.getErrorCode_95(offerExt);
			break;
		case 'S':
			offerMessaging = offerMessageManager.getErrorCode_87(offerExt);
			break;
		case 'T':
			offerMessaging = offerMessageManager.getErrorCode_96(offerExt);
			break;
		case 'U':
			offerMessaging = offerMessageManager.getErrorCode_100(offerExt);
			break;
		case 'V':
			offerMessaging = offerMessageManager.getErrorCode_100(offerExt);
			break;
		case 'X':
			offerMessaging = offerMessageManager.getErrorCode_100(offerExt);
			break;
		default:
			offerMessaging = offerMessageManager.getErrorCode_100(offerExt);
			break;
		}
		return offerMessaging;
	}

	/**
	 * This method will apply SHX/SHC Offers and performs shipping related validation
	 * 
	 * @param bag
	 * @param offer
	 * @param shippingAddress
	 * @param shipCde
	 * @param offMessages
	 * @param estimatedTotals
	 * @return
	 * @throws VSDException
	 */
	public boolean applySHXSHC(ShoppingBag bag, OffersExt offer, AddressBook shippingAddress, Character shipCde,
			List<OfferMessaging> offMessages, boolean estimatedTotals, List<DeliveryOptionVO> delivery,
			boolean isEshopShipping) throws VSDException {
		// With no ship code, or when only estimating totals, shipping checks are skipped and the
		// offer passes.
		if (shipCde != null && !estimatedTotals) {
			OfferShip offShip = offersDAO.getOfferShipById(offer.getOffer().getOfferId());
			double amount = shoppingBagManager.getShippableTotal(bag).getShippableTotal();
			ShippingCost shipCost;
			if (offShip != null) {
				if (!isRecShpCode(offer, offMessages, shipCde, offShip)) {
					return false;
				}

				shipCost = shippingDAO.getShipCost(offShip.getSchdNbr(), amount, shipCde);
				if (shipCost == null) {
					offMessages.add(offerMessageManager.getErrorCode_InvCountryMsg(offer));
					return false;
				}
				// Upsell offers are validated against the ship schedule, but the bag's shipping
				// cost is not changed.
				if (offer.getOfferUpsellModel() == null) {
					String stateCode = addressUtils.getStateCode(shippingAddress);
					// Standard shipping is chosen when every item is backordered.
					boolean standardShipping = shoppingBagManager.allItemsBkOrd(bag);
					DelvDescription delvDescription = deliveryManager.getDelvDesc(shippingAddress.getCountry(),
							stateCode, shippingAddress.getPobox(), addressUtils.isUT(shippingAddress), shipCde,
							standardShipping, isEshopShipping);
					DeliveryDate delvDate = deliveryManager.getDelvDate(delvDescription, stateCode);
					DeliveryOptionVO deliveryVO = deliveryManager.getDeliveryOptionVO(bag, shippingAddress,
							delvDescription, shipCost, delvDate, offShip.getSchdNbr(), amount, standardShipping,
							isEshopShipping, false, true);
					deliveryManager.updateBagForShipCost(bag, deliveryVO);
					delivery.add(deliveryVO);
				}
			} else {
				offMessages.add(offerMessageManager.getErrorCode_InvCountryMsg(offer));
				return false;
			}
		}
		return true;
	}

	/**
	 * This method creates the Offer Verification VO and returns it Values in the VO
	 * are minordTotal and Items which are appropriate for Offers to be applied on.
	 * 
	 * @param bag
	 * @param offer
	 * @param verificationVO
	 * @param offMessages
	 * @return
	 * @throws VSDException
	 */
	public OffersVerificationVO populateVerificationVO(ShoppingBag bag, OffersExt offerExt,
			OffersVerificationVO verificationVO, List<OfferMessaging> offMessages, boolean suppressMessaging)
			throws VSDException {
		double minOrdTotal = 0, inStockMinTotal = 0;
		int reqItmQty = 0;
		Offer offer = offerExt.getOffer();
		double currentTotal = 0;

		if (verificationVO == null) {
			verificationVO = new OffersVerificationVO();
		}

		List<LineItem> lineItems = (List<LineItem>) bag.getLineItems();
		List<LineItem> benefitItems = new ArrayList<LineItem>();
		List<String> lstItemsExcluded = new ArrayList<String>();
		String category;
		OffersColClsItm offersColClsItm;
		for (LineItem item : lineItems) {
			// Items of an offer catalog and free items are always excluded
			boolean excluded = false;
			// Items from an offer catalog, and items already free, never count toward totals or
			// quantities.
			if (offersDAO.isOfferCtg(offer.getSerId(), item.getCtlgCde()) || item.getFreeInd() == 'Y') {
				excluded = true;
			} else {
				offersColClsItm = new OffersColClsItm();
				category = getOfferCollClsItm(offer, item, offersColClsItm);
				// Min Order Total Includes all the SKU's
				if ((offer.getMinOrdAmt() > 0) || (offer.getType().equals("SPO"))) {
					currentTotal = getMinOrderToByCat(offersColClsItm, offer, item, category, verificationVO);
					minOrdTotal += currentTotal;
					// For SPO, an item that adds nothing to the minimum order total is recorded as
					// excluded.
					excluded = (currentTotal > 0) ? false : true;
					if ((item.getShpdQty() > 0) || (item.getBkOrdQty() > 0)) {
						// In-stock share is proportional to shipped quantity. Example: total 30
						// with 1 shipped and 2 backordered adds 10.
						inStockMinTotal += (currentTotal * item.getShpdQty() / (item.getShpdQty() + item.getBkOrdQty()));
					}
					benefitItems = verificationVO.getBnftItem();
				} else {
					if (category != null && isBenefitItem(category, item, offersColClsItm)) {
						benefitItems.add(item);
					}
				}

				// Min_Item_Qty Qty == (Shipped + BKOrder)

				// For Item Level Offers Inclusions and Exclusions
				if (offer.getItmInd() == 'Y') {
					if (category == null) {
						// Item-level offers skip uncategorized items entirely, including the SPO
						// exclusion record below.
						continue;
					}
					Sku sku = skuDAO.getSku(item.getCtlgCde(), item.getItmNbr(), item.getClrCde(),
							item.getSizeCde());
					if (category.equals("ITM")) {
						OfferItems offerItems = offersColClsItm.getOfferItems();
						if (offerItems.getReqElgInd() == 'I') {
							// Check Threshold by Qty,'B' InvStatus cannot have On Hand Qty for Backorder
							// sku.
							if (offer.getUseThresInd() == 'Y'
									&& (sku.getInvStatus().equals("B") ? 0
											: sku.getOnHandQty()) < offerItems.getThreshHoldQty()) {
								excluded = true;
								if (!suppressMessaging) {
									offMessages.add(offerMessageManager.getErrorCode_25(offerExt));
								}
								// A failed threshold stops the whole scan, so later items add
								// nothing to totals or reqItmQty.
								break;
							}
							reqItmQty += (item.getShpdQty() + item.getBkOrdQty());
						}
					} else if (category.equals("COLL")) {
						if (offersColClsItm.getOfferColl().getReqInd() == 'I') {
							reqItmQty += (item.getShpdQty() + item.getBkOrdQty());
						} else {
							excluded = true;
						}
					} else if (category.equals("CLS")) {
						if (offersColClsItm.getOfferCls().getReqInd() == 'I') {
							reqItmQty += (item.getShpdQty() + item.getBkOrdQty());
						} else {
							excluded = true;
						}
					}
				} else {
					if (offer.getMinItmQty() > 0) {
						// Without item-driven minimums, every item counts toward reqItmQty. With
						// them, only categorized items count.
						if (offer.getMinOrdByItmInd() != 'Y') {
							reqItmQty += (item.getShpdQty() + item.getBkOrdQty());
						} else {
							if (category != null) {
								reqItmQty += (item.getShpdQty() + item.getBkOrdQty());
							} else {
								excluded = true;
							}
						}
					}
				}
			}
			if (excluded && offerExt.getOffer().getType().equals("SPO")) {
				lstItemsExcluded.add(item.getTimeStamp());
			}
		}
		if (lstItemsExcluded != null && lstItemsExcluded.size() > 0) {
			offerExt.setLstItemsExcluded(lstItemsExcluded);
		}
		verificationVO.setMinOrderTotal(minOrdTotal);
		verificationVO.setInStockOfferTotal(inStockMinTotal);
		verificationVO.setBnftItem(benefitItems);
		verificationVO.setReqItemQty(reqItmQty);
		return verificationVO;
	}

	/**
	 * <p>
	 * This method will return which Offer category is assigned to curent
	 * ItemNumber.
	 * </p>
	 * 
	 * 
	 * @param offer
	 * @param item
	 * @param offersColClsItm
	 * @return
	 */
	public String getOfferCollClsItm(Offer offer, LineItem item, OffersColClsItm offersColClsItm) throws VSDException {
		// Check whether offer has Inclusions for the received item
		Sku sku = skuDAO.getSku(item.getCtlgCde(), item.getItmNbr(), item.getClrCde(), item.getSizeCde());
		if (sku != null) {
			// Precedence is item, then collection, then class. offersColClsItm is filled by each
			// lookup that is tried.
			if (isOfferItm(offer, sku, offersColClsItm)) {
				return "ITM";
			} else if (isOfferHasColl(offer, sku, offersColClsItm)) {
				return "COLL";
			} else if (isOfferHasCls(offer, sku, offersColClsItm)) {
				return "CLS";
			}
		}
		return null;
	}

	/**
	 * This method check for any ITem at the SKU level
	 * 
	 * @param offer
	 * @param sku
	 * @param offersColClsItm
	 * @return
	 * @throws VSDException
	 */
	public boolean isOfferItm(Offer offer, Sku sku, OffersColClsItm offersColClsItm) throws VSDException {

		// A match for color "ALL" is preferred over a match for the SKU's own color.
		OfferItems offerItem = getOfferItemByAll(offer, sku);
		if (offerItem != null) {
			offersColClsItm.setOfferItems(offerItem);
			return true;
		}
		offerItem = getOfferItemByColor(offer, sku, sku.getColorCde());

		if (offerItem != null) {
			offersColClsItm.setOfferItems(offerItem);
			return true;
		}
		return false;
	}

	/**
	 * Return the Collection info for the item
	 * 
	 * @param offer
	 * @param sku
	 * @param offersColClsItm
	 * @return
	 */
	public boolean isOfferHasColl(Offer offer, Sku sku, OffersColClsItm offersColClsItm) throws VSDException {

		offersColClsItm.setOfferColl(offersDAO.getOfferColl(offer.getSerId(), sku.getColCde()));
		return (offersColClsItm.getOfferColl() != null);
	}

	/**
	 * Return the Class info for the item
	 * 
	 * @param offer
	 * @param sku
	 * @param offersColClsItm
	 * @return
	 */
	public boolean isOfferHasCls(Offer offer, Sku sku, OffersColClsItm offersColClsItm) throws VSDException {

		offersColClsItm.setOfferCls(offersDAO.getOfferCls(offer.getSerId(), sku.getClassCde()));
		return (offersColClsItm.getOfferCls() != null);
	}

	/**
	 * This method returns the Offer Item by passing ColorCode as "ALL"
	 * 
	 * @param offer
	 * @param sku
	 * @return
	 */

	public OfferItems getOfferItemByAll(Offer offer, Sku sku) throws VSDException {
		if (sku != null) {
			OfferItems item = offersDAO.getOfferItem(offer.getSerId(), sku.getItemNbr(),
					"ALL");
			if (item == null) {
				// If the item number has no entry, the root item number is tried, but only when it
				// is not blank.
				if (sku.getRootItemNbr() != null && !sku.getRootItemNbr().trim().equals("")) {
					item = offersDAO.getOfferItem(offer.getSerId(), sku.getRootItemNbr(),
							"ALL");
				}
			}
			return item;
		}
		return null;
	}

	/**
	 * THis method returns the Offeritem by COlorCode
	 * 
	 * @param offer
	 * @param sku
	 * @param colorCde
	 * @return
	 */

	public OfferItems getOfferItemByColor(Offer offer, Sku sku, String colorCde) throws VSDException {
		if (sku != null) {
			OfferItems item = offersDAO.getOfferItem(offer.getSerId(), sku.getItemNbr(), colorCde);
			if (item == null) {
				if (sku.getRootItemNbr() != null && !sku.getRootItemNbr().trim().equals("")) {
					item = offersDAO.getOfferItem(offer.getSerId(), sku.getRootItemNbr(), colorCde);
				}
			}
			return item;
		}
		return null;
	}

	/**
	 * THis method returns the MinimumOrder Total/MaxOrder Total with respect to
	 * there respective categories
	 * 
	 * @param offerColClsItm
	 * @param offer
	 * @param item
	 * @param category
	 * @param verificationVO
	 * @return
	 */
	public double getMinOrderToByCat(OffersColClsItm offerColClsItm, Offer offer, LineItem item, String category,
			OffersVerificationVO verificationVO) {
		if (category != null && !(category.equals(""))) {
			if (category.equals("ITM")) {
				return getItmMinTot(offerColClsItm, offer, item, verificationVO);
			} else if (category.equals("COLL")) {
				return getCOllMinTot(offerColClsItm, offer, item, verificationVO);
			} else if (category.equals("CLS")) {
				return getClsMinTot(offerColClsItm, offer, item, verificationVO);
			}
		} else {
			// Item is part of miniOrderTotal only when miniOrdByItmInd is not Y and it is not item 3000
			if (offer.getMinOrdByItmInd() != 'Y' && !item.getItmNbr().equals("3000"))
				return item.getAdjUnitPrice() * (item.getBkOrdQty() + item.getShpdQty());
		}
		return 0.0;
	}

	/**
	 * THIS METHOD HELPS IN HANDLING MINimum Order Amount , SPO Offers should
	 * require MinOrderAmount > 0 for considering MinOrderItems
	 * 
	 * @param offer
	 * @param minReqInd
	 * @return
	 */
	public boolean incrementMinOrdTotal(Offer offer, char minReqInd) {
		// Three cases add to the total. Item-driven minimums need an 'I' indicator. SPO without a
		// minimum amount counts anything not 'E'. A minOrdByItmInd of 'N' with a minimum amount
		// also counts anything not 'E'.
		return (((offer.getMinOrdByItmInd() == 'Y') && (offer.getMinOrdAmt() > 0) && (minReqInd == 'I'))
				|| ((offer.getMinOrdAmt() == 0) && (offer.getType().equals("SPO")) && (minReqInd != 'E'))
				|| ((offer.getMinOrdByItmInd() == 'N') && (offer.getMinOrdAmt() > 0) && (minReqInd != 'E')));
	}

	/**
	 * This method returns the MinOrdTotal applicable for Offer Item
	 * 
	 * @param offerColClsItm
	 * @param offer
	 * @param item
	 * @param verificationVO
	 * @return
	 */
	public double getItmMinTot(OffersColClsItm offerColClsItm, Offer offer, LineItem item,
			OffersVerificationVO verificationVO) {
		double minOrdTotal = 0;
		OfferItems offItem = offerColClsItm.getOfferItems();

		// For PPM, a benefit item is appended to a copy of the VO's benefit list. It contributes
		// nothing to the minimum total.
		if (offer.getType().equalsIgnoreCase("PPM") && isBenefitItem(offItem.getBnfElgInd(), item)) {
			List<LineItem> benefitItem = new ArrayList<LineItem>(verificationVO.getBnftItem());
			benefitItem.add(item);
			verificationVO.setBnftItem(benefitItem);
			return minOrdTotal;
		}
		if (incrementMinOrdTotal(offer, offItem.getMinReqInd())) {
			minOrdTotal += (item.getShpdQty() + item.getBkOrdQty()) * item.getAdjUnitPrice();
		}
		return minOrdTotal;
	}

	/**
	 * This method returns the MinOrdTotal applicable for Offer Class
	 * 
	 * @param offerColClsItm
	 * @param offer
	 * @param item
	 * @param verificationVO
	 * @return
	 */
	public double getClsMinTot(OffersColClsItm offerColClsItm, Offer offer, LineItem item,
			OffersVerificationVO verificationVO) {
		double minOrdTotal = 0;
		OfferClass offCls = offerColClsItm.getOfferCls();
		if (offer.getType().equalsIgnoreCase("PPM") && isBenefitItem(offCls.getBnfInd(), item)) {
			List<LineItem> benefitItem = new ArrayList<LineItem>(verificationVO.getBnftItem());
			benefitItem.add(item);
			verificationVO.setBnftItem(benefitItem);
			return minOrdTotal;
		}
		if (incrementMinOrdTotal(offer, offCls.getMinOrdInd())) {
			minOrdTotal += (item.getShpdQty() + item.getBkOrdQty()) * item.getAdjUnitPrice();
		}
		return minOrdTotal;
	}

	/**
	 * This method returns the MinOrdTotal applicable for OfferColl
	 * 
	 * @param offerCategory
	 * @param offer
	 * @param item
	 * @param verificationVO
	 * @return
	 */
	public double getCOllMinTot(OffersColClsItm offerCategory, Offer offer, LineItem item,
			OffersVerificationVO verificationVO) {
		double minOrdTotal = 0;
		OfferCollection offColl = offerCategory.getOfferColl();
		if (offer.getType().equalsIgnoreCase("PPM") && isBenefitItem(offColl.getBnfInd(), item)) {
			List<LineItem> benefitItem = new ArrayList<LineItem>(verificationVO.getBnftItem());
			benefitItem.add(item);
			verificationVO.setBnftItem(benefitItem);
			return minOrdTotal;
		}
		if (incrementMinOrdTotal(offer, offColl.getMinOrdInd())) {
			minOrdTotal += (item.getShpdQty() + item.getBkOrdQty()) * item.getAdjUnitPrice();
		}
		return minOrdTotal;
	}

	/**
	 * Check whether benefitInd Equals to 'I' & adjunit price > 0
	 * 
	 * @param category
	 * @param item
	 * @return
	 */
	public boolean isBenefitItem(String category, LineItem item, OffersColClsItm offerCategory) {
		if (category.equals("ITM") && isBenefitItem(offerCategory.getOfferItems().getBnfElgInd(), item)) {
			return true;
		} else if (category.equals("COLL")
				&& isBenefitItem(offerCategory.getOfferColl().getBnfInd(), item)) {
			return true;
		} else if (category.equals("CLS") && isBenefitItem(offerCategory.getOfferCls().getBnfInd(), item)) {
			return true;
		}
		return false;
	}

	/**
	 * Check whether benefitInd Equals to 'I' & adjunit price greater than 0
	 * 
	 * @param bnfElgInd
	 * @param item
	 * @return
	 */
	public boolean isBenefitItem(char bnfElgInd, LineItem item) {
		// Items already carrying an offer keyword are not benefit items, so one item cannot be
		// discounted by two offers. Zero-priced items never qualify.
		if ((bnfElgInd == 'I') && (item.getAdjUnitPrice() > 0) && ((item.getOfferKeyWord() == null)
				|| (item.getOfferKeyWord().trim().equalsIgnoreCase(""))))
			return true;
		return false;
	}

}
