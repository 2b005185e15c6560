/*
 * Holds one product's display data for a personalized product list: the ctlgCde and displayItemNbr
 * values, descriptions, image references, price text, swatch count, rating and review totals, and
 * two love-related flags. The class has no logic. Values go in through the long constructor or the
 * setters and come back unchanged through the getters. Lists are kept by reference, so a caller
 * who changes a list after passing it in also changes what this object returns.
 */
package com.dalderix.vsd.vo;

import java.util.List;

/**
 *  bean to hold personalized product information
 */
public class PersonalizedProductModel {

    private String ctlgCde;
    private String displayItemNbr;
    private String collShortDescription;
    private boolean newFlag;
    /**
     * Stored and returned as the same list object the caller supplied; nothing here copies it or
     * guards against null.
     */
    private List<String> brands;
    private List<String> images;
    /**
     * Defaults to 0 when the object is built with the no-argument constructor.
     */
    private int availableSwatchCount;
    private String longDescription;
    private String longDescriptionTrunc;
    private String shortDescription;
    private String seoUrl;
    private String collectionImage;
    private String mainImage;
    private List<String> altImages;
    private String coreMetric;
    /**
     * Price is held as text and the class does no numeric parsing or formatting, so a reader gets
     * whatever string the producer supplied.
     */
    private String productPrice;
    /**
     * Boxed, so a missing rating stays null rather than 0.0; the long constructor does not set it,
     * so it is null until setRatings runs.
     */
    private Double ratings;
    /**
     * Boxed like ratings and null until setReviews is called, so a reader can tell an unset count
     * apart from zero.
     */
    private Long reviews;
    /**
     * Separate from lovable: no constructor sets it, so it starts false and changes only through
     * setLoved.
     */
    private boolean loved;
    private boolean lovable;

    /**
     * constructor
     */
    public PersonalizedProductModel() {
    }//end-inner constructor

    /**
     * constructor
     */
    public PersonalizedProductModel(String ctlgCde, String displayItemNbr, String collShortDescription, boolean newFlag, List<String> brands, List<String> images, int availableSwatchCount, String shortDescription, String seoUrl, String collectionImage , String coreMetric , String productPrice , boolean loveable , String longDescription, String longDescriptionTrunc, String mainImage, List<String> altImages) {
        // Arguments are positional and their order differs from the field order. The two long
        // descriptions follow the lovable flag, and mainImage and altImages come last, so a caller
        // must match the parameter list exactly; swapped String arguments still compile.
        this.ctlgCde = ctlgCde;
        this.displayItemNbr = displayItemNbr;
        this.collShortDescription = collShortDescription;
        this.newFlag = newFlag;
        this.brands = brands;
        this.images = images;
        this.availableSwatchCount = availableSwatchCount;
        this.longDescription = longDescription;
        this.longDescriptionTrunc = longDescriptionTrunc;
        this.shortDescription = shortDescription;
        this.seoUrl = seoUrl;
        this.collectionImage = collectionImage;
        this.mainImage = mainImage;
        this.altImages = altImages;
        this.coreMetric = coreMetric;
        this.productPrice = productPrice;
        // The parameter spelled loveable feeds the lovable field; ratings, reviews and loved are
        // left at their defaults here.
        this.lovable = loveable;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public List<String> getAltImages() {
        return altImages;
    }

    public void setAltImages(List<String> altImages) {
        this.altImages = altImages;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public String getLongDescriptionTrunc() {
        return longDescriptionTrunc;
    }

    public void setLongDescriptionTrunc(String longDescriptionTrunc) {
        this.longDescriptionTrunc = longDescriptionTrunc;
    }

    public String getCtlgCde() {
        return ctlgCde;
    }

    public void setCtlgCde(String ctlgCde) {
        this.ctlgCde = ctlgCde;
    }

    public String getDisplayItemNbr() {
        return displayItemNbr;
    }

    public void setDisplayItemNbr(String displayItemNbr) {
        this.displayItemNbr = displayItemNbr;
    }

    public String getCollShortDescription() {
        return collShortDescription;
    }

    public void setCollShortDescription(String collShortDescription) {
        this.collShortDescription = collShortDescription;
    }

    public boolean isNewFlag() {
        return newFlag;
    }

    public void setNewFlag(boolean newFlag) {
        this.newFlag = newFlag;
    }

    public List<String> getBrands() {
        return brands;
    }

    public void setBrands(List<String> brands) {
        this.brands = brands;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getAvailableSwatchCount() {
        return availableSwatchCount;
    }

    public void setAvailableSwatchCount(int availableSwatchCount) {
        this.availableSwatchCount = availableSwatchCount;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getSeoUrl() {
        return seoUrl;
    }

    public void setSeoUrl(String seoUrl) {
        this.seoUrl = seoUrl;
    }

    public String getCollectionImage() {
        return collectionImage;
    }

    public void setCollectionImage(String collectionImage) {
        this.collectionImage = collectionImage;
    }

    public String getCoreMetric() {
        return coreMetric;
    }

    public void setCoreMetric(String coreMetric) {
        this.coreMetric = coreMetric;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    /**
     * May return null, as noted on the field, so callers that unbox to double must check first.
     */
    public Double getRatings() {
        return ratings;
    }

    public void setRatings(Double ratings) {
        this.ratings = ratings;
    }

    public Long getReviews() {
        return reviews;
    }

    public void setReviews(Long reviews) {
        this.reviews = reviews;
    }

    public boolean isLoved() {
        return loved;
    }

    public void setLoved(boolean loved) {
        this.loved = loved;
    }

    public boolean isLovable() {
        return lovable;
    }

    public void setLovable(boolean lovable) {
        this.lovable = lovable;
    }
}//end-class
