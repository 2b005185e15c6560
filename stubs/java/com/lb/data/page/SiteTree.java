// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.page;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class SiteTree implements Comparator<SiteTree> {

	private long assetId;
	private long pageId;
	private long parentAssetId;
	private String siteName;
	private String path;
	private String subType;
	private String displayName;
	private int sequence;
	private List<Long> pageDetailIds;
	private List<Long> productPs;
	private boolean clickable;
	private boolean expandable;
	private boolean mobileExpandable;
	private boolean navColumnHeaderFlag;
	private String active_Link;

	public SiteTree() {
	}

	public SiteTree(SiteTree other) {
		this.assetId = other.assetId;
		this.pageId = other.pageId;
		this.parentAssetId = other.parentAssetId;
		this.siteName = other.siteName;
		this.path = other.path;
		this.subType = other.subType;
		this.displayName = other.displayName;
		this.sequence = other.sequence;
		this.pageDetailIds = other.pageDetailIds;
		this.productPs = other.productPs;
		this.clickable = other.clickable;
		this.expandable = other.expandable;
		this.mobileExpandable = other.mobileExpandable;
		this.navColumnHeaderFlag = other.navColumnHeaderFlag;
		this.active_Link = other.active_Link;
	}

	public long getAssetId() {
		return assetId;
	}

	public void setAssetId(long assetId) {
		this.assetId = assetId;
	}

	public long getPageId() {
		return pageId;
	}

	public void setPageId(long pageId) {
		this.pageId = pageId;
	}

	public long getParentAssetId() {
		return parentAssetId;
	}

	public void setParentAssetId(long parentAssetId) {
		this.parentAssetId = parentAssetId;
	}

	public String getSiteName() {
		return siteName;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getSubType() {
		return subType;
	}

	public void setSubType(String subType) {
		this.subType = subType;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public List<Long> getPageDetailIds() {
		return pageDetailIds;
	}

	public void setPageDetailIds(List<Long> pageDetailIds) {
		this.pageDetailIds = pageDetailIds;
	}

	public List<Long> getProductPs() {
		return productPs;
	}

	public void setProductPs(List<Long> productPs) {
		this.productPs = productPs;
	}

	public boolean isClickable() {
		return clickable;
	}

	public void setClickable(boolean clickable) {
		this.clickable = clickable;
	}

	public boolean isExpandable() {
		return expandable;
	}

	public void setExpandable(boolean expandable) {
		this.expandable = expandable;
	}

	public boolean isMobileExpandable() {
		return mobileExpandable;
	}

	public void setMobileExpandable(boolean mobileExpandable) {
		this.mobileExpandable = mobileExpandable;
	}

	public boolean isNavColumnHeaderFlag() {
		return navColumnHeaderFlag;
	}

	public void setNavColumnHeaderFlag(boolean navColumnHeaderFlag) {
		this.navColumnHeaderFlag = navColumnHeaderFlag;
	}

	public String getActive_Link() {
		return active_Link;
	}

	public void setActive_Link(String active_Link) {
		this.active_Link = active_Link;
	}

	// Navigation order: display sequence, then display name (nulls first), then page id.
	@Override
	public int compare(SiteTree a, SiteTree b) {
		int c = Integer.compare(a.getSequence(), b.getSequence());
		if (c == 0) {
			String x = a.getDisplayName();
			String y = b.getDisplayName();
			if (x == null) {
				c = y == null ? 0 : -1;
			} else {
				c = y == null ? 1 : x.compareTo(y);
			}
		}
		if (c == 0) {
			c = Long.compare(a.getPageId(), b.getPageId());
		}
		return c;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		SiteTree that = (SiteTree) o;
		return assetId == that.assetId;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(assetId);
	}
}
