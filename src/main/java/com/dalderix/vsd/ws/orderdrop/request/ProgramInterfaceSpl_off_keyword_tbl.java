package com.dalderix.vsd.ws.orderdrop.request;

import java.io.Serializable;

// Order drop (VPWB600C) input structure: plain bean with the fields this project sends.
public class ProgramInterfaceSpl_off_keyword_tbl implements Serializable {

	private static final long serialVersionUID = 1L;

	private String spl_off_keyword;

	public ProgramInterfaceSpl_off_keyword_tbl() {
	}

	public String getSpl_off_keyword() {
		return spl_off_keyword;
	}

	public void setSpl_off_keyword(String spl_off_keyword) {
		this.spl_off_keyword = spl_off_keyword;
	}
}
