package com.dalderix.vsd.service;

import com.lb.data.cms.ConfigAsset;
import com.lb.data.collection.ProductP;
import com.lb.data.page.SiteTree;
import com.lb.data.product.CarryOver;
import com.lb.data.product.ProductSetColor;
import com.lb.data.product.ProductSetColors;
import com.lb.data.product.ProductSetModel;
import com.lb.data.product.ProductSetSize;
import com.lb.data.product.ProductSetSizes;
import com.lb.data.sku.Sku;
import com.dalderix.vsd.dao.CmsDAO;
import com.dalderix.vsd.dao.CollectionDAO;
import com.dalderix.vsd.dao.PageDAO;
import com.dalderix.vsd.dao.ProductDAO;
import com.dalderix.vsd.dao.SkuDAO;
import com.dalderix.vsd.delivery.constants.Delivery;
import com.dalderix.vsd.vo.SKUDisc;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Maps an item number, with optional color and size, to a product set and site tree path reached
 * through the item's legacy root, and stores every outcome.
 */
@Service
public class CarryOverService {

    @Autowired
    private SkuDAO          skuDAO;

    @Autowired
    private ProductDAO      productDAO;

    @Autowired
    private CollectionDAO   collectionDAO;

    @Autowired
    private PageDAO         pageDAO;

    @Autowired
    private CmsDAO          cmsDAO;

    @Autowired
    private Delivery        delivery;

    //Goal -1) Check if we already have the carry over stored
    //       2) If we don't have the carry over for that particular item number, look for the sell skus with the same legacy root
    //       3) If sell skus exist, check to see if we have any active products. If so, we have carry overs
    //       4) If currently selected item is active, its own products are tried first.
    //       5) Filter the active asset ids by colorcode and size code if they exist
    //       6) Compute the carry overs and select the best possible candidate for a color/size combo
    //       This function updates the stored carry over.
    public CarryOver getProductCarryOver(String itemNbr, String colorCde, String sizeCde, List<String> activeMediaCodesList) {
        // Any stored value short-circuits the search. This includes the empty CarryOver saved
        // after a search that found nothing, so a miss is not recomputed.
        CarryOver carryOver = productDAO.getProductCarryOver(itemNbr, colorCde, sizeCde);
        if (carryOver == null) {
            // These are working copies, set to null when their filter matches nothing, while the
            // store call below keeps the caller's values as the key.
            String sizeCode = sizeCde;
            String colorCode = colorCde;
            String rootItemNumber = skuDAO.getRootByLegacySellingItemNbr(itemNbr);

            // compute a list of sell items in the carry over swatch
            Set<String> oldSkusItemNumbers = getSellingSkus(rootItemNumber);
            // filter the list of sellable skus for the active media codes
            Set<String> activeMediaCodes = new HashSet<String>(activeMediaCodesList);
            // Only item numbers with a sku in one of the active media codes survive, and an empty
            // map ends in an empty carry over.
            Map<String, SKUDisc> itemNumberSkuMap = getAvailableItemNumbers(oldSkusItemNumbers, activeMediaCodes);

            // If we have found a number of active media skus/sell items
            if (!itemNumberSkuMap.isEmpty()) {
                // Each product set maps to all of its own item numbers, not just the active ones.
                Map<Long, Set<String>> productAssetIdsFromItemNbrs = getProductAssetIdsFromItemNbrs(itemNumberSkuMap.keySet());

                Set<Long> assetIds = productAssetIdsFromItemNbrs.keySet();
                if (!assetIds.isEmpty()) {
                    // This returns a new set, so later removals cannot alter
                    // productAssetIdsFromItemNbrs.
                    assetIds = filterAssetIdsInActiveMediaCodes(activeMediaCodes, assetIds);

                    // if we have asset ids that fall under the active media codes
                    if (!assetIds.isEmpty()) {
                        // filter only those asset ids which map to a product set id
                        Map<Long, String> filterAssetIdsByPsetModelMap = filterAssetIdsByPsetModel(assetIds);
                        // From here assetIds may be the live key view of this map; see the removal
                        // in constructCarryOver.
                        assetIds = filterAssetIdsByPsetModelMap.keySet();

                        if (!assetIds.isEmpty()) {
                            // filtering by size code if size code is passed
                            if (StringUtils.isNotEmpty(sizeCode)) {
                                // Size narrows first, and color then narrows the size result. A
                                // filter that would leave nothing is skipped instead of emptying
                                // the set.
                                Set<Long> filterAssetIdsBySizeCode = getAssetIdsBySizeCode(assetIds, sizeCode);
                                // if there exists asset ids with a particular size, filter the asset ids on size.
                                if (!filterAssetIdsBySizeCode.isEmpty()) {
                                    assetIds = filterAssetIdsBySizeCode;
                                    // if there doesn't exist any asset id with the particular size, just send all assetids
                                } else {
                                    // With the code dropped, the stored carry over has no size and
                                    // item numbers are no longer matched on size.
                                    sizeCode = null;
                                }
                            }

                            // filtering by color code if color code is passed
                            if (StringUtils.isNotEmpty(colorCode)) {
                                Set<Long> filterAssetIdsByColorCode = getAssetIdsByColorCode(assetIds, colorCode);
                                // if there exists asset ids with a particular color, filter the asset ids on color.
                                if (!filterAssetIdsByColorCode.isEmpty()) {
                                    assetIds = filterAssetIdsByColorCode;
                                    // if there doesn't exist any asset id with the particular color, just send all assetids
                                } else {
                                    colorCode = null;
                                }
                            }

                            //AssetIds have been filtered at this point
                            carryOver = constructCarryOver(itemNbr, sizeCode, colorCode, itemNumberSkuMap, productAssetIdsFromItemNbrs,
                                    assetIds, activeMediaCodes, filterAssetIdsByPsetModelMap);
                        }
                    }
                }
            }

            // if any carry over is null; return empty carry over object.
            if (null == carryOver) {
                carryOver = new CarryOver();
            }

            // storing carry over object to the database
            productDAO.storeProductCarryOver(itemNbr, colorCde, sizeCde, carryOver);
        }

        // Never null: either the stored value or a newly computed one, which is empty when nothing
        // was found.
        return carryOver;
    }

