/*
 * Holds one breakdown of order amounts, each as a decimal string, together with an exists flag, a
 * shipOffercode string and two lists of OrderTotalOfferVO for special and rebate offers. Every
 * amount starts as "0.0" and both lists start empty, so an object built with the no-argument
 * constructor reads as a zero order until setters fill it. The full constructor replaces these
 * defaults with the values passed, except merchExmptTot and merchNonExmptTot, which it does not
 * take and which stay "0.0". No arithmetic happens here: totals such as ordrTotal and paymentDue
 * are stored exactly as the caller computed them.
 */
package com.dalderix.vsd.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Order amounts, held as strings; used by OrderTotalVO for its totals.
 */

public class OrderVO implements Serializable {
    /**
     * Amounts are strings, so callers must parse them to calculate and format them to store; "0.0"
     * is the starting value, not null.
     */
    private String merchandiseSubTotal = "0.0";
    private String giftWrap = "0.0";
    private String shippingHandling = "0.0";
    private String specialOffer = "0.0";
    private String salesTax = "0.0";
    
    /**
     * The class keeps no link between salesTax and its Exempt and NonExempt counterparts, nor
     * between shipTax and its two, so setting one leaves the others unchanged and nothing checks
     * that they agree.
     */
    private String salesTaxExempt="0.0";
    private String salesTaxNonExempt="0.0";
    private String ordrTotal = "0.0";
    private String rebate = "0.0";
    private String egcApplied = "0.0";
    private String gcApplied = "0.0";
    private String gcTotal = "0.0";
    private String paymentDue = "0.0";
    private String shipTotal = "0.0";
    private String taxableTotal = "0.0";
    private String shipTax = "0.0";
    private String shipTaxExempt="0.0";
    private String shipTaxNonExempt="0.0";
    /**
     * Neither is a parameter of the full constructor, so they change only through setMerchExmptTot
     * and setMerchNonExmptTot.
     */
    private String merchExmptTot="0.0";
    private String merchNonExmptTot="0.0";
    /**
     * Defaults to false; only the full constructor and setExists change it.
     */
    private boolean exists;
    /*
     * This shipOffercode attribute will contain complete shipping related
     * discount code and description
     */
    private String shipOffercode = null;
    /**
     * Both start as empty lists, so a new object returns an empty list rather than null; the full
     * constructor and the setters store the caller's list reference itself, which may be null, and
     * later changes to that list show here.
     */
    private List<OrderTotalOfferVO> specialOffers = new ArrayList<OrderTotalOfferVO>();
    private List<OrderTotalOfferVO> rebateOffers = new ArrayList<OrderTotalOfferVO>();

    public OrderVO() {

    }

    /**
     * Passing null for any amount replaces its "0.0" default with null, which any later parsing of
     * that field then has to handle.
     */
    public OrderVO(String merchandiseSubTotal, String giftWrap, String shippingHandling,
                   String specialOffer, String salesTax, String salesTaxExempt,
                   String salesTaxNonExempt, String ordrTotal, String rebate,
                   String egcApplied, String gcApplied, String gcTotal, String paymentDue,
                   String shipTotal, String taxableTotal, String shipTax, String shipTaxExempt,
                   String shipTaxNonExempt, boolean exists, String shipOffercode,
                   List<OrderTotalOfferVO> specialOffers, List<OrderTotalOfferVO> rebateOffers) {
        super();
        this.merchandiseSubTotal = merchandiseSubTotal;
        this.giftWrap = giftWrap;
        this.shippingHandling = shippingHandling;
        this.specialOffer = specialOffer;
        this.salesTax = salesTax;
        this.salesTaxExempt = salesTaxExempt;
        this.salesTaxNonExempt = salesTaxNonExempt;
        this.ordrTotal = ordrTotal;
        this.rebate = rebate;
        this.egcApplied = egcApplied;
        this.gcApplied = gcApplied;
        this.gcTotal = gcTotal;
        this.paymentDue = paymentDue;
        this.shipTotal = shipTotal;
        this.taxableTotal = taxableTotal;
        this.shipTax = shipTax;
        this.shipTaxExempt = shipTaxExempt;
        this.shipTaxNonExempt = shipTaxNonExempt;
        this.exists = exists;
        this.shipOffercode = shipOffercode;
        this.specialOffers = specialOffers;
        this.rebateOffers = rebateOffers;
    }

    public String getMerchandiseSubTotal() {
        return merchandiseSubTotal;
    }

    public void setMerchandiseSubTotal(String merchandiseSubTotal) {
        this.merchandiseSubTotal = merchandiseSubTotal;
    }

    public String getGiftWrap() {
        return giftWrap;
    }

    public void setGiftWrap(String giftWrapCost) {
        this.giftWrap = giftWrapCost;
    }

    public String getShippingHandling() {
        return shippingHandling;
    }

    public void setShippingHandling(String shippingHandling) {
        this.shippingHandling = shippingHandling;
    }

    public String getSpecialOffer() {
        return specialOffer;
    }

