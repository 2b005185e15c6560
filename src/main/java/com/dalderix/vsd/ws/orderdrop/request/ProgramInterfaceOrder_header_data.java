/*
 * Carries the order-level request values in 68 flat properties with no nesting: identifiers,
 * authorization and card details, error codes, bag flags, two parallel groups of amounts prefixed
 * ord_ and shp_, four payment slots, and the ship-to name, address, phone and delivery fields.
 * Each getter returns its field and each setter replaces it. No validation, rounding or derived
 * value appears anywhere, so fields agree with each other only as far as the caller sets them.
 * Nothing depends on call order, and a property read before its setter runs returns null.
 */
package com.dalderix.vsd.ws.orderdrop.request;

import java.io.Serializable;
import java.math.BigDecimal;

// Order drop (VPWB600C) input structure: plain bean with the fields this project sends.
public class ProgramInterfaceOrder_header_data implements Serializable {

	/**
	 * The explicit value keeps streams written earlier readable after a field is added; the added
	 * field then reads back as null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Money amounts and counts use BigDecimal, which is immutable, so code outside cannot later
	 * change the instance held here. Its equals still counts scale: 10.5 and 10.50 differ by
	 * equals, but compareTo returns 0.
	 */
	private BigDecimal paypal_ord_amt;
	private String billing_id;
	/**
	 * This amount is stored independently of paypal_ord_amt and the pymt_ amounts, and no setter
	 * compares it with any of them.
	 */
	private BigDecimal orig_auth_amt;
	private String auth_rsn_cde;
	private String appr_auth_cde;
	/**
	 * The timestamp is stored as plain text with no parsing, so any format, or an empty string,
	 * passes through unchanged.
	 */
	private String auth_timestamp;
	private BigDecimal available_e_gc;
	/**
	 * cc_exp_dte and cc_nbr are Strings, so their leading zeros survive. The BigDecimal ord_nbr is
	 * different: new BigDecimal("00123") becomes 123.
	 */
	private String cc_exp_dte;
	private String cc_nbr;
	/**
	 * This flag is a String, not a boolean, so any text is accepted; nothing here maps it to true
	 * or false.
	 */
	private String cust_nbr_was_updt;
	/**
	 * foo_ord_nbr, gbw_nbr and ord_nbr are three separate numeric fields, and setting one never
	 * fills another.
	 */
	private BigDecimal foo_ord_nbr;
	private BigDecimal gbw_nbr;
	/**
	 * hard_error_code and soft_error_code each pair with a _seq_nbr field. All four are set
	 * independently, and none is cleared when another changes.
	 */
	private BigDecimal hard_error_code;
	private BigDecimal hard_error_seq_nbr;
	/**
	 * The JavaBeans name of this property is is_first_bag, not first_bag, because the getter uses
	 * the get prefix on a String. The same holds for is_multi_bag_order.
	 */
	private String is_first_bag;
	private String is_multi_bag_order;
	/**
	 * This value is separate from ord_txbl_sub and shp_txbl_sub; the three are stored apart, and
	 * none is copied into another.
	 */
	private BigDecimal multi_ord_txbl_sub;
	/**
	 * This is a plain count. The class holds no line items, so nothing here checks the count
	 * against the length of any list.
	 */
	private BigDecimal num_line_items;
	/**
	 * The seven ord_ amounts match the seven shp_ amounts below, suffix for suffix: cpn, gbx,
	 * merch_tot, ship_hndl, tax, total and txbl_sub. No method derives a total from its parts, so
	 * ord_total stays null even when ord_merch_tot and ord_tax are set.
	 */
	private BigDecimal ord_cpn;
	private BigDecimal ord_gbx;
	private BigDecimal ord_merch_tot;
	private BigDecimal ord_nbr;
	private BigDecimal ord_ship_hndl;
	private BigDecimal ord_tax;
	private BigDecimal ord_total;
	private BigDecimal ord_txbl_sub;
	private String promo_nbr;
	private String promo_typ;
	/**
	 * There are four payment slots, each an amount paired with a code. The slots are independent,
	 * so filling slot 3 while slot 2 is empty is accepted, and no check ties their sum to
	 * ord_total.
	 */
	private BigDecimal pymt_1_amt;
	private String pymt_1_cde;
	private BigDecimal pymt_2_amt;
	private String pymt_2_cde;
	private BigDecimal pymt_3_amt;
	private String pymt_3_cde;
	private BigDecimal pymt_4_amt;
	private String pymt_4_cde;
	private BigDecimal shp_cpn;
	private BigDecimal shp_gbx;
	private BigDecimal shp_merch_tot;
	private BigDecimal shp_ship_hndl;
	private BigDecimal shp_tax;
	/**
	 * shp_to_used_fl sits among the shp_ amounts but is a String flag, set and read on its own.
	 */
	private String shp_to_used_fl;
	private BigDecimal shp_total;
	private BigDecimal shp_txbl_sub;
	private BigDecimal soft_error_code;
	private BigDecimal soft_error_seq_nbr;
	/**
	 * Among the identifiers, srce_cde is a BigDecimal while promo_nbr and promo_typ are Strings,
	 * so code copying values between them must convert.
	 */
	private BigDecimal srce_cde;
	/**
	 * Both use_ flags are Strings with no fixed set of values here. available_e_gc holds an amount
	 * as a separate BigDecimal, and neither flag reads it.
	 */
	private String use_available_e_gc;
	private String use_express_checkout;
	/**
	 * The ship-to block holds three address lines, name parts, city, state, a second state field,
	 * country and zip. All are Strings stored as given, with no length limit or trimming.
	 */
	private String shp_zip_adr;
	private String shpto_1_adr;
	private String shpto_2_adr;
	private String shpto_3_adr;
	private String shpto_first_nme;
	private String shpto_last_nme;
	private String shpto_mid_init;
	private String shpto_sltn_cde;
	private String shp_city_adr;
	private String shp_state_adr;
	/**
	 * This field is kept apart from shp_state_adr; setting one leaves the other unchanged, so both
	 * can hold values at once.
	 */
	private String shp_int_state_adr;
	private String shp_country_code;
	/**
	 * Day and evening phones are each split into a number and an extension, and an extension can
	 * be set without its number.
	 */
	private String shp_day_phone_ext;
	private String shp_day_phone_nbr;
	private String shp_eve_phone_ext;
	private String shp_eve_phone_nbr;
	private String shp_cde;
	/**
	 * delivery_date and delivery_day_of_wk are stored apart, and nothing checks that the weekday
	 * matches the date.
	 */
	private String delivery_date;
	private String delivery_day_of_wk;

