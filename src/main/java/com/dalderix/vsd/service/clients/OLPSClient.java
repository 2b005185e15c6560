/*
 * Sends a customer's name, address and customer number to a remote virtual-profile web service and
 * turns the reply into an OLPSTransactionVO. processVProfile builds the request through
 * getVirtualProfile, which nests getVProfileRequest and its address, name and header builders,
 * then calls the injected proxy with the injected credentials. processResponse reads one of three
 * reply sections and records the outcome through OLPSRulesManager. An exception from the call or
 * from reply handling is audited and not rethrown, and a result without response code "Y" goes
 * through processErrorMessage before it is returned.
 */
package com.dalderix.vsd.service.clients;

import axes.alldata.net.ws.virtualprofile.Address;
import axes.alldata.net.ws.virtualprofile.ClientHeader;
import axes.alldata.net.ws.virtualprofile.Credentials;
import axes.alldata.net.ws.virtualprofile.Name;
import axes.alldata.net.ws.virtualprofile.VirtualProfile30;
import axes.alldata.net.ws.virtualprofile.VirtualProfile30Response;
import axes.alldata.net.ws.virtualprofile.VirtualProfile3Xs;
import axes.alldata.net.ws.virtualprofile.VirtualProfileRequest30;
import axes.alldata.net.ws.virtualprofile.VirtualProfileResponse30;

import com.lb.data.customer.Customer;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.managers.AuditManager;
import com.dalderix.vsd.managers.OLPSRulesManager;
import com.dalderix.vsd.service.utils.AddressUtils;
import com.dalderix.vsd.utils.CommonUtil;
import com.dalderix.vsd.vo.OLPSTransactionVO;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope("prototype")
public class OLPSClient {
	
	@Autowired
	private AuditManager auditManager;
	
	@Autowired
	private  @Qualifier("proxyADSVProfile") VirtualProfile3Xs proxy;
	
	@Autowired
	private @Qualifier("vprofileCredentials")Credentials credentials;
	
	@Autowired
	private OLPSRulesManager olpsRulesManager;
	
	@Autowired
	private AddressUtils addressUtils;

	/**
	 * If the proxy call or processResponse throws, olpsVO stays null, so processErrorMessage is
	 * then given null; customer must be non-null because its id is read on both paths.
	 */
	public OLPSTransactionVO processVProfile(Customer customer, long mfCustNbr, boolean isNewCust, 
			String logonID, boolean isMobile) throws VSDException{
		OLPSTransactionVO olpsVO = null;
		try {
			VirtualProfile30Response response = proxy.virtualProfile30(getVirtualProfile(customer, mfCustNbr,isNewCust, isMobile),credentials);
			olpsVO = processResponse(response, mfCustNbr, customer.getCustomerId());
		} catch (Exception e) {
			
			// Failures are recorded rather than rethrown, so callers learn of them only through
			// the error-message result below.
			auditManager.auditInfo(customer.getCustomerId(), Long.toString(mfCustNbr), 1111L, "", "6021", e,
					logonID, "ADS_VIRTUALPROFILE");
		}
		// Only a VO whose response code is exactly "Y" is returned as is; a null VO, a null code
		// or any other code is replaced by processErrorMessage's result.
		return (olpsVO!=null && null !=olpsVO.getResponseCode() && olpsVO.getResponseCode().equals("Y"))?olpsVO:olpsRulesManager.processErrorMessage(olpsVO);
	}

	private VirtualProfile30 getVirtualProfile(Customer customer, long mfCustNbr, boolean isNewCust, boolean isMobile) {
		VirtualProfile30 vprofile = new VirtualProfile30();
		vprofile.setRequest(getVProfileRequest(customer,mfCustNbr,isNewCust, isMobile));
		return vprofile;
	}

	/**
	 * Fields depend on both flags: mobile selects POS type "M" and store "9993", otherwise "E" and
	 * "9990"; the source type combines both, so mobile plus new gives "VSR" and web plus existing
	 * gives "VSW".
	 */
	private VirtualProfileRequest30 getVProfileRequest(Customer customer, long mfCustNbr, boolean isNewCust, boolean isMobile) {
		VirtualProfileRequest30 request = new VirtualProfileRequest30();
		request.setAddress(getAddress(customer));
		request.setClientHeader(getClientHeader(customer));
		request.setEtailId(Long.toString(mfCustNbr));
		request.setName(getName(customer));
		request.setVersion("3.0.0");
		request.setRecordType("V");
		if(isMobile){
			request.setPosType("M");
			if(isNewCust) {request.setSourceType("VSR"); } else {request.setSourceType("VSM");}
			request.setStoreNumber("9993");
		} else{
			request.setPosType("E");
			if(isNewCust) {request.setSourceType("VSN"); } else {request.setSourceType("VSW");}
			request.setStoreNumber("9990");
		}
		return request;
	}

