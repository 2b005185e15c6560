/*
 * Spring service that reads collections and their ProductP records through one static
 * CollectionAPI and triggers publishes for either kind. Each method passes its arguments through,
 * often to a client method with another name. Lookups work in both directions: collections by
 * product, and ProductP by collection, singly or in batches keyed by asset id.
 */
package com.dalderix.vsd.dao;

import com.lb.cache.collection.CollectionAPI;
import com.lb.data.collection.CollectionData;
import com.lb.data.collection.ProductP;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.stereotype.Service;

@Service
public class CollectionDAO {
	
	private static CollectionAPI collectionAPI = new CollectionAPI();

	public CollectionData getCollectionData(long collectionAssetId) {
		return collectionAPI.getCollectionData(collectionAssetId);
	}

	/**
	 * Delegates to getCollectionDatasBasedOnNumToChoose; the "AndShow" part of the name has no
	 * separate call.
	 */
	public List<CollectionData> getCollectionsByNumToChooseAndShow() {
		return collectionAPI.getCollectionDatasBasedOnNumToChoose();
	}

	public List<Long> getCollectionsByProduct(long prodAssetId) {
		return collectionAPI.getCollectionsWithProductAssociated(prodAssetId);
	}

	/**
	 * Publishes by collection id; publishProductP below publishes by product id.
	 */
	public void publishCollectionData(final long collectionAssetId) {
		collectionAPI.publishCollection(collectionAssetId);		
	}

	public void publishProductP(long prodAssetId) {
		collectionAPI.publishProductP(prodAssetId);		
	}

	public ProductP getProductP(long prodAssetId) {
		return collectionAPI.getProductP(prodAssetId);
	}

	public ProductP getProductPByCollectionId(long collectionAssetId) {
		return collectionAPI.getProductPByCollectionId(collectionAssetId);
	}

	public Map<Long, ProductP> getProductPsByCollectionIds(Set<Long> collectionAssetIds) {
		return collectionAPI.getProductPsByCollecionIds(collectionAssetIds);
	}
	
	public Map<Long, ProductP> getProductPs(Set<Long> prodAssetIds) {
		return collectionAPI.getProductPs(prodAssetIds);
	}

	public String getCollectionCatalogueCode(final long collectionAssetId) {
		return collectionAPI.getCollectionCatalogueCode(collectionAssetId);
	}

	public Set<String> getCollectionCatalogueCodes(Set<Long> collectionAssetIds) {
		return collectionAPI.getCollectionCatalogueCodes(collectionAssetIds);
	}
	
	/**
	 * Batch counterpart of getCollectionsByProduct: it takes a set of product asset ids and
	 * returns the client's map of id lists.
	 */
	public Map<Long, List<Long>> getCollectionsWithProductsAssociated(Set<Long> prodAssetIds) {
		return collectionAPI.getCollectionsWithProductsAssociated(prodAssetIds);
	}	

	public Set<Map.Entry<String, String>> getPublishStatus() {
		return collectionAPI.getPublishStatus();
	}
}
