/*
 * Loads, creates, edits and saves shopping bags through ShoppingBagDAO, and derives counts,
 * totals, sort orders and category checks from their line items. Most edits copy the bag's items
 * into a new list, change the copy, set it back on the bag and then save through putShoppingBag,
 * either directly or through updateShoppingBag. getShoppingBagCounts feeds most of the yes/no
 * checks, so its sums by item number decide what those checks mean. Inventory, gift options,
 * crypto, metrics and pricing work is handed to the injected managers, while this class owns the
 * list handling and the order of the steps.
 */
package com.dalderix.vsd.managers;

import com.lb.data.product.ProductSetModel;
import com.lb.data.sessionData.CustomerInfo;
import com.lb.data.shopping.DealItems;
import com.lb.data.shopping.GiftCardCYO;
import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;
import com.dalderix.vsd.dao.ShoppingBagDAO;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.service.CMSCheckoutService;
import com.dalderix.vsd.vo.BagValidatorVO;
import com.dalderix.vsd.vo.InventoryVO;
import com.dalderix.vsd.vo.ProductItemBean;
import com.dalderix.vsd.vo.ShippableVO;
import com.dalderix.vsd.vo.ShoppingBagCounts;
import com.tibco.tibrv.TibrvException;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring creates one shared instance by default, and the fields hold only injected collaborators,
 * so every bag is passed in or loaded on each call.
 */
@Service
public class ShoppingBagManager {

	@Autowired
	private ShoppingBagDAO shoppingBagDAO;

	@Autowired
	private MetricsManager metricsManager;

	@Autowired
	private GiftOptionsManager giftOptionsManager;

	@Autowired
	private SwitchDAO switchDAO;

	@Autowired
	private InventoryManager inventoryManager;

	@Autowired
	private DisplayManager displayManager;

	@Autowired
	private LineItemManager lineItemManager;

	@Autowired
	private CryptoManager cryptoManager;

	@Autowired
	private CalcManager calcManager;

	@Autowired
	private CMSCheckoutService cmsCheckoutService;

	public ShoppingBagManager() {

	}

	/**
	 * Appends rather than replaces, so the order of calls decides the order of the result; if
	 * either list is null nothing happens and no error is raised.
	 */
	public static void copyItemsList(List<LineItem> frmlstItems, List<LineItem> tolstItems) {
		if (frmlstItems != null && tolstItems != null)
			tolstItems.addAll(frmlstItems);
	}

	/**
	 * Every count is in units (shipped plus back-ordered quantity), not lines. For example, a line
	 * for item 3000 with 2 shipped and 1 back-ordered plus a line for another item with 1 shipped
	 * gives total 4, in stock 3, back-ordered 1 and egc 3.
	 */
	public ShoppingBagCounts getShoppingBagCounts(ShoppingBag bag) {
		List<LineItem> lineItems = new ArrayList<LineItem>(bag.getLineItems());
		int units = 0;
		int inStockUnits = 0;
		int egcUnits = 0;
		int gcUnits = 0;

		for (LineItem item : lineItems) {
			if (item.getItmNbr().equalsIgnoreCase("3000")) {
				egcUnits = egcUnits + item.getShpdQty() + item.getBkOrdQty();
			} else if (item.getItmNbr().equalsIgnoreCase("6001")) {
				gcUnits = gcUnits + item.getShpdQty() + item.getBkOrdQty();
			}

			units = units + item.getShpdQty() + item.getBkOrdQty();
			inStockUnits = inStockUnits + item.getShpdQty();
		}
		// The back-ordered figure is derived as total minus in stock rather than summed
		// separately.
		return new ShoppingBagCounts(units, inStockUnits, units - inStockUnits, egcUnits, gcUnits);
	}

	/**
	 * Replaces the item list wholesale and saves it, without the empty-bag flag reset that
	 * updateShoppingBag applies.
	 */
	public ShoppingBag editShoppingBag(ShoppingBag bag, List<LineItem> lineItems) throws VSDException {
		bag.setLineItems(lineItems);
		shoppingBagDAO.putShoppingBag(bag);
		return bag;
	}

	public ShoppingBag updateShoppingBag(ShoppingBag bag) throws VSDException {
		// A bag whose item list exists but is empty has its deal-items flag cleared before saving,
		// so getDealItemsFromShoppingBag then returns null for it.
		if (bag != null && bag.getLineItems() != null && bag.getLineItems().size() == 0) {
			bag.setDealItems(false);
		}
		shoppingBagDAO.putShoppingBag(bag);
		return bag;
	}

	/**
	 * New items are copied in first and existing ones after, so added items sit at the front of
	 * the bag.
	 */
	public ShoppingBag addToShoppingBag(ShoppingBag bag, List<LineItem> lstAddToBag) throws VSDException {
		List<LineItem> _lstLineItems = new ArrayList<LineItem>();
		copyItemsList(lstAddToBag, _lstLineItems);
		// A null item list on the bag is skipped by copyItemsList, so the bag ends up holding only
		// the new items.
		copyItemsList((List<LineItem>) bag.getLineItems(), _lstLineItems);
		bag.setLineItems(_lstLineItems);
		shoppingBagDAO.putShoppingBag(bag);
		return bag;
	}

