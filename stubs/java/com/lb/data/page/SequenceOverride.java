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

	public long getAssetId() {
		return assetId;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public String getTestDim() {
		return testDim;
	}

	public String getTestVersion() {
		return testVersion;
	}

	public List<Long> getPageSequenceOverrides() {
		return pageSequenceOverrides;
	}
}
