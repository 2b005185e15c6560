/*
 * Sends one online card transaction to the remote CMP web service through an Axis SOAP stub.
 * processOnlineTransaction gets a fresh stub from initTransaction, which applies the injected
 * endpoint and credentials. It then fills a Transaction from the order, type, card and amount via
 * populateTransaction and getTransactionMop, and sends it with the shared web-services handler
 * attached. The bean is prototype-scoped, so each injection point gets its own instance, and the
 * connection settings are resolved from connprops when Spring creates it.
 */
package com.dalderix.vsd.service.clients;

import com.firstdata.cmpwsapi.schemas.cmpapi.CMPWSApiBindingStub;
import com.firstdata.cmpwsapi.schemas.cmpapi.OnlineTransRequest;
import com.firstdata.cmpwsapi.schemas.cmpapi.OnlineTransResponse;
import com.firstdata.cmpwsapi.schemas.cmpmsg.Transaction;
import com.firstdata.cmpwsapi.schemas.cmpmsg.TransactionActionCode;
import com.firstdata.cmpwsapi.schemas.cmpmsg.TransactionMop;
import com.firstdata.cmpwsapi.schemas.cmpmsg.TransactionTransactionType;
import com.lb.data.customer.Address;
import com.dalderix.vsd.constants.PayPalConstants;
import com.dalderix.vsd.delivery.constants.Delivery;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.ws.util.WebServicesHandler;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * 
 * CompassProcessTransactionClient: This is Client responsible for .. 1) Process the Online Transaction Service.
 * 
 */
@Service
@Scope("prototype")
public class CompassProcessTransactionClient extends PayPalConstants {
	@Autowired
	private Delivery delivery;
	@Autowired
	private WebServicesHandler webservicesHandler;
	/**
	 * Endpoint, user name, password and division number are injected from connprops when the bean
	 * is created; initTransaction and populateTransaction read them on every call.
	 */
	@Value("#{connprops.compass_endpoint}")
	public String ENDPOINT;
	
	@Value("#{connprops.compass_username}")
	public String USERNAME;
	
	@Value("#{connprops.compass_password}")
	public String PASSWORD;

	@Value("#{connprops.compass_divison}")
	public String DIVISION_NBR;
	
	

	/**
	 * initTransaction: Service for initTransaction.
	 * 
	 * @return CMPWSApiBindingStub
	 * @throws MalformedURLException
	 * @throws ServiceException
	 * @throws RemoteException
	 */
	private CMPWSApiBindingStub initTransaction()
			throws MalformedURLException, ServiceException, RemoteException {
		// A new Axis service and stub are built for each transaction, so no stub state carries
		// over between calls; a malformed ENDPOINT throws MalformedURLException here, before any
		// request is built.
		org.apache.axis.client.Service svc = new org.apache.axis.client.Service();
		CMPWSApiBindingStub stub = new CMPWSApiBindingStub(new URL(ENDPOINT), svc);
		stub.setUsername(USERNAME);
		stub.setPassword(PASSWORD);
		return stub;
	}

	/**
	 * 
	 * processOnlineTransaction: To Process the Online Transaction Service.
	 * 
	 * @param orderNumber
	 * @param transactionType
	 * @param ccType
	 * @param ccNumber
	 * @param authAmount
	 * @param address
	 * @throws MalformedURLException
	 * @throws RemoteException
	 * @throws ServiceException
	 * @return OnlineTransResponse
	 */
	public OnlineTransResponse processOnlineTransaction(
			long orderNumber,
			String transactionType,
			String ccType,
			String ccNumber, String authAmount, Address address) throws MalformedURLException, RemoteException, ServiceException{
	  
		CMPWSApiBindingStub stub=initTransaction();
		OnlineTransRequest onlineRequest = new OnlineTransRequest();
		Transaction txn = populateTransaction(orderNumber, transactionType, ccType, ccNumber, authAmount);
		onlineRequest.setTransaction(txn);
		OnlineTransResponse response = null;
		// Only the handler setup and the remote call are guarded: any exception they raise becomes
		// a VSDException, while errors from stub creation above propagate as the declared checked
		// exceptions.
		try {
			stub.setWebServicesHandler(webservicesHandler);
			response = stub.onlineTrans(onlineRequest);
		} catch (Exception e) {
			throw new VSDException();
	   }
	return response;
    }
	private Transaction populateTransaction(long orderNumber,
			String transactionType, String ccType, String ccNumber,
			String authAmount) {
		Transaction txn = new Transaction();
		txn.setDivisionNumber(DIVISION_NBR);
		// The numeric order number is sent as its decimal text, for example 123456 becomes
		// "123456".
		txn.setOrderNumber(String.valueOf(orderNumber));
		// Matching ignores case, so "Authorize" maps to AU and "AuthorizationReversal" maps to AR;
		// any other type leaves the action code null.
		txn.setActionCode(transactionType.equalsIgnoreCase("authorize") ? TransactionActionCode.AU:transactionType.equalsIgnoreCase("authorizationreversal") ? TransactionActionCode.AR: null);
		txn.setTransactionType(TransactionTransactionType.value7);
		txn.setMop(getTransactionMop(ccType));
		txn.setAccountNumber(ccNumber);
		txn.setCurrencyCode("840");
		txn.setAmount(authAmount);
		return txn;
	}
	/**
	 * "V" is matched case-sensitively, while "T" matches in either case and gives PY; every other
	 * value, including "v", falls back to VI.
	 */
	private TransactionMop getTransactionMop(String ccType) {
		if(ccType.equals("V")){
			return TransactionMop.VI;
		} else if(ccType.equalsIgnoreCase("T")){
			return TransactionMop.PY;
		}
		return TransactionMop.VI;
	}
}
