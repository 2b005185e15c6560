/*
 * Serves product-set data to page builders. Most methods hand lookups straight to ProductDAO,
 * SkuDAO, CollectionDAO or PageDAO; the rest assemble display data from the results: price ranges
 * per price type, size lists, SEO paths, cross-sell ProductModels, group-primary style maps,
 * breadcrumbs, callouts and collection images. getCrossSells chains the others for each
 * cross-sell: it loads the set, prices it through ProductPriceService, sorts its items, builds its
 * URL with constructPath, builds its style map and sizes, then wraps it all in a ProductModel. The
 * service keeps no state between calls, but several methods change the objects passed to them:
 * updatePricing, getGroupPrimaryPSetModelsForStyles and checkExtendedSizes change the
 * ProductSetModel, removeDiscItemNbrs changes the caller's item-number set, and getCrossSells adds
 * to the caller's addedCS list.
 */
package com.dalderix.vsd.delivery.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Sets;
import com.lb.data.collection.ProductP;
import com.lb.data.common.UserExperience;
import com.lb.data.page.SiteTree;
import com.lb.data.product.CrossSell;
import com.lb.data.product.FacetValues;
import com.lb.data.product.ImageContainer;
import com.lb.data.product.ImageContainerDetails;
import com.lb.data.product.ImageModel;
import com.lb.data.product.PricingModel;
import com.lb.data.product.ProductCrossSellTagline;
import com.lb.data.product.ProductModel;
import com.lb.data.product.ProductPrice;
import com.lb.data.product.ProductSetAesthetic;
import com.lb.data.product.ProductSetColor;
import com.lb.data.product.ProductSetColors;
import com.lb.data.product.ProductSetItem;
import com.lb.data.product.ProductSetModel;
import com.lb.data.product.ProductSetSelectors;
import com.lb.data.product.ProductSetSize;
import com.lb.data.product.ProductSetSizes;
import com.lb.data.product.Size;
import com.lb.data.sessionData.CustomerInfo;
import com.lb.data.sku.Sku;
import com.lb.service.productprice.service.ProductPriceService;
import com.dalderix.vsd.dao.CollectionDAO;
import com.dalderix.vsd.dao.PageDAO;
import com.dalderix.vsd.dao.ProductDAO;
import com.dalderix.vsd.dao.SkuDAO;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.managers.CurrencyManager;
import com.dalderix.vsd.vo.CurrencyConversionVO;
import com.dalderix.vsd.vo.FeatureModel;
import com.dalderix.vsd.vo.PSMCallOutVO;
import com.dalderix.vsd.vo.SKUDisc;
import com.dalderix.vsd.vo.SiteTreeModel;
import com.dalderix.vsd.vo.UserTargetVO;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.jsoup.Jsoup;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service bean whose fields are only injected collaborators, so one instance can serve
 * concurrent callers as far as this class is concerned.
 */
@Service
public class ProductService {

    /**
     * Turns pipe-joined price keys into formatted price strings, singly in getCrossSells and in
     * batch in getPricingForProductRowSet.
     */
    @Autowired
    private ProductPriceService productPriceService;

    @Autowired
    private SkuDAO skuDAO;

    @Autowired
    private CurrencyManager currencyManager;

    @Autowired
    private CollectionDAO collectionDAO;

    @Autowired
    private PageDAO pageDAO;

    @Autowired
    private ProductDAO productDAO;
    
    @Autowired
    private FeatureService featureService;

    @Autowired
    private FeatureModelService featureModelService;

    @Autowired
    private UtilityService utilityService;
    
    /**
     * Reads the ProductModel stored under an id; putProductPage writes under the same id key.
     */
    public ProductModel getProductPage(String id){
        return productDAO.getProductModel(id);
    }

    public void putProductPage(String id,ProductModel productModel){
        productDAO.storeProductModel(id, productModel);
    }

    /**
     * Maps each product-set asset id to its item numbers; the validity filters below flatten these
     * values into one set.
     */
    public Map<Long, List<String>> getProductSetItemNumbers(Set<Long> assetIds) {
        return productDAO.getProductSetItemNumbers(assetIds);
    }

    /**
     * Keeps only non-null models that have at least one item. Order follows the iteration of the
     * set the DAO returns, not the caller's input. Null or empty input returns an empty list
     * without touching the DAO.
     */
    public List<ProductSetModel> getProductSetModels(Set<Long> assetIds) {

        List<ProductSetModel> productSetModelList = new ArrayList<ProductSetModel>();
        if(assetIds != null && !assetIds.isEmpty()) {
            for(ProductSetModel psm : productDAO.getProductSetModels(assetIds)) {
                if(null != psm) {
                    if(null != psm.getItemModels() && psm.getItemModels().size() > 0)
                        productSetModelList.add(psm);
                }
            }
        }
        return productSetModelList;
    }

    /**
     * Keeps the caller's order: the map is fetched once for the distinct ids, then each position
     * in the input list is looked up in turn. So an id repeated in the input is repeated in the
     * result, and ids with no model or no items are dropped.
     */
    public List<ProductSetModel> getProductSetModels(List<Long> assetIds) {

        List<ProductSetModel> productSetModelList = new ArrayList<ProductSetModel>();
        if(assetIds != null && !assetIds.isEmpty()) {
           Map<Long, ProductSetModel> productSetModelMap = productDAO.getProductSetModelsMap(new HashSet<>(assetIds));
           for(Long assetId : assetIds) {
               ProductSetModel psm = productSetModelMap.get(assetId);
               if(null != psm) {
                   if(null != psm.getItemModels() && psm.getItemModels().size() > 0)
                       productSetModelList.add(psm);
               }
           }
        }
        return productSetModelList;
    }

    public Map<Long, ProductSetModel> getProductSetModelsMap(Set<Long> assetIds) {
        return productDAO.getProductSetModelsMap(assetIds);
    }

    public Set<Long> getProductSetIdsByCtlgCde(String ctlgCde, Set<Long> assetIds){
        return productDAO.getProductSetIdsByCtlgCde(ctlgCde, assetIds);
    }

    public Set<Long> getProductSetIdsByCtlgCde(String ctlgCde){
        return productDAO.getProductSetIdsByCtlgCde(ctlgCde);
    }

    public Map<Long, String> getProductSetUserShowOnMobile(Set<Long> assetIds){
        return productDAO.getProductSetUserShowOnMobile(assetIds);
    }

    /**
     * Facet value ids go through a raw Set so duplicates collapse before the lookup. Only
     * non-empty detail-copy strings are kept, in the iteration order of the returned FacetValues
     * set. When the set has no facet ids, an empty list is still passed to getFacetValues.
     */
    public List<String> getProductDetails(Long assetId) {
        Set retVal = new HashSet<>();
        List<String> detailsList = new ArrayList<String>();
        List<Long> facetValueIds = productDAO.getProductSetFacetValues(assetId);
        if(facetValueIds != null) {
            retVal.addAll(facetValueIds);
        }
        Set<FacetValues> facetValues = productDAO.getFacetValues(new ArrayList<>(retVal));
        for (FacetValues value : facetValues) {
            if(org.apache.commons.lang.StringUtils.isNotEmpty(value.getDetailCopyDisplay())) {
                detailsList.add(value.getDetailCopyDisplay());
            }
        }
        return detailsList;
    }

    public Map<Long, List<Long>> getFacetValues(Set<Long> psetIds) {
        return productDAO.getProductSetFacetValuesMap(psetIds);
    }

