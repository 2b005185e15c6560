// Stand-in for the shop's data-cache API (outside code): the SKU lookups the project calls; SkuAPIImpl answers them from the shared CacheStore.
package com.lb.cache.sku;

import com.lb.data.deals.Deals;
import com.lb.data.sku.Fluff;
import com.lb.data.sku.Sku;
import com.lb.data.sku.SkuPrice;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface SkuAPI {

	Sku getSku(String ctlgCde, String itemNbr, String colorCde, String sizeCde);

	/** Keys are "ctlgCde|itemNbr|colorCde|sizeCde"; a blank color or size matches any. */
	Set<Sku> getSkus(Set<String> skuKeys);

	/** A null set does not filter on its field. */
	Set<Sku> getSkus(Set<String> ctlgCdes, Set<String> itemNbrs, Set<String> colorCdes, Set<String> sizeCdes);

	Set<Sku> getSkusByCtlgCdeItemNbr(Set<String> ctlgCdes, Set<String> itemNbrs);

	Set<Integer> getClassCodes(Set<String> ctlgCdes, Set<String> itemNbrs);

	Map<Integer, Fluff> getFluff(Set<Integer> classCodes);

	/** Keyed by item number. */
	Map<String, SkuPrice> getSkusPriceMap(Set<String> ctlgCdes, Set<String> itemNbrs);

	/** Keys as in getSkus(Set); the value is the discontinued status, empty when any matching SKU is not discontinued. */
	Map<String, String> getSkuDisc(Set<String> skuKeys);

	Set<String> getItemHeirarchySellingNbrs(Set<String> itemNbrs);

	List<String> getSellingItemNbrsByLegacyRoot(String rootItemNbr);

	String getRootByLegacySellingItemNbr(String itemNbr);

	Deals getDeal(String ctlgCde, String itemNbr);

	/** Keys are "ctlgCde|itemNbr"; the result is keyed the same way. */
	Map<String, Deals> getDeals(Set<String> keys);

	/** Keyed by item number. */
	Map<String, Deals> getDeals(String ctlgCde, Set<String> itemNbrs);
}
