/*
 * Builds navigation lists from site-tree nodes that PageDAO returns for a parent page and a set of
 * nav flags. Each node is first resolved to the page detail that LandingService picks for the
 * visitor's test cookie, country and date override. A node is kept or dropped according to that
 * detail's flags, then copied and changed, and the list is sorted with the SiteTree comparator.
 * SequenceOverrideService can replace a list when one of a page's sequence overrides matches the
 * cookie. getSiteTreeList and getNavTestDimensions cache their results in PageDAO under string
 * keys built from their inputs.
 */
package com.dalderix.vsd.delivery.service;

import com.lb.data.common.UserExperience;
import com.lb.data.page.PageDetail;
import com.lb.data.page.SequenceOverride;
import com.lb.data.page.SiteTree;
import com.dalderix.vsd.dao.PageDAO;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.utils.StringUtility;
import com.dalderix.vsd.vo.FeatureModel;
import com.dalderix.vsd.vo.SiteTreeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.apache.axis.utils.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class NavigationService {
	@Autowired
	private LandingService landingService;
	@Autowired
	private SequenceOverrideService sequenceOverrideService;
	@Autowired
	private SwitchDAO switchDAO;
	@Autowired
	private FeatureService featureService;
	@Autowired
	private PageDAO pageDAO;

	/**
	 * Returns the top-nav children of the node at path, or an empty list if there are none. A node
	 * is kept only when its tested page detail has a nav node and the device's show-on-top-nav
	 * flag, and it is shown under that nav node's name.
	 */
	public List<SiteTree> getTopNavigation(String siteName, Set<String> excludedSubTypes, boolean mobile, String path,
			LinkedHashMap<String, UserExperience> abcCookie, String dateOverride, String country) {

		List<SiteTree> returnList = new ArrayList<SiteTree>();
		List<SiteTree> siteTree = getNavSiteTreesFromCache(siteName, excludedSubTypes, mobile, path, true);
		if (siteTree != null) {
			for (SiteTree st : siteTree) {
				// A null excludedSubTypes set means no subtype is skipped.
				if (excludedSubTypes != null && excludedSubTypes.contains(st.getSubType()))
					continue;
				// setDisplayName below acts on this copy, not on the instance the DAO returned.
				SiteTree siteTreeCopy = new SiteTree(st);
				PageDetail pd = landingService.getTestedPageDetail(country, abcCookie,
						siteTreeCopy.getPageDetailIds(), dateOverride);
				if (mobile) {
					if (pd != null && null != pd.getNavNode() && pd.isShowOnMobileTopNavFlag()) {
						siteTreeCopy.setDisplayName(pd.getNavNode());
						returnList.add(siteTreeCopy);
					}
				} else {
					if (pd != null && null != pd.getNavNode() && pd.isShowOnTopNavFlag()) {
						siteTreeCopy.setDisplayName(pd.getNavNode());
						returnList.add(siteTreeCopy);
					}
				}
			}
		}
		// A fresh SiteTree serves as the Comparator, so the order is whatever SiteTree's compare
		// defines.
		Collections.sort(returnList, new SiteTree());
		return returnList;
	}

	/**
	 * Resolves path to a node in the one site and asks the DAO for that node's children by nav
	 * flags. When path matches no node, parent id 0 is passed.
	 */
	private List<SiteTree> getNavSiteTreesFromCache(String siteName, Set<String> excludedSubTypes, boolean mobile,
			String path, boolean isTopNav) {
		long parentAssetId = 0L;
		Set<String> siteNames = new HashSet<String>();
		siteNames.add(siteName);
		SiteTree parentSiteTree = landingService.getSiteTree(siteNames, path);
		if (parentSiteTree != null)
			parentAssetId = parentSiteTree.getPageId();
		return pageDAO.getSiteTreesByNavFlags(siteName, parentAssetId, isTopNav, mobile);
	}

	/**
	 * Side nav for the node at path, using the same parent lookup as the top nav. subType must not
	 * be null.
	 */
	public List<SiteTree> getSideNavigation(String siteName, String path, String subType, boolean mobile,
			boolean showOnNav, LinkedHashMap<String, UserExperience> abc, String dateOverride,
			String formattedAssetId, String country) {
		long assetId = 0L;
		Set<String> siteNames = new HashSet<String>();
		siteNames.add(siteName);
		SiteTree parentSiteTree = landingService.getSiteTree(siteNames, path);
		if (parentSiteTree != null)
			assetId = parentSiteTree.getPageId();

		// PRIVATESALE pages always read the mobile nav flags, whatever device asked.
		if (subType.equals(SiteTreeModel.SubType.PRIVATESALE.getName()))
			mobile = true;
		return getElements(siteName, assetId, mobile, false, abc, dateOverride, formattedAssetId, country);
	}

	/**
	 * Returns the sorted children of pageId whose tested page detail has the device's nav flag
	 * (isMobileNav or isNav). Each child is copied and given the detail's expand, click, header
	 * and display settings. Its path becomes the detail's link URL or a rooted site path.
	 */
	public List<SiteTree> getElements(String siteName, long pageId, boolean mobile, boolean siteMap,
			LinkedHashMap<String, UserExperience> abc, String dateOverride, String formattedAssetId, String country) {
		List<SiteTree> retVal = new ArrayList<SiteTree>();
		List<Long> processedSiteTrees = new ArrayList<Long>();
		PageDetail pd;
		List<SiteTree> siteTreeList = pageDAO.getSiteTreesByNavFlags(siteName, pageId, false, mobile);
		if (siteTreeList != null) {
			for (SiteTree siteTree : siteTreeList) {
				// An asset id is recorded only once its node is accepted, so a duplicate of a
				// rejected node is still checked.
				if (!processedSiteTrees.contains(siteTree.getAssetId())) {
					SiteTree siteTreeCopy = new SiteTree(siteTree);
					pd = landingService.getTestedPageDetail(country, abc, siteTreeCopy.getPageDetailIds(), dateOverride);
					if (pd != null && ((mobile && pd.isMobileNav()) || (!mobile && pd.isNav()))) {
						siteTreeCopy.setExpandable(pd.isExpandByDefault());
						siteTreeCopy.setMobileExpandable(pd.isMobileExpandByDefault());
						siteTreeCopy.setDisplayName(pd.getNavNode());
						siteTreeCopy.setClickable(pd.isClickableFlag());
						siteTreeCopy.setNavColumnHeaderFlag(pd.isNavColumnHeader());
						String linkUrl = null;
						// The literal text "null" counts as no link URL.
						if (pd != null && pd.getLinkUrl() != null && !(pd.getLinkUrl()).equals("null")) {
							linkUrl = (pd.getLinkUrl());
						}
						// A blank link falls back to the node's own path, e.g. "shoes" becomes
						// "/shoes".
						if (linkUrl != null && !(linkUrl.trim()).equals("")) {
							siteTreeCopy.setPath((String) linkUrl);
						} else {
							siteTreeCopy.setPath("/" + siteTreeCopy.getPath());
						}

						retVal.add(siteTreeCopy);
						processedSiteTrees.add(siteTree.getAssetId());
					}
				}
			}
		}
		Collections.sort(retVal, new SiteTree());
		return retVal;
	}

	/**
	 * Top nav for a page, cached per key; on a cache hit the stored list is returned without
	 * recomputation.
	 */
	public List<SiteTree> getSiteTreeList(String siteName, String path, String homepath,
			LinkedHashMap<String, UserExperience> abc, String dateOverride, String deviceType, SiteTreeModel stm,
			String country) {

		boolean isMobile = false;
		if (deviceType != null && (deviceType).equalsIgnoreCase("mobile"))
			isMobile = true;

		String abTestVerDim = sequenceOverrideService.getABTestVerDim(abc,
				stm.getPageDetail().getSequenceOverrideAssocs());

		// Collects the test dimensions and versions of this page's own top-nav children so that
		// different variants get different keys.
		String pdAbTestVerDim = getPageDetailABTestVerDim(abc, siteName, stm, dateOverride, isMobile, true, country);

		// Null parts join as the text "null", e.g. "Main"+"Bras"+"mobile"+null+""+"US" gives
		// "MainBrasmobilenullUS".
		String key = siteName + path + deviceType + abTestVerDim + pdAbTestVerDim + country;

		List<SiteTree> siteTreeListFromCache = pageDAO.getTreeNav(key);
		if (siteTreeListFromCache == null) {
			List<SiteTree> siteTreeList;
			boolean mobile = false;

			// This runs after the key is built, so the key still holds the caller's siteName.
			if (path.startsWith("CustomerService"))
				siteName = "Permanent Site";
			Set<String> excludedSubTypes = new HashSet<String>();
			excludedSubTypes.add(SiteTreeModel.SubType.BOTTOMNAV.getName());
			excludedSubTypes.add(SiteTreeModel.SubType.MOBILESUBNAV.getName());
			// Desktop also drops COLLECTION nodes; mobile keeps them and reads the mobile flags.
			if (!deviceType.equalsIgnoreCase("mobile"))
				excludedSubTypes.add(SiteTreeModel.SubType.COLLECTION.getName());
			else
				mobile = true;
			// A page with sequence overrides takes its nav from the matching override, when one
			// matches, instead of the site tree.
			if (stm.getPageDetail().getSequenceOverrideAssocs() != null
					&& stm.getPageDetail().getSequenceOverrideAssocs().size() > 0) {
				siteTreeList = sequenceOverrideService.getTestedSequenceOverrideNav(abc,
						stm.getPageDetail().getSequenceOverrideAssocs(), deviceType, dateOverride, true, country);
				// Null means no override matched the cookie, so the plain top nav is used.
				if (siteTreeList == null)
					siteTreeList = getTopNavigation(siteName, excludedSubTypes, mobile, homepath, abc, dateOverride,
							country);
			} else {
				siteTreeList = getTopNavigation(siteName, excludedSubTypes, mobile, homepath, abc, dateOverride,
						country);
			}
			// Marks the entry whose path equals the request path, ignoring case, before storing,
			// so the cached list carries the mark.
			for (int siteTreeCount = 0; siteTreeCount < siteTreeList.size(); siteTreeCount++) {
				if (path.equalsIgnoreCase(siteTreeList.get(siteTreeCount).getPath()))
					siteTreeList.get(siteTreeCount).setActive_Link("active");
			}
			pageDAO.storeTreeNav(key, siteTreeList);
			return siteTreeList;
		} else {
			return siteTreeListFromCache;
		}
	}

	/**
	 * Joins test dimension and version for each top-nav or nav child of stm's page. For example,
	 * "navTest" with version "B" adds "navTestB". A child's matched sequence-override pair is
	 * appended too, and the result is "" when no child is under test.
	 */
	public String getPageDetailABTestVerDim(LinkedHashMap<String, UserExperience> abc, String siteName,
			SiteTreeModel stm, String dateOverride, boolean mobile, boolean isTopNav, String country) {
		StringBuffer retVal = new StringBuffer("");
		List<SiteTree> siteTreeList = null;

		siteTreeList = pageDAO.getSiteTreesByNavFlags(siteName, stm.getPageId(), isTopNav, mobile);

		if (siteTreeList != null) {
			for (SiteTree siteTree : siteTreeList) {
				PageDetail pd = landingService.getTestedPageDetail(country, abc, siteTree.getPageDetailIds(),
						dateOverride);
				if (pd != null && !StringUtility.isNullOrEmpty(pd.getTestDim())) {
					retVal.append(pd.getTestDim()).append(pd.getTestVersion());
				}
				if (pd != null && pd.getSequenceOverrideAssocs() != null && pd.getSequenceOverrideAssocs().size() > 0) {
					String seqOvrTestVerDim = sequenceOverrideService.getABTestVerDim(abc,
							pd.getSequenceOverrideAssocs());
					retVal.append(seqOvrTestVerDim != null ? seqOvrTestVerDim : "");
				}
			}
		}
		return retVal.toString();
	}

	/**
	 * Side nav under a given node. A matching sequence override of the node's tested detail
	 * supplies the list in side-nav mode; otherwise, or when none matches, the node's plain
	 * children are used.
	 */
	public List<SiteTree> getSideNaveForLevel1(String siteName, SiteTree siteTree, boolean isMobile, boolean b,
			LinkedHashMap<String, UserExperience> abc, String dateOverride, String formattedAssetId, String deviceType,
			String country) {

		List<SiteTree> sideNavAtLevel1 = new ArrayList<SiteTree>();
		PageDetail pd = landingService.getTestedPageDetail(country, abc, siteTree.getPageDetailIds(), dateOverride);
		if (pd != null && pd.getSequenceOverrideAssocs() != null && pd.getSequenceOverrideAssocs().size() > 0) {
			sideNavAtLevel1 = sequenceOverrideService.getTestedSequenceOverrideNav(abc,
					pd.getSequenceOverrideAssocs(), deviceType, dateOverride, false, country);
			if (sideNavAtLevel1 == null) {
				sideNavAtLevel1 = getElements(siteName, siteTree.getPageId(), isMobile, false, abc, dateOverride,
						formattedAssetId, country);
			}
		} else {
			sideNavAtLevel1 = getElements(siteName, siteTree.getPageId(), isMobile, false, abc, dateOverride,
					formattedAssetId, country);
		}
		return sideNavAtLevel1;
	}

	/**
	 * Gathers every test dimension that can change the nav under path. These come from the
	 * sequence overrides on the path node and from its children's page details and their top-nav
	 * features. The result is cached under a key such as "Main-mobile-Bras".
	 */
	public Set<String> getNavTestDimensions(String siteName, Set<String> excludedSubTypes, boolean mobile, String path,
			LinkedHashMap<String, UserExperience> abc, String dateOverride, boolean isTopNav, String country) {
		String pathKey = siteName;
		if (mobile)
			pathKey = pathKey + "-mobile";
		else
			pathKey = pathKey + "-desktop";
		pathKey = pathKey + "-" + path;
		List<String> testDimensionsList = pageDAO.getNavDims(pathKey);
		Set<String> testDimensions = new HashSet<String>();
		if (testDimensionsList == null) {

			Set<String> siteNames = new HashSet<String>();
			List<SiteTree> siteTrees = null;
			siteTrees = getNavSiteTreesFromCache(siteName, excludedSubTypes, mobile, path, isTopNav);
			siteNames.add(siteName);
			SiteTree topNode = landingService.getSiteTree(siteNames, path);
			if (null != topNode) {
				PageDetail topPd = landingService.getTestedPageDetail(country, abc, topNode.getPageDetailIds(), dateOverride);

				if (topPd != null && topPd.getSequenceOverrideAssocs() != null
						&& topPd.getSequenceOverrideAssocs().size() > 0) {
					for (Long seqId : topPd.getSequenceOverrideAssocs()) {
						SequenceOverride sequenceOverride = sequenceOverrideService.getSequenceOverride(seqId);
						if (sequenceOverride != null && !StringUtils.isEmpty(sequenceOverride.getTestDim())) {
							testDimensions.add(sequenceOverride.getTestDim());

						}
					}
				}
			}
			if (siteTrees != null) {
				for (SiteTree siteTree : siteTrees) {

					// Reads the full set from getAllPageDetails rather than the single tested
					// detail, so dimensions of every variant are collected.
					Set<PageDetail> pds = landingService.getAllPageDetails(siteTree.getPageDetailIds());
					for (PageDetail pd : pds) {

						if (pd != null && !StringUtils.isEmpty(pd.getTestDim()))
							testDimensions.add(pd.getTestDim());

						// The feature list read follows the device: the mobile top-nav features or
						// the desktop ones.
						if (mobile) {
							for (Long assetId : pd.getMobileTopNavFeatureAssoc()) {
								FeatureModel featureModel = featureService.getFeature(assetId);
								if (featureModel.getTestDim() != null) {
									testDimensions.add(featureModel.getTestDim());
								}
							}
						} else {
							for (Long assetId : pd.getTopNavFeatureAssoc()) {
								FeatureModel featureModel = featureService.getFeature(assetId);
								if (featureModel.getTestDim() != null) {
									testDimensions.add(featureModel.getTestDim());
								}
							}
						}
					}
				}
			}
			// Stored as a list; later calls with the same key copy it into a new set.
			pageDAO.storeNavDims(pathKey, new ArrayList<String>(testDimensions));

		} else {
			testDimensions.addAll(testDimensionsList);
		}
		return testDimensions;
	}

	/**
	 * Returns the path of the nearest CATEGORY node at or above path.
	 */
	public String getCategoryPath(String path, String siteName) {
		Set<String> siteNames = new HashSet<String>();
		siteNames.add(siteName);
		SiteTree origSiteTree = landingService.getSiteTree(siteNames, path);
		SiteTree parentSiteTree;
		// walk up the tree until a CATEGORY node is reached
		while (origSiteTree != null && !origSiteTree.getSubType().equalsIgnoreCase("CATEGORY")) {
			parentSiteTree = landingService.getSiteTreeByPageId(origSiteTree.getParentAssetId());
			origSiteTree = parentSiteTree;
		}
		// If the walk ends without a CATEGORY node, or path matched nothing, the input path is
		// returned unchanged.
		path = origSiteTree != null ? origSiteTree.getPath() : path;
		return path;
	}
}
