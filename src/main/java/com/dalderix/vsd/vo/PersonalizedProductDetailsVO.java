/*
 * Bundles personalization results for a page: personalized and recently viewed products, their
 * asset ids, recommendation items in list and string form, the page id, personalized category
 * features, and a map of item info lists. It only stores what callers set, with no defaults, so
 * every field is null until its setter runs. toString prints all of them.
 */
package com.dalderix.vsd.vo;

import com.lb.personalization.bean.PersonalizedItemInfo;

import java.util.List;
import java.util.Map;

/**
 * represents personalized product details
 */
public class PersonalizedProductDetailsVO {
    private List<PersonalizedProductsVO> personalizedProducts;
    private List<PersonalizedProductsVO> recentlyViewedProducts;
    /**
     * Kept apart from personalizedProducts; no code here keeps these ids in step with that list.
     */
    private List<Long> personalizedProductsAssetIds;
    /*--Reommendation Service starts--*/
    private List<String> recItemsList;
    /**
     * Holds the recommended items as one string alongside recItemsList. The two are set
     * independently and may disagree.
     */
    private String recItems;
    private String pageId;
    /*--Reommendation Service Ends--*/
    
    private List<FeatureModel> personalizedCategory;
    /**
     * Each string key maps to a list of item info, and the setter keeps the caller's map
     * reference.
     */
    private Map<String, List<PersonalizedItemInfo>> bcfProducts;
    public List<PersonalizedProductsVO> getPersonalizedProducts() {
        return personalizedProducts;
    }

    public void setPersonalizedProducts(List<PersonalizedProductsVO> personalizedProducts) {
        this.personalizedProducts = personalizedProducts;
    }

    public List<PersonalizedProductsVO> getRecentlyViewedProducts() {
        return recentlyViewedProducts;
    }

    public void setRecentlyViewedProducts(List<PersonalizedProductsVO> recentlyViewedProducts) {
        this.recentlyViewedProducts = recentlyViewedProducts;
    }

    public List<Long> getPersonalizedProductsAssetIds() {
        return personalizedProductsAssetIds;
    }

    public void setPersonalizedProductsAssetIds(List<Long> personalizedProductsAssetIds) {
        this.personalizedProductsAssetIds = personalizedProductsAssetIds;
    }

    public List<String> getRecItemsList() {
        return recItemsList;
    }

    public void setRecItemsList(List<String> recItemsList) {
        this.recItemsList = recItemsList;
    }

    public String getRecItems() {
        return recItems;
    }

    public void setRecItems(String recItems) {
        this.recItems = recItems;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public Map<String, List<PersonalizedItemInfo>> getBcfProducts() {
		return bcfProducts;
	}

	public void setBcfProducts(
			Map<String, List<PersonalizedItemInfo>> bcfProducts) {
		this.bcfProducts = bcfProducts;
	}

	public List<FeatureModel> getPersonalizedCategory() {
		return personalizedCategory;
	}

	public void setPersonalizedCategory(List<FeatureModel> personalizedCategory) {
		this.personalizedCategory = personalizedCategory;
	}

	@Override
    public String toString() {
        // bcfProducts and personalizedCategory are wrapped in single quotes like the string
        // fields, although they print as a map and a list.
        return "PersonalizedProductDetailsVO{" +
                "personalizedProducts=" + personalizedProducts +
                ", recentlyViewedProducts=" + recentlyViewedProducts +
                ", personalizedProductsAssetIds=" + personalizedProductsAssetIds +
                ", recItemsList=" + recItemsList +
                ", recItems='" + recItems + '\'' +
                ", pageId='" + pageId + '\'' +
                ", bcfProducts='" + bcfProducts + '\'' +
                ", personalizedCategory='" + personalizedCategory + '\'' +
                '}';
    }
}
