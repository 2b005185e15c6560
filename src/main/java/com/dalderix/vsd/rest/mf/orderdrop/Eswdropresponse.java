package com.dalderix.vsd.rest.mf.orderdrop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

// REST order drop (VPWB700C) reply part: plain bean that Jackson reads, ignoring unknown fields. validPassIndicator "Y" means the order was taken; hardErrorCode is read as text, so a number or a string is accepted.
@JsonIgnoreProperties(ignoreUnknown = true)
public class Eswdropresponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private String validPassIndicator;
	private String hardErrorCode;

	public Eswdropresponse() {
	}

	public String getValidPassIndicator() {
		return validPassIndicator;
	}

	public void setValidPassIndicator(String validPassIndicator) {
		this.validPassIndicator = validPassIndicator;
	}

	public String getHardErrorCode() {
		return hardErrorCode;
	}

	public void setHardErrorCode(String hardErrorCode) {
		this.hardErrorCode = hardErrorCode;
	}

	@Override
	public String toString() {
		return "Eswdropresponse [validPassIndicator=" + validPassIndicator
				+ ", hardErrorCode=" + hardErrorCode + "]";
	}
}
