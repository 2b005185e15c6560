// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.product;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ProductModel {

	private ProductSetModel productSetModel;
	private LinkedHashMap<String, String> groupPrimaryPSets;
	private List<ProductModel> listCrossSells;
	private List<ProductModel> stackedCrossSells;
	private List<ProductModel> gwpCrossSells;
	private List<ProductCrossSellTagline> crossSellTaglines;
	private String csGroupDescription;
	private String altImageMap;
	private int selectorIndex;
	private Map<String, String> extendedSizes;
	private String delimitedAssetIds;
	private LinkedList<Size> sizeDisplay;
	private LinkedHashMap<String, String> itemPrice;
	private String productPrice;
	private String currentTagLine;
	private boolean displayDesc;
	private boolean displayImage;
	private boolean displayMoreInfo;
	private boolean displaySwatches;
	private List<Map<String, String>> groupPrimaryCmDetails;
	private boolean giftCard;
	private boolean ensemble;
	private LinkedHashMap<String, String> breadCrumbUrls;
	private List<String> productDetails;
	private Map<String, List<ImageModel>> altImages;
	private String sizeChart;
	private String seoUrl;
	private String catalogueType;
	private long assetId;
	private String ctlgCde;
	private String currencyCode;

	public ProductModel() {
	}

	public ProductModel(ProductSetModel productSetModel, LinkedHashMap<String, String> groupPrimaryPSets,
			List<ProductModel> listCrossSells, List<ProductModel> stackedCrossSells,
			List<ProductModel> gwpCrossSells, List<ProductCrossSellTagline> crossSellTaglines,
			String csGroupDescription, String altImageMap, int selectorIndex,
			Map<String, String> extendedSizes, String delimitedAssetIds, LinkedList<Size> sizeDisplay,
			LinkedHashMap<String, String> itemPrice, String productPrice, String currentTagLine,
			boolean displayDesc, boolean displayImage, boolean displayMoreInfo, boolean displaySwatches,
			List<Map<String, String>> groupPrimaryCmDetails, boolean giftCard, boolean ensemble,
			LinkedHashMap<String, String> breadCrumbUrls, List<String> productDetails,
			Map<String, List<ImageModel>> altImages, String sizeChart, String seoUrl,
			String catalogueType, long assetId, String ctlgCde, String currencyCode) {
		this.productSetModel = productSetModel;
		this.groupPrimaryPSets = groupPrimaryPSets;
		this.listCrossSells = listCrossSells;
		this.stackedCrossSells = stackedCrossSells;
		this.gwpCrossSells = gwpCrossSells;
		this.crossSellTaglines = crossSellTaglines;
		this.csGroupDescription = csGroupDescription;
		this.altImageMap = altImageMap;
		this.selectorIndex = selectorIndex;
		this.extendedSizes = extendedSizes;
		this.delimitedAssetIds = delimitedAssetIds;
		this.sizeDisplay = sizeDisplay;
		this.itemPrice = itemPrice;
		this.productPrice = productPrice;
		this.currentTagLine = currentTagLine;
		this.displayDesc = displayDesc;
		this.displayImage = displayImage;
		this.displayMoreInfo = displayMoreInfo;
		this.displaySwatches = displaySwatches;
		this.groupPrimaryCmDetails = groupPrimaryCmDetails;
		this.giftCard = giftCard;
		this.ensemble = ensemble;
		this.breadCrumbUrls = breadCrumbUrls;
		this.productDetails = productDetails;
		this.altImages = altImages;
		this.sizeChart = sizeChart;
		this.seoUrl = seoUrl;
		this.catalogueType = catalogueType;
		this.assetId = assetId;
		this.ctlgCde = ctlgCde;
		this.currencyCode = currencyCode;
	}

	public ProductSetModel getProductSetModel() {
		return productSetModel;
	}

	public void setProductSetModel(ProductSetModel productSetModel) {
		this.productSetModel = productSetModel;
	}

	public LinkedHashMap<String, String> getGroupPrimaryPSets() {
		return groupPrimaryPSets;
	}

	public void setGroupPrimaryPSets(LinkedHashMap<String, String> groupPrimaryPSets) {
		this.groupPrimaryPSets = groupPrimaryPSets;
	}

	public List<ProductModel> getListCrossSells() {
		return listCrossSells;
	}

	public void setListCrossSells(List<ProductModel> listCrossSells) {
		this.listCrossSells = listCrossSells;
	}

	public List<ProductModel> getStackedCrossSells() {
		return stackedCrossSells;
	}

	public void setStackedCrossSells(List<ProductModel> stackedCrossSells) {
		this.stackedCrossSells = stackedCrossSells;
	}

	public List<ProductModel> getGwpCrossSells() {
		return gwpCrossSells;
	}

	public void setGwpCrossSells(List<ProductModel> gwpCrossSells) {
		this.gwpCrossSells = gwpCrossSells;
	}

	public List<ProductCrossSellTagline> getCrossSellTaglines() {
		return crossSellTaglines;
	}

	public void setCrossSellTaglines(List<ProductCrossSellTagline> crossSellTaglines) {
		this.crossSellTaglines = crossSellTaglines;
	}

	public String getCsGroupDescription() {
		return csGroupDescription;
	}

	public void setCsGroupDescription(String csGroupDescription) {
		this.csGroupDescription = csGroupDescription;
	}

	public String getAltImageMap() {
		return altImageMap;
	}

	public void setAltImageMap(String altImageMap) {
		this.altImageMap = altImageMap;
	}

	public int getSelectorIndex() {
		return selectorIndex;
	}

	public void setSelectorIndex(int selectorIndex) {
		this.selectorIndex = selectorIndex;
	}

	public Map<String, String> getExtendedSizes() {
		return extendedSizes;
	}

	public void setExtendedSizes(Map<String, String> extendedSizes) {
		this.extendedSizes = extendedSizes;
	}

	public String getDelimitedAssetIds() {
		return delimitedAssetIds;
	}

	public void setDelimitedAssetIds(String delimitedAssetIds) {
		this.delimitedAssetIds = delimitedAssetIds;
	}

	public LinkedList<Size> getSizeDisplay() {
		return sizeDisplay;
	}

	public void setSizeDisplay(LinkedList<Size> sizeDisplay) {
		this.sizeDisplay = sizeDisplay;
	}

	public LinkedHashMap<String, String> getItemPrice() {
		return itemPrice;
	}

	public void setItemPrice(LinkedHashMap<String, String> itemPrice) {
		this.itemPrice = itemPrice;
	}

	public String getProductPrice() {
		return productPrice;
	}

	public void setProductPrice(String productPrice) {
		this.productPrice = productPrice;
	}

	public String getCurrentTagLine() {
		return currentTagLine;
	}

	public void setCurrentTagLine(String currentTagLine) {
		this.currentTagLine = currentTagLine;
	}

	public boolean isDisplayDesc() {
		return displayDesc;
	}

	public void setDisplayDesc(boolean displayDesc) {
		this.displayDesc = displayDesc;
	}

	public boolean isDisplayImage() {
		return displayImage;
	}

	public void setDisplayImage(boolean displayImage) {
		this.displayImage = displayImage;
	}

	public boolean isDisplayMoreInfo() {
		return displayMoreInfo;
	}

	public void setDisplayMoreInfo(boolean displayMoreInfo) {
		this.displayMoreInfo = displayMoreInfo;
	}

	public boolean isDisplaySwatches() {
		return displaySwatches;
	}

	public void setDisplaySwatches(boolean displaySwatches) {
		this.displaySwatches = displaySwatches;
	}

	public List<Map<String, String>> getGroupPrimaryCmDetails() {
		return groupPrimaryCmDetails;
	}

	public void setGroupPrimaryCmDetails(List<Map<String, String>> groupPrimaryCmDetails) {
		this.groupPrimaryCmDetails = groupPrimaryCmDetails;
	}

	public boolean isGiftCard() {
		return giftCard;
	}

	public void setGiftCard(boolean giftCard) {
		this.giftCard = giftCard;
	}

	public boolean isEnsemble() {
		return ensemble;
	}

	public void setEnsemble(boolean ensemble) {
		this.ensemble = ensemble;
	}

	public LinkedHashMap<String, String> getBreadCrumbUrls() {
		return breadCrumbUrls;
	}

	public void setBreadCrumbUrls(LinkedHashMap<String, String> breadCrumbUrls) {
		this.breadCrumbUrls = breadCrumbUrls;
	}

	public List<String> getProductDetails() {
		return productDetails;
	}

	public void setProductDetails(List<String> productDetails) {
		this.productDetails = productDetails;
	}

	public Map<String, List<ImageModel>> getAltImages() {
		return altImages;
	}

	public void setAltImages(Map<String, List<ImageModel>> altImages) {
		this.altImages = altImages;
	}

	public String getSizeChart() {
		return sizeChart;
	}

	public void setSizeChart(String sizeChart) {
		this.sizeChart = sizeChart;
	}

	public String getSeoUrl() {
		return seoUrl;
	}

	public void setSeoUrl(String seoUrl) {
		this.seoUrl = seoUrl;
	}

	public String getCatalogueType() {
		return catalogueType;
	}

	public void setCatalogueType(String catalogueType) {
		this.catalogueType = catalogueType;
	}

	public long getAssetId() {
		return assetId;
	}

	public void setAssetId(long assetId) {
		this.assetId = assetId;
	}

	public String getCtlgCde() {
		return ctlgCde;
	}

	public void setCtlgCde(String ctlgCde) {
		this.ctlgCde = ctlgCde;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
}