    /**
     * Construct the carryOver.
     *
     * @param origItemNbr                  - Original item number of the selected Item
     * @param sizeCode                     - size code of the selected item
     * @param colorCode                    - color code of the selected item
     * @param filterItemNumbers            - list of item numbers which are active
     * @param productAssetIdsFromItemNbrs  - mapping from asset id to its item numbers
     * @param assetIds                     - active asset ids based on media code and asset id
     * @param activeMediaCodes             - active media codes (fallback carry over)
     * @param filterAssetIdsByPsetModelMap - mapping from asset id to media code based on its PSM existence
     * @return
     */
    private CarryOver constructCarryOver(String origItemNbr,
            String sizeCode, String colorCode, Map<String,SKUDisc> filterItemNumbers, Map<Long, Set<String>> productAssetIdsFromItemNbrs,
            Set<Long> assetIds, Set<String> activeMediaCodes, Map<Long, String> filterAssetIdsByPsetModelMap) {

        // There are two passes. Ids holding the original item number are tried only when that item
        // is itself active, and they keep that item number. The remaining ids must yield an active
        // item number matching color and size.
        CarryOver carryOver = null;

        // default value to carry into the getCarryOver call.
        Set<Long> assetIdsWithOriginalItemNumber = new HashSet<Long>();
        // if the selected item is active, try the asset ids that contain it first
        if (filterItemNumbers.containsKey(origItemNbr)) {
            // filter for asset ids with original item number
            assetIdsWithOriginalItemNumber = filterAssetIdsWithOriginalItemNumber(origItemNbr, assetIds);
            // dealing with current media code itself
            carryOver = getCarryOverForOriginalItemNumber(origItemNbr, sizeCode, colorCode, filterItemNumbers,
                    productAssetIdsFromItemNbrs, carryOver, assetIdsWithOriginalItemNumber, activeMediaCodes,
                    filterAssetIdsByPsetModelMap);
        }

        // dealing with fallback media code
        if (carryOver == null) {
            // When neither the size nor the color filter replaced it, assetIds is the key set of
            // filterAssetIdsByPsetModelMap, so this also drops those map entries. The remaining
            // ids keep theirs for the catalog code lookup.
            assetIds.removeAll(assetIdsWithOriginalItemNumber);
            carryOver = getCarryOver(assetIds, null, productAssetIdsFromItemNbrs, filterItemNumbers, sizeCode, colorCode,
                    activeMediaCodes,filterAssetIdsByPsetModelMap);
        }

        return carryOver;
    }

