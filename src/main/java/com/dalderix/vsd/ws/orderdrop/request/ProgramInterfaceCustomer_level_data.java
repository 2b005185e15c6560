/*
 * Carries thirty-seven fields for the order drop call: the bill_ name and address group, contact
 * numbers, email_addr, birth_dte and defer_dte, cust_nbr, six final hard error codes, and a run of
 * flag and code strings. Every field starts null and has a plain getter and setter with no
 * validation or conversion. The code that fills it therefore decides formats and defaults.
 */
package com.dalderix.vsd.ws.orderdrop.request;

import java.io.Serializable;
import java.math.BigDecimal;

// Order drop (VPWB600C) input structure: plain bean with the fields this project sends.
public class ProgramInterfaceCustomer_level_data implements Serializable {

	/**
	 * Fixed at 1 so serialized instances stay compatible as fields are added, since the computed
	 * default would change with every field edit.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Fields are declared in alphabetical order up to use_defer_bill_fl, with have_vscard appended
	 * after it and its accessors likewise at the end.
	 */
	private String bill_city_adr;
	private String bill_int_state_adr;
	private String bill_state_adr;
	private String bill_to_1_adr;
	private String bill_to_2_adr;
	private String bill_to_3_adr;
	private String bill_to_first_nme;
	private String bill_to_last_nme;
	/**
	 * The middle initial is a String like the other name parts, and the bean does not cut it to
	 * one character.
	 */
	private String bill_to_mid_init;
	private String bill_zip_adr;
	/**
	 * birth_dte and defer_dte are Strings, not date types, so nothing is parsed here and the
	 * caller's format is sent unchanged.
	 */
	private String birth_dte;
	private String country_code;
	/**
	 * cust_nbr is the only BigDecimal outside the error codes. Compare it with compareTo, since
	 * BigDecimal.equals also compares scale and treats 5 and 5.0 as different.
	 */
	private BigDecimal cust_nbr;
	private String day_phone_ext;
	private String day_phone_nbr;
	private String defer_dte;
	private String email_addr;
	/**
	 * email_opt_out_fl and include_on_email are independent strings, and the bean does not keep
	 * them consistent with each other.
	 */
	private String email_opt_out_fl;
	private String eve_phone_ext;
	private String eve_phone_nbr;
	/**
	 * Three bill and three ship final hard error codes are separate BigDecimal fields, not an
	 * array. Each has its own accessor pair, and null means that slot was never set.
	 */
	private BigDecimal final_bill_hard_err_cde1;
	private BigDecimal final_bill_hard_err_cde2;
	private BigDecimal final_bill_hard_err_cde3;
	private BigDecimal final_ship_hard_err_cde1;
	private BigDecimal final_ship_hard_err_cde2;
	private BigDecimal final_ship_hard_err_cde3;
	private String include_on_email;
	/**
	 * Each _fl and is_ field is a String rather than a boolean, so its allowed values are whatever
	 * the caller puts in, and null is accepted.
	 */
	private String is_elig_for_defer_bill_fl;
	private String is_elig_for_escapes_fl;
	private String is_registered_user;
	/**
	 * logon_id travels inside this bean, unlike the separate logon_id argument of the VPWB010C and
	 * VPWB652C operations.
	 */
	private String logon_id;
	private String pers_req_pay_typ_cde;
	private String shop_vsc_before;
	private String shop_vss_before;
	private String sltn_cde;
	private String use_defer_bill_fl;
	private String have_vscard;

	/**
	 * This no-argument constructor is the only one, so instances are always built empty and filled
	 * field by field through the setters.
	 */
	public ProgramInterfaceCustomer_level_data() {
	}

	public String getBill_city_adr() {
		return bill_city_adr;
	}

	public void setBill_city_adr(String bill_city_adr) {
		this.bill_city_adr = bill_city_adr;
	}

	public String getBill_int_state_adr() {
		return bill_int_state_adr;
	}

	public void setBill_int_state_adr(String bill_int_state_adr) {
		this.bill_int_state_adr = bill_int_state_adr;
	}

	public String getBill_state_adr() {
		return bill_state_adr;
	}

