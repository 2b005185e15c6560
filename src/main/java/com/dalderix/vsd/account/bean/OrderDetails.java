package com.dalderix.vsd.account.bean;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.WordUtils;

/**
 * This bean class contains Order history details, Which contains Order number and order details
 * like item number , item description , item image ,click stream detail , cost , quantity ,size
 * coloe etc
 */
public class OrderDetails implements Serializable {

	/** The serialVersionUID. */
	private static final long serialVersionUID = -6769461631086077449L;

	/** The catalog code. */
	private String catalogCode;

	/** The item number. */
	private String itemNumber;

	/** The item description. */
	private String itemDescription;

	/** The certnbr. */
	private BigDecimal certnbr;

	/** The color code. */
	private String colorCode;

	/** The color description. */
	private String colorDescription;

	/** The size code. */
	private String sizeCode;

	/** The unit amount. */
	private AmountCurrency unitAmount;

	/** The order quantity. */
	private long orderQuantity;

	/** The shipping quantity. */
	private long shippingQuantity;

	/** The back order quantity. */
	private long backOrderQuantity;

	/** The item total. */
	private AmountCurrency itemTotal;

	/** The item status. */
	private String itemStatus;

	/** The actualshpdtedtl. */
	private String actualshpdtedtl;

	/** The expectedshpdte. */
	private String expectedshpdte;

	/** The childordnbr. */
	private long childordnbr;

	/** The childordstatcde. */
	private String childordstatcde;

	/** The childstatdte. */
	private String childstatdte;

	/** The netprice. */
	private AmountCurrency netprice;

	/** The originalitmamt. */
	private AmountCurrency originalitmamt;

	/** The itemppmamt. */
	private AmountCurrency itemppmamt;

	/** The itemreprisedamt. */
	private AmountCurrency itemreprisedamt;

	/** The spoitemamt. */
	private AmountCurrency spoitemamt;

	/** The manualcpnitemamt. */
	private AmountCurrency manualcpnitemamt;

	/** The AssetId. */
	private String assetId;

	/** The Path. */
	private String path;

	/** The isAvailable. */
	private boolean isAvailable;

	/** The image. */
	private String image;

	/** The swatch image. */
	private String swatchImage;

	public String getSwatchImage() {
		return swatchImage;
	}

