package com.dalderix.vsd.ws.weborderstatus.request;

import java.io.Serializable;

// Web order status (VPBS007C) input structure: plain bean with the fields this project sends.
public class ProgramInterfaceMaincontainer implements Serializable {

	private static final long serialVersionUID = 1L;

	private ProgramInterfaceMaincontainerSearchcriteria searchcriteria;

	public ProgramInterfaceMaincontainer() {
	}

	public ProgramInterfaceMaincontainerSearchcriteria getSearchcriteria() {
		return searchcriteria;
	}

	public void setSearchcriteria(ProgramInterfaceMaincontainerSearchcriteria searchcriteria) {
		this.searchcriteria = searchcriteria;
	}
}
