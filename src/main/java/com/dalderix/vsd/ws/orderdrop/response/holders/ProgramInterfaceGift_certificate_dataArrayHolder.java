/*
 * Lets the order drop call return the gift certificate list through a parameter, because the port
 * method returns void.
 */
package com.dalderix.vsd.ws.orderdrop.response.holders;

import com.dalderix.vsd.ws.orderdrop.response.ProgramInterfaceGift_certificate_data;
import javax.xml.rpc.holders.Holder;

// Order drop (VPWB600C) out-parameter: the call fills value.
public final class ProgramInterfaceGift_certificate_dataArrayHolder implements Holder {

	/**
	 * Stays null after the no-arg constructor, so check both null and length before indexing.
	 */
	public ProgramInterfaceGift_certificate_data[] value;

	public ProgramInterfaceGift_certificate_dataArrayHolder() {
	}

	public ProgramInterfaceGift_certificate_dataArrayHolder(ProgramInterfaceGift_certificate_data[] value) {
		this.value = value;
	}
}
