/*
 * Top-level web order status reply bean. It nests three separately typed parts and copies nothing,
 * so a getter returns the very object that was set.
 */
package com.dalderix.vsd.ws.weborderstatus.response;

import java.io.Serializable;

// Web order status (VPBS007C) output structure: plain bean with the fields this project reads back.
public class ProgramInterfaceMaincontainer implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Each part defaults to null and nothing here creates one, so check the part before calling
	 * into it. For example, getResporderheaderdata().getOrddte() throws NullPointerException when
	 * the header was never set.
	 */
	private ProgramInterfaceMaincontainerSearchcriteria searchcriteria;
	private ProgramInterfaceMaincontainerRespbilltocustdtl respbilltocustdtl;
	private ProgramInterfaceMaincontainerResporderheaderdata resporderheaderdata;

	public ProgramInterfaceMaincontainer() {
	}

	public ProgramInterfaceMaincontainerSearchcriteria getSearchcriteria() {
		return searchcriteria;
	}

	public void setSearchcriteria(ProgramInterfaceMaincontainerSearchcriteria searchcriteria) {
		this.searchcriteria = searchcriteria;
	}

	public ProgramInterfaceMaincontainerRespbilltocustdtl getRespbilltocustdtl() {
		return respbilltocustdtl;
	}

	public void setRespbilltocustdtl(ProgramInterfaceMaincontainerRespbilltocustdtl respbilltocustdtl) {
		this.respbilltocustdtl = respbilltocustdtl;
	}

	public ProgramInterfaceMaincontainerResporderheaderdata getResporderheaderdata() {
		return resporderheaderdata;
	}

	public void setResporderheaderdata(ProgramInterfaceMaincontainerResporderheaderdata resporderheaderdata) {
		this.resporderheaderdata = resporderheaderdata;
	}
}