	/**
	 * A bag built here when the DAO finds none is returned unsaved, unlike the two-argument
	 * overload, which saves the new empty bag.
	 */
	public ShoppingBag getShoppingBag(String strID, char ordComplete, long ordNbr, boolean anonymous) throws VSDException {
		ShoppingBag shoppingBag = shoppingBagDAO.getShoppingBag(strID, ordComplete, ordNbr);
		if (shoppingBag == null) {
			shoppingBag = createShoppingBag(strID, ordComplete, ordNbr, null, 'N', null, null, null, anonymous);
		}

		return shoppingBag;
	}

	public ShoppingBag getShoppingBag(String strID, boolean anonymous) throws VSDException {
		ShoppingBag shoppingBag = shoppingBagDAO.getShoppingBag(strID, 'N', 1);
		if (shoppingBag == null) {
			shoppingBag = this.createEmptyShoppingBag(strID, anonymous);
		}

		return shoppingBag;
	}

	/**
	 * May return null; it never creates a bag, so callers that must not create one, such as
	 * getDealItemsFromShoppingBag, use this overload.
	 */
	public ShoppingBag getShoppingBag(String uid) throws VSDException {
		ShoppingBag shoppingBag = shoppingBagDAO.getShoppingBag(uid, 'N', 1);
		return shoppingBag;
	}

	public ShoppingBag createEmptyShoppingBag(String uid, boolean anonymous) {
		// Builds the open bag with order number 1 and status 'N', the same key the lookups use, so
		// the saved bag is found by the next getShoppingBag call.
		ShoppingBag shoppingBag = createShoppingBag(uid, 'N', 1L, null, 'N', null, null, null, anonymous);
		shoppingBagDAO.putShoppingBag(shoppingBag);

		return shoppingBag;
	}

	/**
	 * VSDException passes through callers that do not declare it, which compiles only because it
	 * is an unchecked exception.
	 */
	public ShoppingBag createShoppingBag(String strID, char ordComplete, long ordNbr, String custNbr, char isElgGwp, Date ordDateTime, String emailAddr, Collection<LineItem> lineItems, boolean anonymous)
			throws VSDException {
		ShoppingBag shoppingBag = new ShoppingBag(strID, ordComplete, ordNbr, custNbr, isElgGwp, ordDateTime, emailAddr, lineItems);

		try {
			// Any failure from the encryption of the id is wrapped in a VSDException, so callers
			// see a single exception type.
			shoppingBag.setHashUID(getHashUID(strID));
			shoppingBag.setAnonymous(anonymous);

			// Guarantees a non-null item list, so callers can iterate or copy getLineItems()
			// without a null check.
			if(shoppingBag.getLineItems() == null) {
				lineItems = new ArrayList<LineItem>();
				shoppingBag.setLineItems(lineItems);
			}
			return shoppingBag;
		} catch(Exception e) {
			throw new VSDException("Error in creating shopping bag",e);
		}
	}
	
	private String getHashUID(String uid) throws Exception{
		return cryptoManager.encrypt(uid);
	}

	public boolean allItemsBkOrd(ShoppingBag bag) {
		ShoppingBagCounts counts = getShoppingBagCounts(bag);
		return allItemsBkOrd(counts);
	}

	/**
	 * Items counted in the egc total are left out of the comparison. For example, total 5, egc 2
	 * and back-ordered 3 gives true; a bag with no units gives 0 == 0 - 0, also true; null counts
	 * give false.
	 */
	public boolean allItemsBkOrd(ShoppingBagCounts counts) {
		return counts != null && (counts.getBkOrdCount() == (counts.getTotalCount() - counts.getEgcCount()));
	}

	/**
	 * Keys are trimmed timestamps, so two items with the same timestamp collapse to the last one
	 * seen.
	 */
	public Map<String, LineItem> listToMap(ShoppingBag bag) {
		Map<String, LineItem> map = new HashMap<String, LineItem>();
		for (LineItem item : bag.getLineItems()) {
			// Resets the gift box number on the bag's own item objects, not on copies, so the bag
			// itself loses those links as a side effect.
			item.setGiftBoxNumber(0);
			map.put(item.getTimeStamp().trim(), item);
		}
		return map;
	}

	/**
	 * Each item lands in exactly one of the three maps, and all three keys are always present,
	 * possibly with empty maps.
	 */
	public Map<String, Map<String, LineItem>> listToMaps(ShoppingBag bag) {
		Map<String, Map<String, LineItem>> map = new HashMap<String, Map<String, LineItem>>();
		Map<String, LineItem> mapInsTock = new HashMap<String, LineItem>();
		Map<String, LineItem> mapBk = new HashMap<String, LineItem>();
		Map<String, LineItem> mapDisContinued = new HashMap<String, LineItem>();

		// Items with an expected ship date are back-ordered; items with no
		// shipped and no back-ordered quantity are treated as discontinued

		for (LineItem item : bag.getLineItems()) {
			if (item.getExpShipDt() != null) {
				mapBk.put(item.getTimeStamp().trim(), item);
			} else if (item.getShpdQty() == 0 && item.getBkOrdQty() == 0 && item.getExpShipDt() == null) {
				mapDisContinued.put(item.getTimeStamp().trim(), item);
			} else {
				mapInsTock.put(item.getTimeStamp().trim(), item);
			}
		}
		map.put("INSTOCK", mapInsTock);
		map.put("BKORDER", mapBk);
		map.put("DISCONTINUED", mapDisContinued);
		return map;
	}

