/*
 * Maps test versions C to F onto source codes; C and D share one code and E and F share another,
 * so a source code does not single out one version.
 */
package com.dalderix.vsd.constants;

public enum FlatShipRateTestVersion {

	C("7309340"),D("7309340"),E("7309341"),F("7309341");
	
	private String sourceCode;
	
	public String getSourceCode() {
		return sourceCode;
	}
	
	
	private FlatShipRateTestVersion(String sourceCode) {
		this.sourceCode = sourceCode;
	}
	
}
