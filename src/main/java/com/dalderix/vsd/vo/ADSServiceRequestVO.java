/*
 * Holds a presentation id and a prescreen id for a request, with a plain getter and setter for
 * each; nothing is validated or derived.
 */
package com.dalderix.vsd.vo;

public class ADSServiceRequestVO {

	/**
	 * Request for ADS Service
	 */
	
	private String presentationId;
	private String prescreenId;
	
	public String getPresentationId() {
		return presentationId;
	}
	public void setPresentationId(String presentationId) {
		this.presentationId = presentationId;
	}
	public String getPrescreenId() {
		return prescreenId;
	}
	public void setPrescreenId(String prescreenId) {
		this.prescreenId = prescreenId;
	}
	
	
	
}
