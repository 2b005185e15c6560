/*
 * Extends OffersExt with a remove code, a type string, two input-required flags, and two lists of
 * OfferMessaging split into high-alert and low-alert groups. It has only the implicit no-argument
 * constructor, which runs OffersExt's no-argument constructor, so status starts as "E" and the
 * wrapped offer is null.
 */
package com.dalderix.vsd.vo;

import java.util.List;

public class OfferModel extends OffersExt {
    private static final long serialVersionUID = 1L;
    private String removeCode;
    private boolean certificateNumReq;
    private boolean pinNumReq;

    /**
     * Both lists start null, and the setters store the caller's list itself, so later changes to
     * that list show here.
     */
    private List<OfferMessaging> highAlert;
    private List<OfferMessaging> lowAlert;
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isCertificateNumReq() {
        return certificateNumReq;
    }

    public void setCertificateNumReq(boolean certificateNumReq) {
        this.certificateNumReq = certificateNumReq;
    }

    public boolean isPinNumReq() {
        return pinNumReq;
    }

    public void setPinNumReq(boolean pinNumReq) {
        this.pinNumReq = pinNumReq;
    }

    public void setRemoveCode(String removeCode) {
        this.removeCode = removeCode;
    }

    public String getRemoveCode() {
        return removeCode;
    }

    public List<OfferMessaging> getHighAlert() {
        return highAlert;
    }

    public void setHighAlert(List<OfferMessaging> highAlert) {
        this.highAlert = highAlert;
    }

    public List<OfferMessaging> getLowAlert() {
        return lowAlert;
    }

    public void setLowAlert(List<OfferMessaging> lowAlert) {
        this.lowAlert = lowAlert;
    }
}
