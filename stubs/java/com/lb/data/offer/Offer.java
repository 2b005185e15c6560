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

	public Offer() {
	}

	public int getSerId() {
		return serId;
	}

	public void setSerId(int serId) {
		this.serId = serId;
	}

	public int getOfferId() {
		return offerId;
	}

	public void setOfferId(int offerId) {
		this.offerId = offerId;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public char getBundleInd() {
		return bundleInd;
	}

	public void setBundleInd(char bundleInd) {
		this.bundleInd = bundleInd;
	}

	public char getSmartCdeInd() {
		return smartCdeInd;
	}

	public void setSmartCdeInd(char smartCdeInd) {
		this.smartCdeInd = smartCdeInd;
	}

	public char getTagElgInd() {
		return tagElgInd;
	}

	public void setTagElgInd(char tagElgInd) {
		this.tagElgInd = tagElgInd;
	}

	public char getCustNbrInd() {
		return custNbrInd;
	}

	public void setCustNbrInd(char custNbrInd) {
		this.custNbrInd = custNbrInd;
	}

	public char getCustSegInd() {
		return custSegInd;
	}

	public void setCustSegInd(char custSegInd) {
		this.custSegInd = custSegInd;
	}

	public int getUseLimitCust() {
		return useLimitCust;
	}

	public void setUseLimitCust(int useLimitCust) {
		this.useLimitCust = useLimitCust;
	}

	public char getCcInd() {
		return ccInd;
	}

	public void setCcInd(char ccInd) {
		this.ccInd = ccInd;
	}

	public char getMutExclInd() {
		return mutExclInd;
	}

	public void setMutExclInd(char mutExclInd) {
		this.mutExclInd = mutExclInd;
	}

	public double getMinOrdAmt() {
		return minOrdAmt;
	}

	public void setMinOrdAmt(double minOrdAmt) {
		this.minOrdAmt = minOrdAmt;
	}

	public int getMinItmQty() {
		return minItmQty;
	}

	public void setMinItmQty(int minItmQty) {
		this.minItmQty = minItmQty;
	}

	public char getItmInd() {
		return itmInd;
	}

	public void setItmInd(char itmInd) {
		this.itmInd = itmInd;
	}

	public char getMinOrdByItmInd() {
		return minOrdByItmInd;
	}

	public void setMinOrdByItmInd(char minOrdByItmInd) {
		this.minOrdByItmInd = minOrdByItmInd;
	}

	public char getUseThresInd() {
		return useThresInd;
	}

	public void setUseThresInd(char useThresInd) {
		this.useThresInd = useThresInd;
	}

	public int getMaxBnfAllow() {
		return maxBnfAllow;
	}

	public void setMaxBnfAllow(int maxBnfAllow) {
		this.maxBnfAllow = maxBnfAllow;
	}

	public Date getEffDate() {
		return effDate;
	}

	public void setEffDate(Date effDate) {
		this.effDate = effDate;
	}

	public Date getExpDate() {
		return expDate;
	}

	public void setExpDate(Date expDate) {
		this.expDate = expDate;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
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
