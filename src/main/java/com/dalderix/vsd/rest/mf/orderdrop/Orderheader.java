/*
 * Carries the order-level part of the drop request: amounts and counts as BigDecimal, the
 * promotion, two payments, the full ship-to address and phones, and delivery details as text.
 * Every field has a plain getter and setter and stays null until set. Nothing here adds up the
 * totals or checks them against the order lines, so keeping them consistent is left to the caller.
 * Jackson derives the JSON property names from the getters, so the accessor spellings fix the
 * names on the wire.
 */
package com.dalderix.vsd.rest.mf.orderdrop;

import java.io.Serializable;
import java.math.BigDecimal;

// REST order drop (VPWB700C) request part: plain bean that Jackson serializes. Order header: payment 1 amount travels as text, payment 2 as a number.
public class Orderheader implements Serializable {

	/**
	 * Java serialization matches this fixed number, not the field list.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ordNumber and numOfLineItems hold whole numbers as BigDecimal; numOfLineItems is not tied to
	 * the size of the itemdetails list in the operation, so the caller must set it to match, e.g.
	 * 3 for three lines.
	 */
	private BigDecimal ordNumber;
	private BigDecimal numOfLineItems;
	/**
	 * Order-level totals; BigDecimal keeps the scale it was built with, so a value made from the
	 * string "19.90" stays at two places instead of taking on binary rounding as a double would.
	 */
	private BigDecimal orderMerchandiseTotal;
	private BigDecimal orderCoupon;
	private BigDecimal ordShippingHandling;
	private BigDecimal orderTaxableSubTotal;
	private BigDecimal orderTotal;
	/**
	 * A second set of totals with the same layout as the order set; the bean never derives one
	 * from the other, so shipTotal is not copied from orderTotal or shipMerchandiseTotal.
	 */
	private BigDecimal shipMerchandiseTotal;
	private BigDecimal shipCoupon;
	private BigDecimal shipShippingHandling;
	private BigDecimal shipTaxableSubTotal;
	private BigDecimal shipTotal;
	/**
	 * Promotion number and type are text and are sent as given, null when no promotion is set.
	 */
	private String promoNumber;
	private String promoType;
	/**
	 * Payment 1 amount is a String and payment 2 a BigDecimal, so the first goes out exactly as
	 * the caller formatted it, "25.00" and "25" staying different, while the second is written
	 * from its numeric value.
	 */
	private String payment1Code;
	private String payment1Amount;
	private String payment2Code;
	private BigDecimal payment2Amount;
	/**
	 * shipToUsedFlag is text; no field here changes or is cleared depending on its value.
	 */
	private String shipToUsedFlag;
	/**
	 * Ship-to name and address mirror the bill-to fields of Custhdrdata but use their own
	 * spellings, such as shiptoMiddleInitial and shipInternationStateAddr, which Jackson carries
	 * over into the property names.
	 */
	private String shipToFirstName;
	private String shipToLastName;
	private String shiptoMiddleInitial;
	/**
	 * shipToSaluteCode has no counterpart among the bill-to fields and stays null until set.
	 */
	private String shipToSaluteCode;
	private String shipTo1Addr;
	private String shipTo2Addr;
	private String shipTo3Addr;
	private String shipCityAddr;
	private String shipStateAddr;
	private String shipInternationStateAddr;
	private String shipZipAddr;
	/**
	 * The ship-to country code is held apart from the bill-to countryCode and is not filled from
	 * it.
	 */
	private String shipCountryCode;
	private String shipToPOBNumber;
	private String shipToUnitInitial;
	private String shipToUnitNumber;
	/**
	 * Phone numbers and extensions are free text, so leading zeros and separators remain as the
	 * caller set them.
	 */
	private String shipDayPhoneNumber;
	private String shipDayPhoneExtention;
	private String shipEvePhoneNumber;
	private String shipEvePhoneExtention;
	private String eShopID;
	/**
	 * Ship code and delivery date and weekday are text; the bean does not check that the weekday
	 * matches the date.
	 */
	private String shipCode;
	private String deliveryDate;
	private String deliveryDayOfWeek;

