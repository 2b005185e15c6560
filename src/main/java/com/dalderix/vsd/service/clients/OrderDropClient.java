/*
 * Submits a checkout to an order-drop web service and turns the reply into an OrderDropVO.
 * processOrder first rejects some bags, then calls dropOrder, which copies customer, billing,
 * shipping, line item, gift card, offer and payment data into request objects and calls the
 * injected VPWB600CPort proxy. The proxy is handed this instance's holder fields as out
 * parameters, and processOrder reads them afterwards, so dropOrder must run first for them to
 * describe the current order. A passing reply removes the stored bag and writes audit and metrics
 * entries. A failing reply is formatted and logged, and any exception becomes a VSDException.
 */
package com.dalderix.vsd.service.clients;

import com.lb.data.customer.AddressBook;
import com.lb.data.customer.Customer;
import com.lb.data.shipping.GiftWrapMessage;
import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;
import com.dalderix.vsd.constant.PaymentsConstant;
import com.dalderix.vsd.constants.FlatShipRateTestVersion;
import com.dalderix.vsd.constants.LBIBusinessConstants;
import com.dalderix.vsd.dao.ShoppingBagDAO;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.managers.AuditManager;
import com.dalderix.vsd.managers.DeliveryManager;
import com.dalderix.vsd.managers.DisplayManager;
import com.dalderix.vsd.managers.EshopManager;
import com.dalderix.vsd.managers.GiftCardManager;
import com.dalderix.vsd.managers.MetricsManager;
import com.dalderix.vsd.managers.OffersManager;
import com.dalderix.vsd.managers.OrderDropManager;
import com.dalderix.vsd.service.utils.AddressUtils;
import com.dalderix.vsd.utils.CommonUtil;
import com.dalderix.vsd.vo.BagValidatorVO;
import com.dalderix.vsd.vo.DeliveryOptionVO;
import com.dalderix.vsd.vo.OffersExt;
import com.dalderix.vsd.vo.OrderDropVO;
import com.dalderix.vsd.vo.OrderTotalVO;
import com.dalderix.vsd.vo.PaymentGiftCards;
import com.dalderix.vsd.vo.PaymentsVO;
import com.dalderix.vsd.vo.WebServiceResponseVO;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfaceCustomer_level_data;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfaceGift_card_redemption;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfaceGift_certificate_data;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfaceGift_packaging_data;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfaceMisc_data_and_details;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfaceMisc_data_and_detailsPers_offer_dtls;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfaceOrder_detail_dataItem_level_dtls;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfaceOrder_header_data;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfacePers_spl_off_tbl;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfacePers_tag_id_tbl;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfaceSpl_off_keyword_tbl;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfaceCustomer_level_dataHolder;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfaceGift_card_redemptionArrayHolder;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfaceGift_certificate_dataArrayHolder;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfaceGift_packaging_dataHolder;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfaceMisc_data_and_detailsHolder;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfaceOrder_detail_dataHolder;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfaceOrder_header_dataHolder;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfacePers_spl_off_tblArrayHolder;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfacePers_tag_id_tblArrayHolder;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfaceSpl_off_keyword_tblArrayHolder;
import com.dalderix.vsd.ws.orderdrop.stub.VPWB600CPort;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

import javax.xml.rpc.holders.StringHolder;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Prototype scope makes Spring build a new instance each time this bean is requested, so the
 * holder fields below belong to that instance and not to one shared singleton.
 */
@Service
@Scope("prototype")
public class OrderDropClient implements LBIBusinessConstants {

	@Autowired
	private DisplayManager displayManager;

	@Autowired
	private DeliveryManager deliveryManager;

	@Autowired
	private OffersManager offersManager;

	@Autowired
	private AddressUtils addressUtils;

	@Autowired
	private GiftCardManager giftCardManager;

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

	/**
	 * Proxy for the order-drop service, chosen by the proxyOrderDrop qualifier; its single
	 * operation takes the request objects built in dropOrder and fills the holder fields declared
	 * below.
	 */
	@Autowired
	@Qualifier("proxyOrderDrop")
	private VPWB600CPort proxy;

	/**
	 * The holder fields from here down are out parameters for proxy.VPWB600COperation. They are
	 * instance state: each call to dropOrder overwrites their values, and processOrder reads them
	 * right after that call, so their contents always reflect the latest call on this instance.
	 */
	ProgramInterfaceCustomer_level_dataHolder customer_level_data2 = new ProgramInterfaceCustomer_level_dataHolder();

	/**
	 * processOrder treats a null value in this holder as a missing response, and reads the card
	 * number and the hard and soft error codes from it.
	 */
	ProgramInterfaceOrder_header_dataHolder order_header_data2 = new ProgramInterfaceOrder_header_dataHolder();

	ProgramInterfaceOrder_detail_dataHolder order_detail_data2 = new ProgramInterfaceOrder_detail_dataHolder();

	ProgramInterfaceGift_packaging_dataHolder gift_packaging_data2 = new ProgramInterfaceGift_packaging_dataHolder();

	ProgramInterfaceGift_certificate_dataArrayHolder gift_certificate_data2 = new ProgramInterfaceGift_certificate_dataArrayHolder();

	ProgramInterfaceMisc_data_and_detailsHolder misc_data_and_details2 = new ProgramInterfaceMisc_data_and_detailsHolder();

	ProgramInterfaceGift_card_redemptionArrayHolder gift_card_redemption2 = new ProgramInterfaceGift_card_redemptionArrayHolder();

	StringHolder angel_card_prompt_flag2 = new StringHolder();

	StringHolder olps_app_approved_fl2 = new StringHolder();

	ProgramInterfacePers_tag_id_tblArrayHolder pers_tag_id_tbl2 = new ProgramInterfacePers_tag_id_tblArrayHolder();

	StringHolder catlg_opt_out_fl2 = new StringHolder();

	ProgramInterfacePers_spl_off_tblArrayHolder pers_spl_off_tbl2 = new ProgramInterfacePers_spl_off_tblArrayHolder();

	StringHolder bnd_off_flag2 = new StringHolder();

	StringHolder cus_seg_flag2 = new StringHolder();

	StringHolder bnd_off_keyword2 = new StringHolder();

	ProgramInterfaceSpl_off_keyword_tblArrayHolder spl_off_keyword_tbl2 = new ProgramInterfaceSpl_off_keyword_tblArrayHolder();

	/**
	 * processOrder reads this returned flag, trimmed and compared without case, to decide success
	 * ("Y") or failure (anything else).
	 */
	StringHolder valid_pass_ind2 = new StringHolder();

