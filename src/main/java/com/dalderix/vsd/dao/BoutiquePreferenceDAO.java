/*
 * Spring service exposing a customer's bra boutique fit tracking, size preferences, disliked SKUs
 * and swim look book views. It forwards each call to one of two static clients:
 * BoutiquePreferencesAPI for the fit, size and dislike data, and SwimLookBookAPI for the look
 * book. No method adds logic, so nulls, empty sets and failures behave as the clients define them.
 */
package com.dalderix.vsd.dao;

import com.lb.cache.BoutiquePreferencesAPI;
import com.lb.cache.swimlookbook.SwimLookBookAPI;
import com.lb.data.boutiquepreference.BoutiquePreferenceSizes;
import com.lb.data.boutiquepreference.BraExpFitBoutiqueTrack;
import com.lb.data.boutiquepreference.DislikeSku;
import com.lb.data.swimlookbook.SwimLookBook;

import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Service;

@Service
public class BoutiquePreferenceDAO {

	/**
	 * Both clients are static and built at class load, so every instance of the bean shares them.
	 */
	private static BoutiquePreferencesAPI boutiquePreferencesAPI = new BoutiquePreferencesAPI();
	private static SwimLookBookAPI swimLookBookAPI = new SwimLookBookAPI();

	public BraExpFitBoutiqueTrack fetchBraBoutiqueTrack(String userId,
			String brand) {
		return boutiquePreferencesAPI.fetchBraBoutiqueTrack(userId, brand);
	}

	public List<BraExpFitBoutiqueTrack> fetchBraBoutiqueTrackList(String userId) {
		return boutiquePreferencesAPI.fetchBraBoutiqueTrackList(userId);
	}

	public void saveBraBoutiqueTrack(BraExpFitBoutiqueTrack braExpFitBoutiqueTrack) {
		boutiquePreferencesAPI.saveBraBoutiqueTrack(braExpFitBoutiqueTrack);
	}

	public BoutiquePreferenceSizes getBraBoutiquePreference(final String customerId) {
		return boutiquePreferencesAPI.getBraBoutiquePreference(customerId);
	}

	public void setBoutiquePreference(String userId, BoutiquePreferenceSizes boutiquePreferenceSizes) {
		boutiquePreferencesAPI.setBoutiquePreference(userId, boutiquePreferenceSizes);
	}

	public void deleteBoutiquePreference(String customerId) {
		boutiquePreferencesAPI.deleteBoutiquePreference(customerId);
	}

	public void deleteBoutiqueDislikeItems(final String customerId) {
		boutiquePreferencesAPI.deleteBoutiqueDislikeItems(customerId);
		
	}

	public Set<DislikeSku> getBraBoutiqueDislikeItems(String customerId) {
		return boutiquePreferencesAPI.getBraBoutiqueDislikeItems(customerId);
	}

	/**
	 * Hands the whole set to the client in a single call rather than item by item.
	 */
	public void setBoutiqueDislikeItems(String customerId,
			Set<DislikeSku> dislikeSkuSet) {
		boutiquePreferencesAPI.setBoutiqueDislikeItems(customerId, dislikeSkuSet);		
	}

	public List<SwimLookBook> getSwimLookBookProducts(String customerId) {
		return swimLookBookAPI.getSwimLookBookProducts(customerId);
	}
	
	/**
	 * Returns the client's boolean result unchanged; this is the only write in this class that
	 * reports an outcome.
	 */
	public boolean saveSwimLookBookView(String customerId, List<SwimLookBook> offeringList) {
		return swimLookBookAPI.saveSwimLookBookView(customerId, offeringList);
	}
	
	public void removeSwimLookBook(String customerId){
		swimLookBookAPI.removeSwimLookBook(customerId);
	}
}
