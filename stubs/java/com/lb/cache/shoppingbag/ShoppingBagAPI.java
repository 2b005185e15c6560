// Stand-in for the shop's data-cache API (outside code): shopping bags and deal items over the shared CacheStore.
package com.lb.cache.shoppingbag;

import com.lb.cache.CacheStore;
import com.lb.data.shopping.DealItems;
import com.lb.data.shopping.ShoppingBag;

/** Bags are keyed by uid, ordComplete and ordNbr; deal items by uid. */
public class ShoppingBagAPI {

	public ShoppingBagAPI() {
	}

	public ShoppingBag getShoppingBag(String uid, char ordComplete, long ordNbr) {
		return CacheStore.first(ShoppingBag.class, "uid", uid, "ordComplete", ordComplete, "ordNbr", ordNbr);
	}

	public void putShoppingBag(ShoppingBag shoppingBag) {
		CacheStore.put(ShoppingBag.class, shoppingBag, "uid", "ordComplete", "ordNbr");
	}

	public void removeByKey(String uid, char ordComplete, long ordNbr) {
		CacheStore.remove(ShoppingBag.class, "uid", uid, "ordComplete", ordComplete, "ordNbr", ordNbr);
	}

	public DealItems getDealItems(String uid) {
		return CacheStore.first(DealItems.class, "uid", uid);
	}

	public void putDealItems(DealItems dealItems) {
		CacheStore.put(DealItems.class, dealItems, "uid");
	}
}