	/**
	 * Returns the OrderDropVO for a passing order. Pre-checks and rejected orders return a
	 * formatted error VO. Every exception, including a missing response, leaves as a VSDException.
	 */
	public OrderDropVO processOrder(BagValidatorVO validator, PaymentsVO pmtVO, Map<Integer, GiftWrapMessage> giftWrapMessages, long OrdNumber, boolean isAnonymous, String cqoSrcCode, boolean isShipToBill,
			String custUpdtInd, String vsSession, String uid, String logonId, boolean gwpBackorderCheck) throws VSDException {

		DeliveryOptionVO delevryVO = validator.getDeliveryVO();
		OrderDropVO ordDropVo = new OrderDropVO();
		WebServiceResponseVO responseVO = null;
		String ccReceived = null;
		boolean hasFreeItem = false;
		Double inStockTotal = 0.0;
		// Scans every line item: any item with an adjusted unit price of 0.0 counts as free, and
		// the adjusted unit prices of shipped items (shpdQty > 0) are summed once each, without
		// multiplying by quantity.
		for (LineItem lineItem : validator.getBag().getLineItems()) {
			if (lineItem.getAdjUnitPrice() == 0.0) {
				hasFreeItem = true;
			}
			if (lineItem.getShpdQty() > 0) {
				inStockTotal += lineItem.getAdjUnitPrice();
			}
		}

		// With gwpBackorderCheck set, a bag whose only in-stock items are free is refused with
		// code 1244. Example: a free item shipped plus a 25.00 item fully backordered gives
		// hasFreeItem true and inStockTotal 0.0, so the order is audited as failed and never sent.
		if (gwpBackorderCheck && (hasFreeItem && inStockTotal == 0.0)) {
			ordDropVo.setErrorCode(1244);
			ordDropVo.setOrderNbr(OrdNumber);
			auditManager.auditInfo(validator.getCustomer().getCustomerId(), validator.getMfCustomerNbr(), OrdNumber, String.valueOf(1244), String.valueOf(1244), "Order Process Failed", logonId,
					"PROCESS_ORDER");
			return orderDropManager.formatMessage(ordDropVo);
		}

		// Orders whose trimmed order total converts to more than 2000 are refused with code 1016
		// before any service call. For example, 2500.00 is refused, while exactly 2000 passes.
		if (displayManager.convertToDouble(validator.getOrderTotalVO().getOrderTotal().getOrdrTotal().trim()) > 2000) {

			ordDropVo.setErrorCode(1016);
			ordDropVo.setOrderNbr(OrdNumber);
			auditManager.auditInfo(validator.getCustomer().getCustomerId(), validator.getMfCustomerNbr(), OrdNumber, String.valueOf(1016), String.valueOf(1016), "Order Process Failed", logonId,
					"PROCESS_ORDER");
			return orderDropManager.formatMessage(ordDropVo);

		}

		// Everything from here on runs inside one try, so runtime failures such as number parsing
		// errors, null dereferences or the explicit null-response exception all end in the catch
		// below.
		try {

			// For flat-rate shipping the caller's source code is replaced by the one from the
			// FlatShipRateTestVersion constant named by the bag's version. valueOf throws
			// IllegalArgumentException for an unknown name, which the catch turns into a
			// VSDException.
			boolean isFlatRateShipping = deliveryManager.isFlatRateShipping(validator.getShippingAddress(), validator.getFlatRateShippingVer());
			if (isFlatRateShipping) {
				cqoSrcCode = FlatShipRateTestVersion.valueOf(validator.getFlatRateShippingVer()).getSourceCode();
			}

			// dropping order
			responseVO = dropOrder(validator.getCustomer(), validator.getBag(), validator.getShippingAddress(), validator.getMfCustomerNbr(), OrdNumber, isAnonymous, validator.getOrderTotalVO(), cqoSrcCode,
					pmtVO.isEgcApplied(), pmtVO, delevryVO, validator.getOffers(), giftWrapMessages, isShipToBill, validator.getFlatRateShippingVer(), !validator.isEshopShipping());

			// dropOrder has filled the holders by now; a null header value means the service
			// returned no header and is handled as an exception.
			if (order_header_data2.value != null) {

				// The card number returned by the service is kept in ccReceived for updateMetrics,
				// then replaced with "0" in the holder.
				ccReceived = order_header_data2.value.getCc_nbr();
				order_header_data2.value.setCc_nbr("0");

				// update the customer number returned by order drop
				if (customer_level_data2.value.getCust_nbr() != null && customer_level_data2.value.getCust_nbr().signum() != 0) {
					// The customer number from the reply replaces the validator's only when it is
					// present and nonzero (signum != 0), so a zero reply keeps the existing
					// number.
					validator.setMfCustomerNbr(customer_level_data2.value.getCust_nbr().toString());
				}

				// if order succeeds
				if (valid_pass_ind2.value.trim().equalsIgnoreCase("Y")) {

					// prepare
					if (delevryVO == null)
						delevryVO = deliveryManager.evaluateOption(validator.getBag(), validator.getShippingAddress(), null, true, false, validator.getFlatRateShippingVer());

					// The success VO takes its delivery date and description from the delivery
					// option, evaluated just above when the caller gave none. The hard error code
					// is parsed from the BigDecimal's string form; a value with a fractional part,
					// such as "0.00", would make parseInt throw.
					ordDropVo = new OrderDropVO(OrdNumber, validator.getCustomer().getEmailAddr(), delevryVO.getDelvDate(), delevryVO.getShortDesc(),
							Integer.parseInt(order_header_data2.value.getHard_error_code().toString()), "", "", order_header_data2.value.getCust_nbr_was_updt());

					// removing bag in DB
					shoppingBagDAO.removeShoppingBag(validator.getBag().getUid(), validator.getBag().getOrdComplete(), validator.getBag().getOrdNbr());

					// auditing
					auditManager.auditInfo(validator.getCustomer().getCustomerId(), validator.getMfCustomerNbr(), OrdNumber, order_header_data2.value.getSoft_error_code().toString(), order_header_data2.value
							.getHard_error_code().toString(), "Order Process Complete", logonId, "PROCESS_ORDER");

					// updating metrics
					orderDropManager.updateMetrics(OrdNumber, validator.getOrderTotalVO(), responseVO, validator.getMfCustomerNbr(), vsSession, uid, validator.getCustomer().getCustomerId(), pmtVO.getCcNumber(),
							ccReceived, pmtVO.getCcType(), logonId);

				}

				// order fails...
				else {
					// On failure the hard error code is trimmed and parsed into the VO along with
					// the order number and the customer-updated flag, before formatMessage builds
					// the message.
					ordDropVo.setErrorCode(Integer.parseInt(order_header_data2.value.getHard_error_code().toString().trim()));
					ordDropVo.setOrderNbr(OrdNumber);
					ordDropVo.setCustUpdtInd(order_header_data2.value.getCust_nbr_was_updt());

					// formatMessage returns the VO used from here on, so the error code copied
					// into the response below is the one it leaves in place.
					ordDropVo = orderDropManager.formatMessage(ordDropVo);

					auditManager.auditInfo(validator.getCustomer().getCustomerId(), validator.getMfCustomerNbr(), OrdNumber, order_header_data2.value.getSoft_error_code().toString(), order_header_data2.value
							.getHard_error_code().toString(), "Order Process Failed", logonId, "PROCESS_ORDER");
					// The response VO is marked as failed ("N") and given the formatted error code
					// before its text is logged under ORDFAIL.
					responseVO.setValid_pass_ind2(new javax.xml.rpc.holders.StringHolder("N"));
					responseVO.getOrder_header_data2().value.setHard_error_code(new BigDecimal(ordDropVo.getErrorCode()));
					metricsManager.Initialize("ORDFAIL", responseVO.toString(), logonId);
				}
			}

			// response is null
			else {
				// Thrown inside the try on purpose: the catch below records ORDEXCEPTION metrics
				// and rethrows it wrapped as a VSDException.
				throw new Exception("Response from order drop  webservice is null. order_header_data2 is null.");
			}

		}

		// order processing failed
		catch (Exception e) {
			// Logs the response text when dropOrder returned one, otherwise the exception message.
			// The wrapped exception, not ordDropVo, is what the caller receives.
			metricsManager.Initialize("ORDEXCEPTION", (responseVO != null ? responseVO.toString() : e.getMessage()), logonId);
			ordDropVo.setErrorCode(9997);
			ordDropVo.setOrderNbr(OrdNumber);
			throw new VSDException("OrderDrop Exception:   ", e);
		}
		// Reached only after a reply with a header: the success VO built above or the formatted
		// failure VO.
		return ordDropVo;

	}

