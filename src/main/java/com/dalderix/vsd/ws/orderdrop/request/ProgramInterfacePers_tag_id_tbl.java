package com.dalderix.vsd.ws.orderdrop.request;

import java.io.Serializable;

// Order drop (VPWB600C) input structure: plain bean with the fields this project sends.
public class ProgramInterfacePers_tag_id_tbl implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tag_id;

	public ProgramInterfacePers_tag_id_tbl() {
	}

	public String getTag_id() {
		return tag_id;
	}

	public void setTag_id(String tag_id) {
		this.tag_id = tag_id;
	}
}
