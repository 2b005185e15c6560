/*
 * Binds a COLORS XML element's white, black, grey and pink attributes to four string fields
 * through JAXB. Equality and hashing both use all four fields, so they stay consistent.
 */
package com.dalderix.vsd.vo.catview;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "COLORS")
public class Colors {
    private String white;
    private String black;
    private String grey;
    private String pink;

    /**
     * JAXB needs this public no-arg constructor to create the object before it fills in the
     * attributes.
     */
    public Colors() {
    }

    public Colors(String white, String black, String grey, String pink) {
        this.white = white;
        this.black = black;
        this.grey = grey;
        this.pink = pink;
    }

    /**
     * The annotation is on the getter, so JAXB binds the attribute through the getter and setter
     * pair rather than the field.
     */
    @XmlAttribute(name = "white")
    public String getWhite() {
        return white;
    }

    public void setWhite(String white) {
        this.white = white;
    }

    @XmlAttribute(name = "black")
    public String getBlack() {
        return black;
    }

    public void setBlack(String black) {
        this.black = black;
    }

    @XmlAttribute(name = "grey")
    public String getGrey() {
        return grey;
    }

    public void setGrey(String grey) {
        this.grey = grey;
    }

    @XmlAttribute(name = "pink")
    public String getPink() {
        return pink;
    }

    public void setPink(String pink) {
        this.pink = pink;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Colors colors = (Colors) o;

        // Each check is null-safe: two nulls count as equal, but a null and a value do not.
        if (black != null ? !black.equals(colors.black) : colors.black != null) return false;
        if (grey != null ? !grey.equals(colors.grey) : colors.grey != null) return false;
        if (pink != null ? !pink.equals(colors.pink) : colors.pink != null) return false;
        if (white != null ? !white.equals(colors.white) : colors.white != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null field adds 0. For example, white "a" (hash 97) with the rest null gives 97, then
        // 3007, 93217 and finally 2889727.
        int result = white != null ? white.hashCode() : 0;
        result = 31 * result + (black != null ? black.hashCode() : 0);
        result = 31 * result + (grey != null ? grey.hashCode() : 0);
        result = 31 * result + (pink != null ? pink.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Appending Object.toString adds the class name and identity hash, so two equal instances
        // print different strings.
        return "Colors{" +
                "white='" + white + '\'' +
                ", black='" + black + '\'' +
                ", grey='" + grey + '\'' +
                ", pink='" + pink + '\'' +
                "} " + super.toString();
    }
}
