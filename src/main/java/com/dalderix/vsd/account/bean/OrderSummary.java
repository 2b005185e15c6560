/*
 * Holds one order's summary as a serializable bean: customer and address fields, status and
 * shipping text, and many monetary amounts held as AmountCurrency. Each amount setter stores a new
 * AmountCurrency built from its argument, and the matching getter returns that stored instance.
 * Three methods derive their result instead of returning a field: isEshopPayment scans the payment
 * list, getParentOrderNumber falls back to the order number, and getOrderDetailsList creates an
 * empty list on first use. toString reads the fields directly, so it shows raw values the getters
 * would replace, such as a parent number of 0 or a null detail list.
 */
package com.dalderix.vsd.account.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The bean to hold Order summary details.
 * 
 */
public class OrderSummary implements Serializable {

	/** Serial version ID */
	private static final long serialVersionUID = -2525493670205788824L;

	/**
	 * Primitive long, so it is 0 until setCustomerNumber is called; nothing here checks the range
	 * or sign of the value.
	 */
	private long customerNumber;
	
	/**
	 * Also serves as the result of getParentOrderNumber while parentOrderNumber is 0; that getter
	 * reads this field at call time, so the two setters can be called in either order.
	 */
	private long orderNumber;

	/**
	 * Kept as text exactly as set; no date parsing or format check happens in this class, and the
	 * same holds for actualShippingDate and statdte.
	 */
	private String orderDate;

	/**
	 * Defaults to false; only its own setter changes it.
	 */
	private boolean anonymous;

	/**
	 * The contact and address strings are stored unvalidated and may be null; toString prints each
	 * one, with a null value shown as the text "null".
	 */
	private String email;
	private String city;
	private String state;
	private String zip;
	private String country;

	/**
	 * Stored as a new AmountCurrency created in the setter from the caller's argument; the getter
	 * returns the stored instance rather than creating another.
	 */
	private AmountCurrency orderMarchandiseTotal;

	private AmountCurrency shippingMarchandiseTotal;

	/**
	 * Free-form status text; no method here compares it against a fixed set of codes.
	 */
	private String orderStatusCode;
	
	private String statdte;
	private String airbillnbr;
	/**
	 * Its setter parameter is named shpmthd, and toString labels this value "shpmthd" rather than
	 * "shippingMethod", which matters to anyone searching logged output.
	 */
	private String shippingMethod;

	/**
	 * A value of 0, the default for an unset long, makes getParentOrderNumber return orderNumber
	 * instead of this field.
	 */
	private long parentOrderNumber;

	private String batchTypeCode;

	private String actualShippingDate;

	/**
	 * The only input to isEshopPayment; it may be null and may contain null entries, both of which
	 * that method skips. Unlike orderDetailsList, its getter never creates a list, so callers can
	 * receive null.
	 */
	private List<OrderPayment> orderPaymentTypes;

	// shipped order amounts
	private AmountCurrency shpshiphndl;
	private AmountCurrency shptax;
	private AmountCurrency shpgbxmngmamt;
	private AmountCurrency shptxblsub;
	private AmountCurrency shptotal;

	/**
	 * The refund and shortfall amounts follow the same setter rule as the other AmountCurrency
	 * fields: each setter stores a new instance built from its argument.
	 */
	private AmountCurrency refundAmout;
	private AmountCurrency pstgrfndamt;
	private AmountCurrency shortbyamt;
	private AmountCurrency refundAdjustAmount;
	/**
	 * Plain text stored and printed as given.
	 */
	private String vdoallocentry;

	/**
	 * Most amounts from here on come in groups of three with ord, shp and bo prefixes; each field
	 * has its own setter, and no member of a group is computed from the others inside this class.
	 */
	private AmountCurrency ordmerchsubtot;
	private AmountCurrency shpmerchsubtot;
	private AmountCurrency bomerchsubtot;

	private AmountCurrency ordshphndlamt;
	private AmountCurrency shpshphndlamt;
	private AmountCurrency boshphndlamt;

	private AmountCurrency ordspototamt;
	private AmountCurrency shpspototamt;
	private AmountCurrency bospototamt;

