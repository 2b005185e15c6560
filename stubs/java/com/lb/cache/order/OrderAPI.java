// Stand-in for the shop's data-cache API (outside code): order message texts and the order number sequence over the shared CacheStore.
package com.lb.cache.order;

import com.lb.cache.CacheStore;

import java.util.Map;

/**
 * Messages are held by code under "gcMessages", "orderDropErrorMessages", "payPalErrorMessages" and
 * "expressErrorMessages". Order numbers come from "nextOrderNbr" (a number; 1 when there is none),
 * which each call advances.
 */
public class OrderAPI {

	static final String GC = "gcMessages";
	static final String ORDER_DROP = "orderDropErrorMessages";
	static final String PAYPAL = "payPalErrorMessages";
	static final String EXPRESS = "expressErrorMessages";
	static final String NEXT_ORDER_NBR = "nextOrderNbr";

	public OrderAPI() {
	}

	public String getGCMessages(String errorCode) {
		return messages(GC).get(errorCode);
	}

	public String getOrderDropErrorMessage(String errorCode) {
		return messages(ORDER_DROP).get(errorCode);
	}

	public String getPayPalErrorMessage(String errorCode) {
		return messages(PAYPAL).get(errorCode);
	}

	public String getExpressErrorMessage(String msgCode) {
		return messages(EXPRESS).get(msgCode);
	}

	public long getNextOrderNbr() {
		synchronized (CacheStore.class) {
			Long next = CacheStore.named(NEXT_ORDER_NBR, Long.class);
			long nbr = next == null ? 1L : next;
			CacheStore.putNamed(NEXT_ORDER_NBR, nbr + 1);
			return nbr;
		}
	}

	private static Map<String, String> messages(String name) {
		return CacheStore.map(name, String.class, String.class);
	}
}
