// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.cms;

import java.util.Date;
import java.util.List;

public class OfferUpsell {

	private long assetId;
	private boolean active;
	private Date startDate;
	private Date endDate;
	private String testDimension;
	private List<Long> panelIds;
	private long featureId;
	private long mobileFeatureId;

	public OfferUpsell() {
	}

	public long getAssetId() {
		return assetId;
	}

	public void setAssetId(long assetId) {
		this.assetId = assetId;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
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

	public String getTestDimension() {
		return testDimension;
	}

	public void setTestDimension(String testDimension) {
		this.testDimension = testDimension;
	}

	public List<Long> getPanelIds() {
		return panelIds;
	}

	public void setPanelIds(List<Long> panelIds) {
		this.panelIds = panelIds;
	}

	public long getFeatureId() {
		return featureId;
	}

	public void setFeatureId(long featureId) {
		this.featureId = featureId;
	}

	public long getMobileFeatureId() {
		return mobileFeatureId;
	}

	public void setMobileFeatureId(long mobileFeatureId) {
		this.mobileFeatureId = mobileFeatureId;
	}
}
