package com.dalderix.vsd.managers;

import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.vo.Messages;
import com.dalderix.vsd.vo.PaymentGiftCards;

import java.math.BigInteger;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 
 * This class is for all scenario's related to Secret Rewards Gift card검색
 * 
 *
 */
@Service
public class SecretRewardsManager {
	/*
	 * switch dao 객체
	 */
	@Autowired
	private SwitchDAO switchDAO;
	
	/*
	 * 메시지 관리 객체
	 */
	@Autowired
	private MessageManager messageManager;

	/*
	 * credit card 관리 객체
	 */
	@Autowired
	private CreditCardManager creditCardManager;

	/**
	 * This method check if the gift card number is a secret rewards number
	 * 
	 * @param giftCardNumber - Secret Rewards gift card number
	 * @param lstGiftCards
	 * @return true if the number is in range and the list has a secret rewards
	 *         card, false otherwise.
	 * @throws VSDException
	 */
	// CHECKSTYLE IGNORE ParameterNumber FOR NEXT 3 LINES
	public boolean isListHasSecretRewardCard(String giftCardNumber, List<PaymentGiftCards> lstGiftCards) throws VSDException {

		// step 1 
		// Check if the gc number is part of a BIN range
		if (inRange(giftCardNumber) && lstGiftCards != null && lstGiftCards.size() > 0) {
			for (PaymentGiftCards payGc : lstGiftCards) {
				// step 2 
				// If the list contains a secret rewards card
				if (payGc.isSecretRewards()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * This method check if the gift card number is a secret rewards number and for
	 * each card numebr we are checking against this range
	 * 
	 * @param btest - Secret Rewards gift card number
	 * @return true if the gift card number is a part of the secret rewards
	 *         range，false otherwise.
	 * @throws VSDException
	 */
	// CHECKSTYLE IGNORE JavadocMethod FOR NEXT 8 LINES
	public boolean inRange(String btest) throws VSDException {
		// This is variable to store BIN ranges read from the switch value
		List<String> srBins = (List<String>) switchDAO.getSwitchValue("sf-batch-srbinranges");
		
		
		if (srBins != null && srBins.size() != 0) {
            BigInteger b1=null;
            BigInteger b2=null;
            boolean retFlag = false;
            BigInteger intTest=new BigInteger(btest);
            
            
            for(int i=0; i<srBins.size(); i++) {
            	String bin = srBins.get(i);
            	String[] binArray = bin.split("-");
            	b1=new BigInteger(binArray[0]);
            	b2=new BigInteger(binArray[1]);
            	
                if(b1.compareTo(intTest)==-1 && b2.compareTo(intTest)==1){
                    retFlag = true;
                    break;
                }
                if((b1.compareTo(intTest)==0)||(b2.compareTo(intTest)==0)){
                    retFlag = true;
                    break;
                }
            	
            }
            
            return retFlag;
			
			
		} else {
			return false;
		}
	}


	/**
	 * Reedeemable 여부
	 * @param giftCardNumber - Secret Rewards gift card number
	 * @param gcCheckBalanceOrigin
     * @return error message, or null if the card is redeemable
	 * @throws VSDException
	 */
	public Messages isCardReedemable(String giftCardNumber, String gcCheckBalanceOrigin) throws VSDException {
		boolean result = false;
		
		try {
			result = inRange(creditCardManager.scrubCardNumber(giftCardNumber));
		} catch (Exception e) {
			return null;
		}
		if (result) {
			// These checks are to display corresponding error messages
			// SECRET REWARDS is not enabled for earning.
			// Error message : id="SEC04"
			if (!switchDAO.isEnabled("sf-batch-srearning")) {
				return messageManager.getErrorCode_SEC04();
			} // SECRET REWARDS is not enabled for redemption.
				// Error message : id="SEC01"
			else if (!switchDAO.isEnabled("sf-batch-srredemption")) {
				return messageManager.getErrorCode_SEC01();
			} // Balance check from the gift card landing page.
			else if (gcCheckBalanceOrigin != null && gcCheckBalanceOrigin.equals("gclanding")) {
				return messageManager.getErrorCode_SEC03();
			}
		}
		return null;

	}

}
