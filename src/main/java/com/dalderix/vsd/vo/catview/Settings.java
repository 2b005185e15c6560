/*
 * Binds the five attributes of a SETTINGS XML element to string fields through JAXB. Values such
 * as page width and the map flag stay raw text and are never parsed here, so any conversion or
 * checking falls to whoever reads them. Equals and hashCode cover all five fields in the same
 * null-safe way.
 */
package com.dalderix.vsd.vo.catview;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "SETTINGS")
public class Settings {
    private String applicationId;
    private String cssUrl;
    private String linkTarget;
    private String pageWidth;
    private String showMaps;

    /**
     * JAXB calls this public no-arg constructor before it sets attributes through the setters.
     */
    public Settings() {
    }

    public Settings(String applicationId, String cssUrl, String linkTarget, String pageWidth, String showMaps) {
        this.applicationId = applicationId;
        this.cssUrl = cssUrl;
        this.linkTarget = linkTarget;
        this.pageWidth = pageWidth;
        this.showMaps = showMaps;
    }

    /**
     * The XML name applicationID is fixed here and differs in case from the property, so renaming
     * the Java property leaves the attribute name unchanged.
     */
    @XmlAttribute(name = "applicationID")
    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * Likewise, the attribute is spelled cssURL in the XML, not cssUrl.
     */
    @XmlAttribute(name = "cssURL")
    public String getCssUrl() {
        return cssUrl;
    }

    public void setCssUrl(String cssUrl) {
        this.cssUrl = cssUrl;
    }

    @XmlAttribute(name = "linkTarget")
    public String getLinkTarget() {
        return linkTarget;
    }

    public void setLinkTarget(String linkTarget) {
        this.linkTarget = linkTarget;
    }

    @XmlAttribute(name = "pageWidth")
    public String getPageWidth() {
        return pageWidth;
    }

    public void setPageWidth(String pageWidth) {
        this.pageWidth = pageWidth;
    }

    @XmlAttribute(name = "showMaps")
    public String getShowMaps() {
        return showMaps;
    }

    public void setShowMaps(String showMaps) {
        this.showMaps = showMaps;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Settings settings = (Settings) o;

        // Fields are compared in declaration order and the first mismatch returns false; a null
        // field equals only a null field.
        if (applicationId != null ? !applicationId.equals(settings.applicationId) : settings.applicationId != null)
            return false;
        if (cssUrl != null ? !cssUrl.equals(settings.cssUrl) : settings.cssUrl != null) return false;
        if (linkTarget != null ? !linkTarget.equals(settings.linkTarget) : settings.linkTarget != null) return false;
        if (pageWidth != null ? !pageWidth.equals(settings.pageWidth) : settings.pageWidth != null) return false;
        if (showMaps != null ? !showMaps.equals(settings.showMaps) : settings.showMaps != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-based combination over five fields, with null counting as 0, so an
        // instance with every field null hashes to 0.
        int result = applicationId != null ? applicationId.hashCode() : 0;
        result = 31 * result + (cssUrl != null ? cssUrl.hashCode() : 0);
        result = 31 * result + (linkTarget != null ? linkTarget.hashCode() : 0);
        result = 31 * result + (pageWidth != null ? pageWidth.hashCode() : 0);
        result = 31 * result + (showMaps != null ? showMaps.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // super.toString appends the class name and identity hash, so equal Settings objects still
        // print differently.
        return "Settings{" +
                "applicationId='" + applicationId + '\'' +
                ", cssUrl='" + cssUrl + '\'' +
                ", linkTarget='" + linkTarget + '\'' +
                ", pageWidth='" + pageWidth + '\'' +
                ", showMaps='" + showMaps + '\'' +
                "} " + super.toString();
    }
}
