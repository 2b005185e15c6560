/*
 * Returns the order detail lines through a parameter. The class name drops the Item_level_dtls
 * part that its element type carries.
 */
package com.dalderix.vsd.ws.orderdrop.response.holders;

import com.dalderix.vsd.ws.orderdrop.response.ProgramInterfaceOrder_detail_dataItem_level_dtls;
import javax.xml.rpc.holders.Holder;

// Order drop (VPWB600C) out-parameter: the call fills value.
public final class ProgramInterfaceOrder_detail_dataHolder implements Holder {

	/**
	 * Holds one element per detail line and stays null after the no-arg constructor, so check it
	 * before indexing.
	 */
	public ProgramInterfaceOrder_detail_dataItem_level_dtls[] value;

	public ProgramInterfaceOrder_detail_dataHolder() {
	}

	public ProgramInterfaceOrder_detail_dataHolder(ProgramInterfaceOrder_detail_dataItem_level_dtls[] value) {
		this.value = value;
	}
}
