// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.offer;

import java.io.Serializable;

public class OfferShip implements Serializable {
	private static final long serialVersionUID = 1L;

	private int offerId;
	private char recShipCde;
	private int schdNbr;

	public char getRecShipCde() {
		return recShipCde;
	}

	public int getSchdNbr() {
		return schdNbr;
	}
}