	/**
	 * The public no-argument constructor leaves every field null, which lets bean tools create an
	 * instance before filling it through setters.
	 */
	public ProgramInterfaceOrder_header_data() {
	}

	public BigDecimal getPaypal_ord_amt() {
		return paypal_ord_amt;
	}

	public void setPaypal_ord_amt(BigDecimal paypal_ord_amt) {
		this.paypal_ord_amt = paypal_ord_amt;
	}

	public String getBilling_id() {
		return billing_id;
	}

	public void setBilling_id(String billing_id) {
		this.billing_id = billing_id;
	}

	public BigDecimal getOrig_auth_amt() {
		return orig_auth_amt;
	}

	public void setOrig_auth_amt(BigDecimal orig_auth_amt) {
		this.orig_auth_amt = orig_auth_amt;
	}

	public String getAuth_rsn_cde() {
		return auth_rsn_cde;
	}

	public void setAuth_rsn_cde(String auth_rsn_cde) {
		this.auth_rsn_cde = auth_rsn_cde;
	}

	public String getAppr_auth_cde() {
		return appr_auth_cde;
	}

	public void setAppr_auth_cde(String appr_auth_cde) {
		this.appr_auth_cde = appr_auth_cde;
	}

	public String getAuth_timestamp() {
		return auth_timestamp;
	}

	public void setAuth_timestamp(String auth_timestamp) {
		this.auth_timestamp = auth_timestamp;
	}

	public BigDecimal getAvailable_e_gc() {
		return available_e_gc;
	}

	public void setAvailable_e_gc(BigDecimal available_e_gc) {
		this.available_e_gc = available_e_gc;
	}

	public String getCc_exp_dte() {
		return cc_exp_dte;
	}

	public void setCc_exp_dte(String cc_exp_dte) {
		this.cc_exp_dte = cc_exp_dte;
	}

	public String getCc_nbr() {
		return cc_nbr;
	}

