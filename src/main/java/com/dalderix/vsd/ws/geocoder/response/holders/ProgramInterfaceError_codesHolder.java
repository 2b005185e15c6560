/*
 * Receives error_codes2 from VPWB652COperation. Read value.getHard_error_code1() after the call,
 * checking value for null first, since the no-argument constructor leaves it empty.
 */
package com.dalderix.vsd.ws.geocoder.response.holders;

import com.dalderix.vsd.ws.geocoder.response.ProgramInterfaceError_codes;
import javax.xml.rpc.holders.Holder;

// Geocoder (VPWB652C) out-parameter: the call fills value.
public final class ProgramInterfaceError_codesHolder implements Holder {

	public ProgramInterfaceError_codes value;

	public ProgramInterfaceError_codesHolder() {
	}

	public ProgramInterfaceError_codesHolder(ProgramInterfaceError_codes value) {
		this.value = value;
	}
}
