// Stand-in for the StrikeIron address verification proxy (outside code): hands out the one in-process stub.
package com.strikeiron.service;

/**
 * Creates its stub on first use and hands the same stub back on every later call, so the license
 * header set on it stays set.
 */
public class NorthAmericanAddressVerificationServiceSoapProxy {

	private NorthAmericanAddressVerificationServiceSoap soap;

	public synchronized NorthAmericanAddressVerificationServiceSoap getNorthAmericanAddressVerificationServiceSoap() {
		if (soap == null) {
			soap = new NorthAmericanAddressVerificationServiceSoapStub();
		}
		return soap;
	}
}