	public void setCc_nbr(String cc_nbr) {
		this.cc_nbr = cc_nbr;
	}

	public String getCust_nbr_was_updt() {
		return cust_nbr_was_updt;
	}

	public void setCust_nbr_was_updt(String cust_nbr_was_updt) {
		this.cust_nbr_was_updt = cust_nbr_was_updt;
	}

	public BigDecimal getFoo_ord_nbr() {
		return foo_ord_nbr;
	}

	public void setFoo_ord_nbr(BigDecimal foo_ord_nbr) {
		this.foo_ord_nbr = foo_ord_nbr;
	}

	public BigDecimal getGbw_nbr() {
		return gbw_nbr;
	}

	public void setGbw_nbr(BigDecimal gbw_nbr) {
		this.gbw_nbr = gbw_nbr;
	}

	public BigDecimal getHard_error_code() {
		return hard_error_code;
	}

	public void setHard_error_code(BigDecimal hard_error_code) {
		this.hard_error_code = hard_error_code;
	}

	public BigDecimal getHard_error_seq_nbr() {
		return hard_error_seq_nbr;
	}

	public void setHard_error_seq_nbr(BigDecimal hard_error_seq_nbr) {
		this.hard_error_seq_nbr = hard_error_seq_nbr;
	}

	public String getIs_first_bag() {
		return is_first_bag;
	}

	public void setIs_first_bag(String is_first_bag) {
		this.is_first_bag = is_first_bag;
	}

	public String getIs_multi_bag_order() {
		return is_multi_bag_order;
	}

	public void setIs_multi_bag_order(String is_multi_bag_order) {
		this.is_multi_bag_order = is_multi_bag_order;
	}

	public BigDecimal getMulti_ord_txbl_sub() {
		return multi_ord_txbl_sub;
	}

	public void setMulti_ord_txbl_sub(BigDecimal multi_ord_txbl_sub) {
		this.multi_ord_txbl_sub = multi_ord_txbl_sub;
	}

	public BigDecimal getNum_line_items() {
		return num_line_items;
	}

	public void setNum_line_items(BigDecimal num_line_items) {
		this.num_line_items = num_line_items;
	}

	public BigDecimal getOrd_cpn() {
		return ord_cpn;
	}

	public void setOrd_cpn(BigDecimal ord_cpn) {
		this.ord_cpn = ord_cpn;
	}

	public BigDecimal getOrd_gbx() {
		return ord_gbx;
	}

	public void setOrd_gbx(BigDecimal ord_gbx) {
		this.ord_gbx = ord_gbx;
	}

	public BigDecimal getOrd_merch_tot() {
		return ord_merch_tot;
	}

	public void setOrd_merch_tot(BigDecimal ord_merch_tot) {
		this.ord_merch_tot = ord_merch_tot;
	}

	public BigDecimal getOrd_nbr() {
		return ord_nbr;
	}

	public void setOrd_nbr(BigDecimal ord_nbr) {
		this.ord_nbr = ord_nbr;
	}

	public BigDecimal getOrd_ship_hndl() {
		return ord_ship_hndl;
	}

	public void setOrd_ship_hndl(BigDecimal ord_ship_hndl) {
		this.ord_ship_hndl = ord_ship_hndl;
	}

	public BigDecimal getOrd_tax() {
		return ord_tax;
	}

	public void setOrd_tax(BigDecimal ord_tax) {
		this.ord_tax = ord_tax;
	}

	public BigDecimal getOrd_total() {
		return ord_total;
	}

	public void setOrd_total(BigDecimal ord_total) {
		this.ord_total = ord_total;
	}

	public BigDecimal getOrd_txbl_sub() {
		return ord_txbl_sub;
	}

	public void setOrd_txbl_sub(BigDecimal ord_txbl_sub) {
		this.ord_txbl_sub = ord_txbl_sub;
	}

	public String getPromo_nbr() {
		return promo_nbr;
	}

	public void setPromo_nbr(String promo_nbr) {
		this.promo_nbr = promo_nbr;
	}

	public String getPromo_typ() {
		return promo_typ;
	}

	public void setPromo_typ(String promo_typ) {
		this.promo_typ = promo_typ;
	}

