/*
 * Page and site-tree lookups, navigation storage and publishing calls all go to one SiteTreeAPI
 * held in a static field, so every PageDAO shares it. Most methods pass their arguments through
 * unchanged and return the API's result as is. Each navigation kind is a get/store pair that
 * passes the same fixed label string to getNav and storeNav. The getters cast the returned Object
 * to the type that the matching store method accepts. Only the tab lookup and the site-name lookup
 * replace a null result with a new empty collection.
 */
package com.dalderix.vsd.dao;

import com.lb.cache.page.SiteTreeAPI;
import com.lb.data.page.PageDetail;
import com.lb.data.page.SequenceOverride;
import com.lb.data.page.SiteTree;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.stereotype.Service;

/**
 * Page data access through SiteTreeAPI.
 */
@Service
public class PageDAO {

	/**
	 * Created once when the class loads and shared by every PageDAO instance, including each one
	 * Spring creates; no method reassigns it.
	 */
	private static SiteTreeAPI siteTreeAPI = new SiteTreeAPI();

	public PageDAO() {
		//Empty Constructor.
	}
	
	public SiteTree getSiteTree(long pageId) {
		return siteTreeAPI.getSiteTree(pageId);
	}
	public SiteTree getSiteTreeByPath(String siteName, String path) {
		return siteTreeAPI.getSiteTreeByPath(siteName, path);
	}

	public Set<SiteTree> getSiteTreesBySubType(String subType) {
		return siteTreeAPI.getSiteTreesBySubType(subType);
	}

	public Set<SiteTree> getSiteTreesByPath(Set<String> siteNames, String path) {
		return siteTreeAPI.getSiteTreesByPath(siteNames, path);
	}

	public Set<SiteTree> getSiteTreesByMultiplePaths(String siteName, Set<String> paths) {
		return siteTreeAPI.getSiteTreesByMultiplePaths(siteName, paths);
	}

	public Set<SiteTree> getSiteTreesByProductPs(Set<Long> productPIds) {
		return siteTreeAPI.getSiteTreesByProductPs(productPIds);
	}

	/**
	 * Callers never get null here: a null from the API becomes a new empty ArrayList, while a
	 * non-null list is returned as the same object.
	 */
	public List<SiteTree> getSiteTreeTabs(String siteName) {

		List<SiteTree> retVal = siteTreeAPI.getSiteTreeTabs(siteName);

		if (retVal != null) {
			return retVal;
		}

		return new ArrayList<SiteTree>();
	}

	/**
	 * Same null guard as getSiteTreeTabs: a null set from the API becomes a new empty HashSet.
	 */
	public Set<String> getUniqueSiteNames() {
		Set<String> siteNames = siteTreeAPI.getUniqueSiteNames();
		if (siteNames != null) {
			return siteNames;
		}
		return new HashSet<String>();
	}

	public SequenceOverride getSequenceOverride(long assetId) {
		return siteTreeAPI.getSequenceOverride(assetId);
	}

	/**
	 * The cast is unchecked, so it only holds if the value under this key and the "sidenav" label
	 * was written by storeSideNav. Changing the label in one method of the pair means changing it
	 * in the other. A stored value that is not a List fails at the cast, but wrong element types
	 * only fail later where the elements are read.
	 */
	@SuppressWarnings({ "unchecked" })
	public List<SiteTree> getSideNav(String key) {
		return (List<SiteTree>) siteTreeAPI.getNav(key, "sidenav");
	}

	public void storeSideNav(String key, List<SiteTree> obj) {
		siteTreeAPI.storeNav(key, obj, "sidenav");
	}

	@SuppressWarnings("unchecked")
	public List<SiteTree> getTreeNav(String key) {
		return (List<SiteTree>) siteTreeAPI.getNav(key, "cms-treenav");
	}

	public void storeTreeNav(String key, List<SiteTree> obj) {
		siteTreeAPI.storeNav(key, obj, "cms-treenav");
	}

	@SuppressWarnings("unchecked")
	public List<String> getNavDims(String key) {
		return (List<String>) siteTreeAPI.getNav(key, "cms-navdims");
	}

	public void storeNavDims(String key, List<String> obj) {
		siteTreeAPI.storeNav(key, obj, "cms-navdims");
	}

	/**
	 * Reads what storeSideNavModel writes under the "cms-model-sidenav" label, which differs from
	 * the "sidenav" label that getSideNav uses.
	 */
	@SuppressWarnings({ "unchecked" })
	public List<Map<Long, List<SiteTree>>> getSideNavModel(String key) {
		return (List<Map<Long, List<SiteTree>>>) siteTreeAPI.getNav(key, "cms-model-sidenav");
	}

	public void storeSideNavModel(String key, List<Map<Long, List<SiteTree>>> obj) {
		siteTreeAPI.storeNav(key, obj, "cms-model-sidenav");
	}

	@SuppressWarnings({ "unchecked" })
	public List<Map<Long, List<SiteTree>>> getTopNav(String key) {
		return (List<Map<Long, List<SiteTree>>>) siteTreeAPI.getNav(key, "cms-topnav");
	}

	public void storeTopNav(String key, List<Map<Long, List<SiteTree>>> val) {
		siteTreeAPI.storeNav(key, val, "cms-topnav");
	}

	public List<SiteTree> getSiteTreesByNavFlags(String siteName, long pageId, boolean isTopNav, boolean mobile) {
		return siteTreeAPI.getSiteTreeListByNavFlags(siteName, pageId, isTopNav, mobile);
	}

	public PageDetail getPageDetail(long assetId) {
		return siteTreeAPI.getPageDetail(assetId);
	}

	/**
	 * Calls the Set-argument overload of getPageDetail and returns the API's map as is.
	 */
	public Map<Long, PageDetail> getPageDetailMap(Set<Long> assetIds) {
		return siteTreeAPI.getPageDetail(assetIds);
	}

	public void publishSiteTree(long pageId) {
		siteTreeAPI.publishSiteTree(pageId);
	}

	public void publishSequenceOverride(long assetId) {
		siteTreeAPI.publishSequenceOverride(assetId);
	}

	public void publishPageDetail(long assetId) {
		siteTreeAPI.publishPageDetail(assetId);
	}

	public void publishAllPageContent() {
		siteTreeAPI.publishAllPageContent();
	}

	public Set<Map.Entry<String, String>> getPublishStatus() {
		return siteTreeAPI.getPublishStatus();
	}

	public void storeJSNav(String key, String jsNav) {
		siteTreeAPI.storeJSNav(key, jsNav);
	}

	public String getJSNav(String key) {
		return siteTreeAPI.getJSNav(key);
	}
	
	public Map<Long, SiteTree> getSiteTreeBySiteName(String siteName) {
		return siteTreeAPI.getSiteTreeBySiteName(siteName);
	}
}
