/*
 * Runs the prescreen offer flow. processPreScreen asks OLPSRulesManager whether the customer may
 * get an offer. If so, it either builds the result from a stored prescreen id or calls the
 * virtual-profile client, and it records a metric for whichever path it takes. processMadeOffer
 * wraps the prescreen and presentation ids in an ADSServiceRequestVO for the made-offer client.
 * submitApplication sends the application through the prescreen client, then reports the offer as
 * made with presentation "1", and returns the application result.
 */
package com.dalderix.vsd.managers;

import com.lb.data.customer.Customer;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.service.clients.OLPSClient;
import com.dalderix.vsd.service.clients.OLPSMadeOfferClient;
import com.dalderix.vsd.service.clients.OLPSPreScreenClient;
import com.dalderix.vsd.vo.ADSServiceRequestVO;
import com.dalderix.vsd.vo.OLPSTransactionVO;
import com.dalderix.vsd.vo.PreScreenVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 
 * OLPSManager handles any of the bl for the OLPS Scenario 
 *
 */
@Service
public class OLPSManager {

	@Autowired
	private OLPSClient olpsClient;
	
	@Autowired
	private OLPSPreScreenClient olpsPreScreenClient;
	
	@Autowired
	private OLPSMadeOfferClient olpsMadeOfferClient;
	
	@Autowired
	private OLPSRulesManager olpsRulesManager;
	
	@Autowired
	private MetricsManager metricsManager;
	
	/**
	 * Returns null when the customer is neither offered nor flagged as an existing card holder.
	 * Any exception here, including one from the rules check or a client call, is rethrown wrapped
	 * in VSDException.
	 */
	public OLPSTransactionVO processPreScreen(Customer customer, boolean anonymous, long mfCustNbr, boolean isNewCust, String logonId, boolean isMobile) throws VSDException
	{
		OLPSTransactionVO olpsVO = null;
		try {			
			PreScreenVO vo = olpsRulesManager.isEligForOLPS(customer, mfCustNbr);
			if (vo.isShowOffer()) {
				//object's prescreen id is not null, then take it from the DB	
				if (vo.getPreScreenid() != null && vo.getPreScreenid().trim().length() > 0) {
					// A stored prescreen id skips the remote profile call. The result carries "Y"
					// and uses the stored credit limit as the open-to-buy amount.
					olpsVO = new OLPSTransactionVO("Y", 0.0, null, null, Long.toString(mfCustNbr)); 
					olpsVO.setPreScreenId(vo.getPreScreenid());
					olpsVO.setOpenTobuyAmount(vo.getCreditLimit());					
					metricsManager.Initialize("EXISTING_PROAPPROVAL", customer.getCustomerId(), logonId);
				} else {
					// No stored id, so the client builds the result and the metric name gets "VSN"
					// for a new customer or "VSW" otherwise.
					olpsVO = olpsClient.processVProfile(customer, mfCustNbr, isNewCust, logonId, isMobile);					
					metricsManager.Initialize("OLPS_VIRTUALPROFILE-" + (isNewCust?"VSN":"VSW"), customer.getCustomerId(), logonId);
				}
			} else if (vo.isExistingAngelCustomer()){
				// Gives existing card holders an "N" result with the flag set, so callers can tell
				// them apart from the plain no-offer case, which returns null.
				olpsVO = new OLPSTransactionVO("N", 0.0, null, null, Long.toString(mfCustNbr)); 
				olpsVO.setExistingAngelCustomer(true);
			}
			return olpsVO;
		} catch (Exception e) {
			throw new VSDException("Exception in OLPS PreScreen:", e);
		} 
		
	}
	
	public OLPSTransactionVO processMadeOffer(String customerId, String mfCustNbr, String prescreenId, String presentationInd, String logonId, boolean isMobile) throws VSDException
	{
		ADSServiceRequestVO adsRequestVo = new ADSServiceRequestVO();
		adsRequestVo.setPresentationId(presentationInd);
		adsRequestVo.setPrescreenId(prescreenId);
		
		return olpsMadeOfferClient.madeOffer(customerId, mfCustNbr, adsRequestVo, logonId, isMobile);
	}
	
	public OLPSTransactionVO submitApplication(Customer customer, String ssnLastFour, String dobMonth, String dobDay, 
			String dobYear, String mfCustNbr, String prescreenId, String logonId, boolean isMobile, String selectedCard, boolean isMobilePhone) throws VSDException
	{
		OLPSTransactionVO olpsVO = null;
		ADSServiceRequestVO adsRequestVo = new ADSServiceRequestVO();
		adsRequestVo.setPresentationId("1");
		adsRequestVo.setPrescreenId(prescreenId);
		olpsVO = olpsPreScreenClient.submitApplication(customer, ssnLastFour, dobMonth, dobDay, dobYear, mfCustNbr, adsRequestVo, logonId, isMobile, selectedCard, isMobilePhone);
		// Runs only after the application has been submitted and its result is not used. An
		// exception thrown here reaches the caller instead of the application result.
		processMadeOffer(customer.getCustomerId(), mfCustNbr, adsRequestVo.getPrescreenId(), "1", logonId, isMobile);
		return olpsVO;
	}
	
	
}
