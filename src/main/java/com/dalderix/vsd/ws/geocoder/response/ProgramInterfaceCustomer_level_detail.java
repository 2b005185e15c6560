package com.dalderix.vsd.ws.geocoder.response;

import java.io.Serializable;
import java.math.BigDecimal;

// Geocoder (VPWB652C) output structure: plain bean with the fields this project reads back. cust_nbr is the mainframe customer number.
public class ProgramInterfaceCustomer_level_detail implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal cust_nbr;

	public ProgramInterfaceCustomer_level_detail() {
	}

	public BigDecimal getCust_nbr() {
		return cust_nbr;
	}

	public void setCust_nbr(BigDecimal cust_nbr) {
		this.cust_nbr = cust_nbr;
	}
}