	/**
	 * Removes all gift kit items from the bag and saves it.
	 * 
	 * @param bag
	 * @throws VSDException
	 */
	public ShoppingBag removeGiftKitsFrmBag(ShoppingBag bag) throws VSDException {
		// Removal is done on a copy while the original is iterated, which avoids a
		// ConcurrentModificationException, and remove(Object) relies on LineItem equality.
		if (bag != null) {
			List<LineItem> lineItems = new ArrayList<LineItem>();
			copyItemsList((List<LineItem>) bag.getLineItems(), lineItems);
			for (LineItem item : bag.getLineItems()) {
				if ("152432".equals(item.getItmNbr())) {
					lineItems.remove(item);
				}

			}
			// Set lineItems after removing gift kits
			bag.setLineItems(lineItems);
			// Saving through updateShoppingBag also clears the deal-items flag if removing these
			// items empties the bag.
			this.updateShoppingBag(bag);
		}

		return bag;
	}

	/**
	 * Sorts the given list in place and returns that same list. Timestamps must parse as numbers,
	 * otherwise BigDecimal throws; numeric order puts "100" before "99", which a string compare
	 * would not.
	 */
	public List<LineItem> sortLineItemsByTimeDesc(List<LineItem> lineItems) {
		Collections.sort(lineItems, new Comparator<LineItem>() {
			public int compare(LineItem lineItem1, LineItem lineItem2) {
				// Sort in descending order - (newest to oldest)
				return new BigDecimal(lineItem2.getTimeStamp()).compareTo(new BigDecimal(lineItem1.getTimeStamp()));
			}
		});

		return lineItems;
	}

	/**
	 * Sorts in place by adjusted unit price; equal prices keep their order because
	 * Collections.sort is stable.
	 */
	public List<LineItem> sortLineItemsByPriceAsc(List<LineItem> lineItems) {
		Collections.sort(lineItems, new Comparator<LineItem>() {
			public int compare(LineItem lineItem1, LineItem lineItem2) {
				{
					// Sort Price in ascending order - (lowest to highest)
					return new Double(lineItem1.getAdjUnitPrice()).compareTo(new Double(lineItem2.getAdjUnitPrice()));
				}
			}
		});

		return lineItems;
	}

	public List<LineItem> sortLineItemsByPriceDesc(List<LineItem> lineItems) {
		Collections.sort(lineItems, new Comparator<LineItem>() {
			public int compare(LineItem lineItem1, LineItem lineItem2) {
				{
					// Sort Price in Descending order - (highest to lowest)
					return new Double(lineItem2.getAdjUnitPrice()).compareTo(new Double(lineItem1.getAdjUnitPrice()));
				}
			}
		});

		return lineItems;
	}

	/**
	 * Items with shipped quantity above zero come first, then price runs from highest to lowest
	 * inside each group. For example, in-stock $5, out-of-stock $50 and in-stock $20 sort to $20,
	 * $5, $50.
	 */
	public List<LineItem> sortLineItemsByPriceAndInvStatusDesc(List<LineItem> lineItems) {
		Collections.sort(lineItems, new Comparator<LineItem>() {
			public int compare(LineItem lineItem1, LineItem lineItem2) {
				{
					if (lineItem2.getShpdQty() > 0 && lineItem1.getShpdQty() == 0) {
						return 1;
					} else if ((lineItem2.getShpdQty() > 0 && lineItem1.getShpdQty() > 0) || (lineItem2.getShpdQty() == 0 && lineItem1.getShpdQty() == 0)) {
						// Sort First by Inv and then by Price in Descending order - (highest to lowest)
						return new Double(lineItem2.getAdjUnitPrice()).compareTo(new Double(lineItem1.getAdjUnitPrice()));
					} else {
						// lineItem1 is in stock, lineItem2 is not
						return -1;
					}

				}
			}
		});

		return lineItems;
	}

	/**
	 * Same grouping as the descending variant, with in-stock items first and then price from
	 * lowest to highest inside each group.
	 */
	public List<LineItem> sortLineItemsByPriceAndInvStatusAsc(List<LineItem> lineItems) {
		Collections.sort(lineItems, new Comparator<LineItem>() {
			public int compare(LineItem lineItem1, LineItem lineItem2) {
				{
					if (lineItem2.getShpdQty() > 0 && lineItem1.getShpdQty() == 0) {
						return 1;
					} else if ((lineItem2.getShpdQty() > 0 && lineItem1.getShpdQty() > 0) || (lineItem2.getShpdQty() == 0 && lineItem1.getShpdQty() == 0)) {
						// Sort First by Inv and then by Price in ascending order - (lowest to highest)
						return new Double(lineItem1.getAdjUnitPrice()).compareTo(new Double(lineItem2.getAdjUnitPrice()));
					} else {
						// lineItem1 is in stock, lineItem2 is not
						return -1;
					}

				}
			}
		});

		return lineItems;
	}

