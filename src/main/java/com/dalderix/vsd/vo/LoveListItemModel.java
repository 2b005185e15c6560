/*
 * Wraps a LoveListItem for JSON output. Identity and product fields are read through from the
 * wrapped item, while prices, a ship date, deal counts and availability flags are held here and
 * set by callers. Derived getters combine the two: isAddToBag and getDeliveryMessage both check
 * skuUnavailable first, and getDeliveryMessage falls back to isAddToBag.
 */
package com.dalderix.vsd.vo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.lb.data.LoveList.LoveListItem;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * NON_NULL drops null-valued properties, so a getter returning null, such as getDeliveryMessage or
 * getExpShipDt, leaves its key out of the JSON instead of writing null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LoveListItemModel {

	private LoveListItem loveListItem;
	private String origUnitPrice;
	private String adjUnitPrice;
	private String lineItemTotal;
	private String lineItemDiscount;
	private Date expShipDt;
	private int dealTotal;
	private int dealBreak;
	/**
	 * Starts as an empty string, not null, so NON_NULL still writes it unless a caller sets null.
	 */
	private String dealPrice = "";
	private char priceTypInd;
	private boolean editable;
	private String color;
	private String length;
	private boolean productUnavailable;
	private boolean skuUnavailable;
	private String productPricing;
	private boolean isLowQty;

	/**
	 * Leaves loveListItem null, and this class has no setter for it, so the delegating getters
	 * such as getQuantity and getCtlgCde throw NullPointerException on an object built this way.
	 */
	public LoveListItemModel() {
		super();
	}

	public LoveListItemModel(LoveListItem loveListItem) {
		super();
		this.loveListItem = loveListItem;
	}

	public LoveListItemModel(LoveListItem loveListItem,
			String origUnitPrice,
			String adjUnitPrice,
			Date expShipDt,
			int dealTotal,
			int dealBreak,
			String dealPrice,
			char priceTypInd) {
		super();
		this.loveListItem = loveListItem;
		this.origUnitPrice = origUnitPrice;
		this.adjUnitPrice = adjUnitPrice;
		this.expShipDt = expShipDt;
		this.dealTotal = dealTotal;
		this.dealBreak = dealBreak;
		this.dealPrice = dealPrice;
		this.priceTypInd = priceTypInd;

	}

	/**
	 * Returns true only when the SKU is not flagged unavailable and the wrapped item has a
	 * non-empty assetId, a non-null ctlgCde (empty is accepted), non-empty clrCde and sizeCde, and
	 * a quantity above zero. For example, quantity 0 with every code present gives false.
	 */
	public boolean isAddToBag() {

		//	if sku is unavailable set add to bag False.
		if ( isSkuUnavailable() ) {
			return false;
		}

		boolean isAddToBag = false;

		if (loveListItem.getAssetId() != null &&
				!loveListItem.getAssetId().isEmpty() &&
				loveListItem.getCtlgCde()!= null &&
				loveListItem.getClrCde()!= null &&
				!loveListItem.getClrCde().isEmpty() &&
				loveListItem.getSizeCde() != null &&
				!loveListItem.getSizeCde().isEmpty() &&
				loveListItem.getQuantity() > 0) {
			isAddToBag = true;
		}

		return isAddToBag;
	}

	/**
	 * @return the deliveryMessage
	 */
	public String getDeliveryMessage() {
		// Checks run in priority order: unavailable SKU, low stock, a known ship date, then
		// readiness to add to the bag. For example, with no flags set and expShipDt on March 5 the
		// result is "Estimated Ship:3/5" with no space after the colon; when nothing matches it
		// returns null.
		if ( isSkuUnavailable() ) {
			return "Unavailable";
		} else if ( isLowQty ) {
			return new StringBuffer("In Stock. Just a Few Left").toString();
		} else if (  getExpShipDt() !=null ){
			return new StringBuffer("Estimated Ship:").append(getExpShipDt()).toString();
		}else if(  isAddToBag() ) {
			return "In Stock";
		}else {
			return null;
		}
	}

	/**
	 * JsonIgnore keeps the raw item out of the JSON; its fields reach the output only through the
	 * delegating getters below.
	 */
	@JsonIgnore
	public LoveListItem getLoveListItem() {
		return loveListItem;
	}

	public int getQuantity() {
		return loveListItem.getQuantity();
	}

	/**
	 * @return the itemId
	 */
	public String getItemId() {
		return String.valueOf(loveListItem.getItemId());
	}

	/**
	 * @return the ensemble
	 */
	public String getEnsemble() {
		return loveListItem.getEnsemble();
	}

	/**
	 * @return the productImage
	 */
	public String getProductImage() {
		return loveListItem.getProductImage();
	}

	/**
	 * @return the swatch
	 */
	public String getSwatch() {
		return loveListItem.getSwatch();
	}

	/**
	 * @return the shortDesc
	 */
	public String getShortDesc() {
		return loveListItem.getShortDesc();
	}

	/**
	 * @return the ctlgCde
	 */
	public String getCtlgCde() {
		return loveListItem.getCtlgCde();
	}

	/**
	 * @return the itmNbr
	 */
	public String getItmNbr() {
		// Inserts a dash after the third character and keeps characters only up to index 6, so
		// "123456" and "1234567" both become "123-456". A non-empty value shorter than six
		// characters makes substring throw StringIndexOutOfBoundsException, while null or empty is
		// returned unchanged.
		String itemNbr = loveListItem.getItmNbr();
		if ( ( itemNbr != null ) && !itemNbr.isEmpty() ) {
			return new StringBuilder(itemNbr.substring( 0, 3 )).append( "-" ).append(itemNbr.substring( 3, 6 )).toString();
		} else {
			return itemNbr;
		}
	}

	/**
	 * @return the clrCde
	 */
	public String getClrCde() {
		return loveListItem.getClrCde();
	}

	/**
	 * @return the sizeCde
	 */
	public String getSizeCde() {
		return loveListItem.getSizeCde();
	}

	/**
	 * Returns page name, adds query string for CQO links
	 * @return simplePageName
	 */
	public String getSimplePageName() {
		if ( loveListItem.isCqo() ) {
			// For CQO items, appends query parameters that carry this item's ctlgCde: page "p?x=1"
			// with ctlgCde "A" gives "p?x=1&cqo=true&cqoCat=A", and a null ctlgCde is appended as
			// the text "null".
			return loveListItem.getSimplePageName() + "&cqo=true&cqoCat=" + getCtlgCde();
		} else {
			return loveListItem.getSimplePageName();
		}
	}

	/**
	 * @return the assetId
	 */
	public String getAssetId() {
		return loveListItem.getAssetId();
	}

	/**
	 * @return the productId
	 */
	public String getProductId() {
		return loveListItem.getProductId();
	}

	/**
	 * @return the origUnitPrice
	 */
	public String getOrigUnitPrice() {
		return origUnitPrice;
	}

	/**
	 * @param origUnitPrice
	 *            the origUnitPrice to set
	 */
	public void setOrigUnitPrice(final String origUnitPrice) {
		this.origUnitPrice = origUnitPrice;
	}

	/**
	 * @return the adjUnitPrice
	 */
	public String getAdjUnitPrice() {
		return adjUnitPrice;
	}

	/**
	 * @param adjUnitPrice
	 *            the adjUnitPrice to set
	 */
	public void setAdjUnitPrice(final String adjUnitPrice) {
		this.adjUnitPrice = adjUnitPrice;
	}

	/**
	 * @return the expShipDt
	 */
	public String getExpShipDt() {
		// Formats the stored Date as month/day with no padding and no year, in the JVM default
		// time zone, so March 5 gives "3/5". A new SimpleDateFormat is made on each call because
		// instances of that class must not be shared across threads.
		if ( expShipDt != null ) {
			final SimpleDateFormat dateFormat = new SimpleDateFormat(
					"M/d" );
			return dateFormat.format( expShipDt );

		}
		return null;
	}

	/**
	 * @param expShipDt
	 *            the expShipDt to set
	 */
	public void setExpShipDt(final Date expShipDt) {
		this.expShipDt = expShipDt;
	}

	/**
	 * @return the dealTotal
	 */
	public int getDealTotal() {
		return dealTotal;
	}

	/**
	 * @param dealTotal
	 *            the dealTotal to set
	 */
	public void setDealTotal(final int dealTotal) {
		this.dealTotal = dealTotal;
	}

	/**
	 * @return the dealBreak
	 */
	public int getDealBreak() {
		return dealBreak;
	}

	/**
	 * @param dealBreak
	 *            the dealBreak to set
	 */
	public void setDealBreak(final int dealBreak) {
		this.dealBreak = dealBreak;
	}

	/**
	 * @return the dealPrice
	 */
	public String getDealPrice() {
		return dealPrice;
	}

	/**
	 * @param dealPrice
	 *            the dealPrice to set
	 */
	public void setDealPrice(final String dealPrice) {
		this.dealPrice = dealPrice;
	}

	/**
	 * @return the priceTypInd
	 */
	public char getPriceTypInd() {
		return priceTypInd;
	}

	/**
	 * @param priceTypInd
	 *            the priceTypInd to set
	 */
	public void setPriceTypInd(final char priceTypInd) {
		this.priceTypInd = priceTypInd;
	}

	/**
	 * @return the lineItemTotal
	 */
	public String getLineItemTotal() {
		return lineItemTotal;
	}

	/**
	 * @param lineItemTotal
	 *            the lineItemTotal to set
	 */
	public void setLineItemTotal(final String lineItemTotal) {
		this.lineItemTotal = lineItemTotal;
	}

	/**
	 * @return the lineItemDiscount
	 */
	public String getLineItemDiscount() {
		return lineItemDiscount;
	}

	/**
	 * @param lineItemDiscount
	 *            the lineItemDiscount to set
	 */
	public void setLineItemDiscount(final String lineItemDiscount) {
		this.lineItemDiscount = lineItemDiscount;
	}

	public Integer getBuyMoreCount() {
		// dealBreak minus dealTotal, floored at zero: dealBreak 5 with dealTotal 3 gives 2, while
		// dealTotal 7 gives 0.
		Integer buyMoreCount = Integer.valueOf( dealBreak - dealTotal );
		if ( buyMoreCount < 0 ) {
			buyMoreCount = 0;
		}
		return buyMoreCount;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(final boolean editable) {
		this.editable = editable;
	}

	public String getColor() {
		// Returns a single space in place of an empty or null color when another attribute is
		// chosen; for example, color null with sizeCde "M" gives " ". With no size, color or
		// quantity, the raw value passes through, and NON_NULL then omits a null.
		return StringUtils.isEmpty( color ) && isAttributesSelected() ? " " : color;
	}

	public String getSize() {
		// Applies the same rule as getColor to the wrapped item's sizeCde; an empty size with
		// quantity 2 gives " ".
		return StringUtils.isEmpty( getSizeCde() ) && isAttributesSelected() ? " " : getSizeCde();
	}

	public void setColor(final String color) {
		this.color = color;
	}

	private boolean isAttributesSelected() {
		// True when sizeCde or color is non-empty or when the quantity is non-zero; a negative
		// quantity counts too.
		return StringUtils.isNotEmpty( getSizeCde() ) || StringUtils.isNotEmpty( color ) || getQuantity() != 0;
	}

	public String getLength() {
		return length;
	}

	public void setLength(final String length) {
		this.length = length;
	}

	public String getProductPricing() {
		return productPricing;
	}

	public void setProductPricing(final String productPricing) {
		this.productPricing = productPricing;
	}

	public boolean isProductUnavailable() {
		return productUnavailable;
	}

	public void setProductUnavailable(final boolean productUnavailable) {
		this.productUnavailable = productUnavailable;
	}

	/**
	 * When true, this flag overrides everything else: isAddToBag returns false and
	 * getDeliveryMessage returns "Unavailable".
	 */
	public boolean isSkuUnavailable() {
		return skuUnavailable;
	}

	public void setSkuUnavailable(final boolean skuUnavailable) {
		this.skuUnavailable = skuUnavailable;
	}

	/**
	 * @return the isLowQty
	 */
	public boolean isLowQty() {
		// Because the accessors are named isLowQty and setLowQty, Jackson exposes this value as
		// the property lowQty.
		return isLowQty;
	}

	/**
	 * @param isLowQty the isLowQty to set
	 */
	public void setLowQty(boolean isLowQty) {
		this.isLowQty = isLowQty;
	}

	@Override
	public String toString() {
		// Prints expShipDt as the raw Date rather than the M/d text from getExpShipDt, and
		// includes the wrapped item through its own toString.
		return "LoveListItemModel{" +
				"loveListItem=" + loveListItem +
				", origUnitPrice=" + origUnitPrice +
				", adjUnitPrice=" + adjUnitPrice +
				", expShipDt=" + expShipDt +
				", dealTotal=" + dealTotal +
				", dealBreak=" + dealBreak +
				", dealPrice=" + dealPrice +
				", priceTypInd=" + priceTypInd +
				", editable=" + editable +
				", color='" + color + '\'' +
				", length='" + length + '\'' +
				", productUnavailable=" + productUnavailable +
				", skuUnavailable=" + skuUnavailable +
				", productPricing='" + productPricing + '\'' +
				", isLowQty=" + isLowQty +
				'}';
	}

}
