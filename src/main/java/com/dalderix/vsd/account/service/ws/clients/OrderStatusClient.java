/*
 * Looks up one order's status through an injected web-service port and turns the reply into an
 * OrderSummary. fetchOrderInfo builds the request from the search criteria and passes the port
 * three empty holders, which the port fills. It then scans the response blocks for a nonzero hard
 * error code. Only when there is none does it map the reply: processResponse takes the header,
 * bill-to and payment data through processOrderSummaryResponse and adds one OrderDetails per line
 * item. Amounts become AmountCurrency through convertBigDecimal, and date strings are reformatted
 * by getFormattedDate.
 */
package com.dalderix.vsd.account.service.ws.clients;

import com.dalderix.vsd.account.bean.AmountCurrency;
import com.dalderix.vsd.account.bean.OrderDetails;
import com.dalderix.vsd.account.bean.OrderPayment;
import com.dalderix.vsd.account.bean.OrderStatusSearchCriteria;
import com.dalderix.vsd.account.bean.OrderSummary;
import com.dalderix.vsd.utils.CommonUtil;
import com.dalderix.vsd.ws.weborderstatus.request.ProgramInterfaceMaincontainer;
import com.dalderix.vsd.ws.weborderstatus.request.ProgramInterfaceMaincontainerSearchcriteria;
import com.dalderix.vsd.ws.weborderstatus.reqwebstatus.VPBS007CPort;
import com.dalderix.vsd.ws.weborderstatus.response.ProgramInterfaceMaincontainerRespbilltocustdtl;
import com.dalderix.vsd.ws.weborderstatus.response.ProgramInterfaceMaincontainerResporderheaderdata;
import com.dalderix.vsd.ws.weborderstatus.response.ProgramInterfaceRespblockRespblockdtl;
import com.dalderix.vsd.ws.weborderstatus.response.ProgramInterfaceResporderdetaildataOrderdetaildata;
import com.dalderix.vsd.ws.weborderstatus.response.holders.ProgramInterfaceMaincontainerHolder;
import com.dalderix.vsd.ws.weborderstatus.response.holders.ProgramInterfaceRespblockHolder;
import com.dalderix.vsd.ws.weborderstatus.response.holders.ProgramInterfaceResporderdetaildataHolder;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.axis.types.UnsignedInt;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * A Spring component whose only collaborator is the port. The port is injected into the field, and
 * setProxy can also replace it.
 */
@Component
public class OrderStatusClient {

	/**
	 * The bean must be present under the qualifier proxyWebOrderStatus, because fetchOrderInfo
	 * calls it without a null check.
	 */
	@Autowired
    @Qualifier("proxyWebOrderStatus")
    private VPBS007CPort proxy;
    
    /**
     * Each instance builds its own copy of this map in the initializer block below. The keys are
     * BigDecimal, and BigDecimal.equals also compares scale, so a lookup with new BigDecimal("42")
     * matches an entry while one with "42.0" does not.
     */
    private Map<BigDecimal,String> HARD_ERRORS = new HashMap<BigDecimal,String>();    
	{    
		HARD_ERRORS.put(new BigDecimal("42"), "7013");
		HARD_ERRORS.put(new BigDecimal("40"), "7014");
	}
	
