// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.offer;

import java.io.Serializable;

public class OfferPromotions implements Serializable {
	private static final long serialVersionUID = 1L;

	private int offerId;
	private String type;
	private int promoNbr;

	public OfferPromotions() {
	}

	public int getOfferId() {
		return offerId;
	}

	public void setOfferId(int offerId) {
		this.offerId = offerId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getPromoNbr() {
		return promoNbr;
	}

	public void setPromoNbr(int promoNbr) {
		this.promoNbr = promoNbr;
	}
}
