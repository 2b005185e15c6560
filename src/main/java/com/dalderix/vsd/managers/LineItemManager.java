package com.dalderix.vsd.managers;

import com.lb.data.shopping.GiftCardCYO;
import com.lb.data.shopping.LineItem;
import com.dalderix.vsd.constants.LBIBusinessConstants;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.vo.InventoryVO;
import com.tibco.tibrv.TibrvException;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Purpose:
 * The purpose of this class is to provide line item related functionality.
 */

@Service
public class LineItemManager{

	@Autowired
	private InventoryManager inventoryManager;



	/**
	 * Returns the first item whose timestamp matches lineItemId, ignoring case. The timestamp
	 * serves as the line item id. Returns null when the list is null or nothing matches. An item
	 * with a null timestamp throws NullPointerException.
	 */
	public LineItem getCurrentLineItem(List<LineItem> lineItems, String lineItemId) {
		LineItem currentItem = null;
		if(lineItems != null) {
			for(LineItem item : lineItems) {
				if(item.getTimeStamp().equalsIgnoreCase(lineItemId)) {
					currentItem = item;
					break;
				}
			}
		}
		return currentItem;
	}
	/**
	 * Builds a line item from a SKU string made of catalog code, item number, color code and size code.
	 * @param sku
	 * @param quantity
	 * @return the new line item
	 * @throws VSDException
	 */
	public LineItem createLineItemFromSKU(String sku, int quantity,
			String assetId, String simplePageName,String whereAdded,boolean isSearch)
			throws VSDException {

		// The SKU is split by fixed positions: characters 0-1 are the catalog code and character 2
		// is skipped. Characters 3-8 are the item number, 9-11 the color code, and everything from
		// 12 on is the size code. A 14-character SKU therefore yields a 2-character size code.
		if (sku.length() < 12) throw new VSDException("Invalid SKU " + sku);
		String catalogCode = sku.substring(0, 2);
		String itemNumber = sku.substring(3, 9);
		String colorCode = sku.substring(9, 12);
		String sizeCode = sku.substring(12, sku.length());
		// Items built from a SKU are always treated as valid and always get an inventory check.
		return getLineItem(true, catalogCode, itemNumber, colorCode,
				sizeCode, quantity, assetId, simplePageName, null,true,whereAdded,isSearch);
	}

	/**
	 * Get the index of the line item
	 * @return lineItemIndex
	 */
	public int getLineItemIndex(List<LineItem> lineItemList, String lineItemId){
		// -1 means not found, which includes a null list. Matching works as in getCurrentLineItem.
		int lineItemIndex = -1;
		if(lineItemList != null){
			for(int i=0; i<lineItemList.size(); i++){
				if(lineItemList.get(i).getTimeStamp().equalsIgnoreCase(lineItemId)){
					lineItemIndex = i;
					break;
				}
			}
		}
		return lineItemIndex;
	}

