/*
 * Turns a customer, a shopping bag and its totals into one order-drop request, posts it to a REST
 * endpoint and converts the reply into an OrderDropVO. processOrder is the entry point. It calls
 * dropRestOrder, which builds the request from setCustomerHeader, setOrderHeader (which uses
 * getPaymentMap), setItemDetails, setMiscData1 and setMiscData2, then sends it with a RestTemplate
 * created for that one call. A "Y" valid-pass indicator removes the bag and audits success; any
 * other value formats an error message and audits failure. Every exception in processOrder is
 * logged as a metric and rethrown as a VSDException.
 */
package com.dalderix.vsd.service.clients;

import com.google.gson.Gson;
import com.lb.data.customer.AddressBook;
import com.lb.data.customer.Customer;
import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;
import com.dalderix.vsd.constants.LBIBusinessConstants;
import com.dalderix.vsd.dao.ShoppingBagDAO;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.managers.AuditManager;
import com.dalderix.vsd.managers.DeliveryManager;
import com.dalderix.vsd.managers.DisplayManager;
import com.dalderix.vsd.managers.EshopManager;
import com.dalderix.vsd.managers.MetricsManager;
import com.dalderix.vsd.managers.OffersManager;
import com.dalderix.vsd.managers.OrderDropManager;
import com.dalderix.vsd.rest.mf.orderdrop.Custhdrdata;
import com.dalderix.vsd.rest.mf.orderdrop.Eswdropresponse;
import com.dalderix.vsd.rest.mf.orderdrop.Itemdetails;
import com.dalderix.vsd.rest.mf.orderdrop.Items;
import com.dalderix.vsd.rest.mf.orderdrop.ItemsData2;
import com.dalderix.vsd.rest.mf.orderdrop.Orderheader;
import com.dalderix.vsd.rest.mf.orderdrop.VPWB700COperation;
import com.dalderix.vsd.rest.mf.orderdrop.VSDOrderDropRequest;
import com.dalderix.vsd.rest.mf.orderdrop.VSDOrderDropResponse;
import com.dalderix.vsd.service.utils.AddressUtils;
import com.dalderix.vsd.utils.CommonUtil;
import com.dalderix.vsd.vo.DeliveryOptionVO;
import com.dalderix.vsd.vo.OffersExt;
import com.dalderix.vsd.vo.OrderDropVO;
import com.dalderix.vsd.vo.OrderTotalVO;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Scope;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * Prototype scope gives each lookup its own instance. Its fields are only injected collaborators
 * and configuration values, so no order data is kept between calls.
 */
@Service
@Scope("prototype")
public class OrderDropRestClient implements LBIBusinessConstants{

	@Autowired
	private DisplayManager displayManager;
	
	@Autowired
	private DeliveryManager deliveryManager;
	
	@Autowired
	private OffersManager offersManager;
	
	@Autowired
	private AddressUtils addressUtils;
	
	@Autowired
	private ShoppingBagDAO shoppingBagDAO;
	
	@Autowired
	private MetricsManager metricsManager;
	
	@Autowired
	private AuditManager auditManager;
	
	@Autowired
	private OrderDropManager orderDropManager;
	
	@Autowired
	private EshopManager eshopManager;
	
	@Autowired
	private SwitchDAO  switchDAO;
	
	/**
	 * Target URL for the POST, read from the connprops key.
	 */
	@Value("#{connprops['mf_rest_orderdrop']}")
	private String orderDropURL;
	
	/**
	 * Applied only as the connect timeout, in milliseconds, of each call's request factory; no
	 * read timeout is set here.
	 */
	@Value("#{connprops['mf.timeout']}")
	private int mfTimeOut;
	
