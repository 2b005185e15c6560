/*
 * Builds and orders lists of product-set asset ids for collection pages, and stores the shopper's
 * grid-view choice in the HTTP session and in customer preferences. Sorting enters through
 * getSortedAssetIdsByType, which dispatches on a three-letter code to rating, price, new-flag,
 * sales or recommended ordering. Every one of those orderings except rating reuses
 * getSortedAssetIds to keep ids in a caller-supplied reference order. applyATPLogic narrows an id
 * set to product sets whose item numbers survive removeDiscItemNbrs and that still have item
 * models. getCollections and the callout method read and enrich a SiteTreeModel, and session state
 * lives under the gridViewClass and gridViewTag attributes.
 */
package com.dalderix.vsd.delivery.service;

import com.lb.data.collection.ProductP;
import com.lb.data.common.UserExperience;
import com.lb.data.customer.CustomerPreferences;
import com.lb.data.product.ProductSetModel;
import com.lb.data.sessionData.CustomerInfo;
import com.lb.data.sku.SkuPrice;
import com.dalderix.vsd.constants.CollectionConstants;
import com.dalderix.vsd.dao.AccountDAO;
import com.dalderix.vsd.dao.CollectionDAO;
import com.dalderix.vsd.dao.SkuDAO;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.vo.FacetModel;
import com.dalderix.vsd.vo.FeatureModel;
import com.dalderix.vsd.vo.SiteTreeModel;
import com.dalderix.vsd.vo.UserTargetVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.ui.Model;

@Service
public class CollectionService implements CollectionConstants {

	@Autowired
	private ProductService productService;
	@Autowired
	private FacetService facetService;
	@Autowired
	private LandingService landingService;
	@Autowired
	private SkuDAO skuDAO;
	@Autowired
	private CollectionDAO collectionDAO;
	@Autowired
	private AccountDAO accountDAO;
	
	@Autowired
	private FeatureService featureService;

	@Autowired
	private SwitchDAO switchDAO;

	/**
	 * Gathers collection ids from each ProductP listed on the tree, in listed order. The
	 * LinkedHashSet keeps each id at its first appearance, so ProductPs holding [1,2] then [2,3]
	 * yield [1,2,3]. ProductPs the DAO does not return are skipped, and a tree with no ProductPs
	 * is returned unchanged.
	 */
	public SiteTreeModel getCollections(SiteTreeModel siteTreeModel) {

		if (siteTreeModel.getProductPs() != null && siteTreeModel.getProductPs().size() > 0) {
			final Map<Long, ProductP> productPs = collectionDAO.getProductPs(new HashSet<>(siteTreeModel.getProductPs()));
			LinkedHashSet<Long> col = new LinkedHashSet<>();
			for (long productP : siteTreeModel.getProductPs()) {
				if (productPs.get(productP) != null) {
					col.addAll(productPs.get(productP).getColData());
				}
			}
			siteTreeModel.setCollection(new ArrayList<>(landingService.getCollectionData(col).values()));
		}
		return siteTreeModel;
	}

	/**
	 * Returns the first code the DAO's set yields, or null when that set is null or empty.
	 */
	public String getCollectionCatalogCode(Set<Long> assetIds) {
		Set<String> ctlgCdes = collectionDAO.getCollectionCatalogueCodes(assetIds);
		return ctlgCdes != null && ctlgCdes.size() > 0 ? ctlgCdes.iterator().next() : null;
	}

