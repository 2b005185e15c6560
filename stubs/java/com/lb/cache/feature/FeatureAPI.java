// Stand-in for the shop's data-cache API (outside code): CMS features over the shared CacheStore.
package com.lb.cache.feature;

import com.lb.cache.CacheStore;
import com.lb.data.feature.Feature;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/** Features are Feature beans keyed by assetId. */
public class FeatureAPI {

	public FeatureAPI() {
	}

	public Feature getFeature(long assetId) {
		return CacheStore.first(Feature.class, "assetId", assetId);
	}

	public Collection<Feature> getFeature(Set<Long> assetIds) {
		return new ArrayList<Feature>(getFeatures(assetIds).values());
	}

	public Map<Long, Feature> getFeatures(Set<Long> assetIds) {
		return CacheStore.mapBy(Feature.class, "assetId", assetIds);
	}

	public void publishFeature(long assetId) {
		CacheStore.reload(Feature.class);
	}

	public Set<Map.Entry<String, String>> getPublishStatus() {
		return CacheStore.status(Feature.class);
	}
}