    /**
     * Construct carry over for only those asset ids which are related to original item number.
     *
     * @param origItemNbr                  - original item number
     * @param sizeCode                     - size code
     * @param colorCode                    - color code
     * @param filterItemNumbers            - active item numbers (sellable items in a carry over swatch)
     * @param productAssetIdsFromItemNbrs  - mapping from asset id to item numbers
     * @param carryOver                    - default carry over is null
     * @param assetIdsWithOriginalItemNumber - asset ids with original item number
     * @param activeMediaCodes             - active media codes (fallback carry over)
     * @param filterAssetIdsByPsetModelMap - mapping from asset id to media code based on its PSM existence
     * @return
     */
    private CarryOver getCarryOverForOriginalItemNumber(String origItemNbr, String sizeCode,
            String colorCode, Map<String,SKUDisc> filterItemNumbers, Map<Long, Set<String>> productAssetIdsFromItemNbrs, CarryOver carryOver,
            Set<Long> assetIdsWithOriginalItemNumber, Set<String> activeMediaCodes, Map<Long, String> filterAssetIdsByPsetModelMap) {
        // Returns the passed-in carryOver, null from the caller, when no asset id holds the item.
        if (null != assetIdsWithOriginalItemNumber && !assetIdsWithOriginalItemNumber.isEmpty()) {
            carryOver = getCarryOver(assetIdsWithOriginalItemNumber, origItemNbr, productAssetIdsFromItemNbrs, filterItemNumbers,
                    sizeCode, colorCode, activeMediaCodes, filterAssetIdsByPsetModelMap);
        }
        return carryOver;
    }

    /**
     * Construct the carry over.
     *
     * @param assetIds                     - active asset id
     * @param originalItemNumber           - original item number
     * @param productAssetIdsFromItemNbrs  - mapping from asset id to old item numbers
     * @param filterItemNumbers            - active item numbers (sellable items in a carry over swatch)
     * @param sizeCode                     - size code of the selected item
     * @param colorCode                    - color code of the selected item
     * @param activeMediaCodes             - active media codes (fallback carry over)
     * @param filterAssetIdsByPsetModelMap - mapping from asset id to media code based on its PSM existence
     * @return
     */
    private CarryOver getCarryOver(Set<Long> assetIds, String originalItemNumber,
            Map<Long, Set<String>> productAssetIdsFromItemNbrs, Map<String,SKUDisc> filterItemNumbers, String sizeCode, String colorCode,
            Set<String> activeMediaCodes, Map<Long, String> filterAssetIdsByPsetModelMap) {

        // filter the item numbers based on the size and color code of the selected item if original item number is null
        Set<String> filterItemNumbersByColorCodeAndSizeCode = filterItemNumberByColorAndSize(
                originalItemNumber, filterItemNumbers.keySet(), sizeCode, colorCode, activeMediaCodes);
        // get the map of collection id from a given asset id... this will be used to get the discoverable path of the product which we need.
        Map<Long, List<Long>> collectionIdAssetIdMap = collectionDAO.getCollectionsWithProductsAssociated(assetIds);

        // The first asset id, in the order the collection lookup returns, that has an item number
        // and a usable path wins. Keys are taken as asset ids, and only the first listed value is
        // used for the path.
        for (Map.Entry<Long, List<Long>> productSetAssoc : collectionIdAssetIdMap.entrySet()) {

            long assetId = productSetAssoc.getKey();
            // populate the carry over item number with the original item number that we have selected if available.
            // Or the first matching filtered item number if the original item number doesn't match.
            String itemNbr = getItemNumberForAssetId(originalItemNumber, productAssetIdsFromItemNbrs,
                    filterItemNumbersByColorCodeAndSizeCode, assetId);

            // An empty item number means no active item of this product set matches color and
            // size, so the set is skipped.
            if (StringUtils.isNotEmpty(itemNbr)) {
                if (productSetAssoc.getValue() != null && productSetAssoc.getValue().size() > 0) {
                    // get the site tree path
                    String path = getSiteTreePathFromAssetId(productSetAssoc.getValue().get(0));
                    if (StringUtils.isNotEmpty(path)) {
                        CarryOver carryOver = new CarryOver();
                        carryOver.setColorCde(colorCode);
                        carryOver.setItemNbr(itemNbr);
                        // The catalog code comes from the product set model. colorCode and
                        // sizeCode may be null if their filters were dropped.
                        carryOver.setCtlgCde(filterAssetIdsByPsetModelMap.get(assetId));
                        carryOver.setSizeCde(sizeCode);
                        carryOver.setNewPath(path);
                        carryOver.setNewAssetId(assetId);
                        return carryOver;
                    }
                }
            }

        }

        return null;
    }

