/*
 * Prices line items against volume (standard) and group deals fetched from the SKU cache, for
 * either a shopping bag or a love list. Each applyDeals call first rebuilds three instance maps
 * through getDealMaps: deals keyed by "catalog|item", summed quantity per standard promo, and
 * comma-joined item numbers per group promo. The check methods only read those maps, so they give
 * correct results only after getDealMaps has run in the same call. The bag path also stores the
 * per-promo quantities through ShoppingBagDAO. The other public methods are direct SkuAPI lookups,
 * plus an HTML price string formatted by CurrencyManager.
 */
package com.dalderix.vsd.managers;

import com.lb.cache.sku.SkuAPI;
import com.lb.cache.sku.SkuAPIImpl;
import com.lb.data.deals.Deals;
import com.lb.data.shopping.DealItems;
import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;
import com.dalderix.vsd.dao.ShoppingBagDAO;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.vo.CurrencyConversionVO;
import com.dalderix.vsd.vo.DealPricingVO;
import com.dalderix.vsd.vo.LoveListItemModel;
import com.dalderix.vsd.vo.ProductItemPrice;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Prototype scope makes Spring create a new instance for each injection; the maps below are
 * rewritten on every applyDeals call, so one instance must not be shared by concurrent callers.
 */
@Service
@Scope("prototype")
public class DealsManager {
	private static final char grpDeal = 'G';
	/**
	 * Static, so every instance shares this one SkuAPIImpl despite the prototype scope.
	 */
	private static SkuAPI skuAPI = new SkuAPIImpl();
	
	@Autowired
	private CurrencyManager currencyManager;
	@Autowired
	private ShoppingBagDAO shoppingBagDAO;
	
	/**
	 * Filled only by standard (non-group) deals; this is the map persisted with the bag.
	 */
	private Map<String, Integer> dealsMap;//Key  - <dealsPromoId>/Value - Total Quantity
	private Map<String, String> groupDealsMap;//Key  - <dealsPromoId>/Value - Total Items (Item numbers)
	/**
	 * Holds the deals returned for the requested item set; lines whose key is absent get no deal
	 * pricing.
	 */
	private Map<String, Deals> deals;//Key  - CtlgCde|ItemNbr/Value - Deals
	