    public void setSpecialOffer(String specialOffer) {
        this.specialOffer = specialOffer;
    }

    public String getSalesTax() {
        return salesTax;
    }

    public void setSalesTax(String salesTax) {
        this.salesTax = salesTax;
    }

    public String getOrdrTotal() {
        return ordrTotal;
    }

    public void setOrdrTotal(String ordrTotal) {
        this.ordrTotal = ordrTotal;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public String getGcApplied() {
        return gcApplied;
    }

    public void setGcApplied(String gcApplied) {
        this.gcApplied = gcApplied;
    }

    public String getPaymentDue() {
        return paymentDue;
    }

    public void setPaymentDue(String paymentDue) {
        this.paymentDue = paymentDue;
    }

    public String getShipTotal() {
        return shipTotal;
    }

    public void setShipTotal(String shipTotal) {
        this.shipTotal = shipTotal;
    }

    public String getTaxableTotal() {
        return taxableTotal;
    }

    public void setTaxableTotal(String taxableAmt) {
        this.taxableTotal = taxableAmt;
    }

    public String getShipTax() {
        return shipTax;
    }

    public void setShipTax(String shipTax) {
        this.shipTax = shipTax;
    }

    public String getShipOffercode() {
        return shipOffercode;
    }

    public void setShipOffercode(String shipOffercode) {
        this.shipOffercode = shipOffercode;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this object's
     * offers.
     */
    public List<OrderTotalOfferVO> getSpecialOffers() {
        return specialOffers;
    }

    public void setSpecialOffers(List<OrderTotalOfferVO> specialOffers) {
        this.specialOffers = specialOffers;
    }

    public List<OrderTotalOfferVO> getRebateOffers() {
        return rebateOffers;
    }

    public void setRebateOffers(List<OrderTotalOfferVO> rebateOffers) {
        this.rebateOffers = rebateOffers;
    }

    public void setEgcApplied(String egcApplied) {
        this.egcApplied = egcApplied;
    }

    public String getEgcApplied() {
        return egcApplied;
    }

    public void setGcTotal(String gcTotal) {
        this.gcTotal = gcTotal;
    }

    public String getGcTotal() {
        return gcTotal;
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }

    public boolean isExists() {
        return exists;
    }
    
 
    public String getSalesTaxExempt() {
        return salesTaxExempt;
    }

    public void setSalesTaxExempt(String salesTaxExempt) {
        this.salesTaxExempt = salesTaxExempt;
    }

    public String getSalesTaxNonExempt() {
        return salesTaxNonExempt;
    }

    public void setSalesTaxNonExempt(String salesTaxNonExempt) {
        this.salesTaxNonExempt = salesTaxNonExempt;
    }

    public String getShipTaxExempt() {
        return shipTaxExempt;
    }

    public void setShipTaxExempt(String shipTaxExempt) {
        this.shipTaxExempt = shipTaxExempt;
    }

    public String getShipTaxNonExempt() {
        return shipTaxNonExempt;
    }

    public void setShipTaxNonExempt(String shipTaxNonExempt) {
        this.shipTaxNonExempt = shipTaxNonExempt;
    }
    
    @Override
    public String toString() {
        // Prints every field, including merchExmptTot and merchNonExmptTot, though not in
        // declaration order, and renders each offer list through OrderTotalOfferVO.toString, so an
        // empty list prints as [].
        return "OrderVO [egcApplied=" + egcApplied + ", exists=" + exists + ", gcApplied=" +
                        gcApplied + ", gcTotal=" + gcTotal + ", giftWrap=" + giftWrap +
                        ", merchandiseSubTotal=" + merchandiseSubTotal + ", ordrTotal=" +
                        ordrTotal + ", paymentDue=" + paymentDue + ", rebate=" + rebate +
                        ", rebateOffers=" + rebateOffers + ", salesTax=" + salesTax + ", merchExmptTot=" + merchExmptTot + " , merchNonExmptTot="+ merchNonExmptTot+", salesTaxExempt=" + salesTaxExempt +
                        ", salesTaxNonExempt=" + salesTaxNonExempt + ", shipOffercode=" +
                        shipOffercode + ", shipTax=" + shipTax + ", shipTaxExempt=" +
                        shipTaxExempt + ", shipTaxNonExempt=" + shipTaxNonExempt +
                        ", shipTotal=" + shipTotal + ", shippingHandling=" + shippingHandling +
                        ", specialOffer=" + specialOffer + ", specialOffers=" + specialOffers +
                        ", taxableTotal=" + taxableTotal + "]";
    }

	public String getMerchExmptTot() {
		return merchExmptTot;
	}

	/**
	 * Stores the value as merchExmptTot; like the other amounts it is text and is not checked.
	 */
	public void setMerchExmptTot(String meExTot) {
		this.merchExmptTot = meExTot;
	}

	public String getMerchNonExmptTot() {
		return merchNonExmptTot;
	}

	public void setMerchNonExmptTot(String meNExTot) {
		this.merchNonExmptTot = meNExTot;
	}


}
