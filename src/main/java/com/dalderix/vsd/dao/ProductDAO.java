package com.dalderix.vsd.dao;

import com.lb.cache.product.ProductAPI;
import com.lb.data.product.CarryOver;
import com.lb.data.product.FacetValues;
import com.lb.data.product.Image;
import com.lb.data.product.ImageModel;
import com.lb.data.product.ProductModel;
import com.lb.data.product.ProductPrice;
import com.lb.data.product.ProductSetAesthetic;
import com.lb.data.product.ProductSetColors;
import com.lb.data.product.ProductSetModel;
import com.lb.data.product.ProductSetSelectors;
import com.lb.data.product.ProductSetSizes;
import com.lb.data.product.Size;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.stereotype.Service;

/**
 * Product data access through ProductAPI.
 */
@Service
public class ProductDAO {

	/**
	 * The field is static, so all ProductDAO instances share one ProductAPI.
	 */
	private static ProductAPI productAPI = new ProductAPI();


	public ProductDAO() {
		//Empty Constructor.
	}

	/**
	 * This is the batch form: each Long key maps to the color codes wanted. The result nests a
	 * Long key, then a String key, then the image list. getAltImagesByAssetIdAndColor covers one
	 * asset and one color.
	 */
	public Map<Long, Map<String,List<ImageModel>>> getAltImageModels(Map<Long, Set<String>> colorMap) {
		return productAPI.getAltImageModels(colorMap);
	}

	public ProductModel getProductModel(String key) {
		return productAPI.getProductModel(key);
	}

	public void storeProductModel(String key, ProductModel productModel) {
		// Stores through putProductModel under the given key.
		productAPI.putProductModel(key, productModel);
	}

	public ProductSetModel getProductSetModel(long assetId) {
		return productAPI.getProductSetModel(assetId);
	}

	public Set<ProductSetModel> getProductSetModels(Set<Long> assetIds) {
		return productAPI.getProductSetModels(assetIds);
	}
	
	public Map<Long, List<String>> getProductSetItemNumbers (Set<Long> assetIds) {
		return productAPI.getProductSetItemNumbers(assetIds);
	}

	public void publishProductSet(long assetId) {
		// Delegates to publishProduct, whose name does not mention product sets.
		productAPI.publishProduct(assetId);
	}
	
	public void publishCrossSell(long assetId) {
			productAPI.publishCrossSell(assetId);
	}

	public void publishProductSetOverride(long assetId) {
		productAPI.publishProductSetOverride(assetId);
	}

	public void publishCommonCMSCache(String cacheName, long assetId) {
		productAPI.publishCommonCMSCache(cacheName, assetId);
	}

	/**
	 * Get a map of ProductSetModels.
	 * 
	 * @param assetIds
	 * @return
	 */
	public Map<Long, ProductSetModel> getProductSetModelsMap(Set<Long> assetIds) {
		return productAPI.getProductSetModelMap(assetIds);
	}

	public Set<Long> getProductSetIdsByCtlgCde(String ctlgCde, Set<Long> assetIds) {
		// With assetIds, that set is passed to the catalog lookup as well. The overload below
		// passes only the catalog code.
		return productAPI.getProductSetIdsByCtlgCde(ctlgCde, assetIds);
	}
	
	public Set<Long> getProductSetIdsByCtlgCde(String ctlgCde) {
		return productAPI.getProductSetIdsByCtlgCde(ctlgCde);
	}
	
	public Map<Long, String> getProductSetUserShowOnMobile(Set<Long> assetIds) {
		return productAPI.getProductSetUserShowOnMobile(assetIds);
	}

	/**
	 * Get the product set facet values.
	 * 
	 * @param assetId
	 * @return
	 */
	public List<Long> getProductSetFacetValues(long assetId) {
		return productAPI.getProductSetFacetValues(assetId);
	}

	/**
	 * Get a Set of FacetValues
	 * 
	 * @param assetids
	 * @return
	 */
	public Set<FacetValues> getFacetValues(List<Long> assetids) {
		return productAPI.getFacetValues(assetids);
	}

