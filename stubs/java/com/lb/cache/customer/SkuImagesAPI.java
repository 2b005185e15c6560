// Stand-in for the shop's data-cache API (outside code): SKU images by key, held in the shared CacheStore under "skuImages".
package com.lb.cache.customer;

import com.lb.cache.CacheStore;
import com.lb.data.customer.SKUImage;

import java.util.Map;

public class SkuImagesAPI {

	static final String IMAGES = "skuImages";

	public SkuImagesAPI() {
	}

	public SKUImage getSkuImage(String key) {
		return images().get(key);
	}

	/** Adds every key/image pair of the map; keys are taken as strings. */
	@SuppressWarnings("rawtypes")
	public void insertSkuImage(Map skuImages) {
		if (skuImages == null)
			return;
		for (Object entry : skuImages.entrySet()) {
			Map.Entry e = (Map.Entry) entry;
			images().put(String.valueOf(e.getKey()), (SKUImage) e.getValue());
		}
	}

	private static Map<String, SKUImage> images() {
		return CacheStore.map(IMAGES, String.class, SKUImage.class);
	}
}
