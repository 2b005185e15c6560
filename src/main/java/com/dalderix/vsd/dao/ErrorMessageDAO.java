/*
 * Looks up display text for error and message codes by forwarding each key to one of two static
 * cache clients. Offer messages come from the offers client; gift-card, order-drop, PayPal and
 * express-checkout messages come from the order client.
 */
package com.dalderix.vsd.dao;

import com.lb.cache.offer.OffersAPI;
import com.lb.cache.order.OrderAPI;

import org.springframework.stereotype.Service;

@Service
public class ErrorMessageDAO {

	private static OffersAPI offersAPI = new OffersAPI();
	private static OrderAPI orderAPI = new OrderAPI();

	public String getErrorMessage(String messagekey) {
		return offersAPI.getOfferMessage(messagekey);
	}

	public String getGCErrorMessage(String errorCode) {

		return orderAPI.getGCMessages(errorCode);
	}

	public String getOrderDropErrorMessage(String errorCode) {

		return orderAPI.getOrderDropErrorMessage(errorCode);
	}

	public String getPaypalErrorMessage(String errorCode) {

		return orderAPI.getPayPalErrorMessage(errorCode);
	}

	public String getXpressChkoutSavePrefMessages(String msgCode) {

		return orderAPI.getExpressErrorMessage(msgCode);
	}

	public String getBeautySampleErrorMessage(String msgCode) {
		// Beauty-sample codes reuse the order-drop lookup rather than a lookup of their own.
		return getOrderDropErrorMessage(msgCode);
	}

}
