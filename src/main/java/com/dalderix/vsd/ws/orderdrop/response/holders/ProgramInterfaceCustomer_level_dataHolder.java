/*
 * Lets the order drop call hand back a customer level data structure through a parameter, because
 * the port method returns void.
 */
package com.dalderix.vsd.ws.orderdrop.response.holders;

import com.dalderix.vsd.ws.orderdrop.response.ProgramInterfaceCustomer_level_data;
import javax.xml.rpc.holders.Holder;

// Order drop (VPWB600C) out-parameter: the call fills value.
public final class ProgramInterfaceCustomer_level_dataHolder implements Holder {

	/**
	 * This is the response-package type, not the request class of the same simple name that the
	 * port takes as input.
	 */
	public ProgramInterfaceCustomer_level_data value;

	public ProgramInterfaceCustomer_level_dataHolder() {
	}

	public ProgramInterfaceCustomer_level_dataHolder(ProgramInterfaceCustomer_level_data value) {
		this.value = value;
	}
}
