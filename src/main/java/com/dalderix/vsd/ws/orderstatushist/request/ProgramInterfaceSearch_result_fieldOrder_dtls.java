package com.dalderix.vsd.ws.orderstatushist.request;

import java.io.Serializable;

// Order history (VPWB008C) input structure: plain bean with the fields this project sends. This project always sends the result table as null.
public class ProgramInterfaceSearch_result_fieldOrder_dtls implements Serializable {

	private static final long serialVersionUID = 1L;

	public ProgramInterfaceSearch_result_fieldOrder_dtls() {
	}
}