	/**
	 * The empty constructor lets Jackson or any bean tool create the header and fill it through
	 * the setters.
	 */
	public Orderheader() {
	}

	public BigDecimal getOrdNumber() {
		return ordNumber;
	}

	public void setOrdNumber(BigDecimal ordNumber) {
		this.ordNumber = ordNumber;
	}

	public BigDecimal getNumOfLineItems() {
		return numOfLineItems;
	}

	public void setNumOfLineItems(BigDecimal numOfLineItems) {
		this.numOfLineItems = numOfLineItems;
	}

	public BigDecimal getOrderMerchandiseTotal() {
		return orderMerchandiseTotal;
	}

	public void setOrderMerchandiseTotal(BigDecimal orderMerchandiseTotal) {
		this.orderMerchandiseTotal = orderMerchandiseTotal;
	}

	public BigDecimal getOrderCoupon() {
		return orderCoupon;
	}

	public void setOrderCoupon(BigDecimal orderCoupon) {
		this.orderCoupon = orderCoupon;
	}

	public BigDecimal getOrdShippingHandling() {
		return ordShippingHandling;
	}

	public void setOrdShippingHandling(BigDecimal ordShippingHandling) {
		this.ordShippingHandling = ordShippingHandling;
	}

	public BigDecimal getOrderTaxableSubTotal() {
		return orderTaxableSubTotal;
	}

	public void setOrderTaxableSubTotal(BigDecimal orderTaxableSubTotal) {
		this.orderTaxableSubTotal = orderTaxableSubTotal;
	}

	public BigDecimal getOrderTotal() {
		return orderTotal;
	}

	public void setOrderTotal(BigDecimal orderTotal) {
		this.orderTotal = orderTotal;
	}

	public BigDecimal getShipMerchandiseTotal() {
		return shipMerchandiseTotal;
	}

	public void setShipMerchandiseTotal(BigDecimal shipMerchandiseTotal) {
		this.shipMerchandiseTotal = shipMerchandiseTotal;
	}

	public BigDecimal getShipCoupon() {
		return shipCoupon;
	}

	public void setShipCoupon(BigDecimal shipCoupon) {
		this.shipCoupon = shipCoupon;
	}

	public BigDecimal getShipShippingHandling() {
		return shipShippingHandling;
	}

	public void setShipShippingHandling(BigDecimal shipShippingHandling) {
		this.shipShippingHandling = shipShippingHandling;
	}

	public BigDecimal getShipTaxableSubTotal() {
		return shipTaxableSubTotal;
	}

	public void setShipTaxableSubTotal(BigDecimal shipTaxableSubTotal) {
		this.shipTaxableSubTotal = shipTaxableSubTotal;
	}

	public BigDecimal getShipTotal() {
		return shipTotal;
	}

	public void setShipTotal(BigDecimal shipTotal) {
		this.shipTotal = shipTotal;
	}

	public String getPromoNumber() {
		return promoNumber;
	}

	public void setPromoNumber(String promoNumber) {
		this.promoNumber = promoNumber;
	}

	public String getPromoType() {
		return promoType;
	}

	public void setPromoType(String promoType) {
		this.promoType = promoType;
	}

	public String getPayment1Code() {
		return payment1Code;
	}

	public void setPayment1Code(String payment1Code) {
		this.payment1Code = payment1Code;
	}

	/**
	 * Returns the text exactly as set, with no parsing and no rounding.
	 */
	public String getPayment1Amount() {
		return payment1Amount;
	}

	public void setPayment1Amount(String payment1Amount) {
		this.payment1Amount = payment1Amount;
	}

	public String getPayment2Code() {
		return payment2Code;
	}

	public void setPayment2Code(String payment2Code) {
		this.payment2Code = payment2Code;
	}

	/**
	 * Returns the same BigDecimal instance that was set; BigDecimal cannot be changed, so sharing
	 * it carries no risk of it changing here.
	 */
	public BigDecimal getPayment2Amount() {
		return payment2Amount;
	}

