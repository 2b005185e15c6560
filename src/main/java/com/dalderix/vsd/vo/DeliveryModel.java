/*
 * Serializable model of delivery choices and gift options, carrying a list of DeliveryOptionVO
 * entries, gift counts and flags, a shipping country, messages and a server time string. Every
 * member is a plain getter or setter except getGiftOptionsTotals, which returns a fixed value. The
 * class-level JsonInclude setting drops null-valued properties when Jackson writes the object, so
 * the Boolean emails flag, the strings and the lists can disappear from the output while the
 * primitive fields are always written.
 */
package com.dalderix.vsd.vo;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.lb.data.shipping.GiftWrapMessage;
import com.dalderix.vsd.exception.VSDException;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class DeliveryModel implements Serializable {

    /**
     * A fixed version id keeps previously serialized instances readable as long as field changes
     * stay compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Boxed rather than primitive, so it can be null and is then left out of JSON output.
     */
    private Boolean emails;
    private List<DeliveryOptionVO> deliveryOptions;
    // if list Of Gift Items in the Cart
    private boolean giftKits;
    private boolean giftOptionChecked;
    private String shippingCountry;
    private int giftBoxes;
    private int giftWrapKits;
    private String shipDelayMessage;
    private boolean flatRateShipping;
    private List<GiftWrapMessage> getGiftWrapMsgs;

    private boolean isDateSorted;
    private boolean isAllInPricing;
    private String serverDateTime;
    private boolean showTimeToOrder;

    /**
     * Stores the caller's list reference; later changes to that list show through this model.
     */
    public void setDeliveryOptions(List<DeliveryOptionVO> deliveryOptions) {
        this.deliveryOptions = deliveryOptions;
    }

    public List<DeliveryOptionVO> getDeliveryOptions() {
        return deliveryOptions;
    }

    public void setGiftKits(boolean giftKits) {
        this.giftKits = giftKits;
    }

    public boolean getGiftKits() throws VSDException {
        return giftKits;
    }

    public void setEmails(Boolean emails) {
        this.emails = emails;
    }

    public Boolean getEmails() {
        return emails;
    }

    public void setShippingCountry(String shippingCountry) {
        this.shippingCountry = shippingCountry;
    }

    public String getShippingCountry() {
        return shippingCountry;
    }

    public int getGiftBoxes() {
        return giftBoxes;
    }

    public void setGiftBoxes(int giftBoxes) {
        this.giftBoxes = giftBoxes;
    }

    public int getGiftWrapKits() {
        return giftWrapKits;
    }

    public void setGiftWrapKits(int giftWrapKits) {
        this.giftWrapKits = giftWrapKits;
    }

    /**
     * Returns the constant 15.0 whatever the gift counts or flags hold.
     */
    public Double getGiftOptionsTotals() {
        return 15.0;
    }

    public void setGiftOptionChecked(boolean giftOptionChecked) {
        this.giftOptionChecked = giftOptionChecked;
    }

    public boolean isGiftOptionChecked() {
        return giftOptionChecked;
    }

    public void setShipDelayMessage(String shipDelayMessage) {
        this.shipDelayMessage = shipDelayMessage;
    }

    public String getShipDelayMessage() {
        return shipDelayMessage;
    }

    public boolean isFlatRateShipping() {
        return flatRateShipping;
    }

    public void setFlatRateShipping(boolean flatRateShipping) {
        this.flatRateShipping = flatRateShipping;
    }

    /**
     * The doubled prefix comes from the field name, so bean tools see this property as
     * getGiftWrapMsgs.
     */
    public List<GiftWrapMessage> getGetGiftWrapMsgs() {
        return getGiftWrapMsgs;
    }

    public void setGetGiftWrapMsgs(List<GiftWrapMessage> getGiftWrapMsgs) {
        this.getGiftWrapMsgs = getGiftWrapMsgs;
    }

    @Override
    public String toString() {
        // Lists every instance field except getGiftWrapMsgs.
        return new ToStringBuilder(this)
                .append("emails", emails)
                .append("deliveryOptions", deliveryOptions)
                .append("giftKits", giftKits)
                .append("giftOptionChecked", giftOptionChecked)
                .append("shippingCountry", shippingCountry)
                .append("giftBoxes", giftBoxes)
                .append("giftWrapKits", giftWrapKits)
                .append("shipDelayMessage", shipDelayMessage)
                .append("flatRateShipping", flatRateShipping)
                .append("isDateSorted", isDateSorted)
                .append("isAllInPricing", isAllInPricing)
                .append("serverDateTime", serverDateTime)
                .append("showTimeToOrder", showTimeToOrder)
                .toString();
    }

    /**
     * Under JavaBeans naming this getter names the property dateSorted while setIsDateSorted names
     * isDateSorted; renaming either changes what tools such as Jackson read or write.
     */
    public boolean isDateSorted() {
        return isDateSorted;
    }

    public void setIsDateSorted(boolean isDateSorted) {
        this.isDateSorted = isDateSorted;
    }

    public boolean isAllInPricing() {
        return isAllInPricing;
    }

    /**
     * Same naming split as the date-sorted pair: the getter names allInPricing, this setter names
     * isAllInPricing.
     */
    public void setIsAllInPricing(boolean isAllInPricing) {
        this.isAllInPricing = isAllInPricing;
    }

    public String getServerDateTime() {
        return serverDateTime;
    }

    public void setServerDateTime(String serverDateTime) {
        this.serverDateTime = serverDateTime;
    }

    public boolean isShowTimeToOrder() {
        return showTimeToOrder;
    }

    public void setShowTimeToOrder(boolean showTimeToOrder) {
        this.showTimeToOrder = showTimeToOrder;
    }
}
