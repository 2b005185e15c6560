// Stand-in for the First Data Compass (CMP) web service binding stub (outside code): answers each transaction in process with a well-formed response built from it.
package com.firstdata.cmpwsapi.schemas.cmpapi;

import com.dalderix.vsd.ws.util.WebServicesHandler;
import com.firstdata.cmpwsapi.schemas.cmpmsg.Transaction;

import java.math.BigDecimal;
import java.net.URL;
import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.axis.AxisFault;

/**
 * Keeps the endpoint and credentials it is given but sends nothing: onlineTrans answers with the
 * request's transaction echoed back and response reason code "303" (declined), dated now; an
 * account number given to hold() gets "100" (accepted) instead, and only test code holds one. No
 * authorization code or settlement status is issued. A request is faulted, as the service would,
 * when it has no transaction, no order number, no action code, no method of payment, an amount
 * that is not a number, or when no user name was set.
 */
public class CMPWSApiBindingStub extends org.apache.axis.client.Stub {

	private static final Set<String> held = ConcurrentHashMap.newKeySet();

	private WebServicesHandler webServicesHandler;

	/** Accepts the transactions of this account number from now on. */
	public static void hold(String accountNumber) {
		held.add(accountNumber);
	}

	public CMPWSApiBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
		this.cachedEndpoint = endpointURL;
		this.service = service;
	}

	public void setWebServicesHandler(WebServicesHandler webServicesHandler) {
		this.webServicesHandler = webServicesHandler;
	}

	public OnlineTransResponse onlineTrans(OnlineTransRequest request) throws RemoteException {
		if (getUsername() == null || getUsername().trim().isEmpty()) {
			throw new AxisFault("onlineTrans: not authenticated");
		}
		if (request == null || request.getTransaction() == null) {
			throw new AxisFault("onlineTrans: no transaction");
		}
		Transaction txn = request.getTransaction();
		if (txn.getOrderNumber() == null || txn.getOrderNumber().trim().isEmpty()) {
			throw new AxisFault("onlineTrans: no order number");
		}
		if (txn.getActionCode() == null) {
			throw new AxisFault("onlineTrans: no action code");
		}
		if (txn.getMop() == null) {
			throw new AxisFault("onlineTrans: no method of payment");
		}
		try {
			new BigDecimal(txn.getAmount().trim());
		} catch (RuntimeException e) {
			throw new AxisFault("onlineTrans: amount is not a number: " + txn.getAmount());
		}
		Transaction echo = new Transaction();
		echo.setDivisionNumber(txn.getDivisionNumber());
		echo.setOrderNumber(txn.getOrderNumber());
		echo.setActionCode(txn.getActionCode());
		echo.setTransactionType(txn.getTransactionType());
		echo.setMop(txn.getMop());
		echo.setAccountNumber(txn.getAccountNumber());
		echo.setCurrencyCode(txn.getCurrencyCode());
		echo.setAmount(txn.getAmount());
		OnlineTransResponse response = new OnlineTransResponse();
		response.setTransaction(echo);
		response.setResponseReasonCode(held.contains(String.valueOf(txn.getAccountNumber())) ? "100" : "303");
		response.setResponseDate(new SimpleDateFormat("yyyyMMdd").format(new Date()));
		return response;
	}
}
