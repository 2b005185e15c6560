/*
 * Receives customer_preference_data2 from VPWB010COperation: the caller passes the holder in and
 * reads value after the call. The response bean it holds exposes no fields.
 */
package com.dalderix.vsd.ws.expresscheckout.response.holders;

import com.dalderix.vsd.ws.expresscheckout.response.ProgramInterfaceCustomer_preference_data;
import javax.xml.rpc.holders.Holder;

// Express checkout (VPWB010C) out-parameter: the call fills value.
public final class ProgramInterfaceCustomer_preference_dataHolder implements Holder {

	public ProgramInterfaceCustomer_preference_data value;

	public ProgramInterfaceCustomer_preference_dataHolder() {
	}

	public ProgramInterfaceCustomer_preference_dataHolder(ProgramInterfaceCustomer_preference_data value) {
		this.value = value;
	}
}
