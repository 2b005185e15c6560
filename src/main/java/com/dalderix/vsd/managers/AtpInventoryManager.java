package com.dalderix.vsd.managers;

import com.lb.data.sku.Fluff;
import com.lb.data.sku.Sku;
import com.dalderix.vsd.dao.SkuDAO;
import com.dalderix.vsd.vo.SKUDisc;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * This bean is used to get the Inventory status for items
 * for the ATP list.
 *
 */
@Service
public class AtpInventoryManager {

    @Autowired
    private SkuDAO skuDao;

    /**
     * Service method used to call calculateInventory() and return back
     * the status of an item.
     *
     * @param catalogCode
     * @param itemNumbers
     * @return HashMap containing SKUDisc Vo and its Inventory Status.
     */
    public HashMap<SKUDisc, String> getInvStatusForAtp(String catalogCode, Set<String> itemNumbers) {
        // SKUs are loaded for the catalog and items, then each gets its adjusted status.
        return calculateInventory(catalogCode, itemNumbers, skuDao.getAllSkusByItemNumbers(catalogCode, itemNumbers));
    }

    /**
     * This method takes in the Catalog Code, Item Numbers, SKU List and returns the
     * SKU Inventory Status in HashMap. It also format the final out in pipe delimited format.
     *
     * @param ctlgCde
     * @param itemNbrs
     * @param allSkus
     * @return HashMap containing SKUDisc & Inventory Status
     */
    public HashMap<SKUDisc, String> calculateInventory(String ctlgCde, Set<String> itemNbrs, Set<Sku> allSkus) {
        // A null or empty SKU set gives an empty map without further DAO calls.
        HashMap<SKUDisc, String> retVal = new HashMap<SKUDisc, String>();

        if (allSkus != null && allSkus.size() > 0) {

            // call to DAO to get all distinct class codes for the item numbers (catalog code)
            Set<Integer> classCodes = skuDao.getClassCodes(ctlgCde, itemNbrs);
            // Adding 0 to retrieve default entry for class code
            classCodes.add(0);
            // call to DAO to get fluff numbers
            Map<Integer, Fluff> fluffMap = skuDao.getFluff(classCodes);
            // Class code 0 is the default entry. The fluff lookup must return it, or this line
            // fails with a NullPointerException.
            Integer atpThreshold = fluffMap.get(0).getAtpThreshold();

            for (Sku entry : allSkus) {
                // The adjusted status is written back onto the Sku, so callers holding the set see
                // it too.
                entry.setInvStatus(getInvStatus(entry, atpThreshold, fluffMap));
                // The value is status|back-order seconds|sale price, plus |on-hand quantity only
                // for "L", e.g. "L|0|19.99|3" with no back-order date. SKUs with the same catalog,
                // item, color and size overwrite each other.
                retVal.put(new SKUDisc (entry.getCtlgCde(), entry.getItemNbr(), entry.getColorCde(), entry.getSizeCde()), entry.getInvStatus() + "|" + convertToUnixTime(entry.getBoDate())
                        + "|" + entry.getSalePriceAmt() + ((entry.getInvStatus() != null && entry.getInvStatus().equals("L")) ? "|" + entry.getOnHandQty() : ""));
            }
        }

        return retVal;
    }

    /**
     * Method used to adjust the inventory status of an available or low stock item
     * using the ATP threshold. If nothing is left above the threshold, the status becomes
     * "D" for discontinued items and "B" otherwise; if the remaining quantity is within the
     * class code low volume, the status becomes "L".
     *
     * @return the inventory status
     */
    private String getInvStatus(Sku sku, int atpThreshold, Map<Integer, Fluff> fluffMap) {
        String invStatus = sku.getInvStatus();

        /*
         * The inv status could be modified based on static/dynamic list threshold settings
         * Those are applied only on the invStatus of original A & L
         */
        int availableQty = sku.getOnHandQty() - atpThreshold;
        // A threshold of 0 or less, or any status other than "A" or "L", leaves the status
        // unchanged. Example: 10 on hand and threshold 4 give 6 available, which becomes "L" with
        // a low cutoff of 6. 4 on hand gives 0 available and becomes "B" or "D".
        if (atpThreshold > 0 && (invStatus.equals("A") || invStatus.equals("L"))) {
            if (availableQty <= 0) {
                // Discontinued code "*" turns a sold-out SKU into "D" rather than "B".
                if (sku.getDscndStsCde().equals("*")) {
                    invStatus = "D";
                } else {
                    invStatus = "B";
                }
            } else if (availableQty <= getLowCutOffQty(sku.getClassCde(), fluffMap)) {
                // Uses the class code's own low volume if present, else the class 0 default.
                invStatus = "L";
            }
        }
        return invStatus;
    }

    /**
     * Method used to get the class code inventory low volume.
     *
     * @return the low volume number for the class code, or the default one
     */
    private int getLowCutOffQty(int classCde, Map<Integer, Fluff> fluffMap) {
        // check for class code specific entry from lookup table
        Fluff fluff = fluffMap.get(classCde);

        // return the appropriate low volume number:
        // if it is class code specific use it, if not use the default
        return (fluff != null) ? fluff.getLsLowVolumeNbr() : fluffMap.get(0).getLsLowVolumeNbr();
    }

    public long convertToUnixTime(Date date) {
        // Epoch seconds, truncated, e.g. 1500 ms gives 1. A null date gives 0.
        return (date != null) ? (date.getTime() / 1000) : 0;
    }
}
