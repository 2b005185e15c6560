// Stand-in for the shop's data-cache API (outside code): e-catalogue books and their category/link tree over the shared CacheStore.
package com.lb.cache.catalogueBook;

import com.lb.cache.CacheStore;
import com.lb.data.cataloguebook.CatalogueBook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Books are CatalogueBook beans keyed by assetId (display name, categories). Categories,
 * sub-categories and links are nodes held under "catalogueTree" by asset id, each with the fields
 * of Node below.
 */
public class CatalogueBookAPI {

	static final String TREE = "catalogueTree";

	/** One category, sub-category or link of the tree. */
	static class Node {
		String displayName;
		List<Long> subCategories;
		List<Long> links;
		String pageSequence;
		String catViewImageName;
		String catViewSubType;
		String spread;
	}

	public CatalogueBookAPI() {
	}

	public Map<Long, CatalogueBook> getCatalogues(Set<Long> assetIds) {
		return new HashMap<Long, CatalogueBook>(CacheStore.mapBy(CatalogueBook.class, "assetId", assetIds));
	}

	public String getBookDisplayName(long bookAssetId) {
		CatalogueBook book = CacheStore.first(CatalogueBook.class, "assetId", bookAssetId);
		return book != null ? book.getDisplayName() : null;
	}

	public List<Long> getCategories(long bookAssetId) {
		CatalogueBook book = CacheStore.first(CatalogueBook.class, "assetId", bookAssetId);
		return book != null ? book.getCategories() : null;
	}

	public String getCategoryDisplayName(long catAssetId) {
		Node node = node(catAssetId);
		return node != null ? node.displayName : null;
	}

	public List<Long> getSubCategories(long categoryAssetId) {
		Node node = node(categoryAssetId);
		return node != null ? node.subCategories : null;
	}

	public List<Long> getLinks(long catAssetId) {
		Node node = node(catAssetId);
		return node != null ? node.links : null;
	}

	public String getPageSequence(long subCatAssetId) {
		Node node = node(subCatAssetId);
		return node != null ? node.pageSequence : null;
	}

	public String getCatViewImageName(long linkAssetId) {
		Node node = node(linkAssetId);
		return node != null ? node.catViewImageName : null;
	}

	public String getCatViewSubType(long linkAssetId) {
		Node node = node(linkAssetId);
		return node != null ? node.catViewSubType : null;
	}

	/** The spreads of the links that have one, in the order of the given ids. */
	public List<String> getSpreadMap(Set<Long> linkAssetIds) {
		List<String> retVal = new ArrayList<String>();
		if (linkAssetIds != null)
			for (Long id : linkAssetIds) {
				Node node = node(id);
				if (node != null && node.spread != null)
					retVal.add(node.spread);
			}
		return retVal;
	}

	/** Publishes the books: reloads the books and the tree from the folder. */
	public void putInQueue(String siteFlavor) {
		CacheStore.reload(CatalogueBook.class, TREE);
	}

	public Set<Map.Entry<String, String>> getPublishStatus() {
		return CacheStore.status(CatalogueBook.class, TREE);
	}

	private static Node node(long assetId) {
		Map<Long, Node> tree = CacheStore.map(TREE, Long.class, Node.class);
		return tree.get(assetId);
	}
}
