package com.dalderix.vsd.service.clients;

import com.lb.data.customer.Address;
import com.dalderix.vsd.datamanager.fatwire.UrlStreamHelperImpl;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.service.utils.AddressUtils;
import com.dalderix.vsd.vo.AddressCorrectionVO;
import com.dalderix.vsd.vo.KeyAndValue;
import com.dalderix.vsd.ws.util.WebServicesHandler;
import com.strikeiron.service.CasingEnum;
import com.strikeiron.service.CountryCode;
import com.strikeiron.service.NorthAmericanAddressVerificationServiceSoapProxy;
import com.strikeiron.service.NorthAmericanAddressVerificationServiceSoapStub;
import com.strikeiron.service.SIWsOutputOfNorthAmericanAddress;
import com.strikeiron.service.USAddress;
import com.strikeiron.ws.LicenseInfo;
import com.strikeiron.ws.RegisteredUser;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.soap.SOAPException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Verifies and corrects US postal addresses and checks email addresses through the remote service.
 */
@Service
@Scope(value = "prototype")
public class StrikeIronClient {

	private static final String SECURITY_NS = "http://ws.strikeiron.com";

	private static final String SECURITY_ELEMENT = "LicenseInfo";

	private static final String SPACE_CHAR = " ";

	private static final int SUCCESS_STATUS_CODE = 200;

	@Autowired
	private WebServicesHandler webServicesHandler;

	@Autowired
	private AddressUtils addressUtils;

	@Autowired
	@Qualifier(value = "proxyStrikeIron")
	private NorthAmericanAddressVerificationServiceSoapProxy proxy;

	@Value("#{connprops['si.username']}")
	private String username;

	@Value("#{connprops['si.password']}")
	private String password;
	
	@Value("#{connprops['emailHygieneEndPoint']}")
	private String emailHygieneEndPoint;
	
	@Value("#{connprops['si.timeout']}")
	private int timeout;

	@Autowired
	private UrlStreamHelperImpl urlStreamHelper;

	/**
	 * This method verify address using SI.
	 *
	 * @param addressLine1 - A string containing the first address line
	 * @param addressLine2 - A string containing the second address line
	 * @param cityStateOrProvinceZIPOrPostalCode - A string containing City,
	 * State, ZIP or Postal Code
	 * @param countryCode - An enumerated variable of a country
	 * @return SIWsOutputOfNorthAmericanAddress - An object contains output of
	 * SI Address verification service.
	 * @throws SOAPException
	 * @throws RemoteException
	 */
	public SIWsOutputOfNorthAmericanAddress performSIAddressVerification(String addressLine1, String addressLine2, String cityStateOrProvinceZIPOrPostalCode, CountryCode countryCode) throws SOAPException, RemoteException {

		final NorthAmericanAddressVerificationServiceSoapStub stub = (NorthAmericanAddressVerificationServiceSoapStub) 
				proxy.getNorthAmericanAddressVerificationServiceSoap();
		stub.setWebServicesHandler(webServicesHandler);
		CountryCode addrCountryCode = CountryCode.US;
		if (null != countryCode) {
			// A null country code falls back to US.
			addrCountryCode = countryCode;
		}
		// The LicenseInfo header is set only when the stub has none, so a stub handed back again
		// by the proxy is not given a second copy.
		if (stub.getHeaders() == null || stub.getHeaders().length <= 0) {
			stub.setHeader(SECURITY_NS, SECURITY_ELEMENT, new LicenseInfo(
					new RegisteredUser(username, password)));
		}
		final SIWsOutputOfNorthAmericanAddress result = stub.northAmericanAddressVerification(addressLine1, addressLine2, cityStateOrProvinceZIPOrPostalCode, addrCountryCode, null, null, CasingEnum.PROPER);
		return result;
	}

