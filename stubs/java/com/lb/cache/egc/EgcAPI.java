// Stand-in for the shop's data-cache API (outside code): e-gift certificates, details and balances over the shared CacheStore.
package com.lb.cache.egc;

import com.lb.cache.CacheStore;
import com.lb.data.egc.EGCDetail;
import com.lb.data.egc.EGCEcert;

import java.util.Map;

/**
 * Certificates and details are keyed by emailAddr and certNbr, whose email addresses match ignoring
 * case; balances are held under "egcBalances" by the email address exactly as stored.
 */
public class EgcAPI {

	static final String BALANCES = "egcBalances";

	public EgcAPI() {
	}

	public EGCEcert getEGiftCertificate(String emailAddr, long certNbr) {
		return CacheStore.first(EGCEcert.class, "emailAddr", CacheStore.ignoreCase(emailAddr), "certNbr", certNbr);
	}

	public void removeEGiftCertificate(String emailAddr, long certNbr) {
		CacheStore.remove(EGCEcert.class, "emailAddr", CacheStore.ignoreCase(emailAddr), "certNbr", certNbr);
	}

	public void storeEGiftCard(EGCEcert ecert) {
		CacheStore.put(EGCEcert.class, ecert, "emailAddr", "certNbr");
	}

	public Double getEgcBalance(String emailAddr) {
		return balances().get(emailAddr);
	}

	/** Drops the held balance of the address, so that the next inquiry has to ask for it again. */
	public void invalidateEGiftBalance(String emailAddr) {
		balances().remove(emailAddr);
	}

	public EGCDetail getEGCDetails(String emailAddr, long certNbr) {
		return CacheStore.first(EGCDetail.class, "emailAddr", CacheStore.ignoreCase(emailAddr), "certNbr", certNbr);
	}

	public void removeEGCDetails(String emailAddr, long certNbr) {
		CacheStore.remove(EGCDetail.class, "emailAddr", CacheStore.ignoreCase(emailAddr), "certNbr", certNbr);
	}

	public void storeEGCDetails(EGCDetail egcDetail) {
		CacheStore.put(EGCDetail.class, egcDetail, "emailAddr", "certNbr");
	}

	private static Map<String, Double> balances() {
		return CacheStore.map(BALANCES, String.class, Double.class);
	}
}
