/*
 * Lets the order drop call hand back the misc data structure through a parameter, because the port
 * method returns void.
 */
package com.dalderix.vsd.ws.orderdrop.response.holders;

import com.dalderix.vsd.ws.orderdrop.response.ProgramInterfaceMisc_data_and_details;
import javax.xml.rpc.holders.Holder;

// Order drop (VPWB600C) out-parameter: the call fills value.
public final class ProgramInterfaceMisc_data_and_detailsHolder implements Holder {

	/**
	 * This is the response-package type, which is distinct from the request class of the same
	 * simple name that the port sends.
	 */
	public ProgramInterfaceMisc_data_and_details value;

	public ProgramInterfaceMisc_data_and_detailsHolder() {
	}

	public ProgramInterfaceMisc_data_and_detailsHolder(ProgramInterfaceMisc_data_and_details value) {
		this.value = value;
	}
}