	/**
	 * Returns a populated OrderDropVO when the drop succeeds and a formatted error VO when the
	 * service rejects it. It throws VSDException when anything in the call or in the reply
	 * handling fails. delevryVO may be null, in which case a delivery option is evaluated from the
	 * bag and ship address.
	 */
	public OrderDropVO processOrder(Customer customer, AddressBook shipAddress,
			ShoppingBag bag, String mfCustNbr, DeliveryOptionVO delevryVO,
			List<OffersExt> lstOffers, OrderTotalVO orderTotals,
			long OrdNumber, boolean isAnonymous, boolean isShipToBill,
			String logonId, String eshopId, String flatRateShippingVer)
			throws VSDException {
		OrderDropVO ordDropVo = new OrderDropVO();
		// Kept outside the try so the catch block can log the raw response when the call returned,
		// or the exception message when it did not.
		VSDOrderDropResponse response = null;
		try{
			
			// The final true is isEshopFlow, which is passed to the delivery evaluation inside
			// dropRestOrder.
			response = dropRestOrder(customer,bag,shipAddress,mfCustNbr,OrdNumber, isAnonymous,
					orderTotals,eshopId,delevryVO,lstOffers,isShipToBill,true, flatRateShippingVer);

			// A response with no operation response or no Eswdropresponse fails here with an
			// exception, which the catch below turns into a VSDException.
			Eswdropresponse eswdropresponse = response.getVPWB700COperationResponse().getEswdropresponse();
			
			if(eswdropresponse.getValidPassIndicator().equals("Y")){
		    	// dropRestOrder evaluates a missing option only into its own parameter, because
		    	// Java passes the reference by value. So the option is evaluated again here, this
		    	// time always with isEshopFlow true.
		    	if (delevryVO == null) {
		    		delevryVO = deliveryManager.evaluateOption(bag, shipAddress, null, true, true, flatRateShippingVer);
		    	}
		    	// The hard error code is parsed as an int from its string form without trimming. A
		    	// non-numeric code throws NumberFormatException and goes through the catch block.
		    	ordDropVo = new OrderDropVO(OrdNumber, customer.getEmailAddr(), delevryVO.getDelvDate(),
						delevryVO.getShortDesc(), Integer.parseInt(eswdropresponse.getHardErrorCode().toString()),"","","N");

		    	// The bag is deleted only on this success path, so a rejected order leaves the bag
		    	// in place.
		    	shoppingBagDAO.removeShoppingBag(bag.getUid(),bag.getOrdComplete(),bag.getOrdNbr());

		    	auditManager.auditInfo(customer.getCustomerId(), mfCustNbr,
			              OrdNumber,"",eswdropresponse.getHardErrorCode().toString(), "Order Process Complete",logonId, "PROCESS_ORDER");

			}else{
				// Here the code is trimmed before parsing, so a value such as " 12 " gives 12.
				ordDropVo.setErrorCode(Integer.parseInt(eswdropresponse.getHardErrorCode().toString().toString().trim()));
				ordDropVo.setOrderNbr(OrdNumber);
				ordDropVo.setCustUpdtInd("N");
		    
		    	// formatMessage returns the VO that is handed back, replacing the one built above.
		    	ordDropVo = orderDropManager.formatMessage(ordDropVo);
			
			    auditManager.auditInfo(customer.getCustomerId(), mfCustNbr,
			              OrdNumber,"",eswdropresponse.getHardErrorCode().toString(), "Order Process Failed",logonId, "PROCESS_ORDER");
			}
			
			return ordDropVo;

		} catch (Exception e) {
		    // Records the failure metric before the exception is wrapped, so the raw response text
		    // is kept even though the caller only sees VSDException.
		    metricsManager.Initialize("ORDEXCEPTION", (response!=null?response.toString():e.getMessage()),logonId);
			ordDropVo.setErrorCode(9997);
			ordDropVo.setOrderNbr(OrdNumber);
			throw new VSDException("OrderDrop Exception:   ",e);
		}
	}
	
