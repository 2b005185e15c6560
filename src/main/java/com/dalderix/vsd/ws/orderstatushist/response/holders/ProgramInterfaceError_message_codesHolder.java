/*
 * Returns the order history program's error block through a parameter, because the port method
 * returns void.
 */
package com.dalderix.vsd.ws.orderstatushist.response.holders;

import com.dalderix.vsd.ws.orderstatushist.response.ProgramInterfaceError_message_codes;
import javax.xml.rpc.holders.Holder;

// Order history (VPWB008C) out-parameter: the call fills value.
public final class ProgramInterfaceError_message_codesHolder implements Holder {

	/**
	 * value.getHard_error_code() can still be null, since that bean field defaults to null.
	 */
	public ProgramInterfaceError_message_codes value;

	public ProgramInterfaceError_message_codesHolder() {
	}

	public ProgramInterfaceError_message_codesHolder(ProgramInterfaceError_message_codes value) {
		this.value = value;
	}
}
