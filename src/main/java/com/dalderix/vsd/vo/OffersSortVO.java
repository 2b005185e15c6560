/*
 * Pairs a list of OffersExt with a list of OfferMessaging so both travel together. The lists are
 * public fields, so they can be read or replaced directly as well as through the accessors.
 */
package com.dalderix.vsd.vo;

import java.util.List;

public class OffersSortVO {
    public List<OffersExt> offersList;
    public List<OfferMessaging> offerMessagingList;

    public List<OffersExt> getOffersList() {
        return offersList;
    }

    public void setOffersList(List<OffersExt> offersList) {
        this.offersList = offersList;
    }

    public List<OfferMessaging> getOfferMessagingList() {
        return offerMessagingList;
    }

    public void setOfferMessagingList(List<OfferMessaging> offerMessagingList) {
        this.offerMessagingList = offerMessagingList;
    }

}