	/**
	 * Fills the header's payment slots from the totals. Slot 1 (code "H") is set when any of the
	 * in-stock, backorder or order-level payment due is above zero, but its amount always comes
	 * from the in-stock value. For example, in-stock 0.00 and backorder 25.00 give Payment1Amount
	 * "0.00". Slot 2 (code "C") takes the rebate when rebate offers exist, then the special-offer
	 * amount when special offers exist. When both exist, the special offer overwrites the rebate.
	 */
	private void getPaymentMap(OrderTotalVO orderTotalVO, Orderheader orderheader) {
	      		
      		// Each amount passes through removeComma and is then parsed with Double.parseDouble,
      		// which throws on null or non-numeric text.
      		if((Double.parseDouble(displayManager.removeComma(orderTotalVO.getInStockTotal().getPaymentDue())) > 0)
             	||(Double.parseDouble(displayManager.removeComma(orderTotalVO.getBackOrderTotal().getPaymentDue())) > 0)
             	||(Double.parseDouble(displayManager.removeComma(orderTotalVO.getOrderTotal().getPaymentDue()))>0)) {
      			orderheader.setPayment1Amount(displayManager.removeComma(orderTotalVO.getInStockTotal().getPaymentDue()));
      			orderheader.setPayment1Code("H");	
             }
       		
      		if (((orderTotalVO.getOrderTotal().getRebateOffers()) != null)
      				&&(orderTotalVO.getOrderTotal().getRebateOffers()).size() > 0) { 
      			orderheader.setPayment2Amount(new BigDecimal(displayManager.removeComma(orderTotalVO.getOrderTotal().getRebate())));
      			orderheader.setPayment2Code("C");
         	}

          	if ((orderTotalVO.getOrderTotal().getSpecialOffers() != null)
          			&&(orderTotalVO.getOrderTotal().getSpecialOffers()).size() > 0) { 
              	orderheader.setPayment2Amount(new BigDecimal(displayManager.removeComma(orderTotalVO.getOrderTotal().getSpecialOffer())));
              	orderheader.setPayment2Code("C");
          	}
	}
	
