/*
 * Returns the pers_spl_off_tbl table through a parameter, because the port method returns void.
 */
package com.dalderix.vsd.ws.orderdrop.response.holders;

import com.dalderix.vsd.ws.orderdrop.response.ProgramInterfacePers_spl_off_tbl;
import javax.xml.rpc.holders.Holder;

// Order drop (VPWB600C) out-parameter: the call fills value.
public final class ProgramInterfacePers_spl_off_tblArrayHolder implements Holder {

	/**
	 * The element class has no fields, so only whether the array is null and how long it is carry
	 * information.
	 */
	public ProgramInterfacePers_spl_off_tbl[] value;

	public ProgramInterfacePers_spl_off_tblArrayHolder() {
	}

	public ProgramInterfacePers_spl_off_tblArrayHolder(ProgramInterfacePers_spl_off_tbl[] value) {
		this.value = value;
	}
}