	/**
	 * Returns either a fully mapped summary or, on a hard error, a blank summary that carries only
	 * the error code and the requested order number. Exceptions thrown by the port or by the
	 * mapping steps propagate to the caller.
	 */
	public OrderSummary fetchOrderInfo(OrderStatusSearchCriteria searchCriteria) throws Exception {
		ProgramInterfaceMaincontainer maincontainer = getProgramInterfaceMaincontainer(searchCriteria);
		
		// The holders go out with no value; the port call is expected to set each holder's value
		// field, and the later code reads those values directly.
		ProgramInterfaceMaincontainerHolder maincontainerHolder = new ProgramInterfaceMaincontainerHolder();
		ProgramInterfaceResporderdetaildataHolder resporderdetaildata = new ProgramInterfaceResporderdetaildataHolder();
		ProgramInterfaceRespblockHolder respblock = new ProgramInterfaceRespblockHolder();
		OrderSummary orderSummary = new OrderSummary();

		// This call fills the three holders in place. The loop below assumes respblock.value was
		// set, and iterating a null array would throw NullPointerException.
		proxy.VPBS007COperation(maincontainer, maincontainerHolder, resporderdetaildata, respblock);
		
		int statusCode = 0;
		// The first nonzero code wins. For example, blocks carrying 0, 42 and 40 leave statusCode
		// at 42, because the loop breaks at the first nonzero value.
		for(ProgramInterfaceRespblockRespblockdtl resBlock : respblock.value) {
			if(resBlock.getHarderrorcde().intValue() != 0) {
				statusCode = resBlock.getHarderrorcde().intValue();
				break;
			}			
		}
		// Zero means no hard error, so only then is the reply mapped. Otherwise the blank summary
		// created above is returned.
		if(statusCode == 0) {
			orderSummary = processResponse(maincontainerHolder, resporderdetaildata);			
		}
		// Both values are set after the branch so they apply to either outcome. The requested
		// order number overwrites the one processResponse copied from the reply.
		orderSummary.setHardErrorCode(statusCode);
		orderSummary.setOrderNumber(searchCriteria.getOrderNumber());
		return orderSummary;
	}

	/**
	 * Copies the caller's criteria into the request container. Login id, zip, last name and email
	 * are upper-cased, so each getter must return non-null or toUpperCase throws. The order and
	 * customer numbers are wrapped in UnsignedInt, an unsigned 32-bit type, so they must lie
	 * between 0 and 4294967295.
	 */
	private ProgramInterfaceMaincontainer getProgramInterfaceMaincontainer(
			OrderStatusSearchCriteria searchCriteria) {
		
		ProgramInterfaceMaincontainer programInterfaceMaincontainer = new ProgramInterfaceMaincontainer();
		ProgramInterfaceMaincontainerSearchcriteria programInterfaceMaincontainerSearchcriteria = new ProgramInterfaceMaincontainerSearchcriteria();

		programInterfaceMaincontainerSearchcriteria.setLogonid(searchCriteria.getLoginId().toUpperCase());
		programInterfaceMaincontainerSearchcriteria.setSearchordnbr(new UnsignedInt(searchCriteria.getOrderNumber()));

		programInterfaceMaincontainerSearchcriteria.setSearchcustnbr(new UnsignedInt(searchCriteria.getCustomerNumber()));

		programInterfaceMaincontainerSearchcriteria.setSearchbillzipadr(searchCriteria.getZip().toUpperCase());
		programInterfaceMaincontainerSearchcriteria.setSearchbilltolastname(searchCriteria.getLastname().toUpperCase());

		programInterfaceMaincontainerSearchcriteria.setSearchemailadr(searchCriteria.getEmail().toUpperCase());

		programInterfaceMaincontainer.setSearchcriteria(programInterfaceMaincontainerSearchcriteria);
		return programInterfaceMaincontainer;
	}
	
	
	/**
	 * Maps the header first, then appends one OrderDetails per returned line, keeping the order of
	 * resporderdetaildata.value. It relies on the new summary's getOrderDetailsList returning a
	 * list it can add to, and it stores that list back on the summary.
	 */
	private OrderSummary processResponse(ProgramInterfaceMaincontainerHolder maincontainerHolder,
			ProgramInterfaceResporderdetaildataHolder resporderdetaildata) {

		OrderSummary orderSummary = processOrderSummaryResponse(maincontainerHolder);

		List<OrderDetails> orderDetailsList = orderSummary.getOrderDetailsList();
		for (ProgramInterfaceResporderdetaildataOrderdetaildata respDetails : resporderdetaildata.value) {

			orderDetailsList.add(getOrderDetail(respDetails));
		}

		orderSummary.setOrderDetailsList(orderDetailsList);
		return orderSummary;
	}

