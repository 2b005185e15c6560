/*
 * Gives the void VPWB016COperation a way to return customer_level_data2: the caller passes this
 * holder in and reads value after the call. Until then value stays null.
 */
package com.dalderix.vsd.ws.account.customerupdate.response.holders;

import com.dalderix.vsd.ws.account.customerupdate.response.ProgramInterfaceCustomer_level_data;
import javax.xml.rpc.holders.Holder;

// Customer update (VPWB016C) out-parameter: the call fills value.
public final class ProgramInterfaceCustomer_level_dataHolder implements Holder {

	public ProgramInterfaceCustomer_level_data value;

	public ProgramInterfaceCustomer_level_dataHolder() {
	}

	public ProgramInterfaceCustomer_level_dataHolder(ProgramInterfaceCustomer_level_data value) {
		this.value = value;
	}
}
