/*
 * Wraps the single FLASH child of a CONFIG element for JAXB; equality, hashing and the string form
 * all come from that one field, which may be null.
 */
package com.dalderix.vsd.vo.catview;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "CONFIG")
public class Config {
    private Flash flash;

    public Config() {
    }

    public Config(Flash flash) {
        this.flash = flash;
    }

    @XmlElement(name = "FLASH")
    public Flash getFlash() {
        return flash;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Config config = (Config) o;

        // Delegates to Flash.equals; two configs whose flash is null are equal.
        if (flash != null ? !flash.equals(config.flash) : config.flash != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null flash hashes to 0, matching equals, which treats two nulls as equal.
        return flash != null ? flash.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Config" +
                "{flash=" + flash + "} " + super.toString();
    }
}
