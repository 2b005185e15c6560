package com.dalderix.vsd.ws.orderdrop.response;

import java.io.Serializable;
import java.math.BigDecimal;

// Order drop (VPWB600C) output structure: plain bean with the fields this project reads back.
public class ProgramInterfaceCustomer_level_data implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal cust_nbr;

	public ProgramInterfaceCustomer_level_data() {
	}

	public BigDecimal getCust_nbr() {
		return cust_nbr;
	}

	public void setCust_nbr(BigDecimal cust_nbr) {
		this.cust_nbr = cust_nbr;
	}

	@Override
	public String toString() {
		return "ProgramInterfaceCustomer_level_data [cust_nbr=" + cust_nbr + "]";
	}
}
