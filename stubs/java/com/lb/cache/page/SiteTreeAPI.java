// Stand-in for the shop's data-cache API (outside code): the site tree, page details, sequence overrides and cached navigation over the shared CacheStore.
package com.lb.cache.page;

import com.lb.cache.CacheStore;
import com.lb.data.page.PageDetail;
import com.lb.data.page.SequenceOverride;
import com.lb.data.page.SiteTree;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Site tree nodes are SiteTree beans keyed by pageId (a child's parentAssetId is its parent's
 * pageId); page details and sequence overrides are keyed by assetId. Navigation built by the
 * callers is held per region (its name, e.g. "cms-treenav") by key, and the JavaScript navigation
 * under "jsnav"; publishing drops them.
 */
public class SiteTreeAPI {

	static final String JS_NAV = "jsnav";
	static final String[] NAV_REGIONS = { "sidenav", "cms-treenav", "cms-navdims", "cms-model-sidenav", "cms-topnav", JS_NAV };

	public SiteTreeAPI() {
	}

	// ---- site tree

	public SiteTree getSiteTree(long pageId) {
		return CacheStore.first(SiteTree.class, "pageId", pageId);
	}

	public SiteTree getSiteTreeByPath(String siteName, String path) {
		return CacheStore.first(SiteTree.class, "siteName", siteName, "path", path);
	}

	public Set<SiteTree> getSiteTreesByPath(Set<String> siteNames, String path) {
		return new LinkedHashSet<SiteTree>(CacheStore.where(SiteTree.class, "siteName", siteNames, "path", path));
	}

	public Set<SiteTree> getSiteTreesByMultiplePaths(String siteName, Set<String> paths) {
		return new LinkedHashSet<SiteTree>(CacheStore.where(SiteTree.class, "siteName", siteName, "path", paths));
	}

	public Set<SiteTree> getSiteTreesBySubType(String subType) {
		return new LinkedHashSet<SiteTree>(CacheStore.where(SiteTree.class, "subType", subType));
	}

	/** The nodes that hold any of the ProductP ids. */
	public Set<SiteTree> getSiteTreesByProductPs(Set<Long> productPIds) {
		Set<SiteTree> retVal = new LinkedHashSet<SiteTree>();
		if (productPIds != null)
			for (Long id : productPIds)
				retVal.addAll(CacheStore.where(SiteTree.class, "productPs", CacheStore.contains(id)));
		return retVal;
	}

	/** The nodes of the site keyed by page id. */
	public Map<Long, SiteTree> getSiteTreeBySiteName(String siteName) {
		Map<Long, SiteTree> retVal = new LinkedHashMap<Long, SiteTree>();
		for (SiteTree node : CacheStore.where(SiteTree.class, "siteName", siteName))
			retVal.put(node.getPageId(), node);
		return retVal;
	}

	/** The top-level nodes of the site (no parent), in sequence order. */
	public List<SiteTree> getSiteTreeTabs(String siteName) {
		List<SiteTree> retVal = CacheStore.where(SiteTree.class, "siteName", siteName, "parentAssetId", 0L);
		retVal.sort(new SiteTree());
		return retVal;
	}

	public Set<String> getUniqueSiteNames() {
		Set<String> retVal = new LinkedHashSet<String>();
		for (SiteTree node : CacheStore.list(SiteTree.class))
			if (node.getSiteName() != null)
				retVal.add(node.getSiteName());
		return retVal;
	}

	/**
	 * The children of the page in the site, in sequence order, that one of their page details
	 * flags for the navigation asked for: top navigation (desktop or mobile) or side navigation
	 * (nav or mobile nav).
	 */
	public List<SiteTree> getSiteTreeListByNavFlags(String siteName, long pageId, boolean isTopNav, boolean mobile) {
		List<SiteTree> retVal = new ArrayList<SiteTree>();
		for (SiteTree node : CacheStore.where(SiteTree.class, "siteName", siteName, "parentAssetId", pageId)) {
			if (node.getPageDetailIds() == null)
				continue;
			for (PageDetail pd : CacheStore.mapBy(PageDetail.class, "assetId", node.getPageDetailIds()).values()) {
				boolean flagged = isTopNav ? (mobile ? pd.isShowOnMobileTopNavFlag() : pd.isShowOnTopNavFlag())
						: (mobile ? pd.isMobileNav() : pd.isNav());
				if (flagged) {
					retVal.add(node);
					break;
				}
			}
		}
		retVal.sort(new SiteTree());
		return retVal;
	}

	// ---- page details and sequence overrides

	public PageDetail getPageDetail(long assetId) {
		return CacheStore.first(PageDetail.class, "assetId", assetId);
	}

	public Map<Long, PageDetail> getPageDetail(Set<Long> assetIds) {
		return CacheStore.mapBy(PageDetail.class, "assetId", assetIds);
	}

	public SequenceOverride getSequenceOverride(long assetId) {
		return CacheStore.first(SequenceOverride.class, "assetId", assetId);
	}

	// ---- cached navigation

	/** The navigation held in the region under the key, or null. */
	public Object getNav(String key, String region) {
		return region(region).get(key);
	}

	public void storeNav(String key, Object nav, String region) {
		if (nav == null)
			region(region).remove(key);
		else
			region(region).put(key, nav);
	}

	public String getJSNav(String key) {
		return (String) region(JS_NAV).get(key);
	}

	public void storeJSNav(String key, String jsNav) {
		storeNav(key, jsNav, JS_NAV);
	}

	/** The region's live map; the value type follows the region, so that a region read from its file holds beans. */
	private static Map<String, Object> region(String region) {
		Type siteTrees = CacheStore.listOf(SiteTree.class);
		Type value;
		if ("sidenav".equals(region) || "cms-treenav".equals(region))
			value = siteTrees;
		else if ("cms-navdims".equals(region))
			value = CacheStore.listOf(String.class);
		else if ("cms-model-sidenav".equals(region) || "cms-topnav".equals(region))
			value = CacheStore.listOf(CacheStore.mapOf(Long.class, siteTrees));
		else if (JS_NAV.equals(region))
			value = String.class;
		else
			value = Object.class;
		return CacheStore.named(region, CacheStore.mapOf(String.class, value));
	}

	// ---- publishing

	public void publishSiteTree(long pageId) {
		publish(SiteTree.class);
	}

	public void publishSequenceOverride(long assetId) {
		publish(SequenceOverride.class);
	}

	public void publishPageDetail(long assetId) {
		publish(PageDetail.class);
	}

	public void publishAllPageContent() {
		publish(SiteTree.class, PageDetail.class, SequenceOverride.class);
	}

	public Set<Map.Entry<String, String>> getPublishStatus() {
		return CacheStore.status(SiteTree.class, PageDetail.class, SequenceOverride.class);
	}

	/** Reloads the types and drops the navigation built from them. */
	private static void publish(Class<?>... types) {
		CacheStore.reload((Object[]) types);
		CacheStore.reload((Object[]) NAV_REGIONS);
	}
}
