// Stand-in for the shop's data-cache API (outside code): the store-side SKU caches held in the shared CacheStore.
package com.lb.cache.sku;

import com.lb.cache.CacheStore;

/** The SKU info models and item-image associations are held under "skuInfoModel" and "itemImageAssoc". */
public class StoreSkuAPI {

	static final String SKU_INFO_MODEL = "skuInfoModel";
	static final String ITEM_IMAGE_ASSOC = "itemImageAssoc";

	public StoreSkuAPI() {
	}

	/** Drops the held SKU info models; the next use reads them from the folder again. */
	public void clearSkuInfoModel() {
		CacheStore.reload(SKU_INFO_MODEL);
	}

	/** Drops the held item-image associations; the next use reads them from the folder again. */
	public void clearItemImageAssoc() {
		CacheStore.reload(ITEM_IMAGE_ASSOC);
	}
}
