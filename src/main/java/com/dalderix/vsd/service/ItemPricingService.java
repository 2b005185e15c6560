/*
 * Builds per-item price records for a product page: it gathers the product set ids of a product,
 * its grouped sets one level deep and its cross-sells, looks up each set's item numbers and SKUs,
 * and turns them into ProductItemPrice entries with converted and formatted prices, color and size
 * codes and any deal tiers. productItemPriceData and productItemPriceDataForMixer collect ids and
 * attribute sets into local maps, then call constructJson once per set id that has item numbers,
 * sharing one currency check and conversion lookup for the whole call. productItemPrice wraps the
 * list as JSON, and getBuyMoreAndSaveCount reads a built list back to work out the deal message
 * for one set against shopping bag quantities.
 */
package com.dalderix.vsd.service;

import com.lb.data.product.ProductModel;
import com.lb.data.product.ProductSetModel;
import com.lb.data.sku.Sku;
import com.dalderix.vsd.dao.SkuDAO;
import com.dalderix.vsd.delivery.service.ProductAtpService;
import com.dalderix.vsd.delivery.service.ProductService;
import com.dalderix.vsd.managers.CurrencyManager;
import com.dalderix.vsd.managers.DealsManager;
import com.dalderix.vsd.vo.CurrencyConversionVO;
import com.dalderix.vsd.vo.ProductItemPrice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ItemPricingService {

	/**
	 * Supplies product set models by id and the item numbers for each set id.
	 */
	@Autowired
	ProductService productService;

	/**
	 * Looks up deal tiers per item number and catalog code.
	 */
	@Autowired
	DealsManager dealsManager;

	@Autowired
	ProductAtpService productAtpService;
	
	/**
	 * Loads the SKUs whose colors, sizes and prices feed each record.
	 */
	@Autowired
	private SkuDAO skuDAO;

	/**
	 * Decides whether conversion applies, and converts and formats both prices and deal amounts.
	 */
	@Autowired
	private CurrencyManager currencyManager;
	
	
	/**
	 * Creates a JSON string for ProductItemPrice[] and returns same
	 * 
	 * @param productModel
	 * @param ctlgCde
	 * @param currencyCode
	 * @return
	 */
	public String productItemPrice(ProductModel productModel, String ctlgCde, String currencyCode) {
		String retVal = null;
		// Serialization uses the Jackson 1 ObjectMapper; if it throws an IOException the exception
		// is dropped and null is returned instead of a JSON string.
		try {
			retVal = new ObjectMapper().writeValueAsString(productItemPriceData(productModel, ctlgCde, currencyCode));
		} catch (IOException e) {
		}
		return retVal;
	}

	/**
	 * Returns a list of Product Item Price for given products
	 * 
	 * @param productModel
	 * @param ctlgCde
	 * @param currencyCode
	 * @return
	 */
	public List<ProductItemPrice> productItemPriceData(ProductModel productModel, String ctlgCde, String currencyCode) {
		List<ProductItemPrice> priceData = new ArrayList<ProductItemPrice>();
		// Set ids to price; a set reached through several paths is still priced once.
		Set<Long> allPsetIds = new HashSet<Long>();
		// Per set id, copies of that set's item numbers, colors and sizes, keyed by asset id.
		HashMap<Long, Set<String>> allItemNbrs = new HashMap<Long, Set<String>>();
		HashMap<Long, Set<String>> allColors = new HashMap<Long, Set<String>>();
		HashMap<Long, Set<String>> allSizes = new HashMap<Long, Set<String>>();
		allPsetIds.add(productModel.getProductSetModel().getAssetId());
		// Grouped sets are followed only when the set has a distinct attribute label or a group
		// primary label and a non-empty group id list. Every listed group id is added to the ids
		// to price even if its model fails to load, and each loaded group set's own group ids are
		// followed one more level, adding only those that load.
		if ((productModel.getProductSetModel().getDistinctAttrLabel() != null || productModel.getProductSetModel()
				.getGroupPrimaryLabel() != null)
				&& productModel.getProductSetModel().getGroupPrimaryId() != null
				&& productModel.getProductSetModel().getGroupPrimaryId().size() > 0) {
			allPsetIds.addAll(productModel.getProductSetModel().getGroupPrimaryId());

			for (ProductSetModel psm : productService.getProductSetModels(new HashSet<Long>(productModel
					.getProductSetModel().getGroupPrimaryId()))) {
				if (psm != null) {
					allItemNbrs.put(psm.getAssetId(), new HashSet<String>(psm.getItemNumbers()));
					allColors.put(psm.getAssetId(), new HashSet<String>(psm.getColors()));
					allSizes.put(psm.getAssetId(), new HashSet<String>(psm.getSizes()));

					if ((psm.getDistinctAttrLabel() != null || psm.getGroupPrimaryLabel() != null) && psm.getGroupPrimaryId() != null) {
						for (ProductSetModel psm2 : productService.getProductSetModels(new HashSet<Long>(psm
								.getGroupPrimaryId()))) {
							if (psm2 != null) {
								allPsetIds.add(psm2.getAssetId());
								allItemNbrs.put(psm2.getAssetId(), new HashSet<String>(psm2.getItemNumbers()));
								allColors.put(psm2.getAssetId(), new HashSet<String>(psm2.getColors()));
								allSizes.put(psm2.getAssetId(), new HashSet<String>(psm2.getSizes()));
							}
						}
					}
				}
			}
		}
		// Written after the group loop so the main set's own item numbers, colors and sizes
		// replace any entries put for the same asset id by a group set.
		allItemNbrs.put(productModel.getProductSetModel().getAssetId(),
				new HashSet<String>(productModel.getProductSetModel().getItemNumbers()));
		allColors.put(productModel.getProductSetModel().getAssetId(),
				new HashSet<String>(productModel.getProductSetModel().getColors()));
		allSizes.put(productModel.getProductSetModel().getAssetId(),
				new HashSet<String>(productModel.getProductSetModel().getSizes()));

		// add cross sells
		if (null != productModel.getListCrossSells()) {
			addPsetIdsItemNumberColorsSizeForAllCrossSells(productModel.getListCrossSells(), allPsetIds, allItemNbrs,
					allColors, allSizes);
		}
		if (null != productModel.getStackedCrossSells()) {
			addPsetIdsItemNumberColorsSizeForAllCrossSells(productModel.getStackedCrossSells(), allPsetIds, allItemNbrs,
					allColors, allSizes);
		}
		if (null != productModel.getGwpCrossSells()) {
			addPsetIdsItemNumberColorsSizeForAllCrossSells(productModel.getGwpCrossSells(), allPsetIds, allItemNbrs,
					allColors, allSizes);
		}
		
		// End cross sells

		Map<Long, List<String>> itemMap = productService.getProductSetItemNumbers(allPsetIds);
		Set<String> itemNbrs = null;
		
		// The currency flag and conversion record are fetched once and reused for every set.
		boolean isCurrConvON = currencyManager.isCurrONAndNotUSD(currencyCode);
		CurrencyConversionVO currencyConversion = currencyManager.getCurrency(currencyCode);
		
		// Sets with no entry in the item map from productService produce no records. For the rest,
		// the item numbers from that map drive the SKU and deal lookups, while colors and sizes
		// come from the maps collected above.
		for (Long assetId : allPsetIds) {
			if (itemMap.get(assetId) != null) {
				itemNbrs = new HashSet<String>();
				itemNbrs.addAll(itemMap.get(assetId));
				
				Set<Sku> allSkus = skuDAO.getAllSkusByItemNumbers(ctlgCde, itemNbrs);
				priceData.addAll(constructJson(assetId, itemNbrs, allColors.get(assetId), allSizes.get(assetId),
						ctlgCde, allSkus, isCurrConvON, currencyCode, currencyConversion));
			}
		}
		return priceData;
	}

	/**
	 * Adds each cross-sell's set id and merges its item numbers, colors and sizes into any entries
	 * already stored for that id, so a cross-sell that is also the main product or a group member
	 * keeps the union. Group members of a cross-sell are loaded one id at a time and replace
	 * existing entries; their own group ids are not followed.
	 */
	private void addPsetIdsItemNumberColorsSizeForAllCrossSells(List<ProductModel> crossSells, Set<Long> allPsetIds,
			HashMap<Long, Set<String>> allItemNbrs, HashMap<Long, Set<String>> allColors,
			HashMap<Long, Set<String>> allSizes) {
		for (ProductModel listOfCsPsm : crossSells) {
			allPsetIds.add(listOfCsPsm.getProductSetModel().getAssetId());
			if ((listOfCsPsm.getProductSetModel().getDistinctAttrLabel() != null
					|| listOfCsPsm.getProductSetModel().getGroupPrimaryLabel() != null)
					&& listOfCsPsm.getProductSetModel().getGroupPrimaryId() != null) {
				for (Long aId : listOfCsPsm.getProductSetModel().getGroupPrimaryId()) {
					ProductSetModel psm = productService.getProductSetModel(aId);
					if (psm != null) {
						allPsetIds.add(aId);
						allItemNbrs.put(psm.getAssetId(), new HashSet<String>(psm.getItemNumbers()));
						allColors.put(psm.getAssetId(), new HashSet<String>(psm.getColors()));
						allSizes.put(psm.getAssetId(), new HashSet<String>(psm.getSizes()));
					}
				}
			}
			if (allItemNbrs.get(listOfCsPsm.getProductSetModel().getAssetId()) != null)
				allItemNbrs.get(listOfCsPsm.getProductSetModel().getAssetId()).addAll(
						new HashSet<String>(listOfCsPsm.getProductSetModel().getItemNumbers()));
			else
				allItemNbrs.put(listOfCsPsm.getProductSetModel().getAssetId(),
						new HashSet<String>(listOfCsPsm.getProductSetModel().getItemNumbers()));

			if (allColors.get(listOfCsPsm.getProductSetModel().getAssetId()) != null)
				allColors.get(listOfCsPsm.getProductSetModel().getAssetId()).addAll(
						new HashSet<String>(listOfCsPsm.getProductSetModel().getColors()));
			else
				allColors.put(listOfCsPsm.getProductSetModel().getAssetId(),
						new HashSet<String>(listOfCsPsm.getProductSetModel().getColors()));

			if (allSizes.get(listOfCsPsm.getProductSetModel().getAssetId()) != null)
				allSizes.get(listOfCsPsm.getProductSetModel().getAssetId()).addAll(
						new HashSet<String>(listOfCsPsm.getProductSetModel().getSizes()));
			else
				allSizes.put(listOfCsPsm.getProductSetModel().getAssetId(),
						new HashSet<String>(listOfCsPsm.getProductSetModel().getSizes()));
		}
	}

	/**
	 * Builds one ProductItemPrice per item number of a set. SKU data is folded into price maps and
	 * two composite-key maps, and prices are converted in bulk. Each item then gets colors limited
	 * to the set's sizes, sizes limited to the set's colors, converted and formatted prices, and
	 * deal data when the deals manager has an entry for it.
	 */
	private List<ProductItemPrice> constructJson(Long assetId, Set<String> itemNbrs, Set<String> setColors,
			Set<String> setSizes, String ctlgCde, Set<Sku> allSkus, boolean isCurrConvON, String currencyCode, CurrencyConversionVO currencyConversion) {
		
		Map<String, ProductItemPrice> deal = dealsManager.getDeals(itemNbrs, ctlgCde);
		List<ProductItemPrice> priceData = new ArrayList<ProductItemPrice>();
		HashMap<String, Double> itemSalePriceMap = new HashMap<String, Double>();
		HashMap<String, Double> itemOrigPriceMap = new HashMap<String, Double>();
		Set<Double> itemsPriceSet = new HashSet<Double>(); 
		HashMap<String, String> priceTypeMap = new HashMap<String, String>();

		HashMap<String, Set<String>> colors = new HashMap<String, Set<String>>();
		HashMap<String, Set<String>> sizes = new HashMap<String, Set<String>>();

		// The price maps take every SKU and keep the last one seen per item number, so an item's
		// prices and price type come from whichever of its SKUs the set yields last.
		for (Sku sku : allSkus) {

			itemSalePriceMap.put(sku.getItemNbr(), sku.getSalePriceAmt());
			itemOrigPriceMap.put(sku.getItemNbr(), sku.getPriceAmt());
			priceTypeMap.put(sku.getItemNbr(), String.valueOf(sku.getPriceTypeInd()));

			// Colors are keyed by item and size, sizes by item and color. SKUs A/S/red, A/M/red
			// and A/S/blue give colors {A|S: red, blue; A|M: red} and sizes {A|red: S, M; A|blue:
			// S}.
			if (itemNbrs.contains(sku.getItemNbr())) {
				Set<String> tmp = colors.get(sku.getItemNbr() + "|" + sku.getSizeCde());
				if (tmp != null) {
					tmp.add(sku.getColorCde());
				} else {
					tmp = new HashSet<String>();
					tmp.add(sku.getColorCde());
					colors.put(sku.getItemNbr() + "|" + sku.getSizeCde(), tmp);
				}

                tmp = sizes.get(sku.getItemNbr() + "|" + sku.getColorCde());
				if (tmp != null) {
					tmp.add(sku.getSizeCde());
				} else {
					tmp = new HashSet<String>();
					tmp.add(sku.getSizeCde());
					sizes.put(sku.getItemNbr() + "|" + sku.getColorCde(), tmp);
				}
			}
		}
		
		// Distinct raw prices across all items are converted and formatted in one call each. The
		// resulting maps are keyed by the raw price, so the later lookups use the SKU amount as
		// the key.
		itemsPriceSet.addAll(itemOrigPriceMap.values());
		itemsPriceSet.addAll(itemSalePriceMap.values());
		
		// With conversion on, the rate comes from the conversion record; otherwise the USD path is
		// used.
		Map<Double, Double> displayCurrency = isCurrConvON ? currencyManager.convertCurrency(itemsPriceSet, Double.valueOf(currencyConversion.getConversionRate())) :
			currencyManager.convertUSDCurrency(itemsPriceSet);
		
		Map<Double, String> formattedCurrency = currencyManager.getConvertedAndFormattedCurrencyMap(isCurrConvON, currencyCode, itemsPriceSet, currencyConversion);

        // Without a conversion record the symbol is empty; the symbol is what goes into each
        // record's currency code field.
        String currencySymbol = currencyConversion != null ? currencyConversion.getSymbol() : "";
		
		for (String iNbr : itemNbrs) {
			ProductItemPrice productItemPrice = new ProductItemPrice();
			Set<String> itemSizes = new HashSet<String>();
			Set<String> itemColors = new HashSet<String>();

			// With the example above and set sizes {M}, item A gets colors {red} only. Sizes are
			// filtered the same way by the set's colors, so a SKU whose size or color is not
			// listed for the set adds nothing.
			for (String size : setSizes) {
				if (colors.get(iNbr + "|" + size) != null && colors.get(iNbr + "|" + size).size() > 0) {
					itemColors.addAll(colors.get(iNbr + "|" + size));
				}
			}

			for (String color : setColors) {
				if (sizes.get(iNbr + "|" + color) != null && sizes.get(iNbr + "|" + color).size() > 0) {
					itemSizes.addAll(sizes.get(iNbr + "|" + color));
				}
			}

			ProductItemPrice temp = deal.get(iNbr);

			productItemPrice.setItemNbr(iNbr);
			productItemPrice.setCurrencyCode(currencySymbol);
			productItemPrice.setAssetId(assetId);
			productItemPrice.setSizeCode(itemSizes);
			productItemPrice.setColorCode(itemColors);
			// An item with no SKU price gets 0.0 as its numeric sale or original price.
			productItemPrice
					.setSalePrice(itemSalePriceMap.get(iNbr) != null ? displayCurrency.get(itemSalePriceMap.get(iNbr)) : 0.0);
			productItemPrice
					.setSalePriceDisplay(formattedCurrency.get(itemSalePriceMap.get(iNbr)));
			productItemPrice
					.setOrigPrice(itemOrigPriceMap.get(iNbr) != null ? displayCurrency.get(itemOrigPriceMap.get(iNbr)) : 0.0);
			productItemPrice.setOrigPriceDisplay(formattedCurrency.get(itemOrigPriceMap.get(iNbr)));
			productItemPrice.setPriceTypeInd(priceTypeMap.get(iNbr));
			if (temp != null) {
				productItemPrice.setBreakQty(temp.getBreakQty());
				productItemPrice.setDealPromoId(temp.getDealPromoId());
				productItemPrice.setDisplayAmt(temp.getDisplayAmt());
				// Deal amounts go through an insertion-ordered set, so their order is kept and a
				// repeated amount is passed only once.
				List<Double> dealAmounts = (List<Double>) CollectionUtils.arrayToList(temp.getDisplayAmt());
				productItemPrice.setDealAmount(new ArrayList<>(currencyManager.convertToCurrency(currencyCode, new LinkedHashSet<Double>(dealAmounts), currencyConversion).values()));
				// One formatted per-unit price per break tier: the display amount divided by the
				// break quantity, so 30.0 for 3 gives 10.0 before conversion and formatting. If
				// either array is empty, every entry stays null.
				String[] convertedCurrency = new String[temp.getBreakQty().length];
				if(temp.getBreakQty().length > 0 && temp.getDisplayAmt().length > 0) {
					for (int x = 0; x < temp.getBreakQty().length; x++) {
						double itemPrice = temp.getDisplayAmt()[x] / temp.getBreakQty()[x];
						convertedCurrency[x] = currencyManager.getConvertedAndFormattedCurrency(isCurrConvON, currencyCode, itemPrice, currencyConversion);
					}
				}
				productItemPrice.setCurrencyValue(convertedCurrency);
			}
			priceData.add(productItemPrice);
		}
		return priceData;
	}


	/**
	 * Returns details to drive the string to show in the template when a deal
	 * is running
	 * 
	 * @param dealsMap
	 *            - deal promo id and quantity in the shopping bag
	 * @param assetId
	 *            - product asset id of the product
	 * @param productItemPrices
	 *            - list of item price objects
	 * @return - buy more and save string and count
	 */
	public Map<String, String> getBuyMoreAndSaveCount(Map<String, Integer> dealsMap, long assetId,
			List<ProductItemPrice> productItemPrices) {
		// Starts with the suffix Save and a count of -1, which stands for no count to show.
		Map<String, String> info = new HashMap<String, String>();
		String dealMsgSuffix = "Save";
		int dealCount = -1;

		// find the deal promo ids and their break quantities for the assetId
		Map<String, int[]> dealIdInfos = new HashMap<String, int[]>();

		// Only entries of the given set with a non-blank promo id are kept; when several entries
		// share a promo id, the last one's break quantities win.
		for (ProductItemPrice itemPrice : productItemPrices) {

			// list will carry items for all the productsetms
			// find out for the given assetId which entries are of dealPromoId
			// not null
			if (itemPrice.getAssetId() == assetId && !StringUtils.isBlank(itemPrice.getDealPromoId())) {
				dealIdInfos.put(itemPrice.getDealPromoId(), itemPrice.getBreakQty());
			}
		}

		// A count is computed only when the set has exactly one deal and the bag holds a quantity
		// for it; with no deal or with several deals the defaults stand.
		if (!dealIdInfos.isEmpty() && dealIdInfos.size() == 1) {
			String dealPromoId = dealIdInfos.keySet().iterator().next();

			if (dealsMap != null && dealsMap.containsKey(dealPromoId)) {
				dealCount = 0;
				int[] breakQty = dealIdInfos.get(dealPromoId);
				int shoppingBagQty = dealsMap.get(dealPromoId);
				// Tiers are read in array order: each tier reached switches the suffix to Keep
				// Saving, and each tier not reached overwrites the count with its distance. With
				// tiers [2, 4], a bag of 3 gives Keep Saving and 1; a bag of 1 gives Save and 3,
				// since tier 4 is read last; a bag of 5 gives Keep Saving and 0.
				for (int i : breakQty) {
					if (shoppingBagQty < i) {
						dealCount = i - shoppingBagQty;
					} else if (shoppingBagQty >= i) {
						dealMsgSuffix = "Keep Saving";
					}
				}

			}
		}

		info.put("dealMsgSuffix", dealMsgSuffix);

		// -1 becomes an empty string, so callers can tell no count apart from a count of zero.
		if (dealCount == -1) {
			info.put("dealCount", "");
		} else {
			info.put("dealCount", String.valueOf(dealCount));
		}

		return info;
	}
	
	/**
	 * Returns a set of Product Item Price for given products
	 * 
	 * @param productModelList
	 * @param ctlgCde
	 * @param currencyCode
	 * @return
	 */
	public Set<ProductItemPrice> productItemPriceDataForMixer(List<ProductModel> productModelList, String ctlgCde, String currencyCode) {
		// Does the same gathering as productItemPriceData for several products but without
		// cross-sells. Results go into a set, so equal records collapse according to
		// ProductItemPrice equality.
		Set<ProductItemPrice> priceDataSet = new HashSet<ProductItemPrice>();
		Set<Long> allPsetIds = new HashSet<Long>();
		HashMap<Long, Set<String>> allItemNbrs = new HashMap<Long, Set<String>>();
		HashMap<Long, Set<String>> allColors = new HashMap<Long, Set<String>>();
		HashMap<Long, Set<String>> allSizes = new HashMap<Long, Set<String>>();
		for (ProductModel productModel : productModelList) {
			
			allPsetIds.add(productModel.getProductSetModel().getAssetId());
			if ((productModel.getProductSetModel().getDistinctAttrLabel() != null || productModel.getProductSetModel()
					.getGroupPrimaryLabel() != null)
					&& productModel.getProductSetModel().getGroupPrimaryId() != null
					&& productModel.getProductSetModel().getGroupPrimaryId().size() > 0) {
				allPsetIds.addAll(productModel.getProductSetModel().getGroupPrimaryId());

				for (ProductSetModel psm : productService.getProductSetModels(new HashSet<Long>(productModel
						.getProductSetModel().getGroupPrimaryId()))) {
					if (psm != null) {
						allItemNbrs.put(psm.getAssetId(), new HashSet<String>(psm.getItemNumbers()));
						allColors.put(psm.getAssetId(), new HashSet<String>(psm.getColors()));
						allSizes.put(psm.getAssetId(), new HashSet<String>(psm.getSizes()));

						if ((psm.getDistinctAttrLabel() != null || psm.getGroupPrimaryLabel() != null) && psm.getGroupPrimaryId() != null) {
							for (ProductSetModel psm2 : productService.getProductSetModels(new HashSet<Long>(psm
									.getGroupPrimaryId()))) {
								if (psm2 != null) {
									allPsetIds.add(psm2.getAssetId());
									allItemNbrs.put(psm2.getAssetId(), new HashSet<String>(psm2.getItemNumbers()));
									allColors.put(psm2.getAssetId(), new HashSet<String>(psm2.getColors()));
									allSizes.put(psm2.getAssetId(), new HashSet<String>(psm2.getSizes()));
								}
							}
						}
					}
				}
			}
			// Each product's own set entries replace what earlier group lookups stored for that
			// id, though a later product's group lookups can overwrite them again.
			allItemNbrs.put(productModel.getProductSetModel().getAssetId(),
					new HashSet<String>(productModel.getProductSetModel().getItemNumbers()));
			allColors.put(productModel.getProductSetModel().getAssetId(),
					new HashSet<String>(productModel.getProductSetModel().getColors()));
			allSizes.put(productModel.getProductSetModel().getAssetId(),
					new HashSet<String>(productModel.getProductSetModel().getSizes()));
		}
		
		Map<Long, List<String>> itemMap = productService.getProductSetItemNumbers(allPsetIds);
		Set<String> itemNbrs = null;
		
		boolean isCurrConvON = currencyManager.isCurrONAndNotUSD(currencyCode);
		CurrencyConversionVO currencyConversion = currencyManager.getCurrency(currencyCode);
		
		// Sets shared by several products are priced once, since all ids are gathered into one
		// set.
		for (Long assetId : allPsetIds) {
			if (itemMap.get(assetId) != null) {
				itemNbrs = new HashSet<String>();
				itemNbrs.addAll(itemMap.get(assetId));
				
				Set<Sku> allSkus = skuDAO.getAllSkusByItemNumbers(ctlgCde, itemNbrs);
				priceDataSet.addAll(constructJson(assetId, itemNbrs, allColors.get(assetId), allSizes.get(assetId),
						ctlgCde, allSkus, isCurrConvON, currencyCode, currencyConversion));
			}
		}
		return priceDataSet;
	}	
}
