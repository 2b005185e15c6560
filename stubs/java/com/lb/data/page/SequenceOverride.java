// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.page;

import java.util.Date;
import java.util.List;

public class SequenceOverride {

	private long assetId;
	private Date startDate;
	private Date endDate;
	private String testDim;
	private String testVersion;
	private List<Long> pageSequenceOverrides;

	public SequenceOverride() {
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

	public List<Long> getPageSequenceOverrides() {
		return pageSequenceOverrides;
	}

	public void setPageSequenceOverrides(List<Long> pageSequenceOverrides) {
		this.pageSequenceOverrides = pageSequenceOverrides;
	}
}