	/**
	 * Fills a fresh summary from the three header sections of the reply: the echoed search
	 * criteria, bill-to customer details and order header data. Every amount read here goes
	 * through convertBigDecimal, so each one must be present in the reply.
	 */
	private OrderSummary processOrderSummaryResponse(ProgramInterfaceMaincontainerHolder maincontainerHolder) {
		OrderSummary orderSummary = new OrderSummary();

		// The response package has its own class with the same simple name as the imported request
		// class, hence the fully qualified name.
		com.dalderix.vsd.ws.weborderstatus.response.ProgramInterfaceMaincontainerSearchcriteria searchCriteria = maincontainerHolder.value
				.getSearchcriteria();
		// longValue gives the whole unsigned range without sign problems, since values above
		// Integer.MAX_VALUE fit in a long.
		orderSummary.setCustomerNumber(searchCriteria.getSearchcustnbr().longValue());
		orderSummary.setOrderNumber(searchCriteria.getSearchordnbr().longValue());
		orderSummary.setEmail(searchCriteria.getSearchemailadr());

		ProgramInterfaceMaincontainerRespbilltocustdtl respbilltocustdtl = maincontainerHolder.value
				.getRespbilltocustdtl();

		orderSummary.setCity(respbilltocustdtl.getBillcityadr());
		orderSummary.setState(respbilltocustdtl.getBillstateadr());
		orderSummary.setZip(respbilltocustdtl.getBillzipadr());
		orderSummary.setCountry(respbilltocustdtl.getBillcntrycde());

		ProgramInterfaceMaincontainerResporderheaderdata resporderheaderdata = maincontainerHolder.value
				.getResporderheaderdata();

		orderSummary.setOrderMarchandiseTotal(convertBigDecimal(resporderheaderdata.getOrdmerchtot()));
		orderSummary.setShippingMarchandiseTotal(convertBigDecimal(resporderheaderdata.getShpmerchtot()));

		orderSummary.setOrderStatusCode(resporderheaderdata.getOrdstatcde());
		// Dates go from MM/dd/yyyy to M/d/yyyy, and become null when the reply's string is blank
		// or cannot be parsed.
		orderSummary.setStatdte(getFormattedDate(resporderheaderdata.getStatdte()));

		orderSummary.setAirbillnbr(resporderheaderdata.getAirbillnbr());
		orderSummary.setShippingMethod(resporderheaderdata.getShpmthd());
		orderSummary.setOrderDate(getFormattedDate(resporderheaderdata.getOrddte()));

		// parentordnbr must be non-null; it is dereferenced without a check.
		orderSummary.setParentOrderNumber(resporderheaderdata.getParentordnbr().longValue());
		orderSummary.setBatchTypeCode(resporderheaderdata.getBatchtypcde());

		orderSummary.setActualShippingDate(getFormattedDate(resporderheaderdata.getActualshpdte()));

		orderSummary.setCarrtrkurl(resporderheaderdata.getCarrtrkurl());

		// Builds the payment list from the same ordpymtNAmt fields that are also copied raw
		// further down.
		handleOrderPaymentTypes(orderSummary, resporderheaderdata);

		orderSummary.setShpshiphndl(convertBigDecimal(resporderheaderdata.getShpshiphndl()));

		orderSummary.setShptax(convertBigDecimal(resporderheaderdata.getShptax()));
		orderSummary.setShpgbxmngmamt(convertBigDecimal(resporderheaderdata.getShpgbxmngmamt()));

		orderSummary.setShptxblsub(convertBigDecimal(resporderheaderdata.getShptxblsub()));
		orderSummary.setShptotal(convertBigDecimal(resporderheaderdata.getShptotal()));
		orderSummary.setRefundAmout(convertBigDecimal(resporderheaderdata.getRefundamt()));

		orderSummary.setPstgrfndamt(convertBigDecimal(resporderheaderdata.getPstgrfndamt()));
		orderSummary.setShortbyamt(convertBigDecimal(resporderheaderdata.getShortbyamt()));
		orderSummary.setRefundAdjustAmount(convertBigDecimal(resporderheaderdata.getRefundadjamt()));

		orderSummary.setVdoallocentry(resporderheaderdata.getVdoallocentry());
		orderSummary.setOrdmerchsubtot(convertBigDecimal(resporderheaderdata.getOrdmerchsubtot()));

		orderSummary.setShpmerchsubtot(convertBigDecimal(resporderheaderdata.getShpmerchsubtot()));

		orderSummary.setBomerchsubtot(convertBigDecimal(resporderheaderdata.getBomerchsubtot()));
		orderSummary.setOrdshphndlamt(convertBigDecimal(resporderheaderdata.getOrdshphndlamt()));
		orderSummary.setShpshphndlamt(convertBigDecimal(resporderheaderdata.getShpshphndlamt()));
		orderSummary.setBoshphndlamt(convertBigDecimal(resporderheaderdata.getBoshphndlamt()));
		orderSummary.setOrdspototamt(convertBigDecimal(resporderheaderdata.getOrdspototamt()));
		orderSummary.setShpspototamt(convertBigDecimal(resporderheaderdata.getShpspototamt()));
		orderSummary.setBospototamt(convertBigDecimal(resporderheaderdata.getBospototamt()));
		orderSummary.setSpooffercode(resporderheaderdata.getSpooffercode());
		orderSummary.setOrdadjtotamt(convertBigDecimal(resporderheaderdata.getOrdadjtotamt()));
		orderSummary.setShpadjtotamt(convertBigDecimal(resporderheaderdata.getShpadjtotamt()));
		orderSummary.setBoadjtotamt(convertBigDecimal(resporderheaderdata.getBoadjtotamt()));
		orderSummary.setOrdtaxamt(convertBigDecimal(resporderheaderdata.getOrdtaxamt()));
		orderSummary.setShptaxamt(convertBigDecimal(resporderheaderdata.getShptaxamt()));
		orderSummary.setBotaxamt(convertBigDecimal(resporderheaderdata.getBotaxamt()));
		orderSummary.setOrdgbxamt(convertBigDecimal(resporderheaderdata.getOrdgbxamt()));
		orderSummary.setShpgbxamt(convertBigDecimal(resporderheaderdata.getShpgbxamt()));
		orderSummary.setBogbxamt(convertBigDecimal(resporderheaderdata.getBogbxamt()));

		orderSummary.setUnitpricesubtot(convertBigDecimal(resporderheaderdata.getUnitpricesubtot()));
		orderSummary.setSpoamtsubtot(convertBigDecimal(resporderheaderdata.getSpoamtsubtot()));
		orderSummary.setNetpricesubtot(convertBigDecimal(resporderheaderdata.getNetpricesubtot()));
		orderSummary.setManualcpnsubtot(convertBigDecimal(resporderheaderdata.getManualcpnsubtot()));

		orderSummary.setOrdpymt1Amt(convertBigDecimal(resporderheaderdata.getOrdpymt1Amt()));
		orderSummary.setShppymt1Amt(convertBigDecimal(resporderheaderdata.getShppymt1Amt()));
		orderSummary.setBopymt1Amt(convertBigDecimal(resporderheaderdata.getBopymt1Amt()));
		orderSummary.setOrdpymt2Amt(convertBigDecimal(resporderheaderdata.getOrdpymt2Amt()));
		orderSummary.setShppymt2Amt(convertBigDecimal(resporderheaderdata.getShppymt2Amt()));
		orderSummary.setBopymt2Amt(convertBigDecimal(resporderheaderdata.getBopymt2Amt()));
		orderSummary.setOrdpymt3Amt(convertBigDecimal(resporderheaderdata.getOrdpymt3Amt()));
		orderSummary.setShppymt3Amt(convertBigDecimal(resporderheaderdata.getShppymt3Amt()));
		orderSummary.setBopymt3Amt(convertBigDecimal(resporderheaderdata.getBopymt3Amt()));
		orderSummary.setCreditcardinfo(resporderheaderdata.getCreditcardinfo());
		orderSummary.setOrdmanualcpntot(convertBigDecimal(resporderheaderdata.getOrdmanualcpntot()));
		orderSummary.setShpmanualcpntot(convertBigDecimal(resporderheaderdata.getShpmanualcpntot()));
		orderSummary.setBomanualcpntot(convertBigDecimal(resporderheaderdata.getBomanualcpntot()));
		orderSummary.setBillamtbo(convertBigDecimal(resporderheaderdata.getBillamtbo()));
		orderSummary.setBillamttoday(convertBigDecimal(resporderheaderdata.getBillamttoday()));
		orderSummary.setBillamttotal(convertBigDecimal(resporderheaderdata.getBillamttotal()));
		orderSummary.setAvailableamt(convertBigDecimal(resporderheaderdata.getAvailableamt()));
		orderSummary.setFundsonbo(convertBigDecimal(resporderheaderdata.getFundsonbo()));
		orderSummary.setRetmerchtot(convertBigDecimal(resporderheaderdata.getRetmerchtot()));
		orderSummary.setRetlabelchrge(convertBigDecimal(resporderheaderdata.getRetlabelchrge()));

		return orderSummary;

	}

