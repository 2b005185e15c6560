/*
 * Its three values are stored and returned unchanged, and any value that was never set is null.
 */
package com.dalderix.vsd.ws.orderdrop.request;

import java.io.Serializable;
import java.math.BigDecimal;

// Order drop (VPWB600C) input structure: plain bean with the fields this project sends. One offer slot.
public class ProgramInterfaceMisc_data_and_detailsPers_offer_dtls implements Serializable {

	private static final long serialVersionUID = 1L;

	private String key_word;
	/**
	 * This value is a BigDecimal, so leading zeros in text input are dropped: new
	 * BigDecimal("007") holds 7.
	 */
	private BigDecimal reb_cert_nbr;
	private BigDecimal reb_elg_amt;

	public ProgramInterfaceMisc_data_and_detailsPers_offer_dtls() {
	}

	public String getKey_word() {
		return key_word;
	}

	public void setKey_word(String key_word) {
		this.key_word = key_word;
	}

	public BigDecimal getReb_cert_nbr() {
		return reb_cert_nbr;
	}

	public void setReb_cert_nbr(BigDecimal reb_cert_nbr) {
		this.reb_cert_nbr = reb_cert_nbr;
	}

	public BigDecimal getReb_elg_amt() {
		return reb_elg_amt;
	}

	public void setReb_elg_amt(BigDecimal reb_elg_amt) {
		this.reb_elg_amt = reb_elg_amt;
	}
}
