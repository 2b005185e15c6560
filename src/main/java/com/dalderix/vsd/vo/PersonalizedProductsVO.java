/*
 * Groups a title with a list of personalized product entries into one value object; the single
 * constructor sets both together, and setters can replace either later.
 */
package com.dalderix.vsd.vo;

import java.util.List;

/**
 * VO to manage personalized products
 */
public class PersonalizedProductsVO {

    /**
     * title of personalized products
     */
    private String title;

    /**
     * list of found personalized products
     */
    private List<PersonalizedProductModel> products;

    public List<PersonalizedProductModel> getProducts() {
        return products;
    }

    public void setProducts(List<PersonalizedProductModel> products) {
        this.products = products;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * constructor
     */
    public PersonalizedProductsVO(String title, List<PersonalizedProductModel> products) {
        this.title = title;
        // Keeps the caller's list object itself, so later changes to that list show through
        // getProducts.
        this.products = products;
    }

    @Override
    public String toString() {
        return "PersonalizedProductsVO{" +
                "title='" + title + '\'' +
                ", products=" + products +
                '}';
    }
}//end-class