	/**
	 * Slot numbers appear only in method names and there is no indexed accessor, so code looping
	 * over the slots must call each of the four getters by name.
	 */
	public BigDecimal getPymt_1_amt() {
		return pymt_1_amt;
	}

	public void setPymt_1_amt(BigDecimal pymt_1_amt) {
		this.pymt_1_amt = pymt_1_amt;
	}

	public String getPymt_1_cde() {
		return pymt_1_cde;
	}

	public void setPymt_1_cde(String pymt_1_cde) {
		this.pymt_1_cde = pymt_1_cde;
	}

	public BigDecimal getPymt_2_amt() {
		return pymt_2_amt;
	}

	public void setPymt_2_amt(BigDecimal pymt_2_amt) {
		this.pymt_2_amt = pymt_2_amt;
	}

	public String getPymt_2_cde() {
		return pymt_2_cde;
	}

	public void setPymt_2_cde(String pymt_2_cde) {
		this.pymt_2_cde = pymt_2_cde;
	}

	public BigDecimal getPymt_3_amt() {
		return pymt_3_amt;
	}

	public void setPymt_3_amt(BigDecimal pymt_3_amt) {
		this.pymt_3_amt = pymt_3_amt;
	}

	public String getPymt_3_cde() {
		return pymt_3_cde;
	}

	public void setPymt_3_cde(String pymt_3_cde) {
		this.pymt_3_cde = pymt_3_cde;
	}

	public BigDecimal getPymt_4_amt() {
		return pymt_4_amt;
	}

	public void setPymt_4_amt(BigDecimal pymt_4_amt) {
		this.pymt_4_amt = pymt_4_amt;
	}

	public String getPymt_4_cde() {
		return pymt_4_cde;
	}

	public void setPymt_4_cde(String pymt_4_cde) {
		this.pymt_4_cde = pymt_4_cde;
	}

	public BigDecimal getShp_cpn() {
		return shp_cpn;
	}

	public void setShp_cpn(BigDecimal shp_cpn) {
		this.shp_cpn = shp_cpn;
	}

	public BigDecimal getShp_gbx() {
		return shp_gbx;
	}

	public void setShp_gbx(BigDecimal shp_gbx) {
		this.shp_gbx = shp_gbx;
	}

	public BigDecimal getShp_merch_tot() {
		return shp_merch_tot;
	}

	public void setShp_merch_tot(BigDecimal shp_merch_tot) {
		this.shp_merch_tot = shp_merch_tot;
	}

	public BigDecimal getShp_ship_hndl() {
		return shp_ship_hndl;
	}

	public void setShp_ship_hndl(BigDecimal shp_ship_hndl) {
		this.shp_ship_hndl = shp_ship_hndl;
	}

	public BigDecimal getShp_tax() {
		return shp_tax;
	}

	public void setShp_tax(BigDecimal shp_tax) {
		this.shp_tax = shp_tax;
	}

	public String getShp_to_used_fl() {
		return shp_to_used_fl;
	}

	public void setShp_to_used_fl(String shp_to_used_fl) {
		this.shp_to_used_fl = shp_to_used_fl;
	}

	public BigDecimal getShp_total() {
		return shp_total;
	}

	public void setShp_total(BigDecimal shp_total) {
		this.shp_total = shp_total;
	}

	public BigDecimal getShp_txbl_sub() {
		return shp_txbl_sub;
	}

	public void setShp_txbl_sub(BigDecimal shp_txbl_sub) {
		this.shp_txbl_sub = shp_txbl_sub;
	}

	public BigDecimal getSoft_error_code() {
		return soft_error_code;
	}

	public void setSoft_error_code(BigDecimal soft_error_code) {
		this.soft_error_code = soft_error_code;
	}

	public BigDecimal getSoft_error_seq_nbr() {
		return soft_error_seq_nbr;
	}

	public void setSoft_error_seq_nbr(BigDecimal soft_error_seq_nbr) {
		this.soft_error_seq_nbr = soft_error_seq_nbr;
	}

	public BigDecimal getSrce_cde() {
		return srce_cde;
	}

	public void setSrce_cde(BigDecimal srce_cde) {
		this.srce_cde = srce_cde;
	}

	public String getUse_available_e_gc() {
		return use_available_e_gc;
	}

	public void setUse_available_e_gc(String use_available_e_gc) {
		this.use_available_e_gc = use_available_e_gc;
	}

