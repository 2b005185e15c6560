/*
 * Extends SiteTree with a page detail and a list of collection data, and carries JAXB and Jackson
 * annotations so it can be written as XML or JSON. JAXB binds it through its getter and setter
 * pairs. Jackson records the concrete class name in an "@type" property so the same type can be
 * rebuilt when reading. A nested enum maps each page sub-type constant to a display string.
 */
package com.dalderix.vsd.vo;

import com.lb.data.page.SiteTree;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonTypeInfo;

@XmlRootElement(name = "SiteTreeModel")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonTypeInfo(use=JsonTypeInfo.Id.CLASS, include=JsonTypeInfo.As.PROPERTY, property="@type")
public class SiteTreeModel extends SiteTree implements Serializable 
{
	/** Member Variables */
	private PageDetailModel pageDetail;
	private List<CollectionDataModel> collection;
	
	public SiteTreeModel() 
	{
		// Placeholder for bean instantiation
	}
	
	/**
	 * Copies the SiteTree state through the superclass constructor only; pageDetail and collection
	 * stay null until their setters are called.
	 */
	public SiteTreeModel(SiteTree st)
	{
		super(st);
	}
	
	public PageDetailModel getPageDetail() {
		
		return pageDetail;
	}

	
	public void setPageDetail(PageDetailModel pageDetail) {
		
		this.pageDetail = pageDetail;
	}

	
	public List<CollectionDataModel> getCollection() {
		
		return collection;
	}

	
	/**
	 * Keeps the caller's list reference, so later changes to that list show through getCollection.
	 */
	public void setCollection(List<CollectionDataModel> collection) {
		
		this.collection = collection;
	}

	/**
	 * Equality looks only at pageDetail and collection, and two nulls count as equal; because the
	 * check uses instanceof, a subclass instance can compare equal too.
	 */
	@Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SiteTreeModel)) return false;

        SiteTreeModel that = (SiteTreeModel) o;

        if (collection != null ? !collection.equals(that.collection) : that.collection != null) return false;
        if (pageDetail != null ? !pageDetail.equals(that.pageDetail) : that.pageDetail != null) return false;

        return true;
    }

    /**
     * Combines the same two fields that equals uses, so equal models always share a hash; a null
     * field adds 0, e.g. with both fields null the result is 0.
     */
    @Override
    public int hashCode() {
        int result = pageDetail != null ? pageDetail.hashCode() : 0;
        result = 31 * result + (collection != null ? collection.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SiteTreeModel{" +
                "pageDetail=" + pageDetail +
                ", collection=" + collection +
                '}';
    }
	
	/**
	 * getName returns a display string that can differ from the constant's own name(), e.g.
	 * SASSEARCHTHESALE gives "SAS-SearchTheSale". Looking up a constant from such a string
	 * therefore has to compare against getName, because valueOf would not match it.
	 */
	public enum SubType {
		
		CATEGORY("Category"),
		CONTENTFIXED("ContentFixed"),
		CONTENTFLUID("ContentFluid"),
		SPCLALLEMPTY("SpecialAllEmpty"),
		SPCLALLNAVS("SpecialAllNavs"),
		SALESANDSPECIALS("SaleAndSpecialsCategory"),
		PRIVATESALE("PrivateSale"),
		CATVIEW("Catview"),
		HOMESAS("HomeSAS"),
		CATVIEWBOOK("CatviewBook"),
		HOMESASOFFER("HomeSASOffer"),
		SALEANDSPECIALSCATEGORY("SaleAndSpecialsCategory"),
		SASSEARCHTHESALE("SAS-SearchTheSale"),
		SASCATEGORY("SASCategory"),
		SASCLEARANCEGRID("SASClearanceGrid"),
		SASINTERMEDIATE("SASIntermediate"),
		SITE("Site"),
		COLLECTION("Collection"),
		CUSTOMERSERVICENOLEFTNAV("CustServiceNoLeftNav"),
		EGIFTCARDS("EgiftCards"),
		FACETEDBROWSINGCOLLECTION("FacetedBrowsingCollection"),
		GIFTSCARDSCOLLECTION("GiftCardsCollection"),
		GIFTCARDSLANDING("GiftCardsLanding"),
		GIFTCARDSPRODUCT("GiftCardsProduct"),
		HOME("Home"),
		SPECIALEMPTY("SpecialEmpty"),
		SPECIALEMPTYWITHPADDING("SpecialEmptyWithPadding"),
		SPECIALTOPBOTTOM("SpecialTopBottom"),
		BOTTOMNAV("BottomNav"),
		MOBILESUBNAV("MobileSubNav")
				
		;
		
		private String name;
		
		SubType(String name)
		{
			this.name = name;
		}
		
		public String getName()
		{
			return name;
		}
	}
}
