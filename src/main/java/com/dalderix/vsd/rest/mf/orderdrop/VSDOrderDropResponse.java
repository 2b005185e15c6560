/*
 * Outer layer of the order-drop reply: Jackson reads the top-level object into this class and the
 * inner object into VPWB700COperationResponse, skipping any keys that neither class declares.
 */
package com.dalderix.vsd.rest.mf.orderdrop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

// REST order drop (VPWB700C) reply body: {"VPWB700COperationResponse": {"eswdropresponse": {...}}}.
@JsonIgnoreProperties(ignoreUnknown = true)
public class VSDOrderDropResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private VPWB700COperationResponse VPWB700COperationResponse;

	public VSDOrderDropResponse() {
	}

	/**
	 * The same key sits on both getter and setter so that reading and writing agree; the field
	 * stays null when the reply lacks this key, so callers must check it before descending.
	 */
	@JsonProperty("VPWB700COperationResponse")
	public VPWB700COperationResponse getVPWB700COperationResponse() {
		return VPWB700COperationResponse;
	}

	@JsonProperty("VPWB700COperationResponse")
	public void setVPWB700COperationResponse(VPWB700COperationResponse VPWB700COperationResponse) {
		this.VPWB700COperationResponse = VPWB700COperationResponse;
	}

	@Override
	public String toString() {
		return "VSDOrderDropResponse [VPWB700COperationResponse=" + VPWB700COperationResponse + "]";
	}
}
