/*
 * Holds, in one mutable object, a shopping bag, its gclineItems list, a set of boolean switches
 * and a set of result slots (delivery, tax address, offers and their messages, payments, order
 * total, counts, upsell messages, currency) that callers read and write through plain getters and
 * setters. Either argument-taking constructor fixes the bag, the list and the first four switches
 * up front, and every other field keeps its declared default until a setter changes it. No method
 * here reads one field to set another, so any order between filling steps is left to the callers.
 * Equality, hashing and the text form each cover every field, built with Commons Lang builders.
 */
package com.dalderix.vsd.vo;

import com.lb.data.common.UserExperience;
import com.lb.data.customer.AddressBook;
import com.lb.data.customer.Customer;
import com.lb.data.sessionData.CustomerInfo;
import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class BagValidatorVO {

    /**
     * These four are the only switches the argument-taking constructors set; a value chosen there
     * can still be changed later through its setter.
     */
    private boolean gcEgcSessionValidate = false;
    private boolean inventoryCheck = false;
    private boolean skuCarryOver = false;
    private boolean lineItemCount = false;
    /**
     * bag and gclineItems keep the references passed in, so later changes a caller makes to that
     * bag or list show up here too; both stay null after the no-argument constructor.
     */
    private ShoppingBag bag = null;
    private List<LineItem> gclineItems = null;
    private boolean giftWrapinSession = false;
    /**
     * vbMessage, orderTotalVO and shoppingBagCounts are created eagerly so their getters return a
     * usable object without a null check, unless a setter has since replaced one with null.
     */
    private ViewBagMessaging vbMessage = new ViewBagMessaging();
    private boolean evaluateTax = false;
    private boolean evaluateShipping = false;
    private DeliveryOptionVO deliveryVO = null;
    private TaxAddressVO taxAddrVO = null;
    /**
     * evaluateOffer and autoRejected have no initializer but, as primitive booleans, still start
     * false.
     */
    private boolean evaluateOffer;
    /**
     * The three message lists start null, not empty, so a reader must handle null before iterating
     * them.
     */
    private List<OfferMessaging> offersMessaging = null;;
    private List<OfferMessaging> lowAlertMessages = null;
    private List<OfferMessaging> highAlertMessages = null;
    private boolean autoRejected;
    private Customer customer = null;
    private String logonID = null;
    private AddressBook shippingAddress = null;
    private List<OffersExt> offers = null;
    private List<Integer> serIDNAP = null;
    private String mfCustomerNbr = null;
    private boolean evaluateHazmat = false;
    private boolean restricted = false;
    /**
     * Boxed Character, so an unset shipCode stays null and distinct from every real code; unboxing
     * it to char while null throws NullPointerException.
     */
    private Character shipCode;
    private boolean calcOrderTotal = false;
    private PaymentsVO payVO = null;
    private OrderTotalVO orderTotalVO = new OrderTotalVO();
    private boolean sortItems = false;
    private boolean ccOfferEval = false;
    private CustomerInfo customerInfo = null;
    private List<String> lstPrevItemIds;
    private Set<String> itemNbrs;
    private ShoppingBagCounts shoppingBagCounts = new ShoppingBagCounts();
    /**
     * Declared as LinkedHashMap rather than Map, so iteration follows insertion order and the
     * setter accepts only that type or a subclass.
     */
    private LinkedHashMap<String, UserExperience> abcCookie;
    private String dateOverride;
    private Messages upsellMsg;
    private Messages mobileUpsellMsg;
    /**
     * bagTotal is kept as text, so equals compares it character by character: "10.0" and "10.00"
     * make two otherwise identical objects unequal.
     */
    private String bagTotal;
    private boolean estimatedTotals; 

    
    /**
     * These sets hold no duplicates, and each starts null until a caller supplies one.
     */
    private Set<String> ctlgCdes;
    private Set<String> ctlgCdeItemNbrs;
    private Set<Long> assetIds;
    
    /**
     * currencyCode and currency are set independently; no code here keeps the code string and the
     * conversion object in agreement.
     */
    private String currencyCode;
    private CurrencyConversionVO currency;

    /**
     * Unlike every other switch, these two start true, so a caller must set them false to turn
     * them off.
     */
    private boolean applyRebateOffers = true;
    private boolean applyPayTypeOffers = true;
    private boolean eshopShipping;  
    /**
     * Values are boxed Integer, so looking up an absent key returns null, which throws if unboxed
     * to int.
     */
    private Map<String, Integer> qtyLeftMsgMap;
    private String flatRateShippingVer;

    /**
     * Leaves every field at its declared default: switches false except the two that start true,
     * the three eager objects created, everything else null.
     */
    public BagValidatorVO() {}

    /**
     * Stores the four switches and two references exactly as given; giftWrapinSession and the
     * remaining switches keep their defaults. For example, (bag, items, false, true, false, true)
     * turns on only inventoryCheck and lineItemCount.
     */
    public BagValidatorVO(ShoppingBag bag, List<LineItem> gclineItems, boolean gcEgcSessionValidate,
            boolean inventoryCheck, boolean skuCarryOver, boolean lineItemCount) {
        this.gcEgcSessionValidate = gcEgcSessionValidate;
        this.inventoryCheck = inventoryCheck;
        this.skuCarryOver = skuCarryOver;
        this.lineItemCount = lineItemCount;
        this.bag = bag;
        this.gclineItems = gclineItems;
        
    }

    /**
     * Forces gcEgcSessionValidate, inventoryCheck and lineItemCount to true and leaves only
     * skuCarryOver to the caller; (bag, items, false) sets the same fields as the six-argument
     * form called with (bag, items, true, true, false, true).
     */
    public BagValidatorVO(ShoppingBag bag,List<LineItem> gclineItems,boolean skuCarryOver){
        this.bag=bag;
        this.gclineItems=gclineItems;
        this.gcEgcSessionValidate = true;
        this.inventoryCheck = true;
        this.lineItemCount = true;
        this.skuCarryOver=skuCarryOver;

    }


    public boolean isGcEgcSessionValidate() {
        return gcEgcSessionValidate;
    }

    /**
     * Can turn off the true forced by the three-argument constructor.
     */
    public void setGcEgcSessionValidate(boolean gcEgcSessionValidate) {
        this.gcEgcSessionValidate = gcEgcSessionValidate;
    }

    public boolean isInventoryCheck() {
        return inventoryCheck;
    }

    public void setInventoryCheck(boolean inventoryCheck) {
        this.inventoryCheck = inventoryCheck;
    }

    public boolean isSkuCarryOver() {
        return skuCarryOver;
    }

    public void setSkuCarryOver(boolean skuCarryOver) {
        this.skuCarryOver = skuCarryOver;
    }

    public boolean isLineItemCount() {
        return lineItemCount;
    }

    public void setLineItemCount(boolean lineItemCount) {
        this.lineItemCount = lineItemCount;
    }

    public ShoppingBag getBag() {
        return bag;
    }

    public void setBag(ShoppingBag bag) {
        this.bag = bag;
    }

    public List<LineItem> getGclineItems() {
        return gclineItems;
    }

    /**
     * Keeps the caller's list itself, so adding to or clearing it afterwards changes what
     * getGclineItems returns.
     */
    public void setGclineItems(List<LineItem> gclineItems) {
        this.gclineItems = gclineItems;
    }

    public boolean isGiftWrapinSession() {
        return giftWrapinSession;
    }

    public void setGiftWrapinSession(boolean giftWrapinSession) {
        this.giftWrapinSession = giftWrapinSession;
    }

    public ViewBagMessaging getVbMessage() {
        return vbMessage;
    }

    /**
     * Replaces the eagerly created instance; passing null makes getVbMessage return null from then
     * on.
     */
    public void setVbMessage(ViewBagMessaging vbMessage) {
        this.vbMessage = vbMessage;
    }

    public boolean isEvaluateTax() {
        return evaluateTax;
    }

    public void setEvaluateTax(boolean evaluateTax) {
        this.evaluateTax = evaluateTax;
    }

    public TaxAddressVO getTaxAddrVO() {
        return taxAddrVO;
    }

    public void setTaxAddrVO(TaxAddressVO taxAddrVO) {
        this.taxAddrVO = taxAddrVO;
    }

    public boolean isEvaluateOffer() {
        return evaluateOffer;
    }

    public void setEvaluateOffer(boolean evaluateOffer) {
        this.evaluateOffer = evaluateOffer;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public AddressBook getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(AddressBook shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getMfCustomerNbr() {
        return mfCustomerNbr;
    }

    public void setMfCustomerNbr(String mfCustomerNbr) {
        this.mfCustomerNbr = mfCustomerNbr;
    }

    public boolean isEvaluateHazmat() {
        return evaluateHazmat;
    }

    public void setEvaluateHazmat(boolean evaluateHazmat) {
        this.evaluateHazmat = evaluateHazmat;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }

    public void setShipCode(Character shipCode) {
        this.shipCode = shipCode;
    }

    public Character getShipCode() {
        return shipCode;
    }

    public void setEvaluateShipping(boolean evaluateShipping) {
        this.evaluateShipping = evaluateShipping;
    }

    public boolean isEvaluateShipping() {
        return evaluateShipping;
    }

    public void setDeliveryVO(DeliveryOptionVO deliveryVO) {
        this.deliveryVO = deliveryVO;
    }

    public DeliveryOptionVO getDeliveryVO() {
        return deliveryVO;
    }

    /**
     * Stores the list as given; null is accepted, and equals treats two null lists as equal.
     */
    public void setOffers(List<OffersExt> offers) {
        this.offers = offers;
    }

    public List<OffersExt> getOffers() {
        return offers;
    }

    public void setOffersMessaging(List<OfferMessaging> offersMessaging) {
        this.offersMessaging = offersMessaging;
    }

    public List<OfferMessaging> getOffersMessaging() {
        return offersMessaging;
    }

    public void setAutoRejected(boolean autoRejected) {
        this.autoRejected = autoRejected;
    }

    public boolean isAutoRejected() {
        return autoRejected;
    }

    public void setSerIDNAP(List<Integer> serIDNAP) {
        this.serIDNAP = serIDNAP;
    }

    public List<Integer> getSerIDNAP() {
        return serIDNAP;
    }

    public void setLogonID(String logonID) {
        this.logonID = logonID;
    }

    public String getLogonID() {
        return logonID;
    }

    public void setLowAlertMessages(List<OfferMessaging> lowAlertMessages) {
        this.lowAlertMessages = lowAlertMessages;
    }

    public List<OfferMessaging> getLowAlertMessages() {
        return lowAlertMessages;
    }

    public void setHighAlertMessages(List<OfferMessaging> highAlertMessages) {
        this.highAlertMessages = highAlertMessages;
    }

    public List<OfferMessaging> getHighAlertMessages() {
        return highAlertMessages;
    }

    /**
     * Replaces the eagerly created OrderTotalVO; passing null makes getOrderTotalVO return null
     * from then on.
     */
    public void setOrderTotalVO(OrderTotalVO orderTotalVO) {
        this.orderTotalVO = orderTotalVO;
    }

    public OrderTotalVO getOrderTotalVO() {
        return orderTotalVO;
    }

    public void setPayVO(PaymentsVO payVO) {
        this.payVO = payVO;
    }

    public PaymentsVO getPayVO() {
        return payVO;
    }

    public void setCalcOrderTotal(boolean calcOrderTotal) {
        this.calcOrderTotal = calcOrderTotal;
    }

    public boolean isCalcOrderTotal() {
        return calcOrderTotal;
    }

    public boolean isSortItems() {
        return sortItems;
    }

    public void setSortItems(boolean sort) {
        this.sortItems = sort;
    }

    public void setCcOfferEval(boolean ccOfferEval) {
        this.ccOfferEval = ccOfferEval;
    }

    public boolean isCcOfferEval() {
        return ccOfferEval;
    }

    public void setCustomerInfo(CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    /**
     * A List keeps order and may repeat ids, unlike the itemNbrs set below.
     */
    public List<String> getLstPrevItemIds() {
        return lstPrevItemIds;
    }

    public void setLstPrevItemIds(List<String> lstPrevItemIds) {
        this.lstPrevItemIds = lstPrevItemIds;
    }

    public Set<String> getItemNbrs() {
        return itemNbrs;
    }

    public void setItemNbrs(Set<String> itemNbrs) {
        this.itemNbrs = itemNbrs;
    }

    public ShoppingBagCounts getShoppingBagCounts() {
        return shoppingBagCounts;
    }

    /**
     * Same rule as setOrderTotalVO: null replaces the eagerly created ShoppingBagCounts.
     */
    public void setShoppingBagCounts(ShoppingBagCounts shoppingBagCounts) {
        this.shoppingBagCounts = shoppingBagCounts;
    }

    public Messages getUpsellMsg() {
        return upsellMsg;
    }

    public void setUpsellMsg(Messages upsellMsg) {
        this.upsellMsg = upsellMsg;
    }

    public Messages getMobileUpsellMsg() {
        return mobileUpsellMsg;
    }

    public void setMobileUpsellMsg(Messages mobileUpsellMsg) {
        this.mobileUpsellMsg = mobileUpsellMsg;
    }

    public LinkedHashMap<String, UserExperience> getAbcCookie() {
        return abcCookie;
    }

    /**
     * Keeps the map by reference; its insertion order is the order toString prints.
     */
    public void setAbcCookie(LinkedHashMap<String, UserExperience> abcCookie) {
        this.abcCookie = abcCookie;
    }

    public String getDateOverride() {
        return dateOverride;
    }

    public void setDateOverride(String dateOverride) {
        this.dateOverride = dateOverride;
    }

	public String getBagTotal() {
		return bagTotal;
	}

	public void setBagTotal(String bagTotal) {
		this.bagTotal = bagTotal;
	}

	public boolean isEstimatedTotals() {
		return estimatedTotals;
	}

	public void setEstimatedTotals(boolean estimatedTotals) {
		this.estimatedTotals = estimatedTotals;
	}

	public Set<String> getCtlgCdes() {
		return ctlgCdes;
	}

	public void setCtlgCdes(Set<String> ctlgCdes) {
		this.ctlgCdes = ctlgCdes;
	}

	public Set<String> getCtlgCdeItemNbrs() {
		return ctlgCdeItemNbrs;
	}

	public void setCtlgCdeItemNbrs(Set<String> ctlgCdeItemNbrs) {
		this.ctlgCdeItemNbrs = ctlgCdeItemNbrs;
	}

	public Set<Long> getAssetIds() {
		return assetIds;
	}

	/**
	 * Ids compare by Long value, and the set passed in is kept, not copied.
	 */
	public void setAssetIds(Set<Long> assetIds) {
		this.assetIds = assetIds;
	}
	
	public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public CurrencyConversionVO getCurrency() {
        return currency;
    }

    public void setCurrency(CurrencyConversionVO currency) {
        this.currency = currency;
    }

    public boolean isApplyRebateOffers() {
		return applyRebateOffers;
	}

	public void setApplyRebateOffers(boolean applyRebateOffers) {
		this.applyRebateOffers = applyRebateOffers;
	}
	
	 public boolean isApplyPayTypeOffers() {
		return applyPayTypeOffers;
		}

     public void setApplyPayTypeOffers(boolean applyPayTypeOffers) {
		this.applyPayTypeOffers = applyPayTypeOffers;
		}
    
	public boolean isEshopShipping() {
        return eshopShipping;
    }

    public void setEshopShipping(boolean eshopShipping) {
        this.eshopShipping = eshopShipping;
    }
    
	public Map<String, Integer> getQtyLeftMsgMap() {
		return qtyLeftMsgMap;
		}

    public void setQtyLeftMsgMap(Map<String, Integer> qtyLeftMsgMap) {
		this.qtyLeftMsgMap = qtyLeftMsgMap;
		}
    
    public String getFlatRateShippingVer() {
        return flatRateShippingVer;
    }

    public void setFlatRateShippingVer(String flatRateShippingVer) {
        this.flatRateShippingVer = flatRateShippingVer;
    }

    @Override
    public boolean equals(Object obj) {
        // The null check comes first so the class comparison below never calls getClass on null.
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // Requires the exact same class: an instance of any subclass never equals a
        // BagValidatorVO, which keeps equals symmetric.
        if (obj.getClass() != getClass()) {
            return false;
        }
        BagValidatorVO rhs = (BagValidatorVO) obj;
        // EqualsBuilder skips the remaining comparisons after the first mismatch, compares object
        // fields with their own equals and treats two nulls as equal, so the result depends on how
        // bag, customer and the other nested types define equals.
        return new EqualsBuilder().append(this.gcEgcSessionValidate, rhs.gcEgcSessionValidate)

                .append(this.inventoryCheck, rhs.inventoryCheck).append(this.skuCarryOver, rhs.skuCarryOver)

                .append(this.lineItemCount, rhs.lineItemCount).append(this.bag, rhs.bag)

                .append(this.gclineItems, rhs.gclineItems).append(this.giftWrapinSession, rhs.giftWrapinSession)

                .append(this.vbMessage, rhs.vbMessage).append(this.evaluateTax, rhs.evaluateTax)

                .append(this.evaluateShipping, rhs.evaluateShipping).append(this.deliveryVO, rhs.deliveryVO)

                .append(this.taxAddrVO, rhs.taxAddrVO).append(this.evaluateOffer, rhs.evaluateOffer)

                .append(this.offersMessaging, rhs.offersMessaging).append(this.lowAlertMessages, rhs.lowAlertMessages)

                .append(this.highAlertMessages, rhs.highAlertMessages).append(this.autoRejected, rhs.autoRejected)

                .append(this.customer, rhs.customer).append(this.logonID, rhs.logonID)

                .append(this.shippingAddress, rhs.shippingAddress).append(this.offers, rhs.offers)

                .append(this.serIDNAP, rhs.serIDNAP).append(this.mfCustomerNbr, rhs.mfCustomerNbr)

                .append(this.evaluateHazmat, rhs.evaluateHazmat).append(this.restricted, rhs.restricted)

                .append(this.shipCode, rhs.shipCode).append(this.calcOrderTotal, rhs.calcOrderTotal).append(this.payVO, rhs.payVO)

                .append(this.orderTotalVO, rhs.orderTotalVO).append(this.sortItems, rhs.sortItems).append(this.ccOfferEval, rhs.ccOfferEval)

                .append(this.customerInfo, rhs.customerInfo).append(this.lstPrevItemIds, rhs.lstPrevItemIds)

                .append(this.itemNbrs, rhs.itemNbrs).append(this.shoppingBagCounts, rhs.shoppingBagCounts)

                .append(this.abcCookie, rhs.abcCookie).append(this.dateOverride, rhs.dateOverride)

                .append(this.upsellMsg, rhs.upsellMsg).append(this.mobileUpsellMsg, rhs.mobileUpsellMsg)

                .append(this.bagTotal, rhs.bagTotal).append(this.estimatedTotals, rhs.estimatedTotals)

                .append(this.ctlgCdes, rhs.ctlgCdes).append(this.ctlgCdeItemNbrs, rhs.ctlgCdeItemNbrs)
                
                .append(this.assetIds, rhs.assetIds).append(this.currencyCode, rhs.currencyCode).append(this.currency, rhs.currency)
                .append(this.applyRebateOffers, rhs.applyRebateOffers)
                .append(this.applyPayTypeOffers, rhs.applyPayTypeOffers)
                .append(this.eshopShipping, rhs.eshopShipping)
                .append(this.qtyLeftMsgMap, rhs.qtyLeftMsgMap)
                .append(this.flatRateShippingVer, rhs.flatRateShippingVer)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Appends the same fields as equals, so equal objects get equal hashes. HashCodeBuilder
        // starts at 17 and multiplies by 37 per field, adding 0 for true and 1 for false: a first
        // field of true gives 17*37+0 = 629. Every field is mutable, so changing one while the
        // object sits in a HashSet or serves as a HashMap key leaves it filed under its old hash.
        return new HashCodeBuilder().append(this.gcEgcSessionValidate) 

                .append(this.inventoryCheck).append(this.skuCarryOver) 

                .append(this.lineItemCount).append(this.bag)               

                .append(this.gclineItems).append(this.giftWrapinSession)

                .append(this.vbMessage).append(this.evaluateTax) 

                .append(this.evaluateShipping).append(this.deliveryVO) 

                .append(this.taxAddrVO).append(this.evaluateOffer) 

                .append(this.offersMessaging).append(this.lowAlertMessages)

                .append(this.highAlertMessages).append(this.autoRejected)

                .append(this.customer).append(this.logonID)

                .append(this.shippingAddress).append(this.offers)

                .append(this.serIDNAP).append(this.mfCustomerNbr) 

                .append(this.evaluateHazmat).append(this.restricted)

                .append(this.shipCode).append(this.calcOrderTotal)

                .append(this.payVO).append(this.orderTotalVO) 

                .append(this.sortItems).append(this.ccOfferEval) 

                .append(this.customerInfo).append(this.lstPrevItemIds) 

                .append(this.itemNbrs).append(this.shoppingBagCounts)

                .append(this.abcCookie).append(this.dateOverride)

                .append(this.upsellMsg).append(this.mobileUpsellMsg)

                .append(this.bagTotal).append(this.estimatedTotals)

                .append(this.ctlgCdes).append(this.ctlgCdeItemNbrs)
                
                .append(this.assetIds).append(this.currencyCode).append(this.currency)
                .append(this.applyRebateOffers)
                .append(this.applyPayTypeOffers)
                .append(this.eshopShipping)
                .append(this.qtyLeftMsgMap)
                .append(this.flatRateShippingVer)
                .toHashCode();
    }

    @Override
    public String toString() {
        // The default ToStringBuilder style prints the class name, an identity hash and name=value
        // pairs in brackets; nested objects such as bag and customer print through their own
        // toString, so the text can be long.
        return new ToStringBuilder(this).append("gcEgcSessionValidate", this.gcEgcSessionValidate) 

                .append("inventoryCheck", this.inventoryCheck).append("skuCarryOver", this.skuCarryOver) 

                .append("lineItemCount", this.lineItemCount).append("bag", this.bag) 

                .append("gclineItems", this.gclineItems).append("giftWrapinSession", this.giftWrapinSession) 

                .append("vbMessage", this.vbMessage).append("evaluateTax", this.evaluateTax) 

                .append("evaluateShipping", this.evaluateShipping).append("deliveryVO", this.deliveryVO) 

                .append("taxAddrVO", this.taxAddrVO).append("evaluateOffer", this.evaluateOffer) 

                .append("offersMessaging", this.offersMessaging).append("lowAlertMessages", this.lowAlertMessages) 

                .append("highAlertMessages", this.highAlertMessages).append("autoRejected", this.autoRejected) 

                .append("customer", this.customer).append("logonID", this.logonID) 

                .append("shippingAddress", this.shippingAddress).append("offers", this.offers) 

                .append("serIDNAP", this.serIDNAP).append("mfCustomerNbr", this.mfCustomerNbr) 

                .append("evaluateHazmat", this.evaluateHazmat).append("restricted", this.restricted) 

                .append("shipCode", this.shipCode).append("calcOrderTotal", this.calcOrderTotal) 

                .append("payVO", this.payVO).append("orderTotalVO", this.orderTotalVO) 

                .append("sortItems", this.sortItems).append("ccOfferEval", this.ccOfferEval) 

                .append("customerInfo", this.customerInfo).append("lstPrevItemIds", this.lstPrevItemIds) 

                .append("itemNbrs", this.itemNbrs).append("shoppingBagCounts", this.shoppingBagCounts) 

                .append("abcCookie", this.abcCookie).append("dateOverride", this.dateOverride)

                .append("upsellMsg", this.upsellMsg).append("mobileUpsellMsg", this.mobileUpsellMsg)

                .append("bagTotal", this.bagTotal).append("estimatedTotals", this.estimatedTotals)

                .append("ctlgCdes", this.ctlgCdes).append("ctlgCdeItemNbrs", this.ctlgCdeItemNbrs)
                
                .append("assetIds", this.assetIds).append("currencyCode", this.currencyCode).append("currency", this.currency)
                .append("applyRebateOffers", this.applyRebateOffers)
                .append("applyPayTypeOffers", this.applyPayTypeOffers)
                .append("eshopShipping", this.eshopShipping)
                .append("qtyLeftMsgMap", this.qtyLeftMsgMap)
                .append("flatRateShippingVer", this.flatRateShippingVer)
                .toString();
    }

}