	private ClientHeader getClientHeader(Customer customer) {
		ClientHeader clientHeader =  new  ClientHeader();
		clientHeader.setClientName("SAMPLECLIENT");
		// The timestamp is the default Date.toString text of the current time.
		clientHeader.setTimestamp(new Date().toString());
		return clientHeader;
	}

	private Name getName(Customer customer) {
		Name name =  new  Name();
		name.setFirstName(CommonUtil.unNull(customer.getFirstName()).toUpperCase());
		// The whole middle name is sent as the middle initial; nothing here shortens it.
		name.setMiddleInitial(CommonUtil.unNull(customer.getMiddleName()).toUpperCase());
		name.setLastName(CommonUtil.unNull(customer.getLastName()).toUpperCase());
		return name;
	}

	private Address getAddress(Customer customer) {
		Address address =  new Address();
		String state = CommonUtil.unNull(customer.getState());
		if(addressUtils.isMilState(state)) { // if MIL State, do not set POBox.
			address.setAddress1(CommonUtil.unNull(customer.getStreetAddr1()).toUpperCase());
		} else if(customer.getPobox()!=null &&  customer.getPobox().length()>0){
			address.setPoBoxNumber(customer.getPobox().toUpperCase());
		}else{
			address.setAddress1(CommonUtil.unNull(customer.getStreetAddr1()).toUpperCase().trim()+" "+CommonUtil.unNull(customer.getStreetAddr3()).toUpperCase()); 
		}
		
		address.setCity(CommonUtil.unNull(customer.getCity()).toUpperCase());
		address.setState(CommonUtil.unNull(customer.getState()).toUpperCase());
		String zipcode = CommonUtil.unNull(CommonUtil.formatZip(customer.getPostalCode())).toUpperCase();
		// The first five characters are the ZIP code and the rest is extra: "123456789" gives
		// "12345" and ZipPlus4 "6789", while eleven characters put the last six into ZipPlus6.
		if(zipcode.length() > 5) {
			address.setZipCode(zipcode.substring(0,5));
			if(zipcode.length() <= 9) {
				address.setZipPlus4(zipcode.substring(5));
			}
			else {
				address.setZipPlus6(zipcode.substring(5));
			}
		}
		else {
			address.setZipCode(zipcode);
		}
		address.setCountry(CommonUtil.unNull(customer.getCountry()).toUpperCase());
		return address;
	}
	private OLPSTransactionVO processResponse(VirtualProfile30Response response, Long mfCustNbr, String logonId) throws VSDException {
		
		VirtualProfileResponse30 vresponse = response.getResponse();
		String prescreenId = null;
		Date startDate = null;
		Date expirationDate = null;
		Date purgeDate = null;
		double creditLimit = 0.0;
		String accountNbr="0";
		// "03" is the return code reported only when the inner response is missing; "N" stays the
		// response code unless an olps or prescreen section is found.
		String retCode = "03";
		OLPSTransactionVO olpsVO = new OLPSTransactionVO();
		olpsVO.setResponseCode("N");
		if(vresponse!=null){
			retCode = vresponse.getReturnCode();
			olpsVO.setOlpsReturnCode(retCode);
			olpsVO.setErrorCode(vresponse.getErrorCode());
			olpsVO.setErrorMessage(vresponse.getErrorMessage());
			
			try{
				// Sections are checked in order olps, prescreen, account summary, and only the
				// first present one is read.
				if(vresponse.getOlps()!=null){
					olpsVO.setResponseCode("Y");
					prescreenId = vresponse.getOlps().getPrescreenId();
					if(null !=vresponse.getOlps().getCreditLimit()){
						// Math.abs turns a limit such as "-500" into 500.0; a non-numeric limit
						// throws NumberFormatException, which the ParseException catch does not
						// handle and processVProfile audits.
						creditLimit = Math.abs(Double.parseDouble(vresponse.getOlps().getCreditLimit()));
					}
					
					// A date is parsed only when it is non-null and exactly 8 characters after
					// trimming.
					if(isValidDate(vresponse.getOlps().getStartDate())){
						startDate = CommonUtil.getADSFormat().parse( vresponse.getOlps().getStartDate());
					}
					if(isValidDate(vresponse.getOlps().getExpirationDate())){
						expirationDate = CommonUtil.getADSFormat().parse(vresponse.getOlps().getExpirationDate());
					}
					if(isValidDate(vresponse.getOlps().getPurgeDate())){
						purgeDate = CommonUtil.getADSFormat().parse(vresponse.getOlps().getPurgeDate());
					}

				} else if(vresponse.getPrescreen()!=null){
					// Prescreen Angel
					olpsVO.setResponseCode("Y");
					prescreenId = vresponse.getPrescreen().getPrescreenId();
					if(null !=vresponse.getPrescreen().getCreditLimit()){
						creditLimit = Math.abs(Double.parseDouble(vresponse.getPrescreen().getCreditLimit()));
					}
					
					if(isValidDate(vresponse.getPrescreen().getStartDate())){
						startDate = CommonUtil.getADSFormat().parse( vresponse.getPrescreen().getStartDate());
					}
					if(isValidDate(vresponse.getPrescreen().getExpirationDate())){
						expirationDate = CommonUtil.getADSFormat().parse(vresponse.getPrescreen().getExpirationDate());
					}
					if(isValidDate(vresponse.getPrescreen().getPurgeDate())){
						purgeDate = CommonUtil.getADSFormat().parse(vresponse.getPrescreen().getPurgeDate());
					}
				} else if(vresponse.getAccountSummary()!=null){
					// An account summary marks an existing customer: open-to-buy comes from the
					// reply, the response code stays "N", and the stored record gets the account
					// number ("0" when absent) and open date.
					olpsVO.setOpenTobuyAmount(Double.parseDouble(vresponse.getAccountSummary().getOtb()));
					olpsVO.setResponseCode("N");
					if(isValidDate(vresponse.getAccountSummary().getOpenDate())) {
						startDate = CommonUtil.getADSFormat().parse(vresponse.getAccountSummary().getOpenDate());
				} else {
					// A missing or wrongly sized open date falls back to the current time.
					startDate = Calendar.getInstance().getTime();
					}
					if(vresponse.getAccountSummary().getAccountNumber()!=null) {
						accountNbr = vresponse.getAccountSummary().getAccountNumber();
					}
				olpsRulesManager.updateForExistingCustomer(mfCustNbr.toString(), accountNbr, startDate);
				olpsVO.setExistingAngelCustomer(true);
				}
			} catch(ParseException e){
				// The wrapped exception is caught and audited by processVProfile.
				throw new VSDException("Exception in process response Virtual Profile: ", e);
			}
			
			// Only return code "01", trimmed and case-insensitive, is treated as success; every
			// other code forces "N" and records a negative response.
			if(retCode.trim().equalsIgnoreCase("01")){
				olpsVO.setPreScreenId(prescreenId);
				// Existing customers keep the open-to-buy taken from the account summary instead
				// of the credit limit.
				if (!olpsVO.isExistingAngelCustomer()) olpsVO.setOpenTobuyAmount(creditLimit);
				if(olpsVO.getResponseCode().equals("Y")){
					olpsRulesManager.updateForPreScreenApproval(String.valueOf(mfCustNbr), prescreenId, startDate, expirationDate, purgeDate, creditLimit);
				}

			}else{
				olpsVO.setResponseCode("N");
				// A null customer number is recorded as "0".
				olpsRulesManager.updateResponseForNegResponse(String.valueOf(mfCustNbr!=null?mfCustNbr:0), 
						expirationDate, purgeDate,retCode, prescreenId, vresponse.getErrorCode());	
				
			}
			
		}else{
			// With no inner response, no rules-manager update happens and the VO carries "03" and
			// the connectivity message.
			olpsVO.setOlpsReturnCode(retCode);
			olpsVO.setErrorMessage("ADS Connectivity");
		}
		return olpsVO;
	}

	/**
	 * Only length is checked, so eight non-date characters still reach the parser and raise
	 * ParseException.
	 */
	private boolean isValidDate(String startDate) {
		boolean valid = false;
		if(null !=startDate && startDate.trim().length() ==8 ) {
			valid = true;
		}
		return valid;
	}
	
	

}