	/**
	 * Applies deals pricing to line items in given shopping bag
	 * 
	 * @param shoppingbag - ShoppingBag
	 * @param items - Set of item number that are available in shopping bag line items
	 * @return - ShoppingBag with line items updated based on deals applied
	 * @throws VSDException
	 */
	public ShoppingBag applyDeals(ShoppingBag shoppingbag, Set<String> items) throws VSDException {
		// An empty bag or a null or empty item set returns the bag untouched, with no DAO write
		// and no dealItems flag.
		if (shoppingbag.getLineItems().size() > 0 && items != null && items.size() > 0) {
			//Initialize Deals related information (Deals Map)
			getDealMaps(shoppingbag, items);
			// Lines are priced only when at least one line matched a standard or group promo.
			if ((dealsMap != null && dealsMap.size() > 0) || (groupDealsMap != null && groupDealsMap.size() > 0)) {
				for (LineItem item : shoppingbag.getLineItems()) {
					//Get Deal for each item
					Deals deal = deals.get(item.getCtlgCde() + "|"+item.getItmNbr());
					if (deal != null) {
						// A group deal sets the group minimum price, and only when two or more
						// lines share the promo (see checkForGrpDeal).
						if (deal.getGrpPriceInd() == grpDeal) {
							Double grpMinPrice = checkForGrpDeal(deal, item.getItmNbr());
							if (grpMinPrice != null)
								item.setAdjUnitPrice(grpMinPrice);
						} else {
							DealPricingVO dealPricingVO = checkForStdDeal(deal, item.getItmNbr());
							if (dealPricingVO != null ) {
								// Deal price, total and break are set even when no tier is
								// reached, so the line still carries the lowest tier the customer
								// could reach.
								if (dealPricingVO.isDealMet()) {
									//Update item adjusted price if only deal is met. Otherwise use original price.
									item.setAdjUnitPrice(dealPricingVO.getAdjUnitPrice());
								}
								item.setDealPrice(dealPricingVO.getDealPrice());
								item.setDealTotal(dealPricingVO.getDealTotal());
								item.setDealBreak(dealPricingVO.getDealBreak());
							} 
						}
					}
				}
			}
			//Put the latest DealsMap in the shopping bag
			shoppingBagDAO.putDealItems(new DealItems(dealsMap, shoppingbag.getUid()));
			shoppingbag.setDealItems(true);
		}
		return shoppingbag;	
	}
	public List<LoveListItemModel> applyDeals(List<LoveListItemModel> lstItems, Set<String> items) throws VSDException {
		// Same pricing as the bag version, but prices are written as strings and nothing is
		// persisted.
		if (lstItems.size() > 0 && items != null && items.size() > 0) {
			//Initialize Deals related information (Deals Map)
			getDealMaps((List<LoveListItemModel>)lstItems, items);
			if ((dealsMap != null && dealsMap.size() > 0) || (groupDealsMap != null && groupDealsMap.size() > 0)) 
			{
				for (LoveListItemModel item : lstItems) 
				{
					if(item.getLoveListItem().getItmNbr()!=null) 
					{
						//Get Deal for each item
						Deals deal = deals.get(item.getLoveListItem().getCtlgCde() + "|"+item.getLoveListItem().getItmNbr());
						if (deal != null) 
						{
								if (deal.getGrpPriceInd() == grpDeal) {
									Double grpMinPrice = checkForGrpDeal(deal, item.getItmNbr());
									if (grpMinPrice != null)
										item.setAdjUnitPrice(Double.toString(grpMinPrice));
								} else {
									DealPricingVO dealPricingVO = checkForStdDeal(deal, item.getItmNbr());
									if (dealPricingVO != null ) {
										if (dealPricingVO.isDealMet()) {
											item.setAdjUnitPrice(Double.toString(dealPricingVO.getAdjUnitPrice()));
										}
										item.setDealPrice(Double.toString(dealPricingVO.getDealPrice()));
										item.setDealTotal(dealPricingVO.getDealTotal());
										item.setDealBreak(dealPricingVO.getDealBreak());
								
									// The line total is replaced only when the deal is met.
									// Otherwise the existing total is kept.
									if (dealPricingVO.isDealMet()) {
											// For example, quantity 4 at an adjusted price of 2.5
											// gives a line total of "10.0".
											item.setLineItemTotal(Double.toString(item.getQuantity() * dealPricingVO.getAdjUnitPrice()));
									}
								}
							} 
						}
					}
				}
			}
		}
		return lstItems;	
	}
	private Double checkForGrpDeal(Deals deal, String itemNbr) {
		String itemNumbers = groupDealsMap.get(deal.getDealPromoId());
		// With "A1,B2" stored for the promo, B2 gets the group minimum; with just "A1" there is no
		// comma, so null is returned and the price is left as is. The membership test is a
		// substring match on the joined string.
		if (itemNumbers != null && itemNumbers.contains(itemNbr) && itemNumbers.contains(",")) {
			return deal.getGrpMinPrice();
		}
		return null;
	}
	