	public String getUse_express_checkout() {
		return use_express_checkout;
	}

	public void setUse_express_checkout(String use_express_checkout) {
		this.use_express_checkout = use_express_checkout;
	}

	public String getShp_zip_adr() {
		return shp_zip_adr;
	}

	public void setShp_zip_adr(String shp_zip_adr) {
		this.shp_zip_adr = shp_zip_adr;
	}

	public String getShpto_1_adr() {
		return shpto_1_adr;
	}

	public void setShpto_1_adr(String shpto_1_adr) {
		this.shpto_1_adr = shpto_1_adr;
	}

	public String getShpto_2_adr() {
		return shpto_2_adr;
	}

	public void setShpto_2_adr(String shpto_2_adr) {
		this.shpto_2_adr = shpto_2_adr;
	}

	public String getShpto_3_adr() {
		return shpto_3_adr;
	}

	public void setShpto_3_adr(String shpto_3_adr) {
		this.shpto_3_adr = shpto_3_adr;
	}

	public String getShpto_first_nme() {
		return shpto_first_nme;
	}

	public void setShpto_first_nme(String shpto_first_nme) {
		this.shpto_first_nme = shpto_first_nme;
	}

	public String getShpto_last_nme() {
		return shpto_last_nme;
	}

	public void setShpto_last_nme(String shpto_last_nme) {
		this.shpto_last_nme = shpto_last_nme;
	}

	public String getShpto_mid_init() {
		return shpto_mid_init;
	}

	public void setShpto_mid_init(String shpto_mid_init) {
		this.shpto_mid_init = shpto_mid_init;
	}

	public String getShpto_sltn_cde() {
		return shpto_sltn_cde;
	}

	public void setShpto_sltn_cde(String shpto_sltn_cde) {
		this.shpto_sltn_cde = shpto_sltn_cde;
	}

	public String getShp_city_adr() {
		return shp_city_adr;
	}

	public void setShp_city_adr(String shp_city_adr) {
		this.shp_city_adr = shp_city_adr;
	}

	public String getShp_state_adr() {
		return shp_state_adr;
	}

	public void setShp_state_adr(String shp_state_adr) {
		this.shp_state_adr = shp_state_adr;
	}

	public String getShp_int_state_adr() {
		return shp_int_state_adr;
	}

	public void setShp_int_state_adr(String shp_int_state_adr) {
		this.shp_int_state_adr = shp_int_state_adr;
	}

	public String getShp_country_code() {
		return shp_country_code;
	}

	public void setShp_country_code(String shp_country_code) {
		this.shp_country_code = shp_country_code;
	}

	public String getShp_day_phone_ext() {
		return shp_day_phone_ext;
	}

	public void setShp_day_phone_ext(String shp_day_phone_ext) {
		this.shp_day_phone_ext = shp_day_phone_ext;
	}

	public String getShp_day_phone_nbr() {
		return shp_day_phone_nbr;
	}

	public void setShp_day_phone_nbr(String shp_day_phone_nbr) {
		this.shp_day_phone_nbr = shp_day_phone_nbr;
	}

	public String getShp_eve_phone_ext() {
		return shp_eve_phone_ext;
	}

	public void setShp_eve_phone_ext(String shp_eve_phone_ext) {
		this.shp_eve_phone_ext = shp_eve_phone_ext;
	}

	public String getShp_eve_phone_nbr() {
		return shp_eve_phone_nbr;
	}

	public void setShp_eve_phone_nbr(String shp_eve_phone_nbr) {
		this.shp_eve_phone_nbr = shp_eve_phone_nbr;
	}

	public String getShp_cde() {
		return shp_cde;
	}

	public void setShp_cde(String shp_cde) {
		this.shp_cde = shp_cde;
	}

	public String getDelivery_date() {
		return delivery_date;
	}

	public void setDelivery_date(String delivery_date) {
		this.delivery_date = delivery_date;
	}

	public String getDelivery_day_of_wk() {
		return delivery_day_of_wk;
	}

	/**
	 * Like every setter here, this one returns nothing and replaces the field outright, so setting
	 * null clears any value set earlier.
	 */
	public void setDelivery_day_of_wk(String delivery_day_of_wk) {
		this.delivery_day_of_wk = delivery_day_of_wk;
	}
}