	/**
	 * A string kept next to the spo amount fields; nothing here links it to them.
	 */
	private String spooffercode;

	private AmountCurrency ordadjtotamt;
	private AmountCurrency shpadjtotamt;
	private AmountCurrency boadjtotamt;

	private AmountCurrency ordtaxamt;
	private AmountCurrency shptaxamt;
	private AmountCurrency botaxamt;

	private AmountCurrency ordgbxamt;
	private AmountCurrency shpgbxamt;
	private AmountCurrency bogbxamt;

	/**
	 * Four standalone subtotals; no method in this class adds them together or checks them against
	 * each other.
	 */
	private AmountCurrency unitpricesubtot;
	private AmountCurrency spoamtsubtot;
	private AmountCurrency netpricesubtot;
	private AmountCurrency manualcpnsubtot;

	/**
	 * The numbered payment amounts (1 to 3, each in ord, shp and bo form) are separate fields; no
	 * code here ties them to the entries of orderPaymentTypes.
	 */
	private AmountCurrency ordpymt1Amt;
	private AmountCurrency shppymt1Amt;
	private AmountCurrency bopymt1Amt;

	private AmountCurrency ordpymt2Amt;
	private AmountCurrency shppymt2Amt;
	private AmountCurrency bopymt2Amt;

	private AmountCurrency ordpymt3Amt;
	private AmountCurrency shppymt3Amt;
	private AmountCurrency bopymt3Amt;
	
	
	/**
	 * Stored and returned as given, and included in the toString output like every other string
	 * field.
	 */
	private String creditcardinfo;
	
	private AmountCurrency ordmanualcpntot;
	private AmountCurrency shpmanualcpntot;
	private AmountCurrency bomanualcpntot;
	
	/**
	 * The billing and funds amounts are independent values supplied by the caller; none is derived
	 * from the payment or total fields.
	 */
	private AmountCurrency billamtbo;
	private AmountCurrency billamttoday;
	private AmountCurrency billamttotal;
	private AmountCurrency availableamt;
	private AmountCurrency fundsonbo;
	
	private AmountCurrency retmerchtot;
	private AmountCurrency retlabelchrge;
	/**
	 * Primitive int, so it is 0 until set; no code here gives any value a special meaning.
	 */
	private int hardErrorCode;
	
	/**
	 * Starts with a relative path default that a setter can replace; toString does not print it.
	 */
	private String gcurl = "/gifts/GiftCardsCollection";
	
	private String egcurl = "/gifts/EGiftCards";
	
	/**
	 * The default begins with "//", a scheme-relative URL, so a page using it takes the scheme of
	 * the page that contains it; toString leaves this field out too.
	 */
	private String pImageurl = "//media.example/product/";
	/**
	 * Has no default, so it stays null until set, and toString does not print it.
	 */
	private String carrtrkurl;
	
	/**
	 * Package-private, so classes in the same package can read it directly and see null, bypassing
	 * the lazy creation in getOrderDetailsList.
	 */
	List<OrderDetails> orderDetailsList;
	
	/** True if any payment uses method "H". */
	public boolean isEshopPayment() {
		// Starts as false, so a null or empty payment list, or a list with no matching method,
		// returns false.
		boolean isEshopPayment = false;
		// A null list is skipped without a loop; the getter for this list can return null, so the
		// check is needed to avoid a NullPointerException.
		if(null != orderPaymentTypes){
			for(OrderPayment payment: orderPaymentTypes){
				// Null entries and entries with a null method are skipped instead of throwing, so
				// one incomplete entry does not stop the scan.
				if(null != payment && payment.getMethod() != null){
					// The match ignores case, so "H" and "h" both count; for entries [null, method
					// "C", method "h"] the scan skips the first, rejects the second and returns
					// true at the third.
					if(payment.getMethod().equalsIgnoreCase("H")){						
						isEshopPayment = true;
						// The first match decides the result, so later entries are never examined.
						break;
					}
				}
				
			}
		}
		return isEshopPayment;
	}
	