	public void setSwatchImage(String swatchImage) {
		this.swatchImage = swatchImage;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	/**
	 * Checks if is available.
	 * 
	 * @return the isAvailable
	 */
	public boolean isAvailable() {
		// Bean tools see this property as available, through isAvailable and setAvailable, even
		// though the field is named isAvailable.
		return isAvailable;
	}

	/**
	 * Sets the available.
	 * 
	 * @param isAvailable
	 *            the isAvailable to set
	 */
	public void setAvailable(final boolean isAvailable) {
		this.isAvailable = isAvailable;
	}

	/**
	 * Gets the asset id.
	 * 
	 * @return the assetId
	 */
	public String getAssetId() {
		return assetId;
	}

	/**
	 * Sets the asset id.
	 * 
	 * @param assetId
	 *            the assetId to set
	 */
	public void setAssetId(final String assetId) {
		this.assetId = assetId;
	}

	/**
	 * Gets the path.
	 * 
	 * @return the path
	 */
	public String getPath() {
		return path;
	}

	/**
	 * Sets the path.
	 * 
	 * @param path
	 *            the path to set
	 */
	public void setPath(final String path) {
		this.path = path;
	}

	/**
	 * Gets the catalog code.
	 * 
	 * @return the catalogCode
	 */
	public String getCatalogCode() {
		return catalogCode;
	}

	/**
	 * Sets the catalog code.
	 * 
	 * @param catalogCode
	 *            the catalogCode to set
	 */
	public void setCatalogCode(final String catalogCode) {
		this.catalogCode = catalogCode;
	}

	/**
	 * Gets the item number.
	 * 
	 * @return the itemNumber
	 */
	public String getItemNumber() {
		return itemNumber;
	}

	/**
	 * Sets the item number.
	 * 
	 * @param itemNumber
	 *            the itemNumber to set
	 */
	public void setItemNumber(final String itemNumber) {
		this.itemNumber = itemNumber;
	}

	/**
	 * Gets the item description.
	 * 
	 * @return the itemDescription
	 */
	public String getItemDescription() {
		return itemDescription;
	}

	/**
	 * Sets the item description.
	 * 
	 * @param itemDescription
	 *            the itemDescription to set
	 */
	public void setItemDescription(final String itemDescription) {
		this.itemDescription = itemDescription;
	}

	/**
	 * Gets the certnbr.
	 * 
	 * @return the certnbr
	 */
	public BigDecimal getCertnbr() {
		return certnbr;
	}

	/**
	 * Sets the certnbr.
	 * 
	 * @param certnbr
	 *            the certnbr to set
	 */
	public void setCertnbr(final BigDecimal certnbr) {
		this.certnbr = certnbr;
	}

	/**
	 * Gets the color code.
	 * 
	 * @return the colorCode
	 */
	public String getColorCode() {
		return colorCode;
	}

	/**
	 * Sets the color code.
	 * 
	 * @param colorCode
	 *            the colorCode to set
	 */
	public void setColorCode(final String colorCode) {
		this.colorCode = colorCode;
	}

	/**
	 * Gets the color description.
	 * 
	 * @return the colorDescription
	 */
	public String getColorDescription() {
		return colorDescription;
	}

	/**
	 * Sets the color description.
	 * 
	 * @param colorDescription
	 *            the colorDescription to set
	 */
	public void setColorDescription(final String colorDescription) {
		this.colorDescription = colorDescription;
	}

	/**
	 * Gets the size code.
	 * 
	 * @return the sizeCode
	 */
	public String getSizeCode() {
		return sizeCode;
	}

	/**
	 * Sets the size code.
	 * 
	 * @param sizeCode
	 *            the sizeCode to set
	 */
	public void setSizeCode(final String sizeCode) {
		this.sizeCode = sizeCode;
	}

	/**
	 * Gets the unit amount.
	 * 
	 * @return the unitAmount
	 */
	public AmountCurrency getUnitAmount() {
		// Returns the stored instance itself, while the setter stores a new AmountCurrency built
		// from its argument. The same pairing holds for every AmountCurrency property in this
		// class.
		return unitAmount;
	}

	/**
	 * Sets the unit amount.
	 * 
	 * @param unitAmount
	 *            the unitAmount to set
	 */
	public void setUnitAmount(final AmountCurrency unitAmount) {
		// Builds a new AmountCurrency from the argument instead of keeping the caller's object.
		// Whatever that constructor does with a null argument applies to every AmountCurrency
		// setter here.
		this.unitAmount = new AmountCurrency(unitAmount);
	}

	/**
	 * Gets the order quantity.
	 * 
	 * @return the orderQuantity
	 */
	public long getOrderQuantity() {
		// The three quantities are primitive longs, so an unset quantity reads as 0, never null.
		return orderQuantity;
	}

	/**
	 * Sets the order quantity.
	 * 
	 * @param orderQuantity
	 *            the orderQuantity to set
	 */
	public void setOrderQuantity(final long orderQuantity) {
		this.orderQuantity = orderQuantity;
	}

	/**
	 * Gets the shipping quantity.
	 * 
	 * @return the shippingQuantity
	 */
	public long getShippingQuantity() {
		return shippingQuantity;
	}

	/**
	 * Sets the shipping quantity.
	 * 
	 * @param shippingQuantity
	 *            the shippingQuantity to set
	 */
	public void setShippingQuantity(final long shippingQuantity) {
		this.shippingQuantity = shippingQuantity;
	}

	/**
	 * Gets the back order quantity.
	 * 
	 * @return the backOrderQuantity
	 */
	public long getBackOrderQuantity() {
		return backOrderQuantity;
	}

	/**
	 * Sets the back order quantity.
	 * 
	 * @param backOrderQuantity
	 *            the backOrderQuantity to set
	 */
	public void setBackOrderQuantity(final long backOrderQuantity) {
		this.backOrderQuantity = backOrderQuantity;
	}

	/**
	 * Gets the item total.
	 * 
	 * @return the itemTotal
	 */
	public AmountCurrency getItemTotal() {
		return itemTotal;
	}

	/**
	 * Sets the item total.
	 * 
	 * @param itemTotal
	 *            the itemTotal to set
	 */
	public void setItemTotal(final AmountCurrency itemTotal) {
		this.itemTotal = new AmountCurrency(itemTotal);
	}

	/**
	 * Gets the item status.
	 * 
	 * @return the itemStatus
	 */
	public String getItemStatus() {
		return itemStatus;
	}

	/**
	 * Sets the item status.
	 * 
	 * @param itemStatus
	 *            the itemStatus to set
	 */
	public void setItemStatus(final String itemStatus) {
		this.itemStatus = itemStatus;
	}

	/**
	 * Gets the actualshpdtedtl.
	 * 
	 * @return the actualshpdtedtl
	 */
	public String getActualshpdtedtl() {
		return actualshpdtedtl;
	}

	/**
	 * Sets the actualshpdtedtl.
	 * 
	 * @param actualshpdtedtl
	 *            the actualshpdtedtl to set
	 */
	public void setActualshpdtedtl(final String actualshpdtedtl) {
		this.actualshpdtedtl = actualshpdtedtl;
	}

	/**
	 * Gets the expectedshpdte.
	 * 
	 * @return the expectedshpdte
	 */
	public String getExpectedshpdte() {
		return expectedshpdte;
	}

	/**
	 * Sets the expectedshpdte.
	 * 
	 * @param expectedshpdte
	 *            the expectedshpdte to set
	 */
	public void setExpectedshpdte(final String expectedshpdte) {
		this.expectedshpdte = expectedshpdte;
	}

	/**
	 * Gets the childordnbr.
	 * 
	 * @return the childordnbr
	 */
	public long getChildordnbr() {
		// Primitive long, so an unset child order number reads as 0.
		return childordnbr;
	}

	/**
	 * Sets the childordnbr.
	 * 
	 * @param childordnbr
	 *            the childordnbr to set
	 */
	public void setChildordnbr(final long childordnbr) {
		this.childordnbr = childordnbr;
	}

	/**
	 * Gets the childordstatcde.
	 * 
	 * @return the childordstatcde
	 */
	public String getChildordstatcde() {
		return childordstatcde;
	}

	/**
	 * Sets the childordstatcde.
	 * 
	 * @param childordstatcde
	 *            the childordstatcde to set
	 */
	public void setChildordstatcde(final String childordstatcde) {
		this.childordstatcde = childordstatcde;
	}

	/**
	 * Gets the childstatdte.
	 * 
	 * @return the childstatdte
	 */
	public String getChildstatdte() {
		return childstatdte;
	}

	/**
	 * Sets the childstatdte.
	 * 
	 * @param childstatdte
	 *            the childstatdte to set
	 */
	public void setChildstatdte(final String childstatdte) {
		this.childstatdte = childstatdte;
	}

	/**
	 * Gets the netprice.
	 * 
	 * @return the netprice
	 */
	public AmountCurrency getNetprice() {
		return netprice;
	}

	/**
	 * Sets the netprice.
	 * 
	 * @param netprice
	 *            the netprice to set
	 */
	public void setNetprice(final AmountCurrency netprice) {
		this.netprice = new AmountCurrency(netprice);
	}

	/**
	 * Gets the originalitmamt.
	 * 
	 * @return the originalitmamt
	 */
	public AmountCurrency getOriginalitmamt() {
		return originalitmamt;
	}

	/**
	 * Sets the originalitmamt.
	 * 
	 * @param originalitmamt
	 *            the originalitmamt to set
	 */
	public void setOriginalitmamt(final AmountCurrency originalitmamt) {
		this.originalitmamt = new AmountCurrency(originalitmamt);
	}

	/**
	 * Gets the itemppmamt.
	 * 
	 * @return the itemppmamt
	 */
	public AmountCurrency getItemppmamt() {
		return itemppmamt;
	}

	/**
	 * Sets the itemppmamt.
	 * 
	 * @param itemppmamt
	 *            the itemppmamt to set
	 */
	public void setItemppmamt(final AmountCurrency itemppmamt) {
		this.itemppmamt = new AmountCurrency(itemppmamt);
	}

	/**
	 * Gets the itemreprisedamt.
	 * 
	 * @return the itemreprisedamt
	 */
	public AmountCurrency getItemreprisedamt() {
		return itemreprisedamt;
	}

	/**
	 * Sets the itemreprisedamt.
	 * 
	 * @param itemreprisedamt
	 *            the itemreprisedamt to set
	 */
	public void setItemreprisedamt(final AmountCurrency itemreprisedamt) {
		this.itemreprisedamt = new AmountCurrency(itemreprisedamt);
	}

	/**
	 * Gets the spoitemamt.
	 * 
	 * @return the spoitemamt
	 */
	public AmountCurrency getSpoitemamt() {
		return spoitemamt;
	}

	/**
	 * Sets the spoitemamt.
	 * 
	 * @param spoitemamt
	 *            the spoitemamt to set
	 */
	public void setSpoitemamt(final AmountCurrency spoitemamt) {
		this.spoitemamt = new AmountCurrency(spoitemamt);
	}

	/**
	 * Gets the manualcpnitemamt.
	 * 
	 * @return the manualcpnitemamt
	 */
	public AmountCurrency getManualcpnitemamt() {
		return manualcpnitemamt;
	}

	/**
	 * Sets the manualcpnitemamt.
	 * 
	 * @param manualcpnitemamt
	 *            the manualcpnitemamt to set
	 */
	public void setManualcpnitemamt(final AmountCurrency manualcpnitemamt) {
		this.manualcpnitemamt = new AmountCurrency(manualcpnitemamt);
	}

  /**
   * return color code in lowercase form.
   *
   * @return the formatted color code
   */
  public String getFormattedColorCode() {
    // Null and empty codes are returned unchanged, which avoids calling toLowerCase on null. Any
    // other code is lower-cased with the default locale, e.g. BLK becomes blk.
    return StringUtils.isEmpty(this.colorCode) ? this.colorCode : this.colorCode.toLowerCase();

  }

  /**
   * return color description in camel case form.
   *
   * @return the camel case color description
   */
  public String getCamelCaseColorDesc() {
    // Null and empty descriptions are returned unchanged. WordUtils.capitalize upper-cases only
    // the first letter of each whitespace-separated word and leaves the other letters as they are.
    // So light pink becomes Light Pink, while PINK stays PINK.
    return StringUtils.isEmpty(this.colorDescription) ? this.colorDescription : WordUtils
        .capitalize(this.colorDescription);

  }

  /**
   * To string.
   * 
   * @return the string
   */
  @Override
  public String toString() {
    // Each AmountCurrency value prints through its own toString, and a null field prints as null.
    return "OrderDetails [catalogCode=" + this.catalogCode + ", itemNumber=" + this.itemNumber
        + ", itemDescription=" + this.itemDescription + ", certnbr=" + this.certnbr
        + ", colorCode=" + this.colorCode + ", colorDescription=" + this.colorDescription
        + ", sizeCode=" + this.sizeCode + ", unitAmount=" + this.unitAmount + ", orderQuantity="
        + this.orderQuantity + ", shippingQuantity=" + this.shippingQuantity
        + ", backOrderQuantity=" + this.backOrderQuantity + ", itemTotal=" + this.itemTotal
        + ", itemStatus=" + this.itemStatus + ", actualshpdtedtl=" + this.actualshpdtedtl
        + ", expectedshpdte=" + this.expectedshpdte + ", childordnbr=" + this.childordnbr
        + ", childordstatcde=" + this.childordstatcde + ", childstatdte=" + this.childstatdte
        + ", netprice=" + this.netprice + ", originalitmamt=" + this.originalitmamt
        + ", itemppmamt=" + this.itemppmamt + ", itemreprisedamt=" + this.itemreprisedamt
        + ", spoitemamt=" + this.spoitemamt + ", manualcpnitemamt=" + this.manualcpnitemamt
        + ", assetId=" + this.assetId + ", path=" + this.path + ", isAvailable=" + this.isAvailable
        + ", image=" + this.image + ", swatchImage=" + this.swatchImage + "]";
  }
}