	/**
	 * With previous ids, for example items A(3), B(2) and C(1) with previous set {B}, the result
	 * is A, C, B: non-previous items newest first, then previous items newest first.
	 */
	public ShoppingBag sortBag(ShoppingBag bag, List<String> lstPrevItemIds) {
		List<LineItem> itemsList = null;

		if (lstPrevItemIds != null && lstPrevItemIds.size() > 0) {

			// move prevItems to the end of the list
			List<LineItem> prevItemLst = new ArrayList<LineItem>();
			// Works on a copy in this branch, so the bag's own list is replaced at the end instead
			// of being reordered.
			itemsList = new ArrayList<LineItem>(bag.getLineItems());

			for (int ndx = 0; ndx < itemsList.size(); ndx++) {
				LineItem item = itemsList.get(ndx);
				if (lstPrevItemIds.contains(item.getTimeStamp())) {
					prevItemLst.add(item);
					itemsList.remove(ndx);
					// Steps the index back after a removal so the element that shifted into this
					// slot is not skipped.
					ndx--;
				}
			}
			if (prevItemLst.size() > 0) {
				prevItemLst = sortLineItemsByTimeDesc(prevItemLst);
			}
			if (itemsList.size() > 0) {
				itemsList = sortLineItemsByTimeDesc(itemsList);
			}

			copyItemsList(prevItemLst, itemsList);
		} else {
			// Without previous ids the bag's own collection is sorted in place, which needs it to
			// be a List, or the cast fails.
			itemsList = sortLineItemsByTimeDesc((List<LineItem>) bag.getLineItems());
		}
		if (itemsList != null) {
			bag.setLineItems(itemsList);
		}
		return bag;
	}

	public boolean containsLineItems(ShoppingBag shoppingbag) {
		if (shoppingbag == null || shoppingbag.getLineItems() == null || shoppingbag.getLineItems().size() <= 0) {
			return false;
		}

		return true;
	}

	/**
	 * Works on a copy, so the caller's list is not changed. With "remove", editedItem is dropped;
	 * with "altcolor", the list is returned unchanged and only a metric is logged.
	 */
	public List<LineItem> updateLineItems(List<LineItem> lineItems, LineItem editedItem, String eventType, LineItem curLineItem, String logonId) throws VSDException {
		List<LineItem> retVal = new ArrayList<LineItem>(lineItems);
		if (eventType.equalsIgnoreCase("remove")) {
			retVal.remove(editedItem);
			metricsManager.Initialize("ITEM-REMOVE", editedItem.toString(), logonId);
		} else if (eventType.equalsIgnoreCase("altcolor")) {
			metricsManager.Initialize("ITEM-UPDATE", editedItem.toString(), logonId);
		} else {
			// If curLineItem is not in the list, indexOf returns -1 and the set below throws
			// IndexOutOfBoundsException.
			int index = lineItems.indexOf(curLineItem);
			// The replacement takes over the old item's timestamp, gift box number and where-added
			// value, so sorting, maps keyed by timestamp and gift box links still match it.
			editedItem.setTimeStamp(curLineItem.getTimeStamp());
			editedItem.setGiftBoxNumber(curLineItem.getGiftBoxNumber());
			editedItem.setWhereAdded(curLineItem.getWhereAdded());
			retVal.set(index, editedItem);
			metricsManager.Initialize("ITEM-UPDATE", editedItem.toString(), logonId);
		}
		return retVal;
	}

	/**
	 * @param prdItem
	 * @return Builds lineitem from the product bean, with gift card or CYO details where applicable
	 */
	public LineItem getLineItemFromProductBean(ProductItemBean prdItem) throws VSDException {
		// The base item comes from lineItemManager; the gift card or CYO details are then attached
		// from the bean's properties.
		LineItem item = lineItemManager.getLineItem(prdItem.isResolveSkuStatus(), prdItem.getCatalogCode(), prdItem.getItemNumber(), prdItem.getColorCode(), prdItem.getSizeCode(),
				Integer.valueOf(prdItem.getOrderQuantity()), prdItem.getAssetId(), prdItem.getSimplePageName(), null, prdItem.getWhereAdded(), prdItem.isSearch());

		String itemNumber = prdItem.getItemNumber();
		item.setCqoInd(prdItem.isCqoInd());

		// Item-number checks come before the CYO flag, so a 6001 or 3000 item never gets CYO
		// details even if the flag is set.
		if (itemNumber.equals("6001")) {
			item.setGiftCardCYO(getGiftCard(prdItem));
		} else if (itemNumber.equals("3000")) {
			item.setGiftCardCYO(getECGiftCard(prdItem));
		} else if (prdItem.isCyoFlag()) {
			item.setGiftCardCYO(getCYO(prdItem));
		}

		return item;
	}

