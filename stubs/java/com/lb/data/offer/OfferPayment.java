// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.offer;

import java.io.Serializable;

public class OfferPayment implements Serializable {
	private static final long serialVersionUID = 1L;

	private int serId;
	private char payCde;

	public char getPayCde() {
		return payCde;
	}
}
