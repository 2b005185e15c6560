/*
 * Extends Feature with layout data for display: a path, group and row boundary flags, feature-map
 * entries, a snap point, product sets, CTA texts and a margin size. It can also nest further
 * FeatureModel instances as resolve, poster and layered features, which forms a tree. Objects are
 * either built empty and then filled through setters by XML or JSON binding, or built from an
 * existing Feature plus layout values; the nested features are always added later through setters.
 * equals, hashCode and toString each start from Feature's own result and then cover the same
 * sixteen fields declared here, so a new field must be added to all three to keep equal objects
 * hashing alike.
 */
package com.dalderix.vsd.vo;

import com.lb.data.feature.Feature;
import com.lb.data.product.ProductSetModel;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.codehaus.jackson.annotate.JsonTypeInfo;

@XmlRootElement(name = "FeatureModel")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@type")
public class FeatureModel extends Feature {

    private String path;
    /**
     * Independent flags that default to false; nothing here checks that groupStart and groupEnd
     * pair up, so any combination can be set.
     */
    private boolean groupStart;
    private boolean groupEnd;
    private boolean rowStart;
    /**
     * Stored and returned by reference: constructors and setters keep the caller's list and the
     * getter hands back that same instance, so a change through either side shows in this object
     * and in its equals and hashCode.
     */
    private List<FeatureMapModel> featureMapList;
    private String featureIndex;
    private String featureTypeClass;
    private SnapPointModel snapPointModel;
    private String featureMapClass;
    /**
     * Primitive flag, so it defaults to false when the no-argument or Feature-only constructor is
     * used.
     */
    private boolean defaultHeightWidth;
    private List<ProductSetModel> productSetFeatureList;
    /**
     * resolveFeature, posterFeature and layeredFeature are set only through their setters. Because
     * equals, hashCode and toString descend into them, these links must never lead back to this
     * object, or those methods recurse without end.
     */
    private FeatureModel resolveFeature;
    private FeatureModel posterFeature;
    /**
     * Keyed by String and compared with Map.equals, so entry order does not matter but every key
     * and nested model must match.
     */
    private Map<String, FeatureModel> layeredFeature;
    private List<CTATextModel> ctaTextModelList;
    /**
     * No constructor assigns internalMarginSize; it stays null until setInternalMarginSize is
     * called.
     */
    private String internalMarginSize;

    /**
     * Needed by JAXB and Jackson, which create the object first and then fill it through setters;
     * until then every field stays false or null.
     */
    public FeatureModel() {

    }

    /**
     * Calls Feature's no-argument constructor implicitly, so the inherited state is whatever that
     * constructor leaves, and only the layout values passed here are set; productSetFeatureList
     * and the nested features remain null.
     */
    public FeatureModel(final String path, final boolean groupStart, final boolean groupEnd, final boolean rowStart,
            final List<FeatureMapModel> featureMapList, final String featureIndex, final String featureTypeClass,
            final SnapPointModel snapPointModel, final String featureMapClass, final boolean defaultHeightWidth) {
        this.path = path;
        this.groupStart = groupStart;
        this.groupEnd = groupEnd;
        this.rowStart = rowStart;
        this.featureMapList = featureMapList;
        this.featureIndex = featureIndex;
        this.featureTypeClass = featureTypeClass;
        this.snapPointModel = snapPointModel;
        this.featureMapClass = featureMapClass;
        this.defaultHeightWidth = defaultHeightWidth;
        this.ctaTextModelList =ctaTextModelList;
    }

    /**
     * Passes ftr to Feature's constructor for the inherited state, then stores the layout values,
     * product sets and CTA texts. The lists are kept as given, not copied, and the nested features
     * remain null.
     */
    public FeatureModel(final Feature ftr, final String path, final boolean groupStart, final boolean groupEnd,
            final boolean rowStart, final List<FeatureMapModel> featureMapList, final String featureIndex,
            final String featureTypeClass, final SnapPointModel snapPointModel, final String featureMapClass,
            final boolean defaultHeightWidth, final long gwpPsetAssoc, final long backupFeatureAssoc,
            final int gwpInventoryThreshold, final long gwpRunningLowFeatureAssoc, final int gwpRunningLowThreshold,
            final List<ProductSetModel> productSetFeatureList,final List<CTATextModel> ctaTextModelList) {
        super(ftr);
        this.path = path;
        this.groupStart = groupStart;
        this.groupEnd = groupEnd;
        this.rowStart = rowStart;
        this.featureMapList = featureMapList;
        this.featureIndex = featureIndex;
        this.featureTypeClass = featureTypeClass;
        this.snapPointModel = snapPointModel;
        this.featureMapClass = featureMapClass;
        this.defaultHeightWidth = defaultHeightWidth;
        this.productSetFeatureList = productSetFeatureList;
        this.ctaTextModelList =ctaTextModelList;
    }