	/**
	 * @param props
	 * @return GiftCardCYO object from properties
	 */
	private GiftCardCYO getGiftCard(Map<String, String> props) {
		// Uses exact, case-sensitive keys; a missing key leaves that field null.
		GiftCardCYO giftCardCyo = new GiftCardCYO();
		giftCardCyo.setGcTo(props.get("ToName"));
		giftCardCyo.setGcFrom(props.get("FromName"));
		giftCardCyo.setGcValue(props.get("giftCardValue"));

		return giftCardCyo;
	}

	/**
	 * @param props
	 * @return GiftCardCYO object from properties with Delivery date for EGC
	 * @throws VSDException
	 */
	private GiftCardCYO getEGCGiftCard(Map<String, String> props) throws VSDException {
		GiftCardCYO giftCardCyo = new GiftCardCYO();
		// Unlike getGiftCard, keys here match without regard to case, and unknown keys are
		// ignored.
		Iterator<Map.Entry<String, String>> propsIter = props.entrySet().iterator();
		while (propsIter.hasNext()) {
			Map.Entry<String, String> prop = propsIter.next();
			try {
				if (prop.getKey().equalsIgnoreCase("DeliveryDate")) {
					// The delivery date must be in month-day-four-digit-year form; a
					// ParseException stops the loop and is rethrown as a VSDException.
					giftCardCyo.setEgcDeliveryDate(displayManager.getParsedDateTime(new SimpleDateFormat("MM-dd-yyyy"), prop.getValue()));
				} else if (prop.getKey().equalsIgnoreCase("RecipientEmail")) {
					giftCardCyo.setGcRecpEmail(prop.getValue());
				} else if (prop.getKey().equalsIgnoreCase("PersonalMessage")) {
					giftCardCyo.setGcPersonalMessage(prop.getValue());
				} else if (prop.getKey().equalsIgnoreCase("ToName")) {
					giftCardCyo.setGcTo(prop.getValue());
				} else if (prop.getKey().equalsIgnoreCase("FromName")) {
					giftCardCyo.setGcFrom(prop.getValue());
				} else if (prop.getKey().equalsIgnoreCase("giftCardValue")) {
					giftCardCyo.setGcValue(prop.getValue());
				}
			} catch (ParseException e) {
				throw new VSDException("Errror in getEGCGiftCard in ShoppinBagManager", e);
			}
		}
		return giftCardCyo;
	}

	/**
	 * @param props
	 * @return Builds the CYO object from the properties
	 */
	private GiftCardCYO getCYO(Map<String, String> props) {
		GiftCardCYO giftCardCyo = new GiftCardCYO();
		// A missing CYO_SHORTDSC key leaves the short description null, which validateItems later
		// treats as a gift card entry rather than a CYO one.
		giftCardCyo.setCyoShortDesc(props.get("CYO_SHORTDSC"));
		return giftCardCyo;
	}

	/**
	 * @param prdItem
	 * @return GiftCardCYO object from properties
	 */
	private GiftCardCYO getGiftCard(ProductItemBean prdItem) {
		return getGiftCard(prdItem.getProperties());
	}

	/**
	 * @param prdItem
	 * @return CYO
	 */
	private GiftCardCYO getCYO(ProductItemBean prdItem) {
		return getCYO(prdItem.getProperties());
	}

	/**
	 * @param prdItem
	 * @return EGC object
	 * @throws VSDException
	 */
	private GiftCardCYO getECGiftCard(ProductItemBean prdItem) throws VSDException {
		return getEGCGiftCard(prdItem.getProperties());
	}

	/**
	 * The first total leaves out 6001/3000 items and items whose free indicator is 'Y', but the
	 * in-stock and back-order totals include every item. For example, a $10 item with 2 shipped
	 * and 1 back-ordered gives 30, 20 and 10 before gift wrap.
	 */
	public ShippableVO getShippableTotal(ShoppingBag shoppingbag) {
		List<LineItem> lineItems = new ArrayList<LineItem>(shoppingbag.getLineItems());
		double amount = 0d;
		double insAmount = 0d;
		double boAmount = 0d;
		for (LineItem item : lineItems) {
			if (!isFreeShipItem(item) && item.getFreeInd() != 'Y') {
				amount = amount + item.getAdjUnitPrice() * (item.getBkOrdQty() + item.getShpdQty());
			}
			insAmount = insAmount + item.getAdjUnitPrice() * item.getShpdQty();
			boAmount = boAmount + item.getAdjUnitPrice() * item.getBkOrdQty();
		}

		// Each gift wrap cost goes into the first total and into its own in-stock or back-order
		// total, and all three are rounded to two places.
		amount = amount + shoppingbag.getInsGiftWrapCost() + shoppingbag.getBkordGiftWrapCost();
		insAmount = insAmount + shoppingbag.getInsGiftWrapCost();
		boAmount = boAmount + shoppingbag.getBkordGiftWrapCost();
		return new ShippableVO(calcManager.getRoundedAmt(amount, 2), calcManager.getRoundedAmt(insAmount, 2), calcManager.getRoundedAmt(boAmount, 2));

	}

