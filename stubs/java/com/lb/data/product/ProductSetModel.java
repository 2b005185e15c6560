// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.product;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ProductSetModel {

	private long assetId;
	private String assetName;
	private String ctlgCde;
	private String coreMetric;
	private String displayItemNbr;
	private List<ProductSetItem> itemModels;
	private List<String> itemNumbers;
	private List<CrossSell> listCS;
	private String ensemble;
	private List<PricingModel> pricing;
	private String shortDescription;
	private String longDescription;
	private String longDescriptionTrunc;
	private String collShortDescription;
	private String metaTitle;
	private String seoUrl;
	private String layout;
	private List<String> brands;
	private List<Long> groupPrimaryId;
	private String groupPrimaryDesc;
	private String groupPrimaryLabel;
	private String distinctAttrLabel;
	private String imageViewCode;
	private String imageViewName;
	private String primaryColorChoice;
	private List<ProductSetColor> colorSwaps;
	private Map<String, ColorSwatchModel> colorSwatchModels;
	private int availableSwatchCount;
	private List<String> colors;
	private List<String> sizes;
	private List<String> styles;
	private List<String> swells;
	private List<Long> facetValueIds;
	private List<Long> offerTextFeature;
	private String itemLvlCallout;
	private long itemLvlCalloutAssoc;
	private String offerCallout;
	private long offerCalloutAssoc;
	private String wardrobeImageAssoc;
	private String collectionImage;
	private List<String> images;
	private boolean newFlag;
	private boolean regularInd;
	private boolean ppAllowed;
	private String userShowOnMobile;

	public ProductSetModel() {
	}

	public ProductSetModel(ProductSetModel other) {
		this.assetId = other.assetId;
		this.assetName = other.assetName;
		this.ctlgCde = other.ctlgCde;
		this.coreMetric = other.coreMetric;
		this.displayItemNbr = other.displayItemNbr;
		this.itemModels = other.itemModels;
		this.itemNumbers = other.itemNumbers;
		this.listCS = other.listCS;
		this.ensemble = other.ensemble;
		this.pricing = other.pricing;
		this.shortDescription = other.shortDescription;
		this.longDescription = other.longDescription;
		this.longDescriptionTrunc = other.longDescriptionTrunc;
		this.collShortDescription = other.collShortDescription;
		this.metaTitle = other.metaTitle;
		this.seoUrl = other.seoUrl;
		this.layout = other.layout;
		this.brands = other.brands;
		this.groupPrimaryId = other.groupPrimaryId;
		this.groupPrimaryDesc = other.groupPrimaryDesc;
		this.groupPrimaryLabel = other.groupPrimaryLabel;
		this.distinctAttrLabel = other.distinctAttrLabel;
		this.imageViewCode = other.imageViewCode;
		this.imageViewName = other.imageViewName;
		this.primaryColorChoice = other.primaryColorChoice;
		this.colorSwaps = other.colorSwaps;
		this.colorSwatchModels = other.colorSwatchModels;
		this.availableSwatchCount = other.availableSwatchCount;
		this.colors = other.colors;
		this.sizes = other.sizes;
		this.styles = other.styles;
		this.swells = other.swells;
		this.facetValueIds = other.facetValueIds;
		this.offerTextFeature = other.offerTextFeature;
		this.itemLvlCallout = other.itemLvlCallout;
		this.itemLvlCalloutAssoc = other.itemLvlCalloutAssoc;
		this.offerCallout = other.offerCallout;
		this.offerCalloutAssoc = other.offerCalloutAssoc;
		this.wardrobeImageAssoc = other.wardrobeImageAssoc;
		this.collectionImage = other.collectionImage;
		this.images = other.images;
		this.newFlag = other.newFlag;
		this.regularInd = other.regularInd;
		this.ppAllowed = other.ppAllowed;
		this.userShowOnMobile = other.userShowOnMobile;
	}

	public long getAssetId() {
		return assetId;
	}

	public void setAssetId(long assetId) {
		this.assetId = assetId;
	}

	public String getAssetName() {
		return assetName;
	}

	public String getCtlgCde() {
		return ctlgCde;
	}

	public String getCoreMetric() {
		return coreMetric;
	}

	public String getDisplayItemNbr() {
		return displayItemNbr;
	}

	public List<ProductSetItem> getItemModels() {
		return itemModels;
	}

	public void setItemModels(List<ProductSetItem> itemModels) {
		this.itemModels = itemModels;
	}

	public List<String> getItemNumbers() {
		return itemNumbers;
	}

	public List<CrossSell> getListCS() {
		return listCS;
	}

	public String getEnsemble() {
		return ensemble;
	}

	public List<PricingModel> getPricing() {
		return pricing;
	}

	public void setPricing(List<PricingModel> pricing) {
		this.pricing = pricing;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public String getLongDescription() {
		return longDescription;
	}

	public String getLongDescriptionTrunc() {
		return longDescriptionTrunc;
	}

	public String getCollShortDescription() {
		return collShortDescription;
	}

	public String getMetaTitle() {
		return metaTitle;
	}

	public String getSeoUrl() {
		return seoUrl;
	}

	public void setSeoUrl(String seoUrl) {
		this.seoUrl = seoUrl;
	}

	public String getLayout() {
		return layout;
	}

	public List<String> getBrands() {
		return brands;
	}

	public List<Long> getGroupPrimaryId() {
		return groupPrimaryId;
	}

	public String getGroupPrimaryDesc() {
		return groupPrimaryDesc;
	}

	public String getGroupPrimaryLabel() {
		return groupPrimaryLabel;
	}

	public String getDistinctAttrLabel() {
		return distinctAttrLabel;
	}

	public String getImageViewCode() {
		return imageViewCode;
	}

	public String getImageViewName() {
		return imageViewName;
	}

	public String getPrimaryColorChoice() {
		return primaryColorChoice;
	}

	public List<ProductSetColor> getColorSwaps() {
		return colorSwaps;
	}

	public void setColorSwaps(List<ProductSetColor> colorSwaps) {
		this.colorSwaps = colorSwaps;
	}

	public Map<String, ColorSwatchModel> getColorSwatchModels() {
		return colorSwatchModels;
	}

	public int getAvailableSwatchCount() {
		return availableSwatchCount;
	}

	public List<String> getColors() {
		return colors;
	}

	public List<String> getSizes() {
		return sizes;
	}

	public void setSizes(List<String> sizes) {
		this.sizes = sizes;
	}

	public List<String> getStyles() {
		return styles;
	}

	public List<String> getSwells() {
		return swells;
	}

	public List<Long> getFacetValueIds() {
		return facetValueIds;
	}

	public List<Long> getOfferTextFeature() {
		return offerTextFeature;
	}

	public void setOfferTextFeature(List<Long> offerTextFeature) {
		this.offerTextFeature = offerTextFeature;
	}

	public String getItemLvlCallout() {
		return itemLvlCallout;
	}

	public void setItemLvlCallout(String itemLvlCallout) {
		this.itemLvlCallout = itemLvlCallout;
	}

	public long getItemLvlCalloutAssoc() {
		return itemLvlCalloutAssoc;
	}

	public void setItemLvlCalloutAssoc(long itemLvlCalloutAssoc) {
		this.itemLvlCalloutAssoc = itemLvlCalloutAssoc;
	}

	public String getOfferCallout() {
		return offerCallout;
	}

	public long getOfferCalloutAssoc() {
		return offerCalloutAssoc;
	}

	public void setOfferCalloutAssoc(long offerCalloutAssoc) {
		this.offerCalloutAssoc = offerCalloutAssoc;
	}

	public String getWardrobeImageAssoc() {
		return wardrobeImageAssoc;
	}

	public String getCollectionImage() {
		return collectionImage;
	}

	public void setCollectionImage(String collectionImage) {
		this.collectionImage = collectionImage;
	}

	public List<String> getImages() {
		return images;
	}

	public boolean isNewFlag() {
		return newFlag;
	}

	public boolean isRegularInd() {
		return regularInd;
	}

	public boolean isPpAllowed() {
		return ppAllowed;
	}

	public String getUserShowOnMobile() {
		return userShowOnMobile;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ProductSetModel that = (ProductSetModel) o;
		return assetId == that.assetId;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(assetId);
	}
}
