package com.dalderix.vsd.service;

import com.lb.data.cms.ConfigAsset;
import com.lb.data.product.ProductSetModel;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.delivery.constants.Delivery;
import com.dalderix.vsd.delivery.service.ProductService;
import com.dalderix.vsd.delivery.service.SiteNameService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CQOSearchService {

    @Autowired
    private ProductService productService;

    @Autowired
    private SiteNameService siteNameService;
    
    @Autowired
    private SwitchDAO switchDao;
    
    @Autowired
    private Delivery delivery;
 
    /**
     * Gets the asset ids using the specified item nbr
     * 
     * @param itemNbr
     * @return
     */
    public Set<Long> getAssetIdsForItemNbr(String itemNbr) {
        // Wraps the single item number in a set so the batch lookup can be reused.
        Set<String> itemNbrSet = new HashSet<String>();
        itemNbrSet.add(itemNbr);
        return productService.getProductIdsByItemNbrs(itemNbrSet);
    }

    /**
     * Gets the asset ids using the specified item nbrs
     * 
     * @param itemNbr
     * @return
     */
    public Set<Long> getAssetIdsForItemNbrs(Set<String> itemNbr) {
        return productService.getProductIdsByItemNbrs(itemNbr);
    }

    /**
     * Search product in a defined catalog by assetIds.
     * 
     * @param ctlgCde
     * @param assetIds
     * @return
     */
    public Set<Long> searchProductByCtlgCdeAndAssetIds(String ctlgCde, Set<Long> assetIds) {
        return productService.getProductSetIdsByCtlgCde(ctlgCde, assetIds);
    }

    /**
     * Gets the asset ids for the specified catalog code
     * 
     * @param catalogCode
     * @return
     * 
     * @throws Exception
     */
    public Set<Long> getAssetIdsForActiveCatalogCode(String catalogCode) throws Exception {
        return productService.getProductSetIdsByCtlgCde(catalogCode);
    }

    /**
     * Returns cqoResponse untouched unless itemNumber is non-empty and ctlgCde is an active media
     * code. In that case it becomes the product path of the first allowed product set plus the cqo
     * markers, and every "&amp;" in the result is turned into "&" whether or not a product
     * matched.
     */
    public String getCQOProductURL(String ctlgType, String cqoResponse, String ctlgCde, String itemNumber) {

        // if media code and itemnumber exists search for product assetid to redirect to PDP page.
        if (!(itemNumber == null || itemNumber.equalsIgnoreCase(""))) {
            if (activeMediaCode(ctlgCde)) {
                Set<Long> assetIds = getAssetIdsForItemNbr(itemNumber);
                if (assetIds.size() > 0) {
                    // redirect to PDP of asset ids
                    List<Long> aIds = new ArrayList<Long>(searchProductByCtlgCdeAndAssetIds(ctlgCde, assetIds));

                    // Sorting makes the lowest asset id win, so repeated calls pick the same
                    // product whatever order the returned set has.
                    Collections.sort(aIds);

                    int cnt = 0;
                    boolean found = false;
                    if (aIds.size() > 0) {
                        // Stops on the first product set whose model allows it, or after the last
                        // id has been tried, leaving the response as passed in.
                        while (!found) {
                            if (aIds.size() > 0) {

                                long assetId = aIds.get(cnt);
                                String path = "catalogue";
                                if (assetId != 0) {
                                    ProductSetModel psm = productService.getProductSetModel(assetId, false, true);
                                    if (psm != null && path != null && psm.isPpAllowed()) {
                                        // if asset is active
                                        cqoResponse = productService.constructPath(
                                                path,
                                                psm.getMetaTitle(),
                                                psm.getBrands().size() > 0 ? psm.getBrands().get(0) : "",
                                                        psm.getShortDescription(),
                                                        psm.getCoreMetric(),
                                                        ctlgType);

                                        // The markers are appended only when a product matched,
                                        // and ctlgCde goes in exactly as given.
                                        cqoResponse = cqoResponse + "&cqo=true&cqoCat=" + ctlgCde;

                                        found = true;
                                    } else {

                                        if (cnt < aIds.size() - 1)
                                            cnt++;
                                        else
                                            found = true;
                                    }
                                } else if (cnt < aIds.size() - 1) {
                                    cnt++;
                                } else {
                                    found = true;
                                }
                            }
                        }
                    }
                }
                cqoResponse = cqoResponse.replaceAll("&amp;", "&");

            }
        }
        return cqoResponse;
    }

    /**
     * Checks whether the catalog code is one of the active media codes
     * @param ctlgCde
     * @return
     */
    private boolean activeMediaCode(String ctlgCde) {
        if (ctlgCde != null) {
            String parts[] = null;
            List<String> activeMediaCodes = new ArrayList<String>();
            ConfigAsset ca = siteNameService.getSiteName(delivery.getEnvironment(), "OnlineShop-Clearance");

            if (ca != null && ca.getSiteName() != null) {
                parts = ca.getSiteName().split("_");

                if (parts != null && parts.length > 1 ) {

                    activeMediaCodes.add(parts[0]);

                    // a three-part site name also carries a second media code
                    if (parts.length == 3 ) {

                        activeMediaCodes.add(parts[1]);
                    }
                }

                ca = siteNameService.getSiteName(delivery.getEnvironment(), "CQO-Catview");
                if (ca != null && ca.getCatalogCodes() != null) {
                    activeMediaCodes.addAll(ca.getCatalogCodes());
                }

                if (!activeMediaCodes.isEmpty() && activeMediaCodes.contains(ctlgCde) ) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }
    
    /**
     * @return list of active media codes including the one's that require CQO
     */
    public Map<String, Object> getActiveMediaCodes(String environment) {
        // The result always holds "MediaCodes", possibly empty, and holds "Site Name" only when
        // the clearance asset has one. Unlike activeMediaCode, the clearance asset's own catalog
        // codes are added when the sasgrids-earlyaccess switch is on and the site name has at
        // least two parts. Duplicates collapse in the set, so the list order is not fixed.
        Map<String, Object> retVal = new HashMap<String, Object>();
        String parts[] = null;
        Set<String> activeMediaCodes = new HashSet<String>();
        ConfigAsset ca = siteNameService.getSiteName(environment, "OnlineShop-Clearance");

        if (ca != null && ca.getSiteName() != null) {
            retVal.put("Site Name", ca.getSiteName());
            parts = ca.getSiteName().split("_");

            if (parts != null && parts.length > 1 ) {

               activeMediaCodes.add(parts[0]);

               // a three-part site name also carries a second media code
               if (parts.length == 3 ) {

                  activeMediaCodes.add(parts[1]);
               }

               if (switchDao.isEnabled("sasgrids-earlyaccess") && ca.getCatalogCodes() != null){
                   activeMediaCodes.addAll(ca.getCatalogCodes());
               }
            }

            ca = siteNameService.getSiteName(environment, "CQO-Catview");
            if (ca != null && ca.getCatalogCodes() != null) {
                activeMediaCodes.addAll(ca.getCatalogCodes());
            }
        }
        retVal.put("MediaCodes", new ArrayList<String>(activeMediaCodes));
        return retVal;
    }
}
