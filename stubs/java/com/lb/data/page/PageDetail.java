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

	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public List<String> getCountryAssoc() {
		return countryAssoc;
	}

	public List<Long> getPageDetailAssocs() {
		return pageDetailAssocs;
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

	public String getNavNode() {
		return navNode;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public boolean isShowOnTopNavFlag() {
		return showOnTopNavFlag;
	}

	public boolean isShowOnMobileTopNavFlag() {
		return showOnMobileTopNavFlag;
	}

	public boolean isNav() {
		return nav;
	}

	public boolean isMobileNav() {
		return mobileNav;
	}

	public boolean isExpandByDefault() {
		return expandByDefault;
	}

	public boolean isMobileExpandByDefault() {
		return mobileExpandByDefault;
	}

	public boolean isClickableFlag() {
		return clickableFlag;
	}

	public boolean isNavColumnHeader() {
		return navColumnHeader;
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

	public List<Long> getMobileTopNavFeatureAssoc() {
		return mobileTopNavFeatureAssoc;
	}

	public List<PageDetailGroupDesign> getGroupDesigns() {
		return groupDesigns;
	}

	public List<PageDetailGroupDesign> getMobileGroupDesigns() {
		return mobileGroupDesigns;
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
