/*
 * Holds five message Strings, numbered 1 to 5, each with its own getter and setter and no link
 * between them: setting wrap_3_msg leaves the others unchanged, and unset slots stay null.
 */
package com.dalderix.vsd.ws.orderdrop.request;

import java.io.Serializable;

// Order drop (VPWB600C) input structure: plain bean with the fields this project sends.
public class ProgramInterfaceGift_packaging_data implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Property names come from the getters under the JavaBeans rules, so getWrap_1_msg yields the
	 * property wrap_1_msg.
	 */
	private String wrap_1_msg;
	private String wrap_2_msg;
	private String wrap_3_msg;
	private String wrap_4_msg;
	private String wrap_5_msg;

	public ProgramInterfaceGift_packaging_data() {
	}

	public String getWrap_1_msg() {
		return wrap_1_msg;
	}

	public void setWrap_1_msg(String wrap_1_msg) {
		this.wrap_1_msg = wrap_1_msg;
	}

	public String getWrap_2_msg() {
		return wrap_2_msg;
	}

	public void setWrap_2_msg(String wrap_2_msg) {
		this.wrap_2_msg = wrap_2_msg;
	}

	public String getWrap_3_msg() {
		return wrap_3_msg;
	}

	public void setWrap_3_msg(String wrap_3_msg) {
		this.wrap_3_msg = wrap_3_msg;
	}

	public String getWrap_4_msg() {
		return wrap_4_msg;
	}

	public void setWrap_4_msg(String wrap_4_msg) {
		this.wrap_4_msg = wrap_4_msg;
	}

	public String getWrap_5_msg() {
		return wrap_5_msg;
	}

	public void setWrap_5_msg(String wrap_5_msg) {
		this.wrap_5_msg = wrap_5_msg;
	}
}
