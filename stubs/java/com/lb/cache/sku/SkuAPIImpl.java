// Stand-in for the shop's data-cache API (outside code): SKUs, prices, fluff and deals over the shared CacheStore.
package com.lb.cache.sku;

import com.lb.cache.CacheStore;
import com.lb.data.deals.Deals;
import com.lb.data.sku.Fluff;
import com.lb.data.sku.Sku;
import com.lb.data.sku.SkuPrice;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * SKUs are keyed by ctlgCde, itemNbr, colorCde and sizeCde; fluff by classCde; SKU prices and deals
 * by ctlgCde and itemNbr. The legacy hierarchy is the SKUs' rootItemNbr.
 */
public class SkuAPIImpl implements SkuAPI {

	public SkuAPIImpl() {
	}

	@Override
	public Sku getSku(String ctlgCde, String itemNbr, String colorCde, String sizeCde) {
		return CacheStore.first(Sku.class, "ctlgCde", ctlgCde, "itemNbr", itemNbr, "colorCde", colorCde, "sizeCde", sizeCde);
	}

	@Override
	public Set<Sku> getSkus(Set<String> skuKeys) {
		Set<Sku> retVal = new LinkedHashSet<Sku>();
		if (skuKeys != null)
			for (String key : skuKeys)
				retVal.addAll(byKey(key));
		return retVal;
	}

	/** A null set does not filter; nor does an empty set of colors or sizes (callers pass one for "any"). */
	@Override
	public Set<Sku> getSkus(Set<String> ctlgCdes, Set<String> itemNbrs, Set<String> colorCdes, Set<String> sizeCdes) {
		return new LinkedHashSet<Sku>(CacheStore.where(Sku.class, "ctlgCde", CacheStore.anyIfNull(ctlgCdes),
				"itemNbr", CacheStore.anyIfNull(itemNbrs), "colorCde", anyIfEmpty(colorCdes),
				"sizeCde", anyIfEmpty(sizeCdes)));
	}

	private static Object anyIfEmpty(Set<String> values) {
		return values == null || values.isEmpty() ? CacheStore.ANY : values;
	}

	@Override
	public Set<Sku> getSkusByCtlgCdeItemNbr(Set<String> ctlgCdes, Set<String> itemNbrs) {
		return getSkus(ctlgCdes, itemNbrs, null, null);
	}

	@Override
	public Set<Integer> getClassCodes(Set<String> ctlgCdes, Set<String> itemNbrs) {
		Set<Integer> retVal = new HashSet<Integer>();
		for (Sku sku : getSkus(ctlgCdes, itemNbrs, null, null))
			retVal.add(sku.getClassCde());
		return retVal;
	}

	@Override
	public Map<Integer, Fluff> getFluff(Set<Integer> classCodes) {
		return CacheStore.mapBy(Fluff.class, "classCde", classCodes);
	}

	@Override
	public Map<String, SkuPrice> getSkusPriceMap(Set<String> ctlgCdes, Set<String> itemNbrs) {
		Map<String, SkuPrice> retVal = new LinkedHashMap<String, SkuPrice>();
		for (SkuPrice price : CacheStore.where(SkuPrice.class, "ctlgCde", CacheStore.anyIfNull(ctlgCdes),
				"itemNbr", CacheStore.anyIfNull(itemNbrs)))
			if (!retVal.containsKey(price.getItemNbr()))
				retVal.put(price.getItemNbr(), price);
		return retVal;
	}

	@Override
	public Map<String, String> getSkuDisc(Set<String> skuKeys) {
		Map<String, String> retVal = new LinkedHashMap<String, String>();
		if (skuKeys == null)
			return retVal;
		for (String key : skuKeys) {
			String status = null;
			for (Sku sku : byKey(key)) {
				String disc = sku.getDscndStsCde() == null ? "" : sku.getDscndStsCde().trim();
				if (status == null || disc.isEmpty())
					status = disc;
				if (status.isEmpty())
					break;
			}
			if (status != null)
				retVal.put(key, status);
		}
		return retVal;
	}

	/** The item numbers that share a root item number with any of the given items. */
	@Override
	public Set<String> getItemHeirarchySellingNbrs(Set<String> itemNbrs) {
		Set<String> roots = new HashSet<String>();
		for (Sku sku : getSkus(null, itemNbrs, null, null))
			if (sku.getRootItemNbr() != null)
				roots.add(sku.getRootItemNbr());
		Set<String> retVal = new LinkedHashSet<String>();
		for (Sku sku : CacheStore.where(Sku.class, "rootItemNbr", roots))
			retVal.add(sku.getItemNbr());
		return retVal;
	}

	@Override
	public List<String> getSellingItemNbrsByLegacyRoot(String rootItemNbr) {
		Set<String> items = new LinkedHashSet<String>();
		for (Sku sku : CacheStore.where(Sku.class, "rootItemNbr", rootItemNbr))
			items.add(sku.getItemNbr());
		return new ArrayList<String>(items);
	}

	@Override
	public String getRootByLegacySellingItemNbr(String itemNbr) {
		for (Sku sku : CacheStore.where(Sku.class, "itemNbr", itemNbr))
			if (sku.getRootItemNbr() != null)
				return sku.getRootItemNbr();
		return null;
	}

	@Override
	public Deals getDeal(String ctlgCde, String itemNbr) {
		return CacheStore.first(Deals.class, "ctlgCde", ctlgCde, "itemNbr", itemNbr);
	}

	@Override
	public Map<String, Deals> getDeals(Set<String> keys) {
		Map<String, Deals> retVal = new LinkedHashMap<String, Deals>();
		if (keys != null)
			for (String key : keys) {
				String[] parts = key.split("\\|", -1);
				Deals deal = parts.length < 2 ? null : getDeal(parts[0], parts[1]);
				if (deal != null)
					retVal.put(key, deal);
			}
		return retVal;
	}

	@Override
	public Map<String, Deals> getDeals(String ctlgCde, Set<String> itemNbrs) {
		Map<String, Deals> retVal = new LinkedHashMap<String, Deals>();
		for (Deals deal : CacheStore.where(Deals.class, "ctlgCde", ctlgCde, "itemNbr", CacheStore.anyIfNull(itemNbrs)))
			if (!retVal.containsKey(deal.getItemNbr()))
				retVal.put(deal.getItemNbr(), deal);
		return retVal;
	}

	/** The SKUs matching a key "ctlgCde|itemNbr|colorCde|sizeCde", where a blank or missing part matches any. */
	private static List<Sku> byKey(String key) {
		String[] parts = key == null ? new String[0] : key.split("\\|", -1);
		Object[] pairs = new Object[8];
		String[] names = { "ctlgCde", "itemNbr", "colorCde", "sizeCde" };
		for (int i = 0; i < 4; i++) {
			pairs[2 * i] = names[i];
			pairs[2 * i + 1] = i < parts.length && !parts[i].trim().isEmpty() ? parts[i] : CacheStore.ANY;
		}
		return CacheStore.where(Sku.class, pairs);
	}
}
