/*
 * Holds one gift card entry as seven mutable properties, each read and written through a matching
 * getter and setter pair with no checks, copying or derived values. Every field starts null and
 * stays null until its setter runs, so a reader must treat null as not supplied.
 */
package com.dalderix.vsd.ws.orderdrop.request;

import java.io.Serializable;
import java.math.BigDecimal;

// Order drop (VPWB600C) input structure: plain bean with the fields this project sends. One gift card slot.
public class ProgramInterfaceGift_card_redemption implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The amounts here are BigDecimal, whose equals counts scale: 5.0 and 5.00 are unequal by
	 * equals, yet compareTo returns 0 for them.
	 */
	private BigDecimal gc_appl_amt;
	private String gc_auth_resp_cde;
	private BigDecimal gc_bal_amt;
	private String gc_card_nbr;
	/**
	 * This value is held as a number, so leading zeros in text input are not kept: new
	 * BigDecimal("0042") holds 42.
	 */
	private BigDecimal gc_pin_nbr;
	private String gc_resp_status_cde;
	private String gc_used_ind;

	public ProgramInterfaceGift_card_redemption() {
	}

	public BigDecimal getGc_appl_amt() {
		return gc_appl_amt;
	}

	public void setGc_appl_amt(BigDecimal gc_appl_amt) {
		this.gc_appl_amt = gc_appl_amt;
	}

	public String getGc_auth_resp_cde() {
		return gc_auth_resp_cde;
	}

	public void setGc_auth_resp_cde(String gc_auth_resp_cde) {
		this.gc_auth_resp_cde = gc_auth_resp_cde;
	}

	public BigDecimal getGc_bal_amt() {
		return gc_bal_amt;
	}

	public void setGc_bal_amt(BigDecimal gc_bal_amt) {
		this.gc_bal_amt = gc_bal_amt;
	}

	public String getGc_card_nbr() {
		return gc_card_nbr;
	}

	public void setGc_card_nbr(String gc_card_nbr) {
		this.gc_card_nbr = gc_card_nbr;
	}

	public BigDecimal getGc_pin_nbr() {
		return gc_pin_nbr;
	}

	public void setGc_pin_nbr(BigDecimal gc_pin_nbr) {
		this.gc_pin_nbr = gc_pin_nbr;
	}

	public String getGc_resp_status_cde() {
		return gc_resp_status_cde;
	}

	public void setGc_resp_status_cde(String gc_resp_status_cde) {
		this.gc_resp_status_cde = gc_resp_status_cde;
	}

	public String getGc_used_ind() {
		return gc_used_ind;
	}

	public void setGc_used_ind(String gc_used_ind) {
		this.gc_used_ind = gc_used_ind;
	}
}
