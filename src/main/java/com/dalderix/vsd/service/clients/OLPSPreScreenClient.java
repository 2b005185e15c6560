/*
 * Sends a prescreen acceptance application to a remote web service and turns the reply into an
 * OLPSTransactionVO. submitApplication first records the attempt through OLPSRulesManager. It then
 * builds the request with createPrescreenRequest and getAddress, sends it through the injected
 * proxy with the injected credentials, and hands the reply to processResponse. processResponse
 * picks a handler by which summary the reply carries; each handler fills the VO and reports back
 * to OLPSRulesManager, while MetricsManager gets an approved or declined event. The bean is
 * prototype-scoped, so each lookup from the Spring context gets its own instance.
 */
package com.dalderix.vsd.service.clients;

import axes.alldata.net.ws.prescreenAcceptance.AccountSummary40;
import axes.alldata.net.ws.prescreenAcceptance.Address;
import axes.alldata.net.ws.prescreenAcceptance.ClientHeader;
import axes.alldata.net.ws.prescreenAcceptance.Credentials;
import axes.alldata.net.ws.prescreenAcceptance.Name;
import axes.alldata.net.ws.prescreenAcceptance.PrescreenAcceptance37;
import axes.alldata.net.ws.prescreenAcceptance.PrescreenAcceptance50;
import axes.alldata.net.ws.prescreenAcceptance.PrescreenAcceptance50Response;
import axes.alldata.net.ws.prescreenAcceptance.PrescreenAcceptance5Xs;
import axes.alldata.net.ws.prescreenAcceptance.PrescreenAcceptanceRequest50;

import com.lb.data.customer.Customer;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.managers.AuditManager;
import com.dalderix.vsd.managers.MetricsManager;
import com.dalderix.vsd.managers.OLPSRulesManager;
import com.dalderix.vsd.utils.CommonUtil;
import com.dalderix.vsd.vo.ADSServiceRequestVO;
import com.dalderix.vsd.vo.OLPSTransactionVO;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope("prototype")
public class OLPSPreScreenClient {
	
	@Autowired
	private AuditManager auditManager;

	@Autowired
	private MetricsManager metricsManager;

	/**
	 * Remote prescreen service stub; submitApplication calls it with credPreScreen as the second
	 * argument.
	 */
	@Qualifier("proxyADSPreScreen")
	@Autowired
	
	private PrescreenAcceptance5Xs proxy;
	@Autowired
	@Qualifier("preAcceptCredentials")
	private Credentials credPreScreen;

	@Autowired
	private OLPSRulesManager olpsRulesManager;

	/**
	 * mfCustNbr and ssnLastFour must be numeric strings, because both are parsed to long first; a
	 * non-numeric value throws NumberFormatException before any remote call is made.
	 */
	public OLPSTransactionVO submitApplication(Customer customer, String ssnLastFour, String dobMonth,
			String dobDay, String dobYear, String mfCustNbr, ADSServiceRequestVO adsRequestVo, String logonId, boolean isMobile, String selectedCard, boolean isMobilePhone)
			throws VSDException {
		PrescreenAcceptance50Response prescreenResponse = null;

		// Runs before the remote call, so this update happens even when the call later fails.
		olpsRulesManager.updatePriorToSubmitAppl(Long.parseLong(mfCustNbr), Long.parseLong(ssnLastFour));

		try {
			prescreenResponse = proxy.prescreenAcceptance50(createPrescreenRequest(customer, dobDay, dobMonth,
					dobYear, ssnLastFour, adsRequestVo, isMobile, selectedCard, isMobilePhone), credPreScreen);
		} catch (Exception e) {
			// Any exception from building or sending the request is audited and swallowed, and
			// prescreenResponse stays null, so the caller gets an empty VO rather than an
			// exception.
			auditManager.auditInfo(customer.getCustomerId(), mfCustNbr, 1111L, "",
					"6022", e, logonId, "ADS_PRESCREEN_ACCEPTANCE");
		}

		return processResponse(prescreenResponse, customer.getCustomerId(), mfCustNbr,
				adsRequestVo.getPrescreenId(), ssnLastFour);
	}