    /**
     * Takes the inherited state from ftr through Feature's constructor and leaves every field
     * declared here at false or null.
     */
    public FeatureModel(final Feature ftr) {
        super(ftr);

    }

    /**
     * Gets the value of path property
     *
     * @return the path
     */
    public String getPath() {
        return path;
    }

    /**
     * Sets the path property
     *
     * @param path
     *            the path to set
     */
    public void setPath(final String path) {
        this.path = path;
    }

    /**
     * Gets the value of groupStart property
     *
     * @return the groupStart
     */
    public boolean isGroupStart() {
        return groupStart;
    }

    /**
     * Sets the groupStart property
     *
     * @param groupStart
     *            the groupStart to set
     */
    public void setGroupStart(final boolean groupStart) {
        this.groupStart = groupStart;
    }

    /**
     * Gets the value of groupEnd property
     *
     * @return the groupEnd
     */
    public boolean isGroupEnd() {
        return groupEnd;
    }

    /**
     * Sets the groupEnd property
     *
     * @param groupEnd
     *            the groupEnd to set
     */
    public void setGroupEnd(final boolean groupEnd) {
        this.groupEnd = groupEnd;
    }

    /**
     * Gets the value of rowStart property
     *
     * @return the rowStart
     */
    public boolean isRowStart() {
        return rowStart;
    }

    /**
     * Sets the rowStart property
     *
     * @param rowStart
     *            the rowStart to set
     */
    public void setRowStart(final boolean rowStart) {
        this.rowStart = rowStart;
    }

    /**
     * @return the featureMapList
     */
    public List<FeatureMapModel> getFeatureMapList() {
        return featureMapList;
    }

    /**
     * @param featureMapList
     *            the featureMapList to set
     */
    public void setFeatureMapList(final List<FeatureMapModel> featureMapList) {
        this.featureMapList = featureMapList;
    }

    /**
     * Gets the value of featureIndex property
     *
     * @return the featureIndex
     */
    public String getFeatureIndex() {
        return featureIndex;
    }

    /**
     * Sets the featureIndex property
     *
     * @param featureIndex
     *            the featureIndex to set
     */
    public void setFeatureIndex(final String featureIndex) {
        this.featureIndex = featureIndex;
    }

    /**
     * Gets the value of featureTypeClass property
     *
     * @return the featureTypeClass
     */
    public String getFeatureTypeClass() {
        return featureTypeClass;
    }

    /**
     * Sets the featureTypeClass property
     *
     * @param featureTypeClass
     *            the featureTypeClass to set
     */
    public void setFeatureTypeClass(final String featureTypeClass) {
        this.featureTypeClass = featureTypeClass;
    }

    /**
     * Gets the value of snapPointModel property
     *
     * @return the snapPointModel
     */
    public SnapPointModel getSnapPointModel() {
        return snapPointModel;
    }

    /**
     * Sets the snapPointModel property
     *
     * @param snapPointModel
     *            the snapPointModel to set
     */
    public void setSnapPointModel(final SnapPointModel snapPointModel) {
        this.snapPointModel = snapPointModel;
    }

    /**
     * @return the featureMapClass
     */
    public String getFeatureMapClass() {
        return featureMapClass;
    }

    /**
     * @param featureMapClass
     *            the featureMapClass to set
     */
    public void setFeatureMapClass(final String featureMapClass) {
        this.featureMapClass = featureMapClass;
    }

    /**
     * @return the defaultHeightWidth
     */
    public boolean isDefaultHeightWidth() {
        return defaultHeightWidth;
    }

    /**
     * @param defaultHeightWidth
     *            the defaultHeightWidth to set
     */
    public void setDefaultHeightWidth(final boolean defaultHeightWidth) {
        this.defaultHeightWidth = defaultHeightWidth;
    }

    /**
     * @return the productSetFeatureList
     */
    public List<ProductSetModel> getProductSetFeatureList() {
        // Returns the stored product-set list itself, which is null unless it came through the
        // full constructor or setProductSetFeatureList.
        return productSetFeatureList;
    }

    /**
     * @param productSetFeatureList
     *            the productSetFeatureList to set
     */
    public void setProductSetFeatureList(final List<ProductSetModel> productSetFeatureList) {
        this.productSetFeatureList = productSetFeatureList;
    }

    /**
     * @return the resolveFeature
     */
    public FeatureModel getResolveFeature() {
        // Returns the nested model itself, not a copy, so edits made to it also change this
        // object's equality and hash.
        return resolveFeature;
    }

    /**
     * @param resolveFeature
     *            the resolveFeature to set
     */
    public void setResolveFeature(final FeatureModel resolveFeature) {
        this.resolveFeature = resolveFeature;
    }

    /**
     * @return the posterFeature
     */
    public FeatureModel getPosterFeature() {
        return posterFeature;
    }

