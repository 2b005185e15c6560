/*
 * Decides prescreen eligibility and records each stage of the flow through OlpsDAO in two records
 * per customer number: an OlpsTransaction with its list of detail rows, and an OlpsCustomer.
 * isEligForOLPS reads both records and may store a default transaction. The public update methods
 * each load the transaction (or build a default one), set status codes and dates from the current
 * clock, and store it. Detail rows appended by updatePriorToSubmitAppl and updateForSoftDecline
 * feed the soft-decline count and same-day checks in later eligibility calls.
 */
package com.dalderix.vsd.managers;

import com.lb.data.customer.Customer;
import com.lb.data.olps.OlpsCustomer;
import com.lb.data.olps.OlpsTransaction;
import com.lb.data.olps.OlpsTransactionDetails;
import com.dalderix.vsd.constants.OLPSConstants;
import com.dalderix.vsd.dao.OlpsDAO;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.service.utils.AddressUtils;
import com.dalderix.vsd.utils.CommonUtil;
import com.dalderix.vsd.utils.StringUtility;
import com.dalderix.vsd.vo.OLPSTransactionVO;
import com.dalderix.vsd.vo.PreScreenVO;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OLPSRulesManager {
	
	@Autowired
	CustomerManager customerManager;
	
	@Autowired
	private OlpsDAO olpsDAO;
	
	@Autowired
	private AddressUtils addressUtils;

	
	/**
	 * Null becomes "0", so customer rows written here always carry a prescreen id value.
	 */
	private String getPrescreenId(String preScreenId) {
		return (preScreenId != null ? preScreenId : "0");		
	}
	
	/**
	 * Null or non-numeric codes become 0, so "12" gives 12 and "E1" gives 0.
	 */
	private long getErrCde(String errCde) {
		return (errCde != null && StringUtility.isNumeric(errCde) ? Long.parseLong(errCde) : 0);
	}

	
	private boolean prevHardDecline(OlpsCustomer olpsCust) {
		if (olpsCust != null) {
			return olpsCust.getStatCde().equals("K");
		} else {
			return false;
		}
	}
	
	/**
	 * Needs both a positive card number and status "A"; a card number of 0 with status "A" gives
	 * false.
	 */
	private boolean activeCard(OlpsCustomer olpsCust) {
		if (olpsCust != null) {
			return olpsCust.getCardNbr() > 0 && olpsCust.getStatCde().equals("A");
		} else {
			return false;
		}
	}
	
	/**
	 * Status codes "L", "A", "Y" and "K" block a new offer; null or any other code allows one.
	 */
	private boolean eligForOlps(String olpsStsCde) {
		if (olpsStsCde != null) {
			return !(olpsStsCde.equals("L") || olpsStsCde.equals("A") || olpsStsCde.equals("Y") || olpsStsCde.equals("K"));
		} else {
			return true;
		}
	}
	

	/**
	 * Counts detail rows with status "N", which updateForSoftDecline appends. A null or empty list
	 * gives 0.
	 */
	private int getNumberOfSoftDeclines(OlpsTransaction trns) {
		int count = 0;
		if (trns != null && trns.getLstTransDetails() != null && trns.getLstTransDetails().size() > 0) {
			for (OlpsTransactionDetails dtl : trns.getLstTransDetails()) {
				if (dtl.getOlpsStsCde().equals("N")) {
					count += 1;
				}
			}
		}
		return count;
	}

	
	/**
	 * Returns one more than the highest stored order number, so details numbered 1, 3, 2 give 4. A
	 * null or empty list gives 1. Rows with order number 0, as written by updatePriorToSubmitAppl,
	 * don't raise the result.
	 */
	private long getNextOrdNbr(List<OlpsTransactionDetails> lstTransDetails) {
		long ordNbr = 0;
		if (lstTransDetails != null && lstTransDetails.size() > 0) {
			for (OlpsTransactionDetails dtl : lstTransDetails) {
				if (dtl.getOrderNbr() > ordNbr) {
					ordNbr = dtl.getOrderNbr();
				}
			}
		}
		ordNbr += 1;
		return ordNbr;
	}
	
	
	/**
	 * Any nonzero return code sets "Process Error", and 0 sets an empty message. The open-to-buy
	 * amount is made non-negative, so -250.0 becomes 250.0.
	 */
	public OLPSTransactionVO processErrorMessage(OLPSTransactionVO olpsVO) {
		if (olpsVO == null) {
			return null;
		}
		int errorCode = Integer.parseInt(olpsVO.getOlpsReturnCode());
		double amount = Math.abs(olpsVO.getOpenTobuyAmount());
		String errorMsg = translateError(errorCode);
		olpsVO.setErrorMessage(errorMsg);
		olpsVO.setOpenTobuyAmount(amount);
		return olpsVO;
	}
	
	private String translateError(int errorCode1) {
		String errorMsg = "";
		switch (errorCode1) {
			case 0:
				break;
			default:
				errorMsg = "Process Error";
				break;
		}
		return errorMsg;		
	} 

	
	public PreScreenVO isEligForOLPS(Customer cust, long custNbr) throws VSDException {
		// The null check on cust comes before getCountry so it can short-circuit. A customer
		// number that isn't positive, a country other than "US", a PO box address or a fraud flag
		// all mean no offer.
		if (!(custNbr > 0) || cust == null || !cust.getCountry().equals("US") || addressUtils.isPOBox(cust) || customerManager.fraudCustomer(cust)){
			return new PreScreenVO(false, null);
		}
		String preScreenId = null;
		double creditLimit = 0;
		OlpsCustomer olpsCust = olpsDAO.getOlpsCustomer(new Long(custNbr));
		// An active card means no offer but the existing-customer flag is set. Status "K" means no
		// offer. Otherwise the stored prescreen id and limit are kept as candidates.
		if (olpsCust != null) {
			boolean isActiveCard = activeCard(olpsCust);
			if(isActiveCard || prevHardDecline(olpsCust)){
				PreScreenVO preScreenVO = new PreScreenVO(false, null);
				if(isActiveCard){
					preScreenVO.setExistingAngelCustomer(true);
				}
				return preScreenVO;
			} else {
				preScreenId = olpsCust.getPrescreenId();
				creditLimit = olpsCust.getCreditLimit();
			}
		}
		OlpsTransaction activeTrns = olpsDAO.getOlpsTransaction(Long.toString(custNbr));
		if (activeTrns != null) {
			// Any one of these blocks the offer: a send date of today with detail rows, a blocking
			// status code, soft declines at the configured limit, or a status date of today with
			// detail rows.
			if (sameDayApproveOrDecline(activeTrns.getSendDate(), activeTrns.getLstTransDetails()) || !eligForOlps(activeTrns.getOlpsStsCde()) ||
				(getNumberOfSoftDeclines(activeTrns) >= OLPSConstants.SOFT_DECLINE_LIMIT) ||
				(sameDayApproveOrDecline(activeTrns.getOlpsStsDate(), activeTrns.getLstTransDetails()))) 
			{
				return new PreScreenVO(false, null);
			}
		} 
		else{
			// With no transaction, any stored prescreen id and limit are dropped, so OLPSManager
			// takes the remote profile path.
			preScreenId = null;
			creditLimit = 0;
		}
		if (preScreenId == null || preScreenId.trim().length() == 0) {
			// When no prescreen id is left, a default transaction with status "S" is stored, so an
			// eligible check also writes.
			olpsDAO.storeOlpsTransaction(getDefaultOlpsTrns(custNbr));
		} 
		return new PreScreenVO(true, preScreenId, creditLimit);
	}
	
	private boolean sameDayApproveOrDecline(Date date, List<OlpsTransactionDetails> lst) throws VSDException {
		// Today is read from the clock on each call. The detail list must be non-empty, so a
		// transaction sent today with no details does not block.
		return CommonUtil.sameDay(date, Calendar.getInstance().getTime()) && lst != null && lst.size() > 0;
	}
	
	
	
	/******************* DAO save methods ********************************/
	
	public void updateForPreScreenApproval(String custNbr, String preScreenId, Date startDate, Date expDate, 
			Date purgeDate, double creditLimit) {
		// Marks the transaction "R" with response "AP", keeping existing dates where an argument
		// is null. It then stores a new customer row with status "P" and the given credit limit.
		Date currDte = Calendar.getInstance().getTime();
		OlpsTransaction trns = olpsDAO.getOlpsTransaction(custNbr);
		if (trns == null) {
			trns = getDefaultOlpsTrns(new Long(custNbr));
		}					
		trns.setOlpsStsCde("R");
		trns.setAdsRspnCde("AP");
		if (startDate != null) {
			trns.setStartDate(startDate);
		}
		if (expDate != null) {
			trns.setExpiredDate(expDate);
		}
		if (purgeDate != null) {
			trns.setPurgeDate(purgeDate);
		}
		trns.setAdsRspnDate(currDte);
		trns.setAdsRspnTime(new Time(System.currentTimeMillis()));
		olpsDAO.storeOlpsTransaction(trns);
		OlpsCustomer olpsCust = new OlpsCustomer(Long.parseLong(custNbr), 0, 0, "P", currDte, 
				0, creditLimit, 0, getPrescreenId(preScreenId), 0, currDte);
		olpsDAO.storeOlpsCustomer(olpsCust);
	}

	
	
	public void updateForExistingCustomer(String custNbr, String accountNbr, Date startDate) {
		Calendar currDte = Calendar.getInstance();
		OlpsTransaction trns = olpsDAO.getOlpsTransaction(custNbr);
		if (trns == null) {
			trns = getDefaultOlpsTrns(new Long(custNbr));
		}					
		// Status "A" with response "AS". Only when a start date is given are expiry and purge
		// moved to four months from now, not four months from startDate.
		trns.setOlpsStsCde("A");
		trns.setAdsRspnCde("AS");
		trns.setAdsRspnDate(currDte.getTime());
		trns.setAdsRspnTime(new Time(System.currentTimeMillis()));
		if (startDate != null) {
			trns.setStartDate(startDate);
			// add changes currDte in place, so the response date must be read from it above,
			// before this shift.
			currDte.add(Calendar.MONTH, 4);
			trns.setExpiredDate(currDte.getTime());
			trns.setPurgeDate(currDte.getTime());
		}
		olpsDAO.storeOlpsTransaction(trns);
	}

	
	public void updateResponseForNegResponse(String custNbr, Date expDate, Date purgeDate, 
			String respCode, String preScreenId, String errCde) 
	{
		Date currDte = Calendar.getInstance().getTime();
		OlpsTransaction trns = olpsDAO.getOlpsTransaction(custNbr);	
		// The response code is mapped first: "01" gives "AP", "03"/"04" gives "ZZ", "10" gives
		// "NH", "11" gives "MO", "12" gives "AK", and anything else, including null, gives "ZZ".
		String tmp = getRespCode(respCode);
		if (trns == null) {
			trns = getDefaultOlpsTrns(new Long(custNbr));
		}					
		trns.setOlpsStsCde("L");
		trns.setPrescrOrigCde("N");
		trns.setAdsRspnCde(tmp);
		// "ZZ" sets start, expiry and purge all to now. Other codes keep the supplied dates and
		// skip any that are null.
		if (tmp.equals("ZZ") == false) {
			if (expDate != null) {
				trns.setExpiredDate(expDate);
			}
			if (purgeDate != null) {
				trns.setPurgeDate(purgeDate);
			}
		} else {
			trns.setStartDate(currDte);
			trns.setExpiredDate(currDte);
			trns.setPurgeDate(currDte);
	
		}
		trns.setAdsRspnDate(currDte);
		trns.setAdsRspnTime(new Time(System.currentTimeMillis()));			
		trns.setLastMaintDate(currDte);
		olpsDAO.storeOlpsTransaction(trns);
		// A customer row with status "L" and the parsed error code is written only for codes other
		// than "ZZ".
		if (tmp != null && tmp.equals("ZZ") == false) {
			OlpsCustomer olpsCust = new OlpsCustomer(Long.parseLong(custNbr), 0, 0, "L", currDte, 
					getErrCde(errCde), 0, 0, getPrescreenId(preScreenId), 0, currDte);
			olpsDAO.storeOlpsCustomer(olpsCust);
		}		
	}
	
	private OlpsTransaction getDefaultOlpsTrns(long custNbr) {
		Date currDte = Calendar.getInstance().getTime();
		Time currTime = new Time(System.currentTimeMillis());
		Date defaultDate = getDefaultMfDate();
		Time defaultTime = getDefaultMfTime();
		// The default transaction has status "S", a null detail list, placeholder dates and times
		// from getDefaultMfDate and getDefaultMfTime, and a column value taken from the customer
		// number's last two digits.
		return new OlpsTransaction(getCustCopCol(Long.toString(custNbr)), new Long(custNbr), currDte, currTime, "S", 
				currDte, defaultDate, defaultTime, " ", defaultDate, defaultDate, 
				defaultDate, defaultDate, "O", currDte, null);
	}
	
	
	public void updatePriorToSubmitAppl(long custNbr, long ssn) {
		OlpsTransaction trns = olpsDAO.getOlpsTransaction(Long.toString(custNbr));
		List<OlpsTransactionDetails> lstTransDetails = null;
		Date currDte = Calendar.getInstance().getTime();
		// Adds a "Y" detail row with order number 0 to a copy of the list and sets status "Y".
		// Either record is skipped when it is missing.
		if (trns != null) {
			trns.setOlpsStsDate(currDte);
			trns.setLastMaintDate(currDte);
			trns.setOlpsStsCde("Y");
			if (trns.getLstTransDetails() == null) {
				lstTransDetails = new ArrayList<OlpsTransactionDetails>();
			} else {
				lstTransDetails = new ArrayList<OlpsTransactionDetails>(trns.getLstTransDetails());
			}
			OlpsTransactionDetails dtl = new OlpsTransactionDetails(trns.getSendDate(), 0, "Y", currDte);
			lstTransDetails.add(dtl);
			trns.setLstTransDetails(lstTransDetails);
			olpsDAO.storeOlpsTransaction(trns);
		}
		OlpsCustomer olpsCust = olpsDAO.getOlpsCustomer(custNbr);
		if (olpsCust != null) {
			// The customer row is reset to "T", with the error code and order number zeroed and
			// the SSN stored.
			olpsCust.setStatCde("T");
			olpsCust.setStatDate(currDte);
			olpsCust.setErrCde(0);
			olpsCust.setOrdNbr(0);
			olpsCust.setSsn(ssn);			
			olpsDAO.storeOlpsCustomer(olpsCust);
		}		
	}
	
	public void updateForSoftDecline(String custNbr) {
		OlpsTransaction trns = olpsDAO.getOlpsTransaction(custNbr);
		List<OlpsTransactionDetails> lstTransDetails = null;
		Date currDte = Calendar.getInstance().getTime();
		// Nothing is written without a transaction. The first soft decline on a null list gets
		// order number 1; later ones get getNextOrdNbr.
		if (trns != null) {
			long ordNbr = 1;
			trns.setOlpsStsCde("N");
			trns.setLastMaintDate(currDte);
			trns.setOlpsStsDate(currDte);
			if (trns.getLstTransDetails() == null) {
				lstTransDetails = new ArrayList<OlpsTransactionDetails>();
			} else {
				lstTransDetails = new ArrayList<OlpsTransactionDetails>(trns.getLstTransDetails());
				ordNbr = getNextOrdNbr(lstTransDetails);
			}
			OlpsTransactionDetails dtl = new OlpsTransactionDetails(trns.getSendDate(), 0, "N", currDte);
			dtl.setOrderNbr(ordNbr);
			lstTransDetails.add(dtl);
			trns.setLstTransDetails(lstTransDetails);
			olpsDAO.storeOlpsTransaction(trns);
		}
	}

	/******************* other util methods ********************************/
	
	public Date getDefaultMfDate() {
		// Only year, month and day are set, so the time of day comes from the clock and differs
		// between calls.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, 1977);
		cal.set(Calendar.MONTH, 6);
		cal.set(Calendar.DATE, 7);
		return cal.getTime();
	}
	
	public Time getDefaultMfTime() {
		Calendar cal = Calendar.getInstance();
		// Milliseconds and the date are kept.
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);			
		// Time wraps the whole instant, so its date part is today, not a fixed date.
		return new Time(cal.getTime().getTime());
	}
	
	
	private String getCustCopCol(String custNbr) {
		// Reverses the last two characters, so "12345" gives "54". The input needs at least two
		// characters.
		return new StringBuffer(custNbr.substring(custNbr.length() - 2)).reverse().toString();
	}

	
	private String getRespCode(String respCode) {
		if (respCode != null) {
			if (respCode.equals("01")) {
				return "AP";
			} else if (respCode.equals("03") || respCode.equals("04")) {
				return "ZZ";
			} else if (respCode.equals("10")) {
				return "NH";
			} else if (respCode.equals("11")) {
				return "MO";
			} else if (respCode.equals("12")) {
				return "AK";
			}				
		}
		return "ZZ";
	}


	/********************* SUBMIT APPLICATION ****************************/
	
	public void updateOnSubmitApplication(String accountNbr, double creditLimit, String custNbr, 
			String preScreenId, String ssn, Date approvedDate, String respCode, String errCde)
	{
		// A null or non-numeric account number leaves the card number at 0. custNbr and ssn must
		// parse as long.
		Date currDte = Calendar.getInstance().getTime();
		long cardNbr = 0;
		if (accountNbr != null && StringUtility.isNumeric(accountNbr)) {
			cardNbr = Long.parseLong(accountNbr);
		}
		OlpsCustomer olpsCust = new OlpsCustomer(Long.parseLong(custNbr), 0, cardNbr, 
				getOlpsStsCde(respCode), currDte, (errCde != null ? Long.parseLong(errCde) : 0), creditLimit, 
				0, getPrescreenId(preScreenId), Long.parseLong(ssn), currDte);		
		olpsDAO.storeOlpsCustomer(olpsCust);
	}
	
	
	/**
	 * "01" gives "A", which activeCard treats as active when the card number is positive. "09"
	 * gives "K", which prevHardDecline blocks. Anything else gives "P".
	 */
	private String getOlpsStsCde(String respCode) {
		if (respCode != null) {
			if (respCode.equals("01")) {
				return "A"; 
			} else if (respCode.equals("09")) {
				return "K"; 
			}
		}
		return "P";
	}
	
	

}
