/*
 * Holds the bill-to customer header of an order drop request as private fields, each with a plain
 * getter and setter, plus a toString that prints them all. Nothing is computed or checked: a
 * setter stores the value as given, a getter returns it, and a field never set stays null. Jackson
 * names the JSON properties after the getters, so the accessor names decide what the receiving
 * side sees, odd spellings such as Extention included.
 */
package com.dalderix.vsd.rest.mf.orderdrop;

import java.io.Serializable;
import java.math.BigDecimal;

// REST order drop (VPWB700C) request part: plain bean that Jackson serializes. Customer (bill-to) header.
public class Custhdrdata implements Serializable {

	/**
	 * Java serialization compares this number, not the field list, so a stream written by a copy
	 * of the class with other fields still loads, and the fields it lacks read as null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The bill-to address is held as separate text fields with no length or format rule, so
	 * whatever the caller sets is passed on unchanged.
	 */
	private String billCityAddr;
	private String billStateAddr;
	private String billInternationalStateAddr;
	private String billTo1Addr;
	private String billTo2Addr;
	private String billTo3Addr;
	/**
	 * Name parts are kept apart, so a full name must be split by the caller before it is set here.
	 */
	private String billToFirstName;
	private String billToLastName;
	private String billToMidInitial;
	private String billZipAddr;
	/**
	 * PO box and unit values are held apart from the street lines and are not merged into them
	 * anywhere in this class.
	 */
	private String billToPOBNumber;
	private String billToUnitInitial;
	private String billToUnitNumber;
	private String countryCode;
	/**
	 * custNbr is the only number in the header and is written as a JSON number, e.g. 123456, while
	 * every other field, zip and phone numbers included, is text, so leading zeros as in "0123"
	 * survive.
	 */
	private BigDecimal custNbr;
	/**
	 * Phone numbers and their extensions are separate strings with no format rule; an extension
	 * can be set without a number and the bean accepts it.
	 */
	private String dayPhoneNumber;
	private String dayPhoneExtention;
	private String evePhoneNumber;
	private String evePhoneExtention;
	private String emailAddr;
	/**
	 * These flags are Strings, not booleans, so their allowed values come from the caller and the
	 * receiving side, not from this class, and an unset flag is null rather than false.
	 */
	private String emailOptOutFlag;
	private String catlgOptOutFlag;
	private String includeOnEmail;
	private String isRegisterUser;
	/**
	 * logonId is carried as given and is not compared with any other field here.
	 */
	private String logonId;
	private String shopVSCBefore;
	private String shopVSSBefore;
	/**
	 * sltnCde is text like the other codes and stays null until set.
	 */
	private String sltnCde;

	/**
	 * The no-argument constructor lets Jackson and other bean tools create an empty instance and
	 * then fill it through the setters; every field starts null.
	 */
	public Custhdrdata() {
	}

	public String getBillCityAddr() {
		return billCityAddr;
	}

	public void setBillCityAddr(String billCityAddr) {
		this.billCityAddr = billCityAddr;
	}

	public String getBillStateAddr() {
		return billStateAddr;
	}

	public void setBillStateAddr(String billStateAddr) {
		this.billStateAddr = billStateAddr;
	}

	public String getBillInternationalStateAddr() {
		return billInternationalStateAddr;
	}

	public void setBillInternationalStateAddr(String billInternationalStateAddr) {
		this.billInternationalStateAddr = billInternationalStateAddr;
	}

	public String getBillTo1Addr() {
		return billTo1Addr;
	}

	public void setBillTo1Addr(String billTo1Addr) {
		this.billTo1Addr = billTo1Addr;
	}

	public String getBillTo2Addr() {
		return billTo2Addr;
	}

	public void setBillTo2Addr(String billTo2Addr) {
		this.billTo2Addr = billTo2Addr;
	}

	public String getBillTo3Addr() {
		return billTo3Addr;
	}

	public void setBillTo3Addr(String billTo3Addr) {
		this.billTo3Addr = billTo3Addr;
	}

	public String getBillToFirstName() {
		return billToFirstName;
	}

	public void setBillToFirstName(String billToFirstName) {
		this.billToFirstName = billToFirstName;
	}

	public String getBillToLastName() {
		return billToLastName;
	}

	public void setBillToLastName(String billToLastName) {
		this.billToLastName = billToLastName;
	}

	public String getBillToMidInitial() {
		return billToMidInitial;
	}

	public void setBillToMidInitial(String billToMidInitial) {
		this.billToMidInitial = billToMidInitial;
	}

	public String getBillZipAddr() {
		return billZipAddr;
	}

	public void setBillZipAddr(String billZipAddr) {
		this.billZipAddr = billZipAddr;
	}

	public String getBillToPOBNumber() {
		return billToPOBNumber;
	}

	public void setBillToPOBNumber(String billToPOBNumber) {
		this.billToPOBNumber = billToPOBNumber;
	}

	public String getBillToUnitInitial() {
		return billToUnitInitial;
	}

