package com.dalderix.vsd.ws.orderstatushist.response;

import java.io.Serializable;
import java.math.BigDecimal;

// Order history (VPWB008C) output structure: plain bean with the fields this project reads back. search_cust_nbr is the customer found.
public class ProgramInterfaceSearch_criteria implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal search_cust_nbr;

	public ProgramInterfaceSearch_criteria() {
	}

	public BigDecimal getSearch_cust_nbr() {
		return search_cust_nbr;
	}

	public void setSearch_cust_nbr(BigDecimal search_cust_nbr) {
		this.search_cust_nbr = search_cust_nbr;
	}
}