    /**
     * Get the discoverable path which is set in the menu builder of a given asset id.
     *
     * @param collectionId - given asset id
     * @return the path from the menu builder
     */
    private String getSiteTreePathFromAssetId(long collectionId) {
        // Returns the first OnlineShop-Clearance site tree path that is not purely numeric and
        // contains "/". For example, "12345" is skipped and "a/b" is returned. Set order decides
        // between several candidates, and null means none qualified.
        Set<Long> productPs = new HashSet<Long>();
        ProductP productP = collectionDAO.getProductPByCollectionId(collectionId);
        if (productP != null) {
            productPs.addAll(productP.getColData());
        }
        if (null != productPs && !productPs.isEmpty()) {

            // get OnlineShop-Clearance siteName
            ConfigAsset ca = cmsDAO.getConfigAsset(delivery.getEnvironment(), "OnlineShop-Clearance");

            //get all the sitetrees with the specified productP(menu items ids)
            Set<SiteTree> siteTrees = pageDAO.getSiteTreesByProductPs(productPs);

            // do not pick path using menuItemId, get the one which has path presented
            if (null != siteTrees){
                for(SiteTree siteTree : siteTrees){
                    if (ca.getSiteName().equals(siteTree.getSiteName())){

                        String path = siteTree.getPath();
                        if(!NumberUtils.isNumber(path) && path.contains("/")) {
                            return path;}
                    }
                }
            }
        }
        return null;
    }

    /**
     * Retrieve the item number, prioritizing the one which is the passed to the service.
     *
     * @param originalItemNumber           - the item number which user has selected to see the carry over product
     * @param productAssetIdsFromItemNbrs  - mapping from chosen asset id to its related old item number
     * @param filterItemNumbersByColorCodeAndSizeCode the selected item number of matching color code and size code
     * @param assetId                      - the asset which we have carry over
     * @return
     */
    private String getItemNumberForAssetId(String originalItemNumber,
            Map<Long, Set<String>> productAssetIdsFromItemNbrs, Set<String> filterItemNumbersByColorCodeAndSizeCode,
            Long assetId) {
        // The empty string tells the caller there was no match.
        String itemNbr = "";

        // An original item number is returned as is. Otherwise the TreeSet yields the
        // alphabetically smallest item of this product set that also passed the color and size
        // filter.
        if (StringUtils.isEmpty(originalItemNumber)) {
            // get the item numbers from the asset id and retain the color code and size code matching items
            // if color and size code is null, then this returns all active item numbers.
            Set<String> itemNumbersFromAssetId = new TreeSet<String>();
            // The key exists because assetIds was derived from this map's keys.
            itemNumbersFromAssetId.addAll(productAssetIdsFromItemNbrs.get(assetId));
            itemNumbersFromAssetId.retainAll(filterItemNumbersByColorCodeAndSizeCode);
            if (!itemNumbersFromAssetId.isEmpty()) {
                itemNbr = itemNumbersFromAssetId.iterator().next();
            }
        } else {
            itemNbr = originalItemNumber;
        }
        return itemNbr;
    }