	/**
	 * Wraps an amount as AmountCurrency through doubleValue, so digits beyond double precision are
	 * lost. A null amount throws NullPointerException.
	 */
	private AmountCurrency convertBigDecimal(BigDecimal amount) {
		return new AmountCurrency(amount.doubleValue());
	}

	/**
	 * Adds up to three payments, in slot order, and only for slots whose code is non-blank. Each
	 * payment's amount is the ordered amount unless that is zero, in which case pymtNAmt is used
	 * instead. For example, ordpymt1Amt 0.00 with pymt1Amt 25.50 gives 25.50, while ordpymt1Amt
	 * 30.00 gives 30.00.
	 */
	private void handleOrderPaymentTypes(OrderSummary orderSummary,
			ProgramInterfaceMaincontainerResporderheaderdata resporderheaderdata) {
		List<OrderPayment> orderPaymentTypes = new ArrayList<OrderPayment>();
		OrderPayment orderPaymentType = null;
		if (StringUtils.isNotBlank(resporderheaderdata.getPymt1Cde())) {
			orderPaymentType = new OrderPayment();
			orderPaymentType.setMethod(resporderheaderdata.getPymt1Cde());
			// Both sides are set to scale 2 before equals, so 0, 0.0 and 0.00 all count as zero.
			// setScale(2) has no rounding mode and throws ArithmeticException if the amount has
			// nonzero digits past two decimals, such as 1.005.
			orderPaymentType.setAmount(new AmountCurrency(resporderheaderdata.getOrdpymt1Amt().setScale(2).equals(BigDecimal.ZERO.setScale(2))? resporderheaderdata.getPymt1Amt().doubleValue(): resporderheaderdata.getOrdpymt1Amt().doubleValue()));
			orderPaymentTypes.add(orderPaymentType);
		}
		if (StringUtils.isNotBlank(resporderheaderdata.getPymt2Cde())) {
			orderPaymentType = new OrderPayment();
			orderPaymentType.setMethod(resporderheaderdata.getPymt2Cde());
			orderPaymentType.setAmount(new AmountCurrency(resporderheaderdata.getOrdpymt2Amt().setScale(2).equals(BigDecimal.ZERO.setScale(2))? resporderheaderdata.getPymt2Amt().doubleValue(): resporderheaderdata.getOrdpymt2Amt().doubleValue()));
			orderPaymentTypes.add(orderPaymentType);
		}
		if (StringUtils.isNotBlank(resporderheaderdata.getPymt3Cde())) {
			orderPaymentType = new OrderPayment();
			orderPaymentType.setMethod(resporderheaderdata.getPymt3Cde());
			orderPaymentType.setAmount(new AmountCurrency(resporderheaderdata.getOrdpymt3Amt().setScale(2).equals(BigDecimal.ZERO.setScale(2))? resporderheaderdata.getPymt3Amt().doubleValue(): resporderheaderdata.getOrdpymt3Amt().doubleValue()));
			orderPaymentTypes.add(orderPaymentType);
		}
		orderSummary.setOrderPaymentTypes(orderPaymentTypes);

	}

