/*
 * Lets a method hand back an array of status blocks through a parameter in the JAX-RPC Holder
 * style.
 */
package com.dalderix.vsd.ws.weborderstatus.response.holders;

import com.dalderix.vsd.ws.weborderstatus.response.ProgramInterfaceRespblockRespblockdtl;
import javax.xml.rpc.holders.Holder;

// Web order status (VPBS007C) out-parameter: the call fills value.
public final class ProgramInterfaceRespblockHolder implements Holder {

	/**
	 * Null until set; the constructor keeps the caller's array itself.
	 */
	public ProgramInterfaceRespblockRespblockdtl[] value;

	public ProgramInterfaceRespblockHolder() {
	}

	public ProgramInterfaceRespblockHolder(ProgramInterfaceRespblockRespblockdtl[] value) {
		this.value = value;
	}
}