	/**
	 * 
	 * @param listToSort
	 *            asset ids to sort by rating, highest first
	 * @return the sorted asset ids
	 */
	public List<Long> getSortedAssetIdsByBVRating(Set<Long> listToSort) {

		// The comparator compares o2 against o1, so a rating of 4.5 sorts before 3.0; sortedOrder
		// plays no part in this ordering.
		final Map<Long, Double> bvRatingsMap = productService.getRatingsByAssetId(listToSort);
		List<Long> sortedList = new ArrayList<>(listToSort);
		Collections.sort(sortedList, new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				return bvRatingsMap.get(o2).compareTo(bvRatingsMap.get(o1));
			}
		});

		return sortedList;
	}

	/*
	 * This is the entry point for the Sort By Price
	 */
	public List<Long> getSortedAssetIdsByPrice(final Set<Long> assetIds, String ctlgCde,
			final List<Long> sortedOrder, final boolean descending) {

		// Pools the item numbers of all given product sets so prices are fetched in one DAO call.
		Set<String> itemNumbers = new HashSet<String>();

		Map<Long, List<String>> itemNbrMap = productService.getProductSetItemNumbers(assetIds);

		for (Map.Entry<Long, List<String>> itemsEntry : itemNbrMap.entrySet()) {

			itemNumbers.addAll(itemsEntry.getValue());
		}

		List<Long> sortedAssetIds = getSortedAssetIdByPrice(assetIds, itemNumbers, ctlgCde, descending,
				sortedOrder);

		return sortedAssetIds;
	}

	public List<Long> getSortedAssetIdsByRecommended(final Set<Long> assetIds, final List<Long> sortedOrder) {
		return getSortedAssetIds(assetIds, sortedOrder);
	}

	public List<Long> getSortedAssetIdsByNewFlag(final Set<Long> assetIds, final List<Long> sortedOrder) {
		List<Long> retVal = new ArrayList<Long>();
		// Product sets flagged new come first and the rest follow, each group in sortedOrder
		// order.
		Set<Long> newList = productService.getProductSetAssetIdsByNewFlag(assetIds, "true");
		retVal.addAll(getSortedAssetIds(newList, sortedOrder));
		// Removes the new ids from the caller's own set, which this method changes in place.
		assetIds.removeAll(newList);
		retVal.addAll(getSortedAssetIds(assetIds, sortedOrder));
		return retVal;
	}

	public List<Long> getSortedAssetIdsBySalesAndSpecials(final Set<Long> assetIds, final List<Long> sortedOrder) {
		List<Long> retVal = new ArrayList<Long>();
		// Ids returned by getProductSetAssetIdsByRegularInd go after all other ids; both groups
		// keep sortedOrder order.
		Set<Long> newList = productService.getProductSetAssetIdsByRegularInd(assetIds);
		// Changes the caller's set in place, as in getSortedAssetIdsByNewFlag.
		assetIds.removeAll(newList);
		retVal.addAll(getSortedAssetIds(assetIds, sortedOrder));
		retVal.addAll(getSortedAssetIds(newList, sortedOrder));
		return retVal;
	}

	private List<Long> getSortedAssetIdByPrice(Set<Long> assetId, Set<String> itemNbrs, String ctlgCde,
			final boolean sortHighToLow, final List<Long> sortedOrder) {

		Map<String, SkuPrice> skuPriceMap = skuDAO.getSkuPrice(ctlgCde, itemNbrs);

		Map<String, Double> temp = new HashMap<String, Double>();

		for (Map.Entry<String, SkuPrice> entry : skuPriceMap.entrySet()) {
			String key = entry.getKey();
			SkuPrice skuPrice = entry.getValue();
			// High-to-low ranks each item number by its maximum sale price, low-to-high by its
			// minimum sale price.
			temp.put(key, sortHighToLow ? skuPrice.getMaxSalePriceAmt() : skuPrice.getMinSalePriceAmt());
		}

		List<Map.Entry<String, Double>> entries = new ArrayList<Map.Entry<String, Double>>(temp.entrySet());
		Collections.sort(entries, new Comparator<Map.Entry<String, Double>>() {

			@Override
			public int compare(Map.Entry<String, Double> e1, Map.Entry<String, Double> e2) {

				if (sortHighToLow) {
					return e2.getValue().compareTo(e1.getValue());
				} else {
					return e1.getValue().compareTo(e2.getValue());
				}

			}
		});

		// Sorted entries are split into runs of equal price. Example, low to high: A=5, B=10, C=10
		// give the groups [A] and [B,C]. Equality is exact Double equality, so 9.99 and 9.990001
		// land in separate groups.
		Map.Entry<String, Double> previous = null;
		List<String> itemNbrList = new ArrayList<String>();
		List<List<String>> finalList = new ArrayList<List<String>>();

		// group item numbers that share the same price
		for (int i = 0; i < entries.size(); i++) {
			if (i == 0) {
				Map.Entry<String, Double> element = entries.get(0);
				itemNbrList.add(element.getKey());
				previous = element;

			} else {
				Map.Entry<String, Double> current = entries.get(i);

				if (previous.getValue().equals(current.getValue())) {
					itemNbrList.add(current.getKey());
				} else {

					finalList.add(itemNbrList);
					itemNbrList = new ArrayList<String>();
					itemNbrList.add(current.getKey());
				}

				previous = current;
			}
		}

		// Closes the last open group; when no prices were found, this adds a single empty group.
		finalList.add(itemNbrList);

		List<Long> arrayList = new ArrayList<>();

		for (int i = 0; i < finalList.size(); i++) {

			// Maps one price group back to asset ids within the requested set, then orders them by
			// sortedOrder. An id already placed by an earlier group is skipped, so each product
			// set appears once, at its first matching price.
			Set<Long> assetIds = productService.getProductAssetIdsFromItemNbrs(new HashSet<>(finalList.get(i)), assetId);

			List<Long> assetIdList = getSortedAssetIds(assetIds, sortedOrder);

			for (Long item : assetIdList) {
				if (!arrayList.contains(item)) {
					arrayList.add(item);
				}
			}

		}

		return arrayList;

	}

	/**
	 * 
	 * @param assetIds
	 *            asset ids of ProductSets
	 * @param sortedOrder
	 *            the list of assetIds in their original sorted order
	 * @return The same assetIds sorted by sortedOrder
	 */
	public List<Long> getSortedAssetIds(Set<Long> assetIds, List<Long> sortedOrder) {
		// Filters the reference order rather than sorting the set: sortedOrder [5,3,9] with
		// assetIds {9,5} gives [5,9]. Ids missing from sortedOrder are dropped from the result.
		List<Long> retVal = new ArrayList<>(sortedOrder);

		retVal.retainAll(assetIds);

		return retVal;
	}

	/**
	 * Applies ATP Logic before returning Collection Data.
	 * 
	 * @param siteTree
	 * @param filter
	 * @param filters
	 * @param ctlgCde
	 * @param idList
	 * @return
	 */
	public Set<Long> applyATPLogic(SiteTreeModel siteTree, boolean filter, List<FacetModel> filters,
			String ctlgCde, Set<Long> idList) {
		// Wraps the single catalogue code in a set and delegates to the set-based overload.
		Set<String> ctlgCdes = new HashSet<>(Arrays.asList(ctlgCde));
		return applyATPLogic(siteTree, filter, filters, ctlgCdes, idList);
	}

	/**
	 * Applies ATP Logic before returning Collection Data.
	 * 
	 * @param siteTree
	 * @param filter
	 * @param filters
	 * @param ctlgCde
	 * @param idList
	 * @return
	 */
	public Set<Long> applyATPLogic(SiteTreeModel siteTree, boolean filter, List<FacetModel> filters,
			Set<String> ctlgCde, Set<Long> idList) {
		Set<Long> retVal = new HashSet<>();
		Map<Long, List<String>> itemNbrMap;
		Set<String> itemNbrs = new HashSet<>();
		Set<String> validItemNbrs;
		// Flattens the item numbers of every product set in idList into one set.
		itemNbrMap = productService.getProductSetItemNumbers(idList);
		for (Map.Entry<Long, List<String>> entry : itemNbrMap.entrySet()) {
			itemNbrs.addAll(entry.getValue());
		}
		HashSet<String> colorCdes = new HashSet<>();
		HashSet<String> sizeCodes = new HashSet<>();

		// With filtering on, selected colour-family facet keys become colour codes and size facet
		// keys become size codes; facets with other names are ignored. With filtering off, both
		// code sets reach removeDiscItemNbrs empty.
		if (filter) {
			for (FacetModel facet : filters) {
				String fName = facet.getName();
				HashMap<String, List<Long>> items = facet.getItems();

				if (fName.equals(FacetModel.Facets.COLOR.getName())) {
					colorCdes.addAll(facetService.getColorCodesByColorFamilyNames(items.keySet()));
				} else if (fName.equals(FacetModel.Facets.SIZE.getName())) {
					// Size facet names are resolved against the rule set name of the page being
					// built.
					sizeCodes.addAll(facetService.getMFSizeCodes(items.keySet(),
							siteTree.getPageDetail().getRuleSetName()));
				}
			}

			validItemNbrs = productService.removeDiscItemNbrs(ctlgCde, itemNbrs, colorCdes, sizeCodes);
		} else {

			validItemNbrs = productService.removeDiscItemNbrs(ctlgCde, itemNbrs, colorCdes, sizeCodes);
		}
		// Maps the surviving item numbers back to product-set ids, limited to those in idList.
		Set<Long> tmpIds = productService.getProductAssetIdsFromItemNbrs(validItemNbrs, idList);

		if (tmpIds != null) {
			List<ProductSetModel> psms = productService.getProductSetModels(tmpIds);
			if (psms != null) {
				for (ProductSetModel tmpPsm : psms) {
					if (tmpPsm != null) {
						// Keeps only product sets that have at least one item model; null models
						// are skipped.
						if (tmpPsm.getItemModels().size() > 0) {
							retVal.add(tmpPsm.getAssetId());
						}
					}
				}
			}

		}
		return retVal;
	}

	/**
	 * 
	 * @param sortBy
	 *            the sort type code
	 * @param ctlgCde
	 *            the catalog code used for price sorting
	 * @param idList
	 *            the set of psetIds to sort
	 * @param sortedOrder
	 *            the sorted list of psetIds
	 * @return the list of psetIds sorted for this session
	 */
	
	public List<Long> getSortedAssetIdsByType(String sortBy, String ctlgCde,  Set<Long> idList, List<Long> sortedOrder) {
		List<Long> sortedPsetIds;
		switch (sortBy) {
		case "REC":
			sortedPsetIds = getSortedAssetIdsByRecommended(idList,
					sortedOrder);
			break;

		case "RAT":
			// The rating sort ignores sortedOrder and ctlgCde.
			sortedPsetIds = getSortedAssetIdsByBVRating(idList);
			break;

		case "HTL":
			sortedPsetIds = getSortedAssetIdsByPrice(idList, ctlgCde,
					sortedOrder, true);
			break;

		case "LTH":
			sortedPsetIds = getSortedAssetIdsByPrice(idList, ctlgCde,
					sortedOrder, false);
			break;

		case "NEW":
			sortedPsetIds = getSortedAssetIdsByNewFlag(idList,
					sortedOrder);
			break;

		case "SAL":
			sortedPsetIds = getSortedAssetIdsBySalesAndSpecials(
					idList, sortedOrder);
			break;
		
		// An unknown code returns idList in the set's own iteration order, with no reference
		// ordering applied.
		default:
			sortedPsetIds = new ArrayList<Long>(idList);
			break;
		}
		return sortedPsetIds;
	}
	
	public void getGridViewAndSaveInSession(CustomerInfo customerInfo, HttpSession session ) {
		// Preferences are reloaded for a customer whose status is not "A" and who has a logon id,
		// or whenever the session has no grid class yet. Otherwise only the tag is rebuilt from
		// the class already stored in the session.
		if ((null != customerInfo && !customerInfo.getUserStatus().equals("A")
				&& null != customerInfo.getLogonID()) || session.getAttribute("gridViewClass") == null) {
			CustomerPreferences customerPreferences = null != customerInfo ? accountDAO.getCustomerPreferences(
					customerInfo.getLogonID() + "|" + "VS" + "|" + "GRIDVIEW") : null;
			// When no preferences record is found, the session attributes are left as they were.
			if (null != customerPreferences) {
				Map<String, List<String>> prefs = customerPreferences.getPrefs();
	
				if (null != prefs && null != prefs.get("GRIDVIEW") && prefs.get("GRIDVIEW").size() > 0) {
					String gridView = customerPreferences.getPrefs().get("GRIDVIEW").get(0);
	
					if (null != gridView && !gridView.isEmpty()) {
						// "1" becomes grid-1, "2" becomes grid-2, and any other non-empty value
						// becomes grid-3. A null or empty value is stored unchanged.
						switch (gridView) {
						case "1":
							gridView = "grid-1";
							break;
						case "2":
							gridView = "grid-2";
							break;
						default:
							gridView = "grid-3";
							break;
						}
					}
					session.setAttribute("gridViewClass", gridView);
					String entryView = getEntryView(session);
					// The tag repeats the entry view twice and ends with N; grid-2 gives "2|2|N".
					session.setAttribute("gridViewTag",
							entryView + "|" + entryView + "|" + "N");
				} else {
					// A record without a GRIDVIEW entry sets the gallery defaults, but only when
					// the session has no grid class yet.
					if (session.getAttribute("gridViewClass") == null) {
						session.setAttribute("gridViewClass", "view-gallery");
						session.setAttribute("gridViewTag", "2|2|N");
					}
				}
			}
		} else {
			String entryView = getEntryView(session);
			session.setAttribute("gridViewTag",
					entryView + "|" + entryView + "|" + "N");
		}
	}
	
	public String getEntryView(HttpSession session) {
		String gridViewFrmSession = (String) session.getAttribute("gridViewClass");
		gridViewFrmSession = (null != gridViewFrmSession) ? gridViewFrmSession : "";
		String entryView;
		// "view-gallery", a missing value or an empty value gives "2", and "grid-3" gives "3". Any
		// other class is returned as stored.
		if ("view-gallery".equalsIgnoreCase(gridViewFrmSession)
				|| StringUtils.isEmpty(gridViewFrmSession)) {
			entryView = "2";
		} else if (gridViewFrmSession.contains("grid-")) {
			entryView = gridViewFrmSession.replaceAll("grid-", "");
		} else {
			entryView = gridViewFrmSession;
		}
		return entryView;
	}

	public void saveGridCustomerPrefs(String customerLogonId, String grid) {
		Map<String, List<String>> gridPrefs = new HashMap<>();
		gridPrefs.put("GRIDVIEW", Arrays.asList(grid));
		// Stores the grid value as a one-element list under GRIDVIEW, matching the lookup key used
		// in getGridViewAndSaveInSession.
		CustomerPreferences custPref = new CustomerPreferences(customerLogonId, "VS", "GRIDVIEW", gridPrefs);
		accountDAO.saveCustomerPreferences(custPref);
	}
	
	public void getItemLevelAndOfferCalloutFeatures(SiteTreeModel siteTree, Model model,
			 LinkedHashMap<String, UserExperience> abUserExperienceBucket,
			String timeboxFromSession, String country, String deviceType,
			String catalogueType, UserTargetVO userTargetVO, Integer inventoryOverride) {
		if (null != siteTree.getCollection() && !siteTree.getCollection().isEmpty()) {
			// The switch caps how many distinct feature ids are built. An unset switch falls back
			// to 10, and the value is parsed from its string form.
			int itemOfferCalloutFeatureLimit = Integer.parseInt(
					Optional.ofNullable(switchDAO.getSwitchValue("itemOfferCalloutFeatureLimit"))
							.orElse(10).toString());
			// With several collections, the product-set ids of all of them are concatenated in
			// collection order.
			List<Long> fullProductList = siteTree.getCollection().get(0).getpSet();
			if (siteTree.getCollection().size() > 1) {
				fullProductList = siteTree.getCollection().stream()
						.flatMap(plist -> plist.getpSet().stream())
						.collect(Collectors.toList());
			}
			Map<Long, Long> itemLevelCalloutFeatureMap = productService
					.getProductSetItemLevelCalloutFeature(fullProductList);

			// The TreeSet sorts ids ascending and drops duplicates, so the limit applied below
			// keeps the smallest ids.
			Set<Long> distinctFeatureIds = new TreeSet<>();

			if (null != itemLevelCalloutFeatureMap && !itemLevelCalloutFeatureMap.isEmpty()) {
				distinctFeatureIds.addAll(itemLevelCalloutFeatureMap.values());
			}

			// Offer callouts are fetched only while item-level ids are below the limit. With a
			// limit of 10 and 10 distinct item-level ids, offers are not looked up.
			if (distinctFeatureIds.size() < itemOfferCalloutFeatureLimit) {
				Map<Long, Long> offerCalloutFeatureMap = productService
						.getProductSetOfferCalloutFeature(fullProductList);
				if (null != offerCalloutFeatureMap && !offerCalloutFeatureMap.isEmpty()) {
					distinctFeatureIds.addAll(offerCalloutFeatureMap.values());
				}
			}
			Map<Long, FeatureModel> featureModelAssoc = new HashMap<>();
			if (!distinctFeatureIds.isEmpty()) {
			// The model attribute is set only when at least one feature id exists; otherwise the
			// model is left without it.
			featureModelAssoc = featureService.buildFeatureMap(country,
					distinctFeatureIds.stream().limit(itemOfferCalloutFeatureLimit).collect(Collectors.toList()),
					 timeboxFromSession, abUserExperienceBucket,
					inventoryOverride, siteTree.getSiteName(), siteTree.getPath(),
					 deviceType,
					null, catalogueType, userTargetVO);
			model.addAttribute("itemAndOfferCalloutFeatureMap", featureModelAssoc);
			}
		}
	}

	
}
