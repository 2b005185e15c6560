/*
 * Client for Cardinal Centinel PayPal transactions covering lookup, authenticate, order and void.
 * Each public method passes its message type to prepareCentinelRequest, which adds the merchant
 * credentials and the fields for that type. processCentinelRequest then sends the request through
 * the configured proxy and returns the response. Connection values are injected from connprops,
 * and the bean has prototype scope, so each injection point gets its own instance.
 */
package com.dalderix.vsd.service.clients;

import com.cardinalcommerce.client.CentinelRequest;
import com.cardinalcommerce.client.CentinelResponse;
import com.lb.data.customer.Address;
import com.lb.data.customer.AddressBook;
import com.dalderix.vsd.constants.PayPalConstants;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.managers.MetricsManager;
import com.dalderix.vsd.service.utils.AddressUtils;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope("prototype")
public class CardinalPayPalServiceClient extends PayPalConstants {

	@Autowired
	private MetricsManager metricsManager;
	@Autowired
	private SwitchDAO switchDAO;
	@Autowired
	private AddressUtils addressUtils;



	//Cardinal request parameters
	@Value("#{connprops.cardinal_messageversion}")
	public String MESSAGE_VERSION;
	
	@Value("#{connprops.cardinal_transaction_url}")
	public String  TRANSACTION_URL;
	
	@Value("#{connprops.cardinal_processor_id}")
	public String  PROCESSOR_ID;
	
	@Value("#{connprops.cardinal_merchant_id}")
	public String  MERCHANT_ID;
	
	@Value("#{connprops.cardinal_transaction_pwd}")
	public String  TRANSACTION_PWD;	
	
	@Value("#{connprops.proxy}")
	public String  PROXY_URL;	
	
	@Value("#{connprops.proxyPort}")
	public int  PROXY_PORT;
	
	/**
	 * isAllEgc is sent as the NoShipping flag. The shipping address may be null, in which case no
	 * shipping fields are sent.
	 */
	public CentinelResponse startCMPILookup(long orderNumber, String orderTotal, String userAgent, 
			String ipAddress,AddressBook shippingAddress,String isAllEgc)
	{
		CentinelResponse centinelResponse = processCentinelRequest(prepareCentinelRequest(orderNumber, orderTotal, userAgent, ipAddress, null, shippingAddress, null, "cmpi_lookup", null, false, isAllEgc),"cmpi_lookup");
		return centinelResponse;
	}

	/**
	 * The order number 0 and the "N" flag are placeholders, because the authenticate branch reads
	 * only the Centinel order ID and the payload.
	 */
	public CentinelResponse cmpiAuthenticate(String centinelOrderId, String payRes)
	{
		CentinelResponse centinelResponse = processCentinelRequest(prepareCentinelRequest(0L, null, null, null, centinelOrderId, null, payRes, "cmpi_authenticate", null, false, "N"),"cmpi_authenticate");
		return centinelResponse;
	}

	/**
	 * When shippingEmptyRetry is true, no shipping fields are sent. Otherwise shippingAddress must
	 * not be null, because its fields are read without a check.
	 */
	public CentinelResponse cmpiCreateOrder(String centinelOrderId, String orderTotal,long orderNumber, Address shippingAddress,boolean shippingEmptyRetry)
	{
		CentinelResponse centinelResponse = processCentinelRequest(prepareCentinelRequest(orderNumber, orderTotal, null, null, centinelOrderId, shippingAddress, null, "cmpi_order", null, shippingEmptyRetry, "N"),"cmpi_order");
		return centinelResponse;	
	}

	public CentinelResponse cmpiVoid(String centinelOrderId,long orderNumber)
	{
		CentinelResponse centinelResponse = processCentinelRequest(prepareCentinelRequest(orderNumber, null, null, null, centinelOrderId, null, null, "cmpi_void", null, false, "N"),"cmpi_void");
		return centinelResponse;
	}

	/**
	 * Any failure, including a null response, surfaces as a VSDException without the underlying
	 * cause. An error while logging metrics does not affect the returned response.
	 */
	private CentinelResponse processCentinelRequest(CentinelRequest centinelRequest, String requestType)
	{
		CentinelResponse centinel = null;
		try
		{
			// The URL, proxy host and port come from the injected connprops values.
			centinel = centinelRequest.sendProxyHTTP(TRANSACTION_URL, 65000, 10000, PROXY_URL,
					PROXY_PORT, "", "");
			if(centinel == null){
				throw new Exception();}

			String metValue="";
			try {
			// Metrics are written only while the "wslogmetrics" switch is on. They record both the
			// request XML and the response XML.
			if(switchDAO.isEnabled("wslogmetrics")){	
				String formattedRequest = centinelRequest.getFormattedRequest();
				// keep the transaction password out of the metrics log
				if(formattedRequest != null && StringUtils.isNotEmpty(TRANSACTION_PWD)){
					formattedRequest = formattedRequest.replace(TRANSACTION_PWD, "****");
				}
				metValue = " \nREQUEST XML:: \n" + formattedRequest +  				
						"\nRESPONSE XML:: \n" + centinel.getFormattedResponse();
				metricsManager.Initialize(requestType,metValue,"");			
			}
			} catch(Exception metricsEx) {
				// metrics logging is best effort and must not fail the processor call
			}
			return centinel;
		}
		catch(Exception e)
		{
			throw new VSDException();
		}
	}

