/*
 * Carries six strings for the express checkout call, exp_dte through ip_addr. Each is null until
 * set and is passed on without formatting or validation.
 */
package com.dalderix.vsd.ws.expresscheckout.request;

import java.io.Serializable;

// Express checkout (VPWB010C) input structure: plain bean with the fields this project sends.
public class ProgramInterfaceCustomer_preference_data implements Serializable {

	private static final long serialVersionUID = 1L;

	private String exp_dte;
	private String shp_cde;
	private String use_gc_for_pymt;
	/**
	 * cc_nbr and exp_dte are held as Strings, so leading zeros and any separators the caller
	 * includes are kept as entered.
	 */
	private String cc_nbr;
	private String cc_type;
	private String ip_addr;

	public ProgramInterfaceCustomer_preference_data() {
	}

	public String getExp_dte() {
		return exp_dte;
	}

	public void setExp_dte(String exp_dte) {
		this.exp_dte = exp_dte;
	}

	public String getShp_cde() {
		return shp_cde;
	}

	public void setShp_cde(String shp_cde) {
		this.shp_cde = shp_cde;
	}

	public String getUse_gc_for_pymt() {
		return use_gc_for_pymt;
	}

	public void setUse_gc_for_pymt(String use_gc_for_pymt) {
		this.use_gc_for_pymt = use_gc_for_pymt;
	}

	public String getCc_nbr() {
		return cc_nbr;
	}

	public void setCc_nbr(String cc_nbr) {
		this.cc_nbr = cc_nbr;
	}

	public String getCc_type() {
		return cc_type;
	}

	public void setCc_type(String cc_type) {
		this.cc_type = cc_type;
	}

	public String getIp_addr() {
		return ip_addr;
	}

	public void setIp_addr(String ip_addr) {
		this.ip_addr = ip_addr;
	}
}