	/**
	 * Get the facet values for each product set.
	 * 
	 * @param psetIds
	 * @return
	 */
	public Map<Long, List<Long>> getProductSetFacetValuesMap(Set<Long> psetIds) {
		return productAPI.getProductSetFacetValuesMap(psetIds);
	}

	/**
	 * Get the product set colors.
	 * @param assetIds
	 * @return
	 */
	public Map<Long, ProductSetColors> getProductSetColors(Set<Long> assetIds) {
		return productAPI.getProductSetColors(assetIds);
	}

	/**
	 * Get the product set aesthestics.
	 * 
	 * @param assetIds
	 * @return
	 */
	public Map<Long, List<ProductSetAesthetic>> getProductSetAesthetics(Set<Long> assetIds) {
		// This calls the same API method with the same argument as getProductSetAestheticsMap, so
		// both return the same result. An edit to one method does not carry over to the other.
		return productAPI.getProductSetAesthetics(assetIds);
		}

	public Map<Long, List<ProductSetAesthetic>> getProductSetAestheticsMap(Set<Long> psetIds) {
		return productAPI.getProductSetAesthetics(psetIds);
	}
	/**
	 * Get AssetId's for the ItemNumbers.
	 * @param itemNumbers
	 * @param assetId
	 * @return
	 */
	public Set<Long> getProductSetsByItemNumbersAndAssetIds(Set<String> itemNumbers, Set<Long> assetId) {
		// Item numbers come first, then the asset ids. The parameter named assetId is a set.
		return productAPI.getProductSetsByItemNumbersAndAssetIds(itemNumbers, assetId);
	}

	/**
	 * Get AssetId's for the ItemNumbers.
	 *
	 * @param itemNumbers
	 * @return
	 */
	public Set<Long> getProductSetsByItemNumbers(Set<String> itemNumbers) {
		return productAPI.getProductSetsByItemNumbers(itemNumbers);
	}

	/**
	 * Get the ProductSetModel by Core Metric Id.
	 *
	 * @param coreMetricId
	 * @param ctlgCode
	 * @return
	 */
	public ProductSetModel getProductSetByCoreMetricId(String coreMetricId, String ctlgCode) {
		return productAPI.getProductSetByCoreMetricId(coreMetricId, ctlgCode);
	}

	/**
	 * Get the ProductSetModels by Core Metric Ids.
	 *
	 * @param coreMetricIds
	 * @param ctlgCode
	 * @return
	 */
	public Set<ProductSetModel> getProductSetsByCoreMetricsIds(Set<String> coreMetricIds, String ctlgCode) {
		return productAPI.getProductSetsByCoreMetricsIds(coreMetricIds, ctlgCode);
	}

	/**
	 * Get the ProductSetModel by Core Metric Id and Catalog Codes
	 * @param coreMetricId
	 * @param ctlgCodes
	 * @return
	 */
	public ProductSetModel getProductSetByCoreMetricId(String coreMetricId, Set<String> ctlgCodes) {
		// This overload takes a set of catalog codes instead of a single code.
		return productAPI.getProductSetByCoreMetricId(coreMetricId, ctlgCodes);
	}

	/**
	 * Get the ProductSetModels by Core Metric Ids and Catalog Codes
	 * @param coreMetricIds
	 * @param ctlgCodes
	 * @return
	 */
	public Set<ProductSetModel> getProductSetsByCoreMetricsIds(Set<String> coreMetricIds, Set<String> ctlgCodes) {
		return productAPI.getProductSetsByCoreMetricsIds(coreMetricIds, ctlgCodes);
	}

	/**
	 * Get a list of PSets from an Assetid list
	 * @param assetId
	 * @param isNew
	 * @return
	 */
	public Set<Long> getProductSetIdsByNewFlag(Set<Long> assetId, String isNew) {
		return productAPI.getProductSetIdsByNewFlag(assetId,isNew);
	}

	/**
	 * Get a list of PSets from an Assetid list
	 * @param assetId
	 * @return
	 */
	public Set<Long> getProductSetIdsByRegularInd(Set<Long> assetId) {
		return productAPI.getProductSetIdsByRegularInd(assetId);
	}

	public ProductSetSizes getProductSetSizes (long assetId) {
		return productAPI.getProductSetSizes(assetId);
	}
	
