// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.offer;

import java.io.Serializable;

public class OfferClass implements Serializable {
	private static final long serialVersionUID = 1L;

	private int serId;
	private int classCde;
	private char reqInd;
	private char bnfInd;
	private char minOrdInd;

	public char getReqInd() {
		return reqInd;
	}

	public char getBnfInd() {
		return bnfInd;
	}

	public char getMinOrdInd() {
		return minOrdInd;
	}
}
