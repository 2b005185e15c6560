/*
 * Serves site-level delivery data. It turns activated site names into page keys and catalogue
 * codes, loads CMS config assets and cookie sheets, builds the static resource path from a
 * revision switch, and assembles a site tree model. getParentSiteTreeModel asks LandingService for
 * the tree of the requested or permanent site and wraps its tested page detail. It then hands that
 * detail to getFeatureModelForSiteTree, which loads its features in one FeatureService call and
 * keeps the first category header after FeatureModelService updates it. Beyond its injected
 * collaborators, the service holds no state of its own.
 */
package com.dalderix.vsd.delivery.service;

import com.lb.data.cms.ConfigAsset;
import com.lb.data.cms.CookieSheet;
import com.lb.data.common.UserExperience;
import com.lb.data.page.PageDetailGroupDesign;
import com.lb.data.page.SiteTree;
import com.dalderix.vsd.dao.CmsDAO;
import com.dalderix.vsd.dao.PageDAO;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.delivery.constants.Delivery;
import com.dalderix.vsd.vo.FeatureModel;
import com.dalderix.vsd.vo.PageDetailModel;
import com.dalderix.vsd.vo.SiteTreeModel;
import com.dalderix.vsd.vo.UserTargetVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SiteNameService {

    @Autowired
    LandingService landingService;

    @Autowired
    FeatureModelService featureModelService;

    @Autowired
    FeatureService featureService;

    @Autowired
    private SwitchDAO switchDao;

    /**
     * Injected only when a Delivery bean exists; getStaticURI is the one method that reads it.
     */
    @Autowired(required = false)
    private Delivery delivery;

    @Autowired
    private CmsDAO cmsDAO;

    @Autowired
    private PageDAO pageDAO;

    /**
     * Passes both keys straight to CmsDAO and returns its config asset unchanged.
     */
    public ConfigAsset getSiteName(String environment, String mediaType) {
        return cmsDAO.getConfigAsset(environment, mediaType);
    }

    /**
     * Gets the activated site names, keyed by page key in descending order.
     *
     * @return map of page key to site name
     */
    public Map getSiteNames() {
        Set<String> siteNames = pageDAO.getUniqueSiteNames();

        // Reverse ordering makes iteration start at the highest page key, so keys 3, 12 and 7 come
        // out as 12, 7, 3.
        Map<Integer, String> sites = new TreeMap<>(Collections.reverseOrder());

        for (String site : siteNames) {
            // The site name carries the page key as its third part
            String[] tmp = site.split("_");  // [0]=ctlgCod, [1]=mediaCod, [2]=pageKey
            // Names with fewer than three underscore parts are skipped, and parts beyond the third
            // are ignored, so "A_B_7_X" still maps under 7.
            if (tmp.length > 2) {
                // The third part must be a plain integer or parseInt throws NumberFormatException;
                // two names sharing a page key leave only the one seen last in set iteration
                // order.
                sites.put(Integer.parseInt(tmp[2]), site);
            }
        }

        return sites;
    }

    public CookieSheet getCookieSheet(final String siteName) {
        CookieSheet retVal = cmsDAO.getCookieSheet(siteName);
        // Strips the JavaScript assignment prefix so the data holds just the value, e.g. "var
        // cookieSheetObject ={...}" becomes "{...}"; data without that prefix is returned as
        // stored.
        if ((retVal != null) && retVal.getData().startsWith("var cookieSheetObject")) {
            retVal.setData(retVal.getData().replace("var cookieSheetObject =", ""));
        }
        return retVal;
    }


    public String getSvnRevision() {
        // A switch value of 123 yields "build/123"; with no switch value the result is an empty
        // string.
        final Object switchValue = switchDao.getSwitchValue("svnRevision");
        if (switchValue != null) {
            return "build/" + switchValue.toString();
        }
        return "";
    }

    public String getRevisionFromResourceBundle() {

        // Reads svnRevision from the "delivery" resource bundle on the classpath, whereas
        // getSvnRevision reads the switch table.
        return (ResourceBundle.getBundle("delivery").getString("svnRevision") != null) ? ResourceBundle.getBundle("delivery").getString("svnRevision") : "";
    }

    public String getStaticURI() {
        // Only a staticDebug of "true", in any case, serves unversioned resources; any other value
        // or null gives the versioned path, e.g. "/resources/build/123", or "/resources/" when no
        // revision switch is set.
        if (delivery.getStaticDebug() != null && Boolean.valueOf(delivery.getStaticDebug())) {
            return "/resources";
        } else {
            return "/resources/" + getSvnRevision();
        }
    }


    /**
     * Builds the site tree model, with its category header feature, for the given site and path.
     *
     * @return the site tree model, or null if no site tree was found
     */
    public SiteTreeModel getParentSiteTreeModel(String siteName,
                                                String path,
                                                String deviceType,
                                                LinkedHashMap<String, UserExperience> abcBucket,
                                                String catalogueType,
                                                String dateOverride,
                                                String country,
                                                String screenSizeFrmSession,
                                                Integer inventoryOverride,
                                                UserTargetVO userTargetVO) {
        SiteTreeModel siteTreeModel = null;

        // Both names go into one lookup so the tree can come from either site; when siteName is
        // itself "Permanent Site" the set holds a single entry.
        Set<String> siteNames = new HashSet<String>();
        siteNames.add(siteName);
        siteNames.add("Permanent Site");

        // Look for the Site Tree of either the given site or the permanent site
        SiteTree siteTree = landingService.getSiteTree(siteNames, path);

        // Without a site tree, no page detail or features are loaded and the method returns null.
        if (siteTree != null) {
            //create new page detail model
            PageDetailModel pageDetailModel = new PageDetailModel(
                    landingService.getTestedPageDetail(country, abcBucket, siteTree.getPageDetailIds(), dateOverride));

            //retrieve the category header data
            List<FeatureModel> features =
                    getFeatureModelForSiteTree(siteName, path, catalogueType, dateOverride, deviceType, pageDetailModel,
                                               abcBucket, country, screenSizeFrmSession, inventoryOverride, userTargetVO);

            // The features are derived from this same model's group designs, so they can only be
            // attached after getFeatureModelForSiteTree has read it; the list holds at most one
            // category header and may be empty.
            pageDetailModel.setFeatures(features);

            siteTreeModel = new SiteTreeModel(siteTree);
            //set the retrieved page detail model
            siteTreeModel.setPageDetail(pageDetailModel);
        }

        return (siteTreeModel != null) ? siteTreeModel : null;
    }


    /**
     * Returns zero or one feature model: designs are chosen by device type, all their feature
     * assets are loaded in one call, and the first design in list order whose feature type is
     * categoryheader in any case is updated and returned.
     */
    private List<FeatureModel> getFeatureModelForSiteTree(String siteName,
                                                          String path,
                                                          String catalogueType,
                                                          String dateOverride,
                                                          String deviceType,
                                                          PageDetailModel pageDetailModel,
                                                          LinkedHashMap<String, UserExperience> abcBucket,
                                                          String country,
                                                          String screenSizeFrmSession,
                                                          Integer inventoryOverride,
                                                          UserTargetVO userTargetVO) {
        List<FeatureModel> featureModels = new ArrayList<>();
        // Only the exact value "mobile" selects the mobile designs; null, empty or any other
        // device type falls back to the default designs, and isNotEmpty keeps a null value from
        // reaching equals.
        List<PageDetailGroupDesign> pageDetailGroupDesigns =
                (StringUtils.isNotEmpty(deviceType) && deviceType.equals("mobile")) ?
                        pageDetailModel.getMobileGroupDesigns() : pageDetailModel.getGroupDesigns();
        // With no group designs no feature lookup happens and an empty list is returned.
        if (!pageDetailGroupDesigns.isEmpty()) {
            //no screen sizes for site tree, therefore pass a fixed screen size just to load category header
            String screenSize = "medium";
            // The ids keep group design order, the same order the loop below walks.
            List<Long> assetIdList = pageDetailGroupDesigns.stream().map(x -> x.getFeatureAssetId()).collect(Collectors.toList());

            // Get the feature model snapshot(s) for Page
            Map<Long, FeatureModel> featureModelMap =
                    featureService.buildFeatureMap(country, assetIdList, dateOverride, abcBucket, inventoryOverride,
                                                   siteName, path, deviceType, screenSize, catalogueType, userTargetVO);

            // Only the first category header is used
            for (PageDetailGroupDesign pageDetailGroupDesign : pageDetailGroupDesigns) {
                // A design whose asset is missing from the map, or whose feature has no type, is
                // skipped rather than failing.
                FeatureModel featureModel = featureModelMap.get(pageDetailGroupDesign.getFeatureAssetId());
                if (featureModel != null && featureModel.getFeatureType() != null && featureModel.getFeatureType().equalsIgnoreCase("categoryheader")) {
                    // Only the chosen header is updated, with the same fixed medium screen size
                    // used to load it.
                    featureModelService.updateFeatureModel(featureModel, catalogueType, path, deviceType, siteName, screenSize);
                    featureModels.add(featureModel);
                    break;
                }
            }
        }
        return featureModels;
    }

    /**
     * Takes the first two underscore parts of a name with exactly three parts, e.g. "A_B_7" gives
     * {A, B}; "A_B" or "A_B_7_X" give an empty set, and equal first two parts collapse to one
     * entry.
     */
    public Set<String> getCtlgCodesFromSiteName(String siteName) {
        Set<String> ctlgCodes = new HashSet<>();
        if (siteName.contains("_")) {
            String[] activeMediaCodes = siteName.split("_");
            if (activeMediaCodes.length == 3) {
                ctlgCodes.add(activeMediaCodes[0]);
                ctlgCodes.add(activeMediaCodes[1]);
            }
        }
        return ctlgCodes;
    }

}
