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

	public OfferClass() {
	}

	public int getSerId() {
		return serId;
	}

	public void setSerId(int serId) {
		this.serId = serId;
	}

	public int getClassCde() {
		return classCde;
	}

	public void setClassCde(int classCde) {
		this.classCde = classCde;
	}

	public char getReqInd() {
		return reqInd;
	}

	public void setReqInd(char reqInd) {
		this.reqInd = reqInd;
	}

	public char getBnfInd() {
		return bnfInd;
	}

	public void setBnfInd(char bnfInd) {
		this.bnfInd = bnfInd;
	}

	public char getMinOrdInd() {
		return minOrdInd;
	}

	public void setMinOrdInd(char minOrdInd) {
		this.minOrdInd = minOrdInd;
	}
}
