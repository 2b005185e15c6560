package com.dalderix.vsd.ws.expresscheckout.response;

import java.io.Serializable;

// Express checkout (VPWB010C) output structure: this project reads none of its fields, so it carries none.
public class ProgramInterfaceCustomer_preference_data implements Serializable {

	private static final long serialVersionUID = 1L;

	public ProgramInterfaceCustomer_preference_data() {
	}
}
