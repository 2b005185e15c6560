package com.dalderix.vsd.ws.expresscheckout.response;

import java.io.Serializable;
import java.math.BigDecimal;

// Express checkout (VPWB010C) output structure: plain bean with the fields this project reads back.
public class ProgramInterfaceError_message_codes implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal hard_error_code;

	public ProgramInterfaceError_message_codes() {
	}

	public BigDecimal getHard_error_code() {
		return hard_error_code;
	}

	public void setHard_error_code(BigDecimal hard_error_code) {
		this.hard_error_code = hard_error_code;
	}
}
