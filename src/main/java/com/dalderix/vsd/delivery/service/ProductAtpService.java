/*
 * Merges the colors of several product sets into one map. "colorsSet" holds the distinct color
 * codes and "colorCodeDescriptionMap" maps each code to a description.
 */
package com.dalderix.vsd.delivery.service;

import com.lb.data.product.ProductSetColor;
import com.lb.data.product.ProductSetColors;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProductAtpService {

	@Autowired
	ProductService productService;

	/**
	 * Both entries are present even when the service returns null, and then they are empty. If a
	 * code appears in several sets, the description seen last wins.
	 */
	public Map<String, Object> getAllColorsForPSet(Set<Long> assetIds) {
		Set<String> colorsSet = new HashSet<String>();
		HashMap<String, Object> colorDetailsMap = new HashMap<String, Object>();
		HashMap<String, String> colorCodeDescriptionMap = new HashMap<String, String>();
		Map<Long, ProductSetColors> colorsMap = productService.getProductSetColorsMap(assetIds);
		if(colorsMap != null) {
			for(  Map.Entry<Long, ProductSetColors> entry : colorsMap.entrySet()) {
				for (ProductSetColor productSetColor : entry.getValue().getColorList()) {
					colorsSet.add(productSetColor.getCode());
					colorCodeDescriptionMap.put(productSetColor.getCode(), productSetColor.getDescription());
				}
			}
		}
		colorDetailsMap.put("colorsSet",colorsSet);
		colorDetailsMap.put("colorCodeDescriptionMap", colorCodeDescriptionMap);
		return colorDetailsMap;
	}

	
}
