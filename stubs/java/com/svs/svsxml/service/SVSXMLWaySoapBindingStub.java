// Stand-in for the SVS gift-card web service binding stub (outside code): answers balance inquiries in process from the balances it holds (svsBalances.json).
package com.svs.svsxml.service;

import com.lb.cache.CacheStore;
import com.svs.svsxml.beans.Amount;
import com.svs.svsxml.beans.BalanceInquiryRequest;
import com.svs.svsxml.beans.BalanceInquiryResponse;
import com.svs.svsxml.beans.Card;
import com.svs.svsxml.beans.ReturnCode;

import java.rmi.RemoteException;
import java.util.List;

import org.apache.axis.AxisFault;

/**
 * The held balances are the list in svsBalances.json in the folder named by the system property
 * lb.cache.dir (default stubs/data), each with cardNumber, pin, balance and currency; they are read
 * through CacheStore on first use and again after CacheStore.reload(). A card is found by its number
 * and must carry the same PIN. Return codes: "01" approval with the balance, "03" unknown card
 * number, "20" wrong PIN. A request without a card, or sent without any SOAP header (the WS-Security
 * token), is answered with a fault. No authorization code is issued for an inquiry.
 */
public class SVSXMLWaySoapBindingStub extends org.apache.axis.client.Stub implements SVSXMLWay {

	public static final String BALANCES = "svsBalances";

	public BalanceInquiryResponse balanceInquiry(BalanceInquiryRequest request) throws RemoteException {
		if (getHeaders() == null || getHeaders().length == 0) {
			throw new AxisFault("balanceInquiry: no security header");
		}
		if (request == null || request.getCard() == null) {
			throw new AxisFault("balanceInquiry: no card");
		}
		Card card = request.getCard();
		BalanceInquiryResponse response = new BalanceInquiryResponse();
		response.setCard(new Card(card.getCardCurrency(), card.getCardNumber(), null, card.getCardExpiration(),
				null, null, card.getEovDate()));
		response.setStan(request.getStan());
		response.setTransactionID(request.getTransactionID());
		response.setDate(request.getDate());

		SVSCardBalance held = find(card.getCardNumber());
		if (held == null) {
			response.setReturnCode(new ReturnCode("03", "Invalid Card Number"));
		} else if (!same(held.getPin(), card.getPinNumber())) {
			response.setReturnCode(new ReturnCode("20", "Invalid PIN Number or PIN Locked"));
		} else {
			String currency = held.getCurrency() != null ? held.getCurrency()
					: request.getAmount() != null ? request.getAmount().getCurrency() : null;
			response.setBalanceAmount(new Amount(held.getBalance(), currency));
			response.setReturnCode(new ReturnCode("01", "Approval"));
		}
		return response;
	}

	private static SVSCardBalance find(String cardNumber) {
		if (cardNumber == null) {
			return null;
		}
		List<SVSCardBalance> balances = CacheStore.namedList(BALANCES, SVSCardBalance.class);
		for (SVSCardBalance balance : balances) {
			if (balance != null && same(balance.getCardNumber(), cardNumber)) {
				return balance;
			}
		}
		return null;
	}

	private static boolean same(String a, String b) {
		return a != null && b != null && a.trim().equals(b.trim());
	}
}
