package com.dalderix.vsd.ws.orderdrop.response;

import java.io.Serializable;

// Order drop (VPWB600C) output structure: this project reads none of its fields, so it carries none.
public class ProgramInterfaceOrder_detail_dataItem_level_dtls implements Serializable {

	private static final long serialVersionUID = 1L;

	public ProgramInterfaceOrder_detail_dataItem_level_dtls() {
	}
}
