package com.dalderix.vsd.vo;

import java.io.Serializable;

/** 
* @ClassName: PaymentGiftCards 
* @Description: Payment - Gift Card Object that has gift card details
*  
*/
public class PaymentGiftCards implements Serializable {

	/**
	 * The base class and each subclass declare their own serial version.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Strings start as "" and amounts as 0.0, not null.
	 */
	private String giftCardNumber ="";
	private String giftCardPin = "";
	private double gcBalance = 0.0;
	private double gcAppliedAmt = 0.0;
	/**
	 * Package-private, unlike the other fields. The two-argument constructor leaves it false.
	 */
	boolean secretRewards;
	private String auth_resp_code = "";
	private String resp_status_code ="";
	
	
	/**
	 * Constructor 
	 */
	public PaymentGiftCards ()
	{		
	}
	
	/**
	 * Balance, applied amount and response codes keep their defaults.
	 */
	public PaymentGiftCards (String giftCardNumber, String giftCardPin)
	{
		this.giftCardNumber= giftCardNumber;
		this.giftCardPin =giftCardPin;		
	}
	
	/**
	 * Parameterized constructor
	 * @param giftCardNumber
	 * @param giftCardPin
	 * @param secretRewards
	 */
	public PaymentGiftCards (String giftCardNumber, String giftCardPin, boolean secretRewards)
	{			
		this.giftCardNumber = giftCardNumber;
		this.giftCardPin = giftCardPin;	
		this.secretRewards = secretRewards;
	}

	public String getGiftCardNumber() {
		return giftCardNumber;
	}

	public void setGiftCardNumber(String giftCardNumber) {
		this.giftCardNumber = giftCardNumber;
	}

	public String getGiftCardPin() {
		return giftCardPin;
	}

	public void setGiftCardPin(String giftCardPin) {
		this.giftCardPin = giftCardPin;
	}

	/**
	 * @return the gcBalance
	 */
	public double getGcBalance() {
		return gcBalance;
	}

	/**
	 * @param gcBalance the gcBalance to set
	 */
	public void setGcBalance(double gcBalance) {
		this.gcBalance = gcBalance;
	}

	/**
	 * @return the secretRewards
	 */
	public boolean isSecretRewards() {
		return secretRewards;
	}

	/**
	 * @param secretRewards the secretRewards to set
	 */
	public void setSecretRewards(boolean secretRewards) {
		this.secretRewards = secretRewards;
	}
	
	/**
	 * Set separately from the balance. Nothing here keeps the applied amount within gcBalance.
	 */
	public void setGcAppliedAmt(double gcAppliedAmt)
	{
		this.gcAppliedAmt=gcAppliedAmt;
	}
	
	public double getGcAppliedAmt()
	{
		return this.gcAppliedAmt;
	}

	/**
	 * @return the auth_resp_code
	 */
	public String getAuth_resp_code() {
		return auth_resp_code;
	}

	/**
	 * @param auth_resp_code the auth_resp_code to set
	 */
	public void setAuth_resp_code(String auth_resp_code) {
		this.auth_resp_code = auth_resp_code;
	}

	/**
	 * @return the resp_status_code
	 */
	public String getResp_status_code() {
		return resp_status_code;
	}

	/**
	 * @param resp_status_code the resp_status_code to set
	 */
	public void setResp_status_code(String resp_status_code) {
		this.resp_status_code = resp_status_code;
	}

	@Override
	public String toString() {
		return "PaymentGiftCards [giftCardNumber=" + maskLastFour(giftCardNumber)
				+ ", giftCardPin=****, gcBalance=" + gcBalance
				+ ", gcAppliedAmt=" + gcAppliedAmt + ", secretRewards="
				+ secretRewards + ", auth_resp_code=" + auth_resp_code
				+ ", resp_status_code=" + resp_status_code + "]";
	}

	private static String maskLastFour(String value) {
		if (value == null || value.length() <= 4) {
			return "****";
		}
		return "****" + value.substring(value.length() - 4);
	}
	
	
	

}