	/*
	 * Prepare data and drop the order through the REST service
	 */
	private VSDOrderDropResponse  dropRestOrder(Customer cust, ShoppingBag bag, AddressBook shipAddress,
			String mfCustNbr,long ordNumber,boolean isAnonymous,OrderTotalVO orderTotals,String eshopId, DeliveryOptionVO delvVO,
			List<OffersExt> lstOffers,boolean isShipToBill, boolean isEshopFlow, String flatRateShippingVer) throws RemoteException, VSDException{
		// The PO box and unit fields on both headers are filled in afterwards, below, depending on
		// the billing country.
		Custhdrdata custhdrdata = setCustomerHeader(cust, mfCustNbr, isAnonymous);
		// A null option is evaluated here with the caller's isEshopFlow. The result is used only
		// for this request's ship code and delivery date.
		if(delvVO==null){
	    	delvVO = deliveryManager.evaluateOption(bag, shipAddress, null, true, isEshopFlow, flatRateShippingVer);
	    }
		Orderheader orderheader = setOrderHeader(bag,orderTotals,shipAddress,delvVO,ordNumber,isShipToBill,eshopId);

		// The billing customer's country chooses this branch for both billing and shipping PO box
		// and unit data. The ship address's own country is not checked here.
		if (addressUtils.isUSorCA(cust.getCountry()))
		{
			// handling PO Number + trim unit if needed
			String unitInd = CommonUtil.getUnitIndicator(cust.getStreetAddr3());
			custhdrdata.setBillToPOBNumber(orderDropManager.getPobNumber(cust.getPobox()));
			custhdrdata.setBillToUnitInitial(unitInd);
			// The unit number is uppercased and cut to 6 characters only when a unit indicator was
			// found; otherwise it is sent empty.
			custhdrdata.setBillToUnitNumber((unitInd.length() > 0) ? 
					CommonUtil.trimToLen(CommonUtil.unNull(CommonUtil.getUnitNumber(cust.getStreetAddr3())).toUpperCase(),6) : ""); 
			// handling shiptoPO Number + trim Unit if needed
		    if (shipAddress != null && !isShipToBill) {
				unitInd = CommonUtil.getUnitIndicator(shipAddress.getStreetAddr3());
			    orderheader.setShipToPOBNumber(orderDropManager.getPobNumber(shipAddress.getPobox()));
				orderheader.setShipToUnitInitial(unitInd);
				orderheader.setShipToUnitNumber((unitInd.length() > 0) ? 
						CommonUtil.trimToLen(CommonUtil.unNull(CommonUtil.getUnitNumber(shipAddress.getStreetAddr3())).toUpperCase(),6) : ""); 
		    } else {
			    orderheader.setShipToPOBNumber("");
				orderheader.setShipToUnitInitial("");
				orderheader.setShipToUnitNumber(""); 
		    }
		} else {
			// Non US / CA orders carry no PO box or unit data
			custhdrdata.setBillToPOBNumber("");
			custhdrdata.setBillToUnitInitial("");
			custhdrdata.setBillToUnitNumber(""); 
			orderheader.setShipToPOBNumber("");
			orderheader.setShipToUnitInitial("");
			orderheader.setShipToUnitNumber(""); 
		}
		
		// A new factory is built per call so the configured timeout applies to it, and it is
		// destroyed in the finally block even if the exchange throws.
		HttpComponentsClientHttpRequestFactory requestFactory = new HttpComponentsClientHttpRequestFactory();
		requestFactory.setConnectTimeout(mfTimeOut);
		
		// The operation carries, in order, the customer header, the order header, one detail per
		// bag line, one entry per offer and the fixed misc data.
		VSDOrderDropRequest  vsdOrderDropRequest = new VSDOrderDropRequest(new VPWB700COperation(custhdrdata, orderheader, setItemDetails(bag), setMiscData1(lstOffers), setMiscData2()));
		VSDOrderDropResponse response;
		try {
			// The request is sent as a POST and the reply body is deserialized into
			// VSDOrderDropResponse. Any exception from exchange propagates to processOrder after
			// the finally block runs.
			response =  new RestTemplate(requestFactory).exchange(orderDropURL, HttpMethod.POST, new HttpEntity<VSDOrderDropRequest>(vsdOrderDropRequest), VSDOrderDropResponse.class).getBody();
		} finally {
			// Errors while closing are swallowed so they cannot replace the outcome of the call
			// itself.
			try {
				requestFactory.destroy();
			} catch (Exception closeEx) {
				// closing the request factory is best effort
			}
		}
		// With the "wslogmetrics" switch on, the full request and response are serialized with
		// Gson and stored as one metric value.
		if(switchDAO.isEnabled("wslogmetrics")) {
			String metValue = " \n Eshop Order Drop REQUEST :: \n"+new Gson().toJson(vsdOrderDropRequest)+
					"\nEshop Order Drop RESPONSE :: \n"+new Gson().toJson(response);
			metricsManager.Initialize(" Eshop_OrderDrop_Call", metValue, "");
		}	
		return response; 
	}