	/**
	 * Store number and POS type depend on isMobile; version, customer-facing flag, record type,
	 * department and client header are fixed values.
	 */
	private PrescreenAcceptance50 createPrescreenRequest(Customer customer, String dobDay, String dobMonth,
			String dobYear, String ssnLast4, ADSServiceRequestVO adsRequestVo, boolean isMobile, String selectedCard, boolean isMobilePhone) {
		PrescreenAcceptanceRequest50 request = new PrescreenAcceptanceRequest50();
		
		if(isMobile){
			request.setStoreNumber("9993");
			request.setPosType("M");
		}else{
			request.setStoreNumber("9990");
			request.setPosType("E");
		}
		
		request.setVersion("5.0.0");
		request.setCustomerFacingInd("Y");
		request.setRecordType("4");
		request.setAddress(this.getAddress(customer));

		// Client Header.
		request.setClientHeader(new ClientHeader("EXAMPLECLIENT",
				"", CommonUtil.getADSFormattedCurDate()));

		// Customer Name.
		Name name = new Name();
		name.setFirstName(CommonUtil.unNull(customer.getFirstName()).toUpperCase());
		name.setMiddleInitial(CommonUtil.unNull(customer.getMiddleName()).toUpperCase());
		name.setLastName(CommonUtil.unNull(customer.getLastName()).toUpperCase());
		request.setName(name);

		// Year, month and day are joined with no separators, so "1980", "07", "04" gives
		// "19800704"; callers must supply zero-padded parts.
		request.setBirthdayDate(dobYear + dobMonth + dobDay);

		if (customer.getBusinessPhone() != null) {
			request.setBusinessPhoneNumber(CommonUtil.formatInputPhone(customer.getBusinessPhone()));
			// When isMobilePhone is true and both phones are present, the home phone is set last
			// and ends up as the cell number.
			if(isMobilePhone){
				request.setCellPhoneNumber(CommonUtil.formatInputPhone(customer.getBusinessPhone()));
			}
		}
		if (customer.getHomePhone() != null) {
			request.setHomePhoneNumber(CommonUtil.formatInputPhone(customer.getHomePhone()));
			if(isMobilePhone){
				request.setCellPhoneNumber(CommonUtil.formatInputPhone(customer.getHomePhone()));
			}
		}

		// Customer SSN. Using only last 4.
		request.setSsn((null != ssnLast4 ? ssnLast4.trim() : ""));

		// Prescreen id
		request.setPrescreenId(adsRequestVo.getPrescreenId());

		request.setDepartmentId("PREA");
		// Pink card requests get the Pink logo number.
		if(null != selectedCard && selectedCard.equalsIgnoreCase("PINK")){
			request.setLogo(500);
		}else{
			request.setLogo(1);
		}
		PrescreenAcceptance50 prescreen = new PrescreenAcceptance50();
		prescreen.setRequest(request);
		return prescreen;
	}

	private Address getAddress(Customer customer) {
		Address address = new Address();
		address.setAddress1((CommonUtil.unNull(customer.getStreetAddr3()).toUpperCase() + " " + CommonUtil
				.unNull(customer.getStreetAddr1()).toUpperCase()).trim());
		address.setCity(CommonUtil.unNull(customer.getCity()).toUpperCase());
		address.setCountry(CommonUtil.unNull(customer.getCountry()).toUpperCase());
		String zipcode = CommonUtil.unNull(CommonUtil.formatZip(customer.getPostalCode())).toUpperCase();
		// Only the first five characters of the formatted postal code are kept, so a formatted
		// value of "12345-6789" becomes "12345".
		if (zipcode.length() > 5)
			zipcode = zipcode.substring(0, 5);
		// State is not upper-cased, unlike the other address fields.
		address.setState(CommonUtil.unNull(customer.getState()));
		address.setZipCode(zipcode);
		return address;

	}

	private OLPSTransactionVO processResponse(PrescreenAcceptance50Response prescreenResponse,
			String customerId, String mfCustomerNumber, String prescreenId, String ssnLastFour) throws VSDException {
		OLPSTransactionVO olpsVO = new OLPSTransactionVO();
		// A null reply, which is what submitApplication passes after a failed call, yields an
		// empty VO and records no metric.
		if (prescreenResponse == null) {
			return olpsVO;
		}

		// getResponse() is dereferenced without a null check here and in both handlers, so the
		// reply is assumed to always carry a response body.
		String returnCode = prescreenResponse.getResponse().getReturnCode();
		olpsVO.setOlpsReturnCode(returnCode);

		PrescreenAcceptance37 prescreenAcceptance = prescreenResponse.getResponse().getPrescreenAcceptance();
		AccountSummary40 accountSummary40 = prescreenResponse.getResponse().getAccountSummary();
		boolean isPrescreenAcpSummary = (prescreenAcceptance != null) ? true : false;
		boolean isAccountSummary = (accountSummary40 != null) ? true : false;

		// Approval needs return code "01" plus at least one summary, and when both summaries are
		// present the prescreen acceptance wins; any other case records a decline and the VO then
		// carries only the return code.
		if (("01".equals(returnCode))
				&& (isAccountSummary || isPrescreenAcpSummary)) {
			if (isPrescreenAcpSummary) {
				handlePreScrnAccpSummary(prescreenResponse, mfCustomerNumber, prescreenId, ssnLastFour, olpsVO,
						returnCode, prescreenAcceptance);
			} else if (isAccountSummary) {
				handleAcctSummary(prescreenResponse, mfCustomerNumber, prescreenId, ssnLastFour, olpsVO, returnCode,
						accountSummary40);
			}

			metricsManager.Initialize("ADS-APPROVED", "", customerId);
		} else {
			metricsManager.Initialize("ADS-DECLINE", "", customerId);
		}

		return olpsVO;
	}

