// Stand-in for the shop's data-cache API (outside code): A/B test buckets, user experience sheets and suggested sells over the shared CacheStore.
package com.lb.cache.common;

import com.lb.cache.CacheStore;
import com.lb.data.common.ABUserExperience;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Test buckets are held by uid under "userTestBuckets"; experience sheets are ABUserExperience beans
 * keyed by uid; suggested sells are held under "suggSells" as catalogue code -> item reference ->
 * suggested item numbers.
 */
public class CommonAPI {

	static final String TEST_BUCKETS = "userTestBuckets";
	static final String SUGG_SELLS = "suggSells";

	public CommonAPI() {
	}

	public String fetchUserTestBucket(String uid) {
		return buckets().get(uid);
	}

	public void saveUserTestBucket(String uid, String testBucket) {
		buckets().put(uid, testBucket);
	}

	/** Drops every user's A/B/C test bucket. */
	public void clearUserExperienceabcBucket() {
		buckets().clear();
	}

	public ABUserExperience fetchUserExperienceSheet(String uid) {
		return CacheStore.first(ABUserExperience.class, "uid", uid);
	}

	/** Stores the sheet as the given uid's, setting the bean's uid to it. */
	public void saveUserExperienceSheet(String uid, ABUserExperience abUserExperience) {
		if (abUserExperience == null)
			return;
		CacheStore.set(abUserExperience, "uid", uid);
		CacheStore.put(ABUserExperience.class, abUserExperience, "uid");
	}

	public void removeUserExperienceSheet(String uid) {
		CacheStore.remove(ABUserExperience.class, "uid", uid);
	}

	/** For each item reference that has suggested sells in the catalogue, its suggested item numbers. */
	public Map<String, List<String>> getSuggSell(Set<String> itemReferences, String catlgCde) {
		Map<String, List<String>> retVal = new LinkedHashMap<String, List<String>>();
		Map<String, List<String>> byItem = suggSells().get(catlgCde);
		if (byItem != null && itemReferences != null)
			for (String item : itemReferences)
				if (byItem.containsKey(item))
					retVal.put(item, byItem.get(item));
		return retVal;
	}

	/** Reloads the named cache (a bean type or a named entry) from the folder. */
	public void publishCommonCache(String cacheName, String assetId) {
		CacheStore.reload(cacheName);
	}

	public void publishAllCommon() {
		CacheStore.reload(ABUserExperience.class, SUGG_SELLS);
	}

	public Set<Map.Entry<String, String>> getPublishStatus() {
		return CacheStore.status(ABUserExperience.class, SUGG_SELLS, TEST_BUCKETS);
	}

	private static Map<String, String> buckets() {
		return CacheStore.map(TEST_BUCKETS, String.class, String.class);
	}

	private static Map<String, Map<String, List<String>>> suggSells() {
		return CacheStore.map(SUGG_SELLS, String.class, CacheStore.mapOf(String.class, CacheStore.listOf(String.class)));
	}
}
