/*
 * Groups bill-to and ship-to strings with an array of offer entries and a single flag String. The
 * array is the only nested value: the setter keeps the caller's array reference, and the getter
 * returns that same reference. Later writes to the array's elements by either side therefore show
 * through this bean.
 */
package com.dalderix.vsd.ws.orderdrop.request;

import java.io.Serializable;

// Order drop (VPWB600C) input structure: plain bean with the fields this project sends.
public class ProgramInterfaceMisc_data_and_details implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The bill_to and shpto fields form three parallel pairs (pob_nbr, unit_ind, unit_nbr). Each
	 * field is set on its own, and no setter reads or clears any other field.
	 */
	private String bill_to_pob_nbr;
	private String bill_to_unit_ind;
	private String bill_to_unit_nbr;
	private String shpto_pob_nbr;
	private String shpto_unit_ind;
	private String shpto_unit_nbr;
	/**
	 * This field is null until set, and an empty array and null are both stored as given, so a
	 * reader should check for null before taking its length.
	 */
	private ProgramInterfaceMisc_data_and_detailsPers_offer_dtls[] pers_offer_dtls;
	private String suppress_e_gc_bal_fl;

	public ProgramInterfaceMisc_data_and_details() {
	}

	public String getBill_to_pob_nbr() {
		return bill_to_pob_nbr;
	}

	public void setBill_to_pob_nbr(String bill_to_pob_nbr) {
		this.bill_to_pob_nbr = bill_to_pob_nbr;
	}

	public String getBill_to_unit_ind() {
		return bill_to_unit_ind;
	}

	public void setBill_to_unit_ind(String bill_to_unit_ind) {
		this.bill_to_unit_ind = bill_to_unit_ind;
	}

	public String getBill_to_unit_nbr() {
		return bill_to_unit_nbr;
	}

	public void setBill_to_unit_nbr(String bill_to_unit_nbr) {
		this.bill_to_unit_nbr = bill_to_unit_nbr;
	}

	public String getShpto_pob_nbr() {
		return shpto_pob_nbr;
	}

	public void setShpto_pob_nbr(String shpto_pob_nbr) {
		this.shpto_pob_nbr = shpto_pob_nbr;
	}

	public String getShpto_unit_ind() {
		return shpto_unit_ind;
	}

	public void setShpto_unit_ind(String shpto_unit_ind) {
		this.shpto_unit_ind = shpto_unit_ind;
	}

	public String getShpto_unit_nbr() {
		return shpto_unit_nbr;
	}

	public void setShpto_unit_nbr(String shpto_unit_nbr) {
		this.shpto_unit_nbr = shpto_unit_nbr;
	}

	public ProgramInterfaceMisc_data_and_detailsPers_offer_dtls[] getPers_offer_dtls() {
		return pers_offer_dtls;
	}

	public void setPers_offer_dtls(ProgramInterfaceMisc_data_and_detailsPers_offer_dtls[] pers_offer_dtls) {
		this.pers_offer_dtls = pers_offer_dtls;
	}

	public String getSuppress_e_gc_bal_fl() {
		return suppress_e_gc_bal_fl;
	}

	public void setSuppress_e_gc_bal_fl(String suppress_e_gc_bal_fl) {
		this.suppress_e_gc_bal_fl = suppress_e_gc_bal_fl;
	}
}