	/**
	 * Quantities come from the inventory lookup only when both inventory and isValidSku are true.
	 * Otherwise the requested quantity is taken as shipped, with no check. An invalid SKU still
	 * yields an item, with zero quantities. So does a lookup that returns no shipped quantity, no
	 * back order quantity and no back order date. Lookup failures are wrapped in VSDException.
	 */
	public LineItem getLineItem(boolean isValidSku, String ctlgCde, String itmNbr, String clrCde, String sizeCde, Integer ordQty, String assetId, String simplePageName, GiftCardCYO giftCardCyo,boolean inventory,String whereAdded,boolean isSearch) throws VSDException{
		LineItem lineitem = null;
		InventoryVO inv = null;
		int shpdQty = 0;
		int bkordQty = 0;
		Date bkordDate = null;
		try {
            if (inventory && isValidSku) {
                inv = checkInventory(ctlgCde,itmNbr,clrCde,sizeCde,ordQty);
                shpdQty = inv.getShpdQty();
                bkordQty = inv.getBkOrdQty();
                bkordDate = inv.getBkOrdDate();
            } else {
                // ordQty is unboxed here, so a null quantity throws NullPointerException.
                shpdQty = ordQty;
            }
        } catch (TibrvException e) {
            throw new VSDException("TIBCO Error in Inventory lookup", e);
        } catch (ParseException e) {
            throw new VSDException("ParseException in Inventory lookup", e);
        }
		// The value from getCurrentTime becomes the new item's timestamp, which is its line item
		// id.
		if (isValidSku && (shpdQty != 0 || bkordQty != 0 || bkordDate != null)){
			lineitem = new LineItem(ctlgCde, itmNbr, clrCde, sizeCde, simplePageName, assetId,
					'N',
					0.0, 0.0,
					shpdQty, bkordQty, LBIBusinessConstants.EXPSHIPDT, 0.0,
					0.0, false,
					0, 0,
					0.0, 'R', giftCardCyo, this.getCurrentTime(),
                    0.0, 0.0,
                    0.0, 0.0,
                    0, null, false,
                    0.0,whereAdded,isSearch);
		}else{
		    // Unknown SKU or no inventory: the line item is kept with zero quantities
		    lineitem = new LineItem(ctlgCde, itmNbr, clrCde, sizeCde, simplePageName, assetId,
	                'N',
	                0.0, 0.0,
	                0, 0, LBIBusinessConstants.EXPSHIPDT, 0.0,
	                0.0, false,
	                0, 0,
	                0.0, 'R', giftCardCyo, this.getCurrentTime(),
	                0.0, 0.0,
	                0.0, 0.0,
	                0, null, false,
	                0.0,whereAdded,isSearch);

		}
		// The default expected ship date is replaced only when part of the order is back ordered
		// and the lookup supplied a date.
		if(bkordQty > 0 && bkordDate != null)
			lineitem.setExpShipDt(bkordDate);

		return lineitem;
	}
	/**
	 * Returns the current time in milliseconds followed by the nano time, as a number string.
	 * @return currentTime
	 */
	public String getCurrentTime(){
		// The millisecond and nanosecond values are joined as text, not added. For example,
		// 1700000000000 and 5000 give "17000000000005000".
		return new BigDecimal(System.currentTimeMillis() + "" + System.nanoTime()).toString();
	}

	/**
	 * Returns the given time value reduced by the decrement.
	 * @return currentTime
	 */
	public String getCurrentTime(String time, int decrement){
		// time must be a decimal number string, or BigDecimal throws NumberFormatException. For
		// example, "17000000000005000" with decrement 2 gives "17000000000004998".
		BigDecimal bd = new BigDecimal(time);
		bd  = bd.subtract(new BigDecimal(decrement));
		return bd.toString();
	}
	/**
	 * Creates a line item with an inventory check.
	 * @see #getLineItem(boolean, String, String, String, String, Integer, String, String, GiftCardCYO, boolean, String, boolean)
	 */
	public LineItem getLineItem(boolean isValidSku, String ctlgCde, String itmNbr, String clrCde, String sizeCde, Integer ordQty, String assetId, String simplePageName, GiftCardCYO giftCardCyo,String whereAdded,boolean isSearch)throws VSDException{
		return getLineItem(isValidSku, ctlgCde, itmNbr, clrCde, sizeCde, ordQty, assetId, simplePageName, giftCardCyo, true,whereAdded,isSearch) ;
	}
	/**
	 * @see #getLineItem(boolean, String, String, String, String, Integer, String, String, GiftCardCYO, boolean, String, boolean)
	 */
	public LineItem getLineItem(String ctlgCde, String itmNbr, String clrCde, String sizeCde, int ordQty, String assetId, String simplePageName, GiftCardCYO giftCardCyo,boolean inventory,String whereAdded,boolean isSearch) throws VSDException{
		return getLineItem(true, ctlgCde, itmNbr, clrCde, sizeCde, ordQty, assetId, simplePageName, giftCardCyo, inventory,whereAdded,isSearch);
	}

