/*
 * Turns message codes into user-facing messages: each getter looks up the text for a fixed code
 * through errorMessageDAO, wraps it in a Messages object with up to three substitution codes, and
 * sometimes overrides its status with a code such as OfferConstants.HIGH, "A", "V", "R", "E" or
 * "error". Amounts are formatted by refactorCurrency before wrapping. Placeholders are filled in
 * separately by constructMessage. auditMessages uses constructMessage to build each message's text
 * and writes it through auditManager. The only state is the two injected collaborators, so any
 * method can be called in any order.
 */
package com.dalderix.vsd.managers;

import com.lb.data.sessionData.CustomerInfo;
import com.dalderix.vsd.constant.OfferConstants;
import com.dalderix.vsd.dao.ErrorMessageDAO;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.vo.Messages;
import com.dalderix.vsd.vo.OfferMessaging;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Purpose:
 * The purpose of this class is to provide the details related to messages
 */

@Service
public class MessageManager{

	/**
	 * Source of all message text: the coded offer messages, the express checkout messages and the
	 * beauty sample messages.
	 */
	@Autowired
	private ErrorMessageDAO errorMessageDAO;
	
	/**
	 * Used only by auditMessages.
	 */
	@Autowired
	private AuditManager auditManager;

	/**
	 * Every getOfferMessage and getOfferMessageHigh overload gets its text from here, and that
	 * text goes into Messages unchanged.
	 */
	public String getMessagesByErrorCode(String errorCode){
		return errorMessageDAO.getGCErrorMessage(errorCode);
	}

	public Messages getOfferMessage (String errorCode){
		return new Messages(getMessagesByErrorCode(errorCode));
	}
	public Messages getOfferMessage(String errorCode, String code1)
	{
		return new Messages(getMessagesByErrorCode(errorCode), code1);
	}

	public Messages getOfferMessage (String errorCode, String code1, String code2){
		return new Messages(getMessagesByErrorCode(errorCode), code1, code2);
	}
	public Messages getOfferMessage (String errorCode, String code1, String code2, String code3){
		return new Messages(getMessagesByErrorCode(errorCode), code1, code2, code3);
	}
	/**
	 * Same as the one-argument getOfferMessage, except the status is then set to
	 * OfferConstants.HIGH; the H1 to H11 getters use this family.
	 */
	public Messages getOfferMessageHigh (String errorCode){
		Messages msg=new Messages(getMessagesByErrorCode(errorCode));
		msg.setStatus(OfferConstants.HIGH);
		return msg;
	}
	public Messages getOfferMessageHigh(String errorCode, String code1)
	{
		Messages msg= new Messages(getMessagesByErrorCode(errorCode), code1);
		msg.setStatus(OfferConstants.HIGH);
		return msg;
	}

	public Messages getOfferMessageHigh (String errorCode, String code1, String code2){
		Messages msg= new Messages(getMessagesByErrorCode(errorCode), code1, code2);
		msg.setStatus(OfferConstants.HIGH);
		return msg;
	}
	public Messages getOfferMessageHigh (String errorCode, String code1, String code2, String code3){
		Messages msg=new Messages(getMessagesByErrorCode(errorCode), code1, code2, code3);
		msg.setStatus(OfferConstants.HIGH);
		return msg;
	}

	/**
	 * @param couponCode
	 * @param strPam
	 * @param amtUsed
	 * @return the applied payment message
	 */
	public Messages getErrorCode_APPLIED(String couponCode, String strPam , String amtUsed){
		// Only the two amounts are formatted, and couponCode passes through; for example amtUsed
		// "25.00" becomes "$25.00 USD".
		strPam = refactorCurrency(strPam);
		amtUsed = refactorCurrency(amtUsed);
		Messages msg=getOfferMessage("APPLIEDPAY", couponCode, strPam, amtUsed);
		// The status is set after construction, so "A" replaces whatever status the Messages
		// constructor gave.
		msg.setStatus("A");
		return msg;
	}

	public Messages getErrorCode_WEB01(){
		// The two nulls select the three-argument overload, so Messages is built with two null
		// codes rather than with the text alone.
		return getOfferMessage("WEB01", null, null);	
	}

	public Messages getErrorCode_WEB02(){
		return getOfferMessage("WEB02", null, null);	}

	public Messages getErrorCode_WEB03(String Code1){
		return getOfferMessage("WEB03", Code1, null);	
	}

	public Messages getErrorCode_WEB04(String Code1){
		return getOfferMessage("WEB04", Code1, null);	
	}

	public Messages getErrorCode_WEB05(){
		return getOfferMessage("WEB05", null, null);
	}

	public Messages getErrorCode_SEC01(){
		return getOfferMessage("SEC01", null, null);
	}

	public Messages getErrorCode_SEC02(){
		return getOfferMessage("SEC02", null, null);
	}

	public Messages getErrorCode_SEC03(){
		return getOfferMessage("SEC03", null, null);
	}

