/*
 * Collects one item's price data as a mutable bean. Callers set the fields one by one, and the
 * object is compared and hashed by content, so duplicates collapse when placed in sets. Setters
 * store sets, lists and arrays by reference and getters return them as they are, so a caller that
 * changes them afterwards also changes this object. The plain prices are doubles and the display
 * texts are separate strings, and nothing here keeps the two in step.
 */
package com.dalderix.vsd.vo;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Price data of one item of a product page, written to JSON for the page: the sizes and colors in
 * stock, sale and original price (in display currency, plain and formatted), and, when the item is
 * on a deal, the deal's break quantities with their amounts. Value equality over all fields
 * (arrays by content), since these go into sets.
 */
public class ProductItemPrice implements Serializable {

	private static final long serialVersionUID = 1L;

	private String itemNbr;
	private String currencyCode;
	/**
	 * A Long, so it can be null, unlike the two primitive prices, which default to 0.0.
	 */
	private Long assetId;
	private Set<String> sizeCode;
	private Set<String> colorCode;
	private double salePrice;
	private double origPrice;
	private String salePriceDisplay;
	private String origPriceDisplay;
	private String priceTypeInd;
	/**
	 * This array and the other two are compared and hashed by content in equals and hashCode, not
	 * by reference.
	 */
	private int[] breakQty;
	private String dealPromoId;
	private double[] displayAmt;
	private List<String> dealAmount;
	private String[] currencyValue;

	public ProductItemPrice() {
	}

	public String getItemNbr() {
		return itemNbr;
	}

	public void setItemNbr(String itemNbr) {
		this.itemNbr = itemNbr;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public Long getAssetId() {
		return assetId;
	}

	public void setAssetId(Long assetId) {
		this.assetId = assetId;
	}

	public Set<String> getSizeCode() {
		return sizeCode;
	}

	public void setSizeCode(Set<String> sizeCode) {
		this.sizeCode = sizeCode;
	}

	public Set<String> getColorCode() {
		return colorCode;
	}

	public void setColorCode(Set<String> colorCode) {
		this.colorCode = colorCode;
	}

	public double getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(double salePrice) {
		this.salePrice = salePrice;
	}

	public double getOrigPrice() {
		return origPrice;
	}

	public void setOrigPrice(double origPrice) {
		this.origPrice = origPrice;
	}

	public String getSalePriceDisplay() {
		return salePriceDisplay;
	}

	public void setSalePriceDisplay(String salePriceDisplay) {
		this.salePriceDisplay = salePriceDisplay;
	}

	public String getOrigPriceDisplay() {
		return origPriceDisplay;
	}

	public void setOrigPriceDisplay(String origPriceDisplay) {
		this.origPriceDisplay = origPriceDisplay;
	}

	public String getPriceTypeInd() {
		return priceTypeInd;
	}

	public void setPriceTypeInd(String priceTypeInd) {
		this.priceTypeInd = priceTypeInd;
	}

	public int[] getBreakQty() {
		return breakQty;
	}

	public void setBreakQty(int[] breakQty) {
		this.breakQty = breakQty;
	}

	public String getDealPromoId() {
		return dealPromoId;
	}

	public void setDealPromoId(String dealPromoId) {
		this.dealPromoId = dealPromoId;
	}

	public double[] getDisplayAmt() {
		return displayAmt;
	}

	public void setDisplayAmt(double[] displayAmt) {
		this.displayAmt = displayAmt;
	}

	public List<String> getDealAmount() {
		return dealAmount;
	}

	public void setDealAmount(List<String> dealAmount) {
		this.dealAmount = dealAmount;
	}

	public String[] getCurrencyValue() {
		return currencyValue;
	}

	public void setCurrencyValue(String[] currencyValue) {
		this.currencyValue = currencyValue;
	}

	/**
	 * Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
	 * unlike with ==. Arrays go through Arrays.equals, so two separately built arrays with the
	 * same elements match, and two null arrays match.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ProductItemPrice that = (ProductItemPrice) o;
		return Double.compare(salePrice, that.salePrice) == 0 && Double.compare(origPrice, that.origPrice) == 0
				&& Objects.equals(itemNbr, that.itemNbr) && Objects.equals(currencyCode, that.currencyCode)
				&& Objects.equals(assetId, that.assetId) && Objects.equals(sizeCode, that.sizeCode)
				&& Objects.equals(colorCode, that.colorCode) && Objects.equals(salePriceDisplay, that.salePriceDisplay)
				&& Objects.equals(origPriceDisplay, that.origPriceDisplay)
				&& Objects.equals(priceTypeInd, that.priceTypeInd) && Arrays.equals(breakQty, that.breakQty)
				&& Objects.equals(dealPromoId, that.dealPromoId) && Arrays.equals(displayAmt, that.displayAmt)
				&& Objects.equals(dealAmount, that.dealAmount) && Arrays.equals(currencyValue, that.currencyValue);
	}

	/**
	 * Objects.hash covers every non-array field. Each array's content hash is then folded in as 31
	 * × result + hash, with a null array adding 0; for example, Arrays.hashCode(new int[]{2}) is
	 * 31 × 1 + 2 = 33. Changing a stored set, list or array after the object is in a hash set
	 * changes this value and loses the entry.
	 */
	@Override
	public int hashCode() {
		int result = Objects.hash(itemNbr, currencyCode, assetId, sizeCode, colorCode, salePrice, origPrice,
				salePriceDisplay, origPriceDisplay, priceTypeInd, dealPromoId, dealAmount);
		result = 31 * result + Arrays.hashCode(breakQty);
		result = 31 * result + Arrays.hashCode(displayAmt);
		result = 31 * result + Arrays.hashCode(currencyValue);
		return result;
	}

	/**
	 * Arrays.toString prints each array's elements rather than its type and identity hash.
	 */
	@Override
	public String toString() {
		return "ProductItemPrice [itemNbr=" + itemNbr + ", currencyCode=" + currencyCode + ", assetId=" + assetId
				+ ", sizeCode=" + sizeCode + ", colorCode=" + colorCode + ", salePrice=" + salePrice
				+ ", origPrice=" + origPrice + ", salePriceDisplay=" + salePriceDisplay + ", origPriceDisplay="
				+ origPriceDisplay + ", priceTypeInd=" + priceTypeInd + ", breakQty=" + Arrays.toString(breakQty)
				+ ", dealPromoId=" + dealPromoId + ", displayAmt=" + Arrays.toString(displayAmt)
				+ ", dealAmount=" + dealAmount + ", currencyValue=" + Arrays.toString(currencyValue) + "]";
	}
}
