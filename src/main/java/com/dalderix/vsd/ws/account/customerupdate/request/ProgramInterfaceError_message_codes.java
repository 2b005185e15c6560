/*
 * Holds four decimal error values: a hard code and a soft code, each paired with a sequence
 * number. The four-argument constructor sets them all in one call, while the no-argument one
 * leaves every field null.
 */
package com.dalderix.vsd.ws.account.customerupdate.request;

import java.io.Serializable;
import java.math.BigDecimal;

// Customer update (VPWB016C) input structure: plain bean with the fields this project sends.
public class ProgramInterfaceError_message_codes implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal keeps the code as an exact decimal, so compare codes with compareTo.
	 * BigDecimal.equals also compares scale and treats 0 and 0.0 as different.
	 */
	private BigDecimal hard_error_code;
	private BigDecimal hard_error_seq_nbr;
	private BigDecimal soft_error_code;
	private BigDecimal soft_error_seq_nbr;

	public ProgramInterfaceError_message_codes() {
	}

	/**
	 * Arguments follow field order: hard code, hard sequence, soft code, soft sequence. Since all
	 * four share one type, a swapped pair compiles silently.
	 */
	public ProgramInterfaceError_message_codes(BigDecimal hard_error_code,
			BigDecimal hard_error_seq_nbr,
			BigDecimal soft_error_code,
			BigDecimal soft_error_seq_nbr) {
		this.hard_error_code = hard_error_code;
		this.hard_error_seq_nbr = hard_error_seq_nbr;
		this.soft_error_code = soft_error_code;
		this.soft_error_seq_nbr = soft_error_seq_nbr;
	}

	public BigDecimal getHard_error_code() {
		return hard_error_code;
	}

	public void setHard_error_code(BigDecimal hard_error_code) {
		this.hard_error_code = hard_error_code;
	}

	public BigDecimal getHard_error_seq_nbr() {
		return hard_error_seq_nbr;
	}

	public void setHard_error_seq_nbr(BigDecimal hard_error_seq_nbr) {
		this.hard_error_seq_nbr = hard_error_seq_nbr;
	}

	public BigDecimal getSoft_error_code() {
		return soft_error_code;
	}

	public void setSoft_error_code(BigDecimal soft_error_code) {
		this.soft_error_code = soft_error_code;
	}

	public BigDecimal getSoft_error_seq_nbr() {
		return soft_error_seq_nbr;
	}

	public void setSoft_error_seq_nbr(BigDecimal soft_error_seq_nbr) {
		this.soft_error_seq_nbr = soft_error_seq_nbr;
	}
}