	/**
	 * Fills the request objects field by field from the inputs, calls the proxy once, and returns
	 * a WebServiceResponseVO built from the holder fields. RemoteException from the proxy passes
	 * through to the caller.
	 */
	public WebServiceResponseVO dropOrder(Customer cust, ShoppingBag bag, AddressBook shipAddress, String mfCustNbr, long OrdNumber, boolean isAnonymous, OrderTotalVO orderTotals, String cqoCtlgSourceCode,
			boolean useAvailEGC, PaymentsVO paymentVO, DeliveryOptionVO delvVO, List<OffersExt> lstOffers, Map<Integer, GiftWrapMessage> giftWrapMessages, boolean isShipToBill, String flatRateShippingVer,
			boolean isnonEshopFlow) throws RemoteException, VSDException {

		// The array-typed request parts start as null and are sized further down: detail and
		// certificate arrays to the bag size, offer tables to the offer count, and the offer
		// details and gift card redemptions to fixed sizes.
		ProgramInterfaceOrder_header_data order_header_data = new ProgramInterfaceOrder_header_data();
		ProgramInterfaceCustomer_level_data customer_level_data = new ProgramInterfaceCustomer_level_data();

		ProgramInterfaceOrder_detail_dataItem_level_dtls[] order_detail_data = null;
		ProgramInterfaceGift_packaging_data gift_packaging_data = new ProgramInterfaceGift_packaging_data();
		ProgramInterfaceGift_certificate_data[] gift_certificate_data = null;

		ProgramInterfaceMisc_data_and_details misc_data_and_details = new ProgramInterfaceMisc_data_and_details();
		ProgramInterfaceGift_card_redemption[] gift_card_redemption = null;

		ProgramInterfacePers_tag_id_tbl[] pers_tag_id_tbl = null;

		ProgramInterfacePers_spl_off_tbl[] pers_spl_off_tbl = null;

		ProgramInterfaceSpl_off_keyword_tbl[] spl_off_keyword_tbl = null;

		// These starting values are all reassigned just before the proxy call; only the values set
		// there are sent.
		String angel_card_prompt_flag = "Y";
		String olps_app_approved_fl = "Y";
		String catlg_opt_out_fl = "Y";
		String bnd_off_flag = "Y";
		String cus_seg_flag = "Y";
		String bnd_off_keyword = "keyword";
		String valid_pass_ind = "Y";

		// important fields for order drop (billing information)

		customer_level_data.setBill_city_adr(cust.getCity().toUpperCase());

		// US and Canadian billing addresses send the state and a blank international state. Other
		// countries send the reverse, with the international state cut to 30 characters.
		if (addressUtils.isUSorCA(cust.getCountry())) {
			customer_level_data.setBill_int_state_adr(" ");
			customer_level_data.setBill_state_adr(CommonUtil.unNull(cust.getState()).toUpperCase());
		} else {
			customer_level_data.setBill_int_state_adr(trim(CommonUtil.unNull(cust.getIntlSt()), 30).toUpperCase());
			customer_level_data.setBill_state_adr(" ");
		}

		customer_level_data.setBill_to_1_adr(trim(CommonUtil.unNull(cust.getStreetAddr2()), 45).toUpperCase());
		customer_level_data.setBill_to_2_adr(correctStrPOBox(CommonUtil.unNull(cust.getStreetAddr1()).toUpperCase(), CommonUtil.unNull(cust.getPobox())));
		customer_level_data.setBill_to_3_adr(CommonUtil.unNull(cust.getStreetAddr3()).toUpperCase());

		// First and last names are cut to 25 characters and the middle name to its first letter,
		// all upper case.
		customer_level_data.setBill_to_first_nme(trim(cust.getFirstName().toUpperCase(), 25));
		customer_level_data.setBill_to_last_nme(trim(cust.getLastName().toUpperCase(), 25));
		customer_level_data.setBill_to_mid_init(trim(CommonUtil.unNull(cust.getMiddleName()).toUpperCase(), 1));
		customer_level_data.setBill_zip_adr(CommonUtil.unNull(CommonUtil.formatZip(cust.getPostalCode())).toUpperCase());

		// Every customer is sent this same fixed birth date.
		customer_level_data.setBirth_dte("1111-11-11");
		customer_level_data.setCountry_code(cust.getCountry().toUpperCase());

		// The mainframe customer number must be numeric; otherwise the BigDecimal constructor
		// throws NumberFormatException, which processOrder turns into a VSDException.
		customer_level_data.setCust_nbr(new BigDecimal(mfCustNbr));

		customer_level_data.setDay_phone_ext("");
		// Day and evening phone numbers are both built from the home phone.
		customer_level_data.setDay_phone_nbr(CommonUtil.unNull(CommonUtil.formatPhoneforDB(cust.getHomePhone(), cust.getCountry())));
		customer_level_data.setDefer_dte("");
		customer_level_data.setEmail_addr(trim(CommonUtil.unNull(cust.getEmailAddr()).toUpperCase(), 65));

		// The opt-out flag is "Y" when the customer's value is "on" or "y" in any case, and "N"
		// for anything else.
		customer_level_data.setEmail_opt_out_fl(cust.getEmailOptOut().equalsIgnoreCase("on") || cust.getEmailOptOut().equalsIgnoreCase("y") ? "Y" : "N");
		customer_level_data.setEve_phone_ext("");
		customer_level_data.setEve_phone_nbr(CommonUtil.unNull(CommonUtil.formatPhoneforDB(cust.getHomePhone(), cust.getCountry())));
		// Only the first hard error code of the billing and shipping addresses is sent; the second
		// and third codes are always zero.
		customer_level_data.setFinal_bill_hard_err_cde1(new BigDecimal(cust.getHardErrorCode1()));
		customer_level_data.setFinal_bill_hard_err_cde2(new BigDecimal(0));
		customer_level_data.setFinal_bill_hard_err_cde3(new BigDecimal(0));
		customer_level_data.setFinal_ship_hard_err_cde1(new BigDecimal(shipAddress.getHardErrorCode1()));
		customer_level_data.setFinal_ship_hard_err_cde2(new BigDecimal(0));
		customer_level_data.setFinal_ship_hard_err_cde3(new BigDecimal(0));

		customer_level_data.setInclude_on_email("N");
		customer_level_data.setIs_elig_for_defer_bill_fl("N");
		customer_level_data.setIs_elig_for_escapes_fl("N");
		// Anonymous checkouts are reported as unregistered users.
		customer_level_data.setIs_registered_user(isAnonymous ? "N" : "Y");
		customer_level_data.setLogon_id(trim(cust.getCustomerId(), 40));
		customer_level_data.setPers_req_pay_typ_cde("");
		customer_level_data.setShop_vsc_before("N");
		customer_level_data.setShop_vss_before("N");

		// order drop requires (+digit) salutation code
		String saltCode = CommonUtil.getSalutationCode(cust.getTitle());
		// The same salutation code is reused for the ship-to name further down.
		customer_level_data.setSltn_cde(saltCode);

		customer_level_data.setUse_defer_bill_fl("");
		customer_level_data.setHave_vscard("N");

		// All important fields for order drop
		order_header_data.setPaypal_ord_amt(paymentVO.getOrigTotalOrderAmount() != null ? new BigDecimal(paymentVO.getOrigTotalOrderAmount().replace(",", "")) : new BigDecimal(0));
		order_header_data.setBilling_id("");
		// Amounts from the payment VO have their commas removed before parsing, so "1,234.50"
		// becomes 1234.50. Missing amounts become 0.
		order_header_data.setOrig_auth_amt(paymentVO.getOrigAuthAmount() != null ? new BigDecimal(paymentVO.getOrigAuthAmount().replace(",", "")) : new BigDecimal(0));
		order_header_data.setAuth_rsn_cde(paymentVO.getPaypalReasonCode() != null ? paymentVO.getPaypalReasonCode() : "");
		order_header_data.setAppr_auth_cde(paymentVO.getPaypalAuthCode() != null ? paymentVO.getPaypalAuthCode() : "");
		order_header_data.setAuth_timestamp(paymentVO.getFirstDataAuthTimeStamp() != null ? paymentVO.getFirstDataAuthTimeStamp() : "");
		order_header_data.setAvailable_e_gc(new BigDecimal(0));
		order_header_data.setCc_exp_dte(paymentVO.getExpiryDate() == null ? "" : paymentVO.getExpiryDate());
		order_header_data.setCc_nbr(paymentVO.getCcNumber() == null ? "" : paymentVO.getCcNumber());
		// The header always describes a single, first bag that is not part of a multi-bag order,
		// with no errors preset.
		order_header_data.setCust_nbr_was_updt("N");
		order_header_data.setFoo_ord_nbr(new BigDecimal(0));
		order_header_data.setGbw_nbr(new BigDecimal(0));
		order_header_data.setHard_error_code(new BigDecimal(0));
		order_header_data.setHard_error_seq_nbr(new BigDecimal(0));
		order_header_data.setIs_first_bag("Y");
		order_header_data.setIs_multi_bag_order("N");
		order_header_data.setMulti_ord_txbl_sub(new BigDecimal(0));
		// The line item count matches the length of the detail array built below.
		order_header_data.setNum_line_items(new BigDecimal(bag.getLineItems().size()));
		order_header_data.setOrd_cpn(new BigDecimal(0));
		order_header_data.setOrd_gbx(new BigDecimal(orderTotals.getOrderTotal().getGiftWrap()));
		// Order-level amounts come from the order total and are comma-stripped by displayManager
		// before parsing.
		order_header_data.setOrd_merch_tot(new BigDecimal(displayManager.removeComma(orderTotals.getOrderTotal().getMerchandiseSubTotal())));
		order_header_data.setOrd_nbr(new BigDecimal(OrdNumber));
		order_header_data.setOrd_ship_hndl(new BigDecimal(displayManager.removeComma(orderTotals.getOrderTotal().getShippingHandling())));
		order_header_data.setOrd_tax(new BigDecimal(displayManager.removeComma(orderTotals.getOrderTotal().getSalesTax())));
		order_header_data.setOrd_total(new BigDecimal(displayManager.removeComma(orderTotals.getOrderTotal().getOrdrTotal())));
		order_header_data.setOrd_txbl_sub(new BigDecimal(displayManager.removeComma(orderTotals.getOrderTotal().getTaxableTotal())));
		order_header_data.setPromo_nbr("");
		order_header_data.setPromo_typ("");
		// Fills the four payment slots and can set ord_cpn, so it must run after the ord_cpn
		// default of 0 above, or the coupon amount would be overwritten.
		getPaymentMap(orderTotals, paymentVO, order_header_data);
		// The shp_* amounts come from the in-stock total, unlike the ord_* amounts taken from the
		// whole order above.
		order_header_data.setShp_cpn(new BigDecimal(orderTotals.getInStockTotal().getSpecialOffer()));
		order_header_data.setShp_gbx(new BigDecimal(displayManager.removeComma(orderTotals.getInStockTotal().getGiftWrap())));
		order_header_data.setShp_merch_tot(new BigDecimal(displayManager.removeComma(orderTotals.getInStockTotal().getMerchandiseSubTotal())));
		order_header_data.setShp_ship_hndl(new BigDecimal(displayManager.removeComma(orderTotals.getInStockTotal().getShippingHandling())));
		order_header_data.setShp_tax(new BigDecimal(displayManager.removeComma(orderTotals.getInStockTotal().getSalesTax())));
		// The flag is "N" when the order ships to the billing address and "Y" when a separate
		// ship-to address is used.
		order_header_data.setShp_to_used_fl(isShipToBill ? "N" : "Y");
		order_header_data.setShp_total(new BigDecimal(displayManager.removeComma(orderTotals.getInStockTotal().getOrdrTotal())));
		order_header_data.setShp_txbl_sub(new BigDecimal(displayManager.removeComma(orderTotals.getInStockTotal().getTaxableTotal())));
		order_header_data.setSoft_error_code(new BigDecimal(0));
		order_header_data.setSoft_error_seq_nbr(new BigDecimal(0));
		// orderDropManager maps the catalog source code (possibly replaced by the flat-rate code
		// in processOrder) to the numeric source code.
		order_header_data.setSrce_cde(new BigDecimal(orderDropManager.getSourceCode(cqoCtlgSourceCode)));
		order_header_data.setUse_available_e_gc(useAvailEGC ? "Y" : "N"); // true if available EGC, false if not

		// Paying with an OLPS card always sends "N"; otherwise the express checkout choice
		// decides.
		order_header_data.setUse_express_checkout(paymentVO.isUseOlpsCard() ? "N" : paymentVO.isXpressCheckOut() ? "Y" : "N");

		// for shipping information (for order drop)
		if (shipAddress != null && !isShipToBill) {

			// The ship-to block is filled only for a separate address; shipping to billing sends
			// blanks in the else branch.
			order_header_data.setShp_zip_adr(CommonUtil.unNull(CommonUtil.formatZip(shipAddress.getPostalCode())).toUpperCase());

			order_header_data.setShpto_1_adr(CommonUtil.unNull(shipAddress.getStreetAddr2()).toUpperCase());
			// The raw street address 1 goes through correctStrPOBox before upper-casing, so a
			// PO-box-only address becomes "PO BOX <number>".
			order_header_data.setShpto_2_adr(CommonUtil.unNull(correctStrPOBox(shipAddress.getStreetAddr1(), shipAddress.getPobox())).toUpperCase());
			order_header_data.setShpto_3_adr(CommonUtil.unNull(shipAddress.getStreetAddr3()).toUpperCase());

			order_header_data.setShpto_first_nme(trim(shipAddress.getFirstName().toUpperCase(), 25));
			order_header_data.setShpto_last_nme(trim(shipAddress.getLastName().toUpperCase(), 25));

			// handle null middle names
			order_header_data.setShpto_mid_init(shipAddress.getMiddleName() != null ? CommonUtil.trimToLen(shipAddress.getMiddleName().toUpperCase(), 1) : "");

			// order drop requires (+digit) salutation code
			order_header_data.setShpto_sltn_cde(saltCode);

			// The same US/Canada rule as billing: state or international state (cut to 30), with
			// the other sent blank.
			order_header_data.setShp_city_adr(shipAddress.getCity().toUpperCase());

			if (addressUtils.isUSorCA(shipAddress.getCountry())) {
				order_header_data.setShp_state_adr(shipAddress.getState().toUpperCase());
				order_header_data.setShp_int_state_adr(" ");
			} else {
				order_header_data.setShp_state_adr(" ");
				order_header_data.setShp_int_state_adr(trim(CommonUtil.unNull(shipAddress.getIntlSt()), 30).toUpperCase());
			}

			order_header_data.setShp_country_code(CommonUtil.unNull(shipAddress.getCountry().toUpperCase()));

			// Both ship-to phone slots use the address's home phone and home extension.
			order_header_data.setShp_day_phone_ext(CommonUtil.unNull(shipAddress.getHomePhoneExt()));
			order_header_data.setShp_day_phone_nbr(CommonUtil.unNull(CommonUtil.formatPhoneforDB(shipAddress.getHomePhone(), shipAddress.getCountry())));
			order_header_data.setShp_eve_phone_ext(CommonUtil.unNull(shipAddress.getHomePhoneExt()));
			order_header_data.setShp_eve_phone_nbr(CommonUtil.unNull(CommonUtil.formatPhoneforDB(shipAddress.getHomePhone(), shipAddress.getCountry())));

		} else {
			// With no separate ship-to address, every ship-to field is blank and the salutation
			// code is "0". shp_cpn is set again to the same in-stock special offer value used
			// above.
			order_header_data.setShp_city_adr("");
			order_header_data.setShp_state_adr("");
			order_header_data.setShp_int_state_adr("");
			order_header_data.setShp_country_code("");
			order_header_data.setShp_cpn(new BigDecimal(orderTotals.getInStockTotal().getSpecialOffer()));
			order_header_data.setShp_day_phone_ext("");
			order_header_data.setShp_day_phone_nbr("");
			order_header_data.setShp_eve_phone_ext("");
			order_header_data.setShp_eve_phone_nbr("");
			order_header_data.setShp_zip_adr("");
			order_header_data.setShpto_1_adr("");
			order_header_data.setShpto_2_adr("");
			order_header_data.setShpto_3_adr("");
			order_header_data.setShpto_first_nme("");
			order_header_data.setShpto_last_nme("");
			order_header_data.setShpto_mid_init("");
			order_header_data.setShpto_sltn_cde("0");
		}

		// Index into the detail and certificate arrays; it is reused later as the gift card loop
		// index.
		int i = 0;

		// important fields for order drop (order line items)

		order_detail_data = new ProgramInterfaceOrder_detail_dataItem_level_dtls[bag.getLineItems().size()];
		// Both arrays have one slot per line item. Slots for items without a gift card stay null
		// in the certificate array.
		gift_certificate_data = new ProgramInterfaceGift_certificate_data[bag.getLineItems().size()];

		for (LineItem item : bag.getLineItems()) {

			ProgramInterfaceOrder_detail_dataItem_level_dtls ord_dtl = new ProgramInterfaceOrder_detail_dataItem_level_dtls();
			ord_dtl.setBkord_qty(new BigDecimal(item.getBkOrdQty()));
			ord_dtl.setColor_cde(CommonUtil.unNull(item.getClrCde()));
			ord_dtl.setCtlg_cde(item.getCtlgCde());
			ord_dtl.setItem_nbr(item.getItmNbr());

			// Item numbers 6001 and 3000 always send size code "OS" in place of the item's own
			// size.
			if (item.getItmNbr().equals("6001") || item.getItmNbr().equals("3000")) {
				ord_dtl.setSize_cde("OS");
			} else {
				ord_dtl.setSize_cde(item.getSizeCde());
			}

			ord_dtl.setExpected_shp_dte(displayManager.formatExpectedShipDate(item.getExpShipDt(), "yyyy-MM-dd"));
			ord_dtl.setFlag_ind("");
			// A free indicator of 'N' is sent as a space; any other character is sent unchanged,
			// e.g. 'Y' stays "Y".
			ord_dtl.setFree_ind(String.valueOf(item.getFreeInd()).replace('N', ' '));

			ord_dtl.setGbx_nbr(new Integer(item.getGiftBoxNumber()).toString());
			// Ordered quantity is backordered plus shipped, e.g. 2 backordered and 1 shipped gives
			// 3.
			ord_dtl.setOrd_qty(new BigDecimal(item.getBkOrdQty() + item.getShpdQty()));
			ord_dtl.setShpd_qty(new BigDecimal(item.getShpdQty()));
			// The adjusted unit price is formatted by displayManager before it becomes a
			// BigDecimal.
			ord_dtl.setUnit_amt(new BigDecimal(displayManager.formatDouble(Double.valueOf(item.getAdjUnitPrice()))));

			order_detail_data[i] = ord_dtl;

			// gift card details
			if (item.getGiftCardCYO() != null) {
				ProgramInterfaceGift_certificate_data gift_certificate = new ProgramInterfaceGift_certificate_data();
				gift_certificate.setGc_from_name_adr(CommonUtil.trimToLen(CommonUtil.unNull(item.getGiftCardCYO().getGcFrom()).toUpperCase(), 40));
				gift_certificate.setGc_to_name_adr(CommonUtil.trimToLen(CommonUtil.unNull(item.getGiftCardCYO().getGcTo()).toUpperCase(), 40));
				gift_certificate.setGc_to_email_addr(CommonUtil.trimToLen(CommonUtil.unNull(item.getGiftCardCYO().getGcRecpEmail()).toUpperCase(), 65));
				gift_certificate.setGc_message(CommonUtil.trimToLen(CommonUtil.unNull(item.getGiftCardCYO().getGcPersonalMessage()), 250));
				gift_certificate.setGc_send_date(displayManager.formatExpectedShipDate(item.getGiftCardCYO().getEgcDeliveryDate(), "yyyy-MM-dd"));
				gift_certificate_data[i] = gift_certificate;
			}

			i++;
		}

		// Evaluates a delivery option with the same arguments processOrder uses when the caller
		// passed none, so the ship code and delivery date are always available.
		if (delvVO == null)
			delvVO = deliveryManager.evaluateOption(bag, shipAddress, null, true, false, flatRateShippingVer);

		// In the non-eshop flow the delivery option's ship code is sent as is; otherwise
		// eshopManager maps it first. processOrder passes the inverse of the bag's eshop-shipping
		// flag.
		order_header_data.setShp_cde(isnonEshopFlow == true ? delvVO.getShipCde().toString() : eshopManager.getShipcode(delvVO.getShipCde()).toString());
		order_header_data.setDelivery_date(displayManager.getFormatedDate(delvVO.getDelvDate(), "yyyy-MM-dd"));
		order_header_data.setDelivery_day_of_wk(displayManager.getDayOfWeek(delvVO.getDelvDate()));

		// gift wrap messages

		gift_packaging_data.setWrap_1_msg(orderDropManager.getGiftBoxMessage(giftWrapMessages, 1));
		// Gift wrap messages 1 through 5 are looked up by box number; orderDropManager decides
		// what an absent box yields.
		gift_packaging_data.setWrap_2_msg(orderDropManager.getGiftBoxMessage(giftWrapMessages, 2));
		gift_packaging_data.setWrap_3_msg(orderDropManager.getGiftBoxMessage(giftWrapMessages, 3));
		gift_packaging_data.setWrap_4_msg(orderDropManager.getGiftBoxMessage(giftWrapMessages, 4));
		gift_packaging_data.setWrap_5_msg(orderDropManager.getGiftBoxMessage(giftWrapMessages, 5));

		// PO box and unit fields are sent only for US and Canadian billing countries; other
		// countries get all six fields blank, including ship-to.
		if (addressUtils.isUSorCA(cust.getCountry())) {

			// The unit indicator is derived from street address 3, and the unit number, cut to 6
			// characters, is sent only when an indicator was found.
			String unitInd = CommonUtil.getUnitIndicator(cust.getStreetAddr3());
			misc_data_and_details.setBill_to_pob_nbr(getPobNumber(cust.getPobox()));
			misc_data_and_details.setBill_to_unit_ind(unitInd);
			misc_data_and_details.setBill_to_unit_nbr(unitInd.length() > 0 ? CommonUtil.trimToLen(CommonUtil.unNull(CommonUtil.getUnitNumber(cust.getStreetAddr3())).toUpperCase(), 6) : "");

			unitInd = CommonUtil.getUnitIndicator(shipAddress.getStreetAddr3());

			// Ship-to PO box and unit data follow the same rules as billing, but only for a
			// separate ship-to address.
			if (shipAddress != null && !isShipToBill) {

				misc_data_and_details.setShpto_pob_nbr(getPobNumber(shipAddress.getPobox()));
				misc_data_and_details.setShpto_unit_ind(unitInd);
				misc_data_and_details.setShpto_unit_nbr(unitInd.length() > 0 ? CommonUtil.trimToLen(CommonUtil.unNull(CommonUtil.getUnitNumber(shipAddress.getStreetAddr3())).toUpperCase(), 6) : "");
			} else {
				misc_data_and_details.setShpto_pob_nbr("");
				misc_data_and_details.setShpto_unit_ind("");
				misc_data_and_details.setShpto_unit_nbr("");
			}

		} else {
			misc_data_and_details.setBill_to_pob_nbr("");
			misc_data_and_details.setBill_to_unit_ind("");
			misc_data_and_details.setBill_to_unit_nbr("");
			misc_data_and_details.setShpto_pob_nbr("");
			misc_data_and_details.setShpto_unit_ind("");
			misc_data_and_details.setShpto_unit_nbr("");
		}

		// important field for order drop (OFFER DETAILS)

		ProgramInterfaceMisc_data_and_detailsPers_offer_dtls[] pers_offer_dtls = null;

		// Always 20 offer-detail slots: real offers fill the first ones, and the loop further down
		// pads the rest, so at most 20 offers fit.
		pers_offer_dtls = new ProgramInterfaceMisc_data_and_detailsPers_offer_dtls[20];

		int j;

		int size = 0;

		// The tag id, special-offer and keyword tables are built only when offers exist; with none
		// they stay null in the request.
		if (lstOffers != null && lstOffers.size() > 0) {

			size = lstOffers.size();
			pers_tag_id_tbl = new ProgramInterfacePers_tag_id_tbl[size];
			pers_spl_off_tbl = new ProgramInterfacePers_spl_off_tbl[size];
			spl_off_keyword_tbl = new ProgramInterfaceSpl_off_keyword_tbl[size];

			for (int k = 0; k < size; k++) {
				ProgramInterfaceMisc_data_and_detailsPers_offer_dtls offer = new ProgramInterfaceMisc_data_and_detailsPers_offer_dtls();

				offer.setKey_word(offersManager.getKeyWordForOrderDrop(lstOffers.get(k)));

				final Long certNbr = lstOffers.get(k).getCertNbr();

				// A missing or zero certificate number is sent as 0.
				if (certNbr == null || certNbr == 0L) {
					offer.setReb_cert_nbr(new BigDecimal("0"));
				} else {
					offer.setReb_cert_nbr(new BigDecimal(certNbr.longValue()));
				}

				offer.setReb_elg_amt(new BigDecimal(CommonUtil.unNull(lstOffers.get(k).getCertAmt())));

				ProgramInterfacePers_tag_id_tbl pers_tag_id = new ProgramInterfacePers_tag_id_tbl();

				// A null tag id is sent as an empty string; any other value is cut to 9
				// characters.
				String tagId = offersManager.getPinForOrderDrop(lstOffers.get(k));

				if (tagId == null) {
					pers_tag_id.setTag_id("");
				} else {
					pers_tag_id.setTag_id(trim(tagId, 9));
				}

				ProgramInterfacePers_spl_off_tbl pers_spl_off = new ProgramInterfacePers_spl_off_tbl();
				// Offers of type "SPO" (any case) set the special-offer flag and repeat their
				// order-drop keyword in the keyword table. Other offers send "N" and an empty
				// keyword.
				pers_spl_off.setSpl_off_fl(lstOffers.get(k).getOffer().getType().equalsIgnoreCase("SPO") ? "Y" : "N");

				ProgramInterfaceSpl_off_keyword_tbl interfaceSpl_off_keyword = new ProgramInterfaceSpl_off_keyword_tbl();

				if (lstOffers.get(k).getOffer().getType().equalsIgnoreCase("SPO")) {
					interfaceSpl_off_keyword.setSpl_off_keyword(offersManager.getKeyWordForOrderDrop(lstOffers.get(k)));
				} else {
					interfaceSpl_off_keyword.setSpl_off_keyword("");
				}

				pers_offer_dtls[k] = offer;
				pers_tag_id_tbl[k] = pers_tag_id;
				pers_spl_off_tbl[k] = pers_spl_off;
				spl_off_keyword_tbl[k] = interfaceSpl_off_keyword;
			}
		}

		// Pads the unused offer slots with empty entries; e.g. 3 offers fill slots 0 to 2 and this
		// loop fills 3 to 19.
		for (j = size; j < 20; j++) {
			ProgramInterfaceMisc_data_and_detailsPers_offer_dtls offer = new ProgramInterfaceMisc_data_and_detailsPers_offer_dtls();
			offer.setKey_word("");
			offer.setReb_cert_nbr(new BigDecimal("0"));
			offer.setReb_elg_amt(new BigDecimal("0"));

			pers_offer_dtls[j] = offer;
		}

		misc_data_and_details.setPers_offer_dtls(pers_offer_dtls);

		misc_data_and_details.setSuppress_e_gc_bal_fl("");

		// Reset so that, with no gift cards, the padding loop below fills all 10 slots.
		size = 0;

		// Always 10 redemption slots, so at most 10 gift cards fit; unused slots are padded below.
		gift_card_redemption = new ProgramInterfaceGift_card_redemption[10];

		// if gift card not empty
		if (paymentVO.getGiftCards() != null && paymentVO.getGiftCards().size() > 0) {

			size = paymentVO.getGiftCards().size();

			// i initialized above
			for (i = 0; i < size; i++) {

				ProgramInterfaceGift_card_redemption gift_card_redem = new ProgramInterfaceGift_card_redemption();
				// The applied amount is formatted by displayManager and parsed back into a
				// BigDecimal. A zero balance is sent as "0.0", and other balances are formatted
				// first.
				gift_card_redem.setGc_appl_amt(new BigDecimal(displayManager.formatDisplayPrice(paymentVO.getGiftCards().get(i).getGcAppliedAmt()).toString()));
				gift_card_redem.setGc_auth_resp_cde("0");
				gift_card_redem.setGc_bal_amt(new BigDecimal(paymentVO.getGiftCards().get(i).getGcBalance() == 0 ? "0.0" : displayManager.formatDouble(Double.valueOf(paymentVO.getGiftCards().get(i).getGcBalance()))));
				gift_card_redem.setGc_card_nbr(paymentVO.getGiftCards().get(i).getGiftCardNumber() == null ? "" : paymentVO.getGiftCards().get(i).getGiftCardNumber());

				// A null or empty PIN is sent as 0; the PIN must otherwise be numeric, or the
				// BigDecimal constructor throws.
				gift_card_redem.setGc_pin_nbr(new BigDecimal(paymentVO.getGiftCards().get(i).getGiftCardPin() == null || paymentVO.getGiftCards().get(i).getGiftCardPin().equals("") ? "0" : paymentVO.getGiftCards()
						.get(i).getGiftCardPin()));

				// Real cards send status "00", while padded slots send "0".
				gift_card_redem.setGc_resp_status_cde("00");
				gift_card_redem.setGc_used_ind("");

				gift_card_redemption[i] = gift_card_redem;
			}
		}

		// Pads the slots after the real cards, e.g. 2 cards fill slots 0 and 1 and this loop fills
		// 2 to 9.
		for (int gc = size; gc < 10; gc++) {
			ProgramInterfaceGift_card_redemption gift_card_redem = new ProgramInterfaceGift_card_redemption();
			gift_card_redem.setGc_appl_amt(new BigDecimal(0));
			gift_card_redem.setGc_auth_resp_cde("0");
			gift_card_redem.setGc_bal_amt(new BigDecimal(0));
			gift_card_redem.setGc_card_nbr("");
			gift_card_redem.setGc_pin_nbr(new BigDecimal(0));
			gift_card_redem.setGc_resp_status_cde("0");
			gift_card_redem.setGc_used_ind("");

			gift_card_redemption[gc] = gift_card_redem;

		}

		// variables initialized on top
		angel_card_prompt_flag = "";
		// These are the flag values actually sent. The catalog opt-out follows the same "on" or
		// "y" rule as the email opt-out, and the pass indicator goes out empty.
		olps_app_approved_fl = "";
		catlg_opt_out_fl = cust.getCtlgOptOut().equalsIgnoreCase("on") || cust.getCtlgOptOut().equalsIgnoreCase("y") ? "Y" : "N";
		bnd_off_flag = "Y";
		cus_seg_flag = "Y";
		bnd_off_keyword = "keyword";
		valid_pass_ind = "";

		// calling order drop action
		proxy.VPWB600COperation(customer_level_data, order_header_data, order_detail_data, gift_packaging_data, gift_certificate_data, misc_data_and_details, gift_card_redemption, angel_card_prompt_flag,
				olps_app_approved_fl, pers_tag_id_tbl, catlg_opt_out_fl, pers_spl_off_tbl, bnd_off_flag, cus_seg_flag, bnd_off_keyword, spl_off_keyword_tbl, valid_pass_ind, customer_level_data2,
				order_header_data2, order_detail_data2, gift_packaging_data2, gift_certificate_data2, misc_data_and_details2, gift_card_redemption2, angel_card_prompt_flag2, olps_app_approved_fl2,
				pers_tag_id_tbl2, catlg_opt_out_fl2, pers_spl_off_tbl2, bnd_off_flag2, cus_seg_flag2, bnd_off_keyword2, spl_off_keyword_tbl2, valid_pass_ind2);

		// prepare response
		return new WebServiceResponseVO(customer_level_data2, order_header_data2, order_detail_data2, gift_packaging_data2, gift_certificate_data2, misc_data_and_details2, gift_card_redemption2,
				pers_tag_id_tbl2, pers_spl_off_tbl2, spl_off_keyword_tbl2, angel_card_prompt_flag2, olps_app_approved_fl2, catlg_opt_out_fl2, bnd_off_flag2, cus_seg_flag2, bnd_off_keyword2, valid_pass_ind2);

	}

