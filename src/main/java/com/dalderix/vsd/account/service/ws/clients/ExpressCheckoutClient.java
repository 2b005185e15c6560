/*
 * Sends a customer's card details to the express-checkout web service and turns any failure into
 * an AccountException. The request is built from an ExpressCheckoutInfo and sent in one port call,
 * with holders collecting the outputs. Two failures raise: a RemoteException from the call, and a
 * positive hard error code in the returned error holder. Otherwise the method reports success.
 */
package com.dalderix.vsd.account.service.ws.clients;

import com.dalderix.vsd.account.bean.ExpressCheckoutInfo;
import com.dalderix.vsd.account.exceptions.AccountException;
import com.dalderix.vsd.account.exceptions.ExceptionType;
import com.dalderix.vsd.managers.CreditCardManager;
import com.dalderix.vsd.ws.expresscheckout.request.ProgramInterfaceCustomer_preference_data;
import com.dalderix.vsd.ws.expresscheckout.request.ProgramInterfaceError_message_codes;
import com.dalderix.vsd.ws.expresscheckout.response.holders.ProgramInterfaceCustomer_preference_dataHolder;
import com.dalderix.vsd.ws.expresscheckout.response.holders.ProgramInterfaceError_message_codesHolder;
import com.dalderix.vsd.ws.expresscheckout.stub.VPWB010CPort;

import java.rmi.RemoteException;

import javax.xml.rpc.holders.StringHolder;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Prototype scope gives every injection point its own client instance.
 */
@Component
@Scope("prototype")
public class ExpressCheckoutClient {
	private static final String BLANK = "";
	private static final String EXCEPTION_FORMAT = "exception %s:%s";
	private static final String RESPONSE_CODE_FORMAT = "responseCode '%d'";
	/**
	 * Prefix for every raised message; the first placeholder is the customer id and the second the
	 * card type.
	 */
	private static final String EXPRESSCHKOUT_ERROR_MSG = "Error communicating with Express Checkout Service. customerId=%s ccType=%s";

	@Autowired
	@Qualifier("proxyExpressCheckout")
	private VPWB010CPort expressCheckoutPort;

	@Autowired
	private CreditCardManager creditCardService;

	public boolean updateCreditCardInformation(ExpressCheckoutInfo creditCardInfo) {
		creditCardInfo.setCustomerId(creditCardInfo.getCustomerId());

		ProgramInterfaceError_message_codes error_message_codes = new ProgramInterfaceError_message_codes();

		ProgramInterfaceCustomer_preference_data customer_preference_data = new ProgramInterfaceCustomer_preference_data();
		customer_preference_data.setExp_dte(creditCardInfo.getCcExpiration());
		// Shipping code is sent as a single space and the gift-card flag as an empty string, so
		// both fields always have a value.
		customer_preference_data.setShp_cde(" ");
		customer_preference_data.setUse_gc_for_pymt("");
		customer_preference_data.setCc_nbr(creditCardInfo.getFullCreditCardNumber());
		// Card type "U", matched case-insensitively, is sent as "D"; any other value goes
		// unchanged. So "u" becomes "D" and "V" stays "V". A null type throws
		// NullPointerException.
		customer_preference_data.setCc_type(creditCardInfo.getCcType()
				.equalsIgnoreCase(Character.toString('U')) ? Character
				.toString('D') : creditCardInfo.getCcType());
		customer_preference_data.setIp_addr(creditCardInfo.getIpAddress());

		// These holders receive the service's outputs; only the error-code holder is read
		// afterwards.
		ProgramInterfaceCustomer_preference_dataHolder customer_preference_data2 = new ProgramInterfaceCustomer_preference_dataHolder();
		ProgramInterfaceError_message_codesHolder error_message_codes2 = new ProgramInterfaceError_message_codesHolder();
		StringHolder logon_id2 = new StringHolder();

		String errorMessage = BLANK;
		try {
			expressCheckoutPort.VPWB010COperation(creditCardInfo.getCustomerId(),
					customer_preference_data, error_message_codes, logon_id2,
					customer_preference_data2, error_message_codes2);
		} catch (RemoteException e) {
			// The formatted text is never blank, so raiseVSDException always throws here, e.g.
			// "exception java.rmi.RemoteException:<message>".
			errorMessage = String.format(EXCEPTION_FORMAT, e.getClass().getName(), e.getMessage());
			raiseVSDException(ExceptionType.WS_CLIENT_EXPRESS_CHECKOUT, creditCardInfo, e, errorMessage);
		}

		// Zero, negative or missing hard error codes count as success. The assignment inside the
		// condition captures the code, so code 12 produces "responseCode '12'" and an exception.
		long responseCode = -1L;
		if (null != error_message_codes2.value && null != error_message_codes2.value.getHard_error_code()
				&& (responseCode = error_message_codes2.value.getHard_error_code().longValue()) > 0) {
			errorMessage = String.format(RESPONSE_CODE_FORMAT, responseCode);
			raiseVSDException(ExceptionType.WS_CLIENT_EXPRESS_CHECKOUT, creditCardInfo, new RuntimeException(), errorMessage);
		}
		// Reaching this line means no failure was detected, so the method never returns false.
		return true;
	}

	/**
	 * Throws only for a non-blank message; a blank one returns without effect. The message is
	 * prefixed with the customer id and card type, e.g. "...customerId=123 ccType=D responseCode
	 * '12'".
	 */
	private void raiseVSDException(ExceptionType exceptionType, ExpressCheckoutInfo creditCardInfo, Exception e, String errorMessage) {
		if (StringUtils.isNotBlank(errorMessage)) {
			errorMessage = String.format(EXPRESSCHKOUT_ERROR_MSG, creditCardInfo.getCustomerId(), creditCardInfo.getCcType()) + " " + errorMessage;
			throw new AccountException(exceptionType, errorMessage, e);
		}
	}
}