	public String getCarrtrkurl() {
		return carrtrkurl;
	}

	public void setCarrtrkurl(String carrtrkurl) {
		this.carrtrkurl = carrtrkurl;
	}

	public AmountCurrency getOrderMarchandiseTotal() {
		return orderMarchandiseTotal;
	}

	/**
	 * Builds a new AmountCurrency from the argument; what that constructor does with a null
	 * argument depends on AmountCurrency.
	 */
	public void setOrderMarchandiseTotal(AmountCurrency orderMarchandiseTotal) {
		this.orderMarchandiseTotal = new AmountCurrency(orderMarchandiseTotal);
	}

	public AmountCurrency getShippingMarchandiseTotal() {
		return shippingMarchandiseTotal;
	}

	public void setShippingMarchandiseTotal(
			AmountCurrency shippingMarchandiseTotal) {
		this.shippingMarchandiseTotal = new AmountCurrency(
				shippingMarchandiseTotal);
	}

	public String getOrderStatusCode() {
		return orderStatusCode;
	}

	public void setOrderStatusCode(String orderStatusCode) {
		this.orderStatusCode = orderStatusCode;
	}
	
	public String getStatdte() {
		return statdte;
	}

	public void setStatdte(String statdte) {
		this.statdte = statdte;
	}

	public String getAirbillnbr() {
		return airbillnbr;
	}

	public void setAirbillnbr(String airbillnbr) {
		this.airbillnbr = airbillnbr;
	}

	public String getShippingMethod() {
		return shippingMethod;
	}

	public void setShippingMethod(String shpmthd) {
		this.shippingMethod = shpmthd;
	}



	public String getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	/** Falls back to the order number when no parent order is set. */
	public long getParentOrderNumber() {

		// 0 acts as "no parent": with parentOrderNumber 0 and orderNumber 12345 this returns
		// 12345, and with parentOrderNumber 500 it returns 500 whatever the order number is.
		if (parentOrderNumber == 0) {
			return this.orderNumber;
		}

		return parentOrderNumber;
	}

	public void setParentOrderNumber(long parentOrderNumber) {
		this.parentOrderNumber = parentOrderNumber;
	}

	public String getBatchTypeCode() {
		return batchTypeCode;
	}

	public void setBatchTypeCode(String batchTypeCode) {
		this.batchTypeCode = batchTypeCode;
	}

	public String getActualShippingDate() {
		return actualShippingDate;
	}

	public void setActualShippingDate(String actualShippingDate) {
		this.actualShippingDate = actualShippingDate;
	}

	public AmountCurrency getShpshiphndl() {
		return shpshiphndl;
	}

	public void setShpshiphndl(AmountCurrency shpshiphndl) {
		// Like every AmountCurrency setter here, this replaces the field with a new instance
		// rather than keeping the caller's reference.
		this.shpshiphndl = new AmountCurrency(shpshiphndl);
	}

	public AmountCurrency getShptax() {
		return shptax;
	}

	public void setShptax(AmountCurrency shptax) {
		this.shptax = new AmountCurrency(shptax);
	}

	public AmountCurrency getShpgbxmngmamt() {
		return shpgbxmngmamt;
	}

	public void setShpgbxmngmamt(AmountCurrency shpgbxmngmamt) {
		this.shpgbxmngmamt = new AmountCurrency(shpgbxmngmamt);
	}

	public AmountCurrency getShptxblsub() {
		return shptxblsub;
	}

	public void setShptxblsub(AmountCurrency shptxblsub) {
		this.shptxblsub = new AmountCurrency(shptxblsub);
	}

	public AmountCurrency getShptotal() {
		return shptotal;
	}

	public void setShptotal(AmountCurrency shptotal) {
		this.shptotal = new AmountCurrency(shptotal);
	}

	public AmountCurrency getRefundAmout() {
		return refundAmout;
	}

	public void setRefundAmout(AmountCurrency refundAmout) {
		this.refundAmout = new AmountCurrency(refundAmout);
	}

	public AmountCurrency getPstgrfndamt() {
		return pstgrfndamt;
	}

