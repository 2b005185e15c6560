/*
 * Lets the order drop call hand back the gift packaging structure through a parameter, because the
 * port method returns void.
 */
package com.dalderix.vsd.ws.orderdrop.response.holders;

import com.dalderix.vsd.ws.orderdrop.response.ProgramInterfaceGift_packaging_data;
import javax.xml.rpc.holders.Holder;

// Order drop (VPWB600C) out-parameter: the call fills value.
public final class ProgramInterfaceGift_packaging_dataHolder implements Holder {

	/**
	 * This is the response-package type, which differs from the request class of the same simple
	 * name.
	 */
	public ProgramInterfaceGift_packaging_data value;

	public ProgramInterfaceGift_packaging_dataHolder() {
	}

	public ProgramInterfaceGift_packaging_dataHolder(ProgramInterfaceGift_packaging_data value) {
		this.value = value;
	}
}
