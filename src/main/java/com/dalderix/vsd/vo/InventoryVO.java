/*
 * Holds one inventory record: four code strings (ctlgCde, itmNbr, clrCde, sizeCde) and a qty given
 * at construction, plus logonId, shpdQty, bkOrdQty, bkOrdDate and onHandQty, which are set
 * afterwards through plain getters and setters.
 */
package com.dalderix.vsd.vo;

import java.util.Date;

public class InventoryVO {
	
	private String ctlgCde;
	private String itmNbr;
	private String clrCde;
	private String sizeCde;
	/**
	 * Boxed, so qty may be null, unlike the int counts below, which default to 0.
	 */
	private Integer qty;
	private String logonId;
	private int shpdQty;
	private int bkOrdQty;
	private Date bkOrdDate;
	private int onHandQty;
	
	/**
	 * The only constructor. The sizeCd argument is stored in sizeCde, logonId starts as "unknown"
	 * rather than null, shpdQty, bkOrdQty and onHandQty start at 0, and bkOrdDate starts as null.
	 */
	public InventoryVO(String ctlgCde, String itmNbr, String clrCde, String sizeCd, Integer qty) {
		this.ctlgCde = ctlgCde;
		this.itmNbr=itmNbr;
		this.clrCde = clrCde;
		this.sizeCde = sizeCd;
		this.qty = qty;
		this.logonId= "unknown";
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
	public Integer getQty() {
		return qty;
	}
	public void setQty(Integer qty) {
		this.qty = qty;
	}
	public String getLogonId() {
		return logonId;
	}
	public void setLogonId(String logonId) {
		this.logonId = logonId;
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
	public Date getBkOrdDate() {
		return bkOrdDate;
	}
	public void setBkOrdDate(Date bkOrdDate) {
		this.bkOrdDate = bkOrdDate;
	}
	public int getOnHandQty() {
		return onHandQty;
	}
	public void setOnHandQty(int onHandQty) {
		this.onHandQty = onHandQty;
	}
	
}