    /**
     * Filter color and size code if size or color is not null.
     *
     * @param originalItemNumber - original item number
     * @param filterItemNumbers      - item numbers which we have in the carry over swatch
     * @param sizeCode           - size code
     * @param colorCode          - color code
     * @param activeMediaCodes   - activeMediaCodes
     * @return
     */
    private Set<String> filterItemNumberByColorAndSize(String originalItemNumber,
            Set<String> filterItemNumbers, String sizeCode, String colorCode, Set<String> activeMediaCodes) {
        // Null is returned exactly when originalItemNumber is set, which is the case where
        // getItemNumberForAssetId never reads it.
        Set<String> result = null;
        if (StringUtils.isEmpty(originalItemNumber)) {
            result = filterItemNumbersByColorCodeAndSizeCode(colorCode, sizeCode, filterItemNumbers, activeMediaCodes);
        }
        return result;
    }

    /**
     * Filter the given item numbers based on color code and size code if any one of them are not null.
     * If both of them are null, return all active item numbers.
     *
     * @param colorCode         - given color code
     * @param sizeCode          - given size code
     * @param itemNumbers       - item number swatch
     * @param activeMediaCodes  - activeMediaCodes
     * @return filtered item numbers
     */
    private Set<String> filterItemNumbersByColorCodeAndSizeCode(String colorCode, String sizeCode,
            Set<String> itemNumbers, Set<String> activeMediaCodes) {
        // An empty code is passed to the sku lookup as a null set, not as an empty one.
        Set<String> colorCodes = null;
        Set<String> sizeCodes = null;
        Set<String> retVal = new HashSet<>();
        if (StringUtils.isNotEmpty(colorCode)) {
            colorCodes = new HashSet<String>();
            colorCodes.add(colorCode);
        }
        if (StringUtils.isNotEmpty(sizeCode)) {
            sizeCodes = new HashSet<String>();
            sizeCodes.add(sizeCode);
        }
        //Need to grab only those that are active
        for (Sku sku : skuDAO.getAllSkus(activeMediaCodes, itemNumbers, colorCodes, sizeCodes)) {
            // Several skus of one item collapse into one entry.
            retVal.add(sku.getItemNbr());
        }
        return retVal;
    }


    /**
     * Filter asset ids based on the active mediacodes.
     * @param ctlgCdes
     * @param assetIds
     * @return
     */
    private Set<Long> filterAssetIdsInActiveMediaCodes(Set<String> ctlgCdes, Set<Long> assetIds) {
        // This is the union of one lookup per media code, so an empty code set gives an empty
        // result.
        Set<Long> retVal = new HashSet<Long>();
        for(String ctlgCde : ctlgCdes){
            retVal.addAll(productDAO.getProductSetIdsByCtlgCde(ctlgCde, assetIds));
        }
        return retVal;
    }

    /**
     * Get all the sell skus with the same legacy root as the previous item number which belongs to the
     * same carry over swatch
     * @param rootItemNumber
     * @return Set of item numbers
     */
    private  Set<String> getSellingSkus(String rootItemNumber) {
        // A null root or a null lookup result gives an empty set, which leads to an empty carry
        // over.
        Set<String> oldSkusItemNumbers = new HashSet<String>();
        if (rootItemNumber != null) {
            List<String> itemNbrs = skuDAO.getSellingItemNbrsByLegacyRoot(rootItemNumber);
            if (itemNbrs != null) {
                oldSkusItemNumbers.addAll(itemNbrs);
            }
        }
        return oldSkusItemNumbers;
    }

    /**
     * Returns map with key as itemNumber and value as the sku disc corresponding to the item number passed
     * @param itemNumbers
     * @param activeMediaCodes
     * @return Map with key as itemNumber and value as the <code>SkuDisc</code> object of that item number.
     */
    private Map<String, SKUDisc> getAvailableItemNumbers(Set<String> itemNumbers, Set<String> activeMediaCodes) {
        Set<Sku> skus = skuDAO.getAllSkus(activeMediaCodes, itemNumbers, null, null);
        Map<String, SKUDisc> retMap = new HashMap<String, SKUDisc>();
        // If several skus share an item number, the last one read supplies the SKUDisc.
        for (Sku sku : skus) {
            retMap.put(sku.getItemNbr(), new SKUDisc(sku.getCtlgCde(), sku.getItemNbr(), sku.getColorCde(), sku.getSizeCde()));
        }
        return retMap;
    }

