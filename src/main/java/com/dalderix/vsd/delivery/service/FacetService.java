/*
 * Builds facet filter data for catalog pages and filters product sets by the facet values a
 * shopper selects. getFacets reads the page's configured facets from the CMS and collects
 * product-set ids from the page's collections, narrowing them through ProductService.
 * getFacetModel then fills each FacetModel's items with the distinct values found on those product
 * sets, each keyed to an empty id list. sortFacet turns a facet's item keys into an ordered map of
 * display entries from CMS brands, styles, swells, color families, size rules or generic facet
 * values, converting currency labels where switched on. getFiltering parses request parameters
 * into selected FacetModels, and getFilteredProductSetIds keeps the product sets that match every
 * selection.
 */
package com.dalderix.vsd.delivery.service;

import com.lb.data.cms.Brand;
import com.lb.data.cms.ColorFamily;
import com.lb.data.cms.ColorFamilySwatch;
import com.lb.data.cms.Facet;
import com.lb.data.cms.FacetSizeCodeRule;
import com.lb.data.cms.Style;
import com.lb.data.cms.Swell;
import com.lb.data.product.FacetValues;
import com.lb.data.product.ProductSetModel;
import com.lb.data.product.ProductSetSizes;
import com.lb.data.product.Size;
import com.dalderix.vsd.dao.CmsDAO;
import com.dalderix.vsd.dao.ProductDAO;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.managers.CurrencyManager;
import com.dalderix.vsd.vo.CollectionDataModel;
import com.dalderix.vsd.vo.CurrencyConversionVO;
import com.dalderix.vsd.vo.FacetModel;
import com.dalderix.vsd.vo.FacetValue;
import com.dalderix.vsd.vo.SiteTreeModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FacetService {

    /**
     * Supplies product-set models, sizes, colors, aesthetics and facet-value ids for a set of
     * product-set ids.
     */
    @Autowired
    ProductService productService;

    /**
     * Read only by isFacetCurrencyRelated, for the "facetsWithCurrency" switch.
     */
    @Autowired
    private SwitchDAO switchDAO;

    /**
     * Used only in the generic branch of sortFacet to convert currency-related display labels.
     */
    @Autowired
    private CurrencyManager currencyManager;

    @Autowired
    private CmsDAO cmsDAO;

    @Autowired
    private ProductDAO productDAO;

    /**
     * Returns size-code rules keyed by rule name for the given rule sets. With null or empty
     * ruleNames it instead builds one bare rule per known size, keyed by the size description. A
     * repeated key keeps the last rule returned.
     */
    public HashMap<String, FacetSizeCodeRule> getFacetSizeCodeRule(List<String> ruleNames) {

        HashMap<String, FacetSizeCodeRule> retVal = new HashMap<String, FacetSizeCodeRule>();

        if (ruleNames != null && ruleNames.size() > 0) {
            // Copying into a HashSet means a rule-set name listed twice is queried once.
            Set<FacetSizeCodeRule> facetSizeCodeRules = cmsDAO.getFacetSizeCodeRulesByRuleSet(new HashSet<String>(ruleNames));
            for (FacetSizeCodeRule f : facetSizeCodeRules) {
                retVal.put(f.getName(), f);
            }

        } else {
            // Fallback rules carry only a display size and have no name or rule set.
            Set<Size> sizes = productDAO.getAllSizes();
            for (Size size : sizes) {
                FacetSizeCodeRule f = new FacetSizeCodeRule();
                f.setDisplaySize(size.getDescription());
                retVal.put(f.getDisplaySize(), f);
            }

        }

        return retVal;
    }

    /**
     * Collects the display size of each rule that matches both the given display sizes and rule
     * sets. Being a list, it can hold the same display size more than once. ruleNames must not be
     * null, because new HashSet(null) throws NullPointerException.
     */
    public List<String> getSizeCodes(Set<String> displaySizes, List<String> ruleNames) {
        List<String> retVal = new ArrayList<String>();

        Set<FacetSizeCodeRule> facetSizeCodeRules = cmsDAO.getFacetSizeCodeByRuleSetAndDisplaySize(displaySizes, new HashSet<String>(ruleNames));
        for (FacetSizeCodeRule f : facetSizeCodeRules) {
            retVal.add(f.getDisplaySize());
        }

        return retVal;
    }

    public Set<String> getColorCodesByColorFamilyNames(Set<String> colorFamilyNames){

        // The result is never null. A null DAO result, null families and families without colors
        // all contribute nothing, so unknown names give an empty set.
        Collection<ColorFamily> families = cmsDAO.getColorFamiliesByName(colorFamilyNames);

        return Optional.ofNullable(families)
                .map( colorFamilies -> colorFamilies.stream()
                        .filter(colorFamily -> colorFamily!=null && colorFamily.getColors()!=null)
                        .flatMap(colorFamily -> colorFamily.getColors().stream())
                        .collect(Collectors.toSet())).orElse(new HashSet<>());
    }

    /**
     * Builds the ordered display map for one facet. Keys are entry ids and values carry the raw
     * name and the shown label. The branch is chosen by exact comparison with the
     * FacetModel.Facets names, and Scent reuses the style lookup. Only the keys of items are read.
     * assetId and ctlgCde are not read.
     */
    public LinkedHashMap<String, FacetValue> sortFacet(List<Long> assetId, String name, HashMap<String, List<Long>> items, List<String> ruleSets, String ctlgCde,String currencyCode) {

        LinkedHashMap<String, FacetValue> retVal = new LinkedHashMap<String, FacetValue>();

        // Brand entries keep the CMS display name, unstripped, as their key. They are ordered by
        // however the DAO's set iterates.
        if (name.equals(FacetModel.Facets.BRAND.getName())) {
            Set<Brand> brandSet = cmsDAO.getBrands(items.keySet());
            if (brandSet != null) {
                for (Brand brand : brandSet) {
                    if (!retVal.values().contains(brand.getDisplayName())) {
                        FacetValue facetValue = populateFacetValue(brand.getDisplayName(), brand.getDisplayName(), false);
                        retVal.put(brand.getDisplayName(), facetValue);
                    }
                }
            }
        } else if (name.equals(FacetModel.Facets.STYLE.getName())) {
            setStyles(items, retVal);
        } else if (name.equals(FacetModel.Facets.SWELL.getName())) {

            setSwells(items, retVal);

        } else if (name.equals(FacetModel.Facets.COLOR.getName())) {
            Collection<ColorFamily> colorFamilies = cmsDAO.getColorFamiliesByName(items.keySet());
            if (colorFamilies != null) {
                List<ColorFamily> colorFamilyList = new ArrayList<ColorFamily>(colorFamilies);
                // ColorFamily's natural order is applied before insertion so that the
                // LinkedHashMap keeps it. Each family then costs one swatch lookup through
                // populateFacetValue.
                Collections.sort(colorFamilyList);
                for (ColorFamily colorFamily : colorFamilyList) {
                    if (colorFamily != null && !retVal.values().contains(colorFamily.getName())) {
                        FacetValue facetValue = populateFacetValue(colorFamily.getName(), colorFamily.getName(), true);
                        // reg ex in order to remove all the special char from facet's id
                        retVal.put(colorFamily.getName().replaceAll("[^a-zA-Z0-9]+", ""), facetValue);
                    }
                }
            }

        } else if (name.equals(FacetModel.Facets.SCENT.getName())) {
            setStyles(items, retVal);
        } else if (name.equals(FacetModel.Facets.SIZE.getName())) {
            if (ruleSets != null && ruleSets.size() > 0) {
                // Size code rules of the given rule sets, grouped per rule set
                List<FacetSizeCodeRule> rules = new ArrayList<FacetSizeCodeRule>(cmsDAO.getFacetSizeCodeByNameAndRuleSet(items.keySet(), new HashSet<String>(ruleSets)));
                // Rules are sorted by FacetSizeCodeRule's natural order, so each per-rule-set map
                // below keeps that order.
                Collections.sort(rules);
                Map<String,  LinkedHashMap<String, FacetValue>> multipleSizeRules = new HashMap<String,  LinkedHashMap<String, FacetValue>>();
                for (FacetSizeCodeRule facetSizeCodeRule : rules) {
                    FacetValue facetValue = populateFacetValue(facetSizeCodeRule.getDisplaySize(), facetSizeCodeRule.getDisplaySize(), false);
                    if( multipleSizeRules.get(facetSizeCodeRule.getRuleSetName()) == null){
                        multipleSizeRules.put(facetSizeCodeRule.getRuleSetName(), new LinkedHashMap<String, FacetValue>());
                        // The key drops every run of non-alphanumeric characters. For example,
                        // "S/M" becomes "SM" and "32 x 34" becomes "32x34".
                        multipleSizeRules.get(facetSizeCodeRule.getRuleSetName()).put(facetSizeCodeRule.getDisplaySize().replaceAll("[^a-zA-Z0-9]+", ""), facetValue);
                    }else{
                        // A value already in this rule set's map is not added again. Equality here
                        // is FacetValue's own equals.
                        if(!multipleSizeRules.get(facetSizeCodeRule.getRuleSetName()).values().contains(facetValue)) {
                            multipleSizeRules.get(facetSizeCodeRule.getRuleSetName()).put(facetSizeCodeRule.getDisplaySize().replaceAll("[^a-zA-Z0-9]+", ""), facetValue);
                        }
                    }
                }
                Iterator<Map.Entry<String,  LinkedHashMap<String, FacetValue>>> multipleSizeRulesIter = multipleSizeRules.entrySet().iterator();
                while(multipleSizeRulesIter.hasNext()){
                    retVal.putAll(multipleSizeRulesIter.next().getValue());
                }

            } else {
                if (items != null && items.keySet() != null) {
                    // This removes the null key from the caller's map itself, not from a copy.
                    items.remove(null);
                    if (items.size() > 0) {
                        // The TreeSet orders raw sizes as strings, so "10" comes before "2".
                        TreeSet<String> tmp = new TreeSet<String>(items.keySet());
                        for (String val : tmp) {
                            if (val != null) {
                                FacetValue facetValue = populateFacetValue(val, val, false);
                                retVal.put(val.replaceAll("[^a-zA-Z0-9]+", ""), facetValue);
                            }
                        }
                    }

                }
            }

        } else {
            // Candidate values are the children of this facet's CMS asset. They are narrowed to
            // those whose trimmed display name matches an item key as given or with its first
            // letter capitalized.
            Set<Long> assetIdSet = getAssetIdsForFacetValues(getFacetAssetId(name));
            assetIdSet = getFacetAssetId(assetIdSet, items.keySet());
            List<FacetValues> facetValueList = new ArrayList<FacetValues>();
                facetValueList.addAll(productDAO.getFacetValues(new ArrayList<Long>(assetIdSet)));

                // FacetValues' natural order fixes the entry order of the result.
                Collections.sort(facetValueList);
                boolean isFacetCurrencyRelated=false;
                if(StringUtils.isNotEmpty(currencyCode)) {
                  isFacetCurrencyRelated= isFacetCurrencyRelated(name);
                }
                // The switch check and conversion data are fetched once per call rather than per
                // value.
                boolean isCurrConvONAndNotUSD=currencyManager.isCurrONAndNotUSD(currencyCode);
                CurrencyConversionVO currencyConversion = currencyManager.getCurrency(currencyCode);
                for (FacetValues item : facetValueList) {
                    // Only exact display-name matches get an entry, even though the asset-id
                    // lookup also accepted capitalized forms.
                    if (!retVal.values().contains(item.getDisplayName()) && items.keySet().contains(item.getDisplayName())) {
                        String displayValue=item.getDisplayName();
                        // USD, in any letter case, is never converted.
                        if(isFacetCurrencyRelated && !currencyCode.equalsIgnoreCase("USD")){
                            displayValue=isCurrConvONAndNotUSD?currencyManager.getCurrencyConvertedString(displayValue, currencyCode, currencyConversion):displayValue;
                        }
                        FacetValue facetValue = populateFacetValue(item.getDisplayName(), displayValue, false);

                        // reg ex in order to remove all the special char from facet's id
                        retVal.put(item.getDisplayName().replaceAll("[^a-zA-Z0-9]+", ""), facetValue);
                    }
                }
        }

        return retVal;
    }

    /**
     * Appends CMS styles for the item keys in Style's natural order, keyed by display name. A
     * repeated display name overwrites the value in place. The DAO's returned list is sorted
     * directly rather than copied.
     */
    private void setStyles(HashMap<String, List<Long>> items, LinkedHashMap<String, FacetValue> retVal) {
        List<Style> stylesList = cmsDAO.getStyles(items.keySet());
        if (stylesList != null) {
            Collections.sort(stylesList);
            for (Style style : stylesList) {
                if (!retVal.values().contains(style.getDisplayName())) {
                    FacetValue facetValue = populateFacetValue(style.getDisplayName(), style.getDisplayName(), false);
                    retVal.put(style.getDisplayName(), facetValue);
                }
            }
        }
    }

    /**
     * Same as setStyles for swells, except that the DAO's set is first copied into a list so it
     * can be sorted.
     */
    private void setSwells(HashMap<String, List<Long>> items, LinkedHashMap<String, FacetValue> retVal) {
        Set<Swell> swellSet = cmsDAO.getSwells(items.keySet());
        if (swellSet != null) {
            List<Swell> swellsList = new ArrayList<Swell>(swellSet);
            Collections.sort(swellsList);
            for (Swell swell : swellsList) {
                if (!retVal.values().contains(swell.getDisplayName())) {
                    FacetValue facetValue = populateFacetValue(swell.getDisplayName(), swell.getDisplayName(), false);
                    retVal.put(swell.getDisplayName(), facetValue);
                }
            }
        }
    }

    /**
     * Only colors trigger a CMS swatch lookup, keyed by displayName. Other values keep a null
     * swatch.
     */
    public FacetValue populateFacetValue(String displayName, String displayValue, boolean isColor) {
        FacetValue factValue = new FacetValue();
        factValue.setdisplayName(displayName);
        factValue.setDisplayValue(displayValue);
        if (isColor) {
            factValue.setSwatchName(getColorFamilySwatch(displayName));
        }
        return factValue;
    }

    /**
     * Returns null when the CMS has no swatch for the name.
     */
    public String getColorFamilySwatch(String name) {
        String swatchName = null;
        ColorFamilySwatch colorFamilySwatch = cmsDAO.getColorFamilySwatch(name);
        if (null != colorFamilySwatch)
            swatchName = colorFamilySwatch.getSwatchName();
        return swatchName;
    }

    /**
     * Returns one FacetModel per page facet the CMS knows, in Facet's natural order. The list is
     * empty when the page lists no facets. An entry can be null, because getFacetModel returns
     * null for a facet whose asset id is 0, and it is added anyway.
     */
    public LinkedList<FacetModel> getFacets(SiteTreeModel siteTreeModel, String ctlgCde) {
        LinkedList<FacetModel> facetModels = new LinkedList<FacetModel>();
        getFacetSizeCodeRule(siteTreeModel.getPageDetail().getRuleSetName());
        if (siteTreeModel.getPageDetail().getFacets().size() > 0 ) {
            facetModels = new LinkedList<FacetModel>();
            // The page's facet names are deduplicated before the CMS lookup.
            List<Facet> facets = new ArrayList<Facet>(cmsDAO.getFacets(new HashSet<>(siteTreeModel.getPageDetail().getFacets())));
            Collections.sort(facets);
            // Union of the product-set ids across all of the page's collections. With no
            // collections it stays empty.
            Set<Long> assetids = new HashSet<Long>();
            if (siteTreeModel.getCollection() != null) {
                for (CollectionDataModel col : siteTreeModel.getCollection()) {
                    assetids.addAll(col.getpSet());
                }
            }
           // Every facet model below is computed from this single narrowed id set.
           Set<Long> psetids = productService.getValidProductSetAssetIds(siteTreeModel, assetids, ctlgCde);

            for (Facet facet : facets) {
                FacetModel facetModel = getFacetModel(psetids, facet);

                facetModels.add(facetModel);
            }

        }
        return facetModels;
    }

    // Process the result of each facet model based on the facet model mapper.
    public void processFacetModel(Set<Long> psetids, Function<ProductSetModel , List<String>> mapper, FacetModel facMod){

        // Product sets whose mapper result is null are skipped. The mapper runs twice per product
        // set, so it must give the same list both times. distinct is required because
        // Collectors.toMap throws IllegalStateException on a duplicate key.
        facMod.setItems(
                new HashMap<String, List<Long>>(productService.getProductSetModels(psetids).stream()
                        .filter(psm -> mapper.apply(psm) != null)
                        .flatMap(psm -> mapper.apply(psm).stream())
                        .distinct()
                        .collect(Collectors.toMap(Function.identity(), facetValueName -> new ArrayList<Long>())))
        );
    }

    /**
     * Returns null for a facet with asset id 0. Otherwise the items source is chosen by the facet
     * name, matched exactly and case-sensitively. Style and Scent both read styles, and any
     * unlisted name goes through the generic facet-value lookup.
     */
    public FacetModel getFacetModel(Set<Long> psetids, Facet facet){

        FacetModel facMod = null;

        if (facet.getAssetId() == 0L) {
            return facMod;
        }

        facMod = new FacetModel(facet);

        String facetType = facet.getName();

        switch (facetType) {
            case "Brand":
                processFacetModel(psetids, psm -> psm.getBrands(), facMod);
                break;
            case "Style":
            case "Scent":
                processFacetModel(psetids, psm -> psm.getStyles(), facMod);
                break;
            case "Swell":
                processFacetModel(psetids, psm -> psm.getSwells(), facMod);
                break;
            case "Size":
                facMod.setItems(getProductSetSizes(psetids));
                break;
            case "Color":
                facMod.setItems(getProductSetColors(psetids));
                break;
            case "Aesthetic":
                facMod.setItems(getProductSetAesthetic(psetids));
                break;
            default:
                facMod.setItems(getProductSetOtherFacets(psetids, facet));
                break;

        }

        return facMod;

    }

    /**
     * Keys are the display names of facet values that are both attached to one of the product sets
     * and children of this facet's CMS asset. For example, if the facet's children are {11, 12}
     * and the product sets carry {12, 30}, only the display name of 12 remains. If the service
     * returns null, the result is an empty map.
     */
    public HashMap<String, List<Long>> getProductSetOtherFacets(Set<Long> psetIds, Facet facet){

        HashMap<String, List<Long>> displayNames = null;
        Set<Long> assetIdSet = getAssetIdsForFacetValues(getFacetAssetId(facet.getName()));

        Map<Long,List<Long>> psetFacetValues = productService.getFacetValues(psetIds);

        if(psetFacetValues != null){
                Set<Long> facetValuesSet = psetFacetValues.values().stream()
                        .flatMap(x -> x.stream())
                        .distinct()
                        .filter(x -> assetIdSet.contains(x))
                        .collect(Collectors.toSet());

                // Two value ids can share a display name. distinct collapses them, because toMap
                // would otherwise throw on the duplicate key.
                displayNames = new HashMap<String, List<Long>>(getFacetValueDisplayName(facetValuesSet)
                        .values()
                        .stream()
                        .distinct()
                        .collect(Collectors.toMap(Function.identity(), facetValueName -> new ArrayList<Long>())));

        } else{
                displayNames = new HashMap<String, List<Long>>();
        }
        return displayNames;
    }

    public HashMap<String, List<Long>> getProductSetAesthetic(Set<Long> psetIds){

        // Each aesthetic string becomes a key with an empty list. toMap throws
        // IllegalStateException if the returned collection holds the same string twice.
        return new HashMap<>(productService.getProductSetAesthetics(psetIds)
                .stream()
                .collect(Collectors.toMap(Function.identity(), x -> new ArrayList<>())));
    }

    public HashMap<String, List<Long>> getProductSetColors(Set<Long> psetIds){
        // Only this map's keys, the color codes, are used. The families containing any of them
        // supply the result's keys.
        HashMap<String, List<Long>> colors = productService.getProductSetColors(psetIds);
        Collection<ColorFamily> colorFamilies = cmsDAO.getColorFamiliesByColorCode(colors.keySet());

        // Keys are family names. Two families with the same name would make toMap throw, and a
        // null DAO result gives an empty map.
        return colorFamilies != null ? new HashMap<>(colorFamilies.stream()
                .collect(Collectors.toMap(colorFamily -> colorFamily.getName(), colorFamily -> new ArrayList<>()))) : new HashMap<>();
    }

    public HashMap<String, List<Long>> getProductSetSizes(Set<Long> psetids){

        // Keys are the distinct size codes across all product sets. A null map from the service
        // gives an empty result.
        Map<Long,ProductSetSizes> sizesMap = productService.getProductSetSizes(psetids);

        return sizesMap != null ? new HashMap<>(sizesMap.values()
                .stream()
                .flatMap(productSetSizes -> productSetSizes.getSizeList().stream())
                .map(productSetSize -> productSetSize.getCode())
                .distinct()
                .collect(Collectors.toMap(Function.identity(), productSetSize -> new ArrayList<>()))) : new HashMap<>();
    }

    /**
     * Parses request-style parameters into selected FacetModels. Each value is a String[] whose
     * first element is a comma-separated list, and the other elements are ignored. Built-in facet
     * names match case-insensitively, and other keys are kept only when their lower-cased form
     * names a CMS facet. Output order is size, color, style, aesthetic, brand, swell, scent, then
     * the other facets in HashMap order. A facet with no non-empty value is left out, and items
     * map each value to null.
     */
    public List<FacetModel> getFiltering(Map map, List<String> ruleNames) {
        List<FacetModel> facets = new ArrayList<FacetModel>();
        String[] size = null;
        String[] style = null;
        String[] brand = null;
        String[] swell = null;
        String[] color = null;
        String[] scent = null;
        String[] aesthetic =null;
        String[] facetVal=null;
        Map<String, String[]> temp = new HashMap<>();
        // Loaded fresh on every call. The models taken from it below can therefore be renamed and
        // given items without affecting other calls.
        Map<String, FacetModel> facetModelMap=getAllFacetModelsMap();
        Set<String> facetNames = facetModelMap.keySet();
        // Raw map: a value that is not a String[] throws ClassCastException at the cast.
        for (Iterator it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getKey().toString().equalsIgnoreCase("size")) {
                size = (String[]) entry.getValue();
                // Size values are only split, so encoded text such as "amp;" stays as sent.
                size = size[0].split(",");
            } else if (entry.getKey().toString().equalsIgnoreCase("style")) {
                style = (String[]) entry.getValue();
                style = style[0].split(",");
                for (int x = 0; x < style.length; x++) {
                    style[x] = style[x].replaceAll("amp;","&");
                    style[x] = StringEscapeUtils.escapeHtml(style[x]);
                    // Net effect of this chain: a literal "amp;" and an encoded "%26" both end as
                    // a bare "&", apostrophes become "&#39;", and other characters escapeHtml
                    // converts stay as entities. For example, "Rose amp; Vanilla's" becomes "Rose
                    // & Vanilla's", then "Rose &amp; Vanilla's", and finally "Rose &
                    // Vanilla&#39;s".
                    style[x] = style[x].replaceAll("'","&#39;").replaceAll("&#153;", "&trade;").replaceAll("&amp;","&").replaceAll("%26","&");
                }
            } else if (entry.getKey().toString().equalsIgnoreCase("aesthetic")) {
                aesthetic = (String[]) entry.getValue();
                aesthetic = aesthetic[0].split(",");
                for (int x = 0; x < aesthetic.length; x++) {
                    // Aesthetic, brand, scent and the other CMS facets all go through the same
                    // decoding chain as style.
                    aesthetic[x] = aesthetic[x].replaceAll("amp;","&");
                    aesthetic[x] = StringEscapeUtils.escapeHtml(aesthetic[x]);
                    aesthetic[x] = aesthetic[x].replaceAll("'","&#39;").replaceAll("&#153;", "&trade;").replaceAll("&amp;","&").replaceAll("%26","&");
                }
            } else if (entry.getKey().toString().equalsIgnoreCase("brand")) {
                brand = (String[]) entry.getValue();
                brand = brand[0].split(",");
                for (int x = 0; x < brand.length; x++) {
                    brand[x] = brand[x].replaceAll("amp;","&");
                    brand[x] = StringEscapeUtils.escapeHtml(brand[x]);
                    brand[x] = brand[x].replaceAll("'","&#39;").replaceAll("&#153;", "&trade;").replaceAll("&amp;","&").replaceAll("%26","&");
                }
            } else if (entry.getKey().toString().equalsIgnoreCase("swell")) {
                swell = (String[]) entry.getValue();
                swell = swell[0].split(",");
                for (int x = 0; x < swell.length; x++) {
                    // Swell only turns "amp;" and "%26" into "&", with no HTML escaping, so an
                    // apostrophe stays a plain apostrophe.
                    swell[x] = swell[x].replaceAll("amp;","&").replaceAll("%26","&");
                }
            } else if (entry.getKey().toString().equalsIgnoreCase("color")) {
                color = (String[]) entry.getValue();
                // Color values are only split and are not decoded.
                color = color[0].split(",");
            } else if (entry.getKey().toString().equalsIgnoreCase("scent")) {
                scent = (String[]) entry.getValue();
                scent = scent[0].split(",");
                for (int x = 0; x < scent.length; x++) {
                    scent[x] = scent[x].replaceAll("amp;","&");
                    scent[x] = StringEscapeUtils.escapeHtml(scent[x]);
                    scent[x] = scent[x].replaceAll("'","&#39;").replaceAll("&#153;", "&trade;").replaceAll("&amp;","&").replaceAll("%26","&");
                }
            }else if(null != facetNames && facetNames.contains(entry.getKey().toString().toLowerCase())) {
                facetVal = (String[]) entry.getValue();
                facetVal = facetVal[0].split(",");
                for (int x = 0; x < facetVal.length; x++) {
                    facetVal[x] = facetVal[x].replaceAll("amp;","&");
                    facetVal[x] = StringEscapeUtils.escapeHtml(facetVal[x]);
                    facetVal[x] = facetVal[x].replaceAll("'","&#39;").replaceAll("&#153;", "&trade;").replaceAll("&amp;","&").replaceAll("%26","&");
                }
                temp.put(entry.getKey().toString(), facetVal);
            }

        }

        if (size != null && !size.equals("")) {
            FacetModel facet = facetModelMap.get(FacetModel.Facets.SIZE.getName().toLowerCase());
            if (facet == null) {
                facet = new FacetModel();
            }
            facet.setName(FacetModel.Facets.SIZE.getName());
            // The set drops duplicates, and removing "" discards empty pieces from input such as
            // "S,,M" or a trailing comma.
            Set<String> sizes = new HashSet<String>(Arrays.asList(size));
            sizes.remove("");
            if (sizes.size() > 0) {
                // getMFSizeCodes below needs a non-null ruleNames.
                HashMap<String, List<Long>> tmp = new HashMap<String, List<Long>>();
                for (String str : sizes) {
                    tmp.put(str, null);
                }
                // also add the size codes that belong to the selected display sizes
                for (String str : getMFSizeCodes(tmp.keySet(), ruleNames)) {
                    tmp.put(str, null);
                }
                facet.setItems(tmp);
                facets.add(facet);
            }

        }

        if (color != null && !color.equals("")) {
            // The CMS model is reused if present, and its name is reset to the built-in spelling.
            FacetModel facet = facetModelMap.get(FacetModel.Facets.COLOR.getName().toLowerCase());
            if (facet == null) {
                facet = new FacetModel();
            }
            facet.setName(FacetModel.Facets.COLOR.getName());
            Set<String> colors = new HashSet<String>(Arrays.asList(color));
            colors.remove("");

            if (colors.size() > 0) {
                HashMap<String, List<Long>> tmp = new HashMap<String, List<Long>>();
                for (String str : colors) {
                    tmp.put(str, null);
                }
                facet.setItems(tmp);
                facets.add(facet);
            }
        }

        if (style != null && !style.equals("")) {
            FacetModel facet = facetModelMap.get(FacetModel.Facets.STYLE.getName().toLowerCase());
            if (facet == null) {
                facet = new FacetModel();
            }
            facet.setName(FacetModel.Facets.STYLE.getName());
            Set<String> styles = new HashSet<String>(Arrays.asList(style));
            styles.remove("");
            if (styles.size() > 0) {
                HashMap<String, List<Long>> tmp = new HashMap<String, List<Long>>();
                for (String str : styles) {
                    tmp.put(str, null);
                }
                facet.setItems(tmp);
                facets.add(facet);
            }

        }

        if (aesthetic != null && !aesthetic.equals("")) {
            FacetModel facet = facetModelMap.get(FacetModel.Facets.AESTHETIC.getName().toLowerCase());
            if (facet == null) {
                facet =  new FacetModel();
            }
            facet.setName(FacetModel.Facets.AESTHETIC.getName());
            Set<String> aesthetics = new HashSet<String>(Arrays.asList(aesthetic));
            aesthetics.remove("");
            if (aesthetics.size() > 0) {
                HashMap<String, List<Long>> tmp = new HashMap<String, List<Long>>();
                for (String str : aesthetics) {
                    tmp.put(str, null);
                }
                facet.setItems(tmp);
                facets.add(facet);
            }

        }

        if (brand != null && !brand.equals("")) {
            FacetModel facet = facetModelMap.get(FacetModel.Facets.BRAND.getName().toLowerCase());
            if (facet == null) {
                facet =  new FacetModel();
            }
            facet.setName(FacetModel.Facets.BRAND.getName());
            Set<String> brands = new HashSet<String>(Arrays.asList(brand));
            brands.remove("");

            if (brands.size() > 0) {
                HashMap<String, List<Long>> tmp = new HashMap<String, List<Long>>();
                for (String str : brands) {
                    tmp.put(str, null);
                }
                facet.setItems(tmp);
                facets.add(facet);
            }
        }

        if (swell != null && !swell.equals("")) {
            FacetModel facet = facetModelMap.get(FacetModel.Facets.SWELL.getName().toLowerCase());
            if (facet == null) {
                facet =  new FacetModel();
            }
            facet.setName(FacetModel.Facets.SWELL.getName());

            Set<String> swells = new HashSet<String>(Arrays.asList(swell));
            swells.remove("");
            if (swells.size() > 0) {
                HashMap<String, List<Long>> tmp = new HashMap<String, List<Long>>();
                for (String str : swells) {
                    tmp.put(str, null);
                }
                facet.setItems(tmp);
                facets.add(facet);
            }
        }
        if (scent != null && !scent.equals("")) {
            FacetModel facet = facetModelMap.get(FacetModel.Facets.SCENT.getName().toLowerCase());
            if (facet == null) {
                facet =  new FacetModel();
            }
            facet.setName(FacetModel.Facets.SCENT.getName());
            Set<String> scents = new HashSet<String>(Arrays.asList(scent));
            scents.remove("");
            if (scents.size() > 0) {
                HashMap<String, List<Long>> tmp = new HashMap<String, List<Long>>();
                for (String str : scents) {
                    tmp.put(str, null);
                }
                facet.setItems(tmp);
                facets.add(facet);
            }

        }
        if (null != temp && temp.size() > 0) {
            for (Map.Entry<String, String[]> entry : temp.entrySet()) {
                String key = entry.getKey();
                String[] newFacet = entry.getValue();
                if (newFacet != null && !newFacet.equals("")) {
                    FacetModel facet = null;
                    if (null != key) {
                        facet = facetModelMap.get(key.toLowerCase());
                    }
                    if (facet == null) {
                        facet =  new FacetModel();
                    }
                    // The name keeps the request key's letter case, not the CMS facet's.
                    facet.setName(key);
                    Set<String> newFacets = new HashSet<String>(Arrays.asList(newFacet));
                    newFacets.remove("");
                    if (newFacets.size() > 0) {
                        HashMap<String, List<Long>> tmp = new HashMap<String, List<Long>>();
                        for (String str : newFacets) {
                            tmp.put(str, null);
                        }
                        facet.setItems(tmp);
                        facets.add(facet);
                    }
                }
            }
        }

        return facets;
    }

    /**
     * Keeps a product set only if it matches every selected facet. Within one facet any selected
     * value is enough, and across facets all must match. The static map is looked up by the exact
     * built-in names. Results keep the order of getProductSetModels, and a null result from it
     * gives an empty list.
     */
    public List<Long> getFilteredProductSetIds(Set<Long> productSetIds, Map<String, FacetModel> staticSelectedFacets, List<String> ruleSetName, List<FacetModel> dynamicSelectedFacets){

        List<ProductSetModel> psms = productService.getProductSetModels(productSetIds);

        if(psms != null) {

            // Selected display sizes become rule names. If a size is selected but no rule matches,
            // the set is empty, and disjoint with an empty set is true, so every product set is
            // excluded.
            Set sizeCodes = staticSelectedFacets.get(FacetModel.Facets.SIZE.getName()) != null ?
                    getMFSizeCodes(staticSelectedFacets.get(FacetModel.Facets.SIZE.getName()).getItems().keySet(), ruleSetName) : null;

            // Selected color-family names become their member color codes, which are compared with
            // the product set's colors.
            Set colorCodes = staticSelectedFacets.get(FacetModel.Facets.COLOR.getName()) != null ?
                    getColorCodesByColorFamilyNames(staticSelectedFacets.get(FacetModel.Facets.COLOR.getName()).getItems().keySet()) : null;

            // dynamicSelectedFacets must not be null. Each name maps to the ids of that facet's
            // child values whose display name matches a selection. Two models with the same name
            // make toMap throw IllegalStateException.
            Map<String, Set> dynamicFacetVals =  !dynamicSelectedFacets.isEmpty() ?
                    dynamicSelectedFacets.stream().collect(Collectors.toMap(facetModel -> facetModel.getName(), facetModel -> getFacetAssetId(getAssetIdsForFacetValues(getFacetAssetId(facetModel.getName())),
                                                                            facetModel.getItems().keySet())))
                    : null;

            return psms.stream()
                    .filter(psm -> (staticSelectedFacets.get(FacetModel.Facets.BRAND.getName()) == null || !Collections.disjoint(psm.getBrands(), staticSelectedFacets.get(FacetModel.Facets.BRAND.getName()).getItems().keySet()))
                            && (staticSelectedFacets.get(FacetModel.Facets.SWELL.getName()) == null || !Collections.disjoint(psm.getSwells(), staticSelectedFacets.get(FacetModel.Facets.SWELL.getName()).getItems().keySet()))
                            && (staticSelectedFacets.get(FacetModel.Facets.STYLE.getName()) == null || !Collections.disjoint(psm.getStyles(), staticSelectedFacets.get(FacetModel.Facets.STYLE.getName()).getItems().keySet()))
                            && (staticSelectedFacets.get(FacetModel.Facets.SCENT.getName()) == null || !Collections.disjoint(psm.getStyles(), staticSelectedFacets.get(FacetModel.Facets.SCENT.getName()).getItems().keySet()))
                            && (sizeCodes == null || !Collections.disjoint(psm.getSizes(), sizeCodes))
                            && (colorCodes == null || !Collections.disjoint(psm.getColors(), colorCodes)))
                    .filter(psm -> {
                        if(dynamicFacetVals != null)
                            {
                                for(Map.Entry entry : dynamicFacetVals.entrySet())
                                {
                                    // A product set with no facet-value ids is treated as having
                                    // an empty list, so it fails every dynamic facet.
                                    if(Collections.disjoint(psm.getFacetValueIds() != null ? psm.getFacetValueIds() : new ArrayList<>(), dynamicFacetVals.get(entry.getKey())))
                                        return false;
                                }
                            }
                            return true;
                    })
                    .map(ProductSetModel::getAssetId)
                    .collect(Collectors.toList());
        }

        return new ArrayList<>();
    }


    /**
     * Linear case-insensitive scan. value must not be null, and a null element in the list simply
     * does not match.
     */
    public boolean containsIgnoreCase(String value, List<String> list){
        for (String s : list){
            if (value.equalsIgnoreCase(s)){
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as the List overload, over a set.
     */
    public boolean containsIgnoreCase(String value, Set<String> list){
        for (String s : list){
            if (value.equalsIgnoreCase(s)){
                return true;
            }
        }
        return false;
    }


    /**
     * Keyed by asset id, so ids sharing a display name each keep an entry. Ids the DAO does not
     * return are absent.
     */
    public Map<Long, String> getFacetValueDisplayName(Set<Long> facetValueAssetIds) {
        Map<Long, String> displayValueMap = new HashMap<>();
        Set<FacetValues> entries = productDAO.getFacetValues(new ArrayList<>(facetValueAssetIds));
        for (FacetValues entry : entries) {
            displayValueMap.put(entry.getAssetId(), entry.getDisplayName());
        }
        return displayValueMap;
    }

    /**
     * Ids of the facet values whose parent is the given facet asset. A 0 from getFacetAssetId
     * queries parent 0.
     */
    public Set<Long> getAssetIdsForFacetValues(Long facetAssetId) {

        Set<FacetValues> entries = productDAO.getFacetValuesByParentAssetId(facetAssetId);
        return entries.stream().map(FacetValues::getAssetId).collect(Collectors.toSet());

    }

    /**
     * Returns the asset id of the first facet in the set's iteration order. With several facets of
     * one name, which one is picked depends on that order. Returns 0 when there is none.
     */
    public Long getFacetAssetId(String name) {
        Set<Facet> facets = cmsDAO.getFacetsByName(name);
        for (Iterator iterator = facets.iterator(); iterator.hasNext(); ) {
            Facet facet = (Facet) iterator.next();
            return facet.getAssetId();
        }
        return 0L;
    }

    /**
     * Each selected value is matched in two forms, trimmed as given and capitalized then trimmed.
     * For example, "rose" matches a display name "Rose". Only the first letter is raised, so
     * "ROSE" does not match "Rose".
     */
    public Set<Long> getFacetAssetId(Set<Long> assetIds, Set<String> orgValues) {
        Set<String> values = new HashSet<String>();

        for (String item : orgValues) {
            values.add(StringUtils.trim(item));
            values.add(StringUtils.trim(StringUtils.capitalize(item)));
        }
        Set<FacetValues> facetValues = productDAO.getFacetValues(new ArrayList<Long>(assetIds));
        return facetValues.stream()
                        .filter(value -> values.contains(StringUtils.trim(value.getDisplayName())))
                        .map(FacetValues::getAssetId)
                        .collect(Collectors.toSet());

    }

    /**
     * Returns rule names, used as size codes, for the given display sizes within the given rule
     * sets. ruleSetName must not be null.
     */
    public Set<String> getMFSizeCodes(Set<String> sizes, List<String> ruleSetName) {
        Set<FacetSizeCodeRule> rules = cmsDAO.getFacetSizeCodeByRuleSetAndDisplaySize(sizes, new HashSet<String>(ruleSetName));
        return rules.stream().map(FacetSizeCodeRule::getName).collect(Collectors.toSet());
    }

    // variant for a single rule set
    public Set<String> getMFSizeCodes(Set<String> sizes, String ruleSetName) {
        // Wrapping the one name in a set lets the same DAO query serve. The result equals the list
        // overload given a one-element list.
        Set<String> ruleSets = new HashSet<String>();
        ruleSets.add(ruleSetName);
        Set<String> retValue = new HashSet<String>();
        Set<FacetSizeCodeRule> rules = cmsDAO.getFacetSizeCodeByRuleSetAndDisplaySize(sizes, ruleSets);
        for (FacetSizeCodeRule item : rules) {
            retValue.add(item.getName());
        }

        return retValue;
    }

    /**
     * Keyed by the lower-cased CMS facet name; unnamed facets are skipped and a repeated name keeps
     * the last one seen.
     */
    private Map<String, FacetModel> getAllFacetModelsMap() {
        Map<String, FacetModel> facetMap = new HashMap<String , FacetModel>();
        Set<Facet> entries = cmsDAO.getAllFacets();
        for (Facet entry : entries) {
            if(null != entry.getName()) {
                facetMap.put(entry.getName().toLowerCase(), new FacetModel(entry));
            }
        }
        return facetMap;
    }

    private boolean isFacetCurrencyRelated(String facetName) {

        // The switch value is cast to Set without a check. contains is an exact, case-sensitive
        // match on the facet name, and a missing or empty switch gives false.
        Set<String> facetsWithCurrencyList = (Set)switchDAO.getSwitchValue("facetsWithCurrency");
        if(facetsWithCurrencyList!=null && !facetsWithCurrencyList.isEmpty() && facetsWithCurrencyList.contains(facetName))
        {
            return true;
        }
        return false;

    }
}
