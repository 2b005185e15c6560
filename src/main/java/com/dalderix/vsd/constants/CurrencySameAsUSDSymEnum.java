package com.dalderix.vsd.constants;

/**
 * Lists thirteen currency codes, and each constant stores a symbol string equal to its own name,
 * for example AUD holds "AUD".
 */
public enum CurrencySameAsUSDSymEnum {
	
	AUD("AUD"),ARS("ARS"),BBD("BBD"),BZD("BZD"),BMD("BMD"),
	CAD("CAD"),CLP("CLP"),COP("COP"),DOP("DOP"),HKD("HKD"),
	MXN("MXN"),NZD("NZD"),SGD("SGD");
	
	private final String currSyb;
	private CurrencySameAsUSDSymEnum(String currSyb){
		this.currSyb=currSyb;
	}
	
	public String getCurrSyb() {
		return currSyb;
	}
}