	public boolean isFreeShipItem(LineItem item) {
		// Throws NullPointerException if the item number is null.
		boolean result = item.getItmNbr().equals("6001") || item.getItmNbr().equals("3000");
		return result;
	}

	public ShoppingBag updateInventory(ShoppingBag shoppingbag, BagValidatorVO validatorVO) throws TibrvException, ParseException, VSDException {
		Map<String, Integer> qtyLeftMsgMap = new HashMap<String, Integer>();

		// Works on a copy of the items; a null bag or item list skips the loop, but the
		// quantity-left map is still set, empty, on the validator.
		if (shoppingbag != null && shoppingbag.getLineItems() != null) {
			List<LineItem> LineItemsInBag = new ArrayList<LineItem>(shoppingbag.getLineItems());
			for (int index = 0; index < LineItemsInBag.size(); index++) {
				LineItem currentLineItem = LineItemsInBag.get(index);

				// Requests the current total quantity, with each part made non-negative, and
				// CheckInventory is expected to fill the shipped, back-order, date and on-hand
				// values on the same VO.
				InventoryVO inventory = new InventoryVO(currentLineItem.getCtlgCde(), currentLineItem.getItmNbr(), currentLineItem.getClrCde(), currentLineItem.getSizeCde(), getOrderQty(currentLineItem));
				inventoryManager.CheckInventory(inventory);

				if (inventory.getShpdQty() == 0 && inventory.getBkOrdQty() == 0) {
					// remove from bag
					ArrayList<LineItem> message_discontinued = new ArrayList<LineItem>(validatorVO.getVbMessage().getMessage_discontinued());
					message_discontinued.add(currentLineItem);
					validatorVO.getVbMessage().setMessage_discontinued(message_discontinued);
					// Gift box links are cleared before the item leaves the working list, and the
					// index is stepped back so the next item is not skipped.
					giftOptionsManager.removeGiftBoxAssociated(currentLineItem, LineItemsInBag, shoppingbag.getUid());
					LineItemsInBag.remove(index);
					index--;
				} else {
					// Stock figures replace the item's quantities, so a request larger than the
					// stock is split between shipped and back-ordered as the inventory reports.
					currentLineItem.setShpdQty(inventory.getShpdQty());
					currentLineItem.setBkOrdQty(inventory.getBkOrdQty());
					currentLineItem.setExpShipDt(inventory.getBkOrdDate());
					int onHandQty = inventory.getOnHandQty();
					// Only on-hand amounts from 1 to 9 are recorded, keyed by
					// catalog|item|color|size, so identical products in several lines share one
					// entry.
					if (onHandQty > 0 && onHandQty <= 9) {
						String key = currentLineItem.getCtlgCde() + "|" + currentLineItem.getItmNbr() + "|" + currentLineItem.getClrCde() + "|" + currentLineItem.getSizeCde();
						qtyLeftMsgMap.put(key, onHandQty);
					}
				}
			}
			shoppingbag.setLineItems(LineItemsInBag);
		}
		validatorVO.setQtyLeftMsgMap(qtyLeftMsgMap);
		return shoppingbag;
	}

	private int getOrderQty(LineItem lineItem) {
		// Absolute values keep negative stored quantities from lowering the request; for example,
		// shipped -2 and back-ordered 1 gives 3.
		return Math.abs(lineItem.getShpdQty()) + Math.abs(lineItem.getBkOrdQty());
	}

	public ShoppingBag validateItems(ShoppingBag shoppingbag, BagValidatorVO validator) {
		List<LineItem> gclineItems = validator.getGclineItems();
		// Timestamps of the gift card lines still held by the validator; a bag item survives only
		// if its timestamp is in this list.
		List<String> line_item_uniqueID = new ArrayList<String>();
		if (gclineItems != null && gclineItems.size() > 0) {
			for (LineItem item : gclineItems) {
				line_item_uniqueID.add(item.getTimeStamp());
			}
		}
		List<LineItem> lineItemsInBag = new ArrayList<LineItem>(shoppingbag.getLineItems());
		for (int i = 0; i < lineItemsInBag.size(); i++) {
			LineItem currentLineItem = lineItemsInBag.get(i);
			// Applies to items with a gift card/CYO object but no CYO short description, and to
			// CC/152432 items; CYO items with a description skip this branch.
			if (validator.isGcEgcSessionValidate() && ((currentLineItem.getGiftCardCYO() != null && currentLineItem.getGiftCardCYO().getCyoShortDesc() == null) || (currentLineItem.getCtlgCde().equals("CC") && currentLineItem.getItmNbr().equals("152432")))) {
				// if gift card/cyo is no longer in session remove from bag
				if (!(gclineItems != null && line_item_uniqueID.contains(currentLineItem.getTimeStamp()))) {
					lineItemsInBag.remove(i);
					i--;
				}
			} else if (!validator.isGiftWrapinSession()) {
				currentLineItem.setGiftBoxNumber(0);
			}
		}
		// Without gift wrap in session, all four wrap cost and tax amounts are zeroed and the
		// stored wrap messages are removed, even if no item had a gift box.
		if (!validator.isGiftWrapinSession()) {
			// gift wrap messages doesn't exist in sesion remove from shoppingbag cost too
			shoppingbag.setInsGiftWrapCost(0);
			shoppingbag.setInsGiftWrapTax(0);
			shoppingbag.setBkordGiftWrapCost(0);
			shoppingbag.setBkordGiftWrapTax(0);
			giftOptionsManager.removeGiftWrapMessages(shoppingbag.getUid());
		}
		shoppingbag.setLineItems(lineItemsInBag);
		return shoppingbag;
	}

