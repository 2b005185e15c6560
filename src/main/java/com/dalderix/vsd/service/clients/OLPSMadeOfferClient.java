/*
 * Tells a remote made-offer web service that a prescreened offer was presented to a customer.
 * madeOffer checks its inputs, builds the request in getMadeOfferRequest, calls the injected proxy
 * with the injected credentials and passes the reply to processResponse. processResponse copies
 * the return code into the result and, for return code "01" with presentation id "2", records a
 * soft decline through OLPSRulesManager. A failed call is audited and then handled like an empty
 * reply. Getters and setters expose the injected collaborators so they can be swapped.
 */
package com.dalderix.vsd.service.clients;

import axes.alldata.net.ws.madeoffer.ClientHeader;
import axes.alldata.net.ws.madeoffer.Credentials;
import axes.alldata.net.ws.madeoffer.MadeOffer40;
import axes.alldata.net.ws.madeoffer.MadeOffer40Response;
import axes.alldata.net.ws.madeoffer.MadeOffer4Xs;
import axes.alldata.net.ws.madeoffer.MadeOfferRequest40;

import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.managers.AuditManager;
import com.dalderix.vsd.managers.MetricsManager;
import com.dalderix.vsd.managers.OLPSRulesManager;
import com.dalderix.vsd.utils.CommonUtil;
import com.dalderix.vsd.vo.ADSServiceRequestVO;
import com.dalderix.vsd.vo.OLPSTransactionVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope("prototype")
public class OLPSMadeOfferClient {
	
	@Autowired
	private AuditManager auditManager;
	
	@Autowired
	private MetricsManager metricsManager;
	
	@Autowired
	private  @Qualifier("proxyADSMadeOffer") MadeOffer4Xs proxy;
	
	@Autowired
	private @Qualifier("madeOfferCredentials")Credentials credentials;
	
	@Autowired
	private OLPSRulesManager olpsRulesManager;
	
	/**
	 * 
	 * @param customerId Customer Id
	 * @param adsRequestVo contains PrescreenId and PresentationId
	 * @param logonId User Id for Audit 
	 */
	public OLPSTransactionVO madeOffer(String customerId,
			String mfCustomerNumber, ADSServiceRequestVO adsRequestVo,
			String logonId,boolean isMobile) throws VSDException {
		// Without calling the service, an empty VO is returned when the customer number is null or
		// shorter than two characters, or when the request VO or its prescreen id is null.
		if(null == mfCustomerNumber || (null !=mfCustomerNumber && mfCustomerNumber.length()<2) ||
				null== adsRequestVo || (null !=adsRequestVo && null == adsRequestVo.getPrescreenId()) ){
			return new OLPSTransactionVO();
		}
		MadeOffer40Response madeOfferResponse = null;
		try { 
			madeOfferResponse = proxy.madeOffer40(getMadeOfferRequest(mfCustomerNumber, adsRequestVo,isMobile), credentials);
		} catch (Exception e) {
			// The exception is audited and not rethrown; madeOfferResponse stays null, so
			// processResponse returns a VO with no return code.
			auditManager.auditInfo(customerId, mfCustomerNumber, 1111L, 
					"", "6023", e,
					logonId, "ADS_MADEOFFER");
		}
		
		return  processResponse(madeOfferResponse, mfCustomerNumber,adsRequestVo.getPresentationId());
	}

	private MadeOffer40 getMadeOfferRequest(String mfCustomerNumber,
			ADSServiceRequestVO adsRequestVo, boolean isMobile) {
		MadeOfferRequest40 request = new MadeOfferRequest40();
		// Mobile requests use POS type "M" and store "9993", others "E" and "9990", matching the
		// virtual-profile request.
		if(isMobile) {
			request.setPosType("M");
			request.setStoreNumber("9993");
		} else{
			request.setPosType("E");
			request.setStoreNumber("9990");
		}
		request.setVersion("4.0.0");
		request.setRecordType("M");
		// The header timestamp comes from CommonUtil.getADSFormattedCurDate.
		request.setClientHeader(new ClientHeader("SAMPLECLIENT","",CommonUtil.getADSFormattedCurDate()));
		request.setEtailId(mfCustomerNumber);
		request.setPrescreenId(adsRequestVo.getPrescreenId());
		request.setPresentationInd(adsRequestVo.getPresentationId());
		request.setNotificationInd("W");
		MadeOffer40 madeoffer = new MadeOffer40();
		madeoffer.setRequest(request);
		
		return madeoffer;
	}
	private OLPSTransactionVO processResponse(MadeOffer40Response response, String mfCustNbr, String presentationId) {
		OLPSTransactionVO olpsVO = new OLPSTransactionVO();
		// A null response or a missing inner response leaves the return code unset on the returned VO.
		if(null == response || null == response.getResponse()){ return olpsVO; }
		String returnCode = response.getResponse().getReturnCode();
		// The constant-first comparison tolerates a null return code; a soft decline is recorded
		// only for "01" together with presentation id "2".
		if("01".equals(returnCode) && presentationId.equals("2")){
			olpsRulesManager.updateForSoftDecline(mfCustNbr);
		}
		olpsVO.setOlpsReturnCode(returnCode);
		return olpsVO;
	}

	public AuditManager getAuditManager() {
		return auditManager;
	}

	public void setAuditManager(AuditManager auditManager) {
		this.auditManager = auditManager;
	}

	public MetricsManager getMetricsManager() {
		return metricsManager;
	}

	public void setMetricsManager(MetricsManager metricsManager) {
		this.metricsManager = metricsManager;
	}

	public MadeOffer4Xs getProxy() {
		return proxy;
	}

	public void setProxy(MadeOffer4Xs proxy) {
		this.proxy = proxy;
	}

	public Credentials getCredentials() {
		return credentials;
	}

	public void setCredentials(Credentials credentials) {
		this.credentials = credentials;
	}

	public OLPSRulesManager getOlpsRulesManager() {
		return olpsRulesManager;
	}

	public void setOlpsRulesManager(OLPSRulesManager olpsRulesManager) {
		this.olpsRulesManager = olpsRulesManager;
	}
}
