/*
 * Returns the order history rows through a parameter. The class name drops the Order_dtls suffix
 * that its element type carries.
 */
package com.dalderix.vsd.ws.orderstatushist.response.holders;

import com.dalderix.vsd.ws.orderstatushist.response.ProgramInterfaceSearch_result_fieldOrder_dtls;
import javax.xml.rpc.holders.Holder;

// Order history (VPWB008C) out-parameter: the call fills value.
public final class ProgramInterfaceSearch_result_fieldHolder implements Holder {

	/**
	 * Stays null until filled, so check both null and length before reading rows.
	 */
	public ProgramInterfaceSearch_result_fieldOrder_dtls[] value;

	public ProgramInterfaceSearch_result_fieldHolder() {
	}

	public ProgramInterfaceSearch_result_fieldHolder(ProgramInterfaceSearch_result_fieldOrder_dtls[] value) {
		this.value = value;
	}
}
