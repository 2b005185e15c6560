// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.cms;

import java.io.Serializable;

public class TierDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	private long assetId;
	private double min;
	private double max;
	private double amt;
	private double discount;

	public double getMin() {
		return min;
	}

	public double getMax() {
		return max;
	}

	public double getAmt() {
		return amt;
	}

	public double getDiscount() {
		return discount;
	}
}