	/**
	 * This method call SI to correct the address.
	 *
	 * @param address - Address model Object.
	 */
	public void performAddressCorrection(Address address, AddressCorrectionVO addressVO) throws VSDException {
		// Only US addresses with street line 1 set are sent. Any other address is left unchanged,
		// with no error code set.
		if (address != null) {
			if ("US".equalsIgnoreCase(address.getCountry())) {
				SIWsOutputOfNorthAmericanAddress northAmericanAddressResult = null;
				if ((address.getCountry() != null) && (address.getStreetAddr1() != null)) {
					// For example, "Springfield", "IL" and "62701" become "Springfield IL 62701".
					// A null city throws NullPointerException here, outside the try. A null state
					// or postal code is sent as the text "null".
					final StringBuilder cityStateOrProvinceZIPOrPostalCode = new StringBuilder(
							address.getCity()).append(SPACE_CHAR)
							.append(address.getState()).append(SPACE_CHAR).append(address.getPostalCode());
					//concatenates addressLine1 and addressLine3 into addLine1
					if ((address.getStreetAddr3() != null) && (!address.getStreetAddr3().isEmpty())) {
						// Line 3 is merged into line 1 and cleared, so "12 Main St" plus "Apt 4"
						// becomes "12 Main St Apt 4". The address stays changed even if the call
						// fails.
						address.setStreetAddr1(address.getStreetAddr1() + " " + address.getStreetAddr3());
						address.setStreetAddr3("");
					}
					try {						
						//Different calls based on conditions listed.
						if (addressUtils.isMilState(address.getState())) {
							northAmericanAddressResult = performSIAddressVerification(address.getStreetAddr1(), address.getStreetAddr2(), cityStateOrProvinceZIPOrPostalCode.toString(),
									CountryCode.fromValue(address.getCountry()));
						} else if (addressUtils.isPOBox(address)) {
							// Box 123 is sent as "PO BOX 123", overwriting line 1.
							final StringBuilder poBoxStr = new StringBuilder("PO BOX ")
							.append(address.getPobox());
							address.setStreetAddr1(poBoxStr.toString());
							northAmericanAddressResult = performSIAddressVerification(address.getStreetAddr1(), address.getStreetAddr3(), cityStateOrProvinceZIPOrPostalCode.toString(),
									CountryCode.fromValue(address.getCountry()));
						} else {
							northAmericanAddressResult = performSIAddressVerification(address.getStreetAddr1(), address.getStreetAddr3(), cityStateOrProvinceZIPOrPostalCode.toString(),
									CountryCode.fromValue(address.getCountry()));
						}
					} catch (Exception e) {
						// Only errors from the call itself are wrapped. processSIResponse runs
						// outside this try.
						throw new VSDException(e);
					}
					processSIResponse(northAmericanAddressResult, address, addressVO);
				}
			}
		}
	}

	/**
	 * This method will process SI response.
	 *
	 * @param northAmericanAddressResult - An object contains output of SI Address
	 * verification service.
	 * @param address - Address model Object.
	 */
	private void processSIResponse(SIWsOutputOfNorthAmericanAddress northAmericanAddressResult, Address address, AddressCorrectionVO addressVO) {
		if (null != northAmericanAddressResult) {
			if (null != northAmericanAddressResult.getServiceStatus()) {
				// Only status 200 replaces the address. Any other status number is stored as hard
				// error code 1 and flagged with "ERROR". A null result or status leaves the
				// address untouched.
				if (northAmericanAddressResult.getServiceStatus().getStatusNbr() == SUCCESS_STATUS_CODE) {
					if (address.getCountry().equalsIgnoreCase(CountryCode.US.getValue())) {
						final USAddress usAddress = northAmericanAddressResult.getServiceResult().getUSAddress();
						populateCorrectedUSAddress(address, usAddress);
					}
				} else {
					//Update address with the error code and flag the error message.
					address.setHardErrorCode1(northAmericanAddressResult.getServiceStatus().getStatusNbr());
					if (addressVO != null) addressVO.setMessage1("ERROR");
				}
			}
		}
	}

	/**
	 * This method will check if address is PO box address or not
	 *
	 * @param address - Address model Object.
	 * @param usAddress - An object contains corrected address details.
	 * @return isPOBoxAddress - boolean true if address is PO box address.
	 */
	private boolean isPOBoxAddress(final Address address, final USAddress usAddress) {
		boolean isPOBoxAddress = false;
		isPOBoxAddress = addressUtils.isPOBox(address);
		if (!isPOBoxAddress) {
			if (usAddress.getStreetName() != null) {
				// The match is case-insensitive on the returned street name and needs the trailing
				// space, so "PO BOXES" also matches but "POBOX" does not.
				isPOBoxAddress = (usAddress.getStreetName().toUpperCase().contains("PO BOX ") ? true : false);
			}
		}
		return isPOBoxAddress;
	}

