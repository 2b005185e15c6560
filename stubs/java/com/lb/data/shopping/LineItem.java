// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.shopping;

import java.io.Serializable;
import java.util.Date;

public class LineItem implements Serializable {
	private static final long serialVersionUID = 1L;

	private String ctlgCde;
	private String itmNbr;
	private String clrCde;
	private String sizeCde;
	private String simplePageName;
	private String assetId;
	private char freeInd;
	private double origUnitPrice;
	private double adjUnitPrice;
	private int shpdQty;
	private int bkOrdQty;
	private Date expShipDt;
	private double taxAmt;
	private double dutyAmt;
	private boolean freeShip;
	private int dealTotal;
	private int dealBreak;
	private double dealPrice;
	private char priceTypInd;
	private GiftCardCYO giftCardCYO;
	private String timeStamp;
	private double shpdShipAmt;
	private double bkOrdShipAmt;
	private double shpdShipTax;
	private double bkOrdShipTax;
	private int giftBoxNumber;
	private String offerKeyWord;
	private boolean cqoInd;
	private double offUnitDiscount;
	private String whereAdded;
	private boolean isSearch;

	public LineItem() {
	}

	/**
	 * Full constructor, in the order LineItemManager passes the values. timeStamp is the line id.
	 */
	public LineItem(String ctlgCde, String itmNbr, String clrCde, String sizeCde,
			String simplePageName, String assetId, char freeInd, double origUnitPrice,
			double adjUnitPrice, int shpdQty, int bkOrdQty, Date expShipDt,
			double taxAmt, double dutyAmt, boolean freeShip, int dealTotal,
			int dealBreak, double dealPrice, char priceTypInd, GiftCardCYO giftCardCYO,
			String timeStamp, double shpdShipAmt, double bkOrdShipAmt, double shpdShipTax,
			double bkOrdShipTax, int giftBoxNumber, String offerKeyWord, boolean cqoInd,
			double offUnitDiscount, String whereAdded, boolean isSearch) {
		this.ctlgCde = ctlgCde;
		this.itmNbr = itmNbr;
		this.clrCde = clrCde;
		this.sizeCde = sizeCde;
		this.simplePageName = simplePageName;
		this.assetId = assetId;
		this.freeInd = freeInd;
		this.origUnitPrice = origUnitPrice;
		this.adjUnitPrice = adjUnitPrice;
		this.shpdQty = shpdQty;
		this.bkOrdQty = bkOrdQty;
		this.expShipDt = expShipDt;
		this.taxAmt = taxAmt;
		this.dutyAmt = dutyAmt;
		this.freeShip = freeShip;
		this.dealTotal = dealTotal;
		this.dealBreak = dealBreak;
		this.dealPrice = dealPrice;
		this.priceTypInd = priceTypInd;
		this.giftCardCYO = giftCardCYO;
		this.timeStamp = timeStamp;
		this.shpdShipAmt = shpdShipAmt;
		this.bkOrdShipAmt = bkOrdShipAmt;
		this.shpdShipTax = shpdShipTax;
		this.bkOrdShipTax = bkOrdShipTax;
		this.giftBoxNumber = giftBoxNumber;
		this.offerKeyWord = offerKeyWord;
		this.cqoInd = cqoInd;
		this.offUnitDiscount = offUnitDiscount;
		this.whereAdded = whereAdded;
		this.isSearch = isSearch;
	}

	public String getCtlgCde() {
		return ctlgCde;
	}

	public void setCtlgCde(String ctlgCde) {
		this.ctlgCde = ctlgCde;
	}

	public String getItmNbr() {
		return itmNbr;
	}

	public void setItmNbr(String itmNbr) {
		this.itmNbr = itmNbr;
	}

	public String getClrCde() {
		return clrCde;
	}

	public void setClrCde(String clrCde) {
		this.clrCde = clrCde;
	}

	public String getSizeCde() {
		return sizeCde;
	}

	public void setSizeCde(String sizeCde) {
		this.sizeCde = sizeCde;
	}

	public String getSimplePageName() {
		return simplePageName;
	}

	public void setSimplePageName(String simplePageName) {
		this.simplePageName = simplePageName;
	}

	public String getAssetId() {
		return assetId;
	}

	public void setAssetId(String assetId) {
		this.assetId = assetId;
	}

	public char getFreeInd() {
		return freeInd;
	}

	public void setFreeInd(char freeInd) {
		this.freeInd = freeInd;
	}

	public double getOrigUnitPrice() {
		return origUnitPrice;
	}

	public void setOrigUnitPrice(double origUnitPrice) {
		this.origUnitPrice = origUnitPrice;
	}

	public double getAdjUnitPrice() {
		return adjUnitPrice;
	}

	public void setAdjUnitPrice(double adjUnitPrice) {
		this.adjUnitPrice = adjUnitPrice;
	}

	public int getShpdQty() {
		return shpdQty;
	}

	public void setShpdQty(int shpdQty) {
		this.shpdQty = shpdQty;
	}

	public int getBkOrdQty() {
		return bkOrdQty;
	}