    /**
     * Map assetIds with the item numbers associated with those assetIds
     * @param itemNumbers
     * @return Map with assetId as key, and itemNumbers as value
     */
    private Map<Long, Set<String>> getProductAssetIdsFromItemNbrs(Set<String> itemNumbers) {
        // get the assetId / itemNumber map
        // using TreeMap for sort order of asset ids. Any asset id can have any item numbers so that the result is consistent.
        Map<Long, Set<String>> assetIdItemNbrMap = new TreeMap<Long, Set<String>>();
        Set<Long> psetIds = productDAO.getProductSetsByItemNumbers(itemNumbers);
        for (ProductSetModel psm : productDAO.getProductSetModels(psetIds)) {
            // A repeated asset id would replace the earlier item number set.
            assetIdItemNbrMap.put(psm.getAssetId(), new HashSet<String>(psm.getItemNumbers()));
        }
        return assetIdItemNbrMap;
    }

    /**
     * Ensure that asset ids are present in PSM.
     * Return a map with asset id and ctlgCde from PSM object
     * @param assetIds
     * @return
     */
    private Map<Long, String> filterAssetIdsByPsetModel(Set<Long> assetIds) {
        Map<Long, String> assetIdsInPsetModels = new HashMap<>();
        Set<ProductSetModel> psms = productDAO.getProductSetModels(assetIds);
        for(ProductSetModel productSetModel : psms){
            // Only product sets with at least one item model stay, and their catalog code is later
            // stored on the carry over.
            if(null!= productSetModel && productSetModel.getItemModels()!=null && !productSetModel.getItemModels().isEmpty())
                assetIdsInPsetModels.put(productSetModel.getAssetId(), productSetModel.getCtlgCde());
        }
        return assetIdsInPsetModels;
    }

    /**
     * Get the asset ids with the size code. Perform a partial match to the size code.
     *
     * @param assetIds
     * @param sizeCode
     * @return
     */
    private Set<Long> getAssetIdsBySizeCode(Set<Long> assetIds, String sizeCode) {
        Set<Long> assetIdsBySize = new HashSet<Long>();

        Map<Long, ProductSetSizes> sizesMap = productDAO.getProductSetSizesMap(assetIds);

        for (Map.Entry<Long, ProductSetSizes> entry : sizesMap.entrySet()) {

            for (ProductSetSize productSetSize : entry.getValue().getSizeList()) {
                // This is a substring match, so size "S" also hits "XS". An asset id is added once
                // per matching size, and the set absorbs the repeats.
                if (productSetSize.getCode().contains(sizeCode))
                    assetIdsBySize.add(entry.getKey());
            }
        }

        return assetIdsBySize;
    }

    /**
     * Get the asset ids with the color code. Perform a partial match to the color code.
     *
     * @param assetIds
     * @param colorCde
     * @return
     */
    private Set<Long> getAssetIdsByColorCode(Set<Long> assetIds, String colorCde) {
        Set<Long> assetIdsByColor = new HashSet<Long>();

        Map<Long, ProductSetColors> colors = productDAO.getProductSetColors(assetIds);

        for (Map.Entry<Long, ProductSetColors> entry : colors.entrySet()) {

            for (ProductSetColor productSetColors : entry.getValue().getColorList()) {
                // This is a substring match as for sizes, so color "01" also hits "101".
                if (productSetColors.getCode().contains(colorCde))
                    assetIdsByColor.add(entry.getKey());
            }
        }

        return assetIdsByColor;

    }

    /**
     * Filter the asset Ids with the given item number
     *
     * @param itemNbr
     * @param assetIds
     * @return
     */
    private Set<Long> filterAssetIdsWithOriginalItemNumber(String itemNbr, Set<Long> assetIds) {
        // Builds a single-item set for the batch lookup, restricted to the given asset ids.
        Set<String> itemNumbers = new HashSet<String>();
        itemNumbers.add(itemNbr);
        return productDAO.getProductSetsByItemNumbersAndAssetIds(itemNumbers, assetIds);
    }

}