	public List<LineItem> updateGKShoppingBag(ShoppingBag shoppingBag, Map<String, String> items) throws IOException, VSDException {
		List<LineItem> lineItemsInBag = new ArrayList<LineItem>(shoppingBag.getLineItems());
		List<LineItem> gkLineItems = new ArrayList<LineItem>();
		LineItem lineItem;
		boolean isUpdated;
		// Product lookup for gift kits uses the "giftkit" switch value; if it returns null,
		// existing kit lines can still be updated but no new ones are created.
		ProductSetModel psm = cmsCheckoutService.getGiftKitItem((String) switchDAO.getSwitchValue("giftkit"));
		for (Map.Entry<String, String> entry : items.entrySet()) {
			isUpdated = false;
			String sizeCode = entry.getKey().trim();
			// Map keys are size codes and values are quantities; a non-numeric value throws
			// NumberFormatException, and a negative value is made positive.
			Integer qty = Math.abs(Integer.parseInt(entry.getValue().trim()));
			// Everything in this block runs only for a non-empty bag, so an empty bag never gets a
			// new kit line.
			if(lineItemsInBag != null && !lineItemsInBag.isEmpty()) {
				for (int i = 0; i < lineItemsInBag.size(); i++) {
					lineItem = lineItemsInBag.get(i);
					if ("152432".equals(lineItem.getItmNbr()) && "CC".equals(lineItem.getCtlgCde()) && "099".equals(lineItem.getClrCde()) && sizeCode.equals(lineItem.getSizeCde())) {
						// A non-zero quantity updates the first matching kit line and stops; a
						// zero quantity removes every matching line and steps the index back after
						// each removal.
						if (qty != 0) {
							lineItem.setShpdQty(qty);
							lineItemsInBag.set(i, lineItem);
							gkLineItems.add(lineItem);
							isUpdated = true;
							break;
						} else {
							lineItemsInBag.remove(i);
							i--;
						}
					}
				}
				// Creates a kit line only when none was updated and the quantity is positive, and
				// puts it at the front of the bag.
				if (!isUpdated && qty > 0 && psm !=null) {
					LineItem item = giftOptionsManager.createGKLineItem(sizeCode, qty, String.valueOf(psm.getAssetId()), null);
					if (item != null) {
						lineItemsInBag.add(0, item);
						gkLineItems.add(item);
					}
				}
			}
		}
		// The list is always saved, even if no entry changed it; the returned list holds only the
		// kit lines that were updated or created.
		shoppingBag.setLineItems(lineItemsInBag);
		updateShoppingBag(shoppingBag);
		return gkLineItems;
	}

	public List<String> getTimeStampList(ShoppingBag shoppingBag) {
		List<String> timeStamps = new ArrayList<String>();
		// A null bag gives an empty list rather than null.
		if (shoppingBag != null) {
			for (LineItem item : shoppingBag.getLineItems()) {
				timeStamps.add(item.getTimeStamp());
			}
		}
		return timeStamps;
	}

	/**
	 * Unlike getShippableTotal, this sums every item and leaves out gift wrap; formatting is left
	 * to displayManager.
	 */
	public String getOrderSubtotal(ShoppingBag bag) {
		double orderSubtotal = 0.0d;
		if (bag.getLineItems() != null) {
			for (LineItem item : bag.getLineItems()) {
				orderSubtotal = orderSubtotal + (item.getAdjUnitPrice() * (item.getShpdQty() + item.getBkOrdQty()));
			}
		}
		return displayManager.formatPrice(orderSubtotal);
	}

	public boolean isShoppingBagAllGiftCards(ShoppingBag shopBag) {
		ShoppingBagCounts shopBagCounts = getShoppingBagCounts(shopBag);
		// Compares units; a bag with no units also returns true, since 0 equals 0 + 0.
		if (shopBagCounts.getTotalCount() == (shopBagCounts.getGcCount() + shopBagCounts.getEgcCount())) {
			return true;
		} else {
			return false;
		}
	}