	private void handlePreScrnAccpSummary(PrescreenAcceptance50Response prescreenResponse, String mfCustNbr,
			String prescreenId, String ssnLastFour, OLPSTransactionVO olpsVO, String returnCode,
			PrescreenAcceptance37 prescreenAcceptance) {
		// As in the account summary path, a missing credit limit is recorded as 0. The sign
		// is dropped, so "-1500.00" gives 1500.0.
		double amount = Math.abs((prescreenAcceptance.getCreditLimit() != null) ? Double.parseDouble(prescreenAcceptance
				.getCreditLimit()) : 0);
		// -1 marks a missing account number so the length check below skips it.
		int strLen = (prescreenAcceptance.getAccountNumber()!=null) ? prescreenAcceptance.getAccountNumber().length():-1;
		
		olpsVO.setErrorCode(prescreenResponse.getResponse().getErrorCode());
		olpsVO.setErrorMessage(prescreenResponse.getResponse().getErrorMessage());
		olpsVO.setOpenTobuyAmount(amount);
		olpsVO.setAccountNumber(prescreenAcceptance.getAccountNumber());
		
		// Only account numbers longer than five characters get a last-four value and a trimmed
		// copy, e.g. "6011000012345678" (16 characters) gives substring(12, 16) = "5678"; shorter
		// ones stay as received, and the rules manager below always gets the untrimmed getter
		// value.
		if(strLen !=-1 && strLen > 5){
			olpsVO.setCcLastFour(prescreenAcceptance.getAccountNumber().substring(strLen - 4, strLen));
			olpsVO.setAccountNumber(prescreenAcceptance.getAccountNumber().trim());
		}
		
		// The application id is set only on this path; handleAcctSummary leaves it unset.
		olpsVO.setApplicationId(prescreenAcceptance.getApplicationId());

		// update On Submit Application
		olpsRulesManager.updateOnSubmitApplication(prescreenAcceptance.getAccountNumber(), amount, mfCustNbr,
				prescreenId, ssnLastFour, new Date(), returnCode, prescreenResponse.getResponse().getErrorCode());
	}

	/**
	 * Fills the VO the same way as handlePreScrnAccpSummary except that no application id is
	 * copied. A credit limit that is not a parseable number makes Double.parseDouble throw
	 * NumberFormatException, which escapes submitApplication because processResponse runs outside
	 * its try block.
	 */
	private void handleAcctSummary(PrescreenAcceptance50Response prescreenResponse, String mfCustNbr,
			String prescreenId, String ssnLastFour, OLPSTransactionVO olpsVO, String returnCode,
			AccountSummary40 accountSummary40) {
		double amount = Math.abs((accountSummary40.getCreditLimit() != null) ? Double.parseDouble(accountSummary40
				.getCreditLimit()) : 0);
		int strLen = (accountSummary40.getAccountNumber()!=null) ? accountSummary40.getAccountNumber().length():-1;
		
		olpsVO.setErrorCode(prescreenResponse.getResponse().getErrorCode());
		olpsVO.setErrorMessage(prescreenResponse.getResponse().getErrorMessage());
		olpsVO.setOpenTobuyAmount(amount);
		olpsVO.setAccountNumber(accountSummary40.getAccountNumber());
		
		if(strLen !=-1 && strLen > 5){
			olpsVO.setCcLastFour(accountSummary40.getAccountNumber().substring(strLen - 4, strLen));
			olpsVO.setAccountNumber(accountSummary40.getAccountNumber().trim());
		}
		// update On Submit Application
		olpsRulesManager.updateOnSubmitApplication(accountSummary40.getAccountNumber(), amount, mfCustNbr,
				prescreenId, ssnLastFour, new Date(), returnCode, prescreenResponse.getResponse().getErrorCode());
	}

}
