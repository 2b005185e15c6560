package com.dalderix.vsd.managers;

import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;
import com.dalderix.vsd.dao.ShippingDAO;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.exception.VSDException;

import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GiftOptionsManager {
	@Autowired
	private ShippingDAO shippingDAO;
	@Autowired
	private SwitchDAO switchDAO;
	@Autowired
	private LineItemManager lineItemManager;


	/**
	 * This method returns a Gift Kit line item.
	 * 
	 * @param sizeCode
	 * @param qty
	 * @param assetId
	 * @param simplePageName
	 */
	public LineItem createGKLineItem(String sizeCode, Integer qty, String assetId, String simplePageName)
			throws VSDException {

		// The item number here must stay the same as the one matched in getGiftKits. Otherwise,
		// added kits would not be counted.
		LineItem gkItem = lineItemManager.getLineItem("CC",
				"152432",
				"099", sizeCode, qty, assetId, simplePageName, null, true, "O", false);

		return gkItem;
	}

	/**
	 * This method returns the Gift Kit item number from a shopping switch
	 */
	public String getGKItemNumber() throws VSDException {

		// The switch value must be a String, or the cast throws ClassCastException.
		return (String) switchDAO.getSwitchValue("giftkit");

	}

	/**
	 * This method removes the gift message of the item's giftbox when no other item shares it
	 * 
	 * @param curLineItem
	 * @param lineItems
	 * @param logonId
	 */
	public void removeGiftBoxAssociated(LineItem curLineItem, List<LineItem> lineItems, String logonId) {
		// The message is removed only when no other line shares the box, because boxUniqueForItem
		// returns true for a shared box.
		if (!boxUniqueForItem(curLineItem, lineItems)) {
			shippingDAO.removeGiftWrapMessage(curLineItem.getGiftBoxNumber(), logonId);
		}
	}

	/**
	 * This method removes the gift message from each giftbox no longer used by any item
	 * 
	 * @param boxNbrSet
	 * @param lstItems
	 * @param logonId
	 */
	public void removeGiftBoxAssociated(Set<Integer> boxNbrSet, List<LineItem> lstItems, String logonId) {
		// Each box in the set is checked against lstItems. A box's message is removed only when no
		// item in lstItems still uses it.
		if (boxNbrSet.size() > 0) {
			for (Integer boxNbr : boxNbrSet) {
				if (boxUniqueForItem(boxNbr, lstItems)) {
					shippingDAO.removeGiftWrapMessage(boxNbr, logonId);
				}
			}
		}
	}

	/**
	 * This method returns whether another line shares the gift box of the given item
	 * 
	 * @param curLineItem
	 * @param lineItems
	 * 
	 * @return true if another line uses the same gift box
	 */
	public boolean boxUniqueForItem(LineItem curLineItem, List<LineItem> lineItems) {
		boolean bShared = false;
		int boxNbr = curLineItem.getGiftBoxNumber();
		// A box number of 0 or less means no gift box, so the method reports not shared.
		if (boxNbr > 0) {
			for (LineItem item : lineItems) {
				// Every other line counts, also one of the same item number; the timestamp is the
				// line id.
				if (!item.getTimeStamp().equals(curLineItem.getTimeStamp())) {
					if (boxNbr == item.getGiftBoxNumber()) {
						bShared = true;
						break;
					}
				}
			}
		} else {
			bShared = false;
		}

		return bShared;
	}

	/**
	 * This method returns whether no item uses the given gift box
	 * 
	 * @param boxNbr
	 * @param lineItems
	 * 
	 * @return true if no item uses the gift box
	 */
	public boolean boxUniqueForItem(Integer boxNbr, List<LineItem> lineItems) {
		boolean bUnique = true;

		// A null or non-positive box number counts as unused.
		if (boxNbr != null && boxNbr > 0) {
			for (LineItem item : lineItems) {
				if (boxNbr == item.getGiftBoxNumber()) {
					bUnique = false;
					break;
				}
			}
		} else {
			bUnique = true;
		}

		return bUnique;
	}

	/**
	 * This method will remove all gift box data for all items
	 * 
	 * @param logonId
	 */
	public void removeGiftWrapMessages(String logonId) {
			shippingDAO.removeGiftWrapMessage(logonId);
	}

	/**
	 * This method will retrieve the quantity of gift kits in the bag
	 * @param shoppingBag
	 * 
	 * @return Integer
	 */
	public Integer getGiftKits(ShoppingBag shoppingBag) {

		int count = 0;

		for (LineItem item : shoppingBag.getLineItems()) {
			if (item.getItmNbr().equalsIgnoreCase("152432")) {
				// The count includes both shipped and backordered quantity. For example, 2 shipped
				// and 1 backordered gives 3.
				count += item.getShpdQty() + item.getBkOrdQty();
			}
		}

		return count;
	}

	/**
	 * This method will retrieve the quantity of gift kits in the bag for a specific
	 * size code
	 * 
	 * @param shoppingBag
	 * @param sizeCode
	 * @return Integer
	 */
	public Integer getGiftKits(ShoppingBag shoppingBag, String sizeCode) {

		int count = 0;

		for (LineItem item : shoppingBag.getLineItems()) {
			// Size codes are compared ignoring case, and each gift kit line must have a non-null
			// size code.
			if (item.getItmNbr().equalsIgnoreCase("152432") 
					&& item.getSizeCde().equalsIgnoreCase(sizeCode)) {
				count += item.getShpdQty() + item.getBkOrdQty();
			}
		}

		return count;
	}
}