	/**
	 * Maps one line item. The three quantities and the child order number must be non-null, since
	 * they are dereferenced through longValue.
	 */
	private OrderDetails getOrderDetail(ProgramInterfaceResporderdetaildataOrderdetaildata respDetails) {
		OrderDetails orderDetails = new OrderDetails();

		orderDetails.setCatalogCode(respDetails.getCtlgcde());
		orderDetails.setItemNumber(respDetails.getItemnbr());
		orderDetails.setItemDescription(respDetails.getItemdesc());
		orderDetails.setCertnbr(respDetails.getCertnbr());
		orderDetails.setColorCode(respDetails.getColorcde());
		// The description is passed through with its parenthesised color code removed, when one is
		// present.
		orderDetails.setColorDescription(stripColorCdeFromDesc(respDetails.getColordesc(), respDetails.getColorcde()));
		orderDetails.setSizeCode(respDetails.getSizecde());
		orderDetails.setUnitAmount(convertBigDecimal(respDetails.getUnitamt()));

		orderDetails.setOrderQuantity(respDetails.getOrdqty().longValue());
		orderDetails.setShippingQuantity(respDetails.getShpdqty().longValue());
		orderDetails.setBackOrderQuantity(respDetails.getBkordqty().longValue());

		orderDetails.setItemTotal(convertBigDecimal(respDetails.getItemtot()));
		orderDetails.setItemStatus(respDetails.getItemstatus());

		orderDetails.setActualshpdtedtl(getFormattedDate(respDetails.getActualshpdtedtl()));
		orderDetails.setExpectedshpdte(getFormattedDate(respDetails.getExpectedshpdte()));

		orderDetails.setChildordnbr(respDetails.getChildordnbr().longValue());
		orderDetails.setChildordstatcde(respDetails.getChildordstatcde());
		orderDetails.setChildstatdte(getFormattedDate(respDetails.getChildstatdte()));
		orderDetails.setNetprice(convertBigDecimal(respDetails.getNetprice()));
		orderDetails.setOriginalitmamt(convertBigDecimal(respDetails.getOriginalitmamt()));
		orderDetails.setItemppmamt(convertBigDecimal(respDetails.getItemppmamt()));

		orderDetails.setItemreprisedamt(convertBigDecimal(respDetails.getItemreprisedamt()));

		orderDetails.setSpoitemamt(convertBigDecimal(respDetails.getSpoitemamt()));

		orderDetails.setManualcpnitemamt(convertBigDecimal(respDetails.getManualcpnitemamt()));
		return orderDetails;
	}
	