	public void setPayment2Amount(BigDecimal payment2Amount) {
		this.payment2Amount = payment2Amount;
	}

	public String getShipToUsedFlag() {
		return shipToUsedFlag;
	}

	public void setShipToUsedFlag(String shipToUsedFlag) {
		this.shipToUsedFlag = shipToUsedFlag;
	}

	public String getShipToFirstName() {
		return shipToFirstName;
	}

	public void setShipToFirstName(String shipToFirstName) {
		this.shipToFirstName = shipToFirstName;
	}

	public String getShipToLastName() {
		return shipToLastName;
	}

	public void setShipToLastName(String shipToLastName) {
		this.shipToLastName = shipToLastName;
	}

	public String getShiptoMiddleInitial() {
		return shiptoMiddleInitial;
	}

	public void setShiptoMiddleInitial(String shiptoMiddleInitial) {
		this.shiptoMiddleInitial = shiptoMiddleInitial;
	}

	public String getShipToSaluteCode() {
		return shipToSaluteCode;
	}

	public void setShipToSaluteCode(String shipToSaluteCode) {
		this.shipToSaluteCode = shipToSaluteCode;
	}

	public String getShipTo1Addr() {
		return shipTo1Addr;
	}

	public void setShipTo1Addr(String shipTo1Addr) {
		this.shipTo1Addr = shipTo1Addr;
	}

	public String getShipTo2Addr() {
		return shipTo2Addr;
	}

	public void setShipTo2Addr(String shipTo2Addr) {
		this.shipTo2Addr = shipTo2Addr;
	}

	public String getShipTo3Addr() {
		return shipTo3Addr;
	}

	public void setShipTo3Addr(String shipTo3Addr) {
		this.shipTo3Addr = shipTo3Addr;
	}

	public String getShipCityAddr() {
		return shipCityAddr;
	}

	public void setShipCityAddr(String shipCityAddr) {
		this.shipCityAddr = shipCityAddr;
	}

	public String getShipStateAddr() {
		return shipStateAddr;
	}

	public void setShipStateAddr(String shipStateAddr) {
		this.shipStateAddr = shipStateAddr;
	}

	public String getShipInternationStateAddr() {
		return shipInternationStateAddr;
	}

	public void setShipInternationStateAddr(String shipInternationStateAddr) {
		this.shipInternationStateAddr = shipInternationStateAddr;
	}

	public String getShipZipAddr() {
		return shipZipAddr;
	}

	public void setShipZipAddr(String shipZipAddr) {
		this.shipZipAddr = shipZipAddr;
	}

	public String getShipCountryCode() {
		return shipCountryCode;
	}

	public void setShipCountryCode(String shipCountryCode) {
		this.shipCountryCode = shipCountryCode;
	}

	public String getShipToPOBNumber() {
		return shipToPOBNumber;
	}

	public void setShipToPOBNumber(String shipToPOBNumber) {
		this.shipToPOBNumber = shipToPOBNumber;
	}

	public String getShipToUnitInitial() {
		return shipToUnitInitial;
	}

	public void setShipToUnitInitial(String shipToUnitInitial) {
		this.shipToUnitInitial = shipToUnitInitial;
	}

	public String getShipToUnitNumber() {
		return shipToUnitNumber;
	}

	public void setShipToUnitNumber(String shipToUnitNumber) {
		this.shipToUnitNumber = shipToUnitNumber;
	}

	public String getShipDayPhoneNumber() {
		return shipDayPhoneNumber;
	}

	public void setShipDayPhoneNumber(String shipDayPhoneNumber) {
		this.shipDayPhoneNumber = shipDayPhoneNumber;
	}

	public String getShipDayPhoneExtention() {
		return shipDayPhoneExtention;
	}

	public void setShipDayPhoneExtention(String shipDayPhoneExtention) {
		this.shipDayPhoneExtention = shipDayPhoneExtention;
	}

	public String getShipEvePhoneNumber() {
		return shipEvePhoneNumber;
	}

