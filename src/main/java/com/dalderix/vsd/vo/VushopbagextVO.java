/*
 * Holds one attribute name and value pair, each tied to the column in its comment; the no-argument
 * constructor leaves both null.
 */
package com.dalderix.vsd.vo;

public class VushopbagextVO {
	
	private String atrNme; 							//ATR_NME
	private String atrVal; 							//ATR_VAL

	public VushopbagextVO(){}
		
	public VushopbagextVO(String atrNme, String atrVal) {
		super();
		this.atrNme = atrNme;
		this.atrVal = atrVal;
	}
	public String getAtrNme() {
		return atrNme;
	}

	public void setAtrNme(String atrNme) {
		this.atrNme = atrNme;
	}

	public String getAtrVal() {
		return atrVal;
	}

	public void setAtrVal(String atrVal) {
		this.atrVal = atrVal;
	}
	
	
}