	public void setPstgrfndamt(AmountCurrency pstgrfndamt) {
		this.pstgrfndamt = new AmountCurrency(pstgrfndamt);
	}

	public AmountCurrency getShortbyamt() {
		return shortbyamt;
	}

	public void setShortbyamt(AmountCurrency shortbyamt) {
		this.shortbyamt = new AmountCurrency(shortbyamt);
	}

	public AmountCurrency getRefundAdjustAmount() {
		return refundAdjustAmount;
	}

	public void setRefundAdjustAmount(AmountCurrency refundAdjustAmount) {
		this.refundAdjustAmount = new AmountCurrency(refundAdjustAmount);
	}

	public String getVdoallocentry() {
		return vdoallocentry;
	}

	public void setVdoallocentry(String vdoallocentry) {
		this.vdoallocentry = vdoallocentry;
	}

	public AmountCurrency getOrdmerchsubtot() {
		return ordmerchsubtot;
	}
	
	/**
	 * Calls getAmount on the field with no null check, so it needs setOrdmerchsubtot to have been
	 * called first; with the field still null the call throws a NullPointerException.
	 */
	public Double getOrdmerchsubtotAsDouble(){
		return ordmerchsubtot.getAmount();
	}

	public void setOrdmerchsubtot(AmountCurrency ordmerchsubtot) {
		this.ordmerchsubtot = new AmountCurrency(ordmerchsubtot);
	}

	public AmountCurrency getShpmerchsubtot() {
		return shpmerchsubtot;
	}
	
	/**
	 * Same precondition as getOrdmerchsubtotAsDouble, applied to shpmerchsubtot: the field must
	 * have been set, or the call throws a NullPointerException.
	 */
	public Double getShpmerchsubtotAsDouble(){
		return shpmerchsubtot.getAmount();
	}

	public void setShpmerchsubtot(AmountCurrency shpmerchsubtot) {
		this.shpmerchsubtot = new AmountCurrency(shpmerchsubtot);
	}

	public AmountCurrency getBomerchsubtot() {
		return bomerchsubtot;
	}

	public void setBomerchsubtot(AmountCurrency bomerchsubtot) {
		this.bomerchsubtot = new AmountCurrency(bomerchsubtot);
	}

	public AmountCurrency getOrdshphndlamt() {
		return ordshphndlamt;
	}

	public void setOrdshphndlamt(AmountCurrency ordshphndlamt) {
		this.ordshphndlamt = new AmountCurrency(ordshphndlamt);
	}

	public AmountCurrency getShpshphndlamt() {
		return shpshphndlamt;
	}

	public void setShpshphndlamt(AmountCurrency shpshphndlamt) {
		this.shpshphndlamt = new AmountCurrency(shpshphndlamt);
	}

	public AmountCurrency getBoshphndlamt() {
		return boshphndlamt;
	}

	public void setBoshphndlamt(AmountCurrency boshphndlamt) {
		this.boshphndlamt = new AmountCurrency(boshphndlamt);
	}

	public AmountCurrency getOrdspototamt() {
		return ordspototamt;
	}

	public void setOrdspototamt(AmountCurrency ordspototamt) {
		this.ordspototamt = new AmountCurrency(ordspototamt);
	}

	public AmountCurrency getShpspototamt() {
		return shpspototamt;
	}

	public void setShpspototamt(AmountCurrency shpspototamt) {
		this.shpspototamt = new AmountCurrency(shpspototamt);
	}

	public AmountCurrency getBospototamt() {
		return bospototamt;
	}

	public void setBospototamt(AmountCurrency bospototamt) {
		this.bospototamt = new AmountCurrency(bospototamt);
	}

	public String getSpooffercode() {
		return spooffercode;
	}

	public void setSpooffercode(String spooffercode) {
		this.spooffercode = spooffercode;
	}

	public AmountCurrency getOrdadjtotamt() {
		return ordadjtotamt;
	}

	public void setOrdadjtotamt(AmountCurrency ordadjtotamt) {
		this.ordadjtotamt = new AmountCurrency(ordadjtotamt);
	}

