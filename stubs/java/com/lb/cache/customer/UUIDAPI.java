// Stand-in for the shop's data-cache API (outside code): customer ids by uid, held in the shared CacheStore under "uidCustomers".
package com.lb.cache.customer;

import com.lb.cache.CacheStore;

import java.util.Map;

public class UUIDAPI {

	static final String UIDS = "uidCustomers";

	public UUIDAPI() {
	}

	public void saveByUID(String uid, String customerId) {
		uids().put(uid, customerId);
	}

	public String getByUID(String uid) {
		return uids().get(uid);
	}

	public void deleteByUID(String uid) {
		uids().remove(uid);
	}

	private static Map<String, String> uids() {
		return CacheStore.map(UIDS, String.class, String.class);
	}
}