	/**
	 * When both strings pass CommonUtil.isValidString, removes every occurrence of "(" plus the
	 * lower-cased code plus ")". For example, "Red (rd)" with code "RD" becomes "Red ", keeping
	 * the trailing space. The match is case-sensitive, so "(RD)" would stay. The code is placed
	 * into the regular expression as is.
	 */
	private final String stripColorCdeFromDesc(String clrDesc, String colorCde) {
		if (CommonUtil.isValidString(clrDesc) && CommonUtil.isValidString(colorCde)) {
			clrDesc = clrDesc.replaceAll("\\(" + colorCde.toLowerCase()+ "\\)", "");
		}
		return clrDesc;
	}
	
	/**
	 * Parses with MM/dd/yyyy and formats with M/d/yyyy, which drops leading zeros, so month "03"
	 * and day "07" come out as "3" and "7". Both formatters are created per call rather than
	 * shared. A ParseException is swallowed and yields null. The parser is lenient by default, so
	 * month 13 rolls into January of the following year instead of failing.
	 */
	public static String getFormattedDate(String date){
		String formattedDate = null;
		if(CommonUtil.isValidString(date)){
			try {
				Date tempDate = new SimpleDateFormat("MM/dd/yyyy").parse(date);
				formattedDate = new SimpleDateFormat("M/d/yyyy").format(tempDate);
			} catch (ParseException e) {
				
			}
		}
		return formattedDate;
	}

	/**
	 * Exposes the injected port.
	 */
	public VPBS007CPort getProxy() {
		return proxy;
	}

	/**
	 * Replaces the port that fetchOrderInfo calls.
	 */
	public void setProxy(VPBS007CPort proxy) {
		this.proxy = proxy;
	}
	
}