    /**
     * @param posterFeature
     *            the posterFeature to set
     */
    public void setPosterFeature(final FeatureModel posterFeature) {
        this.posterFeature = posterFeature;
    }

    /**
     * @return the layeredFeature
     */
    public Map<String, FeatureModel> getLayeredFeature() {
        return layeredFeature;
    }

    /**
     * @param layeredFeature
     *            the layeredFeature to set
     */
    public void setLayeredFeature(final Map<String, FeatureModel> layeredFeature) {
        this.layeredFeature = layeredFeature;
    }

	 /**
	  * Returns the stored list itself; it is null after the no-argument and Feature-only
	  * constructors.
	  */
	 public List<CTATextModel> getCtaTextModelList() {
		return ctaTextModelList;
	}

	public void setCtaTextModelList(List<CTATextModel> ctaTextModelList) {
		this.ctaTextModelList = ctaTextModelList;
	}

	public String getInternalMarginSize() {
        return internalMarginSize;
    }

    public void setInternalMarginSize(String internalMarginSize) {
        this.internalMarginSize = internalMarginSize;
    }

    /**
     * Rejects null, accepts the same reference, and then demands the exact runtime class, so an
     * instance of a subclass never equals a plain FeatureModel and the relation stays symmetric.
     * After that, Feature's equals must also hold and each field must match, with lists compared
     * element by element in order.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (obj.getClass() != getClass()) {
            return false;
        }
        // The cast cannot fail because the class check above already matched.
        final FeatureModel rhs = (FeatureModel) obj;

        //@formatter:off
        return new EqualsBuilder()
            .appendSuper(super.equals(obj))
            .append(this.path, rhs.path)
            .append(this.groupStart, rhs.groupStart)
            .append(this.groupEnd, rhs.groupEnd)
            .append(this.rowStart, rhs.rowStart)
            .append(this.featureMapList, rhs.featureMapList)
            .append(this.featureIndex, rhs.featureIndex)
            .append(this.featureTypeClass, rhs.featureTypeClass)
            .append(this.snapPointModel, rhs.snapPointModel)
            .append(this.featureMapClass, rhs.featureMapClass)
            .append(this.defaultHeightWidth, rhs.defaultHeightWidth)
            .append(this.productSetFeatureList, rhs.productSetFeatureList)
            .append(this.resolveFeature, rhs.resolveFeature)
            .append(this.posterFeature, rhs.posterFeature)
            .append(this.layeredFeature, rhs.layeredFeature)
            .append(this.ctaTextModelList, rhs.ctaTextModelList)
            .append(this.internalMarginSize, rhs.internalMarginSize)
            .isEquals();
        //@formatter:on
    }

    /**
     * Hashes Feature's hash plus the same fields that equals compares, so equal objects give equal
     * hashes. The fields are mutable, so changing one after the object is used as a HashMap key or
     * HashSet element makes it unfindable there.
     */
    @Override
    public int hashCode() {
        //@formatter:off
        return new HashCodeBuilder()
            .appendSuper(super.hashCode())
            .append(this.path)
            .append(this.groupStart)
            .append(this.groupEnd)
            .append(this.rowStart)
            .append(this.featureMapList)
            .append(this.featureIndex)
            .append(this.featureTypeClass)
            .append(this.snapPointModel)
            .append(this.featureMapClass)
            .append(this.defaultHeightWidth)
            .append(this.productSetFeatureList)
            .append(this.resolveFeature)
            .append(this.posterFeature)
            .append(this.layeredFeature)
            .append(this.ctaTextModelList)
            .append(this.internalMarginSize)
            .toHashCode();
        //@formatter:on
    }

    /**
     * Starts with Feature's toString and then lists each field by name; nested models and list
     * elements print through their own toString, so a deep tree yields long output.
     */
    @Override
    public String toString() {
        //@formatter:off
        return new ToStringBuilder(this)
            .appendSuper(super.toString())
            .append("path", this.path)
            .append("groupStart", this.groupStart)
            .append("groupEnd", this.groupEnd)
            .append("rowStart", this.rowStart)
            .append("featureMapList", this.featureMapList)
            .append("featureIndex", this.featureIndex)
            .append("featureTypeClass", this.featureTypeClass)
            .append("snapPointModel", this.snapPointModel)
            .append("featureMapClass", this.featureMapClass)
            .append("defaultHeightWidth", this.defaultHeightWidth)
            .append("productSetFeatureList", this.productSetFeatureList)
            .append("resolveFeature", this.resolveFeature)
            .append("posterFeature", this.posterFeature)
            .append("layeredFeature", this.layeredFeature)
            .append("ctaTextModelList", this.ctaTextModelList)
            .append("internalMarginSize", this.internalMarginSize)
            .toString();
        //@formatter:on
    }

}
