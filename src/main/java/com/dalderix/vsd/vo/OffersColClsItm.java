/*
 * Groups one OfferItems, one OfferClass and one OfferCollection so they can be passed together.
 * Each starts null and is set and read through its own accessor pair, with no checks linking the
 * three. Unlike the other value objects here, it is not Serializable.
 */
package com.dalderix.vsd.vo;

import com.lb.data.offer.OfferClass;
import com.lb.data.offer.OfferCollection;
import com.lb.data.offer.OfferItems;

public class OffersColClsItm {

    public OfferItems getOfferItems() {
        return offerItems;
    }

    public void setOfferItems(OfferItems offerItems) {
        this.offerItems = offerItems;
    }

    private OfferItems offerItems;
    private OfferClass offerCls;

    public void setOfferCls(OfferClass offerCls) {
        this.offerCls = offerCls;
    }

    public OfferClass getOfferCls() {
        return offerCls;
    }

    public void setOfferColl(OfferCollection offerColl) {
        this.offerColl = offerColl;
    }

    public OfferCollection getOfferColl() {
        return offerColl;
    }

    private OfferCollection offerColl;

}
