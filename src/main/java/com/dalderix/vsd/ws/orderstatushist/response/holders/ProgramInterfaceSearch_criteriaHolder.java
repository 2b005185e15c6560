/*
 * Returns the response-side search criteria from the order history call through a parameter.
 */
package com.dalderix.vsd.ws.orderstatushist.response.holders;

import com.dalderix.vsd.ws.orderstatushist.response.ProgramInterfaceSearch_criteria;
import javax.xml.rpc.holders.Holder;

// Order history (VPWB008C) out-parameter: the call fills value.
public final class ProgramInterfaceSearch_criteriaHolder implements Holder {

	/**
	 * Its type holds only search_cust_nbr, unlike the seven-field request criteria.
	 */
	public ProgramInterfaceSearch_criteria value;

	public ProgramInterfaceSearch_criteriaHolder() {
	}

	public ProgramInterfaceSearch_criteriaHolder(ProgramInterfaceSearch_criteria value) {
		this.value = value;
	}
}
