/*
 * Holds one order line from the web order status call as a serializable JavaBean whose setters
 * store each value as given and whose getters hand it back. Nothing is parsed, checked or derived
 * here, so a null stays null and no field is filled from another; readers must handle missing
 * values themselves.
 */
package com.dalderix.vsd.ws.weborderstatus.response;

import java.io.Serializable;
import java.math.BigDecimal;

// Web order status (VPBS007C) output structure: plain bean with the fields this project reads back. One order line; dates are MM/dd/yyyy.
public class ProgramInterfaceResporderdetaildataOrderdetaildata implements Serializable {

	/**
	 * A fixed value makes Java serialization treat streams written before and after a field is
	 * added or removed as the same class, so such edits do not by themselves reject old streams.
	 */
	private static final long serialVersionUID = 1L;

	private String ctlgcde;
	private String itemnbr;
	private String itemdesc;
	/**
	 * Numeric values are BigDecimal, so equals compares scale as well as value: 1.0 and 1.00 are
	 * not equal, while compareTo returns 0. Use compareTo when matching amounts or counts.
	 */
	private BigDecimal certnbr;
	private String colorcde;
	private String colordesc;
	private String sizecde;
	private BigDecimal unitamt;
	/**
	 * ordqty, shpdqty and bkordqty are set independently; the bean never checks that they add up
	 * or agree with itemtot.
	 */
	private BigDecimal ordqty;
	private BigDecimal shpdqty;
	private BigDecimal bkordqty;
	private BigDecimal itemtot;
	private String itemstatus;
	/**
	 * Dates such as this one stay raw strings, so comparing them as text does not follow calendar
	 * order once years differ: 12/31/2023 sorts after 01/02/2024.
	 */
	private String actualshpdtedtl;
	private String expectedshpdte;
	/**
	 * childordnbr, childordstatcde and childstatdte are separate fields with nothing tying them
	 * together, so any one of them may be null while the others are set.
	 */
	private BigDecimal childordnbr;
	private String childordstatcde;
	private String childstatdte;
	/**
	 * netprice and the amount fields after it are stored side by side; this class never combines
	 * any of them with unitamt or itemtot.
	 */
	private BigDecimal netprice;
	private BigDecimal originalitmamt;
	private BigDecimal itemppmamt;
	private BigDecimal itemreprisedamt;
	private BigDecimal spoitemamt;
	private BigDecimal manualcpnitemamt;

	/**
	 * Leaves every field null, which lets bean-based deserializers create the object first and
	 * then call the setters.
	 */
	public ProgramInterfaceResporderdetaildataOrderdetaildata() {
	}

	public String getCtlgcde() {
		return ctlgcde;
	}

	public void setCtlgcde(String ctlgcde) {
		this.ctlgcde = ctlgcde;
	}

	public String getItemnbr() {
		return itemnbr;
	}

	public void setItemnbr(String itemnbr) {
		this.itemnbr = itemnbr;
	}

	public String getItemdesc() {
		return itemdesc;
	}

	public void setItemdesc(String itemdesc) {
		this.itemdesc = itemdesc;
	}

	public BigDecimal getCertnbr() {
		return certnbr;
	}

	public void setCertnbr(BigDecimal certnbr) {
		this.certnbr = certnbr;
	}

	public String getColorcde() {
		return colorcde;
	}

	public void setColorcde(String colorcde) {
		this.colorcde = colorcde;
	}

	public String getColordesc() {
		return colordesc;
	}

	public void setColordesc(String colordesc) {
		this.colordesc = colordesc;
	}

	public String getSizecde() {
		return sizecde;
	}

	public void setSizecde(String sizecde) {
		this.sizecde = sizecde;
	}

	public BigDecimal getUnitamt() {
		return unitamt;
	}

	public void setUnitamt(BigDecimal unitamt) {
		this.unitamt = unitamt;
	}

	public BigDecimal getOrdqty() {
		return ordqty;
	}

	public void setOrdqty(BigDecimal ordqty) {
		this.ordqty = ordqty;
	}

	public BigDecimal getShpdqty() {
		return shpdqty;
	}

	public void setShpdqty(BigDecimal shpdqty) {
		this.shpdqty = shpdqty;
	}

	public BigDecimal getBkordqty() {
		return bkordqty;
	}

	public void setBkordqty(BigDecimal bkordqty) {
		this.bkordqty = bkordqty;
	}

	public BigDecimal getItemtot() {
		return itemtot;
	}

	public void setItemtot(BigDecimal itemtot) {
		this.itemtot = itemtot;
	}

	public String getItemstatus() {
		return itemstatus;
	}

	public void setItemstatus(String itemstatus) {
		this.itemstatus = itemstatus;
	}

	public String getActualshpdtedtl() {
		return actualshpdtedtl;
	}

	public void setActualshpdtedtl(String actualshpdtedtl) {
		this.actualshpdtedtl = actualshpdtedtl;
	}

	public String getExpectedshpdte() {
		return expectedshpdte;
	}

	public void setExpectedshpdte(String expectedshpdte) {
		this.expectedshpdte = expectedshpdte;
	}

	public BigDecimal getChildordnbr() {
		return childordnbr;
	}

	public void setChildordnbr(BigDecimal childordnbr) {
		this.childordnbr = childordnbr;
	}

	public String getChildordstatcde() {
		return childordstatcde;
	}

	public void setChildordstatcde(String childordstatcde) {
		this.childordstatcde = childordstatcde;
	}

	public String getChildstatdte() {
		return childstatdte;
	}

	public void setChildstatdte(String childstatdte) {
		this.childstatdte = childstatdte;
	}

	public BigDecimal getNetprice() {
		return netprice;
	}

	public void setNetprice(BigDecimal netprice) {
		this.netprice = netprice;
	}

	public BigDecimal getOriginalitmamt() {
		return originalitmamt;
	}

	public void setOriginalitmamt(BigDecimal originalitmamt) {
		this.originalitmamt = originalitmamt;
	}

	public BigDecimal getItemppmamt() {
		return itemppmamt;
	}

	public void setItemppmamt(BigDecimal itemppmamt) {
		this.itemppmamt = itemppmamt;
	}

	public BigDecimal getItemreprisedamt() {
		return itemreprisedamt;
	}

	public void setItemreprisedamt(BigDecimal itemreprisedamt) {
		this.itemreprisedamt = itemreprisedamt;
	}

	public BigDecimal getSpoitemamt() {
		return spoitemamt;
	}

	public void setSpoitemamt(BigDecimal spoitemamt) {
		this.spoitemamt = spoitemamt;
	}

	public BigDecimal getManualcpnitemamt() {
		return manualcpnitemamt;
	}

	public void setManualcpnitemamt(BigDecimal manualcpnitemamt) {
		this.manualcpnitemamt = manualcpnitemamt;
	}
}
