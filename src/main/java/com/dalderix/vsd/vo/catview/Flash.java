/*
 * Maps the FLASH XML element to an object through JAXB, which fills the two annotated fields by
 * reflection since there are no setters. Instances are compared by these two children.
 */
package com.dalderix.vsd.vo.catview;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * FLASH element of the catalog viewer's CONFIG: the viewer's SETTINGS and its COLORS.
 */
@XmlRootElement(name = "FLASH")
public class Flash {
    @XmlElement(name = "SETTINGS")
    private Settings settings;
    @XmlElement(name = "COLORS")
    private Colors colors;

    /**
     * Compares each child null-safely: it counts as equal when both sides are null, or when equals
     * on this side returns true.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Flash flash = (Flash) o;

        if (settings != null ? !settings.equals(flash.settings) : flash.settings != null) return false;
        if (colors != null ? !colors.equals(flash.colors) : flash.colors != null) return false;

        return true;
    }

    /**
     * Computes 31 × settings hash + colors hash, with a null child adding 0.
     */
    @Override
    public int hashCode() {
        int result = settings != null ? settings.hashCode() : 0;
        result = 31 * result + (colors != null ? colors.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Flash{settings=" + settings + ", colors=" + colors + "}";
    }
}