	/**
	 * Order-level money fields come from getOrderTotal, and ship-level fields ("Ship..." setters)
	 * come from getInStockTotal. Each amount string is turned into a BigDecimal after removeComma,
	 * so a null or non-numeric total throws.
	 */
	private Orderheader setOrderHeader(ShoppingBag bag, OrderTotalVO orderTotals, AddressBook shipAddress, DeliveryOptionVO delvVO,
			long OrdNumber, boolean isShipToBill, String eshopId){
		Orderheader orderheader = new Orderheader();
		// The line count is the bag's size, matching the number of entries setItemDetails builds
		// from the same list.
		orderheader.setNumOfLineItems(new BigDecimal(bag.getLineItems().size()));
     	orderheader.setOrderCoupon(new BigDecimal(displayManager.removeComma(orderTotals.getOrderTotal().getSpecialOffer())));
     	orderheader.setOrderMerchandiseTotal(new BigDecimal(displayManager.removeComma(orderTotals.getOrderTotal().getMerchandiseSubTotal())));
		orderheader.setOrdNumber(new BigDecimal(OrdNumber));
		orderheader.setOrdShippingHandling(new BigDecimal(displayManager.removeComma(orderTotals.getOrderTotal().getShippingHandling())));
		orderheader.setOrderTotal(new BigDecimal(displayManager.removeComma(orderTotals.getOrderTotal().getOrdrTotal())));
		orderheader.setOrderTaxableSubTotal(new BigDecimal(displayManager.removeComma(orderTotals.getOrderTotal().getTaxableTotal())));
		orderheader.setPromoNumber("");
		orderheader.setPromoType("");
		
		getPaymentMap(orderTotals,orderheader);
		
		orderheader.setShipCoupon(new BigDecimal(displayManager.removeComma(orderTotals.getInStockTotal().getSpecialOffer())));
		orderheader.setShipMerchandiseTotal(new BigDecimal(displayManager.removeComma(orderTotals.getInStockTotal().getMerchandiseSubTotal())));
		orderheader.setShipShippingHandling(new BigDecimal(displayManager.removeComma(orderTotals.getInStockTotal().getShippingHandling())));
		// The flag is "Y" whenever isShipToBill is false, even when shipAddress is null and the
		// ship fields below are sent empty.
		orderheader.setShipToUsedFlag(isShipToBill?"N":"Y");
		
		orderheader.setShipTotal(new BigDecimal(displayManager.removeComma(orderTotals.getInStockTotal().getOrdrTotal())));
		orderheader.setShipTaxableSubTotal(new BigDecimal(displayManager.removeComma(orderTotals.getInStockTotal().getTaxableTotal())));

		// Ship-to name, address and phone fields are filled only for a distinct ship address.
		// Otherwise the else branch sends empty strings and salutation code "0".
		if (shipAddress != null && !isShipToBill) {
			orderheader.setShipZipAddr(CommonUtil.unNull(CommonUtil.formatZip(shipAddress.getPostalCode())).toUpperCase()); 
			orderheader.setShipTo1Addr(CommonUtil.unNull(shipAddress.getStreetAddr2()).toUpperCase());
			orderheader.setShipTo2Addr(CommonUtil.unNull(orderDropManager.correctStrPOBox(shipAddress.getStreetAddr1(), shipAddress.getPobox())).toUpperCase());
			orderheader.setShipTo3Addr(CommonUtil.unNull(shipAddress.getStreetAddr3()).toUpperCase());
			
			// First and last names are uppercased and limited to 25 characters; a null first or
			// last name throws here.
			orderheader.setShipToFirstName(orderDropManager.trim(shipAddress.getFirstName().toUpperCase(),25));  
			orderheader.setShipToLastName(orderDropManager.trim(shipAddress.getLastName().toUpperCase(),25)); 
			// Only the first character of the middle name is kept, or an empty string when there
			// is none.
			orderheader.setShiptoMiddleInitial((shipAddress.getMiddleName() != null)?CommonUtil.trimToLen(shipAddress.getMiddleName().toUpperCase(),1):"");
			orderheader.setShipToSaluteCode(CommonUtil.getSalutationCode(shipAddress.getTitle()));
		
			orderheader.setShipCityAddr(shipAddress.getCity().toUpperCase());
			
			// The ship address's own country decides between a domestic state and the
			// international state field. The unused one is sent as a single space, unlike the
			// empty strings in the no-ship-address branch.
			if (addressUtils.isUSorCA(shipAddress.getCountry())) {
				orderheader.setShipStateAddr(shipAddress.getState().toUpperCase());
				orderheader.setShipInternationStateAddr(" ");
				
			} else {
				orderheader.setShipStateAddr(" ");
				orderheader.setShipInternationStateAddr(CommonUtil.unNull(shipAddress.getIntlSt()).toUpperCase());				
			}
			orderheader.setShipCountryCode(CommonUtil.unNull(shipAddress.getCountry().toUpperCase()));
			// Day and evening phone fields both come from the home phone and its extension.
			orderheader.setShipDayPhoneExtention(CommonUtil.unNull(shipAddress.getHomePhoneExt()));
			orderheader.setShipDayPhoneNumber(CommonUtil.unNull(CommonUtil.formatPhoneforDB(shipAddress.getHomePhone(), shipAddress.getCountry())));
			orderheader.setShipEvePhoneExtention(CommonUtil.unNull(shipAddress.getHomePhoneExt()));
			orderheader.setShipEvePhoneNumber(CommonUtil.unNull(CommonUtil.formatPhoneforDB(shipAddress.getHomePhone(), shipAddress.getCountry())));
		} else {
			orderheader.setShipCityAddr("");
			orderheader.setShipStateAddr("");
			orderheader.setShipInternationStateAddr("");
			orderheader.setShipCountryCode("");
			orderheader.setShipCoupon(new BigDecimal(displayManager.removeComma(orderTotals.getInStockTotal().getSpecialOffer())));
			orderheader.setShipDayPhoneExtention("");
			orderheader.setShipDayPhoneNumber("");
			orderheader.setShipEvePhoneExtention("");
			orderheader.setShipEvePhoneNumber("");
			orderheader.setShipZipAddr(""); 
			orderheader.setShipTo1Addr("");
			orderheader.setShipTo2Addr("");
			orderheader.setShipTo3Addr("");
			
			orderheader.setShipToFirstName("");  
			orderheader.setShipToLastName(""); 
			orderheader.setShiptoMiddleInitial("");
			orderheader.setShipToSaluteCode("0");
		}
		
		orderheader.seteShopID(CommonUtil.unNull(eshopId));
		// The ship code comes from the evaluated delivery option, so delvVO must be non-null here,
		// which dropRestOrder ensures.
		orderheader.setShipCode(eshopManager.getShipcode(delvVO.getShipCde()).toString());
		// The delivery date is sent as yyyy-MM-dd, together with its day of week from the same
		// date.
		orderheader.setDeliveryDate(displayManager.getFormatedDate(delvVO.getDelvDate(), "yyyy-MM-dd"));
		orderheader.setDeliveryDayOfWeek(displayManager.getDayOfWeek(delvVO.getDelvDate()));
		
		return orderheader;
	}

	
	/**
	 * Builds the billing-side header. PO box and unit fields are left for dropRestOrder, which
	 * sets them according to the billing country.
	 */
	private Custhdrdata setCustomerHeader(Customer cust,String mfCustNbr, boolean isAnonymous) {
		Custhdrdata custhdrdata = new Custhdrdata();
		
		custhdrdata.setBillCityAddr(cust.getCity().toUpperCase()); 
		// US and Canadian customers send their state and a single-space international state; all
		// others send the reverse.
		if (addressUtils.isUSorCA(cust.getCountry())) {
			custhdrdata.setBillInternationalStateAddr(" ");
			custhdrdata.setBillStateAddr(CommonUtil.unNull(cust.getState()).toUpperCase());
			
		} else {
			custhdrdata.setBillInternationalStateAddr(CommonUtil.unNull(cust.getIntlSt()).toUpperCase());
			custhdrdata.setBillStateAddr(" ");
		}
		// Field limits applied through orderDropManager.trim are 45 characters for this street
		// line, 25 for first and last names, 1 for the middle initial, 65 for email and 40 for the
		// logon id.
		custhdrdata.setBillTo1Addr(orderDropManager.trim(CommonUtil.unNull(cust.getStreetAddr2()),45).toUpperCase());
		custhdrdata.setBillTo2Addr(orderDropManager.correctStrPOBox(CommonUtil.unNull(cust.getStreetAddr1()).toUpperCase(), CommonUtil.unNull(cust.getPobox())));
		custhdrdata.setBillTo3Addr(CommonUtil.unNull(cust.getStreetAddr3()).toUpperCase()); 
		custhdrdata.setBillToFirstName(orderDropManager.trim(cust.getFirstName().toUpperCase(),25));
		custhdrdata.setBillToLastName(orderDropManager.trim(cust.getLastName().toUpperCase(),25)); 
		custhdrdata.setBillToMidInitial(orderDropManager.trim(CommonUtil.unNull(cust.getMiddleName()).toUpperCase(),1));
		custhdrdata.setBillZipAddr(CommonUtil.unNull(CommonUtil.formatZip(cust.getPostalCode())).toUpperCase());
		custhdrdata.setCountryCode(cust.getCountry().toUpperCase());
		// mfCustNbr must be a numeric string; anything else makes BigDecimal throw
		// NumberFormatException, which reaches processOrder's catch.
		custhdrdata.setCustNbr(new BigDecimal(mfCustNbr));
		custhdrdata.setDayPhoneExtention("");
		custhdrdata.setDayPhoneNumber(CommonUtil.unNull(CommonUtil.formatPhoneforDB(cust.getHomePhone(), cust.getCountry())));
		custhdrdata.setEmailAddr(orderDropManager.trim(CommonUtil.unNull(cust.getEmailAddr()).toUpperCase(),65)); 
		// "on" or "y" in any case gives "Y", so "ON" maps to "Y" and "off" to "N". A null opt-out
		// value throws; the catalogue flag below follows the same rule.
		custhdrdata.setEmailOptOutFlag((cust.getEmailOptOut().equalsIgnoreCase("on") || cust.getEmailOptOut().equalsIgnoreCase("y"))? "Y" : "N" );
		custhdrdata.setEvePhoneExtention("");
		custhdrdata.setEvePhoneNumber(CommonUtil.unNull(CommonUtil.formatPhoneforDB(cust.getHomePhone(), cust.getCountry())));
		custhdrdata.setIncludeOnEmail("N"); //Hardcoded value
		// Anonymous checkouts are sent as unregistered ("N").
		custhdrdata.setIsRegisterUser(isAnonymous?"N":"Y");
		custhdrdata.setLogonId(orderDropManager.trim(cust.getCustomerId(),40));
		custhdrdata.setShopVSCBefore("N"); //Hardcoded value
		custhdrdata.setShopVSSBefore("N"); //Hardcoded value
		custhdrdata.setSltnCde(CommonUtil.getSalutationCode(cust.getTitle())); 
		custhdrdata.setCatlgOptOutFlag((cust.getCtlgOptOut().equalsIgnoreCase("on") || cust.getCtlgOptOut().equalsIgnoreCase("y"))? "Y" : "N" );

		return custhdrdata;
	}

