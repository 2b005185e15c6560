/*
 * Returns the pers_tag_id_tbl table through a parameter, because the port method returns void.
 */
package com.dalderix.vsd.ws.orderdrop.response.holders;

import com.dalderix.vsd.ws.orderdrop.response.ProgramInterfacePers_tag_id_tbl;
import javax.xml.rpc.holders.Holder;

// Order drop (VPWB600C) out-parameter: the call fills value.
public final class ProgramInterfacePers_tag_id_tblArrayHolder implements Holder {

	/**
	 * The element class has no fields, so only whether the array is null and how long it is carry
	 * information.
	 */
	public ProgramInterfacePers_tag_id_tbl[] value;

	public ProgramInterfacePers_tag_id_tblArrayHolder() {
	}

	public ProgramInterfacePers_tag_id_tblArrayHolder(ProgramInterfacePers_tag_id_tbl[] value) {
		this.value = value;
	}
}