    /**
     * Orders entries ascending by their Integer value. When compareTo returns 0 the two values are
     * equal, so value2 - value1 is also 0, and because Collections.sort is stable, tied entries
     * keep their relative order.
     */
    private void sortByValue(List<Map.Entry<String, Integer>> list) {
        if(list.size() > 1) {
            Collections.sort(list, new Comparator<Map.Entry<String, Integer>>() {
                public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
                    int value1 = o1.getValue();
                    int value2 = o2.getValue();
                    int compare2 = o1.getValue().compareTo(o2.getValue());
                    return compare2 == 0 ? value2 - value1 : compare2;
                }
            });
        }
    }

    /**
     * Inverts the per-set color lists into color code -> asset ids. Example: set 10 with colors
     * RED and BLK plus set 11 with RED gives RED -> [10, 11] and BLK -> [10], with list order
     * following the DAO map's iteration. A color listed twice for one set adds that set twice.
     */
    public HashMap<String, List<Long>> getProductSetColors(Set<Long> assetIds) {
        HashMap<String, List<Long>> retVal = new HashMap<>();
        Map<Long, ProductSetColors> productSetColorsMap = productDAO.getProductSetColors(assetIds);
        if(productSetColorsMap != null) {
            for(Map.Entry<Long, ProductSetColors> entry : productSetColorsMap.entrySet()) {
                for (ProductSetColor productSetColor : entry.getValue().getColorList()) {
                    if (retVal.get(productSetColor.getCode()) != null) {
                        retVal.get(productSetColor.getCode()).add(entry.getKey());
                    } else {
                        List<Long> tmp = new ArrayList<>();
                        tmp.add(entry.getKey());
                        retVal.put(productSetColor.getCode(), tmp);
                    }
                }
            }
        }
        return retVal;
    }

    public Map<Long, ProductSetColors> getProductSetColorsMap(Set<Long> assetIds) {
        return productDAO.getProductSetColors(assetIds);
    }

    /**
     * Flattens the aesthetic ids of every set into one raw list, where duplicates are possible,
     * then resolves them through getFacetValues and returns their display names. When the DAO
     * returns no map, getFacetValues is still called, with an empty list.
     */
    public List<String> getProductSetAesthetics(Set<Long> assetIds) {
        List retVal = new ArrayList<>();
        List<String> retrunList = new ArrayList<String>();
        Map<Long, List<ProductSetAesthetic>> aestheticsMap = productDAO.getProductSetAesthetics(assetIds);
        if(aestheticsMap != null) {
            for(List<ProductSetAesthetic> aestheticList : aestheticsMap.values()) {
                for (ProductSetAesthetic productSetAesthetic : aestheticList) {
                    retVal.addAll(productSetAesthetic.getAestheticids());
                }
            }
        }
        Set<FacetValues> facetValues = productDAO.getFacetValues(retVal);
        if(facetValues != null) {
            for (FacetValues values : facetValues) {
                retrunList.add(values.getDisplayName());
            }
        }
        return retrunList;
    }

    public Map<Long, List<ProductSetAesthetic>> getProductSetAestheticsMap(Set<Long> psetIds) {
        return productDAO.getProductSetAesthetics(psetIds);
    }

    public Set<Long> getProductAssetIdsFromItemNbrs(Set<String> itemNumbers, Set<Long> assetId){
        return productDAO.getProductSetsByItemNumbersAndAssetIds(itemNumbers, assetId);
    }

    public Set<Long> getProductIdsByItemNbrs(Set<String> itemNumbers){
        return productDAO.getProductSetsByItemNumbers(itemNumbers);
    }

    public ProductSetModel getAssetIdByCoreMetricId(String coreMetricId, String ctlgCde) {
        return productDAO.getProductSetByCoreMetricId(coreMetricId, ctlgCde);
    }

    public Set<ProductSetModel> getProductSetsByCoreMetricIds(Set<String> coreMetricId, Set<String> ctlgCde) {
        return productDAO.getProductSetsByCoreMetricsIds(coreMetricId, ctlgCde);
    }

    public Set<ProductSetModel> getAssetIdByCoreMetricId(Set<String> coreMetricId, String ctlgCde){

        return productDAO.getProductSetsByCoreMetricsIds(coreMetricId, ctlgCde);
    }

    /**
     * Keyed by core metric id, so when two returned sets share a core metric id across catalog
     * codes, the one iterated last wins.
     */
    public Map<String, Long> getAssetIdsByCoreMetricIds(Set<String> coreMetricId, Set<String> ctlgCodes){
        Map<String, Long> retVal = new HashMap<>();
        for(ProductSetModel psm : productDAO.getProductSetsByCoreMetricsIds(coreMetricId, ctlgCodes)) {
            retVal.put(psm.getCoreMetric(), psm.getAssetId());
        }
        return retVal;
    }

    public ProductSetModel getProductSetModelByCoreMetricId(String coreMetricId, Set<String> ctlgCodes){
        return productDAO.getProductSetByCoreMetricId(coreMetricId, ctlgCodes);
    }

    public Set<Long> getProductSetAssetIdsByNewFlag(Set<Long> assetIds, String isNew){
        return productDAO.getProductSetIdsByNewFlag(assetIds,isNew);
    }

    public Set<Long> getProductSetAssetIdsByRegularInd(Set<Long> assetIds){
        return productDAO.getProductSetIdsByRegularInd(assetIds);
    }

    /**
     * Finds the given sets that still have a live item. It gathers every item number, drops
     * discontinued ones, maps the survivors back to asset ids within the given ids, and keeps
     * those whose models have items.
     */
    public Set<Long> getValidProductSetAssetIds (SiteTreeModel siteTree, Set<Long> assetId, String ctlgCde) {
        Set<String> itemNbrs = new HashSet<>();
        for(Map.Entry<Long, List<String>> itemsEntry : getProductSetItemNumbers(assetId).entrySet()) {
            itemNbrs.addAll(itemsEntry.getValue());
        }
        // Empty color and size sets make removeDiscItemNbrs build keys of the form "ctlg|item||",
        // so only whole-item discontinuation is checked. The local itemNbrs set is changed in
        // place by that call.
        Set<String> validItemNbrs = removeDiscItemNbrs(ctlgCde, itemNbrs, new HashSet(), new HashSet());
        Set<Long> retVal = new HashSet<>();

        Set<Long> tmpIds = getProductAssetIdsFromItemNbrs(validItemNbrs, assetId);

        for( ProductSetModel tmpPsm : getProductSetModels(tmpIds)) {
            if(tmpPsm != null)
                retVal.add(tmpPsm.getAssetId());
        }
        return retVal;
    }

    /**
     * Runs the same filtering as getValidProductSetAssetIds but returns the surviving models keyed
     * by asset id. The map is presized to the number of requested ids.
     */
    public Map<Long, ProductSetModel> getValidPsmByAssetId (SiteTreeModel siteTree, Set<Long> assetId, String ctlgCde) {
        Map<Long, ProductSetModel> mapValidPsm = new HashMap<> (assetId.size());
        Set<String> itemNbrs = new HashSet<>();
        for(Map.Entry<Long, List<String>> itemsEntry : getProductSetItemNumbers(assetId).entrySet()) {
            itemNbrs.addAll(itemsEntry.getValue());
        }
        Set<String> validItemNbrs = removeDiscItemNbrs(ctlgCde, itemNbrs, new HashSet(), new HashSet());

        Set<Long> tmpIds = getProductAssetIdsFromItemNbrs(validItemNbrs, assetId);

        List<ProductSetModel> productSetModels = getProductSetModels(tmpIds);
        if(productSetModels != null) {
            for (ProductSetModel tmpPsm : productSetModels) {
                if (tmpPsm != null && tmpPsm.getItemModels().size() > 0)
                    mapValidPsm.put(tmpPsm.getAssetId(), tmpPsm);
            }
        }
        return mapValidPsm;

    }

    /**
     * Loads the set by asset id straight from ProductDAO. The result can be null, and callers such
     * as updatePricing and getCrossSells check for that.
     */
    public ProductSetModel getProductSetModel(long assetId, boolean ensemble, boolean productPage) {
        ProductSetModel psm;

        psm = productDAO.getProductSetModel(assetId);

        return psm;
    }


    /**
     * Builds the PricingModel list and stores it on psm, the same object that is returned. Each
     * item's four prices are rounded to two decimals, then the lowest and highest are tracked for
     * each price type under keys made of the type plus a suffix. Example: two items of type R with
     * regular ranges 10-20 and 15-30 give RMIN 10 and RMAX 30.
     */
    public ProductSetModel updatePricing(ProductSetModel psm, String ctlgCde, boolean ensemble) {
        List<PricingModel> pm = new ArrayList<PricingModel>();
        HashMap<String, Double> regMin = new HashMap<String, Double>();
        HashMap<String, Double> regMax = new HashMap<String, Double>();
        HashMap<String, Double> saleMin = new HashMap<String, Double>();
        HashMap<String, Double> saleMax = new HashMap<String, Double>();

        for(ProductSetItem item: psm.getItemModels()){
            double rmin = roundTwoDecimals(item.getOrigMinPrice());
            double rmax = roundTwoDecimals(item.getOrigMaxPrice());
            double smin = roundTwoDecimals(item.getSaleMinPrice());
            double smax = roundTwoDecimals(item.getSaleMaxPrice());

            // A price type's entry is written when that type has no value yet or the new rounded
            // value beats the stored one. Because the type is part of the key, each price type
            // keeps its own extremes.
            if(regMin.size()==0 || regMin.get(item.getPriceType() + "RMIN")==null || regMin.get(item.getPriceType() + "RMIN")>rmin){
                regMin.put(item.getPriceType() + "RMIN", rmin);
            }
            if(regMax.size()==0 || regMax.get(item.getPriceType() + "RMAX")==null || regMax.get(item.getPriceType() + "RMAX")<rmax){
                regMax.put(item.getPriceType() + "RMAX", rmax);
            }
            if(saleMin.size()==0 || saleMin.get(item.getPriceType() + "SMIN")==null || saleMin.get(item.getPriceType() + "SMIN")>smin){
                saleMin.put(item.getPriceType() + "SMIN", smin);
            }
            if(saleMax.size()==0 || saleMax.get(item.getPriceType() + "SMAX")==null || saleMax.get(item.getPriceType() + "SMAX")<smax){
                saleMax.put(item.getPriceType() + "SMAX", smax);
            }
        }

        // -- Map Price to Model
        for(String str:regMin.keySet()){
            // Recovers the price type from the key's first character, e.g. key "MRMIN" gives "M",
            // which is then used to read MRMIN, MRMAX, MSMIN and MSMAX.
            str = str.substring(0,1);
            // Only a key whose type is one character rebuilds to itself, so only those produce a
            // PricingModel.
            if(regMin.get(str + "RMIN")!=null){
                PricingModel price = new PricingModel();
                price.setPriceType(str);
                price.setMinRetail(regMin.get(str + "RMIN"));
                price.setMaxRetail(regMax.get(str + "RMAX"));
                price.setMinSelling(saleMin.get(str + "SMIN"));
                price.setMaxSelling(saleMax.get(str + "SMAX"));
                // Only price type "M" gets tiered deal pricing. deals.get(0) is the lowest amount
                // per break quantity and get(1), when present, the higher one.
                if(str.equals("M")){
                    List<HashMap<Integer, Double>>deals = getDealPricing(psm);
                    price.setMinDealPricing(deals.get(0));
                    if(deals.size()>1){
                        price.setMaxDealPricing(deals.get(1));
                    }
                }

                pm.add(price);
            }
        }


        // A true ensemble flag skips this block, so only the top-level call appends
        // ensemble-member pricing.
        if(!ensemble){
            if(psm.getListCS().size()> 0){
                if(!psm.getEnsemble().equals("1")){
                    // getEnsemble holds a count of sets including this one, so "3" reads the first
                    // two cross-sells. It must parse as an int, and listCS must hold at least that
                    // many minus one entries or get(x) throws.
                    int ens = Integer.parseInt(psm.getEnsemble())-1;
                    for(int x=0; x<ens; x++){
                        // Each member's stored pricing entries are tagged with the member's
                        // 1-based position and appended after this set's own entries.
                        ProductSetModel ePsm = getProductSetModel(psm.getListCS().get(x).getpSetId(),true, false);
                        if(ePsm!=null && ePsm.getPricing() != null){
                            for(PricingModel pricingModel : ePsm.getPricing()) {
                                pricingModel.setEnsemble(x + 1);
                                pm.add(pricingModel);
                            }
                        }
                    }
                }
            }
        }

        psm.setPricing( pm);
        return psm;
    }

    /**
     * Returns null when no model exists for the id.
     */
    public String getProductSetShortDesc(long assetId) {
        ProductSetModel psm = productDAO.getProductSetModel(assetId);
        return psm != null ? psm.getShortDescription() : null;
    }

    /**
     * Resolves the ordered size entries for a set's items. It collects the sizes the SKUs actually
     * have and the class code, looks up size definitions for class and generic entries, and
     * prefers entries of the SKU class. In extended mode it rebuilds two-part codes from each base
     * and each requested suffix. The result is sorted by Size's natural order.
     */
    public LinkedList<Size> getSizeDisplay(String ctlgCde, Set<String> itemNbrs, Set<String> sizes, String daLabel, boolean extSizes) {
        String classCde = "";
        Set<Sku> skus = skuDAO.getAllSkus(ctlgCde, itemNbrs, null, sizes);
        Set<String> availSizes = new HashSet<String>();
        for (Sku sku : skus) {
            availSizes.add(sku.getSizeCde());
            // Class code comes from whichever SKU is iterated last. With no SKUs it stays "", so
            // only generic entries can match.
            classCde = String.valueOf(sku.getClassCde());
        }
        LinkedList<Size> retVal = new LinkedList<Size>();
        LinkedList<Size> retVal2 = new LinkedList<Size>();
        if(daLabel == null) {
            daLabel = "";
        }
        Set<String> mfSizes = new HashSet<String>();
        if(extSizes) {
            for (String str : availSizes) {
                // In extended mode only the part before the first dot is looked up, e.g. "A.B"
                // gives "A".
                if (!mfSizes.contains(str.split("\\.")[0])) {
                    mfSizes.add(str.split("\\.")[0]);
                }
            }
        }else {
            mfSizes.addAll(availSizes);
        }
        Set<String> classes = new HashSet<String>();
        Set<String> daLabels = new HashSet<String>();
        // The empty class is always included so generic size entries can serve as fallbacks. The
        // first query uses only the empty label.
        classes.add(classCde);
        classes.add("");
        daLabels.add("");
        Set<Size> entries =  productDAO.getSizes(mfSizes, classes, daLabels);
        // Retries with the caller's label only when the first query returns an empty set; a null
        // result skips the retry.
        if(entries !=null && entries.size() == 0) {
            daLabels.add(daLabel);

            entries =  productDAO.getSizes(mfSizes, classes, daLabels);
        }

        if(entries!= null) {
            for (Size s : entries) {
                // Every returned Size must have a non-null class code here.
                if(s.getClassCode().equals(classCde))
                    retVal.add(s);
                else
                    retVal2.add(s);
            }
        }
        // Entries of the exact SKU class win; only when none match are the generic entries used.
        if(retVal.size() == 0)
             retVal = retVal2;
        if(extSizes) {
            Set<String> styleSizes = new HashSet<>();
            LinkedList<Size> compList = new LinkedList<Size>();
            // Each requested size must contain a dot in extended mode, or index 1 throws.
            // checkExtendedSizes checks this through checkAllSizes before calling.
            for (String str : sizes) {
                if (!styleSizes.contains(str.split("\\.")[1])) {
                    styleSizes.add(str.split("\\.")[1]);
                }
            }

            // Builds every base x suffix combination. Bases "S" and "M" with suffixes {R, T} give
            // four entries such as "S.R" and "M.T", each copying the base's description, class,
            // label and sequence.
            for (String str : styleSizes) {
                for (Size item : retVal) {
                    Size temp = new Size();
                    String sizeCode = item.getCode()!= null? item.getCode().concat("." + str):null;
                    temp.setCode(sizeCode);
                    temp.setDescription(item.getDescription());
                    temp.setClassCode(item.getClassCode());
                    temp.setDaLabel(item.getDaLabel());
                    temp.setSequence(item.getSequence());
                    compList.add(temp);
                }
            }
            retVal = compList;
        }
        if(retVal != null && retVal.size()>0){
            Collections.sort(retVal);
        }
        return retVal;
    }

    /**
     * Compares deal amounts per break quantity across all items. The first amount seen for a
     * quantity, and any later one that is equal or lower, goes into minDeals. A higher one is
     * written to maxDeals, replacing any earlier one for that quantity. Example: amounts 9.0, 8.0,
     * 10.0 for quantity 2 leave min 8.0 and max 10.0. Each item's displayAmt must be at least as
     * long as its breakQty.
     */
    public List<HashMap<Integer, Double>> getDealPricing(ProductSetModel productSetModel){

        List<HashMap<Integer, Double>> deals = new ArrayList<HashMap<Integer, Double>>();
        HashMap<Integer, Double> minDeals = new HashMap<Integer, Double>();
        HashMap<Integer, Double> maxDeals = new HashMap<Integer, Double>();

        for(ProductSetItem item : productSetModel.getItemModels()){
            if(item.getBreakQty()!= null){
                for(int x=0; x < item.getBreakQty().length; x++){

                    if(minDeals.get(item.getBreakQty()[x])!=null){
                        // The >= keeps equal amounts in the minimum map rather than the maximum.
                        if(minDeals.get(item.getBreakQty()[x]) >= item.getDisplayAmt()[x]){
                            minDeals.put(item.getBreakQty()[x], item.getDisplayAmt()[x]);
                        }else{
                            if(maxDeals == null){
                                maxDeals = new HashMap<Integer, Double>();
                            }
                            maxDeals.put(item.getBreakQty()[x], item.getDisplayAmt()[x]);
                        }
                    }else{
                        minDeals.put(item.getBreakQty()[x], item.getDisplayAmt()[x]);
                    }
                }
            }
        }
        // The list holds the minimum map first and the maximum map second; the maximum map may be
        // empty.
        deals.add(minDeals);
        if(maxDeals != null){
            deals.add(maxDeals);
        }
        return deals;
    }

    /**
     * Formats with at most two fraction digits using DecimalFormat's default HALF_EVEN rounding,
     * then parses the text back, e.g. 19.999 becomes "20" and then 20.0, and 7.5 stays 7.5.
     */
    double roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat("#.##");
        return Double.valueOf(twoDForm.format(d));
    }

    /**
     * Returns a new one-element list holding a fixed asset id on each call.
     */
    public List<Long> getGCCrossSellIds (){
        LinkedList<Long> gCCsAssetIds = new LinkedList<Long>();
        gCCsAssetIds.add(1265772057691L);
        return gCCsAssetIds;
    }

    /**
     * Builds "/path/title-brand?ProductID=id&amp;CatalogueType=type". The ampersand is
     * HTML-encoded. For example, path "womens/tops", title "Lace Top - Red", brand "Sport Line",
     * id "12345" and type "Regular" give
     * "/womens/tops/lace-top-red-sport-line?ProductID=12345&amp;CatalogueType=Regular". metaTitle
     * and brandName must be non-null; callers pass "" when there is no brand. The first parameter
     * is the site path, not an id.
     */
    public String constructPath(String assetId, String metaTitle, String brandName, String shortDescription, String productCoremetricsId, String catType) {

        // Strips any HTML, then keeps only letters, digits, '-', '_' and '/', so the site path can
        // keep its slashes.
        assetId = Jsoup.parse(assetId).text().replaceAll("[^a-zA-Z0-9-_/]+",
                "");

        // Dash groups with optional surrounding spaces become one dash before the remaining spaces
        // turn into dashes, so a spaced dash never turns into a run of three dashes.
        metaTitle = metaTitle.replaceAll("(\\s?-\\s?)+", "-");
        metaTitle = metaTitle.toLowerCase().replaceAll(" ", "-");
        metaTitle = Jsoup.parse(metaTitle).text().replaceAll("[^a-zA-Z0-9-]+",
                "");

        // brandName must be non-null here; callers pass "" when a set has no brand.
        brandName = brandName.toLowerCase().replaceAll(" ",
                "-");
        brandName = Jsoup.parse(brandName).text().replaceAll("[^a-zA-Z0-9-]+",
                "");

        if(shortDescription!=null) {
            // Entities are removed before the final strip. "&nbsp;" becomes a dash and every other
            // '&' is dropped, so entity names do not leave letters behind.
            shortDescription = shortDescription.toLowerCase()
                    .replaceAll("&nbsp;", "-");
            shortDescription = shortDescription.toLowerCase().replaceAll("&reg;",
                    "");
            shortDescription = shortDescription.toLowerCase().replaceAll("&amp;",
                    "");
            shortDescription = shortDescription.toLowerCase().replaceAll("&quot;",
                    "");
            shortDescription = shortDescription.toLowerCase().replaceAll("&egrave;",
                    "");
            shortDescription = shortDescription.toLowerCase().replaceAll("&eacute;",
                    "");
            shortDescription = shortDescription.toLowerCase().replaceAll("&",
                    "");
            // After the entity removals, spaces become dashes and one pass of "--" to "-" shortens
            // doubled dashes.
            shortDescription = shortDescription.replaceAll(" ",
                    "-");
            shortDescription = shortDescription.replaceAll("--",
                    "-");
            shortDescription = Jsoup.parse(shortDescription).text()
                    .replaceAll("[^a-zA-Z0-9-]+", "");
        }

        // A null core metric id becomes "", leaving "ProductID=" with no value in the query.
        productCoremetricsId = Jsoup.parse((productCoremetricsId != null) ? productCoremetricsId : "").text()
                .replaceAll("[^a-zA-Z0-9-]+", "");

        StringBuilder path;
        // A non-empty cleaned title takes precedence; shortDescription is used only when the title
        // cleans down to "".
        if (metaTitle != null && !metaTitle.equals("")) {
            if (brandName != null && !brandName.equals("")) {

                path = new StringBuilder().append("/").append(assetId).append("/")
                        .append(metaTitle).append("-").append(brandName)
                        .append("?")
                        .append("ProductID").append("=")
                        .append(productCoremetricsId).append("&amp;").append("CatalogueType")
                        .append("=").append(catType);
            } else {

                path = new StringBuilder().append("/").append(assetId)
                        .append("/").append(metaTitle)
                        .append("?").append("ProductID").append("=")
                        .append(productCoremetricsId).append("&amp;").append("CatalogueType")
                        .append("=").append(catType);
            }
        } else {
            if (brandName != null && !brandName.equals("")) {

                path = new StringBuilder().append("/").append(assetId).append("/")
                        .append(shortDescription).append("-").append(brandName)
                        .append("?").append("ProductID").append("=")
                        .append(productCoremetricsId).append("&amp;").append("CatalogueType")
                        .append("=").append(catType);
            } else {

                path = new StringBuilder().append("/").append(assetId)
                        .append("/").append(shortDescription)
                        .append("?").append("ProductID").append("=")
                        .append(productCoremetricsId).append("&amp;").append("CatalogueType")
                        .append("=").append(catType);
            }
        }
        return path.toString();
    }

    /**
     * Builds the style picker for a set and its group-primary sets. "gppset" maps
     * "itemNumbers|assetId" to a description, starting with this set, and "gppsetCmDetails" holds
     * one parameter map per group-primary set. The group-primary items are merged into psm's own
     * item list. When every group-primary item matches psm's item of the same description on all
     * price fields, psm's descriptions are shortened.
     */
    public Map<String,Object> getGroupPrimaryPSetModelsForStyles(ProductSetModel psm, String path, String catType) {
        boolean containsDiff = false;
        Map<String,Object> groupPrimarypSetDetailMap = new HashMap<>();
        HashMap<String, ProductSetItem> distAttrs = new HashMap<>();
        List<Long> groupPrimaryIds = psm.getGroupPrimaryId();
        Map<String,String> groupPrimaryPSetModels=new LinkedHashMap<>();
        List<Map <String,String>> cmParamsList= new ArrayList<>();

        String desc = psm.getGroupPrimaryDesc();
        // The group-primary description falls back to the short description when it is missing or
        // empty.
        if(desc == null || desc.equals("")) {
            desc = psm.getShortDescription();
        }
        StringBuilder itemNbrsPrimary = new StringBuilder();
        for(ProductSetItem productSetItem : psm.getItemModels()){
            if(itemNbrsPrimary.length() > 0) {
                itemNbrsPrimary.append(",");
            }
            itemNbrsPrimary.append(productSetItem.getItemNbr());
            // Items sharing a description overwrite one another here, so the last one iterated is
            // used for the price comparison below.
            distAttrs.put(productSetItem.getDescription(), productSetItem);
        }
        // Example: items "111" and "222" on asset 5 give the key "111,222|5".
        groupPrimaryPSetModels.put(itemNbrsPrimary.toString() + "|" + psm.getAssetId(), desc);
        int gpIndex = 0;
        for(Long groupPrimaryId : groupPrimaryIds) {
            ProductSetModel groupPrimaryPsm = getProductSetModel(groupPrimaryId, false, true);
            if(groupPrimaryPsm == null) {
                // A group-primary id without a model ends the loop, so ids after it are not
                // processed either.
                break;
            }
            // A SEO URL is built only when a site path is given; otherwise cmParams carries
            // whatever seoUrl the loaded model already has.
            if(path != null) {
                groupPrimaryPsm.setSeoUrl(constructPath(path, groupPrimaryPsm.getMetaTitle(), (groupPrimaryPsm.getBrands().size()>0) ? groupPrimaryPsm.getBrands().get(0) : "", groupPrimaryPsm.getShortDescription(),
                        groupPrimaryPsm.getCoreMetric(), catType));
            }
            Map<String,String> cmParams= new HashMap<>();

            // gpIndex is 0 here, so the first item's number is reported; an item-less set reports
            // null.
            cmParams.put("itemNbr",  groupPrimaryPsm.getItemModels().size()>0 ? groupPrimaryPsm.getItemModels().get(gpIndex).getItemNbr(): null);
            cmParams.put("shortDesc", groupPrimaryPsm.getShortDescription());
            cmParams.put("seoUrl" , groupPrimaryPsm.getSeoUrl());
            if(groupPrimaryPsm != null) {
                desc = groupPrimaryPsm.getGroupPrimaryDesc();
                if(desc == null || desc.equals("")) {
                    desc = groupPrimaryPsm.getShortDescription();
                }
                StringBuilder itemNbrs = new StringBuilder();

                List<ProductSetItem> items = new ArrayList<>();
                items.addAll(groupPrimaryPsm.getItemModels());

                // ProductSetItem also serves as its own Comparator. Sorting first fixes the order
                // of numbers in the key and the order of the description checks.
                Collections.sort(items, new ProductSetItem());

                for(ProductSetItem tmp : items) {
                    if(itemNbrs.length() > 0) {
                        itemNbrs.append(",");
                    }
                    itemNbrs.append(tmp.getItemNbr());
                    if(distAttrs.keySet().contains(tmp.getDescription())) {
                        ProductSetItem psi = distAttrs.get(tmp.getDescription());
                        // An item counts as the same style only if price type, all four prices and
                        // both deal arrays match. Doubles are compared with == and the arrays
                        // element by element, so any difference marks the group as differing.
                        if(!(psi.getPriceType().equals(tmp.getPriceType()) && psi.getOrigMaxPrice() == tmp.getOrigMaxPrice()
                                && psi.getOrigMinPrice() == tmp.getOrigMinPrice() && psi.getSaleMaxPrice() == tmp.getSaleMaxPrice()
                                && psi.getSaleMinPrice() == tmp.getSaleMinPrice() && Arrays.equals(psi.getDisplayAmt(), tmp.getDisplayAmt())
                                && Arrays.equals(psi.getBreakQty(), tmp.getBreakQty()))) {
                            containsDiff = true;
                        }
                    }else {
                        // A description absent from this set's items also counts as a difference.
                        containsDiff = true;
                    }
                }
                // The union goes through a HashSet, so items equal by equals() collapse and psm's
                // item order becomes the set's iteration order.
                Set<ProductSetItem> psetItems = new HashSet<>();
                psetItems.addAll(psm.getItemModels());
                psetItems.addAll(items);
                psm.setItemModels(new ArrayList<ProductSetItem>(psetItems));
                groupPrimaryPSetModels.put(itemNbrs.toString() + "|" + groupPrimaryId, desc);
            }
            cmParamsList.add(cmParams);

        }
        // When all styles are priced alike, each description containing '|' keeps only its second
        // segment: "Regular|Blue" becomes "Blue", and "A|B|C" becomes "B".
        if(!containsDiff) {
            for(ProductSetItem i : psm.getItemModels()) {
                if(i.getDescription().contains("|")) {
                    String [] tmp = i.getDescription().split("\\|");
                    if(tmp.length > 1) {
                        i.setDescription(tmp[1]);
                    }
                }
            }
        }
        groupPrimarypSetDetailMap.put("gppset",groupPrimaryPSetModels);
        groupPrimarypSetDetailMap.put("gppsetCmDetails",cmParamsList);
        return groupPrimarypSetDetailMap;
    }

    /**
     * Concatenates the items of each loadable group-primary set in input order. Missing sets are
     * skipped rather than ending the loop, unlike in getGroupPrimaryPSetModelsForStyles.
     */
    public List<ProductSetItem> getGroupPrimaryItemModels(List<Long> groupPrimaryIds) {
        List<ProductSetItem> itemModels = new ArrayList<>();
        for(Long groupPrimaryId : groupPrimaryIds) {
            ProductSetModel groupPrimaryPsm = getProductSetModel(groupPrimaryId, false, true);
            if(groupPrimaryPsm != null) {
                if(groupPrimaryPsm.getItemModels().size() > 0){
                    itemModels.addAll(groupPrimaryPsm.getItemModels());
                }

            }

        }
        return itemModels;
    }

    /**
     * Collects asset id -> colors for the main set and all three cross-sell lists, fetches their
     * alternate images in one DAO call and returns them as a Jackson JSON string. All three lists
     * must be non-null. A set appearing twice keeps the colors of its last occurrence. Any failure
     * is rethrown as VSDException.
     */
    public String getAltImageMap(ProductSetModel psm, List<ProductModel> listcs, List<ProductModel> stackedcs, List<ProductModel> gwpcs) {

        Map<Long, Set<String>> assetIdColorMap = new HashMap<>();
        assetIdColorMap.put(psm.getAssetId(), new HashSet<>(psm.getColors()));

        for(ProductModel pm : listcs) {
            assetIdColorMap.put(pm.getProductSetModel().getAssetId(), new HashSet<>(pm.getProductSetModel().getColors()));
        }
        for(ProductModel pm : stackedcs) {
            assetIdColorMap.put(pm.getProductSetModel().getAssetId(), new HashSet<>(pm.getProductSetModel().getColors()));
        }
        for(ProductModel pm : gwpcs) {
            assetIdColorMap.put(pm.getProductSetModel().getAssetId(), new HashSet<>(pm.getProductSetModel().getColors()));
        }

        Map<Long, Map<String, List<ImageModel>>> altImageMap = productDAO.getAltImageModels(assetIdColorMap);

        try {
            ObjectMapper mapper = new ObjectMapper();
            return mapper.writeValueAsString(altImageMap);
        } catch (Exception e) {
            throw new VSDException("ServiceHelpher.render throw Exception ",e);
        }
    }

    /**
     * Returns null when psmList is null. Collectors.toMap throws IllegalStateException if two
     * models share an asset id.
     */
    public Map<Long, Map<String, List<ImageModel>>> getAltImageMapForCollection(List<ProductSetModel> psmList) {

        Map<Long, Map<String, List<ImageModel>>> imageModelMaps = null;

        if(psmList != null) {
            Map<Long, Set<String>> map = psmList.stream().collect(Collectors
                    .toMap(entry -> entry.getAssetId(), entry -> Sets.newHashSet(entry.getColors())));
            imageModelMaps = productDAO.getAltImageModels(map);
        }

        return imageModelMaps;
    }

    /**
     * Turns cross-sell links into ProductModels. addedCS belongs to the caller, is shared across
     * calls and gains each id tried, so a set is shown at most once per page. Sets with the same
     * item numbers as the main set, and sets without items, are skipped. selectorIndexCsParent
     * numbers each shown entry for the page's selectors; selectorIndexCsChild carries the running
     * position to the next link.
     */
    public List<ProductModel> getCrossSells(ProductSetModel psm, List<CrossSell> listCSs, String ctlgCde, boolean isStacked, int selectorIndex, List<Long> addedCS, boolean isChild, String path, String catType, String currencyCode, boolean currConvONAndNotUSD, CurrencyConversionVO currencyConversion) {
        List<ProductModel> csList = new ArrayList<>();
        int selectorIndexCsChild = selectorIndex;
        for(CrossSell cs: listCSs) {
            if (!addedCS.contains(cs.getpSetId())) {
                addedCS.add(cs.getpSetId());
                ProductSetModel psmCs = getProductSetModel(cs.getpSetId(), false, true);
                if (psmCs != null && !psmCs.getItemNumbers().equals(psm.getItemNumbers())) {
                	if (psmCs.getItemModels() != null && psmCs.getItemModels().size() > 0) {
                	    int selectorIndexCsParent = selectorIndexCsChild;
	                    // In a top-level (non-child) call each shown cross-sell takes the next
	                    // index; in a child call it reuses the running index.
	                    if (!isChild && isStacked && psmCs.getListCS().size() > 0) {
	                        selectorIndexCsParent++;
	                    } else if (!isChild) {
	                        selectorIndexCsParent++;
	                    }
	                    // A stacked top-level cross-sell reserves one further index for each of
	                    // its own cross-sells. Example: start 0 and a first link with 2
	                    // cross-sells give it index 1, so the next link gets 4.
	                    selectorIndexCsChild = selectorIndexCsParent + (isStacked && !isChild ? psmCs.getListCS().size() : 0);
	                    String productPrice=null;
	                    String clrcde;
	                      // The color for the price key is the image view code, then the primary
	                      // color choice, then the first color swap. With none of these it is null
	                      // and appears as the text "null" in the key.
	                      clrcde = (psmCs.getImageViewCode() != null) ? psmCs.getImageViewCode()
	                            : (psmCs.getPrimaryColorChoice() != null) ? psmCs.getPrimaryColorChoice()
	                            : !psmCs.getColorSwaps().isEmpty() ? psmCs.getColorSwaps().get(0).getCode() : null;
                        // The price key is "assetId|color|null|1": the literal "null" for the size
                        // part and ensemble 1.
                        productPrice = productPriceService.getProductPrice(psmCs.getAssetId() + "|" + clrcde + "|" + null + "|" + 1, currencyCode, psmCs).getProductPrice();

	                    ProductSetModel pSetModel = new ProductSetModel();
	                    List<ProductSetItem> itemsModel = getGroupPrimaryItemModels(psmCs.getGroupPrimaryId());
	                    pSetModel.setItemModels(itemsModel);

	                    List<ProductSetItem> items = new ArrayList<>();
	                    items.addAll(psmCs.getItemModels());

	                    Collections.sort(items, new ProductSetItem());

	                    psmCs.setItemModels(items);
	                    // The short description is reloaded from the DAO before constructPath uses
	                    // it as the fallback URL segment.
	                    psmCs.setShortDescription(getProductSetShortDesc(psmCs.getAssetId()));
	                    // "" stands in for a missing brand because constructPath lowercases
	                    // brandName and needs it non-null.
	                    psmCs.setSeoUrl(constructPath(path, psmCs.getMetaTitle(), (psmCs.getBrands().size()>0) ? psmCs.getBrands().get(0) : "", psmCs.getShortDescription(), psmCs.getCoreMetric(), catType));
	                    Map<String, Object> gpPsetMDetailsMap = getGroupPrimaryPSetModelsForStyles(psmCs, path, catType);
	                    LinkedHashMap<String,String> gppset = (LinkedHashMap<String, String>) gpPsetMDetailsMap.get("gppset");
	                    // sizeDisplay is built from the original sizes. checkExtendedSizes,
	                    // evaluated later as a constructor argument, may then replace psmCs's
	                    // sizes with two-part codes.
	                    LinkedList<Size> sizeDisplay = getSizeDisplay(ctlgCde, new HashSet<>(psmCs.getItemNumbers()), new HashSet<>(psmCs.getSizes()), psmCs.getDistinctAttrLabel(), false);
	                    LinkedHashMap<String,String> itemPrice=new LinkedHashMap<>();
	                    csList.add(new ProductModel(psmCs, gppset, null,
	                            null, null, cs.getProductCrossSellTaglines() , cs.getCsGroupDescription(),
	                            null, selectorIndexCsParent,
	                            checkExtendedSizes(psmCs, ctlgCde), getDelimitedAssetIds(psmCs),
	                            sizeDisplay, itemPrice, productPrice, "", cs.isDisplayDesc(), cs.isDisplayImage(), cs.isDisplayMoreInfo(),
	                            cs.isDisplaySwatches(), (List<Map<String, String>>) gpPsetMDetailsMap.get("gppsetCmDetails"), false, false,null, getProductDetails(psmCs.getAssetId()), null, null,null,
	                            null,psmCs.getAssetId(),null,null));
                	}
                }
            }
        }
        return csList;
    }

    /**
     * Dated taglines that utilityService reports as not expired are concatenated in list order
     * with no separator. An undated tagline is the fallback, with the last undated one winning,
     * and is used only when no dated one is active. A null or empty list returns "".
     */
    public String getCurrentTagLine(List<ProductCrossSellTagline> crossSellTaglines, String dateOverride) {
        if(crossSellTaglines != null && crossSellTaglines.size() > 0) {
            StringBuffer tagline = new StringBuffer();
            ProductCrossSellTagline parentCrossSell = null;
            for (ProductCrossSellTagline crossSellTagline : crossSellTaglines) {
                if(crossSellTagline.getStartDate() == null && crossSellTagline.getEndDate() == null) {
                    parentCrossSell = crossSellTagline;
                }else if(utilityService.isNotExpired(crossSellTagline.getStartDate(), crossSellTagline.getEndDate(), dateOverride)) {
                    tagline.append(crossSellTagline.getTagline());
                }
            }
            if(tagline.length() == 0) {
                if(parentCrossSell != null && parentCrossSell.getTagline() != null) {
                    tagline.append(parentCrossSell.getTagline());
                } else {
                    tagline.append("");
                }
            }
            return tagline.toString();
        }
        return "";
    }

    /**
     * Example: asset 5 with group primaries [6, 7] gives "5,6,7"; with no group primaries only
     * "5".
     */
    public String getDelimitedAssetIds(ProductSetModel productSetModel){

        String assetIds = String.valueOf(productSetModel.getAssetId());

        for(long id : productSetModel.getGroupPrimaryId()){
            assetIds = assetIds + "," + String.valueOf(id);
        }
        return assetIds.toString();
    }

    /**
     * Runs only when the first size is non-null and every size has a two-part "x.y" form. It then
     * loads the suffix labels, rebuilds the size list through getSizeDisplay in extended mode and
     * stores the new codes on psm. Otherwise it returns an empty map and leaves psm unchanged.
     */
    public Map<String,String> checkExtendedSizes(ProductSetModel psm, String ctlgCode){
        Map<String,String> extendedSizeMap =new HashMap<>();
        if(psm.getSizes().size() > 0 && psm.getSizes().get(0)!= null && checkAllSizes(psm.getSizes())){
            extendedSizeMap = getExtendedSizeValues(psm.getAssetId());
            LinkedList<Size> sizeDisplay = getSizeDisplay(ctlgCode, new HashSet<>(psm.getItemNumbers()), new HashSet<>(psm.getSizes()), psm.getDistinctAttrLabel(), true);
            psm.setSizes(populateSizeDropDown(sizeDisplay));
        }
        return extendedSizeMap;
    }

    public Map<String,String> getExtendedSizeValues(long assetId){
        Map<String, String> extendedSizeMap =new HashMap<>();
        ProductSetSizes size = productDAO.getProductSetSizes(assetId);
        if(null != size && null != size.getSizeList()){
            for (ProductSetSize productSetSizes : size.getSizeList()) {
                // Keys on the text after the first dot, e.g. "10.W" gives "W"; a code without a
                // dot yields indexOf -1, so the whole code is the key. The first display size per
                // key wins.
                if(null != productSetSizes.getCode() && !extendedSizeMap.containsKey(productSetSizes.getCode().substring(productSetSizes.getCode().indexOf(".") + 1))){
                    extendedSizeMap.put(productSetSizes.getCode().substring(productSetSizes.getCode().indexOf(".") + 1), productSetSizes.getDisplaySize());
                }
            }
        }
        return extendedSizeMap;
    }

    public Map<Long, ProductSetSizes> getProductSetSizes(Set<Long> psetIds) {
        return productDAO.getProductSetSizesMap(psetIds);
    }

    /**
     * split drops trailing empty strings, so "a." gives length 1 and fails while ".b" gives ["",
     * "b"] and passes. An empty list returns true.
     */
    private boolean checkAllSizes(List<String> sizes){
        boolean allSizesMatch = true;
        for (String size : sizes) {
            if (!(size.contains(".") && size.split("\\.").length >= 2)) {
                allSizesMatch = false;
                break;
            }
        }
        return allSizesMatch;
    }

    private List<String> populateSizeDropDown(List<Size> sizeDisplay){
        List<String> tempList = new LinkedList<>();
        for(Size item : sizeDisplay){
            tempList.add(item.getCode());
        }
        return  tempList;
    }

    /**
     * Sets with no asset name are left out rather than mapped to null.
     */
    public Map<Long, String> getProductSetNames(Set<Long> assetIds) throws Exception {
        Map<Long, String> retVal = new HashMap<>();
        Set<ProductSetModel> psms = productDAO.getProductSetModels(assetIds);
        if(psms!= null) {
            for (ProductSetModel psm : psms) {
                if(psm.getAssetName() != null) {
                    retVal.put(psm.getAssetId(), psm.getAssetName());

                }
            }
        }
        return retVal;
    }

    public Set<Long> getPpAllowedFalsePsets(Set<Long> psetIds) {
        return productDAO.getPpAllowedPsets(psetIds);
    }

    public ProductSetModel getProductSetModel(Long id) {
        return productDAO.getProductSetModel(id);
    }

    /**
     * Never returns null; no collections give an empty list.
     */
    public List<Long> getProductSetAssociation(Long assetId) throws Exception {
                List<Long> retVal = collectionDAO.getCollectionsByProduct(assetId);
                return retVal != null ? retVal : new ArrayList<Long>();

    }

    public Set<Map.Entry<Long, ProductP>> getProductPForAssetid(List<Long> assetId) throws Exception {

        return collectionDAO.getProductPsByCollectionIds(new HashSet<>(assetId)).entrySet();

    }

    /**
     * Walks product -> collections -> ProductP ids -> site trees and returns the first path for
     * siteName that is not all digits. commons-lang's isNumeric is also true for "", so empty
     * paths are skipped too. siteName must be non-null. Null is returned when nothing qualifies.
     */
    public String getSiteTreePathFromAssetId(long assetId, String siteName) {

        String path;
        List result = null;

        List<Long> collectionId = collectionDAO.getCollectionsByProduct(assetId);

        if(collectionId != null && !collectionId.isEmpty()) {
            Set<Long> productPs = new HashSet<>();

            for(ProductP productP : collectionDAO.getProductPsByCollectionIds(new HashSet<>(collectionId)).values()) {
                productPs.addAll(productP.getColData());
            }

            if(productPs != null && !productPs.isEmpty()) {
                for(SiteTree siteTree : pageDAO.getSiteTreesByProductPs(productPs)) {
                    if(siteName.equals(siteTree.getSiteName())) {
                        path = siteTree.getPath();
                        if(!StringUtils.isNumeric(path)){
                            return path;
                        }
                    }
                }

            }

        }
        return null;
    }

    /**
     * Wraps the single catalog code in a set and returns the same changed itemNbrs set as the
     * set-based overload.
     */
    public Set<String> removeDiscItemNbrs(String ctlgCde, Set<String> itemNbrs, Set<String> colorCdes, Set<String> sizeCdes) {
        Set<String> ctlgCdes = new HashSet<>();
        ctlgCdes.add(ctlgCde);
        return removeDiscItemNbrs(ctlgCdes, itemNbrs, colorCdes, sizeCdes);
    }

    /**
     * Removes discontinued item numbers from the caller's set and returns that same set. Each SKU
     * found gives a key "ctlg|item|color|size", leaving blank any dimension not being filtered,
     * and getSkuDisc reports a status per key. An item is removed only if it has a discontinued
     * key and no available key. When filtering by color or size, items with no matching SKU are
     * removed as well.
     */
    public Set<String> removeDiscItemNbrs(Set<String> ctlgCde, Set<String> itemNbrs, Set<String> colorCdes, Set<String> sizeCdes) {
        Set<String> availItem = new HashSet<String>();
        Set<String> discItem = new HashSet<String>();
        Set<String> skuDiscSet = new HashSet<String>();
        boolean colors = null!=colorCdes && colorCdes.size()>0;
        boolean sizes = null!=sizeCdes && sizeCdes.size()>0;
        for(Sku entry : skuDAO.getAllSkus(ctlgCde, itemNbrs, colorCdes, sizeCdes)) {
            if(colors && sizes){
                skuDiscSet.add(entry.getCtlgCde() + "|" + entry.getItemNbr() + "|" + entry.getColorCde() + "|" +entry.getSizeCde());
            }else if(colors){
                skuDiscSet.add(entry.getCtlgCde() + "|" + entry.getItemNbr() + "|" + entry.getColorCde() + "|");
            }else if(sizes) {
                skuDiscSet.add(entry.getCtlgCde() + "|" + entry.getItemNbr() + "||" +entry.getSizeCde());
            }else {
                skuDiscSet.add(entry.getCtlgCde() + "|" + entry.getItemNbr() + "||");
            }
        }
        for(Map.Entry<String,String> entry : skuDAO.getSkuDisc(skuDiscSet).entrySet()) {
            // The -1 limit keeps trailing empty fields, so "C|123||" splits into four parts and
            // parts[3] exists.
            String [] parts = entry.getKey().split("\\|", -1);
            String itemNbr = parts[1];
            String color = parts[2];
            String size = parts[3];
            // A null or empty status marks the combination as available; any other status marks it
            // as discontinued.
            if(entry.getKey() != null && (entry.getValue() == null || entry.getValue().isEmpty())) {
                if(!sizes && !colors){
                    availItem.add(itemNbr);
                }else{
                    // When filtering by color or size, a key with neither color nor size is
                    // ignored. split never yields null parts, so any other key marks the item
                    // available.
                    if((size == null || size.isEmpty()) && (color == null || color.isEmpty())){
                        continue;
                    }
                    else if(size != null || color != null)
                    availItem.add(itemNbr);
                }
            }
            else if(entry.getValue() != null) {
                discItem.add(itemNbr);
            }
        }
        // One available combination protects the item even if its other combinations are
        // discontinued.
        discItem.removeAll(availItem);

        // Example: itemNbrs {A, B} where only A has a SKU in the requested color drops B here,
        // whatever its status.
        if(colors || sizes){
            Set<String> allI = new HashSet<String>();
            allI.addAll(itemNbrs);

            Set<String> valid = new HashSet<String>();
            for(String item : skuDiscSet){
                valid.add(item.split("\\|")[1]);
            }

            allI.removeAll(valid);

            itemNbrs.removeAll(allI);
        }


        itemNbrs.removeAll(discItem);
        return itemNbrs;
    }

    /**
     * True only for exactly these two item numbers; a null argument throws NullPointerException.
     */
    public boolean isProdcutGiftCard(String itmNbr){
        return (itmNbr.equals("6001") || itmNbr.equals("3000"));
    }

    /**
     * Keys each SKU by catalog, item and color, plus size when a size filter is given. Without
     * sizes, SKUs differing only by size share a key and the last one iterated wins. colorCode is
     * not passed to the SKU query.
     */
    public Map<SKUDisc, Sku> getSKUMap(Set<Long> assetId, String ctlgCde, Set<String> sizeCode, String colorCode) {
        List<String> itemNumbers = new ArrayList<String>();
        Map<SKUDisc, Sku> retMap = new HashMap<SKUDisc, Sku>();
        for(Map.Entry<Long, List<String>> itemsEntry : getProductSetItemNumbers(assetId).entrySet()) {
            itemNumbers.addAll(itemsEntry.getValue());
        }
        boolean colors = null!=colorCode;
        boolean sizes = null!=sizeCode && sizeCode.size()>0;
        for(Sku entry : skuDAO.getAllSkus(ctlgCde, new HashSet<String>(itemNumbers), null, sizeCode)) {
            if(!sizes){
                retMap.put(new SKUDisc(entry.getCtlgCde(),entry.getItemNbr(),entry.getColorCde(), null),entry);
            }else {
                retMap.put(new SKUDisc(entry.getCtlgCde(),entry.getItemNbr(),entry.getColorCde(),entry.getSizeCde()),entry);
            }
        }
        return retMap;
    }

    /**
     * Builds an ordered label -> URL breadcrumb map from the site trees for the given paths,
     * sorted by subType, which must be non-null. Top-level paths with non-numeric path and label
     * are added in that order. Of the nested paths, the last one becomes the final crumb. The
     * first nested one is also added just before it when its path contains "vs-sport" and its
     * label differs from the final crumb's. Labels are currency-converted when the flag is on, and
     * a repeated label overwrites the earlier entry.
     */
    public Map<String,String> getBreadCrumbUrls(String siteName, Set<String> urlSet, String currencySelected, boolean isCurrConvONAndNotUSD, CurrencyConversionVO currencyConversion) {
        Map<String,String> retMap=new LinkedHashMap<>();
        Set<SiteTree> siteTrees=pageDAO.getSiteTreesByMultiplePaths(siteName,urlSet);
        if(siteTrees!=null) {
            List<SiteTree> sortedSiteTrees = pageDAO.getSiteTreesByMultiplePaths(siteName, urlSet).stream().sorted((siteTree1, siteTree2) -> siteTree1.getSubType().compareTo(siteTree2.getSubType())).collect(Collectors.toList());
            String tempKey = null;
            String tempValue = null;
            String firstTempKey = null;
            String firstTempValue = null;
            int i = 0;
            for (SiteTree entry : sortedSiteTrees) {
                String path = entry.getPath();
                String convertedValue = isCurrConvONAndNotUSD ? currencyManager.getCurrencyConvertedString(entry.getDisplayName(), currencySelected, currencyConversion): entry.getDisplayName();
                if (null != path && path.indexOf("/") != -1) {
                    tempKey = convertedValue;
                    tempValue = "/" + entry.getPath();
                    i++;
                    // i counts only nested paths, so only the first nested path in sort order can
                    // become the extra crumb.
                    if (i == 1 && entry.getPath().contains("vs-sport")) {
                        firstTempKey = tempKey;
                        firstTempValue = tempValue;
                    }
                } else if (!StringUtils.isNumeric(path) && !StringUtils.isNumeric(convertedValue)) {
                    retMap.put(convertedValue, "/" + entry.getPath());
                }
            }
            if (null != firstTempKey && !firstTempKey.equals(tempKey)) {
                retMap.put(firstTempKey, firstTempValue);
            }
            if (null != tempKey) {
                retMap.put(tempKey, tempValue);
            }
        }
        return retMap;
    }
    
    /**
     * Every requested id starts at 0.0, so ids without a model or rating still appear. Ratings are
     * fetched by core metric id and mapped back to asset ids. Each core metric id must parse as a
     * long or NumberFormatException is thrown, and two sets sharing one leave the later set with
     * the rating.
     */
    public Map<Long, Double> getRatingsByAssetId(Set<Long> assetIds){
        
        Map<Long, Double> result = new HashMap<>();
        
        for(Long assetId: assetIds) {
            result.put(assetId, 0D);
        }
        Map<Long, Long> productIdAssetRelationShip = new HashMap<>();
        Set<ProductSetModel> psms = productDAO.getProductSetModels(assetIds);
        if(psms!= null) {
            for (ProductSetModel psm : psms) {
                productIdAssetRelationShip.put(Long.parseLong(psm.getCoreMetric()), psm.getAssetId());
            }
        }
        if(!productIdAssetRelationShip.isEmpty()) {
            Map<Long,Double> ratingsByProductId = productDAO.getRatings(productIdAssetRelationShip.keySet());
            if(ratingsByProductId != null && !ratingsByProductId.isEmpty()) {
                for (Map.Entry<Long, Double> entry : ratingsByProductId.entrySet()) {
                    result.put(productIdAssetRelationShip.get(entry.getKey()), entry.getValue());
                }
            }
        }

        return result;
    }
    /**
     * For each featured set that has a site path, builds the price key
     * "assetId|firstSwapColor|null|ensemble|currency" and sets its SEO URL. All prices are then
     * fetched in one batch. The caller's map, or a new one when null, receives asset id -> price
     * text, with "" when a price is missing. Each featured set must have at least one color swap.
     */
    public Map<String, String> getPricingForProductRowSet(CustomerInfo customerInfo, FeatureModel featureModel, String siteName, String catlgType, Map<String, String> productPrice, String currencyCode) {
        Set<String> collectionPriceSet = new HashSet<String>();
        if(null == productPrice){
            productPrice = new HashMap<String, String>();
        }
        List<ProductSetModel> psmList = featureModel.getProductSetFeatureList();
        if(psmList != null) {
            for (ProductSetModel psm : psmList) {

                String path = getSiteTreePathFromAssetId(psm.getAssetId(), siteName);

                if (path != null) {
                    String ens = psm.getEnsemble();
                    // A missing or empty ensemble is sent as "0".
                    if (ens == null || ens.equals("")) {
                        ens = "0";
                    }
                    String priceKey = psm.getAssetId() + "|" + psm.getColorSwaps().get(0).getCode()
                            + "|" + null + "|" + ens+"|"+customerInfo.getCurrencySelctd();
                    collectionPriceSet.add(priceKey);
                    psm.setSeoUrl(constructPath(path, psm.getMetaTitle(), (psm.getBrands().size()>0) ? psm.getBrands().get(0) : "", psm.getShortDescription(),psm.getCoreMetric(), catlgType));

                }
            }
        }
        Map <String,ProductPrice> collectionPriceMap = productPriceService.getProductPrices(collectionPriceSet, currencyCode);
        for(Map.Entry<String,ProductPrice>	entry : collectionPriceMap.entrySet()){
            final ProductPrice collectionPrice = entry.getValue();
            if(collectionPrice != null){
                // The asset id is taken from the returned price object; the key is used only when
                // no price came back.
                productPrice.put(Long.toString(collectionPrice.getAssetId()), collectionPrice.getProductPrice());
            }else{
                // the price key starts with the asset id
                productPrice.put(entry.getKey().split("\\|")[0], StringUtils.EMPTY);
            }
        }
        return productPrice;
    }

    /**
     * Resolves the set's offer-text feature ids to feature models, drops ids that did not resolve,
     * maps the rest through getFeatureModelAssociated and stores the list under the set's asset
     * id. Order follows the id list. A null id list leaves the result empty, though
     * buildFeatureMap is still called.
     */
    public Map<Long, List<FeatureModel>> getOfferTexts(ProductModel pm, String timeBox, String catalogueType, String country, LinkedHashMap<String, UserExperience> abUserExperienceBucket, String siteName, String path, UserTargetVO userTargetVO) {
        Map<Long, List<FeatureModel>> offerTextMap = new HashMap<>();
        List<Long> offerTextFeatureList = pm.getProductSetModel().getOfferTextFeature();
        // collecting feature model map for all the offer text feature in the list
        Map<Long, FeatureModel> offertextModelMap = featureService.buildFeatureMap(country, offerTextFeatureList, timeBox, abUserExperienceBucket, null, siteName, path, null, null, catalogueType, userTargetVO);
        if(offerTextFeatureList != null) {
            List<FeatureModel> offerFeatures = offerTextFeatureList.stream()
                    .filter(offerTextId -> (offertextModelMap.get(offerTextId) != null))
                    .map(offerId -> featureModelService.getFeatureModelAssociated(path, offertextModelMap.get(offerId), catalogueType, null, siteName))
                    .collect(Collectors.toList());
            offerTextMap.put(pm.getProductSetModel().getAssetId(), offerFeatures);
        }
        return offerTextMap;
    }

    public Map<Long, ProductSetSelectors> getProductSetSelectorMap(Set<Long> assetIds) {
        return productDAO.getProductSetSelectorMap(assetIds);
    }

    public  Map<Long, Long> getProductSetItemLevelCalloutFeature(List<Long> assetIds) {
        return productDAO.getProductSetItemLevelCalloutFeature(assetIds);
    }

    public Map<Long, Long> getProductSetOfferCalloutFeature(List<Long> assetIds) {
        return productDAO.getProductSetOfferCalloutFeature(assetIds);
    }

    /**
     * An association id of 0 means the inline callout text is used. Otherwise the associated
     * feature's copy is used, or "" if featureModelAssoc lacks it. Only the item-level callout is
     * currency-converted, and only when it contains "$".
     */
    public PSMCallOutVO updatePSMCallOutVO(ProductSetModel psm, String currencyCode, boolean isCurrConvONAndnotUSD, CurrencyConversionVO currencyConversion, Map<Long, FeatureModel> featureModelAssoc) {
        PSMCallOutVO psmCallOutVO = new PSMCallOutVO();

        FeatureModel itemLevelCalloutFeatureModel=null, offerCalloutFeatureModel = null;

        if(null != featureModelAssoc) {
            itemLevelCalloutFeatureModel = featureModelAssoc.get(psm.getItemLvlCalloutAssoc());
            offerCalloutFeatureModel = featureModelAssoc.get(psm.getOfferCalloutAssoc());
        }

        String itemLevelCallOut = (psm.getItemLvlCalloutAssoc() == 0L) ? psm.getItemLvlCallout() :
                (null != itemLevelCalloutFeatureModel) ? itemLevelCalloutFeatureModel.getCopy()
                        : StringUtils.EMPTY;
        String offerLevelCallOut = (psm.getOfferCalloutAssoc() == 0L) ?
                psm.getOfferCallout() : (null != offerCalloutFeatureModel) ? offerCalloutFeatureModel.getCopy()
                : StringUtils.EMPTY;
        if (isCurrConvONAndnotUSD) {
            itemLevelCallOut = (StringUtils.isNotEmpty(itemLevelCallOut) && itemLevelCallOut.contains("$")) ?
                    currencyManager.getCurrencyConvertedString(itemLevelCallOut, currencyCode, currencyConversion) : itemLevelCallOut;
        }
        psmCallOutVO.setItemLevelCallOut(itemLevelCallOut);
        psmCallOutVO.setOfferLevelCallOut(offerLevelCallOut);

        return psmCallOutVO;

    }

    /**
     * Works on a new ProductSetModel built from psm. With a template name it uses the wardrobe
     * image. Otherwise it uses the first image of the featured color whose type matches
     * imageViewType, ignoring case; each such image must have a non-null type. The final name then
     * goes through the fallbacks in getImageNameForCollectionAndCrossSells.
     */
    public ProductSetModel updateCollectionImageWithoutFilter(ProductSetModel psm, String featuredColorCode, Map<Long, Map<String,List<ImageModel>>> imageModelMap, String imageViewType,String colTemplate) {
        ProductSetModel productsetModel= new ProductSetModel(psm);
        if (colTemplate!=null && !colTemplate.isEmpty()){
            productsetModel.setCollectionImage(psm.getWardrobeImageAssoc());
        } else
        {
            if (imageModelMap != null && imageModelMap.get(psm.getAssetId()) != null &&
                    imageModelMap.get(psm.getAssetId()).get(featuredColorCode) != null) {

                imageModelMap.get(psm.getAssetId()).get(featuredColorCode).stream().filter(imageModel -> imageModel.getType().equalsIgnoreCase(imageViewType))
                        .findFirst().ifPresent(imageModel -> productsetModel.setCollectionImage(imageModel.getImage()));

            }
        }
        String imageName = getImageNameForCollectionAndCrossSells(productsetModel);

        productsetModel.setCollectionImage(imageName);
        return productsetModel;
    }


    /**
     * Picks the first non-empty of the collection image, the image view name and the first listed
     * image, and falls back to "image-unavailable"; getImages must be non-null.
     */
    public String getImageNameForCollectionAndCrossSells(ProductSetModel productsetModel) {
        String imageName = (productsetModel.getCollectionImage() != null && !productsetModel.getCollectionImage().isEmpty()) ? productsetModel.getCollectionImage()
                : (productsetModel.getImageViewName() != null && !productsetModel.getImageViewName().isEmpty()) ? productsetModel.getImageViewName()
                : !productsetModel.getImages().isEmpty() ? productsetModel.getImages().get(0) : "image-unavailable";
        return imageName;
    }


    /**
     * Returns the first non-swatch view with a non-null name, in the details set's iteration
     * order. A view type that is neither empty nor "Default" also requires a case-insensitive
     * view-name match. An empty Optional means nothing qualified.
     */
    public Optional<ImageContainerDetails> getImageDetailsFromImageContainer(ImageContainer imageContainer, String imageViewType) {
        Optional<ImageContainerDetails> imageContainerDetails = Optional.empty();

        if (!StringUtils.isEmpty(imageViewType) && !imageViewType.equals("Default")) {
            imageContainerDetails = imageContainer.getDetailsSet().stream()
                    .filter(view -> view != null && view.getName() != null
                            && !view.getViewName().equalsIgnoreCase("swatch")
                            && view.getViewName().equalsIgnoreCase(imageViewType) && view.getName() != null)
                    .findFirst();
        } else {
            imageContainerDetails = imageContainer.getDetailsSet().stream()
                    .filter(view -> view != null && view.getName() != null
                            && !view.getViewName().equalsIgnoreCase("swatch") && view.getName() != null)
                    .findFirst();
        }
        return imageContainerDetails;
    }

}
