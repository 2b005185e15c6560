/*
 * Collects the result of a validation: a valid flag plus lists of error codes and messages that
 * callers append to one at a time.
 */
package com.dalderix.vsd.account.bean;

import java.util.ArrayList;
import java.util.List;

public class ValidationStatus {

	private List<String> errorCodeList;
	private List<String> errorMessageList;
	private boolean isValid;

	/**
	 * Leaves isValid false and both lists null until something is added.
	 */
	public ValidationStatus() {
		super();
	}
	
	public ValidationStatus(final boolean isValid) {
		super();
		this.isValid= isValid;
	}
	
	/**
	 * @return the isValid
	 */
	public boolean isValid() {
		return isValid;
	}
	/**
	 * @param isValid the isValid to set
	 */
	public void setValid(final boolean isValid) {
		this.isValid = isValid;
	}
	/**
	 * @return the errorCodeList
	 */
	public List<String> getErrorCodeList() {
		// Creates the list on first use, so this getter never returns null and callers may add to
		// it directly.
		if(null == this.errorCodeList) {
			this.errorCodeList = new ArrayList<String>();
		}
		return errorCodeList;
	}
	/**
	 * @param errorCode the errorCode to set
	 */
	public void setErrorCode(final String errorCode) {
		// Appends rather than replaces, the same as addErrorCode.
		if(null == this.errorCodeList) {
			this.errorCodeList = new ArrayList<String>();
		}
		errorCodeList.add(errorCode);
	}
	/**
	 * @return the errorMessageList
	 */
	public List<String> getErrorMessageList() {		
		// Returns null until a message has been added, unlike getErrorCodeList.
		return errorMessageList;
	}
	/**
	 * @param errorMessage the errorMessage to set
	 */
	public void setErrorMessageList(final String errorMessage) {
		// Appends one message and keeps the earlier ones.
		if(null == this.errorMessageList) {
			this.errorMessageList = new ArrayList<String>();
		}
		this.errorMessageList.add(errorMessage);
	}
	
	/**
	 * @param errorCode
	 */
	public void addErrorCode(final String errorCode) {
		if(null == this.errorCodeList) {
			this.errorCodeList = new ArrayList<String>();
		}
		this.errorCodeList.add(errorCode);
	}
	
	/**
	 * @param errorMessage
	 */
	public void addErrorMessage(final String errorMessage) {
		if(null == this.errorMessageList) {
			this.errorMessageList = new ArrayList<String>();
		}
		this.errorMessageList.add(errorMessage);
	}

	@Override
	public String toString() {
		return "ValidationStatus [errorCodeList=" + errorCodeList + ", errorMessageList=" + errorMessageList
				+ ", isValid=" + isValid + "]";
	}
	
	
	
}
