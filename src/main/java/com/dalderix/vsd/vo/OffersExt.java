/*
 * Wraps an Offer with the status and inputs collected for it: offer code, certificate number and
 * amount, PIN, an auto-apply flag, position and feature id, plus discount and order-total figures
 * and an optional OfferUpsellModel. The constructors differ mainly in how they pick status: "E" by
 * default, "S" for an offer whose bundle indicator is 'Y', or the caller's value. After
 * construction, every field is plain get/set state. OfferModel extends this class, so its
 * instances also start with status "E".
 */
package com.dalderix.vsd.vo;

import com.lb.data.offer.Offer;
import com.dalderix.vsd.exception.VSDException;

import java.io.Serializable;
import java.util.List;

public class OffersExt implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Leaves offer null and sets status to "E"; OfferModel's implicit constructor runs this one.
     */
    public OffersExt() {
        this.status = "E";
    }

    /**
     * Takes status exactly as given, with no defaulting, so a null status stays null.
     */
    public OffersExt(Offer offer, String status) {
        this.status = status;
        this.offer = offer;
    }

    /**
     * Picks status from the offer's bundle indicator: 'Y' gives "S" and any other char gives "E".
     * offer must not be null, because getBundleInd is called on it first and a null would throw
     * NullPointerException.
     */
    public OffersExt(Offer offer) {
        if (offer.getBundleInd() == 'Y') {
            this.status = "S";
        } else {
            this.status = "E";
        }
        this.offer = offer;
    }

    /**
     * Stores the inputs, then chooses status. For a non-null offer with bundle indicator 'Y', a
     * caller's status is kept unless it is null or "E", and either of those becomes "S"; for
     * example "A" stays "A" and "E" becomes "S". For any other offer, or a null offer, the status
     * is kept as passed, and only null becomes "E".
     */
    public OffersExt(String offerCode, String status, Double certificateAmount, Long certificateNum, String pinNumber, boolean autoApply, Integer index, Offer offers, String featureID)
            throws VSDException {
        this.offerCode = offerCode;
        this.certNbr = certificateNum;
        this.certAmt = certificateAmount;
        this.pinNbr = pinNumber;
        this.autoApply = autoApply;
        this.index = index;
        this.offer = offers;
        this.featureID = featureID;

        // offer here is the field just assigned from the offers parameter, which is why that
        // assignment has to come before this check.
        if (offer != null && offer.getBundleInd() == 'Y') {
            this.status =
                    (status != null) && (!"E".equals(status)) ? status
                            : "S";
        } else {
            this.status = (status == null) ? "E" : status;

        }

    }

    private boolean autoApply;
    private Long certNbr;
    private Double certAmt;
    private String pinNbr;
    private String status;
    private Offer offer;
    private String offerCode;
    private String bundleKeyword;

    private Integer index;

    /**
     * Field initializers such as this one run before any constructor body, even though they are
     * declared after the constructors.
     */
    private boolean bogoMax = false;
    /**
     * These discount amounts and totals are plain doubles that start at 0.0. Only the 14-argument
     * constructor and the setters fill them, and no method here computes one from another.
     */
    private double spoDiscount;
    private double spoDiscountPercent;
    private double spoOrdTotal;
    private double inStockSpoOrdTotal;
    private double minOrdTotal;
    private boolean shippingOffer = false;
    /**
     * Null until set; the setter stores the caller's list itself.
     */
    private List<String> lstItemsExcluded;
    private OfferUpsellModel offerUpsellModel;
    private String featureID;
    private Long psetID;
    private String psetMessage;


    /**
     * Copies every value, status included, exactly as given, with no bundle check. minOrdTotal,
     * shippingOffer, lstItemsExcluded, offerUpsellModel, featureID, psetID and psetMessage keep
     * their defaults.
     */
    public OffersExt(boolean autoApply, Long certNbr, Double certAmt, String pinNbr, String status, Offer offer, String offerCode, String bundleKeyword, Integer index, boolean bogoMax,
            double spoDiscount, double spoDiscountPercent, double spoOrdTotal, double inStockSpoOrdTotal) {
        this.autoApply = autoApply;
        this.certNbr = certNbr;
        this.certAmt = certAmt;
        this.pinNbr = pinNbr;
        this.status = status;
        this.offer = offer;
        this.offerCode = offerCode;
        this.bundleKeyword = bundleKeyword;
        this.index = index;
        this.bogoMax = bogoMax;
        this.spoDiscount = spoDiscount;
        this.spoDiscountPercent = spoDiscountPercent;
        this.spoOrdTotal = spoOrdTotal;
        this.inStockSpoOrdTotal = inStockSpoOrdTotal;
    }

    public void setAutoApply(boolean autoApply) {
        this.autoApply = autoApply;
    }

    public boolean isAutoApply() {
        return autoApply;
    }

    public Offer getOffer() {
        return offer;
    }

    public void setOffer(Offer offer) {
        this.offer = offer;
    }

    public Long getCertNbr() {
        return certNbr;
    }

    public void setCertNbr(Long certNbr) {
        this.certNbr = certNbr;
    }

    public Double getCertAmt() {
        return certAmt;
    }

    public void setCertAmt(Double certAmt) {
        this.certAmt = certAmt;
    }

    public String getPinNbr() {
        return pinNbr;
    }

    public void setPinNbr(String pinNbr) {
        this.pinNbr = pinNbr;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    public String getBundleKeyword() {
        return bundleKeyword;
    }

    public void setBundleKeyword(String bundleKeyword) {
        this.bundleKeyword = bundleKeyword;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public Integer getIndex() {
        return index;
    }

    public void setBogoMax(boolean bogoMax) {
        this.bogoMax = bogoMax;
    }

    public boolean isBogoMax() {
        return bogoMax;
    }

    public void setSpoDiscount(double spoDiscount) {
        this.spoDiscount = spoDiscount;
    }

    public double getSpoDiscount() {
        return spoDiscount;
    }

    public void setSpoOrdTotal(double spoOrdTotal) {
        this.spoOrdTotal = spoOrdTotal;
    }

    public double getSpoOrdTotal() {
        return spoOrdTotal;
    }

    public void setInStockSpoOrdTotal(double inStockSpoOrdTotal) {
        this.inStockSpoOrdTotal = inStockSpoOrdTotal;
    }

    public double getInStockSpoOrdTotal() {
        return inStockSpoOrdTotal;
    }

    public void setSpoDiscountPercent(double spoDiscountPercent) {
        this.spoDiscountPercent = spoDiscountPercent;
    }

    public double getSpoDiscountPercent() {
        return spoDiscountPercent;
    }

    public void setShippingOffer(boolean shippingOffer) {
        this.shippingOffer = shippingOffer;
    }

    public boolean isShippingOffer() {
        return shippingOffer;
    }

    public void setLstItemsExcluded(List<String> lstItemsExcluded) {
        this.lstItemsExcluded = lstItemsExcluded;
    }

    public List<String> getLstItemsExcluded() {
        return lstItemsExcluded;
    }

    public double getMinOrdTotal() {
        return minOrdTotal;
    }

    public void setMinOrdTotal(double minOrdTotal) {
        this.minOrdTotal = minOrdTotal;
    }

    public OfferUpsellModel getOfferUpsellModel() {
        return offerUpsellModel;
    }

    public void setOfferUpsellModel(OfferUpsellModel offerUpsellModel) {
        this.offerUpsellModel = offerUpsellModel;
    }

    public String getFeatureID() {
        return featureID;
    }

    public void setFeatureID(String featureID) {
        this.featureID = featureID;
    }

    public Long getPsetID() {
        return psetID;
    }

    public void setPsetID(Long psetID) {
        this.psetID = psetID;
    }

    public String getPsetMessage() {
        return psetMessage;
    }

    public void setPsetMessage(String psetMessage) {
        this.psetMessage = psetMessage;
    }

    @Override
    public String toString() {
        // Prints the wrapped offer through its own toString, together with every field of this
        // class; fields added by a subclass such as OfferModel are not included.
        return "OffersExt{" +
                "autoApply=" + autoApply + '\'' +
                ", certNbr=" + certNbr + '\'' +
                ", certAmt=" + certAmt + '\'' +
                ", pinNbr=" + pinNbr + '\'' +
                ", status=" + status + '\'' +
                ", offer=" + offer + '\'' +
                ", offerCode=" + offerCode + '\'' +
                ", bundleKeyword=" + bundleKeyword + '\'' +
                ", index=" + index + '\'' +
                ", bogoMax=" + bogoMax + '\'' +
                ", spoDiscount=" + spoDiscount + '\'' +
                ", spoDiscountPercent=" + spoDiscountPercent + '\'' +
                ", spoOrdTotal=" + spoOrdTotal + '\'' +
                ", inStockSpoOrdTotal=" + inStockSpoOrdTotal + '\'' +
                ", minOrdTotal=" + minOrdTotal + '\'' +
                ", shippingOffer=" + shippingOffer + '\'' +
                ", lstItemsExcluded=" + lstItemsExcluded + '\'' +
                ", offerUpsellModel=" + offerUpsellModel + '\'' +
                ", featureID=" + featureID +
                ", psetID=" + psetID +
                ", psetMessage=" + psetMessage +
                '}';
    }
}