	/**
	 * This method will populate corrected address.
	 *
	 * @param address - Address model Object.
	 * @param usAddress - An object contains corrected address details.
	 */
	private void populateCorrectedUSAddress(final Address address, final USAddress usAddress) {
		StringBuilder addrLine1 = new StringBuilder();
		StringBuilder addrLine2 = new StringBuilder();
		// For military or PO box addresses, line 1 comes from the service and line 2 is the
		// caller's line 2 followed by the service's line 2, with line 3 untouched. Otherwise line
		// 1 is rebuilt from the parts and the extension goes to line 3, with line 2 untouched.
		if (((address.getState() != null) && (addressUtils.isMilState(address.getState()))) || isPOBoxAddress(address, usAddress)) {
			addrLine1.append(usAddress.getAddressLine1());
			if ((address.getStreetAddr2() != null)
					&& (!address.getStreetAddr2().isEmpty())) {
				addrLine2.append(address.getStreetAddr2()).append(SPACE_CHAR);
			}
			if (usAddress.getAddressLine2() != null) {
				addrLine2.append(usAddress.getAddressLine2());
			}
			address.setStreetAddr2(addrLine2.toString()
					.trim().replaceAll(" +", SPACE_CHAR));
		} else {
			// Null parts are appended as "null". Empty parts leave runs of spaces that trim and
			// collapse below: "12", "", "N", "Main", "St", "" end as "12 N Main St".
			addrLine1.append(usAddress.getStreetNumber()).append(SPACE_CHAR)
			.append(usAddress.getFirm()).append(SPACE_CHAR)
			.append(usAddress.getPreDirection()).append(SPACE_CHAR)
			.append(usAddress.getStreetName()).append(SPACE_CHAR)
			.append(usAddress.getStreetType()).append(SPACE_CHAR)
			.append(usAddress.getPostDirection());
			addrLine2.append(usAddress.getExtension()).append(SPACE_CHAR)
			.append(usAddress.getExtensionNumber());
			address.setStreetAddr3(addrLine2.toString().trim().replaceAll(" +", SPACE_CHAR));
		}
		address.setStreetAddr1(addrLine1.toString().trim().replaceAll(" +", SPACE_CHAR));
		address.setCity(usAddress.getCity());
		address.setState(usAddress.getState());
		// The postal code is replaced by the service's ZIP+4 value.
		address.setPostalCode(usAddress.getZIPPlus4());
	}

	/**
	 * This method verify email using SI.
	 *
	 * @param email - A string containing email of the customer.
	 * @throws IOException.
	 */
	public KeyAndValue validateEmail(String email) throws IOException {
		final Map parameterMap = new HashMap<String, String>();
		parameterMap.put("LicenseInfo.RegisteredUser.UserID", username);
		parameterMap.put("LicenseInfo.RegisteredUser.Password", password);
		parameterMap.put("VerifyEmail.Email", email);
		// The timeout is sent as text, so a timeout of 15 goes out as "15".
		parameterMap.put("VerifyEmail.Timeout", Integer.toString(timeout));
		String response = urlStreamHelper.simpleGetURLResponseAsString(emailHygieneEndPoint, (HashMap)parameterMap);
		
		// An empty or null response gives null instead of a KeyAndValue.
		return (response != null && !response.isEmpty())? getStatusCode(response) : null;
	}
	
	/**
	 * This method extracts status number & status description executed against email.
	 *
	 * @param xml - An xml given from SI explaining the status number & staus description about email validation.
	 * @return KeyAndValue holding the StatusNbr and the StatusDescription.
	 */
	private KeyAndValue getStatusCode(final String xml) {
		String statusCode = null;
		String description = null;
		if(xml != null) {
			statusCode = webServicesHandler.extractValue("StatusNbr", xml);
			if(statusCode != null && !statusCode.isEmpty()) {
				// The description is looked up only when a status number was found. The returned
				// pair may hold two nulls.
				description = webServicesHandler.extractValue("StatusDescription", xml);
			}
		}
		return new KeyAndValue(statusCode, description);
	}
	
}