	/**
	 * Builds one Items entry per offer, in list order; a null or empty list gives an empty list.
	 * Offers of type "SPO", compared without case, are flagged "Y" and repeat their keyword as the
	 * special-offer keyword; other offers get "N" and an empty keyword.
	 */
	private List<Items> setMiscData1(List<OffersExt> lstOffers) {
		int i, size=0;
		List<Items> lstItems = new ArrayList<Items>();
		if(lstOffers!=null && lstOffers.size()>0){
			size=lstOffers.size();
			for(i=0;i < size; i++){
				Items offerItem=new Items();
				offerItem.setKeyWord(offersManager.getKeyWordForOrderDrop(lstOffers.get(i)));
				String tagId=offersManager.getPinForOrderDrop(lstOffers.get(i));
				// A missing pin is sent as an empty tag id instead of null.
				if(tagId==null)
					offerItem.setTagId("");
				else
					offerItem.setTagId(tagId);
				offerItem.setSpecialOfferFlag(lstOffers.get(i).getOffer().getType().equalsIgnoreCase("SPO")?"Y":"N");
				if (lstOffers.get(i).getOffer().getType().equalsIgnoreCase("SPO"))
					offerItem.setSpecialOfferKeyword(offersManager.getKeyWordForOrderDrop(lstOffers.get(i)));
				else
					offerItem.setSpecialOfferKeyword("");
				lstItems.add(offerItem);
			}
		}
		return lstItems;
	}

