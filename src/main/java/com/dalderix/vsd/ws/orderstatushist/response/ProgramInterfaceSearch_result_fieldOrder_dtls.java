/*
 * Holds one order row returned in the order history array. The bean only stores what the reply
 * carried, with no parsing or checks, so any field may be null.
 */
package com.dalderix.vsd.ws.orderstatushist.response;

import java.io.Serializable;
import java.math.BigDecimal;

// Order history (VPWB008C) output structure: plain bean with the fields this project reads back. One order row; dates are MM/dd/yyyy.
public class ProgramInterfaceSearch_result_fieldOrder_dtls implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal ord_nbr;
	private BigDecimal ref_ord_nbr;
	/**
	 * BigDecimal equals also compares scale, so 10.0 and 10.00 are unequal; use compareTo for
	 * amounts and order numbers.
	 */
	private BigDecimal ord_amt;
	private BigDecimal shp_amt;
	/**
	 * Dates are plain strings, so sorting rows by them sorts text: a December order would come
	 * after a January order of the next year unless the dates are parsed first.
	 */
	private String ord_dte;
	private String shpmt_dte;
	private String stat_dte;
	/**
	 * Codes are stored as sent, with no mapping to meanings in this class.
	 */
	private String ord_stat_cde;
	private String batch_type_cde;

	public ProgramInterfaceSearch_result_fieldOrder_dtls() {
	}

	public BigDecimal getOrd_nbr() {
		return ord_nbr;
	}

	public void setOrd_nbr(BigDecimal ord_nbr) {
		this.ord_nbr = ord_nbr;
	}

	public BigDecimal getRef_ord_nbr() {
		return ref_ord_nbr;
	}

	public void setRef_ord_nbr(BigDecimal ref_ord_nbr) {
		this.ref_ord_nbr = ref_ord_nbr;
	}

	public BigDecimal getOrd_amt() {
		return ord_amt;
	}

	public void setOrd_amt(BigDecimal ord_amt) {
		this.ord_amt = ord_amt;
	}

	public BigDecimal getShp_amt() {
		return shp_amt;
	}

	public void setShp_amt(BigDecimal shp_amt) {
		this.shp_amt = shp_amt;
	}

	public String getOrd_dte() {
		return ord_dte;
	}

	public void setOrd_dte(String ord_dte) {
		this.ord_dte = ord_dte;
	}

	public String getShpmt_dte() {
		return shpmt_dte;
	}

	public void setShpmt_dte(String shpmt_dte) {
		this.shpmt_dte = shpmt_dte;
	}

	public String getStat_dte() {
		return stat_dte;
	}

	public void setStat_dte(String stat_dte) {
		this.stat_dte = stat_dte;
	}

	public String getOrd_stat_cde() {
		return ord_stat_cde;
	}

	public void setOrd_stat_cde(String ord_stat_cde) {
		this.ord_stat_cde = ord_stat_cde;
	}

	public String getBatch_type_cde() {
		return batch_type_cde;
	}

	public void setBatch_type_cde(String batch_type_cde) {
		this.batch_type_cde = batch_type_cde;
	}
}