	/**
	 * Assigns payment slots 1 to 4 in a fixed order: credit card, the gift card total, a rebate
	 * "I", then a special offer "C". Any slots left over are blanked. Example: a card plus a 30.50
	 * gift card total with no rebate or offers fills slots 1 and 2, then blanks 3 and 4.
	 */
	public void getPaymentMap(OrderTotalVO orderTotalVO, PaymentsVO pmtVO, ProgramInterfaceOrder_header_data order_header_data) {

		int counter = 0;
		// A credit card counts only when number, non-blank type and expiry date are all present.
		// Type "U" is sent as "D", and the amount is the in-stock payment due.
		if (pmtVO.getCcNumber() != null && pmtVO.getCcType() != null && !pmtVO.getCcType().trim().equals("") && pmtVO.getExpiryDate() != null) {
			counter++;
			setPayment(counter, pmtVO.getCcType().equalsIgnoreCase(Character.toString('U')) ? Character.toString('D') : pmtVO.getCcType(),
					new BigDecimal(displayManager.removeComma(orderTotalVO.getInStockTotal().getPaymentDue())), order_header_data);
		}

		// Sums the applied amounts of all gift cards plus the applied eGC, e.g. cards of 10.00 and
		// 15.50 with a 5.00 eGC give 30.50 in one gift card payment.
		double gcTotals = 0;

		if (pmtVO.getGiftCards() != null && pmtVO.getGiftCards().size() > 0) {
			for (PaymentGiftCards gc : pmtVO.getGiftCards())
				gcTotals += gc.getGcAppliedAmt();

		}

		if (pmtVO.isEgcApplied())
			gcTotals += pmtVO.getEgcAppliedAmt();

		if (gcTotals > 0) {
			counter++;
			setPayment(counter, PaymentsConstant.PAYTYPE_GIFTCARD.toString(), new BigDecimal(displayManager.formatDouble(Double.valueOf(gcTotals))), order_header_data);
		}

		if (orderTotalVO.getOrderTotal().getRebateOffers() != null && orderTotalVO.getOrderTotal().getRebateOffers().size() > 0) {
			// The rebate payment is capped at the order total: total 100 with rebate 20 sends 20,
			// while total 40 with rebate 50 sends 40.
			if (displayManager.convertToDouble(orderTotalVO.getOrderTotal().getOrdrTotal()) > displayManager.convertToDouble(orderTotalVO.getOrderTotal().getRebate())) {
				counter++;
				setPayment(counter, String.valueOf('I'), new BigDecimal(displayManager.removeComma(orderTotalVO.getOrderTotal().getRebate())), order_header_data);
			} else {
				counter++;
				setPayment(counter, String.valueOf('I'), new BigDecimal(displayManager.removeComma(orderTotalVO.getOrderTotal().getOrdrTotal())), order_header_data);
			}
		}

		if (orderTotalVO.getOrderTotal().getSpecialOffers() != null && orderTotalVO.getOrderTotal().getSpecialOffers().size() > 0) {
			counter++;
			setPayment(counter, String.valueOf('C'), new BigDecimal(displayManager.removeComma(orderTotalVO.getOrderTotal().getSpecialOffer())), order_header_data);
			// The special offer amount is also written to ord_cpn, replacing the 0 set by
			// dropOrder before this call.
			order_header_data.setOrd_cpn(new BigDecimal(displayManager.removeComma(orderTotalVO.getOrderTotal().getSpecialOffer())));
		}

		// Only the unused slots are blanked, e.g. a counter of 2 blanks slots 3 and 4.
		if (counter < 4) {
			for (int i = counter + 1; i <= 4; i++)
				setPayment(i, "", new BigDecimal(0), order_header_data);
		}

	}

