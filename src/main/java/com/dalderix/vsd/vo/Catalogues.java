/*
 * Wraps a LinkedList of CatalogueBook objects so JAXB can marshal it as a catalogues root element,
 * with equality and hash taken from the list alone.
 */
package com.dalderix.vsd.vo;

import com.lb.data.cataloguebook.CatalogueBook;

import java.util.LinkedList;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "catalogues")
public class Catalogues {
    private LinkedList<CatalogueBook> catalogues;

    /**
     * JAXB needs this no-argument constructor to create the object before filling the list.
     */
    public Catalogues() {
    }

    public Catalogues(LinkedList<CatalogueBook> catalogues) {
        this.catalogues = catalogues;
    }

    /**
     * Writes each list entry as its own catalogue element under the root.
     */
    @XmlElement(name = "catalogue")
    public LinkedList<CatalogueBook> getCatalogues() {
        return catalogues;
    }

    public void setCatalogues(LinkedList<CatalogueBook> catalogues) {
        this.catalogues = catalogues;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final Catalogues that = (Catalogues) o;

        if (catalogues != null ? !catalogues.equals(that.catalogues) : that.catalogues != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0 while an empty LinkedList hashes to 1, and equals also tells the
        // two apart.
        return catalogues != null ? catalogues.hashCode() : 0;
    }

    @Override
    public String toString() {
        // super.toString() is Object's class name plus identity hash, so two equal wrappers still
        // print differently.
        return "Catalogues{" +
                "catalogues=" + catalogues +
                "} " + super.toString();
    }
}