	public AmountCurrency getShpadjtotamt() {
		return shpadjtotamt;
	}

	public void setShpadjtotamt(AmountCurrency shpadjtotamt) {
		this.shpadjtotamt = new AmountCurrency(shpadjtotamt);
	}

	public AmountCurrency getBoadjtotamt() {
		return boadjtotamt;
	}

	public void setBoadjtotamt(AmountCurrency boadjtotamt) {
		this.boadjtotamt = new AmountCurrency(boadjtotamt);
	}

	public AmountCurrency getOrdtaxamt() {
		return ordtaxamt;
	}

	public void setOrdtaxamt(AmountCurrency ordtaxamt) {
		this.ordtaxamt = new AmountCurrency(ordtaxamt);
	}

	public AmountCurrency getShptaxamt() {
		return shptaxamt;
	}

	public void setShptaxamt(AmountCurrency shptaxamt) {
		this.shptaxamt = new AmountCurrency(shptaxamt);
	}

	public AmountCurrency getBotaxamt() {
		return botaxamt;
	}

	public void setBotaxamt(AmountCurrency botaxamt) {
		this.botaxamt = new AmountCurrency(botaxamt);
	}

	public AmountCurrency getOrdgbxamt() {
		return ordgbxamt;
	}

	public void setOrdgbxamt(AmountCurrency ordgbxamt) {
		this.ordgbxamt = new AmountCurrency(ordgbxamt);
	}

	public AmountCurrency getShpgbxamt() {
		return shpgbxamt;
	}

	public void setShpgbxamt(AmountCurrency shpgbxamt) {
		this.shpgbxamt = new AmountCurrency(shpgbxamt);
	}

	public AmountCurrency getBogbxamt() {
		return bogbxamt;
	}

	public void setBogbxamt(AmountCurrency bogbxamt) {
		this.bogbxamt = new AmountCurrency(bogbxamt);
	}

	public AmountCurrency getUnitpricesubtot() {
		return unitpricesubtot;
	}

	public void setUnitpricesubtot(AmountCurrency unitpricesubtot) {
		this.unitpricesubtot = new AmountCurrency(unitpricesubtot);
	}

	public AmountCurrency getSpoamtsubtot() {
		return spoamtsubtot;
	}

	public void setSpoamtsubtot(AmountCurrency spoamtsubtot) {
		this.spoamtsubtot = new AmountCurrency(spoamtsubtot);
	}

	public AmountCurrency getNetpricesubtot() {
		return netpricesubtot;
	}

	public void setNetpricesubtot(AmountCurrency netpricesubtot) {
		this.netpricesubtot = new AmountCurrency(netpricesubtot);
	}

	public AmountCurrency getManualcpnsubtot() {
		return manualcpnsubtot;
	}

	public void setManualcpnsubtot(AmountCurrency manualcpnsubtot) {
		this.manualcpnsubtot = new AmountCurrency(manualcpnsubtot);
	}

	public AmountCurrency getOrdpymt1Amt() {
		return ordpymt1Amt;
	}

	public void setOrdpymt1Amt(AmountCurrency ordpymt1Amt) {
		this.ordpymt1Amt = new AmountCurrency(ordpymt1Amt);
	}

	public AmountCurrency getShppymt1Amt() {
		return shppymt1Amt;
	}

	public void setShppymt1Amt(AmountCurrency shppymt1Amt) {
		this.shppymt1Amt = new AmountCurrency(shppymt1Amt);
	}

	public AmountCurrency getBopymt1Amt() {
		return bopymt1Amt;
	}

	public void setBopymt1Amt(AmountCurrency bopymt1Amt) {
		this.bopymt1Amt = new AmountCurrency(bopymt1Amt);
	}

	public AmountCurrency getOrdpymt2Amt() {
		return ordpymt2Amt;
	}

	public void setOrdpymt2Amt(AmountCurrency ordpymt2Amt) {
		this.ordpymt2Amt = new AmountCurrency(ordpymt2Amt);
	}

	public AmountCurrency getShppymt2Amt() {
		return shppymt2Amt;
	}