	public void setBill_state_adr(String bill_state_adr) {
		this.bill_state_adr = bill_state_adr;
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

	/**
	 * bill_zip_adr is a String, so leading zeros and a dash-separated extension survive as
	 * entered.
	 */
	public String getBill_zip_adr() {
		return bill_zip_adr;
	}

	public void setBill_zip_adr(String bill_zip_adr) {
		this.bill_zip_adr = bill_zip_adr;
	}

	public String getBirth_dte() {
		return birth_dte;
	}

	public void setBirth_dte(String birth_dte) {
		this.birth_dte = birth_dte;
	}

	public String getCountry_code() {
		return country_code;
	}

	public void setCountry_code(String country_code) {
		this.country_code = country_code;
	}

	/**
	 * BigDecimal is immutable, so callers cannot alter the stored number through the returned
	 * value.
	 */
	public BigDecimal getCust_nbr() {
		return cust_nbr;
	}

	public void setCust_nbr(BigDecimal cust_nbr) {
		this.cust_nbr = cust_nbr;
	}

	public String getDay_phone_ext() {
		return day_phone_ext;
	}

	public void setDay_phone_ext(String day_phone_ext) {
		this.day_phone_ext = day_phone_ext;
	}

	public String getDay_phone_nbr() {
		return day_phone_nbr;
	}

	public void setDay_phone_nbr(String day_phone_nbr) {
		this.day_phone_nbr = day_phone_nbr;
	}

	public String getDefer_dte() {
		return defer_dte;
	}

	public void setDefer_dte(String defer_dte) {
		this.defer_dte = defer_dte;
	}

	public String getEmail_addr() {
		return email_addr;
	}

	public void setEmail_addr(String email_addr) {
		this.email_addr = email_addr;
	}

	public String getEmail_opt_out_fl() {
		return email_opt_out_fl;
	}

	public void setEmail_opt_out_fl(String email_opt_out_fl) {
		this.email_opt_out_fl = email_opt_out_fl;
	}

	public String getEve_phone_ext() {
		return eve_phone_ext;
	}

	public void setEve_phone_ext(String eve_phone_ext) {
		this.eve_phone_ext = eve_phone_ext;
	}

	public String getEve_phone_nbr() {
		return eve_phone_nbr;
	}

	public void setEve_phone_nbr(String eve_phone_nbr) {
		this.eve_phone_nbr = eve_phone_nbr;
	}

	/**
	 * Returns null when the code was never set, so callers comparing it with a number should test
	 * for null first to avoid a NullPointerException.
	 */
	public BigDecimal getFinal_bill_hard_err_cde1() {
		return final_bill_hard_err_cde1;
	}

	public void setFinal_bill_hard_err_cde1(BigDecimal final_bill_hard_err_cde1) {
		this.final_bill_hard_err_cde1 = final_bill_hard_err_cde1;
	}

	public BigDecimal getFinal_bill_hard_err_cde2() {
		return final_bill_hard_err_cde2;
	}

	public void setFinal_bill_hard_err_cde2(BigDecimal final_bill_hard_err_cde2) {
		this.final_bill_hard_err_cde2 = final_bill_hard_err_cde2;
	}

	public BigDecimal getFinal_bill_hard_err_cde3() {
		return final_bill_hard_err_cde3;
	}

	public void setFinal_bill_hard_err_cde3(BigDecimal final_bill_hard_err_cde3) {
		this.final_bill_hard_err_cde3 = final_bill_hard_err_cde3;
	}

	public BigDecimal getFinal_ship_hard_err_cde1() {
		return final_ship_hard_err_cde1;
	}

	public void setFinal_ship_hard_err_cde1(BigDecimal final_ship_hard_err_cde1) {
		this.final_ship_hard_err_cde1 = final_ship_hard_err_cde1;
	}

	public BigDecimal getFinal_ship_hard_err_cde2() {
		return final_ship_hard_err_cde2;
	}

	public void setFinal_ship_hard_err_cde2(BigDecimal final_ship_hard_err_cde2) {
		this.final_ship_hard_err_cde2 = final_ship_hard_err_cde2;
	}

	public BigDecimal getFinal_ship_hard_err_cde3() {
		return final_ship_hard_err_cde3;
	}

	public void setFinal_ship_hard_err_cde3(BigDecimal final_ship_hard_err_cde3) {
		this.final_ship_hard_err_cde3 = final_ship_hard_err_cde3;
	}

	public String getInclude_on_email() {
		return include_on_email;
	}

	public void setInclude_on_email(String include_on_email) {
		this.include_on_email = include_on_email;
	}

	public String getIs_elig_for_defer_bill_fl() {
		return is_elig_for_defer_bill_fl;
	}

	public void setIs_elig_for_defer_bill_fl(String is_elig_for_defer_bill_fl) {
		this.is_elig_for_defer_bill_fl = is_elig_for_defer_bill_fl;
	}

	public String getIs_elig_for_escapes_fl() {
		return is_elig_for_escapes_fl;
	}

	public void setIs_elig_for_escapes_fl(String is_elig_for_escapes_fl) {
		this.is_elig_for_escapes_fl = is_elig_for_escapes_fl;
	}

	public String getIs_registered_user() {
		return is_registered_user;
	}

	public void setIs_registered_user(String is_registered_user) {
		this.is_registered_user = is_registered_user;
	}

	public String getLogon_id() {
		return logon_id;
	}

	public void setLogon_id(String logon_id) {
		this.logon_id = logon_id;
	}

	public String getPers_req_pay_typ_cde() {
		return pers_req_pay_typ_cde;
	}

	public void setPers_req_pay_typ_cde(String pers_req_pay_typ_cde) {
		this.pers_req_pay_typ_cde = pers_req_pay_typ_cde;
	}

	public String getShop_vsc_before() {
		return shop_vsc_before;
	}

	public void setShop_vsc_before(String shop_vsc_before) {
		this.shop_vsc_before = shop_vsc_before;
	}

	public String getShop_vss_before() {
		return shop_vss_before;
	}

	public void setShop_vss_before(String shop_vss_before) {
		this.shop_vss_before = shop_vss_before;
	}

	public String getSltn_cde() {
		return sltn_cde;
	}

	public void setSltn_cde(String sltn_cde) {
		this.sltn_cde = sltn_cde;
	}

	public String getUse_defer_bill_fl() {
		return use_defer_bill_fl;
	}

	public void setUse_defer_bill_fl(String use_defer_bill_fl) {
		this.use_defer_bill_fl = use_defer_bill_fl;
	}

	/**
	 * Accessor pair for the last-declared field, placed after the others to match declaration
	 * order.
	 */
	public String getHave_vscard() {
		return have_vscard;
	}

	public void setHave_vscard(String have_vscard) {
		this.have_vscard = have_vscard;
	}
}
