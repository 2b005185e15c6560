/*
 * Holds one saved bag line identified by a uid and an e-mail address instead of a line item id,
 * with item, colour, size, quantity, asset id and path fields tied to the columns in their
 * comments. Unlike VushopbagVO it keeps assetId as a String and carries no price.
 */
package com.dalderix.vsd.vo;

public class VushopbaganonVO {
	
	private String uid; 											//UID
	private String emailAddr; 									//EMAIL_ADDR
	private String ctlgCde; 										//CTLG_CDE		
	private String itemNbr; 										//ITEM_NBR
	private String colorCde; 									//COLOR_CDE
	private String sizeCde; 									//SIZE_CDE
	private int ordQty; 											//ORDER_QTY
	private String assetId; 										//ASSET_ID
	private String path; 										//PATH

	/**
	 * Leaves every string null and ordQty at 0.
	 */
	public VushopbaganonVO(){}
		
	/**
	 * Eight String parameters surround a single int, so the compiler cannot catch two strings
	 * passed in the wrong order; call sites must follow field order, starting with uid and then
	 * emailAddr.
	 */
	public VushopbaganonVO(String uid, String emailAddr, String ctlgCde, String itemNbr,
			String colorCde, String sizeCde, int ordQty, String assetId, String path) {
		super();
		this.uid = uid;
		this.emailAddr = emailAddr;
		this.ctlgCde = ctlgCde;
		this.itemNbr = itemNbr;
		this.colorCde = colorCde;
		this.sizeCde = sizeCde;
		this.ordQty = ordQty;
		this.assetId = assetId;
		this.path = path;
	}

	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getEmailAddr() {
		return emailAddr;
	}
	public void setEmailAddr(String emailAddr) {
		this.emailAddr = emailAddr;
	}

	public String getCtlgCde() {
		return ctlgCde;
	}

	public void setCtlgCde(String ctlgCde) {
		this.ctlgCde = ctlgCde;
	}

	public String getItemNbr() {
		return itemNbr;
	}

	public void setItemNbr(String itemNbr) {
		this.itemNbr = itemNbr;
	}

	public String getColorCde() {
		return colorCde;
	}

	public void setColorCde(String colorCde) {
		this.colorCde = colorCde;
	}

	public String getSizeCde() {
		return sizeCde;
	}

	public void setSizeCde(String sizeCde) {
		this.sizeCde = sizeCde;
	}

	public int getOrdQty() {
		return ordQty;
	}

	public void setOrdQty(int ordQty) {
		this.ordQty = ordQty;
	}

	public String getAssetId() {
		return assetId;
	}

	public void setAssetId(String assetId) {
		this.assetId = assetId;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

}
