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

	public List<ProductModel> getListCrossSells() {
		return listCrossSells;
	}

	public List<ProductModel> getStackedCrossSells() {
		return stackedCrossSells;
	}

	public List<ProductModel> getGwpCrossSells() {
		return gwpCrossSells;
	}

	public int getSelectorIndex() {
		return selectorIndex;
	}

	public String getDelimitedAssetIds() {
		return delimitedAssetIds;
	}

	public LinkedList<Size> getSizeDisplay() {
		return sizeDisplay;
	}

	public String getProductPrice() {
		return productPrice;
	}

	public List<Map<String, String>> getGroupPrimaryCmDetails() {
		return groupPrimaryCmDetails;
	}

	public String getSizeChart() {
		return sizeChart;
	}

	public void setSizeChart(String sizeChart) {
		this.sizeChart = sizeChart;
	}
}
