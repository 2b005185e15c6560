/*
 * Serializable carrier for the outcome of an OLPS call: response and return codes, an open-to-buy
 * amount, account, application and prescreen identifiers, an error code and message, a customer
 * number, the last four card digits, and two boolean flags. Besides the empty constructor, one
 * constructor fills five fields and leaves the rest null or false. Jackson output drops null
 * fields, but the double and the two booleans are primitives that cannot be null, so they are
 * always written.
 */
package com.dalderix.vsd.vo;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class OLPSTransactionVO implements Serializable {

	/**
	 * Fixed at 1, so Java serialization treats streams written by earlier builds as compatible;
	 * change it when a field change would make old streams unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String responseCode;
	/**
	 * Open to Buy Amount
	 */
	private double openTobuyAmount = 0;
	private String accountNumber;
	private String applicationId;
	/**
	 * OLPS Response Code
	 */
	private String olpsReturnCode;
	private String errorCode;
	private String errorMessage;
	private String mfCustNbr;
	private String ccLastFour;
	private String preScreenId;
    /**
     * Both flags default to false and are always present in JSON output.
     */
    private boolean existingAngelCustomer;
    private boolean showCardPicker;
	public OLPSTransactionVO() {
	
	}

	/**
	 * openTobuyAmount arrives as a Double and is unboxed into the primitive field, so it must not
	 * be null or a NullPointerException is thrown. Fields not set here, such as accountNumber and
	 * ccLastFour, stay null and are left out of JSON.
	 */
	public OLPSTransactionVO(String responseCode, Double openTobuyAmount,
			String errorCode, String errorMessage, String mfCustNbr) {
		this.responseCode = responseCode;
		this.openTobuyAmount = openTobuyAmount;
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.mfCustNbr = mfCustNbr;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public double getOpenTobuyAmount() {
		return openTobuyAmount;
	}

	public void setOpenTobuyAmount(double openTobuyAmount) {
		this.openTobuyAmount = openTobuyAmount;
	}

	public void setMfCustNbr(String mfCustNbr) {
		this.mfCustNbr = mfCustNbr;
	}

	public String getMfCustNbr() {
		return mfCustNbr;
	}

	public void setCcLastFour(String ccLastFour) {
		this.ccLastFour = ccLastFour;
	}

	public String getCcLastFour() {
		return ccLastFour;
	}

	public String getOlpsReturnCode() {
		return olpsReturnCode;
	}

	public void setOlpsReturnCode(String olpsReturnCode) {
		this.olpsReturnCode = olpsReturnCode;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public String getPreScreenId() {
		return preScreenId;
	}

	public void setPreScreenId(String preScreenId) {
		this.preScreenId = preScreenId;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public boolean isExistingAngelCustomer() {
        return existingAngelCustomer;
    }

    public void setExistingAngelCustomer(boolean existingAngelCustomer) {
        this.existingAngelCustomer = existingAngelCustomer;
    }

    public boolean isShowCardPicker() {
        return showCardPicker;
    }

    public void setShowCardPicker(boolean showCardPicker) {
        this.showCardPicker = showCardPicker;
    }

    /**
     * Prints all twelve instance fields verbatim, including accountNumber and ccLastFour.
     */
    @Override
	public String toString() {
		return "OLPSTransactionVO{" + "responseCode='" + responseCode + '\'' + ", openTobuyAmount=" + openTobuyAmount
				+ ", accountNumber='" + accountNumber + '\'' + ", applicationId='" + applicationId + '\''
				+ ", olpsReturnCode='" + olpsReturnCode + '\'' + ", errorCode='" + errorCode + '\'' + ", errorMessage='"
				+ errorMessage + '\'' + ", mfCustNbr='" + mfCustNbr + '\'' + ", ccLastFour='" + ccLastFour + '\''
				+ ", preScreenId='" + preScreenId + '\'' + ", existingAngelCustomer=" + existingAngelCustomer
                + ", showCardPicker=" + showCardPicker
				+ '}';
	}
}