	public void setShipEvePhoneNumber(String shipEvePhoneNumber) {
		this.shipEvePhoneNumber = shipEvePhoneNumber;
	}

	public String getShipEvePhoneExtention() {
		return shipEvePhoneExtention;
	}

	public void setShipEvePhoneExtention(String shipEvePhoneExtention) {
		this.shipEvePhoneExtention = shipEvePhoneExtention;
	}

	/**
	 * The field begins with a lowercase letter followed by a capital, so the accessors are
	 * geteShopID and seteShopID; Jackson turns this getter into the property eShopID, and renaming
	 * the accessors would rename the JSON field.
	 */
	public String geteShopID() {
		return eShopID;
	}

	public void seteShopID(String eShopID) {
		this.eShopID = eShopID;
	}

	public String getShipCode() {
		return shipCode;
	}

	public void setShipCode(String shipCode) {
		this.shipCode = shipCode;
	}

	public String getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(String deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public String getDeliveryDayOfWeek() {
		return deliveryDayOfWeek;
	}

	public void setDeliveryDayOfWeek(String deliveryDayOfWeek) {
		this.deliveryDayOfWeek = deliveryDayOfWeek;
	}

	/**
	 * Prints all 42 fields in declaration order, null for those never set, including the ship-to
	 * names, address and phone numbers.
	 */
	@Override
	public String toString() {
		return "Orderheader [ordNumber=" + ordNumber
				+ ", numOfLineItems=" + numOfLineItems
				+ ", orderMerchandiseTotal=" + orderMerchandiseTotal
				+ ", orderCoupon=" + orderCoupon
				+ ", ordShippingHandling=" + ordShippingHandling
				+ ", orderTaxableSubTotal=" + orderTaxableSubTotal
				+ ", orderTotal=" + orderTotal
				+ ", shipMerchandiseTotal=" + shipMerchandiseTotal
				+ ", shipCoupon=" + shipCoupon
				+ ", shipShippingHandling=" + shipShippingHandling
				+ ", shipTaxableSubTotal=" + shipTaxableSubTotal
				+ ", shipTotal=" + shipTotal
				+ ", promoNumber=" + promoNumber
				+ ", promoType=" + promoType
				+ ", payment1Code=" + payment1Code
				+ ", payment1Amount=" + payment1Amount
				+ ", payment2Code=" + payment2Code
				+ ", payment2Amount=" + payment2Amount
				+ ", shipToUsedFlag=" + shipToUsedFlag
				+ ", shipToFirstName=" + shipToFirstName
				+ ", shipToLastName=" + shipToLastName
				+ ", shiptoMiddleInitial=" + shiptoMiddleInitial
				+ ", shipToSaluteCode=" + shipToSaluteCode
				+ ", shipTo1Addr=" + shipTo1Addr
				+ ", shipTo2Addr=" + shipTo2Addr
				+ ", shipTo3Addr=" + shipTo3Addr
				+ ", shipCityAddr=" + shipCityAddr
				+ ", shipStateAddr=" + shipStateAddr
				+ ", shipInternationStateAddr=" + shipInternationStateAddr
				+ ", shipZipAddr=" + shipZipAddr
				+ ", shipCountryCode=" + shipCountryCode
				+ ", shipToPOBNumber=" + shipToPOBNumber
				+ ", shipToUnitInitial=" + shipToUnitInitial
				+ ", shipToUnitNumber=" + shipToUnitNumber
				+ ", shipDayPhoneNumber=" + shipDayPhoneNumber
				+ ", shipDayPhoneExtention=" + shipDayPhoneExtention
				+ ", shipEvePhoneNumber=" + shipEvePhoneNumber
				+ ", shipEvePhoneExtention=" + shipEvePhoneExtention
				+ ", eShopID=" + eShopID
				+ ", shipCode=" + shipCode
				+ ", deliveryDate=" + deliveryDate
				+ ", deliveryDayOfWeek=" + deliveryDayOfWeek + "]";
	}
}