	public void setShppymt2Amt(AmountCurrency shppymt2Amt) {
		this.shppymt2Amt = new AmountCurrency(shppymt2Amt);
	}

	public AmountCurrency getBopymt2Amt() {
		return bopymt2Amt;
	}

	public void setBopymt2Amt(AmountCurrency bopymt2Amt) {
		this.bopymt2Amt = new AmountCurrency(bopymt2Amt);
	}

	public AmountCurrency getOrdpymt3Amt() {
		return ordpymt3Amt;
	}

	public void setOrdpymt3Amt(AmountCurrency ordpymt3Amt) {
		this.ordpymt3Amt = new AmountCurrency(ordpymt3Amt);
	}

	public AmountCurrency getShppymt3Amt() {
		return shppymt3Amt;
	}

	public void setShppymt3Amt(AmountCurrency shppymt3Amt) {
		this.shppymt3Amt = new AmountCurrency(shppymt3Amt);
	}

	public AmountCurrency getBopymt3Amt() {
		return bopymt3Amt;
	}

	public void setBopymt3Amt(AmountCurrency bopymt3Amt) {
		this.bopymt3Amt = new AmountCurrency(bopymt3Amt);
	}

	public String getCreditcardinfo() {
		return creditcardinfo;
	}

	public void setCreditcardinfo(String creditcardinfo) {
		this.creditcardinfo = creditcardinfo;
	}

	public AmountCurrency getOrdmanualcpntot() {
		return ordmanualcpntot;
	}

	public void setOrdmanualcpntot(AmountCurrency ordmanualcpntot) {
		this.ordmanualcpntot = new AmountCurrency(ordmanualcpntot);
	}

	public AmountCurrency getShpmanualcpntot() {
		return shpmanualcpntot;
	}

	public void setShpmanualcpntot(AmountCurrency shpmanualcpntot) {
		this.shpmanualcpntot = new AmountCurrency(shpmanualcpntot);
	}

	public AmountCurrency getBomanualcpntot() {
		return bomanualcpntot;
	}

	public void setBomanualcpntot(AmountCurrency bomanualcpntot) {
		this.bomanualcpntot = new AmountCurrency(bomanualcpntot);
	}

	public AmountCurrency getBillamtbo() {
		return billamtbo;
	}

	public void setBillamtbo(AmountCurrency billamtbo) {
		this.billamtbo = new AmountCurrency(billamtbo);
	}

	public AmountCurrency getBillamttoday() {
		return billamttoday;
	}

	public void setBillamttoday(AmountCurrency billamttoday) {
		this.billamttoday = new AmountCurrency(billamttoday);
	}

	public AmountCurrency getBillamttotal() {
		return billamttotal;
	}

	public void setBillamttotal(AmountCurrency billamttotal) {
		this.billamttotal = new AmountCurrency(billamttotal);
	}

	public AmountCurrency getAvailableamt() {
		return availableamt;
	}

	public void setAvailableamt(AmountCurrency availableamt) {
		this.availableamt = new AmountCurrency(availableamt);
	}

	public AmountCurrency getFundsonbo() {
		return fundsonbo;
	}

	public void setFundsonbo(AmountCurrency fundsonbo) {
		this.fundsonbo = new AmountCurrency(fundsonbo);
	}

	public AmountCurrency getRetmerchtot() {
		return retmerchtot;
	}

	public void setRetmerchtot(AmountCurrency retmerchtot) {
		this.retmerchtot = new AmountCurrency(retmerchtot);
	}

	public AmountCurrency getRetlabelchrge() {
		return retlabelchrge;
	}

	public void setRetlabelchrge(AmountCurrency retlabelchrge) {
		this.retlabelchrge = new AmountCurrency(retlabelchrge);
	}

	public int getHardErrorCode() {
		return hardErrorCode;
	}

	public void setHardErrorCode(int hardErrorCode) {
		this.hardErrorCode = hardErrorCode;
	}

	
	public List<OrderDetails> getOrderDetailsList() {
		// Creates and stores an empty ArrayList on first access, so this getter never returns null
		// and items added to the returned list stay in the bean.
		if(orderDetailsList == null){
			orderDetailsList = new ArrayList<OrderDetails>();
		}
		return orderDetailsList;
	}

