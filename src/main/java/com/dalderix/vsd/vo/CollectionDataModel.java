/*
 * Extends CollectionData with a list of ProductSetModel entries and a map of FeatureModel values
 * keyed by Integer. The class is annotated for JAXB with property access and for Jackson, which
 * writes the fully qualified class name into an "@type" property so a polymorphic read rebuilds
 * this subclass.
 */
package com.dalderix.vsd.vo;

import com.lb.data.collection.CollectionData;
import com.lb.data.product.ProductSetModel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonTypeInfo;

/**
 * CollectionDataModel extends CollectionData a basic collection data with additional information
 * associated with collection.
 */
@XmlRootElement(name = "CollectionDataModel")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@type")
public class CollectionDataModel extends CollectionData implements Serializable {

    /**
     * productSetList includes a List of ProductSetModel.
     */
    private List<ProductSetModel> productSetList;

    /**
     * subfeatureModelMap includes a Map of Integer and FeatureModel.
     */
    private Map<Integer, FeatureModel> subfeatureModelMap;

    /**
     * Constructor
     */
    public CollectionDataModel() {
        super();
    }

    /**
     * Only the parent's fields come from cd; productSetList and subfeatureModelMap start null even
     * when cd is itself a CollectionDataModel.
     */
    public CollectionDataModel(CollectionData cd) {
        super(cd);
    }

    /**
     * get productSetList
     * 
     * @return productSetList
     */
    public List<ProductSetModel> getProductSetList() {
        return productSetList;
    }

    /**
     * set productSetList
     * 
     * @param productSetList
     */
    public void setProductSetList(List<ProductSetModel> productSetList) {
        this.productSetList = productSetList;
    }

    /**
     * get subfeatureModelMap
     * 
     * @return subfeatureModelMap
     */
    public Map<Integer, FeatureModel> getSubfeatureModelMap() {
        return subfeatureModelMap;
    }

    /**
     * set subfeatureModelMap
     * 
     * @param subfeatureModelMap
     */
    public void setSubfeatureModelMap(Map<Integer, FeatureModel> subfeatureModelMap) {
        this.subfeatureModelMap = subfeatureModelMap;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the parent's hash so inherited fields count, then folds in each field with
        // 31. With both fields null and a parent hash s, the result is 31*(31*s+0)+0 = 961*s.
        int result = super.hashCode();
        result = prime * result + ((productSetList == null) ? 0 : productSetList.hashCode());
        result = prime * result + ((subfeatureModelMap == null) ? 0 : subfeatureModelMap.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // obj is dereferenced in the class check only after super.equals has passed, so that check
        // depends on the parent rejecting null.
        if (!super.equals(obj))
            return false;
        // Exact class match, so a plain CollectionData is never equal to a CollectionDataModel
        // from this side.
        if (getClass() != obj.getClass())
            return false;
        CollectionDataModel other = (CollectionDataModel) obj;
        if (productSetList == null) {
            if (other.productSetList != null)
                return false;
        } else if (!productSetList.equals(other.productSetList))
            return false;
        if (subfeatureModelMap == null) {
            if (other.subfeatureModelMap != null)
                return false;
        } else if (!subfeatureModelMap.equals(other.subfeatureModelMap))
            return false;
        return true;
    }

    @Override
    public String toString() {
        // Prints only the two fields added here, so two objects whose parent fields differ can
        // print the same text.
        return "CollectionDataModel [productSetList=" + productSetList + ", subfeatureModelMap=" + subfeatureModelMap + "]";
    }

}
