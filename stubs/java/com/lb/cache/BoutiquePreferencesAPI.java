// Stand-in for the shop's data-cache API (outside code): bra boutique tracks, size preferences and disliked SKUs over the shared CacheStore.
package com.lb.cache;

import com.lb.data.boutiquepreference.BoutiquePreferenceSizes;
import com.lb.data.boutiquepreference.BraExpFitBoutiqueTrack;
import com.lb.data.boutiquepreference.DislikeSku;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tracks are keyed by userId and brand, size preferences by customerId. Disliked SKUs carry no
 * customer, so they are held per customer id under "boutiqueDislikeItems".
 */
public class BoutiquePreferencesAPI {

	static final String DISLIKES = "boutiqueDislikeItems";

	public BoutiquePreferencesAPI() {
	}

	public BraExpFitBoutiqueTrack fetchBraBoutiqueTrack(String userId, String brand) {
		return CacheStore.first(BraExpFitBoutiqueTrack.class, "userId", userId, "brand", brand);
	}

	public List<BraExpFitBoutiqueTrack> fetchBraBoutiqueTrackList(String userId) {
		return CacheStore.where(BraExpFitBoutiqueTrack.class, "userId", userId);
	}

	public void saveBraBoutiqueTrack(BraExpFitBoutiqueTrack braExpFitBoutiqueTrack) {
		CacheStore.put(BraExpFitBoutiqueTrack.class, braExpFitBoutiqueTrack, "userId", "brand");
	}

	public BoutiquePreferenceSizes getBraBoutiquePreference(String customerId) {
		return CacheStore.first(BoutiquePreferenceSizes.class, "customerId", customerId);
	}

	/** Stores the sizes as the given user's, setting the bean's customerId to it. */
	public void setBoutiquePreference(String userId, BoutiquePreferenceSizes boutiquePreferenceSizes) {
		if (boutiquePreferenceSizes == null)
			return;
		CacheStore.set(boutiquePreferenceSizes, "customerId", userId);
		CacheStore.put(BoutiquePreferenceSizes.class, boutiquePreferenceSizes, "customerId");
	}

	public void deleteBoutiquePreference(String customerId) {
		CacheStore.remove(BoutiquePreferenceSizes.class, "customerId", customerId);
	}

	public Set<DislikeSku> getBraBoutiqueDislikeItems(String customerId) {
		return dislikes().get(customerId);
	}

	public void setBoutiqueDislikeItems(String customerId, Set<DislikeSku> dislikeSkuSet) {
		if (dislikeSkuSet == null)
			dislikes().remove(customerId);
		else
			dislikes().put(customerId, new LinkedHashSet<DislikeSku>(dislikeSkuSet));
	}

	public void deleteBoutiqueDislikeItems(String customerId) {
		dislikes().remove(customerId);
	}

	private static Map<String, Set<DislikeSku>> dislikes() {
		return CacheStore.map(DISLIKES, String.class, CacheStore.setOf(DislikeSku.class));
	}
}