	/**
	 * Parameters that the chosen message type does not read are ignored. Every request starts with
	 * the version, type, processor, merchant, password and "PP" transaction type.
	 */
	private CentinelRequest prepareCentinelRequest(long orderNumber, String orderTotal, String userAgent, 
			String ipAddress, String centinelOrderId, Address shippingAddress, String payRes, String requestType,
			String transactionId,boolean shippingEmptyRetry,String isAllEgc) {

		CentinelRequest centinelRequest = new CentinelRequest();
		centinelRequest.add("Version", MESSAGE_VERSION);
		centinelRequest.add("MsgType", requestType);
		centinelRequest.add("ProcessorId", PROCESSOR_ID );
		centinelRequest.add("MerchantId", MERCHANT_ID);
		centinelRequest.add("TransactionPwd", TRANSACTION_PWD);
		centinelRequest.add("TransactionType", "PP");

		// The message type is matched case-insensitively. An unknown type maps to 5, matches no
		// case and sends only the common header fields.
		int whichType = requestType.equalsIgnoreCase("cmpi_lookup") ? 1 : requestType.equalsIgnoreCase("cmpi_authenticate") ? 2 : requestType.equalsIgnoreCase("cmpi_order") ? 3 : requestType.equalsIgnoreCase("cmpi_void") ? 4 : 5;
		switch(whichType)
		{
		case 1: //cmpi_lookup
			centinelRequest.add("CurrencyCode", "840");
			centinelRequest.add("TransactionAction", "Order");
			centinelRequest.add("UserAgent", userAgent);			
			centinelRequest.add("IPAddress", ipAddress);
			centinelRequest.add("OrderNumber", String.valueOf(orderNumber));
			centinelRequest.add("Amount", orderTotal);
			centinelRequest.add("NoShipping", isAllEgc);
			// isPOBox runs before the null check below. A PO box rewrites the caller's street line
			// 1 to "PO BOX " plus the box number, e.g. pobox "12" becomes "PO BOX 12".
			if(addressUtils.isPOBox(shippingAddress)){
						StringBuilder poBoxStr = new StringBuilder("PO BOX ").append(shippingAddress.getPobox());
						shippingAddress.setStreetAddr1(poBoxStr.toString());
					}
			if(shippingAddress!= null)
			{
				centinelRequest.add("ShippingFirstName", shippingAddress.getFirstName());
				centinelRequest.add("ShippingLastName", shippingAddress.getLastName());
				centinelRequest.add("ShippingAddress1", shippingAddress.getStreetAddr1());
				centinelRequest.add("ShippingAddress2", StringUtils.isNotEmpty(shippingAddress.getStreetAddr3()) ? shippingAddress.getStreetAddr3() : "");
				centinelRequest.add("ShippingCity", shippingAddress.getCity());
				if(addressUtils.isUSorCA(shippingAddress.getCountry())){
					centinelRequest.add("ShippingState", shippingAddress.getState());
				}else{
					centinelRequest.add("ShippingState", shippingAddress.getIntlSt());
				}
				centinelRequest.add("ShippingPostalCode", shippingAddress.getPostalCode());
				centinelRequest.add("ShippingCountryCode", shippingAddress.getCountry());
				// The lookup sends the home phone, while the order request below sends the
				// business phone.
				centinelRequest.add("ShippingPhone", shippingAddress.getHomePhone());
				centinelRequest.add("EMail", shippingAddress.getEmailAddr());
			}
			centinelRequest.add("OverrideAddress", "N");
			break;
		case 2: //cmpi_authenticate
			centinelRequest.add("OrderId", centinelOrderId);
			centinelRequest.add("PAResPayload", payRes);
			break;
		case 3: //cmpi_order
			centinelRequest.add("CurrencyCode", "840");
			centinelRequest.add("OrderId", centinelOrderId);
			centinelRequest.add("OrderNumber", (new Long(orderNumber).toString()));
			centinelRequest.add("Amount", orderTotal);
			// Unlike the lookup branch, this PO box rewrite and the fields below assume a non-null
			// address.
			if(addressUtils.isPOBox(shippingAddress)){
				StringBuilder poBoxStr = new StringBuilder("PO BOX ").append(shippingAddress.getPobox());
				shippingAddress.setStreetAddr1(poBoxStr.toString());
			}
			if(!shippingEmptyRetry){
				centinelRequest.add("ShippingFirstName", shippingAddress.getFirstName());
				// Only the order request carries a middle name.
				centinelRequest.add("ShippingMiddleName", shippingAddress.getMiddleName());
				centinelRequest.add("ShippingLastName", shippingAddress.getLastName());
				centinelRequest.add("ShippingAddress1", shippingAddress.getStreetAddr1());
				centinelRequest.add("ShippingAddress2", StringUtils.isNotEmpty(shippingAddress.getStreetAddr3()) ? shippingAddress.getStreetAddr3() : "");
				centinelRequest.add("ShippingCity", shippingAddress.getCity());
				if(addressUtils.isUSorCA(shippingAddress.getCountry())){
					centinelRequest.add("ShippingState", shippingAddress.getState());
				}else{
					centinelRequest.add("ShippingState", shippingAddress.getIntlSt());
				}
				centinelRequest.add("ShippingPostalCode", shippingAddress.getPostalCode());
				centinelRequest.add("ShippingCountryCode", shippingAddress.getCountry());

				centinelRequest.add("ShippingPhone", shippingAddress.getBusinessPhone());
				centinelRequest.add("EMail", shippingAddress.getEmailAddr());
			}     
			break;
		case 4: //cmpi_void
			centinelRequest.add("OrderId", centinelOrderId);
			centinelRequest.add("OrderNumber", (new Long(orderNumber).toString()));
			break;

		}
		return centinelRequest;
	}

	/**
	 * Scales to hundredths and truncates toward zero; for example, 19.5 gives "1950".
	 */
	private String convertToString(double value) {
		value *= 100;
		return String.valueOf((int)value);
	}

	private String convertToString(int value) {
		return String.valueOf(value);
	}
	
}