	public Messages getErrorCode_SEC04(){
		return getOfferMessage("SEC04", null, null);
	}

	public Messages getErrorCode_MF01(){
		return getOfferMessage("MF01", null, null);
	}

	public Messages getErrorCode_BIN01(){
		return getOfferMessage("BIN01", null, null);
	}

	public Messages getErrorCode_GEN01(){
		return getOfferMessage("GEN01", null, null);
	}
	
	public Messages getErrorCode_ATT01(){
		return getOfferMessage("ATT01", null, null);
	}

	public Messages getErrorCode_EMPTY(){
		return getOfferMessage("EMPTY", null, null);
	}

	public Messages getErrorCode_BAL01(String Code1,String Code2){
		// Only the second code is an amount; Code1 is passed through as given.
		Code2=refactorCurrency(Code2);
		Messages msg = getOfferMessage("BAL01", Code1, Code2);
		return msg;
	}

	public Messages getErrorCode_BAL02(String Code1,String Code2){
		return getOfferMessage("BAL02", Code1, Code2);
	}

	public Messages getErrorCode_INV01(String Code1){
		return getOfferMessage("INV01", Code1, null);
	}

	public Messages getErrorCode_INV02(){
		return getOfferMessage("INV02", null, null);
	}

	public Messages getErrorCode_INV03(String Code1, String Code2){
		return getOfferMessage("INV03", Code1, Code2);
	}

	public Messages getErrorCode_DEFAULT(){
		return getOfferMessage("DEFAUT", null, null);
	}
	public Messages getErrorCode_H1(){
		return getOfferMessageHigh("H1");
	}

	public Messages getErrorCode_H2(){
		return getOfferMessageHigh("H2");
	}

	public Messages getErrorCode_H3(String Code1){
		return getOfferMessageHigh("H3", Code1);
	}

	public Messages getErrorCode_H4(){
		return getOfferMessageHigh("H4");
	}
	public Messages getErrorCode_H5(){
		return getOfferMessageHigh("H5");
	}

	public Messages getErrorCode_H6(){
		return getOfferMessageHigh("H6");
	}
	public Messages getErrorCode_H7(){
		return getOfferMessageHigh("H7");
	}

	public Messages getErrorCode_H8(){
		return getOfferMessageHigh("H8");
	}

	public Messages getErrorCode_H9(){
		return getOfferMessageHigh("H9");
	}

	public Messages getErrorCode_H10(){
		return getOfferMessageHigh("H10");
	}

	public Messages getErrorCode_H11(){
		return getOfferMessageHigh("H11");
	}
	
	public Messages getErrorCode_L1(String Code1,String Code2,String Code3){
		// Only the third code is formatted as currency.
		Code3=refactorCurrency(Code3);
		return getOfferMessage("L1", Code1,Code2,Code3);
	}

	public Messages getErrorCode_L2(String Code1,String Code2){
		Code2=refactorCurrency(Code2);
		Messages gcMsg=getOfferMessage("L2", Code1,Code2);
		gcMsg.setStatus("V");
		return gcMsg;
	}

	public Messages getErrorCode_L3(String Code1){
		return getOfferMessage("L3", Code1);
	}

	public Messages getErrorCode_L4(String code1) {
		code1 = refactorCurrency(code1);
		return getOfferMessage("L4", code1);
	}

	/**
	 * The one-argument overload builds Messages from the text alone, with no codes.
	 */
	public Messages getErrorCode_L5() {
		return getOfferMessage("L5");
	}

	public Messages getErrorCode_L6(String Code1,String Code2){
		Code2=refactorCurrency(Code2);
		Messages msg=getOfferMessage("L6", Code1,Code2);
		msg.setStatus("R");
		return msg;
	}

	/**
	 * The value is wrapped without any check, so "10.50" gives "$10.50 USD" and null gives "$null
	 * USD"; formatting a value twice would add the prefix and suffix twice.
	 */
	private String refactorCurrency(String code) {
		return (new StringBuilder().append("$").append(code).append(" ").append("USD")).toString();
	}

	/**
	 * Looks up L7 and marks it with status "A".
	 */
	public Messages getL7AppliedMsg()
	{
		Messages msg=getOfferMessage("L7");
		msg.setStatus("A");
		return msg;
	}
	public Messages getErrorCode_L8(String Code1){
		return getOfferMessage("L8", Code1);
	}

	public Messages getErrorCode_L9(){
		return getOfferMessage("L9");
	}

	public Messages getErrorCode_L10(String code1){
		return getOfferMessage("L10",code1);
	}

	public Messages getErrorCode_L11(){
		return getOfferMessage("L11");
	}
	
	public Messages getErrorCode_L12(String Code1,String Code2){
		return getOfferMessage("L12",Code1,Code2);
	}
	
	public Messages getErrorCode_L13(String Code1,String Code2){
		return getOfferMessage("L13",Code1,Code2);
	}
	
