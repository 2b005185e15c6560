/*
 * Holds the single nested reply object of an order drop, which VSDOrderDropResponse carries under
 * its own key; Jackson fills it through the no-argument constructor and the setter.
 */
package com.dalderix.vsd.rest.mf.orderdrop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

// REST order drop (VPWB700C) reply part: plain bean that Jackson reads, ignoring unknown fields.
@JsonIgnoreProperties(ignoreUnknown = true)
public class VPWB700COperationResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays null when the reply has no eswdropresponse key; Jackson matches that key through the
	 * getter and setter names.
	 */
	private Eswdropresponse eswdropresponse;

	public VPWB700COperationResponse() {
	}

	public Eswdropresponse getEswdropresponse() {
		return eswdropresponse;
	}

	public void setEswdropresponse(Eswdropresponse eswdropresponse) {
		this.eswdropresponse = eswdropresponse;
	}

	@Override
	public String toString() {
		return "VPWB700COperationResponse [eswdropresponse=" + eswdropresponse + "]";
	}
}
