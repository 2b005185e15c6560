/*
 * Holds four upsell message strings, an A and a B variant for mobile and for desktop, in a mutable
 * serializable value whose equality, hash and text form all cover the same four fields. Two
 * instances with the same four strings, nulls included, compare equal and hash alike. They can
 * serve as map keys or set members only while no setter changes them afterwards.
 */
package com.dalderix.vsd.vo;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class UpsellMessages implements Serializable {

    private String mobileUpsellMessageA;
    private String mobileUpsellMessageB;
    private String desktopUpsellMessageA;
    private String desktopUpsellMessageB;

    public UpsellMessages() {
    }

    /**
     * Stores the four strings exactly as given; null arguments are accepted and kept as null
     * fields.
     */
    public UpsellMessages(String mobileUpsellMessageA, String mobileUpsellMessageB, String desktopUpsellMessageA, String desktopUpsellMessageB) {
        this.mobileUpsellMessageA = mobileUpsellMessageA;
        this.mobileUpsellMessageB = mobileUpsellMessageB;
        this.desktopUpsellMessageA = desktopUpsellMessageA;
        this.desktopUpsellMessageB = desktopUpsellMessageB;
    }


    public String getMobileUpsellMessageA() {
        return mobileUpsellMessageA;
    }

    public void setMobileUpsellMessageA(String mobileUpsellMessageA) {
        this.mobileUpsellMessageA = mobileUpsellMessageA;
    }

    public String getMobileUpsellMessageB() {
        return mobileUpsellMessageB;
    }

    public void setMobileUpsellMessageB(String mobileUpsellMessageB) {
        this.mobileUpsellMessageB = mobileUpsellMessageB;
    }

    public String getDesktopUpsellMessageA() {
        return desktopUpsellMessageA;
    }

    public void setDesktopUpsellMessageA(String desktopUpsellMessageA) {
        this.desktopUpsellMessageA = desktopUpsellMessageA;
    }

    public String getDesktopUpsellMessageB() {
        return desktopUpsellMessageB;
    }

    public void setDesktopUpsellMessageB(String desktopUpsellMessageB) {
        this.desktopUpsellMessageB = desktopUpsellMessageB;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares runtime classes instead of using instanceof, so an instance of a subclass never
        // equals a plain UpsellMessages even with identical fields, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        UpsellMessages that = (UpsellMessages) o;

        // EqualsBuilder treats two nulls as equal and a null against a non-null as unequal.
        return new EqualsBuilder()
                .append(mobileUpsellMessageA, that.mobileUpsellMessageA)
                .append(mobileUpsellMessageB, that.mobileUpsellMessageB)
                .append(desktopUpsellMessageA, that.desktopUpsellMessageA)
                .append(desktopUpsellMessageB, that.desktopUpsellMessageB)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Seeds 17 and 37 must be odd for HashCodeBuilder; fields go in the same order as in
        // equals, so equal objects always get equal hashes. Each step multiplies by 37 and adds
        // the field's hash, or 0 for null, so four null fields give 17 × 37^4 = 31860737.
        return new HashCodeBuilder(17, 37)
                .append(mobileUpsellMessageA)
                .append(mobileUpsellMessageB)
                .append(desktopUpsellMessageA)
                .append(desktopUpsellMessageB)
                .toHashCode();
    }

    @Override
    public String toString() {
        // The default ToStringBuilder style prints the class name, identity hash and each named
        // field, with null fields shown as <null>.
        return new ToStringBuilder(this)
                .append("mobileUpsellMessageA", mobileUpsellMessageA)
                .append("mobileUpsellMessageB", mobileUpsellMessageB)
                .append("desktopUpsellMessageA", desktopUpsellMessageA)
                .append("desktopUpsellMessageB", desktopUpsellMessageB)
                .toString();
    }

}
