// Stand-in for the shop's data-cache API (outside code): ship schedules, costs, delivery dates, gift-wrap messages and hazmat/restriction tables over the shared CacheStore.
package com.lb.cache.shipping;

import com.lb.cache.CacheStore;
import com.lb.data.shipping.DeliveryDate;
import com.lb.data.shipping.GiftCardShippingCost;
import com.lb.data.shipping.GiftWrapMessage;
import com.lb.data.shipping.HazardousShipping;
import com.lb.data.shipping.ItemRestriction;
import com.lb.data.shipping.ShippingCost;
import com.lb.data.shipping.ShippingSchedule;
import com.lb.data.shipping.SkuWme;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Tables are their bean types. Held under names: "activeCtlgCde" (a string), "shipSchdBySrcCode"
 * (source code to schedule number), "sbShipSchd" and "japanShipSchd" (schedule numbers). A shipping
 * cost applies when fromAmt <= amount <= toAmt. An item restriction row applies to its country and
 * to the SKUs matching its classCde, rootItemNbr and itemNbr, where a 0 or blank field matches any.
 */
public class ShippingAPI {

	static final String ACTIVE_CTLG_CDE = "activeCtlgCde";
	static final String SCHD_BY_SRC_CODE = "shipSchdBySrcCode";
	static final String SB_SHIP_SCHD = "sbShipSchd";
	static final String JAPAN_SHIP_SCHD = "japanShipSchd";

	public ShippingAPI() {
	}

	public String getActiveCtlgCde() {
		return CacheStore.named(ACTIVE_CTLG_CDE, String.class);
	}

	public ShippingSchedule getShipSchd(String ctlgCde) {
		return CacheStore.first(ShippingSchedule.class, "ctlgCde", ctlgCde);
	}

	/** The schedule number of the source code, 0 when it has none. */
	public int getShipSchdBySrcCode(String srcCode) {
		Integer schdNbr = CacheStore.map(SCHD_BY_SRC_CODE, String.class, Integer.class).get(srcCode);
		return schdNbr != null ? schdNbr : 0;
	}

	/** The held shopping-bag schedule number, 0 when there is none. */
	public int getSBShipSchd() {
		Integer schdNbr = CacheStore.named(SB_SHIP_SCHD, Integer.class);
		return schdNbr != null ? schdNbr : 0;
	}

	public Integer getJapanShipSchd() {
		return CacheStore.named(JAPAN_SHIP_SCHD, Integer.class);
	}

	public DeliveryDate getDelvDate(char shipCde, String stateCde) {
		return CacheStore.first(DeliveryDate.class, "shipCde", shipCde, "stateCde", stateCde);
	}

	/** The cost row of the schedule and ship code whose amount range holds the amount (any row when the amount is null). */
	public ShippingCost getShipCost(int schdNbr, Double amount, Character shipCode) {
		for (ShippingCost cost : CacheStore.where(ShippingCost.class, "schdNbr", schdNbr, "shipCde", CacheStore.anyIfNull(shipCode)))
			if (amount == null || (cost.getFromAmt() <= amount && amount <= cost.getToAmt()))
				return cost;
		return null;
	}

	public GiftCardShippingCost getShipCostGC(char shpCde, int ordQty) {
		return CacheStore.first(GiftCardShippingCost.class, "shpCde", shpCde, "ordQty", ordQty);
	}

	public SkuWme getSkuWme(String itemNbr, String colorCde, String sizeCde) {
		return CacheStore.first(SkuWme.class, "itemNbr", itemNbr, "colorCde", colorCde, "sizeCde", sizeCde);
	}

	// ---- gift-wrap messages (by logonId and boxNum)

	public GiftWrapMessage getGiftWrapMessage(String logonId, Integer boxNum) {
		return CacheStore.first(GiftWrapMessage.class, "logonId", logonId, "boxNum", boxNum);
	}

	public Map<Integer, GiftWrapMessage> getGiftWrapMessages(String logonId) {
		Map<Integer, GiftWrapMessage> retVal = new LinkedHashMap<Integer, GiftWrapMessage>();
		for (GiftWrapMessage msg : CacheStore.where(GiftWrapMessage.class, "logonId", logonId))
			retVal.put(msg.getBoxNum(), msg);
		return retVal;
	}

	/** Stores the message as the logon's, setting its logonId, in place of the one for the same box. */
	public void updateGiftWrapMessage(GiftWrapMessage giftWrapMessage, String logonId) {
		if (giftWrapMessage == null)
			return;
		giftWrapMessage.setLogonId(logonId);
		CacheStore.put(GiftWrapMessage.class, giftWrapMessage, "logonId", "boxNum");
	}

	public void removeGiftWrapMessage(int boxNum, String logonId) {
		CacheStore.remove(GiftWrapMessage.class, "logonId", logonId, "boxNum", boxNum);
	}

	public void removeGiftWrapMessage(String logonId) {
		CacheStore.remove(GiftWrapMessage.class, "logonId", logonId);
	}

	// ---- hazardous shipping and restrictions

	public HazardousShipping getHazMat(String itemNbr, char shipCde) {
		return CacheStore.first(HazardousShipping.class, "itemNbr", itemNbr, "shipCde", shipCde);
	}

	/** The hazardous-shipping rows of the items for the ship code, keyed by item number. */
	public Map<String, HazardousShipping> getHazMat(Set<String> itemNbrs, char shipCde) {
		Map<String, HazardousShipping> retVal = new LinkedHashMap<String, HazardousShipping>();
		if (itemNbrs != null)
			for (String itemNbr : itemNbrs) {
				HazardousShipping hs = getHazMat(itemNbr, shipCde);
				if (hs != null)
					retVal.put(itemNbr, hs);
			}
		return retVal;
	}

	public boolean isCntryInRestrList(String countryCde) {
		return CacheStore.first(ItemRestriction.class, "countryCde", countryCde) != null;
	}

	public ItemRestriction getRestrObject(String countryCde, int classCde, String rootItemNbr, String itemNbr) {
		return CacheStore.first(ItemRestriction.class, "countryCde", countryCde, "classCde", blankOr(classCde),
				"rootItemNbr", blankOr(rootItemNbr), "itemNbr", blankOr(itemNbr));
	}

	/** A row value that is null, blank or 0 matches any; another must be the same as the wanted one. */
	private static Predicate<Object> blankOr(final Object wanted) {
		return actual -> actual == null || actual.toString().trim().isEmpty() || CacheStore.same(actual, 0)
				|| CacheStore.same(actual, wanted);
	}
}
