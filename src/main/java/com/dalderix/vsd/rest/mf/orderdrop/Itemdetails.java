/*
 * Describes one order line of the drop request: identifiers and codes as text, quantities as ints
 * and prices as doubles, each behind a plain getter and setter. The bean neither computes nor
 * checks anything; the caller fills it field by field and places it in the itemdetails list of
 * VPWB700COperation.
 */
package com.dalderix.vsd.rest.mf.orderdrop;

import java.io.Serializable;

// REST order drop (VPWB700C) request part: plain bean that Jackson serializes. One bag line; ordSeqNumber counts from 1.
public class Itemdetails implements Serializable {

	/**
	 * Java serialization matches this fixed number rather than the field list.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * As a primitive int the sequence number is 0 until set and can never be null, so a line whose
	 * number was never assigned still carries 0.
	 */
	private int ordSeqNumber;
	/**
	 * Catalogue, item, color and size codes are plain text and are passed on unchanged.
	 */
	private String catalogueCode;
	private String itemNumber;
	private String colorCode;
	private String sizeCode;
	/**
	 * The three quantities are independent ints that each default to 0; nothing here ties
	 * shipQuantity plus backorderQuantity to orderQuantity, so a line can hold 2 ordered, 2
	 * shipped and 1 backordered without complaint.
	 */
	private int orderQuantity;
	private int shipQuantity;
	private int backorderQuantity;
	/**
	 * Both prices are doubles and set separately, so adjUnitPrice is not derived from
	 * origUnitPrice; being binary floating point, sums of them can show rounding, e.g. 0.1 + 0.2
	 * gives 0.30000000000000004.
	 */
	private double origUnitPrice;
	private double adjUnitPrice;
	/**
	 * Indicator fields are text whose values are defined outside this class.
	 */
	private String priceTypInd;
	private String freeIndicator;
	private String flagIndicator;
	/**
	 * Both dates are text, passed on in whatever format the caller uses.
	 */
	private String expectedShipDate;
	private String itemDateStamp;
	private String ppmOffKeyword;

	public Itemdetails() {
	}

	public int getOrdSeqNumber() {
		return ordSeqNumber;
	}

	public void setOrdSeqNumber(int ordSeqNumber) {
		this.ordSeqNumber = ordSeqNumber;
	}

	public String getCatalogueCode() {
		return catalogueCode;
	}

	public void setCatalogueCode(String catalogueCode) {
		this.catalogueCode = catalogueCode;
	}

	public String getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
	}

	public String getColorCode() {
		return colorCode;
	}

	public void setColorCode(String colorCode) {
		this.colorCode = colorCode;
	}

	public String getSizeCode() {
		return sizeCode;
	}

	public void setSizeCode(String sizeCode) {
		this.sizeCode = sizeCode;
	}

	public int getOrderQuantity() {
		return orderQuantity;
	}

	public void setOrderQuantity(int orderQuantity) {
		this.orderQuantity = orderQuantity;
	}

	public int getShipQuantity() {
		return shipQuantity;
	}

	public void setShipQuantity(int shipQuantity) {
		this.shipQuantity = shipQuantity;
	}

	public int getBackorderQuantity() {
		return backorderQuantity;
	}

	public void setBackorderQuantity(int backorderQuantity) {
		this.backorderQuantity = backorderQuantity;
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

	public String getPriceTypInd() {
		return priceTypInd;
	}

	public void setPriceTypInd(String priceTypInd) {
		this.priceTypInd = priceTypInd;
	}

	public String getFreeIndicator() {
		return freeIndicator;
	}

	public void setFreeIndicator(String freeIndicator) {
		this.freeIndicator = freeIndicator;
	}

	public String getFlagIndicator() {
		return flagIndicator;
	}

	public void setFlagIndicator(String flagIndicator) {
		this.flagIndicator = flagIndicator;
	}

	public String getExpectedShipDate() {
		return expectedShipDate;
	}

	public void setExpectedShipDate(String expectedShipDate) {
		this.expectedShipDate = expectedShipDate;
	}

	public String getItemDateStamp() {
		return itemDateStamp;
	}

	public void setItemDateStamp(String itemDateStamp) {
		this.itemDateStamp = itemDateStamp;
	}

	public String getPpmOffKeyword() {
		return ppmOffKeyword;
	}

	public void setPpmOffKeyword(String ppmOffKeyword) {
		this.ppmOffKeyword = ppmOffKeyword;
	}

	/**
	 * Lists every field in declaration order; ints and doubles print as numbers such as 0 and 0.0,
	 * unset text fields as null.
	 */
	@Override
	public String toString() {
		return "Itemdetails [ordSeqNumber=" + ordSeqNumber
				+ ", catalogueCode=" + catalogueCode
				+ ", itemNumber=" + itemNumber
				+ ", colorCode=" + colorCode
				+ ", sizeCode=" + sizeCode
				+ ", orderQuantity=" + orderQuantity
				+ ", shipQuantity=" + shipQuantity
				+ ", backorderQuantity=" + backorderQuantity
				+ ", origUnitPrice=" + origUnitPrice
				+ ", adjUnitPrice=" + adjUnitPrice
				+ ", priceTypInd=" + priceTypInd
				+ ", freeIndicator=" + freeIndicator
				+ ", flagIndicator=" + flagIndicator
				+ ", expectedShipDate=" + expectedShipDate
				+ ", itemDateStamp=" + itemDateStamp
				+ ", ppmOffKeyword=" + ppmOffKeyword + "]";
	}
}
