/*
 * Resolves content features for page delivery: raw Feature records come from one shared FeatureAPI
 * and are wrapped as FeatureModel, then each asset is narrowed through a chain of selections. The
 * main path is buildFeatureMap to getFeatureData to processFeatureData, which applies country
 * rollup, then test-dimension choice from the experience bucket and GWP inventory thresholds, then
 * for video features resolves poster, resolve and hover sub-features the same way. Assets flagged
 * for user targeting are then replaced by the associated feature that matches the user's boutique,
 * fit quiz or sign-in state. Many methods change the FeatureModel objects and maps passed in by
 * callers rather than copying them.
 */
package com.dalderix.vsd.delivery.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lb.cache.feature.FeatureAPI;
import com.lb.data.boutiquepreference.BraExpFitBoutiqueTrack;
import com.lb.data.common.UserExperience;
import com.lb.data.feature.Feature;
import com.lb.data.page.PageDetailGroupDesign;
import com.lb.data.product.ProductSetModel;
import com.dalderix.vsd.constants.FeatureTypeEnum;
import com.dalderix.vsd.dao.BoutiquePreferenceDAO;
import com.dalderix.vsd.vo.FeatureModel;
import com.dalderix.vsd.vo.UserTargetVO;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.FastDateFormat;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FeatureService {
    @Autowired
    protected UtilityService utilityService;
    @Autowired
    private ProductService productService;
    @Autowired
    private FeatureModelService featureModelService;
    @Autowired
    private BoutiquePreferenceDAO boutiquePreferenceDAO;

    /**
     * Static, so one FeatureAPI is shared by every FeatureService instance; it is read only
     * through getFeatureAPI, which creates it on first use.
     */
    private static FeatureAPI featureAPI;

    /**
     * copyAssetDef value that makes getFeatureModel turn the feature's product set ids into
     * ProductSetModel objects.
     */
    private final String LBI_PRODUCTSET_HOLDER = "LBIProductSetHolder";
    /**
     * copyAssetDef value that makes processFeatureData set video controls and resolve the poster,
     * resolve and hover sub-features.
     */
    private static final String LBI_VIDEO = "LBIVideo";
    /**
     * Default videoControls given to a video feature that has none of its own.
     */
    private static final String FULLCONTROLS = "fullControls";

    /**
     * Returns the raw Feature objects, without the FeatureModel wrapping or product set lookup
     * that getFeature does.
     */
    public Collection<Feature> getFeatures(final Set<Long> assetIds) {
        return getFeatureAPI().getFeature(assetIds);
    }

    /**
     * Never returns null, because getFeatureModel turns an asset that is not found into an empty
     * model that carries only the asset id.
     */
    public FeatureModel getFeature(final long assetId) {
        Feature feature = getFeatureAPI().getFeature(assetId);
        return getFeatureModel(assetId, feature);
    }

    /**
     * Product sets are fetched in one call keyed by id, then listed in the feature's own
     * association order, skipping ids with no model; duplicates survive because only the lookup
     * set is deduplicated. Example: associations [5, 9, 5] with only 5 known give [model 5, model
     * 5].
     */
    private FeatureModel getFeatureModel(final long assetId, final Feature feature) {
        FeatureModel fdm = null;
        if (feature != null) {
            fdm = new FeatureModel(feature);
            if (fdm.getCopyAssetDef() != null && fdm.getCopyAssetDef().equals(LBI_PRODUCTSET_HOLDER)) {
                if (null != fdm.getFeatureProductSetAssoc() && fdm.getFeatureProductSetAssoc().size() > 0) {
                    // This empty list is always replaced by the stream result two lines below.
                    List<ProductSetModel> psetList = new ArrayList<>();
                    Map<Long, ProductSetModel> psmMap = productService
                            .getProductSetModelsMap(new HashSet<>(fdm.getFeatureProductSetAssoc()));
                    psetList = fdm.getFeatureProductSetAssoc().stream().filter(psetId -> psmMap.get(psetId) != null)
                            .map(psetId -> psmMap.get(psetId)).collect(Collectors.toList());
                    fdm.setProductSetFeatureList(psetList);
                }
            }
        }
        // A null feature, or one not found by the API, still yields a model, so callers can read
        // its asset id without a null check.
        if (fdm == null) {
            fdm = new FeatureModel();
            fdm.setAssetId(assetId);
        }
        return fdm;
    }

    /**
     * Updates and returns the same map it is given: each unexpired feature is rebuilt and written
     * back, while an expired one leaves the caller's value in place.
     */
    public LinkedHashMap<Long, FeatureModel> getFeatures(LinkedHashMap<Long, FeatureModel> assetIds,
            String dateOverride) {
        for (long id : assetIds.keySet()) {

            FeatureModel sourceFeatureModel = getFeature(id);
            String featureType = sourceFeatureModel.getFeatureType();
            // The copy constructor rebuilds the model and turns the feature type name into
            // FeatureTypeEnum's display name; valueOf throws IllegalArgumentException when the
            // stored type is not an enum constant name.
            FeatureModel featureModel = new FeatureModel(sourceFeatureModel, sourceFeatureModel.getPath(),
                    sourceFeatureModel.isGroupStart(), sourceFeatureModel.isGroupEnd(),
                    sourceFeatureModel.isRowStart(), sourceFeatureModel.getFeatureMapList(),
                    sourceFeatureModel.getFeatureIndex(),
                    featureType != null ? FeatureTypeEnum.valueOf(featureType).getName() : featureType,
                    sourceFeatureModel.getSnapPointModel(), sourceFeatureModel.getFeatureMapClass(),
                    sourceFeatureModel.isDefaultHeightWidth(), sourceFeatureModel.getGwpPsetAssoc(),
                    sourceFeatureModel.getBackupFeatureAssoc(), sourceFeatureModel.getGwpInventoryThreshold(),
                    sourceFeatureModel.getGwpRunningLowFeatureAssoc(), sourceFeatureModel.getGwpRunningLowThreshold(),
                    sourceFeatureModel.getProductSetFeatureList(), sourceFeatureModel.getCtaTextModelList());

            // Only features that isNotExpired accepts for their start and end dates and the
            // optional date override are written back.
            if (utilityService.isNotExpired(featureModel.getStartDate(), featureModel.getEndDate(), dateOverride))
                assetIds.put(featureModel.getAssetId(), featureModel);
        }

        return assetIds;
    }

    /**
     * Picks the associated feature matching the country; a feature without country association serves as the
     * fallback.
     */
    private FeatureModel getCountryRollup(String countryCode, FeatureModel sourceFeatureModel, String dateOverride) {
        // Works on a rebuilt copy of the source model, so the display type class is set without
        // changing the model the caller passed.
        String featureType = sourceFeatureModel.getFeatureType();
        FeatureModel featureModel = new FeatureModel(sourceFeatureModel, sourceFeatureModel.getPath(),
                sourceFeatureModel.isGroupStart(), sourceFeatureModel.isGroupEnd(), sourceFeatureModel.isRowStart(),
                sourceFeatureModel.getFeatureMapList(), sourceFeatureModel.getFeatureIndex(),
                featureType != null ? FeatureTypeEnum.valueOf(featureType).getName() : featureType,
                sourceFeatureModel.getSnapPointModel(), sourceFeatureModel.getFeatureMapClass(),
                sourceFeatureModel.isDefaultHeightWidth(), sourceFeatureModel.getGwpPsetAssoc(),
                sourceFeatureModel.getBackupFeatureAssoc(), sourceFeatureModel.getGwpInventoryThreshold(),
                sourceFeatureModel.getGwpRunningLowFeatureAssoc(), sourceFeatureModel.getGwpRunningLowThreshold(),
                sourceFeatureModel.getProductSetFeatureList(), sourceFeatureModel.getCtaTextModelList());

        FeatureModel featureModelToBeReturned = null;
        FeatureModel countryFeature = null;
        // An expired source gives null, and processFeatureData then drops the asset.
        if (utilityService.isNotExpired(featureModel.getStartDate(), featureModel.getEndDate(), dateOverride)) {
            // A feature that is not a country rollup, or has no associations, is returned as the
            // rebuilt copy itself.
            if (featureModel.isCountryRollup() && featureModel.getFeatureAssoc().size() > 0) {
                Map<Long, FeatureModel> featureAssoc = getFeatureModelMap(featureModel.getFeatureAssoc());
                // Associations are visited in HashMap order, not in the order they were listed, so
                // which country-free fallback is kept can vary.
                Iterator<FeatureModel> ite = featureAssoc.values().iterator();
                while (ite.hasNext()) {
                    countryFeature = ite.next();
                    if (null != countryFeature && utilityService.isNotExpired(countryFeature.getStartDate(),
                            countryFeature.getEndDate(), dateOverride)) {
                        if (null != countryFeature.getCountryAssoc() && countryFeature.getCountryAssoc().size() > 0) {
                            // A country match ends the search at once and wins over any fallback,
                            // whether it was seen before or after. Example: A tied to [US] and B
                            // tied to no country give A for US and B for CA.
                            if (countryFeature.getCountryAssoc().contains(countryCode)) {
                                if (countryFeature.getFeatureType() != null)
                                    countryFeature.setFeatureTypeClass(
                                            FeatureTypeEnum.valueOf(countryFeature.getFeatureType()).getName());
                                featureModelToBeReturned = countryFeature;
                                break;
                            }
                        } else if (countryFeature.getCountryAssoc() == null
                                || countryFeature.getCountryAssoc().size() == 0) {
                            featureModelToBeReturned = countryFeature;
                            // Associated models come straight from getFeatureModelMap without the
                            // copy constructor, so their display type class is set here.
                            if (countryFeature.getFeatureType() != null)
                                featureModelToBeReturned.setFeatureTypeClass(
                                        FeatureTypeEnum.valueOf(countryFeature.getFeatureType()).getName());

                        }
                    }
                }
            } else {
                featureModelToBeReturned = featureModel;
            }
        }
        return featureModelToBeReturned;
    }

    /**
     * For each page design, copies the group and row layout flags onto the asset's model and lets
     * featureModelService update it. The map is changed in place.
     */
    public void createFeatureModel(List<PageDetailGroupDesign> pageDetailGroupDesigns,
            Map<Long, FeatureModel> assetFeatureModelMap, String catalogueType, String path, String deviceType,
            String dateOverride, String siteName, String screenSize,
            LinkedHashMap<String, UserExperience> abcBucket, String country, Integer inventoryOverride) {
        pageDetailGroupDesigns.stream().forEach(pageDetailGroupDesign -> {
            long featureAssetIdLong = pageDetailGroupDesign.getFeatureAssetId();
            // GroupType is compared without regard to case; a null group type means the feature
            // neither starts nor ends a group.
            boolean isGroupStart = pageDetailGroupDesign.getGroupType() != null
                    ? pageDetailGroupDesign.getGroupType().equalsIgnoreCase("GroupStart")
                    : false;
            boolean isGroupEnd = pageDetailGroupDesign.getGroupType() != null
                    ? pageDetailGroupDesign.getGroupType().equalsIgnoreCase("GroupEnd")
                    : false;
            boolean isRowStart = pageDetailGroupDesign.isRowStart();
            FeatureModel featureModel = assetFeatureModelMap.get(featureAssetIdLong);
            if (featureModel != null) {
                featureModel.setGroupStart(isGroupStart);
                featureModel.setGroupEnd(isGroupEnd);
                featureModel.setRowStart(isRowStart);
                featureModelService.updateFeatureModel(featureModel, catalogueType, path, deviceType, siteName,
                        screenSize);
            }
            // Writes back the same model object; for an asset id with no model this stores null
            // under that id.
            assetFeatureModelMap.put(featureAssetIdLong, featureModel);
        });

    }

    /**
     * Sends the single backup id through the whole getFeatureData pipeline: country rollup, test
     * dimension and inventory check. That pipeline can reach this method again when the backup has
     * its own threshold. The result is null when the pipeline drops the backup, for example when
     * it has expired or has no country match.
     */
    public FeatureModel loadBackUpFeature(long backupFeatureAssoc, String catalogueType, String path, String deviceType,
            String dateOverride, String siteName, String screenSize, LinkedHashMap<String, UserExperience> abcBucket,
            String country, Integer inventoryOverride) {
        List<Long> backupFeatureAssocList = new ArrayList<Long>();
        backupFeatureAssocList.add(backupFeatureAssoc);
        FeatureModel featureModel = getFeatureData(country, backupFeatureAssocList, dateOverride, abcBucket,
                inventoryOverride, siteName, path, deviceType, screenSize, catalogueType).get(backupFeatureAssoc);
        if (null != featureModel) {
            featureModelService.updateFeatureModel(featureModel, catalogueType, path, deviceType, siteName, screenSize);
        }
        return featureModel;

    }

    /**
     * The inventory threshold is checked before the running-low threshold. Example: thresholds 10
     * and 50 give the backup feature at quantity 5, the running-low feature at 30, and the tested
     * feature unchanged at 60. The result always has a "feature" entry, which may be null;
     * "loadedBackUpFeature" is present only when a replacement was loaded.
     */
    public Map<String, Object> getFeatureBasedOnThreshHold(long assetId, FeatureModel testedFeature, int onHandQty,
            String catalogueType, LinkedHashMap<String, UserExperience> abcBucket, String screenSize, String path,
            String deviceType, String siteName, String dateOverride, Integer inventoryOverride, String country) {
        Map<String, Object> retVal = new HashMap<String, Object>();
        // Layout flags are taken before testedFeature is reassigned, so a replacement takes the
        // tested feature's place in the group and row.
        boolean isGroupStart = testedFeature.isGroupStart();
        boolean isGroupEnd = testedFeature.isGroupEnd();
        boolean isRowStart = testedFeature.isRowStart();

        if (onHandQty < testedFeature.getGwpInventoryThreshold()) {
            testedFeature = loadBackUpFeature(testedFeature.getBackupFeatureAssoc(), catalogueType, path, deviceType,
                    dateOverride, siteName, screenSize, abcBucket, country, inventoryOverride);
            retVal.put("loadedBackUpFeature", true);
        } else if (onHandQty < testedFeature.getGwpRunningLowThreshold()) {
            testedFeature = loadBackUpFeature(testedFeature.getGwpRunningLowFeatureAssoc(), catalogueType, path,
                    deviceType, dateOverride, siteName, screenSize, abcBucket, country, inventoryOverride);
            retVal.put("loadedBackUpFeature", true);
        }
        if (null != testedFeature) {
            testedFeature.setGroupStart(isGroupStart);
            testedFeature.setGroupEnd(isGroupEnd);
            testedFeature.setRowStart(isRowStart);
        }
        retVal.put("feature", testedFeature);
        return retVal;
    }

    private FeatureModel processFeatureData(FeatureModel featureModel, String dateOverride,
            LinkedHashMap<String, UserExperience> abcCookie, Integer inventoryOverride, String siteName, String path,
            String deviceType, String screenSize, String catalogueType, String countryCode) {
        // The country choice may be null; getTestDimensionFeature then returns null, and the rest
        // of this method is skipped.
        FeatureModel countryIntialFeature = getCountryRollup(countryCode, featureModel, dateOverride);
        // The top-level model is passed with updateFeature false, so it does not go through
        // updateFeatureModel here; the sub-features below pass true.
        FeatureModel countryRollupFeature = getTestDimensionFeature(countryIntialFeature, dateOverride, abcCookie,
                inventoryOverride, siteName, path, deviceType, screenSize, catalogueType, countryCode, false);
        if (countryRollupFeature != null && countryRollupFeature.getCopyAssetDef() != null
                && LBI_VIDEO.equals(countryRollupFeature.getCopyAssetDef())) {
            if (countryRollupFeature.getVideoControls() == null) {
                countryRollupFeature.setVideoControls(FULLCONTROLS);
            }
            // An association id of 0 means no poster feature is linked.
            if (countryRollupFeature.getPosterFeatureAssoc() != 0L) {
                FeatureModel posterFeatureModel = getTestDimensionFeature(
                        getCountryRollup(countryCode, getFeature(countryRollupFeature.getPosterFeatureAssoc()),
                                dateOverride),
                        dateOverride, abcCookie, inventoryOverride, siteName, path, deviceType, screenSize,
                        catalogueType, countryCode, true);
                if (posterFeatureModel != null) {
                    countryRollupFeature.setPosterFeature(posterFeatureModel);
                }
            }
            if (countryRollupFeature.getResolveFeatureAssoc() != 0L) {
                FeatureModel resolveFeatureModel = getTestDimensionFeature(
                        getCountryRollup(countryCode, getFeature(countryRollupFeature.getResolveFeatureAssoc()),
                                dateOverride),
                        dateOverride, abcCookie, inventoryOverride, siteName, path, deviceType, screenSize,
                        catalogueType, countryCode, true);
                if (resolveFeatureModel != null) {
                    countryRollupFeature.setResolveFeature(resolveFeatureModel);
                }
            }
            // Hover associations map a feature id to a position string; entries with an empty
            // string are skipped.
            if (countryRollupFeature.getHoverFeatureAssocs() != null
                    && !countryRollupFeature.getHoverFeatureAssocs().isEmpty()) {
                Map<Long, String> hoverFeatureMap = countryRollupFeature.getHoverFeatureAssocs();
                Map<String, FeatureModel> hoverFeatureModel = new HashMap<>();
                hoverFeatureMap.entrySet().stream().forEach(entry -> {
                    if (!(entry.getValue().isEmpty())) {
                        FeatureModel hoverFeature = getTestDimensionFeature(
                                getCountryRollup(countryCode, getFeature(entry.getKey()), dateOverride), dateOverride,
                                abcCookie, inventoryOverride, siteName, path, deviceType, screenSize, catalogueType,
                                countryCode, true);
                        if (null != hoverFeature) {
                            // The layer key comes from the video's width and height and the
                            // position string; two entries that give the same key keep only the
                            // one processed last, and HashMap order decides which that is.
                            hoverFeatureModel.put(featureModelService.calculateHoverFeatureCoordinates(
                                    countryRollupFeature.getWidth(), countryRollupFeature.getHeight(), entry.getValue()),
                                    hoverFeature);
                        }
                    }
                });
                // The layered feature is set only when at least one hover feature survived the
                // rollup and test steps.
                if (!hoverFeatureModel.isEmpty()) {
                    countryRollupFeature.setLayeredFeature(hoverFeatureModel);
                }
            }
        }
        return countryRollupFeature;
    }

    /**
     * The result has a key for each asset the API returned, with a value that may be null when
     * country rollup, the test dimension or the inventory step dropped it. Duplicate ids in the
     * list collapse to one entry.
     */
    private Map<Long, FeatureModel> getFeatureData(String countryCode, List<Long> assetIdList, String dateOverride,
            LinkedHashMap<String, UserExperience> abcCookie, Integer inventoryOverride, String siteName, String path,
            String deviceType, String screenSize, String catalogueType) {

        Map<Long, FeatureModel> featureModelMap = getFeatureModelMap(assetIdList);

        Map<Long, FeatureModel> featureModelRollUpFinalMap = featureModelMap.keySet().stream()
                .collect(HashMap<Long, FeatureModel>::new, (map, assetId) -> {
                    // The value returned by put is not used; the putAll combiner would only matter
                    // for a parallel stream, and this stream is sequential.
                    FeatureModel model = map.put(assetId,
                            processFeatureData(featureModelMap.get(assetId), dateOverride, abcCookie, inventoryOverride,
                                    siteName, path, deviceType, screenSize, catalogueType, countryCode));
                }, HashMap<Long, FeatureModel>::putAll);

        return featureModelRollUpFinalMap;
    }

    /**
     * Ids are deduplicated before the bulk fetch, and each value is built by getFeatureModel, so a
     * key whose Feature is null gets a placeholder model instead of null.
     */
    private Map<Long, FeatureModel> getFeatureModelMap(List<Long> assetIdList) {
        Map<Long, Feature> featureMap = getFeatureAPI().getFeatures(new HashSet<>(assetIdList));
        Map<Long, FeatureModel> featureModelMap = featureMap.keySet().stream()
                .collect(HashMap::new, (map, assetId) -> {
                    FeatureModel model = map.put(assetId, getFeatureModel(assetId, featureMap.get(assetId)));
                }, HashMap::putAll);
        return featureModelMap;
    }

    /**
     * Runs the full pipeline for every asset, then sends only the surviving user-targeting rollups
     * through user targeting, which replaces their entries in the same map. userTargetVO is used
     * only when at least one such rollup is present.
     */
    public Map<Long, FeatureModel> buildFeatureMap(String country, List<Long> assetIdList, String dateOverride,
            LinkedHashMap<String, UserExperience> abcBucket, Integer inventoryOverride, String siteName, String path,
            String deviceType, String screenSize, String catalogueType, UserTargetVO userTargetVO) {
        Map<Long, FeatureModel> featureModelMap = getFeatureData(country, assetIdList, dateOverride, abcBucket,
                inventoryOverride, siteName, path, deviceType, screenSize, catalogueType);
        // Null entries, meaning assets already dropped by the pipeline, are left out so that
        // isUserTargetingRollup is never called on null.
        List<Long> featureRollUpModelAssetList = featureModelMap.entrySet().stream()
                .filter(entry -> entry.getValue() != null && entry.getValue().isUserTargetingRollup())
                .map(Map.Entry::getKey).collect(Collectors.toList());
        if (!featureRollUpModelAssetList.isEmpty()) {
            featureModelMap = getUserTargetRollUpFeatureList(userTargetVO, featureRollUpModelAssetList, dateOverride,
                    abcBucket, featureModelMap, siteName, path, deviceType, inventoryOverride, screenSize,
                    catalogueType, country);
        }
        return featureModelMap;
    }

    private FeatureModel getTestDimensionFeature(FeatureModel featureModel, String dateOverride,
            LinkedHashMap<String, UserExperience> abcCookie, Integer inventoryOverride, String siteName, String path,
            String deviceType, String screenSize, String catalogueType, String countryCode, boolean updateFeature) {
        // The test-dimension step runs only for a live model; a null model comes out as null,
        // since every later step checks for null.
        if (null != featureModel
                && utilityService.isNotExpired(featureModel.getStartDate(), featureModel.getEndDate(), dateOverride)) {
            if (featureModel.getFeatureAssoc() != null && featureModel.getFeatureAssoc().size() > 0
                    && featureModel.getTestDim() != null) {
                String testDimension = featureModel.getTestDim();
                // Without an experience bucket the model is kept as it is. With one, the bucket
                // must hold an entry for the test dimension, whose renders-like version picks the
                // associated feature; no match gives null.
                if (abcCookie != null) {
                    String testVersion = abcCookie.get(testDimension).getRendorsLike();
                    featureModel = getTestFeatureAssociated(testVersion, featureModel.getFeatureAssoc(), testDimension);
                }
            } else if (featureModel.getTestDim() != null && !featureModel.getTestDim().equals("")) {
                return null;
            }
        }
        // A GWP inventory threshold of zero or less means no inventory check; otherwise the model
        // may be swapped for a backup or running-low feature, or become null.
        if (null != featureModel && featureModel.getGwpInventoryThreshold() > 0) {
            featureModel = getFeatureModelBasedOnGWPInventory(siteName, path, dateOverride, deviceType, inventoryOverride,
                    featureModel, screenSize, abcCookie, catalogueType, countryCode);
        }

        if (updateFeature && null != featureModel) {
            featureModelService.updateFeatureModel(featureModel, catalogueType, path, deviceType, siteName, screenSize);
        }
        return featureModel;
    }

    /**
     * Copies each associated feature and returns the first whose test version equals testVersion,
     * ignoring case, tagged with the dimension. Order follows the HashMap, expiry is not checked
     * here, and a null testVersion or no match gives null.
     */
    public FeatureModel getTestFeatureAssociated(String testVersion, List<Long> featureAssociationIdList,
            String testDimension) {
        for (FeatureModel sourceFeatureModel : getFeatureModelMap(featureAssociationIdList).values()) {
            String featureType = sourceFeatureModel.getFeatureType();
            FeatureModel featureModel = new FeatureModel(sourceFeatureModel, sourceFeatureModel.getPath(),
                    sourceFeatureModel.isGroupStart(), sourceFeatureModel.isGroupEnd(),
                    sourceFeatureModel.isRowStart(), sourceFeatureModel.getFeatureMapList(),
                    sourceFeatureModel.getFeatureIndex(),
                    featureType != null ? FeatureTypeEnum.valueOf(featureType).getName() : featureType,
                    sourceFeatureModel.getSnapPointModel(), sourceFeatureModel.getFeatureMapClass(),
                    sourceFeatureModel.isDefaultHeightWidth(), sourceFeatureModel.getGwpPsetAssoc(),
                    sourceFeatureModel.getBackupFeatureAssoc(), sourceFeatureModel.getGwpInventoryThreshold(),
                    sourceFeatureModel.getGwpRunningLowFeatureAssoc(), sourceFeatureModel.getGwpRunningLowThreshold(),
                    sourceFeatureModel.getProductSetFeatureList(), sourceFeatureModel.getCtaTextModelList());
            if (featureModel.getTestVersion() != null && featureModel.getTestVersion().equalsIgnoreCase(testVersion)) {
                featureModel.setTestDim(testDimension);
                return featureModel;
            }
        }
        return null;
    }

    /**
     * Passes the publish request straight to the shared FeatureAPI.
     */
    public void publishFeature(long assetId) {
        getFeatureAPI().publishFeature(assetId);
    }

    /**
     * Returns the FeatureAPI's publish status entries as they are.
     */
    public Set<Map.Entry<String, String>> getPublishStatus() {
        return getFeatureAPI().getPublishStatus();
    }

    /**
     * Creates the shared FeatureAPI on first use and returns the same instance afterwards.
     */
    private FeatureAPI getFeatureAPI() {
        return featureAPI == null ? (featureAPI = new FeatureAPI()) : featureAPI;
    }

    /**
     * An inventory override takes priority over the on-hand quantity looked up by
     * featureModelService, and it is passed on, so backups loaded further down the chain use the
     * same quantity. Returns the chosen feature, or null when the chosen backup could not be
     * loaded.
     */
    public FeatureModel getFeatureModelBasedOnGWPInventory(String siteName, String path, String dateOverride,
            String deviceType, Integer inventoryOverride, FeatureModel featureModel, String screenSize,
            LinkedHashMap<String, UserExperience> abcBucket, String catalogueType, String country) {
        int onHandQty = 0;
        if (inventoryOverride != null) {
            onHandQty = inventoryOverride;
        } else {
            onHandQty = featureModelService.findGWPOnHandQty(featureModel);
        }

        Map<String, Object> testedfeature = getFeatureBasedOnThreshHold(featureModel.getAssetId(), featureModel,
                onHandQty, catalogueType, abcBucket, screenSize, path, deviceType, siteName, dateOverride,
                inventoryOverride, country);
        if (null != testedfeature && null != testedfeature.get("feature")) {
            return (FeatureModel) testedfeature.get("feature");
        }
        return null;
    }

    /**
     * Classifies the latest fit quiz date relative to six months before today (compared by calendar day).
     */
    private String userFitQuizStatus(Date registeredDate) {
        // No quiz date counts as no fit quiz taken.
        if (registeredDate == null) {
            return "Fit Quiz No";
        }
        FastDateFormat fastDateFormat = FastDateFormat.getInstance("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -6);
        try {
            // Formatting and then parsing with yyyy-MM-dd removes the time of day, so both
            // instants become midnight in the default time zone.
            registeredDate = fastDateFormat.parse(fastDateFormat.format(registeredDate));
            Date sysDateBfrSixMnths = fastDateFormat.parse(fastDateFormat.format(cal.getTime()));
            long diffVal = (registeredDate.getTime() - sysDateBfrSixMnths.getTime());
            // Only a date strictly after the cutoff day counts as recent; a quiz taken on the
            // cutoff day itself gives a difference of 0 and counts as over six months.
            if (diffVal > 0) {
                return "Fit Quiz Less than 6 Months";
            } else {
                return "Fit Quiz Over 6 Months";
            }
        } catch (ParseException e) {
            return "Fit Quiz Over 6 Months";
        }
    }

    /**
     * Returns the first live associated feature whose user-target value equals any one of the
     * three user states; if none matches, the rollup feature itself is returned. Associations are
     * visited in HashMap order, so when several match, for example one by sign-in state and one by
     * boutique, which one wins is not fixed.
     */
    private FeatureModel getUserTargetRollUp(String fitQuizVal, String boutiqueQuizVal, String signInStatus,
            FeatureModel featureModel, String dateOverride) {
        FeatureModel modelToBereturned = featureModel;
        Iterator<FeatureModel> ite = getFeatureModelMap(featureModel.getFeatureAssoc()).values().iterator();
        while (ite.hasNext()) {
            FeatureModel rollUpFeature = ite.next();
            if (null != rollUpFeature
                    && utilityService.isNotExpired(rollUpFeature.getStartDate(), rollUpFeature.getEndDate(), dateOverride)) {
                String featureAssocVal = rollUpFeature.getUserTargetAssoc();
                if (featureAssocVal != null
                        && (featureAssocVal.equals(boutiqueQuizVal) || featureAssocVal.equals(fitQuizVal)
                                || featureAssocVal.equals(signInStatus))) {
                    modelToBereturned = rollUpFeature;
                    break;
                }
            }
        }
        return modelToBereturned;
    }

    private Map<Long, FeatureModel> getUserTargetRollUpFeatureList(UserTargetVO userTargetVO,
            List<Long> featureRollUpModelAssetList, String dateOverride,
            LinkedHashMap<String, UserExperience> abcCookie, Map<Long, FeatureModel> featureModelMap, String siteName,
            String path, String deviceType, Integer inventoryOverride, String screenSize, String catalogueType,
            String country) {
        // Defaults describe a signed-out user who has taken neither quiz.
        String boutiqueQuizVal = "Boutique No";
        String fitQuizVal = "Fit Quiz No";
        String signInStatus = "Account Signed Out";
        // An explicit feature target other than "none" sets exactly one state by substring.
        // Example: "Fit Quiz Over 6 Months" sets the fit quiz value and leaves the other two at
        // their defaults.
        if (userTargetVO.getFeaturesUserTarget().isPresent()
                && (!userTargetVO.getFeaturesUserTarget().get().equals("none"))) {
            if (userTargetVO.getFeaturesUserTarget().get().contains("Boutique"))
                boutiqueQuizVal = userTargetVO.getFeaturesUserTarget().get();
            else if (userTargetVO.getFeaturesUserTarget().get().contains("Fit Quiz"))
                fitQuizVal = userTargetVO.getFeaturesUserTarget().get();
            else
                signInStatus = userTargetVO.getFeaturesUserTarget().get();
        } else if (StringUtils.isNotBlank(userTargetVO.getUserStatus())
                && (!userTargetVO.getUserStatus().equals("A"))) {
            signInStatus = "Account Signed In";
            List<BraExpFitBoutiqueTrack> braExpFitBoutiqueTrackList = boutiquePreferenceDAO
                    .fetchBraBoutiqueTrackList(userTargetVO.getCustLogonId());
            if (braExpFitBoutiqueTrackList.size() > 0) {
                // Only the most recent non-null fit quiz date decides the fit quiz status.
                Optional<Date> fitQuizdate = braExpFitBoutiqueTrackList.stream().filter(x -> x.getFitQuizDate() != null)
                        .map(x -> x.getFitQuizDate()).sorted(Comparator.reverseOrder()).findFirst();
                if (fitQuizdate.isPresent())
                    fitQuizVal = userFitQuizStatus(fitQuizdate.get());
                // Any record with a boutique quiz date is enough for "Boutique Yes".
                for (BraExpFitBoutiqueTrack braExpFitBoutiqueTrack : braExpFitBoutiqueTrackList) {
                    if (braExpFitBoutiqueTrack.getBoutiqueQuizDate() != null) {
                        boutiqueQuizVal = "Boutique Yes";
                        break;
                    }
                }
            }
        }
        // Each listed id already has an entry, so replace always overwrites it; the rollup choice
        // then goes through the test-dimension step, and a null result replaces the entry with
        // null.
        for (long assetId : featureRollUpModelAssetList) {
            featureModelMap.replace(assetId,
                    getTestDimensionFeature(
                            getUserTargetRollUp(fitQuizVal, boutiqueQuizVal, signInStatus,
                                    featureModelMap.get(assetId), dateOverride),
                            dateOverride, abcCookie, inventoryOverride, siteName, path, deviceType, screenSize,
                            catalogueType, country, false));
        }
        return featureModelMap;
    }

    /**
     * Only country rollup features go through the country and test-dimension steps; the others go
     * straight to the user-targeting check. With no inventory override the GWP check falls back to
     * featureModelService's on-hand quantity. userTargetVO must be non-null when the feature turns
     * out to be a user-targeting rollup.
     */
    public FeatureModel getSingleTestedFeature(String countryCode, long assetId, String dateOverride,
            LinkedHashMap<String, UserExperience> abcCookie, UserTargetVO userTargetVO) {
        FeatureModel featureModel = getFeature(assetId);
        if (featureModel.isCountryRollup()) {
            featureModel = getTestDimensionFeature(
                    getCountryRollup(countryCode, getFeature(assetId), dateOverride), dateOverride, abcCookie,
                    null, null, null, null, null, null, countryCode, false);
        }
        if (featureModel != null && featureModel.isUserTargetingRollup()) {
            Map<Long, FeatureModel> featureModelMap = new HashMap<>();
            featureModelMap.put(assetId, featureModel);
            // Reuses the map-based user-targeting path with a one-entry map and reads the chosen
            // model back out.
            featureModel = getUserTargetRollUpFeatureList(userTargetVO, Arrays.asList(assetId), dateOverride, abcCookie,
                    featureModelMap, null, null, null, null, null, null, countryCode).get(assetId);
        }
        return featureModel;
    }

    /**
     * Builds a JSON object with keys "parentCarousel" and "subsetFeatureCarousel". Gson's default
     * settings write the Long map keys as JSON strings and leave out null fields.
     */
    public String convertCarouselsDataIntoJson(Map<Long, FeatureModel> carouselHolderFeaturModel,
            Map<Long, List<FeatureModel>> carouselModel) {

        Gson gson = new GsonBuilder().create();
        Map<String,Object> mapTOBeConvertedToJsonForCarousel = new HashMap<>();
        mapTOBeConvertedToJsonForCarousel.put("parentCarousel", carouselHolderFeaturModel);
        mapTOBeConvertedToJsonForCarousel.put("subsetFeatureCarousel", carouselModel);

        return gson.toJson(mapTOBeConvertedToJsonForCarousel);
    }

}
