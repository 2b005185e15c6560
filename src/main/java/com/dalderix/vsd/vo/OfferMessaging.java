/*
 * Holds one message about an offer for the client: its text and closed text, offer code, status,
 * three code strings, position, an error code, description, link, and optional upsell, feature and
 * pset data. Six booleans record which certificate and PIN inputs the offer needs and which
 * supplied inputs failed, and the certificate and PIN values themselves are kept alongside.
 * Instances are filled through the 13-argument constructor or the setters; apart from isError and
 * toString, every method reads or writes one field. OfferModel keeps these in its high-alert and
 * low-alert lists, and OffersSortVO pairs a list of them with OffersExt entries.
 */
package com.dalderix.vsd.vo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Jackson leaves out any property whose value is null, so unset String, Integer, Long, Double and
 * OfferUpsellModel fields vanish from the JSON. The primitive booleans and minOrdTotal are always
 * written, as false or 0.0 when never set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OfferMessaging implements Serializable {
    private static final long serialVersionUID = 1L;
    private String message;
    private String closedMessage;
    private String offerCode;
    private String status;
    private String code1;
    private String code2;
    private String code3;
    /**
     * These flags record which inputs the offer needs (certificate number, PIN, certificate
     * amount) and which supplied inputs failed; the 13-argument constructor resets all six to
     * false.
     */
    private boolean certificateNumReq;
    private boolean pinNumReq;
    /**
     * Jackson exposes this as certAmtReq, because the property name comes from the isCertAmtReq
     * and setCertAmtReq accessors, not from the private field.
     */
    private boolean isCertAmtReq;
    private boolean certNbrErr;
    private boolean certAmtErr;
    private boolean pinNbrErr;
    /**
     * For the same reason, this appears in JSON as bndlChild.
     */
    private boolean isBndlChild = false;
    private Integer index;
    private Integer serID;
    @JsonIgnore
    private String errorCode;

    private String offerDesc;
    private String offerLink = null;

    private String pinNbr;
    private Long certNbr;
    private Double certAmt;
    /**
     * Only this initializer sets it, so both constructors leave it true; it becomes false only
     * through setHighAlert(false).
     */
    private boolean highAlert = true;
    private OfferUpsellModel offerUpsellModel;
    private String featureID;
    private Long psetID;
    private String psetMessage;
    private String offersPromptPath;

    public double getMinOrdTotal() {
        return minOrdTotal;
    }

    public void setMinOrdTotal(double minOrdTotal) {
        this.minOrdTotal = minOrdTotal;
    }

    /**
     * Although it is declared after its accessors, the field behaves as usual. It stays 0.0 unless
     * setMinOrdTotal is called, since no constructor takes it.
     */
    private double minOrdTotal = 0.0;

    /**
     * Leaves every reference field null, every flag false except highAlert, and minOrdTotal at
     * 0.0. Jackson's default setup needs a no-argument constructor like this to build the object
     * when reading JSON.
     */
    public OfferMessaging() {

    }

    /**
     * Sets the text, codes, status, position, error code, description, link and upsell data, and
     * resets the input and error flags and isBndlChild to false. pinNbr, certNbr, certAmt,
     * featureID, psetID, psetMessage and offersPromptPath stay null until their setters run.
     */
    public OfferMessaging(String message, String closedMessage, String offerCode, String status, String code1, String code2, String code3, Integer index, Integer serID, String errorCode,
            String offerDesc, String offerLink, OfferUpsellModel offerUpsellModel) {
        this.message = message;
        this.closedMessage = closedMessage;
        this.offerCode = offerCode;
        this.status = status;
        this.code1 = code1;
        this.code2 = code2;
        this.code3 = code3;
        this.certificateNumReq = false;
        this.pinNumReq = false;
        this.isCertAmtReq = false;
        this.certNbrErr = false;
        this.certAmtErr = false;
        this.pinNbrErr = false;
        this.isBndlChild = false;
        this.index = index;
        this.serID = serID;
        this.errorCode = errorCode;
        this.offerDesc = offerDesc;
        this.offerLink = offerLink;
        this.offerUpsellModel = offerUpsellModel;
    }

    public Double getCertAmt() {
        return certAmt;
    }

    public void setCertAmt(Double certAmt) {
        this.certAmt = certAmt;
    }

    public boolean isCertAmtErr() {
        return certAmtErr;
    }

    public void setCertAmtErr(boolean certAmtErr) {
        this.certAmtErr = certAmtErr;
    }

    public boolean isCertificateNumReq() {
        return certificateNumReq;
    }

    public void setCertificateNumReq(boolean certificateNumReq) {
        this.certificateNumReq = certificateNumReq;
    }

    public Long getCertNbr() {
        return certNbr;
    }

    public void setCertNbr(Long certNbr) {
        this.certNbr = certNbr;
    }

    public boolean isCertNbrErr() {
        return certNbrErr;
    }

    public void setCertNbrErr(boolean certNbrErr) {
        this.certNbrErr = certNbrErr;
    }

    public String getClosedMessage() {
        return closedMessage;
    }

    public void setClosedMessage(String closedMessage) {
        this.closedMessage = closedMessage;
    }

    public String getCode1() {
        return code1;
    }

    public void setCode1(String code1) {
        this.code1 = code1;
    }

    public String getCode2() {
        return code2;
    }

    public void setCode2(String code2) {
        this.code2 = code2;
    }

    public String getCode3() {
        return code3;
    }

    public void setCode3(String code3) {
        this.code3 = code3;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public boolean isHighAlert() {
        return highAlert;
    }

    public void setHighAlert(boolean highAlert) {
        this.highAlert = highAlert;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public boolean isBndlChild() {
        return isBndlChild;
    }

    public void setBndlChild(boolean isBndlChild) {
        this.isBndlChild = isBndlChild;
    }

    public boolean isCertAmtReq() {
        return isCertAmtReq;
    }

    public void setCertAmtReq(boolean isCertAmtReq) {
        this.isCertAmtReq = isCertAmtReq;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    public String getOfferDesc() {
        return offerDesc;
    }

    public void setOfferDesc(String offerDesc) {
        this.offerDesc = offerDesc;
    }

    public String getOfferLink() {
        return offerLink;
    }

    public void setOfferLink(String offerLink) {
        this.offerLink = offerLink;
    }

    public String getPinNbr() {
        return pinNbr;
    }

    public void setPinNbr(String pinNbr) {
        this.pinNbr = pinNbr;
    }

    public boolean isPinNbrErr() {
        return pinNbrErr;
    }

    public void setPinNbrErr(boolean pinNbrErr) {
        this.pinNbrErr = pinNbrErr;
    }

    public boolean isPinNumReq() {
        return pinNumReq;
    }

    public void setPinNumReq(boolean pinNumReq) {
        this.pinNumReq = pinNumReq;
    }

    public Integer getSerID() {
        return serID;
    }

    public void setSerID(Integer serID) {
        this.serID = serID;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The result is derived from errorCode rather than stored: null or "" gives false, and any
     * other string, even " ", gives true. Under Jackson's default getter detection this method is
     * also written out as an error property, so the JSON can report an error even though errorCode
     * itself is hidden.
     */
    public boolean isError() {
        return !(this.errorCode == null || this.errorCode.isEmpty());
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

    public String getOffersPromptPath() {
        return offersPromptPath;
    }

    public void setOffersPromptPath(String offersPromptPath) {
        this.offersPromptPath = offersPromptPath;
    }

    @Override
    public String toString() {
        // Lists most fields but not pinNbr, certNbr, certAmt, highAlert, minOrdTotal or featureID,
        // so those values never appear in text built from it.
        return "OfferMessaging{" +
                "message=" + message + '\'' +
                ", closedMessage=" + closedMessage + '\'' +
                ", offerCode=" + offerCode + '\'' +
                ", status=" + status + '\'' +
                ", code1=" + code1 + '\'' +
                ", code2=" + code2 + '\'' +
                ", code3=" + code3 + '\'' +
                ", certificateNumReq=" + certificateNumReq + '\'' +
                ", pinNumReq=" + pinNumReq + '\'' +
                ", isCertAmtReq=" + isCertAmtReq + '\'' +
                ", certNbrErr=" + certNbrErr + '\'' +
                ", certAmtErr=" + certAmtErr + '\'' +
                ", pinNbrErr=" + pinNbrErr + '\'' +
                ", isBndlChild=" + isBndlChild + '\'' +
                ", index=" + index + '\'' +
                ", serID=" + serID + '\'' +
                ", errorCode=" + errorCode + '\'' +
                ", offerDesc=" + offerDesc + '\'' +
                ", offerLink=" + offerLink + '\'' +
                ", offerUpsellModel=" + offerUpsellModel +
                ", psetID=" + psetID + '\'' +
                ", psetMessage=" + psetMessage +
                ", offersPromptPath=" + offersPromptPath +
                '}';
    }
}
