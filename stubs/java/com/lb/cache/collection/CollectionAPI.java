// Stand-in for the shop's data-cache API (outside code): collections and the ProductP entries that link them over the shared CacheStore.
package com.lb.cache.collection;

import com.lb.cache.CacheStore;
import com.lb.data.collection.CollectionData;
import com.lb.data.collection.ProductP;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Collections are CollectionData beans keyed by assetId, holding their product sets in pSet;
 * ProductP beans are keyed by assetId (looked up by product or collection id alike) and hold their
 * colData ids.
 */
public class CollectionAPI {

	public CollectionAPI() {
	}

	public CollectionData getCollectionData(long collectionAssetId) {
		return CacheStore.first(CollectionData.class, "assetId", collectionAssetId);
	}

	/** The collections that have a number to choose. */
	public List<CollectionData> getCollectionDatasBasedOnNumToChoose() {
		List<CollectionData> retVal = new ArrayList<CollectionData>();
		for (CollectionData collection : CacheStore.list(CollectionData.class))
			if (collection.getNumToChoose() > 0)
				retVal.add(collection);
		return retVal;
	}

	/** The ids of the collections whose product sets include the product. */
	public List<Long> getCollectionsWithProductAssociated(long prodAssetId) {
		List<Long> retVal = new ArrayList<Long>();
		for (CollectionData collection : CacheStore.where(CollectionData.class, "pSet", CacheStore.contains(prodAssetId)))
			retVal.add(collection.getAssetId());
		return retVal;
	}

	/** For each product in at least one collection, the ids of its collections. */
	public Map<Long, List<Long>> getCollectionsWithProductsAssociated(Set<Long> prodAssetIds) {
		Map<Long, List<Long>> retVal = new LinkedHashMap<Long, List<Long>>();
		if (prodAssetIds != null)
			for (Long id : prodAssetIds) {
				List<Long> collections = getCollectionsWithProductAssociated(id);
				if (!collections.isEmpty())
					retVal.put(id, collections);
			}
		return retVal;
	}

	public String getCollectionCatalogueCode(long collectionAssetId) {
		CollectionData collection = getCollectionData(collectionAssetId);
		return collection != null ? collection.getCtlgCde() : null;
	}

	public Set<String> getCollectionCatalogueCodes(Set<Long> collectionAssetIds) {
		Set<String> retVal = new LinkedHashSet<String>();
		for (CollectionData collection : CacheStore.mapBy(CollectionData.class, "assetId", collectionAssetIds).values())
			if (collection.getCtlgCde() != null)
				retVal.add(collection.getCtlgCde());
		return retVal;
	}

	public ProductP getProductP(long prodAssetId) {
		return CacheStore.first(ProductP.class, "assetId", prodAssetId);
	}

	public ProductP getProductPByCollectionId(long collectionAssetId) {
		return CacheStore.first(ProductP.class, "assetId", collectionAssetId);
	}

	public Map<Long, ProductP> getProductPs(Set<Long> prodAssetIds) {
		return CacheStore.mapBy(ProductP.class, "assetId", prodAssetIds);
	}

	public Map<Long, ProductP> getProductPsByCollecionIds(Set<Long> collectionAssetIds) {
		return CacheStore.mapBy(ProductP.class, "assetId", collectionAssetIds);
	}

	public void publishCollection(long collectionAssetId) {
		CacheStore.reload(CollectionData.class);
	}

	public void publishProductP(long prodAssetId) {
		CacheStore.reload(ProductP.class);
	}

	public Set<Map.Entry<String, String>> getPublishStatus() {
		return CacheStore.status(CollectionData.class, ProductP.class);
	}
}
