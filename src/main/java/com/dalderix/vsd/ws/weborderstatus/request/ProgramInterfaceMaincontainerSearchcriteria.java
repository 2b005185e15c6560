/*
 * Carries the lookup keys for the web order status call, including logonid, which VPWB008C instead
 * takes as a separate logon_id parameter.
 */
package com.dalderix.vsd.ws.weborderstatus.request;

import java.io.Serializable;
import org.apache.axis.types.UnsignedInt;

// Web order status (VPBS007C) input structure: plain bean with the fields this project sends.
public class ProgramInterfaceMaincontainerSearchcriteria implements Serializable {

	/**
	 * An explicit serialVersionUID keeps serialized instances readable across compatible class
	 * changes.
	 */
	private static final long serialVersionUID = 1L;

	private String logonid;
	/**
	 * Axis UnsignedInt holds only 0 to 4294967295, so a value such as -1 or 4294967296 fails when
	 * the UnsignedInt is built, before this setter is reached.
	 */
	private UnsignedInt searchordnbr;
	private UnsignedInt searchcustnbr;
	/**
	 * Text keys are stored as given, with no trimming or length checks.
	 */
	private String searchbillzipadr;
	private String searchbilltolastname;
	private String searchemailadr;

	public ProgramInterfaceMaincontainerSearchcriteria() {
	}

	public String getLogonid() {
		return logonid;
	}

	public void setLogonid(String logonid) {
		this.logonid = logonid;
	}

	public UnsignedInt getSearchordnbr() {
		return searchordnbr;
	}

	public void setSearchordnbr(UnsignedInt searchordnbr) {
		this.searchordnbr = searchordnbr;
	}

	public UnsignedInt getSearchcustnbr() {
		return searchcustnbr;
	}

	public void setSearchcustnbr(UnsignedInt searchcustnbr) {
		this.searchcustnbr = searchcustnbr;
	}

	public String getSearchbillzipadr() {
		return searchbillzipadr;
	}

	public void setSearchbillzipadr(String searchbillzipadr) {
		this.searchbillzipadr = searchbillzipadr;
	}

	public String getSearchbilltolastname() {
		return searchbilltolastname;
	}

	public void setSearchbilltolastname(String searchbilltolastname) {
		this.searchbilltolastname = searchbilltolastname;
	}

	public String getSearchemailadr() {
		return searchemailadr;
	}

	public void setSearchemailadr(String searchemailadr) {
		this.searchemailadr = searchemailadr;
	}
}
