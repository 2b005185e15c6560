/*
 * Wraps one VPWB700COperation so that Jackson writes it as the only key of the request body; build
 * it with the one-argument constructor or the setter before serializing.
 */
package com.dalderix.vsd.rest.mf.orderdrop;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

// REST order drop (VPWB700C) request body: {"VPWB700COperation": {...}}.
public class VSDOrderDropRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private VPWB700COperation VPWB700COperation;

	public VSDOrderDropRequest() {
	}

	public VSDOrderDropRequest(VPWB700COperation VPWB700COperation) {
		this.VPWB700COperation = VPWB700COperation;
	}

	/**
	 * Pins the JSON key to the exact mixed-case name; Jackson's default naming from this getter
	 * would lower-case the leading capitals and the key would no longer match.
	 */
	@JsonProperty("VPWB700COperation")
	public VPWB700COperation getVPWB700COperation() {
		return VPWB700COperation;
	}

	@JsonProperty("VPWB700COperation")
	public void setVPWB700COperation(VPWB700COperation VPWB700COperation) {
		this.VPWB700COperation = VPWB700COperation;
	}

	@Override
	public String toString() {
		return "VSDOrderDropRequest [VPWB700COperation=" + VPWB700COperation + "]";
	}
}