	/**
	 * Maps a slot number from 1 to 4 to the matching pymt amount and code fields. Other numbers
	 * match no case and change nothing; getPaymentMap never goes past 4 because it has four
	 * payment sources.
	 */
	private void setPayment(int counter, String pymt_cde, BigDecimal pymt_amt, ProgramInterfaceOrder_header_data order_header_data) {

		switch (counter) {
			case 1: {
				order_header_data.setPymt_1_amt(pymt_amt);
				order_header_data.setPymt_1_cde(pymt_cde);
				break;
			}
			case 2: {
				order_header_data.setPymt_2_amt(pymt_amt);
				order_header_data.setPymt_2_cde(pymt_cde);
				break;
			}
			case 3: {
				order_header_data.setPymt_3_amt(pymt_amt);
				order_header_data.setPymt_3_cde(pymt_cde);
				break;
			}
			case 4: {
				order_header_data.setPymt_4_amt(pymt_amt);
				order_header_data.setPymt_4_cde(pymt_cde);
			}
		}

	}

	/**
	 * Turns a missing PO box into unNull's result and keeps at most the first 6 characters, e.g.
	 * "1234567" becomes "123456".
	 */
	private String getPobNumber(String bill_to_pob_nbr) {
		bill_to_pob_nbr = CommonUtil.unNull(bill_to_pob_nbr);
		if (bill_to_pob_nbr.length() > 6)
			bill_to_pob_nbr = bill_to_pob_nbr.substring(0, 6);
		return bill_to_pob_nbr;
	}

	/*
	 * Order drop does not allow a <street address 1> longer than 45 chars.
	 * 
	 * Without a <street address 1> the PO box is sent as "PO BOX ###".
	 */
	public String correctStrPOBox(String streetAddr1, String pobox) {

		// A non-empty street address wins even when a PO box is also present. A PO box alone
		// becomes "PO BOX " plus the box, without truncation, e.g. "PO BOX 12". With neither,
		// unNull of the street address is returned.
		if (streetAddr1 != null && streetAddr1.length() > 0) {
			return trim(streetAddr1, 45);
		} else if (pobox != null && pobox.length() > 0) {
			return "PO BOX " + pobox;

		}

		return CommonUtil.unNull(streetAddr1);
	}

	/**
	 * Truncates rather than stripping whitespace: it returns the first length characters, e.g.
	 * trim("ABCDEFG", 3) gives "ABC". Shorter strings come back unchanged, and null comes back as
	 * null.
	 */
	private String trim(String value, int length) {
		return (value != null && value.length() >= length ? value.substring(0, length) : value);
	}
}
