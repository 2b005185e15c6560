/*
 * Looks up site trees, page details, collection data and links through the injected DAOs, and
 * decides which page or link target to serve. getTestedPageDetail drives the main path:
 * getCountrySpecificPageDetail filters page details by date window and country, then, for a tested
 * page, getTestPageDetailAssociated swaps in the variant matching the abcCookie entry for the
 * page's test dimension. The two desktop-or-mobile helpers choose a target from the device type
 * and the unique-mobile-linking flag. The service keeps no state beyond its collaborators.
 */
package com.dalderix.vsd.delivery.service;

import com.lb.data.cms.LinkAssoc;
import com.lb.data.collection.CollectionData;
import com.lb.data.common.UserExperience;
import com.lb.data.page.PageDetail;
import com.lb.data.page.SiteTree;
import com.dalderix.vsd.dao.CmsDAO;
import com.dalderix.vsd.dao.CollectionDAO;
import com.dalderix.vsd.dao.PageDAO;
import com.dalderix.vsd.vo.CollectionDataModel;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LandingService {
	@Autowired
	protected UtilityService utilityService;

	@Autowired
	private CmsDAO cmsDAO;

	@Autowired
	private CollectionDAO collectionDAO;

	@Autowired
	private PageDAO pageDAO;

	/**
	 * Returns whichever site tree the set's iterator yields first, or null when the DAO finds
	 * none.
	 */
	public SiteTree getSiteTree(Set<String> siteName, String path) {
		Set<SiteTree> retVal = pageDAO.getSiteTreesByPath(siteName, path);
		if (retVal != null && !retVal.isEmpty()) {
			return retVal.iterator().next();
		}
		return null;
	}

	public SiteTree getSiteTreeByPageId(long pageId) {
		return pageDAO.getSiteTree(pageId);
	}

	/**
	 * Duplicate ids are collapsed before the lookup, and the result is a HashSet, so input order
	 * is not kept.
	 */
	public Set<PageDetail> getAllPageDetails(List<Long> assetIds) {
		return new HashSet<PageDetail>(pageDAO.getPageDetailMap(new HashSet<Long>(assetIds)).values());
	}

	/**
	 * Each requested id gets an entry, in input order, with an empty model when the DAO has no
	 * data for it.
	 */
	public LinkedHashMap<Long, CollectionDataModel> getCollectionData(LinkedHashSet<Long> assetIds) {
		LinkedHashMap<Long, CollectionDataModel> retVal = new LinkedHashMap<Long, CollectionDataModel>();
		for (Long colId : assetIds) {
			CollectionData cdm = collectionDAO.getCollectionData(colId);
			if (cdm != null) {
				retVal.put(colId, new CollectionDataModel(cdm));
			} else {
				retVal.put(colId, new CollectionDataModel());
			}
		}
		return retVal;
	}

	public String getPathByPageId(long pageId) {
		SiteTree siteTree = this.getSiteTreeByPageId(pageId);
		return siteTree != null ? siteTree.getPath() : null;
	}

	public LinkAssoc getLinkByLinkId(long linkId) {
		return cmsDAO.getLinkAssoc(linkId);
	}

	public PageDetail getTestedPageDetail(String country, LinkedHashMap<String, UserExperience> abcCookie,
			List<Long> assetIds, String dateOverride) {
		// If the page has associations and a test dimension, the cookie's choice may replace it.
		// If that choice matches no variant, the result is null. A page with a non-empty test
		// dimension but no associations is never served.
		PageDetail pageDetail = getCountrySpecificPageDetail(country, assetIds, dateOverride);
		if (null != pageDetail) {
			if (pageDetail.getPageDetailAssocs() != null && pageDetail.getPageDetailAssocs().size() > 0
					&& (pageDetail.getTestDim() != null)) {
				String testDimension = pageDetail.getTestDim();
				if (null != abcCookie && null != abcCookie.get(testDimension)) {
					pageDetail = getTestPageDetailAssociated(abcCookie.get(testDimension).getRendorsLike(),
							pageDetail.getPageDetailAssocs(), testDimension);
				}
				return pageDetail;
			}

			else {
				if (pageDetail.getTestDim() != null && !pageDetail.getTestDim().equals("")) {
					return null;
				} else {
					return pageDetail;
				}
			}

		}
		return null;
	}

	/**
	 * A non-expired detail listing the country wins at once. Otherwise the result is an
	 * unrestricted one, the last such in set iteration order. For country "US", details restricted
	 * to ["FR"] and unrestricted give the unrestricted one.
	 */
	private PageDetail getCountrySpecificPageDetail(String countryCode, List<Long> assetIds, String dateOverride) {
		Set<PageDetail> pageDetails = getAllPageDetails(assetIds);
		PageDetail retVal = null;
		for (PageDetail pageDetail : pageDetails) {
			if (utilityService.isNotExpired(pageDetail.getStartDate(), pageDetail.getEndDate(), dateOverride)) {
				if (pageDetail.getCountryAssoc() != null && pageDetail.getCountryAssoc().contains(countryCode)) {
					return pageDetail;
				} else if (pageDetail.getCountryAssoc() == null || pageDetail.getCountryAssoc().size() == 0) {
					retVal = pageDetail;
				}
			}
		}
		return retVal;
	}

	/**
	 * Matching ignores case. The test dimension is written onto the matched detail before it is
	 * returned.
	 */
	public PageDetail getTestPageDetailAssociated(String testVersion, List<Long> pageAssociationIdList,
			String testDimension) {
		for (Long assetId : pageAssociationIdList) {
			PageDetail pageDetail = pageDAO.getPageDetail(assetId);
			if (pageDetail.getTestVersion() != null
					&& pageDetail.getTestVersion().equalsIgnoreCase(testVersion)) {
				pageDetail.setTestDim(testDimension);
				return pageDetail;
			}
		}
		return null;
	}

	public long getDesktopOrMobilePageAssoc(long pageAssoc, long mobilePageAssoc, String deviceType,
			boolean isUniqueMobileLinking) {

		// Zero means no association was chosen. With unique linking and "mobile", mobile 7 gives
		// 7. Without unique linking, page 5 overrides any mobile value, so 5.
		long desktopOrMobilePageAssoc = 0;
		if (isUniqueMobileLinking && deviceType.equals("mobile") && (mobilePageAssoc != 0)) {
			desktopOrMobilePageAssoc = mobilePageAssoc;
		}

		if ((pageAssoc != 0) && ((!isUniqueMobileLinking) || ((
				deviceType.equals("desktop") && isUniqueMobileLinking)))) {
			desktopOrMobilePageAssoc = pageAssoc;
		}

		return desktopOrMobilePageAssoc;
	}

	public String getDesktopOrMobileLinkUrl(String deviceType, String linkUrl, String mobileLinkUrl,
			boolean isUniqueMobileLinking) {
		// Mirrors getDesktopOrMobilePageAssoc, with null in place of zero as "absent".
		String desktopOrMobileLinkUrl = null;
		if (isUniqueMobileLinking && deviceType.equals("mobile") && mobileLinkUrl != null) {
			desktopOrMobileLinkUrl = mobileLinkUrl;
		}

		if (linkUrl != null && ((!isUniqueMobileLinking) || ((
				deviceType.equals("desktop") && isUniqueMobileLinking)))) {
			desktopOrMobileLinkUrl = linkUrl;
		}

		return desktopOrMobileLinkUrl;
	}

}
