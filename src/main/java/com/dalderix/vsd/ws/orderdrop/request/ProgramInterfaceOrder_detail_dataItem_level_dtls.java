/*
 * Describes one line with twelve properties: four BigDecimal quantities and amounts, and eight
 * Strings for codes, a date and indicators. No setter computes one quantity from another or checks
 * bkord_qty, ord_qty and shpd_qty against each other.
 */
package com.dalderix.vsd.ws.orderdrop.request;

import java.io.Serializable;
import java.math.BigDecimal;

// Order drop (VPWB600C) input structure: plain bean with the fields this project sends. One entry per bag line.
public class ProgramInterfaceOrder_detail_dataItem_level_dtls implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal bkord_qty;
	private String color_cde;
	private String ctlg_cde;
	private String item_nbr;
	private String size_cde;
	/**
	 * The date is kept as text, not as a date type, so nothing is parsed here and any format the
	 * caller sends passes through unchanged.
	 */
	private String expected_shp_dte;
	private String flag_ind;
	private String free_ind;
	private String gbx_nbr;
	/**
	 * Quantities are BigDecimal, so fractions are accepted and scale is kept: 2 and 2.0 are
	 * unequal by equals, though compareTo returns 0.
	 */
	private BigDecimal ord_qty;
	private BigDecimal shpd_qty;
	/**
	 * Nothing here multiplies unit_amt by a quantity. A unit_amt of 12.50 with an ord_qty of 3
	 * yields 37.50 only if a caller calls multiply itself.
	 */
	private BigDecimal unit_amt;

	public ProgramInterfaceOrder_detail_dataItem_level_dtls() {
	}

	public BigDecimal getBkord_qty() {
		return bkord_qty;
	}

	public void setBkord_qty(BigDecimal bkord_qty) {
		this.bkord_qty = bkord_qty;
	}

	public String getColor_cde() {
		return color_cde;
	}

	public void setColor_cde(String color_cde) {
		this.color_cde = color_cde;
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

	public String getSize_cde() {
		return size_cde;
	}

	public void setSize_cde(String size_cde) {
		this.size_cde = size_cde;
	}

	public String getExpected_shp_dte() {
		return expected_shp_dte;
	}

	public void setExpected_shp_dte(String expected_shp_dte) {
		this.expected_shp_dte = expected_shp_dte;
	}

	public String getFlag_ind() {
		return flag_ind;
	}

	public void setFlag_ind(String flag_ind) {
		this.flag_ind = flag_ind;
	}

	public String getFree_ind() {
		return free_ind;
	}

	public void setFree_ind(String free_ind) {
		this.free_ind = free_ind;
	}

	public String getGbx_nbr() {
		return gbx_nbr;
	}

	public void setGbx_nbr(String gbx_nbr) {
		this.gbx_nbr = gbx_nbr;
	}

	public BigDecimal getOrd_qty() {
		return ord_qty;
	}

	public void setOrd_qty(BigDecimal ord_qty) {
		this.ord_qty = ord_qty;
	}

	public BigDecimal getShpd_qty() {
		return shpd_qty;
	}

	public void setShpd_qty(BigDecimal shpd_qty) {
		this.shpd_qty = shpd_qty;
	}

	public BigDecimal getUnit_amt() {
		return unit_amt;
	}

	public void setUnit_amt(BigDecimal unit_amt) {
		this.unit_amt = unit_amt;
	}
}
