package com.dalderix.vsd.ws.account.customerupdate.response;

import java.io.Serializable;

// Customer update (VPWB016C) output structure: this project reads none of its fields, so it carries none.
public class ProgramInterfaceCustomer_level_src implements Serializable {

	private static final long serialVersionUID = 1L;

	public ProgramInterfaceCustomer_level_src() {
	}
}