	/**
	 * Checks for standard deals for given item
	 * 
	 * @param deal
	 * @param itemNbr
	 * @return
	 */
	private DealPricingVO checkForStdDeal(Deals deal, String itemNbr) {
		DealPricingVO retVal = null;
		if (dealsMap.get(deal.getDealPromoId()) != null) {
			double adjunitPrice = 0d;
			int dealTotal = 0;
			int dealBreak = 0;
			double dealPrice = 0d;
			boolean dealMet = false;
			// The three arrays are read by the same index, one entry per tier.
			int[] breakQty = deal.getBreakQty();
	 		double[] priceAmt = deal.getPriceAmt();
	 		double[] displayAmt = deal.getDisplayAmt();
			int ordQty = dealsMap.get(deal.getDealPromoId()).intValue();
			// Worked example with breakQty {12,6,3} and 7 units: index 1 is the first break not
			// above 7, so the unit price is priceAmt[1], and the index then steps back to 0,
			// giving dealBreak 12 and the tier-0 deal price. Index 0 stays at 0.
			int index = getBQFloorIndex(ordQty, breakQty);
			if(index>-1){
				dealMet = true;
				adjunitPrice = priceAmt[index];
				dealTotal = ordQty;
				if(index>=0)	{
					if(index>0)	index  = index-1;	
					dealBreak = breakQty[index];
					if(displayAmt!= null && displayAmt.length>0){
						dealPrice = displayAmt[index];
					}else{
						dealPrice =  breakQty[index] * priceAmt[index];
					}
				}
			}else{
				// No tier reached: report the last tier, e.g. 2 units against {12,6,3} gives
				// dealBreak 3. An empty breakQty makes this index -1 and throws
				// ArrayIndexOutOfBoundsException.
				dealBreak = breakQty[breakQty.length-1];
				if(displayAmt!= null && displayAmt.length>0){
					dealPrice = displayAmt[breakQty.length-1];
				}else{
					dealPrice =  breakQty[breakQty.length-1] * priceAmt[breakQty.length-1];
				}
				dealTotal = ordQty;
			}
			retVal = new DealPricingVO(adjunitPrice, dealTotal, dealPrice,dealBreak, dealMet);
		}
		return retVal;
	}
	
	/**
	 * Method identifies Break Quantity Floor
	 * 
	 * @param ordQty
	 * @param breakQty
	 * @return
	 */
	private int getBQFloorIndex(int ordQty, int[] breakQty) {
		// Returns the first position, in array order, whose break quantity is at most ordQty, or
		// -1 when none qualifies.
		final int index = -1;
		int i;
		for (i = 0; i < breakQty.length; i++) {
			if (ordQty >= breakQty[i]) {
				return i;
			}
		}
		return index;		
	}
	
	private void getDealMaps(List<LoveListItemModel> loveListItemModels, Set<String> items) throws VSDException{
		dealsMap = new TreeMap<>();
		groupDealsMap = new ConcurrentHashMap<String, String>();
		deals = getDeals(items);
		for (LoveListItemModel item : loveListItemModels) 
		{
			// Love list key pairs the model's catalog code with the wrapped item's number; it must
			// match the key format returned by getDeals.
			Deals deal = deals.get(item.getCtlgCde() + "|"+item.getLoveListItem().getItmNbr());
			if (deal != null) {
				String promoId = deal.getDealPromoId();
				if (deal.getGrpPriceInd() == grpDeal) {
					putInGrpDealMap(item.getItmNbr(), promoId);
				} else {
					putInStdDealMap(item.getQuantity(), promoId);
				}
			}
		}
	}
	
	/**
	 * Rebuilds all three maps from the bag, discarding the maps left by any earlier call.
	 */
	private ShoppingBag getDealMaps(ShoppingBag shoppingbag, Set<String> items) throws VSDException{
		dealsMap = new HashMap<>();
		groupDealsMap = new ConcurrentHashMap<String, String>();
		deals = getDeals(items);
		for (LineItem item : shoppingbag.getLineItems()) {
			Deals deal = deals.get(item.getCtlgCde() + "|"+item.getItmNbr());
			if (deal != null) {
				String promoId = deal.getDealPromoId();
				if (deal.getGrpPriceInd() == grpDeal) {
					putInGrpDealMap(item.getItmNbr(), promoId);
				} else {
					// Ordered quantity counts shipped plus back-ordered units, e.g. 3 shipped and
					// 2 back-ordered add 5 to the promo.
					putInStdDealMap(item.getShpdQty()+item.getBkOrdQty(), promoId);
				}
			}
		}
		return shoppingbag;
	}
	
	private void putInGrpDealMap(String itemNbr, String promoId) {
		if (groupDealsMap.get(promoId) != null) {
			String items = groupDealsMap.get(promoId);
			// Duplicates are not removed, so two lines with the same item give "A1,A1", which
			// already contains a comma.
			items+=","+itemNbr;
			groupDealsMap.put(promoId, items);
		} else {
			groupDealsMap.put(promoId,itemNbr);
		}
	}
	