	public void setBkOrdQty(int bkOrdQty) {
		this.bkOrdQty = bkOrdQty;
	}

	public Date getExpShipDt() {
		return expShipDt;
	}

	public void setExpShipDt(Date expShipDt) {
		this.expShipDt = expShipDt;
	}

	public double getTaxAmt() {
		return taxAmt;
	}

	public void setTaxAmt(double taxAmt) {
		this.taxAmt = taxAmt;
	}

	public double getDutyAmt() {
		return dutyAmt;
	}

	public void setDutyAmt(double dutyAmt) {
		this.dutyAmt = dutyAmt;
	}

	public boolean isFreeShip() {
		return freeShip;
	}

	public void setFreeShip(boolean freeShip) {
		this.freeShip = freeShip;
	}

	public int getDealTotal() {
		return dealTotal;
	}

	public void setDealTotal(int dealTotal) {
		this.dealTotal = dealTotal;
	}

	public int getDealBreak() {
		return dealBreak;
	}

	public void setDealBreak(int dealBreak) {
		this.dealBreak = dealBreak;
	}

	public double getDealPrice() {
		return dealPrice;
	}

	public void setDealPrice(double dealPrice) {
		this.dealPrice = dealPrice;
	}

	public char getPriceTypInd() {
		return priceTypInd;
	}

	public void setPriceTypInd(char priceTypInd) {
		this.priceTypInd = priceTypInd;
	}

	public GiftCardCYO getGiftCardCYO() {
		return giftCardCYO;
	}

	public void setGiftCardCYO(GiftCardCYO giftCardCYO) {
		this.giftCardCYO = giftCardCYO;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public double getShpdShipAmt() {
		return shpdShipAmt;
	}

	public void setShpdShipAmt(double shpdShipAmt) {
		this.shpdShipAmt = shpdShipAmt;
	}

	public double getBkOrdShipAmt() {
		return bkOrdShipAmt;
	}

	public void setBkOrdShipAmt(double bkOrdShipAmt) {
		this.bkOrdShipAmt = bkOrdShipAmt;
	}

	public double getShpdShipTax() {
		return shpdShipTax;
	}

	public void setShpdShipTax(double shpdShipTax) {
		this.shpdShipTax = shpdShipTax;
	}

	public double getBkOrdShipTax() {
		return bkOrdShipTax;
	}

	public void setBkOrdShipTax(double bkOrdShipTax) {
		this.bkOrdShipTax = bkOrdShipTax;
	}

	public int getGiftBoxNumber() {
		return giftBoxNumber;
	}

	public void setGiftBoxNumber(int giftBoxNumber) {
		this.giftBoxNumber = giftBoxNumber;
	}

	public String getOfferKeyWord() {
		return offerKeyWord;
	}

	public void setOfferKeyWord(String offerKeyWord) {
		this.offerKeyWord = offerKeyWord;
	}

	public boolean isCqoInd() {
		return cqoInd;
	}

	public void setCqoInd(boolean cqoInd) {
		this.cqoInd = cqoInd;
	}

	public double getOffUnitDiscount() {
		return offUnitDiscount;
	}

	public void setOffUnitDiscount(double offUnitDiscount) {
		this.offUnitDiscount = offUnitDiscount;
	}

	public String getWhereAdded() {
		return whereAdded;
	}

	public void setWhereAdded(String whereAdded) {
		this.whereAdded = whereAdded;
	}

	/**
	 * No equals/hashCode: lines are matched by identity (List.remove/contains/indexOf run on the
	 * bag's own instances, and split lines share a timestamp).
	 */
	@Override
	public String toString() {
		return "LineItem{ctlgCde=" + ctlgCde + ", itmNbr=" + itmNbr + ", clrCde=" + clrCde + ", sizeCde=" + sizeCde
				+ ", simplePageName=" + simplePageName + ", assetId=" + assetId + ", freeInd=" + freeInd + ", origUnitPrice=" + origUnitPrice
				+ ", adjUnitPrice=" + adjUnitPrice + ", shpdQty=" + shpdQty + ", bkOrdQty=" + bkOrdQty + ", expShipDt=" + expShipDt
				+ ", taxAmt=" + taxAmt + ", dutyAmt=" + dutyAmt + ", freeShip=" + freeShip + ", dealTotal=" + dealTotal
				+ ", dealBreak=" + dealBreak + ", dealPrice=" + dealPrice + ", priceTypInd=" + priceTypInd + ", giftCardCYO=" + giftCardCYO
				+ ", timeStamp=" + timeStamp + ", shpdShipAmt=" + shpdShipAmt + ", bkOrdShipAmt=" + bkOrdShipAmt + ", shpdShipTax=" + shpdShipTax
				+ ", bkOrdShipTax=" + bkOrdShipTax + ", giftBoxNumber=" + giftBoxNumber + ", offerKeyWord=" + offerKeyWord + ", cqoInd=" + cqoInd
				+ ", offUnitDiscount=" + offUnitDiscount + ", whereAdded=" + whereAdded + ", isSearch=" + isSearch + "}";
	}
}
