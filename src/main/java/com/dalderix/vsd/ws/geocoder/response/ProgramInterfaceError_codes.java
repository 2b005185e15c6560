package com.dalderix.vsd.ws.geocoder.response;

import java.io.Serializable;
import java.math.BigDecimal;

// Geocoder (VPWB652C) output structure: plain bean with the fields this project reads back.
public class ProgramInterfaceError_codes implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal hard_error_code1;

	public ProgramInterfaceError_codes() {
	}

	public BigDecimal getHard_error_code1() {
		return hard_error_code1;
	}

	public void setHard_error_code1(BigDecimal hard_error_code1) {
		this.hard_error_code1 = hard_error_code1;
	}
}
