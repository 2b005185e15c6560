/*
 * Holds two strings, an item-level and an offer-level call-out, each with a getter and setter;
 * both start null and nothing here fills them.
 */
package com.dalderix.vsd.vo;

public class PSMCallOutVO {
    
    private String itemLevelCallOut;
    private String offerLevelCallOut;
    
    public String getItemLevelCallOut() {
        return itemLevelCallOut;
    }
    public void setItemLevelCallOut(String itemLevelCallOut) {
        this.itemLevelCallOut = itemLevelCallOut;
    }
    public String getOfferLevelCallOut() {
        return offerLevelCallOut;
    }
    public void setOfferLevelCallOut(String offerLevelCallOut) {
        this.offerLevelCallOut = offerLevelCallOut;
    }
    
    

}
