/*
 * Holds one SKU both as a whole string (new_sku_nbr) and as four parts: catalog code, item number,
 * color code and size code. It also carries old and new asset ids and page names, inventory
 * details and validation results. parse splits the whole string into the parts at fixed positions,
 * and createSku joins the parts back into the whole. The two forms stay in step only when one of
 * these is called after the other form changes, because the setters never resync them. inputValid
 * checks the parts before they are joined.
 */
package com.dalderix.vsd.vo;

import java.io.Serializable;
import java.util.Date;

public class SkuLinkItem implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String ctlg_cde = null; 
	private String item_nbr = null;
	private String color_cde = null;
	private String size_cde = null; 
	private String new_sku_nbr = null; 
	private String oldAssetId = null;
	private String oldSimplePageName = null;
	private String newAssetId = null;
	private String newSimplePageName = null;
	private String sku = null;
	private String colorDesc;
	private String swatchName;
	private String invStatus;
	private int ordQty; 
	private Date backOrderDate;
	private int classCde;
	private int colCde;
	
	private String isValidSkuResult = null;
	/**
	 * This is a boxed Boolean that starts as false rather than null, though the seven-argument
	 * constructor can still set it to null.
	 */
	private Boolean resolveSkuOutputFlag = false;

	/**
	 * Derives the four parts from the given string at once, so they are null when the string is
	 * blank or shorter than 12 characters.
	 */
	public SkuLinkItem(String new_sku_nbr) {
		
		this.new_sku_nbr = new_sku_nbr;
		this.parse();
	}
	
	public SkuLinkItem() {
		super();
		
	}

	public SkuLinkItem(String ctlg_cde, String item_nbr, String color_cde,
			String size_cde, String oldAssetId, String oldSimplePageName) {
		super();
		this.ctlg_cde = ctlg_cde;
		this.item_nbr = item_nbr;
		this.color_cde = color_cde;
		this.size_cde = size_cde;
		this.oldAssetId = oldAssetId;
		this.oldSimplePageName = oldSimplePageName;
	}

	/**
	 * parse runs before the remaining fields are assigned and touches only the four parts, so the
	 * order of the later assignments does not matter; the sku field stays null.
	 */
	public SkuLinkItem(String new_sku_nbr,
			String newAssetId, String newSimplePageName, String oldAssetId,
			String oldSimplePageName, String isValidSkuResult,
			Boolean resolveSkuOutputFlag) {
		super();
		this.new_sku_nbr = new_sku_nbr;
		this.parse();
		this.oldAssetId = oldAssetId;
		this.oldSimplePageName = oldSimplePageName;
		this.newAssetId = newAssetId;
		this.newSimplePageName = newSimplePageName;
		this.isValidSkuResult = isValidSkuResult;
		this.resolveSkuOutputFlag = resolveSkuOutputFlag;
	}
	
	
	
	/**
	 * Joins the parts with a hyphen after the catalog code and nothing elsewhere, e.g. AB, 123456,
	 * XYZ and 10 give AB-123456XYZ10. A null part is written as the text null, so inputValid is
	 * meant to pass first.
	 */
	public void createSku()
	{
		this.new_sku_nbr = ctlg_cde + "-" + item_nbr + color_cde + size_cde;
	}

	public String getCtlg_cde() {
		return ctlg_cde;
	}

	public void setCtlg_cde(String ctlg_cde) {
		this.ctlg_cde = ctlg_cde;
	}

	public String getItem_nbr() {
		return item_nbr;
	}

	public void setItem_nbr(String item_nbr) {
		this.item_nbr = item_nbr;
	}

	public String getColor_cde() {
		return color_cde;
	}

	public void setColor_cde(String color_cde) {
		this.color_cde = color_cde;
	}

	public String getSize_cde() {
		return size_cde;
	}

	public void setSize_cde(String size_cde) {
		this.size_cde = size_cde;
	}

	public String getNew_sku_nbr() {
		return new_sku_nbr;
	}

	public void setNew_sku_nbr(String new_sku_nbr) {
		this.new_sku_nbr = new_sku_nbr;
	}

	public String getOldAssetId() {
		return oldAssetId;
	}

	public void setOldAssetId(String oldAssetId) {
		this.oldAssetId = oldAssetId;
	}

	public String getOldSimplePageName() {
		return oldSimplePageName;
	}

	public void setOldSimplePageName(String oldSimplePageName) {
		this.oldSimplePageName = oldSimplePageName;
	}

	public String getNewAssetId() {
		return newAssetId;
	}

	public void setNewAssetId(String newAssetId) {
		this.newAssetId = newAssetId;
	}

	public String getNewSimplePageName() {
		return newSimplePageName;
	}

	public void setNewSimplePageName(String newSimplePageName) {
		this.newSimplePageName = newSimplePageName;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public String getIsValidSkuResult() {
		return isValidSkuResult;
	}

	public void setIsValidSkuResult(String isValidSkuResult) {
		this.isValidSkuResult = isValidSkuResult;
	}

	public Boolean getResolveSkuOutputFlag() {
		return resolveSkuOutputFlag;
	}

	public void setResolveSkuOutputFlag(Boolean resolveSkuOutputFlag) {
		this.resolveSkuOutputFlag = resolveSkuOutputFlag;
	}

	public static long getSerialversionuid() {
		
		return serialVersionUID;
	}
	

	public String getInvStatus() {
		
		return invStatus;
	}

	public void setInvStatus(String invStatus) {
		
		this.invStatus = invStatus;
	}

	public int getOrdQty() {
		return ordQty;
	}

	public void setOrdQty(int ordQty) {
		this.ordQty = ordQty;
	}

	public String getColorDesc() {
		return colorDesc;
	}

	public void setColorDesc(String colorDesc) {
		this.colorDesc = colorDesc;
	}

	public Date getBackOrderDate() {
		return backOrderDate;
	}

	public void setBackOrderDate(Date backOrderDate) {
		this.backOrderDate = backOrderDate;
	}

	public String getSwatchName() {
		return swatchName;
	}

	public void setSwatchName(String swatchName) {
		this.swatchName = swatchName;
	}

	public int getClassCde() {
		return classCde;
	}

	public void setClassCde(int classCde) {
		this.classCde = classCde;
	}

	public int getColCde() {
		return colCde;
	}

	public void setColCde(int colCde) {
		this.colCde = colCde;
	}

	@Override
	public String toString() {
		return "SkuLinkItem [ctlg_cde=" + ctlg_cde + ", item_nbr=" + item_nbr
				+ ", color_cde=" + color_cde + ", size_cde=" + size_cde
				+ ", new_sku_nbr=" + new_sku_nbr + ", oldAssetId=" + oldAssetId
				+ ", oldSimplePageName=" + oldSimplePageName + ", newAssetId="
				+ newAssetId + ", newSimplePageName=" + newSimplePageName
				+ ", sku=" + sku + ", colorDesc=" + colorDesc + ", swatchName="
				+ swatchName + ", invStatus=" + invStatus + ", ordQty="
				+ ordQty + ", backOrderDate=" + backOrderDate + ", classCde="
				+ classCde + ", colCde=" + colCde + ", isValidSkuResult="
				+ isValidSkuResult + ", resolveSkuOutputFlag="
				+ resolveSkuOutputFlag + "]";
	}
	
	/**
	 * Returns true only when all four parts are non-empty and the two length rules hold. Color and
	 * size lengths are not checked, although parse reads the color as exactly three characters.
	 */
	public boolean inputValid()
	{
		// All parts must be present; catalog code is 2 and item number 6 characters long
		if (!isBlank(ctlg_cde) &&
		   !isBlank(item_nbr) &&
		   !isBlank(color_cde) &&
		   !isBlank(size_cde))
		{
			if (ctlg_cde.length() == 2 && item_nbr.length() == 6)
				return true;
			else
				return false;
		}
		else
			return false;
	}
	
	/**
	 * Splits new_sku_nbr by position: characters 0-1 are the catalog code and character 2, where
	 * createSku puts the hyphen, is skipped without being checked. Characters 3-8 are the item
	 * number, 9-11 the color code, and the rest the size; for AB-123456XYZ10 that gives AB,
	 * 123456, XYZ and 10. A null, empty or shorter-than-12 string sets all four parts to null.
	 */
	public void parse()
	{
		if (!isBlank(new_sku_nbr) && new_sku_nbr.length() >= 12)
		{
			this.ctlg_cde = new_sku_nbr.substring(0,2);
		} else
		{
			this.ctlg_cde = null;
		}
		
		if (!isBlank(new_sku_nbr) && new_sku_nbr.length() >= 12)
		{
			this.item_nbr = new_sku_nbr.substring(3, 9);		
		} else
		{
			this.item_nbr = null;
		}
		
		if (!isBlank(new_sku_nbr) && new_sku_nbr.length() >= 12)
		{
			this.color_cde = new_sku_nbr.substring(9, 12);
		} else
		{
			this.color_cde = null;
		}
		
		if (!isBlank(new_sku_nbr) && new_sku_nbr.length() >= 12)
		{
			// At exactly 12 characters the size comes out as an empty string, which inputValid
			// then rejects.
			this.size_cde = new_sku_nbr.substring(12);
		} else
		{
			this.size_cde = null;
		}
		
	}

	/**
	 * Only null and the empty string count as blank; a string of spaces does not.
	 */
	Boolean isBlank(String strTest) 
	{
		if (strTest == null || strTest.equals(""))
			return true;
		else
			return false;
	}
}
