/*
 * Loads sequence overrides from PageDAO and matches them against the visitor's test cookie. The
 * first override whose test dimension's cookie value equals its test version, ignoring case,
 * decides the result. getTestedSequenceOverrideNav turns that override's page list into nav
 * entries. getABTestVerDim returns the matching dimension-plus-version text that NavigationService
 * puts into cache keys.
 */
package com.dalderix.vsd.delivery.service;

import com.lb.data.common.UserExperience;
import com.lb.data.page.PageDetail;
import com.lb.data.page.SequenceOverride;
import com.lb.data.page.SiteTree;
import com.dalderix.vsd.dao.PageDAO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Prototype scope gives each injection point its own instance.
 */
@Service
@Scope(value = "prototype")
public class SequenceOverrideService {

	@Autowired
	protected UtilityService utilityService;
	@Autowired
	protected LandingService landingService;
	@Autowired
	private PageDAO pageDAO;
	

	public SequenceOverride getSequenceOverride(long assetId) {
		return pageDAO.getSequenceOverride(assetId);
	}

	/**
	 * Replaces each entry's value with the loaded override when its dates are not expired, keying
	 * the put by the override's own asset id. When that id equals the key, only the value changes
	 * and the LinkedHashMap order stays the same. Expired entries keep their original value.
	 */
	public LinkedHashMap<Long, SequenceOverride> getFeatures(LinkedHashMap<Long, SequenceOverride> assetIds) {
		for (Long l : assetIds.keySet()) {
			long id = (long) l;
			SequenceOverride f = getSequenceOverride(id);
			if (utilityService.isNotExpired(f.getStartDate(), f.getEndDate(), null))
				assetIds.put(f.getAssetId(), f);
		}
		return assetIds;
	}
	
	/**
	 * Returns null when no override matches, which callers treat as "use the normal nav".
	 */
	public List<SiteTree> getTestedSequenceOverrideNav(LinkedHashMap<String, UserExperience> abcCookie, List<Long> pageseqpageIds, String deviceType, String dateOverride, boolean isTopNav, String country) {
		SequenceOverride sequenceOverride = null;
		String testVersion = "";
		SiteTree siteTree = null;
		List<SiteTree> abTestedNav = null;
		boolean testVersionMatch = false;
		for (Long seqoverAssetId: pageseqpageIds ) {
			sequenceOverride = getSequenceOverride(seqoverAssetId);
			String testDimension = sequenceOverride.getTestDim();
			if(testDimension != null){
				// abcCookie must hold an entry for each dimension met here, because a missing one
				// makes get return null before getRendorsLike is called.
				testVersion = abcCookie.get(testDimension).getRendorsLike();
				if(testVersion != null) {
					if(testVersion.equalsIgnoreCase(sequenceOverride.getTestVersion())) {
						testVersionMatch = true;
						break;					
					}	
				}
			}			
		}
		// The break leaves sequenceOverride pointing at the matched override.
		if(testVersionMatch && sequenceOverride != null) {
			abTestedNav = new ArrayList<SiteTree>();
			for(Long pageSequenceOverrideAssetId: sequenceOverride.getPageSequenceOverrides()) {
				siteTree = landingService.getSiteTreeByPageId(pageSequenceOverrideAssetId);
				if(siteTree != null) {
					SiteTree siteTreeCopy = new SiteTree();
					// BeanUtils copies the properties into a new SiteTree, so the path and display
					// changes below do not touch the looked-up node.
					BeanUtils.copyProperties(siteTree, siteTreeCopy);
					PageDetail pd = landingService.getTestedPageDetail(country, abcCookie, siteTreeCopy.getPageDetailIds(), dateOverride);
					// Side nav filters on isNav or isMobileNav and roots clickable paths. Top nav
					// filters on the show-on-top-nav flags and renames the entry to its nav node.
					// pd must be non-null in both branches.
					if(!isTopNav){
						setPathForClickableSiteTree(siteTreeCopy);
						siteTreeCopy.setExpandable(pd.isExpandByDefault());
						siteTreeCopy.setMobileExpandable(pd.isMobileExpandByDefault());
						if((!deviceType.equalsIgnoreCase("mobile") && pd.isNav()) || (deviceType.equalsIgnoreCase("mobile") && pd.isMobileNav())) {
							abTestedNav.add(siteTreeCopy);
						}
					} else {
						
						if((!deviceType.equalsIgnoreCase("mobile") && pd.isShowOnTopNavFlag()) || (deviceType.equalsIgnoreCase("mobile") && pd.isShowOnMobileTopNavFlag())) {
							if(null != pd.getNavNode()) {
								siteTreeCopy.setDisplayName(pd.getNavNode());
							}
							abTestedNav.add(siteTreeCopy);
						}
					}
				}
			}
		}
	
		return abTestedNav;
	}
	
	/**
	 * Only clickable nodes are changed, e.g. "sale" becomes "/sale"; "/sale" is left as is.
	 */
	public void setPathForClickableSiteTree(SiteTree siteTree){
		if (siteTree.isClickable()) {
			if (!siteTree.getPath().startsWith("/")) {
				siteTree.setPath("/" + siteTree.getPath());
			}
		}
	}
	
	
	/**
	 * Uses the same first-match rule as getTestedSequenceOverrideNav and returns dimension plus
	 * cookie version, e.g. "navTest" + "B" gives "navTestB", or null when none matches.
	 */
	public String getABTestVerDim(LinkedHashMap<String, UserExperience> abcCookie, List<Long> pageseqpageIds){
		SequenceOverride sequenceOverride = null;
		String testVersion = "";
		String testVerDim = null;
		for (Long seqoverAssetId: pageseqpageIds ) {
			sequenceOverride =  getSequenceOverride(seqoverAssetId);
			String testDimension = sequenceOverride.getTestDim();
			if(testDimension != null){
				testVersion = abcCookie.get(testDimension).getRendorsLike();
				if(testVersion != null) {
					if(testVersion.equalsIgnoreCase(sequenceOverride.getTestVersion())) {
						testVerDim = testDimension + testVersion;
						break;					
					}	
				}
			}			
		}
		return testVerDim;
	}
}
