// Stand-in for the StrikeIron address verification port interface (outside code): the operation this project calls.
package com.strikeiron.service;

import java.rmi.RemoteException;

public interface NorthAmericanAddressVerificationServiceSoap {

	SIWsOutputOfNorthAmericanAddress northAmericanAddressVerification(String addressLine1, String addressLine2,
			String cityStateOrProvinceZIPOrPostalCode, CountryCode country, String firm, String urbanization,
			CasingEnum casing) throws RemoteException;
}
