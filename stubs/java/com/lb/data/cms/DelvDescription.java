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

	public DelvDescription() {
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getStateCode() {
		return stateCode;
	}

	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}

	public char getShipCode() {
		return shipCode;
	}

	public void setShipCode(char shipCode) {
		this.shipCode = shipCode;
	}

	public String getShortDesc() {
		return shortDesc;
	}

	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}

	public String getLongDesc() {
		return longDesc;
	}

	public void setLongDesc(String longDesc) {
		this.longDesc = longDesc;
	}

	public int getSeqNbr() {
		return seqNbr;
	}

	public void setSeqNbr(int seqNbr) {
		this.seqNbr = seqNbr;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean isStandard() {
		return standard;
	}

	public void setStandard(boolean standard) {
		this.standard = standard;
	}

	public boolean isPobox() {
		return pobox;
	}

	public void setPobox(boolean pobox) {
		this.pobox = pobox;
	}

	public boolean isUsTerritory() {
		return usTerritory;
	}

	public void setUsTerritory(boolean usTerritory) {
		this.usTerritory = usTerritory;
	}
}
