package com.dalderix.vsd.dao;

import com.lb.cache.egc.EgcAPI;
import com.lb.data.egc.EGCDetail;
import com.lb.data.egc.EGCEcert;

import org.springframework.stereotype.Service;

/**
 * Spring bean that passes every e-gift certificate, balance and detail call straight to EgcAPI,
 * unchanged.
 */
@Service
public class EgcDAO {

	/**
	 * This field is per instance, unlike the static API fields in the other DAOs, so each bean
	 * gets its own EgcAPI.
	 */
	private EgcAPI egcAPI = new EgcAPI();

	public EGCEcert getEGiftCertificate(String emailAddr, long certNbr) {
		return egcAPI.getEGiftCertificate(emailAddr, certNbr);
	}

	public void removeEGiftCertificate(String emailAddr, long certNbr) {
		egcAPI.removeEGiftCertificate(emailAddr, certNbr);

	}

	public void storeEGiftCard(EGCEcert ecert) {
		egcAPI.storeEGiftCard(ecert);
	}

	public Double getEgcBalance(String emailAddr) {

		return egcAPI.getEgcBalance(emailAddr);

	}

	/**
	 * Takes only the email address, so it applies to that address as a whole, not to one
	 * certificate.
	 */
	public void invalidateEGiftBalance(String emailAddr) {
		egcAPI.invalidateEGiftBalance(emailAddr);
	}

	public EGCDetail getEGCDetails(String emailAddr, long certNbr) {
		return egcAPI.getEGCDetails(emailAddr, certNbr);
	}

	/**
	 * This method removes the EGCDetails for the given email address and
	 * certificate number
	 * 
	 * @param emailAddr
	 * @param certNbr
	 */
	public void removeEGCDetails(String emailAddr, long certNbr) {
		egcAPI.removeEGCDetails(emailAddr, certNbr);
	}

	/**
	 * This method stores the given EGCDetails
	 * 
	 * @param egcDetail
	 */
	public void storeEGCDetails(EGCDetail egcDetail) {
		egcAPI.storeEGCDetails(egcDetail);
	}

}
