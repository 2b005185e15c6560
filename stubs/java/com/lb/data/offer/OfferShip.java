// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.offer;

import java.io.Serializable;

public class OfferShip implements Serializable {
	private static final long serialVersionUID = 1L;

	private int offerId;
	private char recShipCde;
	private int schdNbr;

	public OfferShip() {
	}

	public int getOfferId() {
		return offerId;
	}

	public void setOfferId(int offerId) {
		this.offerId = offerId;
	}

	public char getRecShipCde() {
		return recShipCde;
	}

	public void setRecShipCde(char recShipCde) {
		this.recShipCde = recShipCde;
	}

	public int getSchdNbr() {
		return schdNbr;
	}

	public void setSchdNbr(int schdNbr) {
		this.schdNbr = schdNbr;
	}
}
