// Stand-in for the shop's product price service (outside code): prices from the ProductPrice beans of the data-cache store, by the keys its callers build.
package com.lb.service.productprice.service;

import com.lb.cache.CacheStore;
import com.lb.data.product.ProductPrice;
import com.lb.data.product.ProductSetModel;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.springframework.stereotype.Service;

/**
 * A price is the ProductPrice bean (com.lb.cache.CacheStore) whose key is the caller's key followed
 * by "|currency", else the caller's key itself. Callers build keys such as "assetId|color|null|1",
 * "assetId|color|null|ensemble" and "assetId|color|null|ensemble|currency"; a key that already ends
 * in the currency is looked up as it is.
 */
@Service
public class ProductPriceService {

	/**
	 * The held price for the key, never null: when none is held, a price with the caller's key, the
	 * product set's asset id and an empty price text.
	 */
	public ProductPrice getProductPrice(String key, String currency, ProductSetModel psm) {
		ProductPrice price = find(key, currency);
		if (price == null) {
			price = new ProductPrice(key, psm != null ? psm.getAssetId() : assetId(key), "");
		}
		return price;
	}

	/** Every key mapped to its held price, or to null when none is held. */
	public Map<String, ProductPrice> getProductPrices(Set<String> keys, String currency) {
		Map<String, ProductPrice> prices = new LinkedHashMap<String, ProductPrice>();
		if (keys != null) {
			for (String key : keys) {
				prices.put(key, find(key, currency));
			}
		}
		return prices;
	}

	private static ProductPrice find(String key, String currency) {
		if (key == null) {
			return null;
		}
		String cur = currency == null ? "" : currency.trim();
		if (!cur.isEmpty() && !key.trim().endsWith("|" + cur)) {
			ProductPrice price = CacheStore.first(ProductPrice.class, "key", key.trim() + "|" + cur);
			if (price != null) {
				return price;
			}
		}
		return CacheStore.first(ProductPrice.class, "key", key.trim());
	}

	private static long assetId(String key) {
		try {
			return key == null ? 0L : Long.parseLong(key.split("\\|")[0].trim());
		} catch (NumberFormatException e) {
			return 0L;
		}
	}
}
