/*
 * Receives customer_level_detail2 from VPWB652COperation. After the call, value.getCust_nbr()
 * yields the customer number, and value remains null if the service left it unset.
 */
package com.dalderix.vsd.ws.geocoder.response.holders;

import com.dalderix.vsd.ws.geocoder.response.ProgramInterfaceCustomer_level_detail;
import javax.xml.rpc.holders.Holder;

// Geocoder (VPWB652C) out-parameter: the call fills value.
public final class ProgramInterfaceCustomer_level_detailHolder implements Holder {

	public ProgramInterfaceCustomer_level_detail value;

	public ProgramInterfaceCustomer_level_detailHolder() {
	}

	public ProgramInterfaceCustomer_level_detailHolder(ProgramInterfaceCustomer_level_detail value) {
		this.value = value;
	}
}
