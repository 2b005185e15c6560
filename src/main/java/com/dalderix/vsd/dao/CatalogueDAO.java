/*
 * Spring service that reads catalogue books and their category, link, page and spread data through
 * one static CatalogueBookAPI, and queues publishes on it. getCatalogues is the only method that
 * reshapes a result: it fetches books in one batch and restores the caller's id order.
 * publichCatalogueBooks queues the fixed site flavor "0".
 */
package com.dalderix.vsd.dao;

import com.lb.cache.catalogueBook.CatalogueBookAPI;
import com.lb.data.cataloguebook.CatalogueBook;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.stereotype.Service;

@Service
public class CatalogueDAO {

	private static CatalogueBookAPI catalogueBookAPI = new CatalogueBookAPI();
	
	/**
	 * The batch lookup takes an unordered HashSet, so order is rebuilt by walking assetIds again;
	 * e.g. ids [7, 3] give the book for 7, then the book for 3. Each book gets version "0001"
	 * before it is added. An id missing from the map makes book null, so setVersion throws
	 * NullPointerException.
	 */
	public LinkedList<CatalogueBook> getCatalogues(LinkedHashSet<Long> assetIds) {
		Map<Long, CatalogueBook> catalogueBookMap = catalogueBookAPI.getCatalogues(new HashSet<Long>(assetIds));
		
		LinkedList<CatalogueBook> retVal = new LinkedList<CatalogueBook>();
		for(Long assetID : assetIds) {
			CatalogueBook book = catalogueBookMap.get(assetID);
			book.setVersion("0001");
			retVal.add(book);
		}
		
		return retVal;
	}

	public String getBookDisplayName(long bookAssetId) {
		return catalogueBookAPI.getBookDisplayName(bookAssetId);
	}

	public String getCategoryDisplayName(long catAssetId) {
		return catalogueBookAPI.getCategoryDisplayName(catAssetId);
	}

	public List<Long> getCategories(long bookAssetId) {
		return catalogueBookAPI.getCategories(bookAssetId);
	}
	
	public List<Long> getSubCategories(long categotyAssetId) {
		return catalogueBookAPI.getSubCategories(categotyAssetId);
	}

	public List<Long> getLinks(long catAssetId) {
		return catalogueBookAPI.getLinks(catAssetId);
	}
	
	public String getPageSequence(long subCatAssetId){
		return catalogueBookAPI.getPageSequence(subCatAssetId);
	}

	public String getCatViewImageName(long linkAssetId) {
		return catalogueBookAPI.getCatViewImageName(linkAssetId);
	}
	
	public String getCatViewSubType(long linkAssetId) {
	    return catalogueBookAPI.getCatViewSubType(linkAssetId);
	}

	public List<String> getSpreadMap(Set<Long> linkAssetIds) {
		return catalogueBookAPI.getSpreadMap(linkAssetIds);
	}
	
	public void putInQueue(String siteFlavor) {
		catalogueBookAPI.putInQueue(siteFlavor);	
	}
	
	/**
	 * Same as putInQueue("0").
	 */
	public void publichCatalogueBooks(){		
		catalogueBookAPI.putInQueue("0");
	}
	
	public Set<Map.Entry<String, String>> getPublishStatus() {
		return catalogueBookAPI.getPublishStatus();
	}
}
