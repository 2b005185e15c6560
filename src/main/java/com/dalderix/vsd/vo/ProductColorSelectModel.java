/*
 * Holds what one color choice of a product needs for display: the color code, price text, swatch
 * reference and product image reference. All are plain strings, set through the constructor or
 * setters without checking.
 */
package com.dalderix.vsd.vo;

/**
 *  bean to hold product color selection information
 */
public class ProductColorSelectModel {

    private String colorCode;
    /**
     * Price kept as text, so no arithmetic or currency handling happens here; the string is
     * returned exactly as stored.
     */
    private String itemPrice;
    private String swatch;
    private String productImage;

    /**
     * constructor
     */
    public ProductColorSelectModel() {
    }//end-inner constructor

    /**
     * constructor
     */
    public ProductColorSelectModel(String colorCode, String itemPrice, String swatch, String productImage) {
        this.colorCode = colorCode;
        this.itemPrice = itemPrice;
        this.swatch = swatch;
        this.productImage = productImage;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getSwatch() {
        return swatch;
    }

    public void setSwatch(String swatch) {
        this.swatch = swatch;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }
}//end-class
