/*
 * Returns the spl_off_keyword_tbl table through a parameter, because the port method returns void.
 */
package com.dalderix.vsd.ws.orderdrop.response.holders;

import com.dalderix.vsd.ws.orderdrop.response.ProgramInterfaceSpl_off_keyword_tbl;
import javax.xml.rpc.holders.Holder;

// Order drop (VPWB600C) out-parameter: the call fills value.
public final class ProgramInterfaceSpl_off_keyword_tblArrayHolder implements Holder {

	/**
	 * The element class has no fields, so only whether the array is null and how long it is carry
	 * information.
	 */
	public ProgramInterfaceSpl_off_keyword_tbl[] value;

	public ProgramInterfaceSpl_off_keyword_tblArrayHolder() {
	}

	public ProgramInterfaceSpl_off_keyword_tblArrayHolder(ProgramInterfaceSpl_off_keyword_tbl[] value) {
		this.value = value;
	}
}