	/**
	 * Stores the caller's list itself; passing null is allowed, and the next getter call then
	 * replaces it with a new empty list.
	 */
	public void setOrderDetailsList(List<OrderDetails> orderDetailsList) {
		this.orderDetailsList = orderDetailsList;
	}
	
	/**
	 * Declared final, like the accessors that follow it, so subclasses cannot override these
	 * getters and setters.
	 */
	public final long getCustomerNumber() {
		return customerNumber;
	}

	public final void setCustomerNumber(long customerNumber) {
		this.customerNumber = customerNumber;
	}

	public final long getOrderNumber() {
		return orderNumber;
	}

	public final void setOrderNumber(long orderNumber) {
		this.orderNumber = orderNumber;
	}

	public final boolean isAnonymous() {
		return anonymous;
	}

	public final void setAnonymous(boolean anonymous) {
		this.anonymous = anonymous;
	}

	public final List<OrderPayment> getOrderPaymentTypes() {
		return orderPaymentTypes;
	}

	public final void setOrderPaymentTypes(List<OrderPayment> orderPaymentTypes) {
		this.orderPaymentTypes = orderPaymentTypes;
	}
	
	public final String getEmail() {
		return email;
	}

	public final void setEmail(String email) {
		this.email = email;
	}

	public final String getCity() {
		return city;
	}

	public final void setCity(String city) {
		this.city = city;
	}

	public final String getState() {
		return state;
	}

	public final void setState(String state) {
		this.state = state;
	}

	public final String getZip() {
		return zip;
	}

	public final void setZip(String zip) {
		this.zip = zip;
	}

	public final String getCountry() {
		return country;
	}

	public final void setCountry(String country) {
		this.country = country;
	}
	
	
	/**
	 * The three URL accessors only read and write their fields; the defaults set in the
	 * declarations apply until a setter replaces them.
	 */
	public final String getGcurl() {
		return gcurl;
	}

	public final void setGcurl(String gcurl) {
		this.gcurl = gcurl;
	}

	public final String getEgcurl() {
		return egcurl;
	}

	public final void setEgcurl(String egcurl) {
		this.egcurl = egcurl;
	}

	public final String getpImageurl() {
		return pImageurl;
	}

	public final void setpImageurl(String pImageurl) {
		this.pImageurl = pImageurl;
	}

