/*
 * Out-parameter wrapper for customer_level_src2: the caller creates it, passes it to
 * VPWB016COperation and reads value afterwards. The field is public and mutable, with no
 * accessors.
 */
package com.dalderix.vsd.ws.account.customerupdate.response.holders;

import com.dalderix.vsd.ws.account.customerupdate.response.ProgramInterfaceCustomer_level_src;
import javax.xml.rpc.holders.Holder;

// Customer update (VPWB016C) out-parameter: the call fills value.
public final class ProgramInterfaceCustomer_level_srcHolder implements Holder {

	public ProgramInterfaceCustomer_level_src value;

	public ProgramInterfaceCustomer_level_srcHolder() {
	}

	public ProgramInterfaceCustomer_level_srcHolder(ProgramInterfaceCustomer_level_src value) {
		this.value = value;
	}
}
