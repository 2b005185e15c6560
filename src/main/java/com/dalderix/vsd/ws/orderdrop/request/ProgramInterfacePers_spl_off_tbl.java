package com.dalderix.vsd.ws.orderdrop.request;

import java.io.Serializable;

// Order drop (VPWB600C) input structure: plain bean with the fields this project sends.
public class ProgramInterfacePers_spl_off_tbl implements Serializable {

	private static final long serialVersionUID = 1L;

	private String spl_off_fl;

	public ProgramInterfacePers_spl_off_tbl() {
	}

	public String getSpl_off_fl() {
		return spl_off_fl;
	}

	public void setSpl_off_fl(String spl_off_fl) {
		this.spl_off_fl = spl_off_fl;
	}
}
