// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.page;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class PageDetail {

	private long assetId;
	private Date startDate;
	private Date endDate;
	private List<String> countryAssoc;
	private List<Long> pageDetailAssocs;
	private String testDim;
	private String testVersion;
	private String navNode;
	private String linkUrl;
	private boolean showOnTopNavFlag;
	private boolean showOnMobileTopNavFlag;
	private boolean nav;
	private boolean mobileNav;
	private boolean expandByDefault;
	private boolean mobileExpandByDefault;
	private boolean clickableFlag;
	private boolean navColumnHeader;
	private List<Long> sequenceOverrideAssocs;
	private List<Long> topNavFeatureAssoc;
	private List<Long> mobileTopNavFeatureAssoc;
	private List<PageDetailGroupDesign> groupDesigns;
	private List<PageDetailGroupDesign> mobileGroupDesigns;
	private List<String> ruleSetName;
	private List<Long> facets;

	public PageDetail() {
	}

	public PageDetail(PageDetail other) {
		this.assetId = other.assetId;
		this.startDate = other.startDate;
		this.endDate = other.endDate;
		this.countryAssoc = other.countryAssoc;
		this.pageDetailAssocs = other.pageDetailAssocs;
		this.testDim = other.testDim;
		this.testVersion = other.testVersion;
		this.navNode = other.navNode;
		this.linkUrl = other.linkUrl;
		this.showOnTopNavFlag = other.showOnTopNavFlag;
		this.showOnMobileTopNavFlag = other.showOnMobileTopNavFlag;
		this.nav = other.nav;
		this.mobileNav = other.mobileNav;
		this.expandByDefault = other.expandByDefault;
		this.mobileExpandByDefault = other.mobileExpandByDefault;
		this.clickableFlag = other.clickableFlag;
		this.navColumnHeader = other.navColumnHeader;
		this.sequenceOverrideAssocs = other.sequenceOverrideAssocs;
		this.topNavFeatureAssoc = other.topNavFeatureAssoc;
		this.mobileTopNavFeatureAssoc = other.mobileTopNavFeatureAssoc;
		this.groupDesigns = other.groupDesigns;
		this.mobileGroupDesigns = other.mobileGroupDesigns;
		this.ruleSetName = other.ruleSetName;
		this.facets = other.facets;
	}

	public long getAssetId() {
		return assetId;
	}

	public void setAssetId(long assetId) {
		this.assetId = assetId;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public List<String> getCountryAssoc() {
		return countryAssoc;
	}

	public void setCountryAssoc(List<String> countryAssoc) {
		this.countryAssoc = countryAssoc;
	}

	public List<Long> getPageDetailAssocs() {
		return pageDetailAssocs;
	}

	public void setPageDetailAssocs(List<Long> pageDetailAssocs) {
		this.pageDetailAssocs = pageDetailAssocs;
	}

	public String getTestDim() {
		return testDim;
	}

	public void setTestDim(String testDim) {
		this.testDim = testDim;
	}

	public String getTestVersion() {
		return testVersion;
	}

	public void setTestVersion(String testVersion) {
		this.testVersion = testVersion;
	}

	public String getNavNode() {
		return navNode;
	}

	public void setNavNode(String navNode) {
		this.navNode = navNode;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public boolean isShowOnTopNavFlag() {
		return showOnTopNavFlag;
	}

	public void setShowOnTopNavFlag(boolean showOnTopNavFlag) {
		this.showOnTopNavFlag = showOnTopNavFlag;
	}

	public boolean isShowOnMobileTopNavFlag() {
		return showOnMobileTopNavFlag;
	}

	public void setShowOnMobileTopNavFlag(boolean showOnMobileTopNavFlag) {
		this.showOnMobileTopNavFlag = showOnMobileTopNavFlag;
	}

	public boolean isNav() {
		return nav;
	}

	public void setNav(boolean nav) {
		this.nav = nav;
	}

	public boolean isMobileNav() {
		return mobileNav;
	}

	public void setMobileNav(boolean mobileNav) {
		this.mobileNav = mobileNav;
	}

	public boolean isExpandByDefault() {
		return expandByDefault;
	}

	public void setExpandByDefault(boolean expandByDefault) {
		this.expandByDefault = expandByDefault;
	}

	public boolean isMobileExpandByDefault() {
		return mobileExpandByDefault;
	}

	public void setMobileExpandByDefault(boolean mobileExpandByDefault) {
		this.mobileExpandByDefault = mobileExpandByDefault;
	}

	public boolean isClickableFlag() {
		return clickableFlag;
	}

	public void setClickableFlag(boolean clickableFlag) {
		this.clickableFlag = clickableFlag;
	}

	public boolean isNavColumnHeader() {
		return navColumnHeader;
	}

	public void setNavColumnHeader(boolean navColumnHeader) {
		this.navColumnHeader = navColumnHeader;
	}

	public List<Long> getSequenceOverrideAssocs() {
		return sequenceOverrideAssocs;
	}

	public void setSequenceOverrideAssocs(List<Long> sequenceOverrideAssocs) {
		this.sequenceOverrideAssocs = sequenceOverrideAssocs;
	}

	public List<Long> getTopNavFeatureAssoc() {
		return topNavFeatureAssoc;
	}

	public void setTopNavFeatureAssoc(List<Long> topNavFeatureAssoc) {
		this.topNavFeatureAssoc = topNavFeatureAssoc;
	}

	public List<Long> getMobileTopNavFeatureAssoc() {
		return mobileTopNavFeatureAssoc;
	}

	public void setMobileTopNavFeatureAssoc(List<Long> mobileTopNavFeatureAssoc) {
		this.mobileTopNavFeatureAssoc = mobileTopNavFeatureAssoc;
	}

	public List<PageDetailGroupDesign> getGroupDesigns() {
		return groupDesigns;
	}

	public void setGroupDesigns(List<PageDetailGroupDesign> groupDesigns) {
		this.groupDesigns = groupDesigns;
	}

	public List<PageDetailGroupDesign> getMobileGroupDesigns() {
		return mobileGroupDesigns;
	}

	public void setMobileGroupDesigns(List<PageDetailGroupDesign> mobileGroupDesigns) {
		this.mobileGroupDesigns = mobileGroupDesigns;
	}

	public List<String> getRuleSetName() {
		return ruleSetName;
	}

	public void setRuleSetName(List<String> ruleSetName) {
		this.ruleSetName = ruleSetName;
	}

	public List<Long> getFacets() {
		return facets;
	}

	public void setFacets(List<Long> facets) {
		this.facets = facets;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		PageDetail that = (PageDetail) o;
		return assetId == that.assetId;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(assetId);
	}

	@Override
	public String toString() {
		return "PageDetail [assetId=" + assetId
				+ ", startDate=" + startDate
				+ ", endDate=" + endDate
				+ ", countryAssoc=" + countryAssoc
				+ ", pageDetailAssocs=" + pageDetailAssocs
				+ ", testDim=" + testDim
				+ ", testVersion=" + testVersion
				+ ", navNode=" + navNode
				+ ", linkUrl=" + linkUrl
				+ ", showOnTopNavFlag=" + showOnTopNavFlag
				+ ", showOnMobileTopNavFlag=" + showOnMobileTopNavFlag
				+ ", nav=" + nav
				+ ", mobileNav=" + mobileNav
				+ ", expandByDefault=" + expandByDefault
				+ ", mobileExpandByDefault=" + mobileExpandByDefault
				+ ", clickableFlag=" + clickableFlag
				+ ", navColumnHeader=" + navColumnHeader
				+ ", sequenceOverrideAssocs=" + sequenceOverrideAssocs
				+ ", topNavFeatureAssoc=" + topNavFeatureAssoc
				+ ", mobileTopNavFeatureAssoc=" + mobileTopNavFeatureAssoc
				+ ", groupDesigns=" + groupDesigns
				+ ", mobileGroupDesigns=" + mobileGroupDesigns
				+ ", ruleSetName=" + ruleSetName
				+ ", facets=" + facets + "]";
	}
}
