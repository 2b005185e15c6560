/*
 * Identifies one SKU by catalog, item, color and size codes and serves as a value key. equals and
 * hashCode both use all four fields, null-safe, so two instances with the same codes match in
 * hash-based sets and maps. The JAXB annotations make it an XML root element read and written
 * through its getters and setters. The codehaus Jackson type annotation adds an "@type" property
 * holding the class name when it is written as JSON.
 */
package com.dalderix.vsd.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonTypeInfo;

/**
 * SKU identified by catalog, item, color and size codes
 */
@XmlRootElement(name = "SKUDisc")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@type")
public class SKUDisc implements Comparable {

    private String ctlgCde;
    private String itemNbr;
    private String colorCde;
    private String sizeCde;

    /**
     * constructor
     */
    public SKUDisc() {
    }

    /**
     * constructor
     */
    public SKUDisc(String ctlgCde, String itemNbr, String colorCde, String sizeCde) {
        this.ctlgCde = ctlgCde;
        this.itemNbr = itemNbr;
        this.colorCde = colorCde;
        this.sizeCde = sizeCde;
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

    @Override
    public String toString() {
        return "SKUDisc{" +
                "ctlgCde='" + ctlgCde + '\'' +
                ", itemNbr='" + itemNbr + '\'' +
                ", colorCde='" + colorCde + '\'' +
                ", sizeCde='" + sizeCde + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a plain SKUDisc, even
        // with identical codes.
        if (o == null || getClass() != o.getClass()) return false;

        SKUDisc skuDisc = (SKUDisc) o;

        if (colorCde != null ? !colorCde.equals(skuDisc.colorCde) : skuDisc.colorCde != null) return false;
        if (ctlgCde != null ? !ctlgCde.equals(skuDisc.ctlgCde) : skuDisc.ctlgCde != null) return false;
        if (itemNbr != null ? !itemNbr.equals(skuDisc.itemNbr) : skuDisc.itemNbr != null) return false;
        if (sizeCde != null ? !sizeCde.equals(skuDisc.sizeCde) : skuDisc.sizeCde != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with a 31 multiplier in the order catalog, item, color, size; a null
        // field contributes 0, so an all-null instance hashes to 0. Changing a field after the
        // object is used as a HashSet entry or HashMap key changes its hash.
        int result = ctlgCde != null ? ctlgCde.hashCode() : 0;
        result = 31 * result + (itemNbr != null ? itemNbr.hashCode() : 0);
        result = 31 * result + (colorCde != null ? colorCde.hashCode() : 0);
        result = 31 * result + (sizeCde != null ? sizeCde.hashCode() : 0);
        return result;
    }

    /**
     * Because every pair compares as equal, stable sorts such as Collections.sort leave a list of
     * these in its input order.
     */
    @Override
    public int compareTo(Object o) {
        // all instances are treated as equal in ordering
        return 0;
    }
}//end-class
