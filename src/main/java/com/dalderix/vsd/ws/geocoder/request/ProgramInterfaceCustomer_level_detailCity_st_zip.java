/*
 * Groups city_adr, state_adr, int_state_adr and zip_adr as four strings nested inside the
 * geocoder's customer detail. The four-argument constructor fills them in declaration order.
 */
package com.dalderix.vsd.ws.geocoder.request;

import java.io.Serializable;

// Geocoder (VPWB652C) input structure: plain bean with the fields this project sends.
public class ProgramInterfaceCustomer_level_detailCity_st_zip implements Serializable {

	private static final long serialVersionUID = 1L;

	private String city_adr;
	private String state_adr;
	private String int_state_adr;
	private String zip_adr;

	public ProgramInterfaceCustomer_level_detailCity_st_zip() {
	}

	/**
	 * All four parameters are Strings, so passing state and zip in the wrong positions still
	 * compiles. Both state_adr and int_state_adr are accepted, with no check that only one is
	 * filled.
	 */
	public ProgramInterfaceCustomer_level_detailCity_st_zip(String city_adr, String state_adr, String int_state_adr, String zip_adr) {
		this.city_adr = city_adr;
		this.state_adr = state_adr;
		this.int_state_adr = int_state_adr;
		this.zip_adr = zip_adr;
	}

	public String getCity_adr() {
		return city_adr;
	}

	public void setCity_adr(String city_adr) {
		this.city_adr = city_adr;
	}

	public String getState_adr() {
		return state_adr;
	}

	public void setState_adr(String state_adr) {
		this.state_adr = state_adr;
	}

	public String getInt_state_adr() {
		return int_state_adr;
	}

	public void setInt_state_adr(String int_state_adr) {
		this.int_state_adr = int_state_adr;
	}

	public String getZip_adr() {
		return zip_adr;
	}

	public void setZip_adr(String zip_adr) {
		this.zip_adr = zip_adr;
	}
}
