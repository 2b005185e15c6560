/*
 * Lets the order drop call hand back the order header through a parameter, because the port method
 * returns void.
 */
package com.dalderix.vsd.ws.orderdrop.response.holders;

import com.dalderix.vsd.ws.orderdrop.response.ProgramInterfaceOrder_header_data;
import javax.xml.rpc.holders.Holder;

// Order drop (VPWB600C) out-parameter: the call fills value.
public final class ProgramInterfaceOrder_header_dataHolder implements Holder {

	/**
	 * This is the response-package type, which differs from the request header class of the same
	 * simple name.
	 */
	public ProgramInterfaceOrder_header_data value;

	public ProgramInterfaceOrder_header_dataHolder() {
	}

	public ProgramInterfaceOrder_header_dataHolder(ProgramInterfaceOrder_header_data value) {
		this.value = value;
	}
}
