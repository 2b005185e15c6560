/*
 * Spring service over one static CommonAPI for common cache publishing, suggested sell lookups and
 * publish status.
 */
package com.dalderix.vsd.dao;

import com.lb.cache.common.CommonAPI;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.stereotype.Service;

@Service
public class CommonDAO {

	private static CommonAPI commonAPI = new CommonAPI();

	/**
	 * Static, unlike the other methods here. A null or zero id sends "0"; any other id is sent as
	 * text, e.g. 42 becomes "42".
	 */
	public static void publishCache(String cacheName, Long assetID){
		if((assetID == null) || (assetID == 0)){
			commonAPI.publishCommonCache(cacheName, "0");
		} else {
			commonAPI.publishCommonCache(cacheName, String.valueOf(assetID));
		}
	}

	public Map<String, List<String>> getSuggSell(final Set<String> itemReferences,
			final String catlgCde) {
		return commonAPI.getSuggSell(itemReferences, catlgCde);
	}
		
	public void publishAllCommon(){		
		commonAPI.publishAllCommon();
	}

	public Set<Map.Entry<String, String>> getPublishStatus() {
		return commonAPI.getPublishStatus();
	}
}
