/*
 * Describes one line of a saved shopping bag, with each field tied to the column named in its
 * trailing comment, plus a price amount that has no column comment. It is a plain mutable holder.
 * The full constructor sets every field, while the no-argument one leaves the numbers at zero and
 * the strings at null.
 */
package com.dalderix.vsd.vo;

public class VushopbagVO {

    private int lineItemId;                                                                               //ORDER_LINE_ITEM_ID
    private String ctlgCde;                                                                                   //CTLG_CDE
    private String itemNbr;                                                                                    //ITEM_NBR
    private String colorCde;                                                                               //COLOR_CDE
    private String sizeCde;                                                                                  //SIZE_CDE
    /**
     * No range check is made, so zero or negative quantities are stored unchanged.
     */
    private int ordQty;                                                                                        //ORDER_QTY
    /**
     * Held as a long here, while VushopbaganonVO keeps its asset id as a String, so copying
     * between the two needs explicit parsing or formatting.
     */
    private long assetId;                                                                                     //ASSET_ID
    private String path;                                                                                          //PATH
    /**
     * Stored as a binary floating-point double, so 0.1 + 0.2 yields 0.30000000000000004; any
     * rounding to cents is left to callers.
     */
    private double priceAmt;

    public VushopbagVO() {
    }

    /**
     * Parameters follow field order; lineItemId, ordQty, assetId and priceAmt are primitives and
     * can never be null, while the five strings may be.
     */
    public VushopbagVO(int lineItemId, String ctlgCde, String itemNbr, String colorCde, String sizeCde, int ordQty, long assetId, String path, double priceAmt) {
        this.lineItemId = lineItemId;
        this.ctlgCde = ctlgCde;
        this.itemNbr = itemNbr;
        this.colorCde = colorCde;
        this.sizeCde = sizeCde;
        this.ordQty = ordQty;
        this.assetId = assetId;
        this.path = path;
        this.priceAmt = priceAmt;
    }

    public int getLineItemId() {
        return lineItemId;
    }

    public void setLineItemId(int lineItemId) {
        this.lineItemId = lineItemId;
    }

    public String getCtlgCde() {
        return ctlgCde;
    }

    public void setCtlgCde(String ctlgCde) {
        this.ctlgCde = ctlgCde;
    }

    public String getItemNbr() {
        return itemNbr;
    }

    public void setItemNbr(String itemNbr) {
        this.itemNbr = itemNbr;
    }

    public String getColorCde() {
        return colorCde;
    }

    public void setColorCde(String colorCde) {
        this.colorCde = colorCde;
    }

    public String getSizeCde() {
        return sizeCde;
    }

    public void setSizeCde(String sizeCde) {
        this.sizeCde = sizeCde;
    }

    public int getOrdQty() {
        return ordQty;
    }

    public void setOrdQty(int ordQty) {
        this.ordQty = ordQty;
    }

    public long getAssetId() {
        return assetId;
    }

    public void setAssetId(long assetId) {
        this.assetId = assetId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPriceAmt(double priceAmt) {
        this.priceAmt = priceAmt;
    }

    public double getPriceAmt() {
        return this.priceAmt;
    }

}
