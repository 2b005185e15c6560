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

	public boolean isActive() {
		return active;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public String getTestDimension() {
		return testDimension;
	}

	public List<Long> getPanelIds() {
		return panelIds;
	}

	public long getFeatureId() {
		return featureId;
	}

	public long getMobileFeatureId() {
		return mobileFeatureId;
	}
}