	public Messages getMessage_EGiftCardEnter(String code1) 
	{
		// The amount is formatted and the status becomes "E".
		code1=refactorCurrency(code1);
		Messages msg= getOfferMessage("EGIFTENTER",code1);
		msg.setStatus("E");
		return msg;
	}

	/*
	 * ADS Messages
	 */
	public Messages getErrMessage_ADSCheckBalance(){
		// These messages use the word "error" as their status rather than a one-letter code.
		Messages msg = getOfferMessage("ADS_CHECK_BALANCE");
		msg.setStatus("error");
		return msg;
	}

	public Messages getErrMessage_ADSServiceUnavailable(){
		Messages msg = getOfferMessage("ADS_SERVICEUNAVAILABLE");
		msg.setStatus("error");
		return msg;
	}

	/**
	 * Returns the express checkout save preference message for the given code.
	 * @param msgCode
	 * @return the message text
	 */
	public String getXpressChkoutSaveMsg(String msgCode) {
		// Returns the raw text from the DAO, not a Messages object, so no codes or status apply.
		return  errorMessageDAO.getXpressChkoutSavePrefMessages(msgCode);
	}

	public String getBeautySampleErrorMsg(String msgCode){
		return  errorMessageDAO.getBeautySampleErrorMessage(msgCode);
	}

	/**
	 * The method constructs a single message string from an OfferMessaging object.
	 * Code1, Code2, Code3 are replaced into the message string.
	 */
	public String constructMessage (OfferMessaging OfferMessaging){


		// Each non-empty code replaces every occurrence of its #[CODEn] placeholder, and a null or
		// empty code leaves its placeholder in the text. If no code is set, the message text is
		// returned as it is, even when it is null.
		String messageStr = OfferMessaging.getMessage();
		if(OfferMessaging.getCode1() != null && !OfferMessaging.getCode1().equals(""))
			messageStr = messageStr.replaceAll("#\\[CODE1\\]", Matcher.quoteReplacement(OfferMessaging.getCode1()));
		if(OfferMessaging.getCode2() != null && !OfferMessaging.getCode2().equals(""))
			messageStr = messageStr.replaceAll("#\\[CODE2\\]", Matcher.quoteReplacement(OfferMessaging.getCode2()));
		if(OfferMessaging.getCode3() != null && !OfferMessaging.getCode3().equals(""))
			messageStr = messageStr.replaceAll("#\\[CODE3\\]", Matcher.quoteReplacement(OfferMessaging.getCode3()));

		return messageStr;
	}


	/**
	 * removeNullMessages() Will validate the message list and
	 *						removes any messages that have a null instance
	 *
	 * @param offMessages List containing OfferMessaging instances
	 * @return Processed list with null messages removed, or null if it is empty
	 */	
	public List<OfferMessaging> removeNullMessages (List<OfferMessaging> offMessages) {

		List<OfferMessaging> lstOffMessages = null;

		if (offMessages != null) {

			// The loop reads the original list and removes from this copy, which avoids a
			// ConcurrentModificationException. Each null seen removes one null from the copy, so
			// [a, null, b, null] ends as [a, b].
			lstOffMessages = new ArrayList<OfferMessaging>(offMessages);
			for (OfferMessaging message : offMessages) {

				if (message == null) lstOffMessages.remove(message);
			}
		}


		// An empty result becomes null, not an empty list, so [null] or [] both return null and
		// callers must check for null.
		return (lstOffMessages != null && lstOffMessages.size() > 0) ? lstOffMessages : null;

	}

	/**
	 * Simply audit messages from a list of OfferMessaging instances...
	 *
	 * @param offMessages List of OfferMessaging instances
	 */	
	public void auditMessages (List<OfferMessaging> offMessages, CustomerInfo customer) throws VSDException {

		// With no customer or no messages, nothing is audited and no exception is thrown.
		if (customer != null && offMessages != null && offMessages.size() > 0) {

			for (OfferMessaging offMessaging : offMessages) {

				String auditMessage = null;

				try {

					// Any failure, including a NullPointerException from a null entry, is wrapped
					// in VSDException and stops the loop. Messages already audited stay written.
					auditMessage = constructMessage(offMessaging);	
					// The logon ID is passed as both the first and the seventh argument, and the
					// error code as both the fourth and the fifth, with 0 as the third and the
					// fixed label "AUDIT_MESSAGES".
					auditManager.auditInfo(customer.getLogonID(), customer.getMfCustNbr(), 0, offMessaging.getErrorCode(), offMessaging.getErrorCode(), auditMessage, customer.getLogonID(), "AUDIT_MESSAGES");
				}
				catch (Exception e) {
					throw new VSDException("Exception while writing audit message : ", e);
				}
			} 
		}
	}

	public Messages getErrMessage_OfferCoveredByReward(){
		// Looks up OFFERS_COVER_PYMNT with status "error", like the ADS messages.
		Messages msg=getOfferMessage("OFFERS_COVER_PYMNT");
		msg.setStatus("error");
		return msg;
	}

}
