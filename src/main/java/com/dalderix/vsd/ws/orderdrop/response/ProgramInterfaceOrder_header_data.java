/*
 * Holds four order-level values, two Strings and two BigDecimal error codes, with getters, setters
 * and a toString that lists all four. It shares its simple name with the class in the sibling
 * request package, so code that uses both must import one and fully qualify the other.
 */
package com.dalderix.vsd.ws.orderdrop.response;

import java.io.Serializable;
import java.math.BigDecimal;

// Order drop (VPWB600C) output structure: plain bean with the fields this project reads back.
public class ProgramInterfaceOrder_header_data implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cc_nbr;
	private String cust_nbr_was_updt;
	private BigDecimal hard_error_code;
	private BigDecimal soft_error_code;

	public ProgramInterfaceOrder_header_data() {
	}

	public String getCc_nbr() {
		return cc_nbr;
	}

	public void setCc_nbr(String cc_nbr) {
		this.cc_nbr = cc_nbr;
	}

	public String getCust_nbr_was_updt() {
		return cust_nbr_was_updt;
	}

	public void setCust_nbr_was_updt(String cust_nbr_was_updt) {
		this.cust_nbr_was_updt = cust_nbr_was_updt;
	}

	public BigDecimal getHard_error_code() {
		return hard_error_code;
	}

	public void setHard_error_code(BigDecimal hard_error_code) {
		this.hard_error_code = hard_error_code;
	}

	public BigDecimal getSoft_error_code() {
		return soft_error_code;
	}

	public void setSoft_error_code(BigDecimal soft_error_code) {
		this.soft_error_code = soft_error_code;
	}

	@Override
	public String toString() {
		// String concatenation prints unset fields as null. For example, when only hard_error_code
		// is set to 0, the output contains [cc_nbr=null, cust_nbr_was_updt=null,
		// hard_error_code=0, soft_error_code=null].
		return "ProgramInterfaceOrder_header_data [cc_nbr=" + cc_nbr
				+ ", cust_nbr_was_updt=" + cust_nbr_was_updt
				+ ", hard_error_code=" + hard_error_code
				+ ", soft_error_code=" + soft_error_code + "]";
	}
}
