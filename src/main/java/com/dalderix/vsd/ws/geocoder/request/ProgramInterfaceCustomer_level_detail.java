/*
 * Describes one customer for the geocoder as nineteen strings plus the nested city_st_zip bean.
 * The strings run from ecommerce_code and the name fields through company, adr1 to adr3, the three
 * occup codes, phone numbers with extensions, address_type, spec_pgm_cd and source_text. The long
 * constructor fills the nineteen strings but not city_st_zip, which must be set through its own
 * setter or it stays null.
 */
package com.dalderix.vsd.ws.geocoder.request;

import java.io.Serializable;

// Geocoder (VPWB652C) input structure: plain bean with the fields this project sends. The country travels in occup_code2.
public class ProgramInterfaceCustomer_level_detail implements Serializable {

	/**
	 * The nested city_st_zip bean is Serializable as well, which Java serialization requires of
	 * every non-transient field it writes.
	 */
	private static final long serialVersionUID = 1L;

	private String ecommerce_code;
	private String courtesy_code;
	private String last_name;
	private String first_name;
	private String middle_name;
	private String company;
	/**
	 * The three address lines are separate fields, none derived from another, and blank or null
	 * lines are passed on as they are.
	 */
	private String adr1;
	private String adr2;
	private String adr3;
	private String occup_code1;
	private String occup_code2;
	private String occup_code3;
	/**
	 * day_phone_nbr and day_phone_ext are separate strings that the bean never splits or joins, so
	 * an extension typed into day_phone_nbr stays there.
	 */
	private String day_phone_nbr;
	private String day_phone_ext;
	private String eve_phone_nbr;
	private String eve_phone_ext;
	private String address_type;
	private String spec_pgm_cd;
	private String source_text;
	/**
	 * Held as a reference, so setCity_st_zip shares the caller's object, and later changes to that
	 * object show up here until the bean is sent.
	 */
	private ProgramInterfaceCustomer_level_detailCity_st_zip city_st_zip;

	/**
	 * No-argument form for bean serializers, in which every field, including city_st_zip, starts
	 * null.
	 */
	public ProgramInterfaceCustomer_level_detail() {
	}

	/**
	 * Takes nineteen Strings in field order. Because every parameter has the same type, a swapped
	 * pair such as last_name and first_name compiles without warning, so match positions
	 * carefully.
	 */
	public ProgramInterfaceCustomer_level_detail(String ecommerce_code,
			String courtesy_code,
			String last_name,
			String first_name,
			String middle_name,
			String company,
			String adr1,
			String adr2,
			String adr3,
			String occup_code1,
			String occup_code2,
			String occup_code3,
			String day_phone_nbr,
			String day_phone_ext,
			String eve_phone_nbr,
			String eve_phone_ext,
			String address_type,
			String spec_pgm_cd,
			String source_text) {
		this.ecommerce_code = ecommerce_code;
		this.courtesy_code = courtesy_code;
		this.last_name = last_name;
		this.first_name = first_name;
		this.middle_name = middle_name;
		this.company = company;
		this.adr1 = adr1;
		this.adr2 = adr2;
		this.adr3 = adr3;
		this.occup_code1 = occup_code1;
		this.occup_code2 = occup_code2;
		this.occup_code3 = occup_code3;
		this.day_phone_nbr = day_phone_nbr;
		this.day_phone_ext = day_phone_ext;
		this.eve_phone_nbr = eve_phone_nbr;
		this.eve_phone_ext = eve_phone_ext;
		this.address_type = address_type;
		this.spec_pgm_cd = spec_pgm_cd;
		this.source_text = source_text;
	}

	public String getEcommerce_code() {
		return ecommerce_code;
	}

	public void setEcommerce_code(String ecommerce_code) {
		this.ecommerce_code = ecommerce_code;
	}

	public String getCourtesy_code() {
		return courtesy_code;
	}

	public void setCourtesy_code(String courtesy_code) {
		this.courtesy_code = courtesy_code;
	}

	public String getLast_name() {
		return last_name;
	}

	public void setLast_name(String last_name) {
		this.last_name = last_name;
	}

	public String getFirst_name() {
		return first_name;
	}

	public void setFirst_name(String first_name) {
		this.first_name = first_name;
	}

	public String getMiddle_name() {
		return middle_name;
	}

	public void setMiddle_name(String middle_name) {
		this.middle_name = middle_name;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getAdr1() {
		return adr1;
	}

	public void setAdr1(String adr1) {
		this.adr1 = adr1;
	}

	public String getAdr2() {
		return adr2;
	}

	public void setAdr2(String adr2) {
		this.adr2 = adr2;
	}

	public String getAdr3() {
		return adr3;
	}

	public void setAdr3(String adr3) {
		this.adr3 = adr3;
	}

	public String getOccup_code1() {
		return occup_code1;
	}

	public void setOccup_code1(String occup_code1) {
		this.occup_code1 = occup_code1;
	}

	public String getOccup_code2() {
		return occup_code2;
	}

	public void setOccup_code2(String occup_code2) {
		this.occup_code2 = occup_code2;
	}

	public String getOccup_code3() {
		return occup_code3;
	}

	public void setOccup_code3(String occup_code3) {
		this.occup_code3 = occup_code3;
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

	public String getAddress_type() {
		return address_type;
	}

	public void setAddress_type(String address_type) {
		this.address_type = address_type;
	}

	public String getSpec_pgm_cd() {
		return spec_pgm_cd;
	}

	public void setSpec_pgm_cd(String spec_pgm_cd) {
		this.spec_pgm_cd = spec_pgm_cd;
	}

	public String getSource_text() {
		return source_text;
	}

	public void setSource_text(String source_text) {
		this.source_text = source_text;
	}

	/**
	 * Returns the nested bean itself, not a copy, so callers can change city or zip in place. It
	 * returns null if setCity_st_zip was never called.
	 */
	public ProgramInterfaceCustomer_level_detailCity_st_zip getCity_st_zip() {
		return city_st_zip;
	}

	public void setCity_st_zip(ProgramInterfaceCustomer_level_detailCity_st_zip city_st_zip) {
		this.city_st_zip = city_st_zip;
	}
}
