/*
 * Holds the bill-to address parts from the web order status reply as four separate strings, stored
 * exactly as set.
 */
package com.dalderix.vsd.ws.weborderstatus.response;

import java.io.Serializable;

// Web order status (VPBS007C) output structure: plain bean with the fields this project reads back.
public class ProgramInterfaceMaincontainerRespbilltocustdtl implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No field is combined or formatted here. A caller building one address line must handle any
	 * null part, because string concatenation would insert the text null.
	 */
	private String billcityadr;
	private String billstateadr;
	private String billzipadr;
	private String billcntrycde;

	public ProgramInterfaceMaincontainerRespbilltocustdtl() {
	}

	public String getBillcityadr() {
		return billcityadr;
	}

	public void setBillcityadr(String billcityadr) {
		this.billcityadr = billcityadr;
	}

	public String getBillstateadr() {
		return billstateadr;
	}

	public void setBillstateadr(String billstateadr) {
		this.billstateadr = billstateadr;
	}

	public String getBillzipadr() {
		return billzipadr;
	}

	public void setBillzipadr(String billzipadr) {
		this.billzipadr = billzipadr;
	}

	public String getBillcntrycde() {
		return billcntrycde;
	}

	public void setBillcntrycde(String billcntrycde) {
		this.billcntrycde = billcntrycde;
	}
}
