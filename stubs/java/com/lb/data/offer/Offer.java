// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.offer;

import java.io.Serializable;
import java.util.Date;

public class Offer implements Serializable {
	private static final long serialVersionUID = 1L;

	private int serId;
	private int offerId;
	private String keyword;
	private String type;
	private String desc;
	private String key;
	private char bundleInd;
	private char smartCdeInd;
	private char tagElgInd;
	private char custNbrInd;
	private char custSegInd;
	private int useLimitCust;
	private char ccInd;
	private char mutExclInd;
	private double minOrdAmt;
	private int minItmQty;
	private char itmInd;
	private char minOrdByItmInd;
	private char useThresInd;
	private int maxBnfAllow;
	private Date effDate;
	private Date expDate;
	private Date startTime;
	private Date endTime;

	public int getSerId() {
		return serId;
	}

	public int getOfferId() {
		return offerId;
	}

	public String getKeyword() {
		return keyword;
	}

	public String getType() {
		return type;
	}

	public String getDesc() {
		return desc;
	}

	public String getKey() {
		return key;
	}

	public char getBundleInd() {
		return bundleInd;
	}

	public char getSmartCdeInd() {
		return smartCdeInd;
	}

	public char getTagElgInd() {
		return tagElgInd;
	}

	public char getCustNbrInd() {
		return custNbrInd;
	}

	public char getCustSegInd() {
		return custSegInd;
	}

	public int getUseLimitCust() {
		return useLimitCust;
	}

	public char getCcInd() {
		return ccInd;
	}

	public char getMutExclInd() {
		return mutExclInd;
	}

	public double getMinOrdAmt() {
		return minOrdAmt;
	}

	public int getMinItmQty() {
		return minItmQty;
	}

	public char getItmInd() {
		return itmInd;
	}

	public char getMinOrdByItmInd() {
		return minOrdByItmInd;
	}

	public char getUseThresInd() {
		return useThresInd;
	}

	public int getMaxBnfAllow() {
		return maxBnfAllow;
	}

	public Date getEffDate() {
		return effDate;
	}

	public Date getExpDate() {
		return expDate;
	}

	public Date getStartTime() {
		return startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	/**
	 * An offer row is identified by its serial id (the key of getOfferBySerialID).
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Offer)) {
			return false;
		}
		return serId == ((Offer) obj).serId;
	}

	@Override
	public int hashCode() {
		return serId;
	}

	@Override
	public String toString() {
		return "Offer{serId=" + serId + ", offerId=" + offerId + ", keyword=" + keyword + ", type=" + type
				+ ", desc=" + desc + ", bundleInd=" + bundleInd + ", smartCdeInd=" + smartCdeInd
				+ ", tagElgInd=" + tagElgInd + ", custNbrInd=" + custNbrInd + ", custSegInd=" + custSegInd
				+ ", useLimitCust=" + useLimitCust + ", ccInd=" + ccInd + ", mutExclInd=" + mutExclInd
				+ ", minOrdAmt=" + minOrdAmt + ", minItmQty=" + minItmQty + ", itmInd=" + itmInd
				+ ", minOrdByItmInd=" + minOrdByItmInd + ", useThresInd=" + useThresInd
				+ ", maxBnfAllow=" + maxBnfAllow + ", effDate=" + effDate + ", expDate=" + expDate
				+ ", startTime=" + startTime + ", endTime=" + endTime + "}";
	}
}
