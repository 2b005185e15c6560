package com.dalderix.vsd.ws.weborderstatus.response;

import java.io.Serializable;
import org.apache.axis.types.UnsignedInt;

// Web order status (VPBS007C) output structure: plain bean with the fields this project reads back. Echo of the search.
public class ProgramInterfaceMaincontainerSearchcriteria implements Serializable {

	private static final long serialVersionUID = 1L;

	private UnsignedInt searchcustnbr;
	private UnsignedInt searchordnbr;
	private String searchemailadr;

	public ProgramInterfaceMaincontainerSearchcriteria() {
	}

	public UnsignedInt getSearchcustnbr() {
		return searchcustnbr;
	}

	public void setSearchcustnbr(UnsignedInt searchcustnbr) {
		this.searchcustnbr = searchcustnbr;
	}

	public UnsignedInt getSearchordnbr() {
		return searchordnbr;
	}

	public void setSearchordnbr(UnsignedInt searchordnbr) {
		this.searchordnbr = searchordnbr;
	}

	public String getSearchemailadr() {
		return searchemailadr;
	}

	public void setSearchemailadr(String searchemailadr) {
		this.searchemailadr = searchemailadr;
	}
}