	private void putInStdDealMap(int totalQty, String promoId) {
		if (dealsMap.get(promoId) != null) {
			Integer qty = dealsMap.get(promoId);
			// Quantities add across lines of the same promo, e.g. lines of 2 and 5 give 7.
			qty+=totalQty;
			dealsMap.put(promoId, qty);
		} else {
			dealsMap.put(promoId,totalQty);
		}
	}
	
	/**
	 * Returns the list deals for the given set of skus
	 * 
	 * @param keys
	 * @return
	 */
	public Map<String, Deals> getDeals(Set<String> keys){
		return skuAPI.getDeals(keys);
	}
	
	/**
	 * Returns map of pricedeals for the given Item Number and its corresponding catalogue code
	 * 
	 * @param itemNbrs
	 * @param ctlgCde
	 * @return
	 */
	public Map<String, ProductItemPrice> getDeals(Set<String> itemNbrs, String ctlgCde){
		Map<String, ProductItemPrice> itemDeals = new HashMap<String, ProductItemPrice>();
		Map<String, Deals> retVal = skuAPI.getDeals(ctlgCde, itemNbrs);
		for (Deals deal : retVal.values()) {
			ProductItemPrice tmp = new ProductItemPrice();
			tmp.setItemNbr(deal.getItemNbr());
			tmp.setDealPromoId(deal.getDealPromoId());
			tmp.setBreakQty(deal.getBreakQty());	
			if (deal.getDisplayAmt() != null && deal.getDisplayAmt().length != 0) {
				tmp.setDisplayAmt(deal.getDisplayAmt());
			} else {
				// Without display amounts, each tier shows its break times its unit price, e.g.
				// breaks {6,12} at {2.0,1.5} give {12.0,18.0}.
				double[] displayAmt = new double[deal.getBreakQty().length];
				for (int i = 0; i < deal.getBreakQty().length; i++) {
					displayAmt[i] = deal.getBreakQty()[i]*deal.getPriceAmt()[i];
				}
				tmp.setDisplayAmt(displayAmt);
			}		
			itemDeals.put(deal.getItemNbr(), tmp);
		}
		return itemDeals;
	}
	
	public Deals getDeal(String ctlgCde, String itemNbr) {
		return skuAPI.getDeal(ctlgCde, itemNbr);
	}
	
	
	/**
	 * Returns true if the deal is group deal, otherwise false returned.
	 * 
	 * @param ctlgCde The catalog code
	 * @param itemNbr The item number
	 *
 	 * @return True for group deal, false otherwise
	 */

	public boolean isGroupDeal(String ctlgCde, String itemNbr) {
		Deals deal = skuAPI.getDeal(ctlgCde, itemNbr);
		// Decided by the bundle indicator, not by the 'G' price indicator that applyDeals uses for
		// group pricing.
		return (deal != null && deal.getBundleInd().trim().equals("Y"));
	}
	
	public String getDealPriceText(String ctlgCde, String itemNbr, double origMinPrice, String currencySelected, boolean isCurrConvONAndNotUSD, CurrencyConversionVO currencyConversion) throws VSDException	 {

		if ((!StringUtils.isEmpty(ctlgCde)) && (!StringUtils.isEmpty(itemNbr))) {
			Deals deal = skuAPI.getDeal(ctlgCde, itemNbr);
			// No deal or no tier prices yields null, the same as an empty catalog code or item
			// number.
			if (deal == null || deal.getPriceAmt() == null ||deal.getPriceAmt().length == 0){
				return null;
			}
			StringBuilder ret = new StringBuilder();
			// Produces struck-through original price, a non-breaking space, then the first tier
			// price emphasized, both converted and formatted by CurrencyManager.
			ret.append("<del>").append(currencyManager.getConvertedAndFormattedCurrency(isCurrConvONAndNotUSD,currencySelected, origMinPrice, currencyConversion)).append("</del>");
			ret.append("&nbsp;");
			ret.append("<em>").append(currencyManager.getConvertedAndFormattedCurrency(isCurrConvONAndNotUSD, currencySelected, deal.getPriceAmt()[0], currencyConversion)).append("</em>");
			return ret.toString();
		}
		return null;
	}	
}
