/*
 * Lets a method hand back one main container through a parameter in the JAX-RPC Holder style.
 */
package com.dalderix.vsd.ws.weborderstatus.response.holders;

import com.dalderix.vsd.ws.weborderstatus.response.ProgramInterfaceMaincontainer;
import javax.xml.rpc.holders.Holder;

// Web order status (VPBS007C) out-parameter: the call fills value.
public final class ProgramInterfaceMaincontainerHolder implements Holder {

	/**
	 * Null until assigned; the constructor keeps the given reference, not a copy.
	 */
	public ProgramInterfaceMaincontainer value;

	public ProgramInterfaceMaincontainerHolder() {
	}

	public ProgramInterfaceMaincontainerHolder(ProgramInterfaceMaincontainer value) {
		this.value = value;
	}
}
