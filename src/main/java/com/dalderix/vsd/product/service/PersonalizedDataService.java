/*
 * Turns recommendation responses from the personalization service into page data: product asset
 * IDs, product cards grouped by recommendation scheme, boutique item maps, and home-page feature
 * models. Each public entry point calls certonaPersonalizationService.getPersonalizedDataAsJSON,
 * walks the response's schemes and their items, and records one "id|scheme" tracking entry for
 * each item it uses in recItems, with the response page id stored beside it. Product cards are
 * built by resolving recommended IDs to product sets within the site's catalog codes, filtering
 * them with collectionService.applyATPLogic, and adding a price, an SEO URL and ratings and
 * reviews. Category features come from the personalized feature list configured on the home page,
 * matched against each item's class description. An empty response is recorded through
 * auditManager with a code chosen by page type, and most entry points also catch exceptions, audit
 * them and return whatever was filled in before the failure.
 */
package com.dalderix.vsd.product.service;

import com.lb.data.common.UserExperience;
import com.lb.data.feature.Feature;
import com.lb.data.page.PageDetail;
import com.lb.data.page.PageDetailGroupDesign;
import com.lb.data.page.SiteTree;
import com.lb.data.product.ProductPrice;
import com.lb.data.product.ProductSetColor;
import com.lb.data.product.ProductSetModel;
import com.lb.personalization.bean.PersonalizedDataInfo;
import com.lb.personalization.bean.PersonalizedItemInfo;
import com.lb.personalization.bean.PersonalizedSchemeInfo;
import com.lb.personalization.constants.PersonalizationEnum;
import com.lb.personalization.service.CertonaPersonalizationService;
import com.lb.service.productprice.service.ProductPriceService;
import com.dalderix.vsd.dao.ProductDAO;
import com.dalderix.vsd.delivery.service.CollectionService;
import com.dalderix.vsd.delivery.service.FeatureModelService;
import com.dalderix.vsd.delivery.service.FeatureService;
import com.dalderix.vsd.delivery.service.LandingService;
import com.dalderix.vsd.delivery.service.ProductService;
import com.dalderix.vsd.delivery.service.SiteNameService;
import com.dalderix.vsd.managers.AuditManager;
import com.dalderix.vsd.managers.CurrencyManager;
import com.dalderix.vsd.vo.CurrencyConversionVO;
import com.dalderix.vsd.vo.FeatureModel;
import com.dalderix.vsd.vo.PersonalizedProductDetailsVO;
import com.dalderix.vsd.vo.PersonalizedProductModel;
import com.dalderix.vsd.vo.PersonalizedProductsVO;
import com.dalderix.vsd.vo.SiteTreeModel;
import com.dalderix.vsd.vo.UserTargetVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PersonalizedDataService {
    /**
     * Layout name compared case-insensitively; a product with this layout gets its wardrobe image
     * as the main image.
     */
    private static final String WARDROBING = "Wardrobing";
    /**
     * Copy asset definition that marks the home-page feature holding the list of personalized
     * feature IDs.
     */
    private final String LBI_PERSONALIZED_CONTENT = "LBIPersonalizedContent";
    /**
     * Key into each product's colorSwatchModels; its main and alt images fill every product model,
     * so the entry must exist for every product that reaches model construction.
     */
    private final String UNSELECTED_COLORSWATCH = "unselected";

    @Autowired
    protected FeatureService featureService;
    /**
     * Source of the recommendation response used by every public entry point.
     */
    @Autowired
    private CertonaPersonalizationService certonaPersonalizationService;
    @Autowired
    private ProductService productService;
    @Autowired
    private CollectionService collectionService;
    @Autowired
    private CurrencyManager currencyManager;
    @Autowired
    private ProductPriceService productPriceService;
    /**
     * Supplies ratings and review counts keyed by numeric product ID.
     */
    @Autowired
    private ProductDAO productDAO;
    @Autowired
    private LandingService landingService;
    @Autowired
    private FeatureModelService featureModelService;
    @Autowired
    private AuditManager auditManager;
    /**
     * Maps a site name to the catalog codes that limit which products a recommended ID can resolve
     * to.
     */
    @Autowired
    private SiteNameService siteNameService;


    /**
     * Returns asset IDs in recommendation order across all schemes, each product once. Example:
     * scheme A lists 11,12 and scheme B lists 12,13, so the ordered IDs are 11,12,13 and recItems
     * holds 11|A,12|A,12|B,13|B; if 12 has no asset in the site's catalogs, the result is the
     * assets of 11 and 13.
     */
    public PersonalizedProductDetailsVO getPersonalizedProductsAssetID(String siteName, String deviceType, String trackingId,
                                                                       PersonalizationEnum pEnum, Set<String> customIdentifiers) {

        PersonalizedProductDetailsVO personalizedData = new PersonalizedProductDetailsVO();
        List<Long> personalizedAssetIDs = new ArrayList<>();
        List<String> recItems = new ArrayList<>();
        // The LinkedHashSet removes duplicate IDs while keeping first-seen order, and that order
        // decides the order of the returned asset IDs.
        Set<String> orderedProductIds = new LinkedHashSet<>();

        try {
            PersonalizedDataInfo personalizedDataInfo = certonaPersonalizationService.getPersonalizedDataAsJSON(deviceType, trackingId,
                    pEnum, customIdentifiers);

            if (personalizedDataInfo != null) {
                if (personalizedDataInfo.getResonance() != null &&
                        personalizedDataInfo.getResonance().getSchemes() != null) {
                    Set<String> ctlgCodes = siteNameService.getCtlgCodesFromSiteName(siteName);
                    for (PersonalizedSchemeInfo scheme : personalizedDataInfo.getResonance().getSchemes()) {
                        for (PersonalizedItemInfo itemInfo : scheme.getItems()) {
                            if (!StringUtils.isEmpty(itemInfo.getProductID())) {
                                orderedProductIds.add(itemInfo.getProductID());
                            }
                            // A tracking entry is added for every item, including items with an
                            // empty ID and repeated IDs, so recItems can be longer than the asset
                            // list.
                            recItems.add(itemInfo.getProductID() + "|" + scheme.getScheme());
                        }
                    }
                    Map<String, Long> assetProductIdMap = productService.getAssetIdsByCoreMetricIds(orderedProductIds, ctlgCodes);
                    for (String productId : orderedProductIds) {
                        // IDs with no asset in the site's catalog codes are dropped without any
                        // audit.
                        if(assetProductIdMap.get(productId) != null) {
                            personalizedAssetIDs.add(assetProductIdMap.get(productId));
                        }
                    }
                    personalizedData.setPageId(personalizedDataInfo.getResonance().getPageid());
                    personalizedData.setRecItemsList(recItems);
                }
            } else {
                // With no response, the result carries an empty asset list and no page id or
                // tracking entries.
                auditManager.auditInfo(trackingId, "", 1111L, "", "8006", "Personalization Data Empty from Certona for " + pEnum.getName(),
                        trackingId, "PEROSNALIZATION_COLLECTION_DATA_EMPTY");
            }
        } catch (Exception e) {
            // Any failure is audited and swallowed; asset IDs gathered before it are still
            // returned by the lines below.
            auditManager.auditInfo(trackingId, trackingId, 1111L, "Exception processing Certona Data for " + pEnum + "Page", "8013", e,
                    trackingId, "PEROSNALIZATION_COLLECTIONPAGE");
        }

        // The asset list is always set, possibly empty, whichever branch ran.
        personalizedData.setPersonalizedProductsAssetIds(personalizedAssetIDs);
        return personalizedData;
    }


    /**
     * Builds product cards for each scheme, placing recently viewed schemes in one list and all
     * others in another, and skips products whose IDs are in shownProductsCoremetricsIds. Each
     * scheme's surviving items become models through getPPMsByProductID. Ratings and reviews for
     * every product ID seen are then fetched once and applied to the recommended lists.
     */
    public PersonalizedProductDetailsVO getPersonalizedPSMs(String deviceType, String trackingId, PersonalizationEnum pEnum,
                                                            Set<String> customIdentifiers,
                                                            String siteName, String currencySelected, Set<String> shownProductsCoremetricsIds, int recommendedLimit, int recentlyViewedLimit, String path, String subPath) {


        PersonalizedProductDetailsVO personalizedData = new PersonalizedProductDetailsVO();
        List<PersonalizedProductsVO> ppVOList = new ArrayList<>();
        List<PersonalizedProductsVO> rvVOList = new ArrayList<>();
        List<PersonalizedProductModel> ppms = new LinkedList<>();
        List<String> productIds = new LinkedList<>();
        Set<String> productIdSet = new HashSet<>();
        List<String> recItems = new ArrayList<>();
        Set<Long> productIdNos = new HashSet<>();
        String auditConstant = "8000";
        String eventID = "PERSONALIZATION_ERROR";
        // A null or empty set turns off the already-shown filter, so every item is kept.
        boolean shownProductsCoremetricsIdsIsEmpty = shownProductsCoremetricsIds == null || CollectionUtils.isEmpty(shownProductsCoremetricsIds);
        try {
            // When conversion is on and the currency is not USD, each scheme's box title is
            // rewritten through currencyConversion.
            boolean isCurrConvONAndNotUSD = currencyManager.isCurrONAndNotUSD(currencySelected);
            CurrencyConversionVO currencyConversion = currencyManager.getCurrency(currencySelected);
            PersonalizedDataInfo personalizedDataInfo = certonaPersonalizationService.getPersonalizedDataAsJSON(deviceType, trackingId,
                    pEnum, customIdentifiers);

            if (personalizedDataInfo != null) {
                if (personalizedDataInfo.getResonance() != null &&
                        personalizedDataInfo.getResonance().getSchemes() != null) {
                    Set<String> ctlgCodes = siteNameService.getCtlgCodesFromSiteName(siteName);
                    for (PersonalizedSchemeInfo scheme : personalizedDataInfo.getResonance().getSchemes()) {
                        // The origin value is later appended to every product URL of this scheme
                        // as an origin parameter.
                        String origin = pEnum.getOriginType(scheme.getScheme(), deviceType);
                        String convertedBoxtitle = isCurrConvONAndNotUSD ? currencyManager.getCurrencyConvertedString(scheme.getBoxtitle(), currencySelected, currencyConversion) : scheme.getBoxtitle();
                        // productIds and productIdSet are reused for every scheme, so they are
                        // cleared to hold only this scheme's items. productIdNos is not cleared,
                        // so it gathers the IDs of every scheme seen so far.
                        productIds.clear();
                        productIdSet.clear();
                        for (PersonalizedItemInfo itemInfo : scheme.getItems()) {
                            if (shownProductsCoremetricsIdsIsEmpty || (!shownProductsCoremetricsIds.contains(itemInfo.getProductID()))) {
                                productIds.add(itemInfo.getProductID());
                                productIdSet.add(itemInfo.getProductID());
                                // Product IDs must be numeric; a non-numeric ID throws here, and
                                // the outer catch then abandons every remaining scheme.
                                productIdNos.add(Long.valueOf(itemInfo.getProductID()));
                            }
                        }
                        // Both values are wrapped so getPPMsByProductID can tell whether an
                        // explicit path was given; it uses one only when both are present.
                        Optional<String> basePrdPath = Optional.ofNullable(path);
                        Optional<String> basePrdSubPath = Optional.ofNullable(subPath);
                        // A recently viewed scheme uses its own limit. Any other scheme uses
                        // recommendedLimit. A scheme whose limit is zero skips the product lookup
                        // and gets no list.
                        ppms = null;
                        if (pEnum.isRecentlyViewed(scheme.getScheme()) && recentlyViewedLimit > 0) {
                            ppms = getPPMsByProductID(siteName, productIdSet, productIds, ctlgCodes, currencySelected, origin, recentlyViewedLimit, recItems, scheme, basePrdPath, basePrdSubPath);
                        } else if(!pEnum.isRecentlyViewed(scheme.getScheme()) && recommendedLimit > 0){
                            ppms = getPPMsByProductID( siteName,productIdSet, productIds, ctlgCodes, currencySelected, origin, recommendedLimit, recItems, scheme, basePrdPath, basePrdSubPath);
                        }
                        if (!CollectionUtils.isEmpty(ppms)) {
                            if (pEnum.isRecentlyViewed(scheme.getScheme())) {
                                // Recently viewed lists keep whatever getPPMsByProductID returned
                                // under recentlyViewedLimit, with no further trimming.
                                rvVOList.add(new PersonalizedProductsVO(convertedBoxtitle, ppms));
                            } else {
                                // Recommended lists are capped at recommendedLimit; for example,
                                // 12 models with a limit of 8 keep the first 8.
                                ppVOList.add(new PersonalizedProductsVO(convertedBoxtitle, ppms.size() > recommendedLimit ? ppms.subList(0, recommendedLimit) : ppms));
                            }
                        }
                    }
                    personalizedData.setRecItemsList(recItems);
                    personalizedData.setPageId(personalizedDataInfo.getResonance().getPageid());
                }
                // productIdNos covers every item kept from every scheme, including those that
                // produced no card. This runs even when the response has no schemes, and then the
                // set is empty.
                Map<Long, Double> ratingsForProductId = productDAO.getRatings(productIdNos);
                Map<Long, Long> reviewsForProductId = productDAO.getReviews(productIdNos);
                // Only the recommended lists receive ratings and reviews; recently viewed cards
                // are left as built.
                setRatingsAndReviewsForProducts(ratingsForProductId, reviewsForProductId, ppVOList);
            } else {
                // The audit code and event are chosen by page type and start at 8000 and
                // PERSONALIZATION_ERROR for any other page. Each check compares names ignoring
                // case, and a later match overrides an earlier one.
                if (pEnum.getName().equalsIgnoreCase(PersonalizationEnum.CHECKOUT.getName())) {
                    eventID = "PEROSNALIZATION_CHECKOUT_DATA_EMPTY";
                    auditConstant = "8001";
                }
                if (pEnum.getName().equalsIgnoreCase(PersonalizationEnum.PRODUCT.getName()) || pEnum.getName().equalsIgnoreCase(PersonalizationEnum.PINK_PRODUCT.getName())) {
                    eventID = "PEROSNALIZATION_PRODUCTPAGE_DATA_EMPTY";
                    auditConstant = "8002";
                }
                if (pEnum.getName().equalsIgnoreCase(PersonalizationEnum.LANDING.getName()) || pEnum.getName().equalsIgnoreCase(PersonalizationEnum.PINK_LANDING.getName())) {
                    eventID = "PEROSNALIZATION_LANDINGPAGE_DATA_EMPTY";
                    auditConstant = "8003";
                }
                if (pEnum.getName().equalsIgnoreCase(PersonalizationEnum.PINK_HOME.getName())) {
                    eventID = "PEROSNALIZATION_PINKHOME_DATA_EMPTY";
                    auditConstant = "8004";
                }
                auditManager.auditInfo(trackingId, "", 1111L, "", auditConstant, "Personalization Data Empty from Certona for " + pEnum.getName(),
                        trackingId, eventID);
            }
        } catch (Exception e) {
            // Failures map page types to their own codes in the same way. Lists filled before the
            // exception are still returned below.
            if (pEnum.getName().equalsIgnoreCase(PersonalizationEnum.CHECKOUT.getName())) {
                eventID = "PEROSNALIZATION_CHECKOUT";
                auditConstant = "8008";
            }
            if (pEnum.getName().equalsIgnoreCase(PersonalizationEnum.PRODUCT.getName()) || pEnum.getName().equalsIgnoreCase(PersonalizationEnum.PINK_PRODUCT.getName())) {
                eventID = "PEROSNALIZATION_PRODUCTPAGE";
                auditConstant = "8009";
            }
            if (pEnum.getName().equalsIgnoreCase(PersonalizationEnum.LANDING.getName()) || pEnum.getName().equalsIgnoreCase(PersonalizationEnum.PINK_LANDING.getName())) {
                eventID = "PEROSNALIZATION_LANDINGPAGE";
                auditConstant = "8010";
            }
            if (pEnum.getName().equalsIgnoreCase(PersonalizationEnum.PINK_HOME.getName())) {
                eventID = "PEROSNALIZATION_PINKHOMEPAGE";
                auditConstant = "8012";
            }
            auditManager.auditInfo(trackingId, trackingId, 1111L, "Exception processing Certona Data for " + pEnum + "Page", auditConstant, e,
                    trackingId, eventID);
        }

        // Both lists are always set, possibly empty, even after a failure.
        personalizedData.setRecentlyViewedProducts(rvVOList);
        personalizedData.setPersonalizedProducts(ppVOList);
        return personalizedData;
    }

    /**
     * Resolves one scheme's product IDs to display models, keeps at most pCount of them in the
     * scheme's recommendation order, and appends a tracking entry to the shared recItems for each
     * one kept.
     */
    private List<PersonalizedProductModel> getPPMsByProductID(String siteName, Set<String> productIdSet, List<String> productIds, Set<String> catalogCode, String currencySelected, String origin, int pCount, List<String> recItems, PersonalizedSchemeInfo scheme, Optional<String> basePrdPath, Optional<String> basePrdSubPath) {
        HashMap<String, PersonalizedProductModel> ppmHashMap = new HashMap<>();
        List<PersonalizedProductModel> ppms = new LinkedList<>();
        // Product sets are looked up by the deduplicated ID set within the site's catalog codes;
        // their iteration order is not the recommendation order.
        Set<ProductSetModel> psms = productService.getProductSetsByCoreMetricIds(productIdSet, catalogCode);
        Set<Long> assetIds = new HashSet<>();
        Set<String> ctlgCdes = new HashSet<>();
        for(ProductSetModel psm : psms){
            assetIds.add(psm.getAssetId());
            ctlgCdes.add(psm.getCtlgCde());
        }
        // The asset IDs and catalog codes of the found product sets go through the availability
        // filter, and only the asset IDs it returns can become models.
        Set<Long> validAssetIds = collectionService.applyATPLogic(null, false, null, ctlgCdes, assetIds);
        // An explicit path and subpath such as "women" and "bras" give "women/bras", shared by
        // every product; otherwise each product looks up its own path.
        StringBuilder path = null;
        if(basePrdPath.isPresent() && basePrdSubPath.isPresent()){
            path = new StringBuilder(basePrdPath.get()).append("/").append(basePrdSubPath.get());
        }
        for (ProductSetModel psm : psms) {
            if(ppms.size() >= pCount){
                break;
            }
            if (psm != null && psm.getAssetId() > 0 && validAssetIds.contains(psm.getAssetId())) {
                // Without an explicit path, each valid product uses its own site tree path;
                // products without one are skipped.
                StringBuilder prdPath = path;
                if (prdPath == null){
                    String p = productService.getSiteTreePathFromAssetId(psm.getAssetId(), siteName);
                    prdPath = (p != null) ? new StringBuilder(p) : null;
                }
                if (prdPath != null) {
                    // The URL uses the first brand, or an empty string when there is none, and
                    // ends with "&origin=" plus the scheme's origin.
                    String seoURL = productService.constructPath(prdPath.toString(), psm.getMetaTitle(), !psm.getBrands().isEmpty() ? psm.getBrands().get(0) : "",
                            psm.getShortDescription(), psm.getCoreMetric(), "OLS") + "&origin=" + origin;

                    // Colors are sorted only when there are two or more; getPricingForProduct
                    // reads the first color, so this order decides which color is priced.
                    if (psm.getColorSwaps() != null && psm.getColorSwaps().size() > 1) {
                        getSortedColorSwaps(psm);
                    }
                    // A product whose first image is missing or null gets no model and is dropped
                    // from the output.
                    if (!psm.getImages().isEmpty() && psm.getImages().get(0) != null) {
                        boolean loveable = false;
                        // Every product is marked loveable unless its display item number is 3000
                        // or 6001.
                        if (!"3000".equals(psm.getDisplayItemNbr()) && !"6001".equals(psm.getDisplayItemNbr())) {
                            loveable = true;
                        }
                        PersonalizedProductModel ppm = new PersonalizedProductModel(psm.getCtlgCde(), psm.getDisplayItemNbr(), psm.getCollShortDescription(),
                                psm.isNewFlag(), psm.getBrands(), psm.getImages(), psm.getAvailableSwatchCount(), psm.getShortDescription(), seoURL,
                                psm.getImages().get(0), psm.getCoreMetric(), getPricingForProduct(currencySelected, psm), loveable, psm.getLongDescription(),
                                psm.getLongDescriptionTrunc(), psm.getColorSwatchModels().get(this.UNSELECTED_COLORSWATCH).getMainImage(), psm.getColorSwatchModels().get(this.UNSELECTED_COLORSWATCH).getAltImages());

                        // Models are keyed by core metric ID, so a later product set with the same
                        // ID replaces an earlier one.
                        ppmHashMap.put(ppm.getCoreMetric(), ppm);
                    }
                }
            }
        }
        // Output order follows productIds, the current scheme's recommendation order, not the
        // order of the psms Set. Only the products kept get a tracking entry.
        for(String id : productIds){
            // Example: productIds 5,3,9, with models only for 3 and 9, and pCount 1 give the
            // single model 3 and the entry "3|scheme"; IDs that failed availability, path or image
            // checks are skipped.
            if(ppmHashMap.containsKey(id) && ppms.size() < pCount){
                ppms.add(ppmHashMap.get(id));
                recItems.add(id + "|" + scheme.getScheme());
            }
        }
        return ppms;
    }

    /**
     * Returns null when deviceType or trackingId is empty or pEnum is null, before any lookup.
     * Otherwise each scheme's origin maps to a copy of its items, and tracking entries come only
     * from schemes whose origin equals filteredScheme ignoring case. Exceptions from the lookup
     * are not caught here and reach the caller.
     */
    public PersonalizedProductDetailsVO getPersonalizedBoutiques(String deviceType, String trackingId,
                                                                 PersonalizationEnum pEnum, Set<String> customIdentifiers, String filteredScheme) {
        if (!StringUtils.isEmpty(deviceType) && !StringUtils.isEmpty(trackingId) && pEnum != null) {
            PersonalizedProductDetailsVO personalizedProductDetailsVO = new PersonalizedProductDetailsVO();
            Map<String, List<PersonalizedItemInfo>> boutiques = new HashMap<>();
            PersonalizedDataInfo personalizedDataInfo = certonaPersonalizationService.getPersonalizedDataAsJSON(deviceType, trackingId,
                    pEnum, customIdentifiers);


            if (personalizedDataInfo != null && personalizedDataInfo.getResonance() != null && personalizedDataInfo.getResonance().getSchemes() != null) {
                personalizedProductDetailsVO.setPageId(personalizedDataInfo.getResonance().getPageid());
                List<String> recItems = new ArrayList<>();
                for (PersonalizedSchemeInfo scheme : personalizedDataInfo.getResonance().getSchemes()) {
                    String origin = pEnum.getOriginType(scheme.getScheme(), deviceType);
                    // Two schemes with the same origin share one key, so the later scheme's items
                    // replace the earlier ones.
                    boutiques.put(origin, new ArrayList<>(scheme.getItems()));
                    if (origin.equalsIgnoreCase(filteredScheme)) {
                        if(scheme.getItems()!=null && !scheme.getItems().isEmpty()) {
                            for(PersonalizedItemInfo pii:scheme.getItems()){
                                recItems.add(pii.getProductID() + "|" + scheme.getScheme());
                            }
                        }
                    }
                }
                personalizedProductDetailsVO.setBcfProducts(boutiques);
                personalizedProductDetailsVO.setRecItemsList(recItems);
                // The entries are also joined into one string, so "1|a" and "2|a" become
                // "1|a;2|a".
                personalizedProductDetailsVO.setRecItems(StringUtils.join(recItems, ";"));
            } else {
                // With no usable schemes the returned object has no page id, boutiques or tracking
                // entries.
                auditManager.auditInfo(trackingId, "", 1111L, "", "8007","Personalization Data Empty from Certona for " + pEnum.getName(),
                        trackingId, "PEROSNALIZATION_BRA_BOUTIQUE_DATA_EMPTY");
            }
            return personalizedProductDetailsVO;
        }
        return null;
    }


    /**
     * Resolves a single product by core metric ID within activeMedias and builds its model the
     * same way as the list path, except that the URL always uses the product's own site tree path.
     * Returns null when the asset fails the availability filter, has no site tree path or has no
     * first image.
     */
    private PersonalizedProductModel getPSMsBasedOnProductID(String siteName, String productId, Set<String> activeMedias, String currencySelected, String origin) {
        ProductSetModel tmpPsm = productService.getProductSetModelByCoreMetricId(productId, activeMedias);
        Set<Long> assetIds = new HashSet<>();
        if(tmpPsm != null && tmpPsm.getAssetId() > 0){
            assetIds.add(tmpPsm.getAssetId());
        }
        assetIds = collectionService.applyATPLogic(null,false,null, tmpPsm.getCtlgCde(), assetIds);
        PersonalizedProductModel ppm = null;
        ProductSetModel psm = null;
        if(assetIds.size() > 0) {
            // The product is reloaded by the first asset ID left after filtering; at most one
            // asset ID can be in the set here.
            psm = productService.getProductSetModel(assetIds.iterator().next(), false, true);
        }
        if (psm != null) {
            String path = productService.getSiteTreePathFromAssetId(psm.getAssetId(), siteName);
            if (path != null) {
                String seoURL = productService.constructPath(path, psm.getMetaTitle(), !psm.getBrands().isEmpty() ? psm.getBrands().get(0) : "",
                        psm.getShortDescription(), psm.getCoreMetric(), "OLS") + "&origin=" + origin;

                if (psm.getColorSwaps() != null && psm.getColorSwaps().size() > 1) {
                    getSortedColorSwaps(psm);
                }
                if (!psm.getImages().isEmpty() && psm.getImages().get(0) != null) {
                    boolean loveable = false;
                    if (!"3000".equals(psm.getDisplayItemNbr()) && !"6001".equals(psm.getDisplayItemNbr())) {
                        loveable = true;
                    }
                    ppm = new PersonalizedProductModel(psm.getCtlgCde(), psm.getDisplayItemNbr(), psm.getCollShortDescription(), psm.isNewFlag(), psm.getBrands(),
                            psm.getImages(), psm.getAvailableSwatchCount(), psm.getShortDescription(), seoURL, psm.getImages().get(0), psm.getCoreMetric(),
                            getPricingForProduct(currencySelected, psm), loveable, psm.getLongDescription(), psm.getLongDescriptionTrunc(), psm.getColorSwatchModels().get(this.UNSELECTED_COLORSWATCH).getMainImage(), psm.getColorSwatchModels().get(this.UNSELECTED_COLORSWATCH).getAltImages());
                    // The wardrobe image replaces the main image only after construction, so the
                    // layout check has to come after the model is built.
                    if (this.WARDROBING.equalsIgnoreCase(psm.getLayout())) {
                        ppm.setMainImage(psm.getWardrobeImageAssoc());
                    }
                }
            }
        }
        return ppm;
    }

    /**
     * Builds the price key from the asset ID, the first color code, the literal text "null" and
     * the ensemble, where an empty or null ensemble becomes "0". Example: asset 123 with first
     * color 01 and no ensemble gives "123|01|null|0". Returns an empty string when no price is
     * found, and needs at least one color.
     */
    private String getPricingForProduct(String currencySelected, ProductSetModel psm) {
        String ens = psm.getEnsemble();
        if (ens == null || ens.equals("")) {
            ens = "0";
        }
        String priceKey = psm.getAssetId() + "|"+ psm.getColorSwaps().get(0).getCode() + "|" + null + "|" + ens;
        ProductPrice productPrice = productPriceService.getProductPrice(priceKey, currencySelected, psm);
        if (productPrice != null) {
            return productPrice.getProductPrice();
        }
        return "";
    }

    /**
     * Does nothing when both maps are empty. Otherwise each model's core metric ID is parsed to a
     * Long and used as the key, and a product missing from a map keeps its current rating or
     * review value.
     */
    private void setRatingsAndReviewsForProducts(Map<Long, Double> ratingsForProducts, Map<Long, Long> reviewsForProducts, List<PersonalizedProductsVO> ppVOList) {
        if (!ratingsForProducts.isEmpty() || !reviewsForProducts.isEmpty()) {
            for (PersonalizedProductsVO ppVO : ppVOList) {
                for (PersonalizedProductModel ppm : ppVO.getProducts()) {
                    Long productId = Long.valueOf(ppm.getCoreMetric());
                    if (ratingsForProducts.containsKey(productId)) {
                        ppm.setRatings(ratingsForProducts.get(productId));
                    }
                    if (reviewsForProducts.containsKey(productId)) {
                        ppm.setReviews(reviewsForProducts.get(productId));
                    }
                }
            }
        }
    }

    /**
     * Copies the colors, sorts them by ProductSetColor's natural ordering and stores the sorted
     * copy on psm, so the caller's model is changed in place.
     */
    public void getSortedColorSwaps(ProductSetModel psm) {
        List<ProductSetColor> psc = new ArrayList<>();
        psc.addAll(psm.getColorSwaps());
        Collections.sort(psc);
        psm.setColorSwaps(psc);
    }

    /**
     * With the cookie value "showAll", skips the recommendation service and returns every feature
     * in the home page's personalized list. Otherwise features whose personalization category
     * equals an item's class description are collected, capped at numberOfContent, where zero
     * means no cap. When nothing matches, the first four configured features are used in
     * configured order.
     */
    public PersonalizedProductDetailsVO getPersonalizedCategories(String deviceType,
                                                                  String trackingId, PersonalizationEnum pEnum, Set<String> customIdentifiers,
                                                                  String siteName, String country,
                                                                  LinkedHashMap<String, UserExperience> abc,
                                                                  String dateOverride, String screenSize, String catalogueType, String cookieEditorPersonalizationFeatures, int numberOfContent,
                                                                  UserTargetVO userTargetVO) {
        String path = "home";
        PersonalizedProductDetailsVO personalizedData = new PersonalizedProductDetailsVO();
        PersonalizedDataInfo personalizedDataInfo;
        try {
            if (cookieEditorPersonalizationFeatures != null && cookieEditorPersonalizationFeatures.equalsIgnoreCase("showAll")) {
                // In this mode features come in the order of the collection returned by
                // featureService, not the configured order.
                List<Long> featureList = getFeatureModelForCategory(siteName, country, abc, dateOverride, userTargetVO);
                List<FeatureModel> vsPersonalizedFeatures = getPersonalizationFeatures(featureList, catalogueType, path, deviceType, siteName, screenSize);
                personalizedData.setPersonalizedCategory(vsPersonalizedFeatures);
            } else {
                List<FeatureModel> personalizedFeatures = new ArrayList<>();
                List<String> recItems = new ArrayList<>();
                personalizedDataInfo = certonaPersonalizationService.getPersonalizedDataAsJSON(deviceType, trackingId, pEnum, customIdentifiers);
                List<Long> featureList = getFeatureModelForCategory(siteName, country, abc, dateOverride, userTargetVO);
                // Feature IDs are passed as a set, so repeated configured IDs are fetched once.
                Collection<Feature> collection = featureService.getFeatures(new HashSet(featureList));
                if (personalizedDataInfo != null) {
                    if (personalizedDataInfo.getResonance() != null &&
                            personalizedDataInfo.getResonance().getSchemes() != null) {
                        for (PersonalizedSchemeInfo scheme : personalizedDataInfo.getResonance().getSchemes()) {
                            for (PersonalizedItemInfo itemInfo : scheme.getItems()) {
                                // The break leaves only the current scheme's item loop; once the
                                // cap is reached, each later scheme exits on its first item.
                                if (numberOfContent != 0) {
                                    if (personalizedFeatures.size() == numberOfContent) {
                                        break;
                                    }
                                }
                                String classDescription = itemInfo.getClassDescription();
                                for (Feature feature : collection) {
                                    // One item may match several features of the same category,
                                    // and each match adds a feature and a tracking entry, up to
                                    // the cap.
                                    if (feature.getPersonalizationCategory().equalsIgnoreCase(classDescription)
                                            && (numberOfContent == 0 || personalizedFeatures.size() < numberOfContent)) {
                                        recItems.add(itemInfo.getClassDescription() + "|" + scheme.getScheme());
                                        FeatureModel featureModel = new FeatureModel(feature);
                                        featureModel = getPathAndDimsForFeatures(featureModel, catalogueType, path, deviceType, siteName, screenSize);
                                        personalizedFeatures.add(featureModel);
                                    }
                                }
                            }
                        }
                        personalizedData.setPersonalizedCategory(personalizedFeatures);
                        personalizedData.setRecItemsList(recItems);
                        personalizedData.setPageId(personalizedDataInfo.getResonance().getPageid());
                    }
                } else {
                    // With no response, the fallback below still runs because personalizedFeatures
                    // is empty.
                    auditManager.auditInfo(trackingId, "", 1111L, "", "8005", "Personalization Data Empty from Certona ", trackingId, "PEROSNALIZATION_HOME_DATA_EMPTY");
                }
                if (personalizedFeatures.size() == 0) {
                    // fall back to the first four configured features
                    int count = 1;
                    // getSortedFeatures restores the configured order of featureList and skips IDs
                    // that featureService did not return, so fewer than four features can result.
                    List<Feature> sortedFeatures = getSortedFeatures(featureList, collection);
                    for (Feature feature : sortedFeatures) {
                        FeatureModel featureModel = new FeatureModel(feature);
                        featureModel = getPathAndDimsForFeatures(featureModel, catalogueType, path, deviceType, siteName, screenSize);
                        personalizedFeatures.add(featureModel);
                        // count starts at 1 and is checked after each add, so the loop stops after
                        // the fourth feature.
                        if (count == 4) {
                            break;
                        }
                        count++;
                    }
                    personalizedData.setPersonalizedCategory(personalizedFeatures);
                }
            }
        } catch (Exception e) {
            // Any failure is audited, and features set before it stay on the returned object.
            auditManager.auditInfo(trackingId, trackingId, 1111L, "Personalization Data Empty from Certona", "8011", e, trackingId, "PEROSNALIZATION_HOMEPAGE");
        }
        return personalizedData;
    }

    /**
     * A feature tied to a page takes that page's site tree path with a leading slash. A feature
     * with a non-empty feature map is then passed to featureModelService, which runs after the
     * page path is set and can return a replacement model with an updated path.
     */
    private FeatureModel getPathAndDimsForFeatures(FeatureModel featureModel, String catalogueType, String path, String deviceType, String siteName, String screenSize) {
        if (featureModel.getPageAssoc() > 0) {
            SiteTree pd = landingService.getSiteTreeByPageId(featureModel.getPageAssoc());
            if (pd != null) {
                featureModel.setPath("/" + pd.getPath());
            }
        }
        if (featureModel.getFeatureMap() != null && featureModel.getFeatureMap().size() > 0) {
            featureModel = featureModelService.generateDimsForFeaturesAndUpdatePath(featureModel, catalogueType, path, deviceType, siteName, screenSize);
        }
        return featureModel;
    }

    /**
     * Reorders the fetched features to follow featureList by asset ID. It returns an empty list
     * when featureList is null or empty, and a repeated ID yields the same feature twice.
     */
    private List<Feature> getSortedFeatures(List<Long> featureList, Collection<Feature> collection) {
        List<Feature> sortedFeatures = new ArrayList<>();
        if (featureList != null && featureList.size() > 0) {
            Map<Long, Feature> unSortedfeatures = new HashMap<>();
            for (Feature feature : collection) {
                unSortedfeatures.put(feature.getAssetId(), feature);
            }
            for (Long feature : featureList) {
                if (unSortedfeatures.get(feature) != null) {
                    sortedFeatures.add(unSortedfeatures.get(feature));
                }
            }
        }
        return sortedFeatures;
    }

    /**
     * Finds the home-page site tree in the given site or "Permanent Site" and picks the tested
     * page detail for the country, experience map and date override. The features of its group
     * designs are built, and the personalized list comes from the first design whose feature has
     * the LBI_PERSONALIZED_CONTENT definition. Returns an empty list when there is no site tree or
     * no such feature.
     */
    public List<Long> getFeatureModelForCategory(String siteName, String country,
                                                 LinkedHashMap<String, UserExperience> abc,
                                                 String dateOverride, UserTargetVO userTargetVO) {
        String path = "home";
        SiteTreeModel siteTree = null;
        Set<String> siteNames = new HashSet<>();
        siteNames.add(siteName);
        siteNames.add("Permanent Site");
        SiteTree st = landingService.getSiteTree(siteNames, path);
        PageDetail pageDetail = null;
        List<Long> lpersFeatures = new ArrayList<>();
        if (st != null) {
            siteTree = new SiteTreeModel(st);
            // A page detail is required whenever a site tree is found, since its group designs are
            // read next.
            pageDetail = landingService.getTestedPageDetail(country, abc, siteTree.getPageDetailIds(), dateOverride);
            List<PageDetailGroupDesign> pageDetailGroupDesigns = pageDetail.getGroupDesigns();
            // All group designs' feature asset IDs are built in one call, and the loop below reads
            // the results in design order.
            Map<Long, FeatureModel> featureModelMap = featureService.buildFeatureMap(country, pageDetailGroupDesigns.stream()
                            .map(PageDetailGroupDesign::getFeatureAssetId).collect(Collectors.toList()), dateOverride,
                    abc, null, siteName, path, null, null, null, userTargetVO);
            for (PageDetailGroupDesign pageDetailGroupDesign : pageDetailGroupDesigns) {
                FeatureModel featureModel = featureModelMap.get(pageDetailGroupDesign.getFeatureAssetId());
                if (featureModel != null && featureModel.getCopyAssetDef() != null && featureModel.getCopyAssetDef().equals(LBI_PERSONALIZED_CONTENT)) {
                    lpersFeatures = featureModel.getPersonalizedFeatures();
                    break;
                }
            }
        }
        return lpersFeatures;
    }

    /**
     * Builds a model with path and dimensions for every feature returned for the IDs, in the order
     * of the returned collection. Returns an empty list for a null or empty ID list.
     */
    private List<FeatureModel> getPersonalizationFeatures(List<Long> featureList, String catalogueType, String path,
                                                          String deviceType, String siteName, String screenSize) {
        List<FeatureModel> personalizedFeatures = new ArrayList<>();
        if (featureList != null && featureList.size() > 0) {
            Collection<Feature> collection = featureService.getFeatures(new HashSet(featureList));
            for (Feature feature : collection) {
                FeatureModel featureModel = new FeatureModel(feature);
                featureModel = getPathAndDimsForFeatures(featureModel, catalogueType, path, deviceType, siteName, screenSize);
                personalizedFeatures.add(featureModel);
            }
        }
        return personalizedFeatures;
    }
}
