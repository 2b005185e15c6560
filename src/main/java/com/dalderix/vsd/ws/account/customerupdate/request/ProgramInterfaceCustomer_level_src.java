/*
 * Carries eight search strings, from search_email_adr to search_bill_int_state_adr, each null
 * until its setter runs. The bean does no trimming, length check or validation, so whatever the
 * caller sets is what gets serialized.
 */
package com.dalderix.vsd.ws.account.customerupdate.request;

import java.io.Serializable;

// Customer update (VPWB016C) input structure: plain bean with the fields this project sends. Identifies the stored customer.
public class ProgramInterfaceCustomer_level_src implements Serializable {

	/**
	 * Fixing the serial version at 1 keeps stored instances readable by Java serialization after
	 * fields are added or removed. Without it, the computed identifier would change with each such
	 * edit.
	 */
	private static final long serialVersionUID = 1L;

	private String search_email_adr;
	private String search_bill_to_last_nme;
	private String search_bill_to_first_nme;
	private String search_bill_zip_adr;
	private String search_bill_to_2_adr;
	private String search_bill_city_adr;
	private String search_bill_state_adr;
	/**
	 * Kept separate from search_bill_state_adr, and nothing here stops both from being filled at
	 * once.
	 */
	private String search_bill_int_state_adr;

	/**
	 * The public no-argument constructor lets bean-based serializers create an empty instance and
	 * fill it through the setters.
	 */
	public ProgramInterfaceCustomer_level_src() {
	}

	public String getSearch_email_adr() {
		return search_email_adr;
	}

	public void setSearch_email_adr(String search_email_adr) {
		this.search_email_adr = search_email_adr;
	}

	public String getSearch_bill_to_last_nme() {
		return search_bill_to_last_nme;
	}

	public void setSearch_bill_to_last_nme(String search_bill_to_last_nme) {
		this.search_bill_to_last_nme = search_bill_to_last_nme;
	}

	public String getSearch_bill_to_first_nme() {
		return search_bill_to_first_nme;
	}

	public void setSearch_bill_to_first_nme(String search_bill_to_first_nme) {
		this.search_bill_to_first_nme = search_bill_to_first_nme;
	}

	public String getSearch_bill_zip_adr() {
		return search_bill_zip_adr;
	}

	public void setSearch_bill_zip_adr(String search_bill_zip_adr) {
		this.search_bill_zip_adr = search_bill_zip_adr;
	}

	public String getSearch_bill_to_2_adr() {
		return search_bill_to_2_adr;
	}

	public void setSearch_bill_to_2_adr(String search_bill_to_2_adr) {
		this.search_bill_to_2_adr = search_bill_to_2_adr;
	}

	public String getSearch_bill_city_adr() {
		return search_bill_city_adr;
	}

	public void setSearch_bill_city_adr(String search_bill_city_adr) {
		this.search_bill_city_adr = search_bill_city_adr;
	}

	public String getSearch_bill_state_adr() {
		return search_bill_state_adr;
	}

	public void setSearch_bill_state_adr(String search_bill_state_adr) {
		this.search_bill_state_adr = search_bill_state_adr;
	}

	public String getSearch_bill_int_state_adr() {
		return search_bill_int_state_adr;
	}

	public void setSearch_bill_int_state_adr(String search_bill_int_state_adr) {
		this.search_bill_int_state_adr = search_bill_int_state_adr;
	}
}
