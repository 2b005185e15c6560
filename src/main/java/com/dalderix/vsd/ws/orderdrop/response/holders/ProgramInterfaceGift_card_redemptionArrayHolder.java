/*
 * Lets the order drop call return the gift card redemption list through a parameter, because the
 * port method returns void.
 */
package com.dalderix.vsd.ws.orderdrop.response.holders;

import com.dalderix.vsd.ws.orderdrop.response.ProgramInterfaceGift_card_redemption;
import javax.xml.rpc.holders.Holder;

// Order drop (VPWB600C) out-parameter: the call fills value.
public final class ProgramInterfaceGift_card_redemptionArrayHolder implements Holder {

	/**
	 * Stays null after the no-arg constructor, so check both null and length before indexing.
	 */
	public ProgramInterfaceGift_card_redemption[] value;

	public ProgramInterfaceGift_card_redemptionArrayHolder() {
	}

	public ProgramInterfaceGift_card_redemptionArrayHolder(ProgramInterfaceGift_card_redemption[] value) {
		this.value = value;
	}
}