	/**
	 * Returns inventory for the corresponding parameters
	 * Send VSDException in case of errors
	 */
	public InventoryVO checkInventory(String ctlgCde, String itmNbr, String clrCde,
			String sizeCde, Integer ordQty)
	throws TibrvException, ParseException, VSDException{
		InventoryVO inv = null;
		// These two item numbers are always looked up with size code "OS", whatever size was
		// passed in.
		if(itmNbr.equals("6001") || itmNbr.equals("3000"))
			inv = new InventoryVO(ctlgCde, itmNbr, clrCde, "OS", ordQty);
		else
			inv = new InventoryVO(ctlgCde, itmNbr, clrCde, sizeCde, ordQty);

		// Callers read the quantities and back order date from the returned inv.
		inventoryManager.CheckInventory(inv);
		return inv;
	}
	/**
	 *
	 * @param item which should not be null.
	 * @return Map<String,Boolean> attribute flags; itemQtyExpShipDteFlag is set when shipped quantity and back order quantity are 0 and there is no expected ship date
	 * @throws NullPointerException in case LineItem is null
	 */
	public Map<String,Boolean> getLineItemAttibutesFlags(LineItem item){
		// All three keys are always present in the map. The zero-quantity flag and the back order
		// flag are never both true. The gift card flag is only ever set together with the back
		// order flag.
		boolean itemQtyExpShipDteFlag=false;
		boolean itemBkOrderQtyFlag =false;
		boolean itemGiftCardCyoFlag =false;
		Map<String,Boolean> lineItemAttributesFlagsMap  = new HashMap<String, Boolean>();
		if(item.getShpdQty()==0 && item.getBkOrdQty()==0 && item.getExpShipDt()==null){
			itemQtyExpShipDteFlag=true;
		}else if(item.getBkOrdQty() > 0){
			itemBkOrderQtyFlag=true;
			// Back ordered CYO gift card without a short description
			if(item.getGiftCardCYO() != null && item.getGiftCardCYO().getCyoShortDesc() == null){
			    itemGiftCardCyoFlag =true;
			}
		}

		lineItemAttributesFlagsMap.put("itemQtyExpShipDteFlag", itemQtyExpShipDteFlag);
		lineItemAttributesFlagsMap.put("itemBkOrderQtyFlag", itemBkOrderQtyFlag);
		lineItemAttributesFlagsMap.put("itemGiftCardCyoFlag", itemGiftCardCyoFlag);
		return lineItemAttributesFlagsMap;

	}
	/**
	 * This method will be used while copying the items from old bag to newbag
	 * @param lineitem
	 * @return lineitem
	 */
	public LineItem copyLineItem(LineItem lineitem){
		// A null argument gives an empty LineItem, not null.
		LineItem newLineItem = new LineItem();
		if(lineitem != null){
		newLineItem.setCtlgCde(lineitem.getCtlgCde());
		newLineItem.setItmNbr(lineitem.getItmNbr());
		newLineItem.setClrCde(lineitem.getClrCde());
		newLineItem.setSizeCde(lineitem.getSizeCde());
		newLineItem.setSimplePageName(lineitem.getSimplePageName());
		newLineItem.setAssetId(lineitem.getAssetId());
		newLineItem.setFreeInd(lineitem.getFreeInd());
		newLineItem.setOrigUnitPrice(lineitem.getOrigUnitPrice());
		newLineItem.setAdjUnitPrice(lineitem.getAdjUnitPrice());
		newLineItem.setShpdQty(lineitem.getShpdQty());
		newLineItem.setBkOrdQty(lineitem.getBkOrdQty());
		newLineItem.setExpShipDt(lineitem.getExpShipDt());
		newLineItem.setTaxAmt(lineitem.getTaxAmt());
		newLineItem.setDutyAmt(lineitem.getDutyAmt());
		newLineItem.setFreeShip(lineitem.isFreeShip());
		newLineItem.setDealTotal(lineitem.getDealTotal());
		newLineItem.setDealBreak(lineitem.getDealBreak());
		newLineItem.setDealPrice(lineitem.getDealPrice());
		newLineItem.setPriceTypInd(lineitem.getPriceTypInd());
		newLineItem.setGiftCardCYO(lineitem.getGiftCardCYO());
		// The timestamp is copied too, so the copy keeps the same line item id and is found by
		// getCurrentLineItem and getLineItemIndex.
		newLineItem.setTimeStamp(lineitem.getTimeStamp());

		newLineItem.setShpdShipAmt(lineitem.getShpdShipAmt());
		newLineItem.setBkOrdShipAmt(lineitem.getBkOrdShipAmt());
		newLineItem.setShpdShipTax(lineitem.getShpdShipTax());
		newLineItem.setBkOrdShipTax(lineitem.getBkOrdShipTax());

		newLineItem.setGiftBoxNumber(lineitem.getGiftBoxNumber());
		newLineItem.setOfferKeyWord(lineitem.getOfferKeyWord());
		newLineItem.setCqoInd(lineitem.isCqoInd());

		}
		return newLineItem;
	}
}
