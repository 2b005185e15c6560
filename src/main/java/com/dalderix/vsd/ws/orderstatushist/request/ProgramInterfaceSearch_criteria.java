/*
 * Carries the search keys sent to the order history program. Each setter stores its argument
 * unchanged and each getter returns it, so a field left unset stays null. The seven fields mix
 * BigDecimal numbers with strings. The response side has a separate class of the same simple name
 * that carries only search_cust_nbr.
 */
package com.dalderix.vsd.ws.orderstatushist.request;

import java.io.Serializable;
import java.math.BigDecimal;

// Order history (VPWB008C) input structure: plain bean with the fields this project sends.
public class ProgramInterfaceSearch_criteria implements Serializable {

	/**
	 * A fixed serialVersionUID keeps Java serialization from rejecting a stream that was written
	 * before a compatible field change.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Numbers are BigDecimal, so an order or customer number of any length passes without
	 * overflow.
	 */
	private BigDecimal search_ord_nbr;
	private BigDecimal search_cust_nbr;
	private BigDecimal dup_cust_nbr;
	/**
	 * Text keys are not trimmed or case-folded here, so callers must normalise them before
	 * setting.
	 */
	private String search_bill_zip_adr;
	private String search_bill_to_last_nme;
	private String search_bill_to_first_nme;
	private String search_email_adr;

	public ProgramInterfaceSearch_criteria() {
	}

	public BigDecimal getSearch_ord_nbr() {
		return search_ord_nbr;
	}

	public void setSearch_ord_nbr(BigDecimal search_ord_nbr) {
		this.search_ord_nbr = search_ord_nbr;
	}

	public BigDecimal getSearch_cust_nbr() {
		return search_cust_nbr;
	}

	public void setSearch_cust_nbr(BigDecimal search_cust_nbr) {
		this.search_cust_nbr = search_cust_nbr;
	}

	public BigDecimal getDup_cust_nbr() {
		return dup_cust_nbr;
	}

	public void setDup_cust_nbr(BigDecimal dup_cust_nbr) {
		this.dup_cust_nbr = dup_cust_nbr;
	}

	public String getSearch_bill_zip_adr() {
		return search_bill_zip_adr;
	}

	public void setSearch_bill_zip_adr(String search_bill_zip_adr) {
		this.search_bill_zip_adr = search_bill_zip_adr;
	}

	public String getSearch_bill_to_last_nme() {
		return search_bill_to_last_nme;
	}

	public void setSearch_bill_to_last_nme(String search_bill_to_last_nme) {
		this.search_bill_to_last_nme = search_bill_to_last_nme;
	}

	public String getSearch_bill_to_first_nme() {
		return search_bill_to_first_nme;
	}

	public void setSearch_bill_to_first_nme(String search_bill_to_first_nme) {
		this.search_bill_to_first_nme = search_bill_to_first_nme;
	}

	public String getSearch_email_adr() {
		return search_email_adr;
	}

	public void setSearch_email_adr(String search_email_adr) {
		this.search_email_adr = search_email_adr;
	}
}
