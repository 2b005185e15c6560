/*
 * Wraps error_message_codes2 so the port can return result codes. A caller reads
 * value.getHard_error_code() after the call, and value is null if nothing was written.
 */
package com.dalderix.vsd.ws.account.customerupdate.response.holders;

import com.dalderix.vsd.ws.account.customerupdate.response.ProgramInterfaceError_message_codes;
import javax.xml.rpc.holders.Holder;

// Customer update (VPWB016C) out-parameter: the call fills value.
public final class ProgramInterfaceError_message_codesHolder implements Holder {

	public ProgramInterfaceError_message_codes value;

	public ProgramInterfaceError_message_codesHolder() {
	}

	public ProgramInterfaceError_message_codesHolder(ProgramInterfaceError_message_codes value) {
		this.value = value;
	}
}
