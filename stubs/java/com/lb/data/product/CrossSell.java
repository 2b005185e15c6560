// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.product;

import java.util.List;

public class CrossSell {

	private long pSetId;
	private String csGroupDescription;
	private List<ProductCrossSellTagline> productCrossSellTaglines;
	private boolean displayDesc;
	private boolean displayImage;
	private boolean displayMoreInfo;
	private boolean displaySwatches;

	public CrossSell() {
	}

	public long getpSetId() {
		return pSetId;
	}

	public void setpSetId(long pSetId) {
		this.pSetId = pSetId;
	}

	public String getCsGroupDescription() {
		return csGroupDescription;
	}

	public List<ProductCrossSellTagline> getProductCrossSellTaglines() {
		return productCrossSellTaglines;
	}

	public boolean isDisplayDesc() {
		return displayDesc;
	}

	public boolean isDisplayImage() {
		return displayImage;
	}

	public boolean isDisplayMoreInfo() {
		return displayMoreInfo;
	}

	public boolean isDisplaySwatches() {
		return displaySwatches;
	}
}
