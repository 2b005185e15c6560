package com.dalderix.vsd.dao;

import com.lb.cache.customer.SkuImagesAPI;
import com.lb.data.customer.SKUImage;

import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class SkuImagesDAO {
	
	private static SkuImagesAPI skuImagesAPI = new SkuImagesAPI();
	
	public SkuImagesDAO() {
		// empty
	}
	
	/**
	 * Get the SKUImage for the passed sku image key.
	 * 
	 * @param key
	 * @return
	 */
	public SKUImage getSkuImage(String key) {
		return skuImagesAPI.getSkuImage(key);
	}
	
	/**
	 * Inserts the SkuImages into cache
	 */
	public void insertSkuImage(Map skuImages){
		// The Map is raw, so the compiler checks neither key nor value types. Whatever the caller
		// passes goes to the API as is.
		skuImagesAPI.insertSkuImage(skuImages);
	}

}