	/**
	 * Get the sizes for each product set.
	 * 
	 * @param psetIds
	 * @return
	 */
	public Map<Long, ProductSetSizes> getProductSetSizesMap (Set<Long> psetIds) {
		return productAPI.getProductSetSizesMap(psetIds);
	}

	public Set<Long> getPpAllowedPsets(Set<Long> psetIds) {
		return productAPI.getPpAllowedPsets(psetIds);
	}

	public Map<Long, Double> getRatings(Set<Long> items) {
		// A set of items returns a map of ratings. The single-item overload below returns a boxed
		// Double, so callers that unbox it must allow for null.
		return productAPI.getRatings(items);
	}

	public Double getRatings(Long itemNumber) {
		return productAPI.getRatings(itemNumber);
	}

	public Map<Long, Long> getReviews(Set<Long> items) {
		return productAPI.getReviews(items);
	}

	public Set<FacetValues> getFacetValuesByParentAssetId(long assetId) {
		// The given asset id goes to getFacetValuesByParentId as the parent id.
		return productAPI.getFacetValuesByParentId(assetId);
	}

	public Set<FacetValues> getFacetValuesByDisplayNames(Set<String> displayNames) {
		return productAPI.getFacetValuesByDisplayName(displayNames);
	}

	public Set<Size> getSizes(Set<String> codes, Set<String> classCodes, Set<String> daLabels) {
		// The three String sets go to getSize in the order codes, classCodes, daLabels. Swapping
		// two of them still compiles but filters on the wrong field.
		return productAPI.getSize(codes, classCodes, daLabels);
	}

	public Set<Size> getAllSizes() {
		return productAPI.getAllSizes();
	}

	public Image getImage(long assetId) {
		return productAPI.getImage(assetId);
	}

	public CarryOver getProductCarryOver(String itemNbr, String colorCde, String sizeCde) {
		// Carry-over is addressed by item number, color code and size code. storeProductCarryOver
		// takes the same three values in the same order.
		return productAPI.getCarryOver(itemNbr, colorCde, sizeCde);
	}

	public void storeProductCarryOver(String itemNbr, String colorCde, String sizeCde, CarryOver carryOver) {
		productAPI.storeCarryOver(itemNbr, colorCde, sizeCde, carryOver);
	}

	public ProductPrice getProductPrice(String key) {
		return productAPI.getProductPrice(key);
	}

	public Map<String, ProductPrice> getProductPrices(Set<String> keys) {
		return productAPI.getProductPrices(keys);
	}

	public void storeProductPrice(String key, ProductPrice productPrice) {
		productAPI.storeProductPrice(key, productPrice);
	}

	public Set<Map.Entry<String, String>> getPublishStatus() {

		return productAPI.getPublishStatus();

	}

	public Set<Long> getProductSetIdsByStoryBoardId(long featureId) {

		// featureId is passed as the storyboard id.
		return productAPI.getProductSetsByStoryBoardId(featureId);

	}

	public ProductSetSelectors getProductSetSelector(long assetIds) {
		// Despite the name assetIds, this takes a single id. getProductSetSelectorMap takes a set.
		return productAPI.getProductSetSelector(assetIds);
	}

	public Map<Long, ProductSetSelectors> getProductSetSelectorMap(Set<Long> assetIds) {
		return productAPI.getProductSetSelectorMap(assetIds);
	}

	public Map<Long, Long> getProductSetItemLevelCalloutFeature(List<Long> assetIds) {
		// Takes a List while the API method is the map variant. The result maps Long to Long.
		return productAPI.getProductSetItemLevelCalloutFeatureMap(assetIds);
	}

	public Map<Long, Long> getProductSetOfferCalloutFeature(List<Long> assetIds) {
		return productAPI.getProductSetOfferCalloutFeatureMap(assetIds);	}

	/**
	 * Get the alternate images of a product set for one color.
	 * @param assetId
	 * @param colorCode
	 */
	public List<ImageModel> getAltImagesByAssetIdAndColor(long assetId,String colorCode) {

		return productAPI.getAltImageModelsByAssetIdandColor(assetId,colorCode);

	}
}
