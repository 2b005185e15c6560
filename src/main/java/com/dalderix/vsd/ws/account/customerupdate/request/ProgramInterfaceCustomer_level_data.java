/*
 * Carries a customer's new account data for a service request as nineteen text fields, each with a
 * getter and a setter. Callers fill it through the setters after the no-arg constructor. Nothing
 * here validates, trims or formats a value, so each must already be in the form the receiving
 * program expects. With no equals or hashCode, instances compare by identity.
 */
package com.dalderix.vsd.ws.account.customerupdate.request;

import java.io.Serializable;

// Customer update (VPWB016C) input structure: plain bean with the fields this project sends. The new values.
public class ProgramInterfaceCustomer_level_data implements Serializable {

	/**
	 * Fixed so that serialized forms stay readable across recompiles that keep the fields
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Every field starts null and stays null until it is set; getters return a null unchanged
	 * rather than an empty string.
	 */
	private String logon_id;
	private String email_addr;
	private String sltn_cde;
	private String bill_to_first_nme;
	private String bill_to_last_nme;
	private String bill_to_mid_init;
	/**
	 * Three free-text address lines, ordered 1, 2, 3 only by their field names; nothing moves a
	 * later line up when an earlier one is empty.
	 */
	private String bill_to_1_adr;
	private String bill_to_2_adr;
	private String bill_to_3_adr;
	private String bill_city_adr;
	private String bill_state_adr;
	/**
	 * A second state field beside bill_state_adr; the two are set independently, and neither is
	 * derived from the other or from country_code.
	 */
	private String bill_int_state_adr;
	private String bill_zip_adr;
	private String country_code;
	/**
	 * The birth date is held as text, so no date parsing or range check happens here.
	 */
	private String birth_dte;
	/**
	 * Each phone's number and extension are separate fields, and setting one never changes the
	 * other.
	 */
	private String day_phone_nbr;
	private String day_phone_ext;
	private String eve_phone_nbr;
	private String eve_phone_ext;

	/**
	 * Leaves all nineteen fields null; callers set only the fields they need to send.
	 */
	public ProgramInterfaceCustomer_level_data() {
	}

	public String getLogon_id() {
		return logon_id;
	}

	public void setLogon_id(String logon_id) {
		this.logon_id = logon_id;
	}

	public String getEmail_addr() {
		return email_addr;
	}

	public void setEmail_addr(String email_addr) {
		this.email_addr = email_addr;
	}

	public String getSltn_cde() {
		return sltn_cde;
	}

	public void setSltn_cde(String sltn_cde) {
		this.sltn_cde = sltn_cde;
	}

	public String getBill_to_first_nme() {
		return bill_to_first_nme;
	}

	public void setBill_to_first_nme(String bill_to_first_nme) {
		this.bill_to_first_nme = bill_to_first_nme;
	}

	public String getBill_to_last_nme() {
		return bill_to_last_nme;
	}

	public void setBill_to_last_nme(String bill_to_last_nme) {
		this.bill_to_last_nme = bill_to_last_nme;
	}

	public String getBill_to_mid_init() {
		return bill_to_mid_init;
	}

	public void setBill_to_mid_init(String bill_to_mid_init) {
		this.bill_to_mid_init = bill_to_mid_init;
	}

	public String getBill_to_1_adr() {
		return bill_to_1_adr;
	}

	public void setBill_to_1_adr(String bill_to_1_adr) {
		this.bill_to_1_adr = bill_to_1_adr;
	}

	public String getBill_to_2_adr() {
		return bill_to_2_adr;
	}

	public void setBill_to_2_adr(String bill_to_2_adr) {
		this.bill_to_2_adr = bill_to_2_adr;
	}

	public String getBill_to_3_adr() {
		return bill_to_3_adr;
	}

	public void setBill_to_3_adr(String bill_to_3_adr) {
		this.bill_to_3_adr = bill_to_3_adr;
	}

	public String getBill_city_adr() {
		return bill_city_adr;
	}

	public void setBill_city_adr(String bill_city_adr) {
		this.bill_city_adr = bill_city_adr;
	}

	public String getBill_state_adr() {
		return bill_state_adr;
	}

	public void setBill_state_adr(String bill_state_adr) {
		this.bill_state_adr = bill_state_adr;
	}

	public String getBill_int_state_adr() {
		return bill_int_state_adr;
	}

	public void setBill_int_state_adr(String bill_int_state_adr) {
		this.bill_int_state_adr = bill_int_state_adr;
	}

	public String getBill_zip_adr() {
		return bill_zip_adr;
	}

	public void setBill_zip_adr(String bill_zip_adr) {
		this.bill_zip_adr = bill_zip_adr;
	}

	public String getCountry_code() {
		return country_code;
	}

	public void setCountry_code(String country_code) {
		this.country_code = country_code;
	}

	public String getBirth_dte() {
		return birth_dte;
	}

	public void setBirth_dte(String birth_dte) {
		this.birth_dte = birth_dte;
	}

	public String getDay_phone_nbr() {
		return day_phone_nbr;
	}

	public void setDay_phone_nbr(String day_phone_nbr) {
		this.day_phone_nbr = day_phone_nbr;
	}

	public String getDay_phone_ext() {
		return day_phone_ext;
	}

	public void setDay_phone_ext(String day_phone_ext) {
		this.day_phone_ext = day_phone_ext;
	}

	public String getEve_phone_nbr() {
		return eve_phone_nbr;
	}

	public void setEve_phone_nbr(String eve_phone_nbr) {
		this.eve_phone_nbr = eve_phone_nbr;
	}

	public String getEve_phone_ext() {
		return eve_phone_ext;
	}

	public void setEve_phone_ext(String eve_phone_ext) {
		this.eve_phone_ext = eve_phone_ext;
	}
}