	/**
	 * Always returns a single entry with the same fixed flags, keyword and zero error code,
	 * whatever the order holds.
	 */
	private List<ItemsData2> setMiscData2() {
		List<ItemsData2> itemsData2List = new ArrayList<ItemsData2>();
		ItemsData2 itemsData2 = new ItemsData2();
		itemsData2.setBundleOfferFlag("Y"); 
		itemsData2.setCustomerSegmentFlag("Y");
		itemsData2.setBundleOfferKeyword("KEYWORD"); 
		itemsData2.setValidPassIndicator(""); 
		itemsData2.setHardErrorCode(0);
		itemsData2List.add(itemsData2);
		return itemsData2List;
	}
	
	/**
	 * Builds one Itemdetails per bag line in iteration order, with a sequence number starting at
	 * 1.
	 */
	private List<Itemdetails> setItemDetails(ShoppingBag bag){
		List<Itemdetails> lstItemsDetals = new ArrayList<Itemdetails>();
		int seqNumber = 0;
		for (Iterator<LineItem> iter = bag.getLineItems().iterator(); iter.hasNext();) {
			LineItem item = iter.next();
			Itemdetails itemdetails = new Itemdetails();
			itemdetails.setBackorderQuantity(item.getBkOrdQty());
			itemdetails.setColorCode(CommonUtil.unNull(item.getClrCde()));
			itemdetails.setCatalogueCode(item.getCtlgCde());
			itemdetails.setItemNumber(item.getItmNbr());
			// Item numbers "6001" and "3000" are always sent with size "OS" in place of their own
			// size code.
			if (item.getItmNbr().equals("6001") || item.getItmNbr().equals("3000"))
				itemdetails.setSizeCode("OS");
			else
				itemdetails.setSizeCode(item.getSizeCde());
			/*item expected ship date  should always be formatted to yyyy-mm-dd irrespective of orders all */
			itemdetails.setExpectedShipDate(displayManager.formatExpectedShipDate(item.getExpShipDt(), "yyyy-MM-dd")); 
			itemdetails.setFlagIndicator("");
			// A free indicator of 'N' becomes a space and any other character is sent unchanged,
			// so 'Y' stays "Y".
			itemdetails.setFreeIndicator(String.valueOf(item.getFreeInd()).replace('N', ' '));
			// The ordered quantity is backorder plus shipped, so 2 backordered and 3 shipped give
			// 5.
			itemdetails.setOrderQuantity(item.getBkOrdQty()+item.getShpdQty());
			itemdetails.setShipQuantity(item.getShpdQty());
			// Prices are formatted by formatDouble and then converted back to double before being
			// sent.
			itemdetails.setOrigUnitPrice(displayManager.convertToDouble(displayManager.formatDouble(item.getOrigUnitPrice())));
			itemdetails.setAdjUnitPrice(displayManager.convertToDouble(displayManager.formatDouble(item.getAdjUnitPrice())));
			// only the first 25 characters of the time stamp are sent
			itemdetails.setItemDateStamp(item.getTimeStamp().substring(0,25)); 
			// The price type character is sent as a one-character string.
			itemdetails.setPriceTypInd(Character.toString(item.getPriceTypInd()));
			itemdetails.setPpmOffKeyword(item.getOfferKeyWord());
			// Incremented before use, so the first line gets sequence 1 and the last gets the bag
			// size.
			seqNumber = seqNumber + 1;
			itemdetails.setOrdSeqNumber(seqNumber);
			lstItemsDetals.add(itemdetails);
		}
		return lstItemsDetals;
	}
	
}