	public void setBillToUnitInitial(String billToUnitInitial) {
		this.billToUnitInitial = billToUnitInitial;
	}

	public String getBillToUnitNumber() {
		return billToUnitNumber;
	}

	public void setBillToUnitNumber(String billToUnitNumber) {
		this.billToUnitNumber = billToUnitNumber;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public BigDecimal getCustNbr() {
		return custNbr;
	}

	public void setCustNbr(BigDecimal custNbr) {
		this.custNbr = custNbr;
	}

	public String getDayPhoneNumber() {
		return dayPhoneNumber;
	}

	public void setDayPhoneNumber(String dayPhoneNumber) {
		this.dayPhoneNumber = dayPhoneNumber;
	}

	public String getDayPhoneExtention() {
		return dayPhoneExtention;
	}

	public void setDayPhoneExtention(String dayPhoneExtention) {
		this.dayPhoneExtention = dayPhoneExtention;
	}

	public String getEvePhoneNumber() {
		return evePhoneNumber;
	}

	public void setEvePhoneNumber(String evePhoneNumber) {
		this.evePhoneNumber = evePhoneNumber;
	}

	public String getEvePhoneExtention() {
		return evePhoneExtention;
	}

	public void setEvePhoneExtention(String evePhoneExtention) {
		this.evePhoneExtention = evePhoneExtention;
	}

	public String getEmailAddr() {
		return emailAddr;
	}

	public void setEmailAddr(String emailAddr) {
		this.emailAddr = emailAddr;
	}

	public String getEmailOptOutFlag() {
		return emailOptOutFlag;
	}

	public void setEmailOptOutFlag(String emailOptOutFlag) {
		this.emailOptOutFlag = emailOptOutFlag;
	}

	public String getCatlgOptOutFlag() {
		return catlgOptOutFlag;
	}

	public void setCatlgOptOutFlag(String catlgOptOutFlag) {
		this.catlgOptOutFlag = catlgOptOutFlag;
	}

	public String getIncludeOnEmail() {
		return includeOnEmail;
	}

	public void setIncludeOnEmail(String includeOnEmail) {
		this.includeOnEmail = includeOnEmail;
	}

	/**
	 * The field is a String, so the accessor uses the get prefix rather than is, and Jackson
	 * exposes it as the property isRegisterUser.
	 */
	public String getIsRegisterUser() {
		return isRegisterUser;
	}

	public void setIsRegisterUser(String isRegisterUser) {
		this.isRegisterUser = isRegisterUser;
	}

	public String getLogonId() {
		return logonId;
	}

	public void setLogonId(String logonId) {
		this.logonId = logonId;
	}

	public String getShopVSCBefore() {
		return shopVSCBefore;
	}

	public void setShopVSCBefore(String shopVSCBefore) {
		this.shopVSCBefore = shopVSCBefore;
	}

	public String getShopVSSBefore() {
		return shopVSSBefore;
	}

	public void setShopVSSBefore(String shopVSSBefore) {
		this.shopVSSBefore = shopVSSBefore;
	}

	public String getSltnCde() {
		return sltnCde;
	}

	public void setSltnCde(String sltnCde) {
		this.sltnCde = sltnCde;
	}

	/**
	 * Concatenates every field in declaration order, with unset fields printed as the word null;
	 * the result includes names, addresses, phone numbers and the e-mail address, so wherever it
	 * is logged those values appear as well.
	 */
	@Override
	public String toString() {
		return "Custhdrdata [billCityAddr=" + billCityAddr
				+ ", billStateAddr=" + billStateAddr
				+ ", billInternationalStateAddr=" + billInternationalStateAddr
				+ ", billTo1Addr=" + billTo1Addr
				+ ", billTo2Addr=" + billTo2Addr
				+ ", billTo3Addr=" + billTo3Addr
				+ ", billToFirstName=" + billToFirstName
				+ ", billToLastName=" + billToLastName
				+ ", billToMidInitial=" + billToMidInitial
				+ ", billZipAddr=" + billZipAddr
				+ ", billToPOBNumber=" + billToPOBNumber
				+ ", billToUnitInitial=" + billToUnitInitial
				+ ", billToUnitNumber=" + billToUnitNumber
				+ ", countryCode=" + countryCode
				+ ", custNbr=" + custNbr
				+ ", dayPhoneNumber=" + dayPhoneNumber
				+ ", dayPhoneExtention=" + dayPhoneExtention
				+ ", evePhoneNumber=" + evePhoneNumber
				+ ", evePhoneExtention=" + evePhoneExtention
				+ ", emailAddr=" + emailAddr
				+ ", emailOptOutFlag=" + emailOptOutFlag
				+ ", catlgOptOutFlag=" + catlgOptOutFlag
				+ ", includeOnEmail=" + includeOnEmail
				+ ", isRegisterUser=" + isRegisterUser
				+ ", logonId=" + logonId
				+ ", shopVSCBefore=" + shopVSCBefore
				+ ", shopVSSBefore=" + shopVSSBefore
				+ ", sltnCde=" + sltnCde + "]";
	}
}
