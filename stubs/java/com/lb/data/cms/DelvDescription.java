// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.cms;

public class DelvDescription {

	private String countryCode;
	private String stateCode;
	private char shipCode;
	private String shortDesc;
	private String longDesc;
	private int seqNbr;
	private String message;
	private boolean standard;
	private boolean pobox;
	private boolean usTerritory;

	public char getShipCode() {
		return shipCode;
	}

	public String getShortDesc() {
		return shortDesc;
	}

	public String getLongDesc() {
		return longDesc;
	}

	public int getSeqNbr() {
		return seqNbr;
	}

	public String getMessage() {
		return message;
	}

	public boolean isStandard() {
		return standard;
	}
}
