/*
 * Lets a method hand back the order lines as an array through a parameter in the JAX-RPC Holder
 * style.
 */
package com.dalderix.vsd.ws.weborderstatus.response.holders;

import com.dalderix.vsd.ws.weborderstatus.response.ProgramInterfaceResporderdetaildataOrderdetaildata;
import javax.xml.rpc.holders.Holder;

// Web order status (VPBS007C) out-parameter: the call fills value.
public final class ProgramInterfaceResporderdetaildataHolder implements Holder {

	/**
	 * May be null or empty; the constructor stores the caller's array itself, so later changes to
	 * that array show here.
	 */
	public ProgramInterfaceResporderdetaildataOrderdetaildata[] value;

	public ProgramInterfaceResporderdetaildataHolder() {
	}

	public ProgramInterfaceResporderdetaildataHolder(ProgramInterfaceResporderdetaildataOrderdetaildata[] value) {
		this.value = value;
	}
}
