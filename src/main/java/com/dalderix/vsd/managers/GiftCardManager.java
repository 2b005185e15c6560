package com.dalderix.vsd.managers;

import com.lb.data.customer.Customer;
import com.lb.data.egc.EGCDetail;
import com.lb.data.egc.EGCEcert;
import com.lb.data.sessionData.CustomerInfo;
import com.dalderix.vsd.constants.GcBINRangeEnum;
import com.dalderix.vsd.dao.EgcDAO;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.service.clients.SVSClient;
import com.dalderix.vsd.vo.EgcVO;
import com.dalderix.vsd.vo.Messages;
import com.dalderix.vsd.vo.PaymentGiftCards;
import com.dalderix.vsd.vo.ShoppingBagCounts;
import com.svs.svsxml.beans.BalanceInquiryResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.jsoup.helper.StringUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.ui.Model;

/**
 * 
 * This component act as a business manager for gift card activities
 * 
 * 
 */
@Service
public class GiftCardManager {

	@Autowired
	private DisplayManager displayManager;
	@Autowired
	private CreditCardManager creditCardManager;
	@Autowired
	private SVSClient sVSClient;
	@Autowired
	private CalcManager calcManager;
	@Autowired
	private MessageManager messageManager;
	@Autowired
	private AuditManager auditManager;
	@Autowired
	private SecretRewardsManager secretRewardsManager;
	@Autowired
	private EgcDAO egcDAO;

