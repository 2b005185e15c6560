/*
 * Builds one alternate-color search result from catalog, item, size, color and ship-date values,
 * deriving two extra fields in the constructor: a display ship date and a combined sku. Later
 * setters only replace their own field, so the derived values keep reflecting the constructor
 * arguments.
 */
package com.dalderix.vsd.vo;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class AltColorSearchResult {
	
	/**
	 * Per-instance formatters: format1 reads the incoming month-day-year text and format2 renders
	 * it as month/day without the year or leading zeros.
	 */
	final SimpleDateFormat format1 = new SimpleDateFormat("MM-dd-yyyy");
	final SimpleDateFormat format2 = new SimpleDateFormat("M/d");
	
	private String catalogCode;
	private String itemNumber;
	private String colorCode;
	private String sizeCode;
	private String colorDescription;
	private String expectedShipDate;
	private String expectedShipDateFormatted;
	private String imagePath;
	private String sku;
	
	/**
	 * Note the argument order: sizeCode comes before colorCode.
	 */
	public AltColorSearchResult(String catalogCode, String itemNumber,
			String sizeCode, String colorCode, String colorDesc, String imagePath,String shipDate) {
		super();
		this.catalogCode = catalogCode;
		this.itemNumber = itemNumber;
		this.colorCode = colorCode;
		this.sizeCode = sizeCode;
		this.colorDescription = colorDesc;
		this.expectedShipDate = shipDate;
		// A shipDate matching MM-dd-yyyy is shown as M/d with the year dropped; text that fails to
		// parse falls to the catch below.
		try {
			this.expectedShipDateFormatted = format2.format(format1
					.parse(shipDate));
		} catch (ParseException e) {
			// not a date: show "INSTOCK" as readable text, anything else as given
			this.expectedShipDateFormatted = "INSTOCK".equals(shipDate) ? "In Stock"
					: shipDate;
		}
		this.imagePath = imagePath;
		// Only the catalog code is followed by a dash and the rest run together, e.g. catalog AB,
		// item 123, color 01, size M gives AB-12301M.
		this.sku = catalogCode + "-" + itemNumber + colorCode + sizeCode;
	}

	
	
	public String getCatalogCode() {
		return catalogCode;
	}
	public void setCatalogCode(String catalogCode) {
		this.catalogCode = catalogCode;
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
	public String getColorDescription() {
		return colorDescription;
	}
	public void setColorDescription(String colorDescription) {
		this.colorDescription = colorDescription;
	}
	public String getExpectedShipDate() {
		return expectedShipDate;
	}
	/**
	 * Does not refresh expectedShipDateFormatted, which still holds the value derived in the
	 * constructor.
	 */
	public void setExpectedShipDate(String expectedShipDate) {
		this.expectedShipDate = expectedShipDate;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public String getImagePath() {
		return imagePath;
	}
	/**
	 * Replaces the constructor-built sku; changing catalog, item, color or size later does not
	 * rebuild it.
	 */
	public void setSku(String sku) {
		this.sku = sku;
	}
	public String getSku() {
		return sku;
	}
	@Override
	public String toString() {
		return "AltColorSearchResult [catalogCode=" + catalogCode
				+ ", colorCode=" + colorCode + ", colorDescription="
				+ colorDescription + ", expectedShipDate=" + expectedShipDate
				+ " expectedShipDateFormatted= ," + expectedShipDateFormatted
				+ ", imagePath=" + imagePath + ", itemNumber=" + itemNumber
				+ ", sizeCode=" + sizeCode + ", sku=" + sku + "]";
	}



	public String getExpectedShipDateFormatted() {
		return expectedShipDateFormatted;
	}



	public void setExpectedShipDateFormatted(String expectedShipDateFormatted) {
		this.expectedShipDateFormatted = expectedShipDateFormatted;
	}
}
