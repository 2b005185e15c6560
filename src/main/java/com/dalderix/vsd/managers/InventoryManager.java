package com.dalderix.vsd.managers;

import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;
import com.lb.data.sku.Sku;
import com.dalderix.vsd.dao.SkuDAO;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.vo.InventoryVO;
import com.tibco.tibrv.TibrvException;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Manages database queries related to inventory status.
 */
@Service
public class InventoryManager
{

    @Autowired
    private SkuDAO skuDAO;

    /**
     * Looks up the sku for the requested item and sets its shipped quantity, backorder quantity and backorder date
     *
     * @throws TibrvException if TibcoException is thrown
     * @throws ParseException if date is invalid
     * @throws VSDException
     */
    public boolean CheckInventory(final InventoryVO inv) throws TibrvException, ParseException, VSDException
    {
        // Items "6001" and "3000" are always looked up with size "OS", replacing any size sent in.
        if (inv.getItmNbr().equals("6001") || inv.getItmNbr().equals("3000"))
        {
            inv.setSizeCde("OS");
        }
        // A null color code becomes "". The catalog, item and size codes must be non-null because
        // they are trimmed.
        final Sku sku = this.skuDAO.getSku(inv.getCtlgCde().trim(), inv.getItmNbr().trim(), inv.getClrCde() != null ? inv.getClrCde().trim() : "", inv
                .getSizeCde().trim());

        if (sku == null)
        {// SKU does not exist
            // An unknown SKU results in nothing shipped and nothing backordered.
            this.setQtyAndDate(inv, 0, 0, null);
        } else
        {
            this.checkInventoryByStatus(sku, inv);
        }
        // Always true. The outcome is written into inv.
        return true;
    }

    /**
     * @param sku sku level information for a vendor catalog item
     * @param inv holds onhand, backorder and date information pertaining to a sku
     * @return always true
     * @throws TibrvException if TibcoException is thrown
     * @throws ParseException if date is invalid
     * @throws VSDException
     */
    public boolean checkInventoryByStatus(final Sku sku, final InventoryVO inv) throws TibrvException, ParseException, VSDException
    {
        String invstatus = sku.getInvStatus();
        final int inStockQty = this.getIsQty(sku, inv.getQty());
        // A discontinued SKU ("*") asked for more than is on hand becomes "D", which falls to the
        // zeroing branch. For example, with on hand 3 and a request of 5, shipped and backordered
        // are both 0.
        if (sku.getDscndStsCde().equals("*") && (inv.getQty() > sku.getOnHandQty()))
        {
            invstatus = "D";
        }
        if (invstatus.equals("A"))// available Send shipped quantity
        {
            this.setQtyAndDate(inv, inv.getQty(), 0, null);
        } else if (invstatus.equals("B"))// Back order
        {
            this.setQtyAndDate(inv, 0, inv.getQty(), sku.getBoDate());
        } else if (invstatus.equals("L"))
        {
            // Partial fill. A request of 5 with 3 on hand ships 3 and backorders 2 with the SKU's
            // backorder date. A request of 2 ships 2, backorders 0 and sets no date.
            this.setQtyAndDate(inv, inStockQty, inv.getQty() - inStockQty, inv.getQty() - inStockQty > 0 ? sku.getBoDate() : null);
            inv.setOnHandQty(sku.getOnHandQty());
        }
        else
        {
            // Any status other than A, B or L, including the forced "D", ships and backorders
            // nothing.
            this.setQtyAndDate(inv, 0, 0, null);
        }

        return true;
    }

    /**
     * Returns the requested quantity capped at the on hand quantity.
     *
     * @param sku information pertaining to a vendor catalog item
     * @param qty requested item quantity
     * @return the number of in stock items
     */
    private int getIsQty(final Sku sku, final Integer qty)
    {
        if (qty > sku.getOnHandQty())
        {
            return sku.getOnHandQty();
        }
        return qty;
    }

    /**
     * Updates shipped quantity, backorder quantity and backorder date.
     *
     * @param inv holds onhand, backorder and date information pertaining to a sku
     */
    public void setQtyAndDate(final InventoryVO inv, final int _shpdQty, final int _bkOrdQty, final Date _bkOrdDate)
    {
        inv.setShpdQty(_shpdQty);
        inv.setBkOrdQty(_bkOrdQty);
        inv.setBkOrdDate(_bkOrdDate);
    }

    /**
     * Returns the line item in the shopping bag that, added to earlier lines of the same discontinued sku, exceeds the on hand quantity.
     * Returns null if there is no such line item in the bag.
     *
     * @param bag shopping bag with items to be compared
     * @return the offending line item, or null
     * @throws VSDException
     */
    public LineItem checkBagInvStatus(final ShoppingBag bag) throws VSDException
    {
        // get all line items from the bag
        final List<LineItem> itemsInBag = new ArrayList<LineItem>(bag.getLineItems());
        // intilialize a map for Skus with in the bag
        final Map<Sku, Integer> mapSkuQty = new HashMap<Sku, Integer>();
        // Reused across iterations. It is reassigned from the map before each use.
        int qty = 0;
        for (final LineItem item : itemsInBag)
        {
            // get the sku object from database
            final Sku sku = this.skuDAO.getSku(item.getCtlgCde(), item.getItmNbr(), item.getClrCde(), item.getSizeCde());
            if (sku != null)
            {
                // Lines are summed per SKU only when Sku instances compare equal as HashMap keys.
                if (mapSkuQty.containsKey(sku))
                {
                    qty = mapSkuQty.get(sku);
                    qty += item.getBkOrdQty() + item.getShpdQty();
                    mapSkuQty.put(sku, qty);

                    // Only second and later lines of a SKU are checked. With on hand 4 and lines
                    // of 3 then 2, the second line is returned at a total of 5. A single line of 6
                    // is never returned.
                    if ((qty > sku.getOnHandQty()) && sku.getDscndStsCde().equals("*"))
                    {
                        return item;
                    }
                } else
                {
                    // The first line of each SKU only seeds the total and is not compared with
                    // on-hand quantity.
                    mapSkuQty.put(sku, item.getBkOrdQty() + item.getShpdQty());
                }
            }
        }
        return null;
    }
}