	public Map<String, Integer> getDealItemsFromShoppingBag(CustomerInfo customerInfo) {
		if (customerInfo != null) {
			// Uses the overload that never creates a bag; returns null when there is no customer,
			// no bag, no deal flag, or no stored or non-empty deal map.
			ShoppingBag shoppingBag = this.getShoppingBag(customerInfo.getLogonID());

			if (shoppingBag != null && shoppingBag.isDealItems()) {
				DealItems dealItems = shoppingBagDAO.getDealItems(customerInfo.getLogonID());

				if (dealItems != null && dealItems.getDealItemsMap() != null && !dealItems.getDealItemsMap().isEmpty()) {
					return dealItems.getDealItemsMap();
				}
			}
		}
		return null;
	}

	/**
	 * This method returns true if there is atleast one gift card present in buyser's shopping bag else it returns false.
	 * 
	 * @param customerInfo
	 * @return boolean
	 */
	public boolean areGiftCardItemsInShopBag(CustomerInfo customerInfo) {
		boolean areGiftCardItemsInShopBag = false;
		// This overload creates and saves an empty bag if none exists; the bag is looked up as
		// anonymous when the user status is "A".
		ShoppingBag shoppingBag = this.getShoppingBag(customerInfo.getLogonID(),customerInfo.getUserStatus().equals("A"));					
		List<LineItem> lineItemsInBag = new ArrayList<LineItem>(shoppingBag.getLineItems());		
		if (lineItemsInBag != null && lineItemsInBag.size() > 0) {
			for(LineItem lineItem : lineItemsInBag) {  
				// Any item with catalog code "CC" counts, whatever its item number.
				if (lineItem.getCtlgCde().equals("CC")) {
					areGiftCardItemsInShopBag = true;
					break;
				}
			}
		}

		return areGiftCardItemsInShopBag;
	}
	
    /**
     * Samples are counted by line while the totals are in units. For example, 3 units made of one
     * egc unit and two single-unit sample lines give true, but a bag of only egc units gives false
     * because the total must exceed the egc count.
     */
    public boolean isShoppingBagAllBeautySamplesAndEGC(ShoppingBag shoppingBag, Set<Long> beautySampleAssetIds) {
        ShoppingBagCounts shoppingBagCounts = getShoppingBagCounts(shoppingBag);
        int shopBagTotalCount = shoppingBagCounts.getTotalCount();
        List<LineItem> lineItems = new ArrayList<LineItem>(shoppingBag.getLineItems());
        int samplesInBag = getSamplesInBag(lineItems, beautySampleAssetIds);
        int egcCount = shoppingBagCounts.getEgcCount();
        if (((egcCount > 0) || (samplesInBag > 0)) && shopBagTotalCount > egcCount
            && shopBagTotalCount == (samplesInBag + egcCount)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A null asset-id set or an empty list gives 0; each matching line adds one, whatever its
     * quantity.
     */
    private int getSamplesInBag(List<LineItem> lineItems, Set<Long> beautySampleAssetIds) {
        int samplesInBag = 0; 
        if (lineItems != null && lineItems.size() > 0) {            
            for (LineItem lineItem : lineItems) {
                Long assetId = new Long(lineItem.getAssetId());
                if ((beautySampleAssetIds != null) && beautySampleAssetIds.contains(assetId)) {
                    samplesInBag++;
                }
            }
        }
        return samplesInBag;
    }

    /**
     * A null bag gives false; otherwise the number of sample lines must equal the total units and
     * be non-zero.
     */
    public boolean isShoppingBagAllSamples(ShoppingBag bag, Set<Long> beautySampleAssetIds) {
        if(bag != null){ 
            int samplesInBag = getSamplesInBag(new ArrayList<LineItem>(bag.getLineItems()), beautySampleAssetIds);            
            ShoppingBagCounts shoppingBagCounts = getShoppingBagCounts(bag);
            int shopBagTotalCount = shoppingBagCounts.getTotalCount();
            if (samplesInBag > 0 && samplesInBag == shopBagTotalCount) {
                return true;
            } 
       }        
       return false;       
    }
    
    public boolean isShoppingBagAllEGC(ShoppingBag shopBag) {
        ShoppingBagCounts shopBagCounts = getShoppingBagCounts(shopBag);
        // An empty bag gives false, because the egc count must be above zero.
        if(shopBagCounts.getEgcCount()>0 && (shopBagCounts.getTotalCount() == shopBagCounts.getEgcCount())){
            return true;           
        } else {
            return false;
        }
    }

    /**
     * Removes only items numbered 6001 or 3000 and returns how many lines were removed, not units;
     * a null bag gives 0 and nothing is saved.
     */
    public int removeGiftCardsAndKitsFrmBag(ShoppingBag bag) throws VSDException{
        int retVal = 0;
        if (bag != null) {
            List<LineItem> lineItems = new ArrayList<LineItem>();
            copyItemsList((List<LineItem>) bag.getLineItems(), lineItems);
            for (LineItem item : bag.getLineItems()) {
                if ("6001".equals(item.getItmNbr()) ||
                        "3000".equals(item.getItmNbr())) {
                    lineItems.remove(item);
                    retVal++;
                }
            }
            // Set lineItems after removing gift cards
            bag.setLineItems(lineItems);
            // Saves even when nothing was removed, and clears the deal flag if the bag is now
            // empty.
            this.updateShoppingBag(bag);
        }
        return retVal;
    }

}