	public String toString() {

		// StringBuffer gives synchronized appends; the string concatenation inside each append
		// prints a null field as "null" instead of throwing.
		StringBuffer sb = new StringBuffer();

		
		// Fields are printed in a fixed order that differs in places from the declarations; for
		// example, orderDate comes after the shipping fields.
		sb.append("customerNumber = " + customerNumber);
		sb.append(", orderNumber = " + orderNumber);
		sb.append(", anonymous = " + anonymous);
		sb.append(", email = " + email);
		sb.append(", city = " + city);
		sb.append(", state = " + state);
		sb.append(", zip = " + zip);
		sb.append(", country = " + country);
		sb.append(", orderMarchandiseTotal = " + orderMarchandiseTotal);
		sb.append(", shippingMarchandiseTotal = " + shippingMarchandiseTotal);
		sb.append(", orderStatusCode = " + orderStatusCode);
		
		sb.append(", statdte = " + statdte);
		sb.append(", airbillnbr = " + airbillnbr);
		// The label here is "shpmthd" even though the field is shippingMethod.
		sb.append(", shpmthd = " + shippingMethod);
		
		sb.append(", orderDate = " + orderDate);
		// Prints the raw field, so an unset parent prints 0 here even though getParentOrderNumber
		// would return orderNumber.
		sb.append(", parentOrderNumber = " + parentOrderNumber);

		sb.append(", batchTypeCode = " + batchTypeCode);
		sb.append(", actualShippingDate = " + actualShippingDate);
		// Relies on the list's own toString, so a null list prints "null" and each entry prints
		// through its own toString.
		sb.append(", orderPaymentTypes = " + orderPaymentTypes);

		sb.append(", shpshiphndl = " + shpshiphndl);
		sb.append(", shptax = " + shptax);
		sb.append(", shpgbxmngmamt = " + shpgbxmngmamt);
		sb.append(", shptxblsub = " + shptxblsub);
		sb.append(", shptotal = " + shptotal);
		sb.append(", refundAmout = " + refundAmout);
		sb.append(", pstgrfndamt = " + pstgrfndamt);
		sb.append(", shortbyamt = " + shortbyamt);
		sb.append(", refundAdjustAmount = " + refundAdjustAmount);
		sb.append(", vdoallocentry = " + vdoallocentry);
		sb.append(", ordmerchsubtot = " + ordmerchsubtot);
		sb.append(", shpmerchsubtot = " + shpmerchsubtot);
		sb.append(", bomerchsubtot = " + bomerchsubtot);
		sb.append(", ordshphndlamt = " + ordshphndlamt);
		sb.append(", shpshphndlamt = " + shpshphndlamt);
		sb.append(", boshphndlamt = " + boshphndlamt);
		sb.append(", ordspototamt = " + ordspototamt);
		sb.append(", shpspototamt = " + shpspototamt);
		sb.append(", bospototamt = " + bospototamt);
		sb.append(", spooffercode = " + spooffercode);
		sb.append(", ordadjtotamt = " + ordadjtotamt);
		sb.append(", shpadjtotamt = " + shpadjtotamt);
		sb.append(", boadjtotamt = " + boadjtotamt);
		sb.append(", ordtaxamt = " + ordtaxamt);
		sb.append(", shptaxamt = " + shptaxamt);
		sb.append(", botaxamt = " + botaxamt);
		sb.append(", ordgbxamt = " + ordgbxamt);
		sb.append(", shpgbxamt = " + shpgbxamt);
		sb.append(", bogbxamt = " + bogbxamt);
		sb.append(", unitpricesubtot = " + unitpricesubtot);
		sb.append(", spoamtsubtot = " + spoamtsubtot);
		sb.append(", netpricesubtot = " + netpricesubtot);
		sb.append(", manualcpnsubtot = " + manualcpnsubtot);
		sb.append(", ordpymt1Amt = " + ordpymt1Amt);
		sb.append(", shppymt1Amt = " + shppymt1Amt);
		sb.append(", bopymt1Amt = " + bopymt1Amt);
		sb.append(", ordpymt2Amt = " + ordpymt2Amt);
		sb.append(", shppymt2Amt = " + shppymt2Amt);
		sb.append(", bopymt2Amt = " + bopymt2Amt);
		sb.append(", ordpymt3Amt = " + ordpymt3Amt);
		sb.append(", shppymt3Amt = " + shppymt3Amt);
		sb.append(", bopymt3Amt = " + bopymt3Amt);
		
		// The credit card text goes into the output as stored, with no masking in this method.
		sb.append(", creditcardinfo = " + creditcardinfo);
		
		sb.append(", ordmanualcpntot = " + ordmanualcpntot);
		sb.append(", shpmanualcpntot = " + shpmanualcpntot);
		sb.append(", bomanualcpntot = " + bomanualcpntot);
		
		sb.append(", billamtbo = " + billamtbo);
		sb.append(", billamttoday = " + billamttoday);
		sb.append(", billamttotal = " + billamttotal);
		sb.append(", availableamt = " + availableamt);
		sb.append(", fundsonbo = " + fundsonbo);
		sb.append(", retmerchtot = " + retmerchtot);
		sb.append(", retlabelchrge = " + retlabelchrge);
		sb.append(", hardErrorCode = " + hardErrorCode);

		// Reads the field directly instead of calling the getter, so a list that was never
		// accessed prints "null" and toString does not create one.
		sb.append(", orderDetailsList = " + orderDetailsList);

		// gcurl, egcurl, pImageurl and carrtrkurl are not part of this string.
		return sb.toString();

	}
}
