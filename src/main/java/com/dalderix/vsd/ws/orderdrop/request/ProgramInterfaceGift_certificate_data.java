/*
 * Carries five free-text values for one gift certificate, all Strings that the setters store as
 * given, including null. No method formats, trims or checks the length of any value, so
 * gc_send_date is kept in whatever text form the caller supplies.
 */
package com.dalderix.vsd.ws.orderdrop.request;

import java.io.Serializable;

// Order drop (VPWB600C) input structure: plain bean with the fields this project sends.
public class ProgramInterfaceGift_certificate_data implements Serializable {

	/**
	 * The value is fixed at 1L so that serialized copies stay readable by this class after fields
	 * are added; any added field then reads back as null.
	 */
	private static final long serialVersionUID = 1L;

	private String gc_from_name_adr;
	private String gc_to_name_adr;
	private String gc_to_email_addr;
	private String gc_message;
	private String gc_send_date;

	public ProgramInterfaceGift_certificate_data() {
	}

	public String getGc_from_name_adr() {
		return gc_from_name_adr;
	}

	public void setGc_from_name_adr(String gc_from_name_adr) {
		this.gc_from_name_adr = gc_from_name_adr;
	}

	public String getGc_to_name_adr() {
		return gc_to_name_adr;
	}

	public void setGc_to_name_adr(String gc_to_name_adr) {
		this.gc_to_name_adr = gc_to_name_adr;
	}

	public String getGc_to_email_addr() {
		return gc_to_email_addr;
	}

	public void setGc_to_email_addr(String gc_to_email_addr) {
		this.gc_to_email_addr = gc_to_email_addr;
	}

	public String getGc_message() {
		return gc_message;
	}

	public void setGc_message(String gc_message) {
		this.gc_message = gc_message;
	}

	public String getGc_send_date() {
		return gc_send_date;
	}

	public void setGc_send_date(String gc_send_date) {
		this.gc_send_date = gc_send_date;
	}
}