	/**
	 * This method validate whether gift card is valid or not
	 * 
	 * @param giftCardNumber
	 * @param giftCardPin
	 * @return
	 */
	public boolean isValidGC(String giftCardNumber, String giftCardPin) {
		// Both checks run on the raw input: the number must pass the format and BIN checks and the
		// PIN must be exactly four digits. The SVS service is not called here.
		if (validPayGiftCard(giftCardNumber) == true && validPayGCPin(giftCardPin) == true) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * This method validate the gift card and gift pin based on info returned by SVS
	 * 
	 * @param payGc
	 * @return
	 */
	public Messages invalidGiftCardAndPin(PaymentGiftCards payGc) {
		Messages invalidGC = null;

		if (payGc != null) {
			invalidGC = retWSErrMessages(payGc);
		}

		return invalidGC;
	}

	/**
	 * This method returns the error message for the SVS response status, or null on success
	 * 
	 * @param payGc
	 * @return
	 */
	private Messages retWSErrMessages(PaymentGiftCards payGc) {
		Messages invalidGC = null;

		// A missing or empty status code gets the same MF01 message as code "15".
		if (payGc.getResp_status_code() == null || payGc.getResp_status_code().equals("")) {
			invalidGC = messageManager.getErrorCode_MF01();
		} else if (payGc.getResp_status_code().equals("01")) {
			if (payGc.getGcBalance() <= 0) {
				// Invalid message
				invalidGC = messageManager.getErrorCode_L10(payGc.getGiftCardNumber());
			}
		} else if (payGc.getResp_status_code().equals("15")) {
			invalidGC = messageManager.getErrorCode_MF01();
		} else if (payGc.getResp_status_code().equals("30")) {
			invalidGC = messageManager.getErrorCode_H4();
		} else {
			// Any status code not handled above gets INV02.
			invalidGC = messageManager.getErrorCode_INV02();
		}

		return invalidGC;
	}

	/**
	 * This method check whether the gift card number is duplicated one
	 * 
	 * @param giftCardNumber
	 * @param lstGiftCards
	 * @return
	 */
	public boolean isDuplicateCard(String giftCardNumber, List<PaymentGiftCards> lstGiftCards) {
		if (lstGiftCards != null && lstGiftCards.size() > 0) {
			for (PaymentGiftCards payGc : lstGiftCards) {
				// The match is exact and case-sensitive. Each listed card must have a non-null
				// number.
				if (payGc.getGiftCardNumber().equals(giftCardNumber)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * This method validate the gift card number
	 * @param giftCardNumber
	 * @return
	 */
	public boolean validPayGiftCard(String giftCardNumber) {
		boolean bValid = false;
		String scrubbedCardNbr = creditCardManager.scrubCardNumber(giftCardNumber);

		// check if card number is valid
		if (giftCardNumber.equals(scrubbedCardNbr)) {
			// then check length
			if (scrubbedCardNbr.length() == 19) {
				// Check if within range of valid bins
				bValid = validGiftCardNumberRange(scrubbedCardNbr);
				// The card number check runs only for 19-character numbers that start with a known
				// BIN prefix.
				if (bValid) {
					// Check if valid card number
					bValid = creditCardManager.validCardNumber(scrubbedCardNbr, false);
				}

			}
		} else {
			bValid = false;
		}

		return bValid;
	}

	/**
	 * This method validates the gift card number range
	 * @param giftCardNumber
	 * @return
	 */
	public boolean validGiftCardNumberRange(String giftCardNumber) {

		boolean bValid = false;
		// This is a prefix match against each enum range, and the first hit wins. An empty enum
		// rejects every number.
		for (GcBINRangeEnum bin : GcBINRangeEnum.values()) {
			bValid = giftCardNumber.startsWith(bin.getBinRange());
			if (bValid) {
				break;
			}
		}
		return bValid;
	}

	/**
	 * This method validates the gift card pin number
	 * @param giftCardPin
	 * @return
	 */
	public boolean validPayGCPin(String giftCardPin) {
		// The PIN must not be null. Its length must be exactly 4 and every character must be a
		// digit.
		return giftCardPin.length() == 4 && StringUtil.isNumeric(giftCardPin);
	}

	/**
	 * This method returns whether the gift card is applicable or not
	 * @param giftCardNumber
	 * @param giftCardPin
	 * @param lstGiftCards
	 * @return
	 * @throws VSDException
	 */
	public boolean isApplicableGC(String giftCardNumber, String giftCardPin, List<PaymentGiftCards> lstGiftCards)
			throws VSDException {
		// check if gift card is valid or not
		return isValidGC(giftCardNumber, giftCardPin)
				&& (!secretRewardsManager.isListHasSecretRewardCard(giftCardNumber, lstGiftCards))
				&& !isDuplicateCard(giftCardNumber, lstGiftCards);
	}

	/**
	 * This method returns the email gift card balance information
	 * @param emailAddr
	 * @param logonId
	 * @param uid
	 * @return
	 * @throws VSDException
	 */
	public EgcVO getEgcBalance(String emailAddr, String logonId, String uid) throws VSDException {

		// If either the email address or the logon id is null, an empty value object is returned
		// with no lookup.
		EgcVO egc = new EgcVO();
		// if the email address or logonID is empty return a empty egc otherwise continue on
		if (emailAddr != null && logonId != null) {
			egc = new EgcVO(logonId, emailAddr);
			try {
				// The balance is looked up by the upper-cased email. A null or non-positive
				// balance leaves the object's default balance.
				Double balance = egcDAO.getEgcBalance(emailAddr.toUpperCase());
				if (balance != null && balance > 0) {
					egc.setEgcBalance(balance);
				}
			} catch (Exception e) {
				// On a failure the error is audited and H11 is set on the result, which is still
				// returned with the logon id and email.
				auditManager.auditInfo(logonId, logonId, Long.valueOf("0"), null, "5042",
						new VSDException("PARAMS :  logonId=" + logonId, e), uid, "EGC_BALANCE");
				egc.setErrorMsg(messageManager.getErrorCode_H11());
			}
		}
		return egc;
	}

	/**
	 * This method returns the gift card balance information received by integrating with SVS system
	 * @param lstGiftCards
	 * @param customer
	 * @param mfCustNbr
	 * @param uid
	 * @return
	 */

	public List<PaymentGiftCards> getGCBalance(List<PaymentGiftCards> lstGiftCards, Customer customer, String mfCustNbr,
			String uid) {
		BalanceInquiryResponse response;
		// The list is copied but the cards are shared, so the balance and status updates below
		// show up in both the caller's list and the returned list.
		List<PaymentGiftCards> lstPayGcs = new ArrayList<PaymentGiftCards>(lstGiftCards);
		// A VSDException stops the loop. Cards not yet queried keep their earlier values and are
		// still returned.
		try {
			for (PaymentGiftCards giftCard : lstGiftCards) {
				response = sVSClient.getBalance(customer, mfCustNbr, giftCard.getGiftCardNumber(),
						giftCard.getGiftCardPin());

				if (response.getReturnCode() != null && "01".equals(response.getReturnCode().getReturnCode())) {

					// The amount is rounded to 2 decimals and stored as an absolute value, so a
					// reported -12.50 is stored as 12.50.
					giftCard.setGcBalance(Math.abs(calcManager
							.roundToDecimal(response.getBalanceAmount().getAmount(), 2).doubleValue()));
				}
				if (response.getAuthorizationCode() != null) {
					giftCard.setAuth_resp_code(response.getAuthorizationCode());
				}
				if (response.getReturnCode() != null && response.getReturnCode().getReturnCode() != null) {
					giftCard.setResp_status_code(response.getReturnCode().getReturnCode());
				}
			}
		} catch (VSDException e) {
			auditManager.auditInfo(customer!=null?customer.getCustomerId():null, null, Long.valueOf("1111"), null,
					"6002", e, uid, "AUDIT_ORDNUM");
		}

		return lstPayGcs;
	}

	/**
	 * This method returns the balance for gift cards
	 * @param giftCard
	 * @param customer
	 * @param mfCustNbr
	 * @param uid
	 * @return
	 * @throws VSDException
	 */
	public PaymentGiftCards getGCBalance(PaymentGiftCards giftCard, Customer customer, String mfCustNbr, String uid)
			throws VSDException {
		// The caller must pass a non-null card. Otherwise the list stays empty and get(0) throws
		// IndexOutOfBoundsException.
		List<PaymentGiftCards> lstGiftCards = new ArrayList<PaymentGiftCards>();

		if (giftCard != null) {
			lstGiftCards.add(giftCard);
		}
		giftCard = getGCBalance(lstGiftCards, customer, mfCustNbr, uid).get(0);

		return giftCard;
	}

	/**
	 * This service method activates the eGC gift card
	 * @param emailAddr
	 * @param certNbr
	 * @param regEmailAddr
	 * @param logonId
	 * @param uid
	 * @return
	 */
	public String activateEGC(String emailAddr, long certNbr, String regEmailAddr, String logonId, String uid,
			Model model) {
		try {
			EGCEcert ecert = egcDAO.getEGiftCertificate(emailAddr, certNbr);
			// A missing certificate or a null registering email falls through to "invalid".
			if (ecert != null && regEmailAddr != null) {
				if (ecert.getActiveFlag() != null && ecert.getActiveFlag().equals("Y")) {
					// A certificate that is already active is reported as redeemed and left
					// unchanged.
					return getErrorMessage("duplicate");
				} else {
					// remove the old record from db
					egcDAO.removeEGiftCertificate(emailAddr, certNbr);
					Calendar currentDate = Calendar.getInstance();

					// add when receiving updated records
					ecert.setRecipEmailAddress(regEmailAddr.toUpperCase());
					ecert.setActivationDate(currentDate.getTime());
					ecert.setActivationTime(currentDate.getTime());
					ecert.setCustLKActiveInd("Y");
					ecert.setActiveFlag("Y");

					// store eGC
					egcDAO.storeEGiftCard(ecert);
					// add when receiving updated records in EGCDetail table
					storeEGCDetails(emailAddr.toUpperCase(), regEmailAddr.toUpperCase(), certNbr);
					// delete EGIFT_BALANCE record to force an actual balance
					// inquiry for this eGC
					egcDAO.invalidateEGiftBalance(emailAddr.toUpperCase());
					if (model != null) {
						model.addAttribute("origAuthAmount", ecert.getPriceAmt());
					}
					// "success" maps to null, so a null return means activation succeeded.
					return getErrorMessage("success");
				}
			}
		} catch (Exception e) {
			auditManager.auditInfo(logonId, logonId, Long.valueOf("0"), null, "5041",
					new VSDException("PARAMS :  egcEmailAddr=" + emailAddr + ", certNbr=" + certNbr, e), uid,
					"APPLY_EGC_ACTIVATE");
			// Any exception gives the same EGC_ACTIVATE_ERROR text as "invalid", but it is also
			// audited.
			return getErrorMessage("error");
		}
		return getErrorMessage("invalid");
	}

	/**
	 * This method store the gift card details
	 * 
	 * @param emailAddr
	 * @param regEmailAddr
	 * @param certNbr
	 */
	private void storeEGCDetails(String emailAddr, String regEmailAddr, long certNbr) {
		// add when receiving updated records in EGCDetail table
		EGCDetail dtl = egcDAO.getEGCDetails(emailAddr.toUpperCase(), certNbr);
		// If no detail record exists, nothing is stored.
		if (dtl != null) {
			// remove the old record from db
			egcDAO.removeEGCDetails(emailAddr, certNbr);
			// store the eGC details
			dtl.setRecpEmailAddress(regEmailAddr);
			egcDAO.storeEGCDetails(dtl);
		}
	}

	/**
	 * This method validate whether the item in the cart has gift kits
	 * @param counts
	 * @return
	 * @throws VSDException
	 */
	public boolean hasGiftKits(ShoppingBagCounts counts) throws VSDException {
		// Returns true if the bag holds any eGC, any physical gift card or any gift kit.
		return (counts.getEgcCount() > 0 || counts.getGcCount() > 0
				|| counts.getGiftKitCount() > 0);
	  
	}

	/**
	 * This method get the error messages from properties based on the key value fetched
	 * @param result
	 * @return
	 */
	public String getErrorMessage(String result) {
		String errMsg = null;
		// The result must not be null. "duplicate" maps to REDEEMED and every other value except
		// "success" maps to ERROR.
		if (!result.equals("success")) {
			if (result.equals("duplicate")) {
				errMsg = messageManager.getMessagesByErrorCode("EGC_ACTIVATE_REDEEMED");
			} else {
				errMsg = messageManager.getMessagesByErrorCode("EGC_ACTIVATE_ERROR");
			}
		}
		return errMsg;
	}

	/**
	 * This method checks the gift card balance for the customer
	 * @param customer
	 * @param customerInfo
	 * @param giftCardNumber
	 * @param pinNumber
	 * @return
	 * @throws VSDException
	 */
	public Messages checkGCBalance(Customer customer, CustomerInfo customerInfo, String giftCardNumber,
			String pinNumber, int invalidAttempts) throws VSDException {

		PaymentGiftCards giftCard = new PaymentGiftCards(giftCardNumber, pinNumber);
		// The logon id is passed as the audit uid.
		giftCard = getGCBalance(giftCard, customer, customerInfo.getMfCustNbr(), customerInfo.getLogonID());
		Messages msg = invalidGiftCardAndPin(giftCard);

		// On success the L2 message, which carries the formatted balance, is returned instead of
		// null.
		if (msg == null && giftCard.getGcBalance() > 0) {
			return messageManager.getErrorCode_L2(giftCardNumber,
					displayManager.formatDisplayPrice(giftCard.getGcBalance()));
		} else {
			// The increment reaches the caller only through customerInfo, because the int
			// parameter is a copy.
			invalidAttempts++;
			customerInfo.setInvalidGCattempts(invalidAttempts);

		}

		return msg;
	}

}
