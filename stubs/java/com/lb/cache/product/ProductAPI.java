// Stand-in for the shop's data-cache API (outside code): product sets and their attributes, prices, sizes, images and carry-overs over the shared CacheStore.
package com.lb.cache.product;

import com.lb.cache.CacheStore;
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Product sets are ProductSetModel beans keyed by assetId; colors, sizes, selectors and aesthetics
 * are their beans keyed by the product set's assetId; facet values, images and alternate images
 * (ImageModel: assetId, colorCode) by assetId; prices by key. Held under names: "productModels"
 * (page models by key), "carryOvers" (by "itemNbr|colorCde|sizeCde"), "ratings" and "reviews" (by
 * core metric id), "storyBoards" (storyboard id to product set ids).
 */
public class ProductAPI {

	static final String PRODUCT_MODELS = "productModels";
	static final String CARRY_OVERS = "carryOvers";
	static final String RATINGS = "ratings";
	static final String REVIEWS = "reviews";
	static final String STORY_BOARDS = "storyBoards";

	public ProductAPI() {
	}

	// ---- product set models

	public ProductSetModel getProductSetModel(long assetId) {
		return CacheStore.first(ProductSetModel.class, "assetId", assetId);
	}

	public Set<ProductSetModel> getProductSetModels(Set<Long> assetIds) {
		return new LinkedHashSet<ProductSetModel>(getProductSetModelMap(assetIds).values());
	}

	public Map<Long, ProductSetModel> getProductSetModelMap(Set<Long> assetIds) {
		return CacheStore.mapBy(ProductSetModel.class, "assetId", assetIds);
	}

	public Map<Long, List<String>> getProductSetItemNumbers(Set<Long> assetIds) {
		Map<Long, List<String>> retVal = new LinkedHashMap<Long, List<String>>();
		for (Map.Entry<Long, ProductSetModel> e : getProductSetModelMap(assetIds).entrySet())
			retVal.put(e.getKey(), e.getValue().getItemNumbers());
		return retVal;
	}

	public Set<Long> getProductSetIdsByCtlgCde(String ctlgCde) {
		return ids(null, psm -> CacheStore.same(psm.getCtlgCde(), ctlgCde));
	}

	/** The ids of the given set whose product set is in the catalogue. */
	public Set<Long> getProductSetIdsByCtlgCde(String ctlgCde, Set<Long> assetIds) {
		return ids(assetIds, psm -> CacheStore.same(psm.getCtlgCde(), ctlgCde));
	}

	public Map<Long, String> getProductSetUserShowOnMobile(Set<Long> assetIds) {
		Map<Long, String> retVal = new LinkedHashMap<Long, String>();
		for (Map.Entry<Long, ProductSetModel> e : getProductSetModelMap(assetIds).entrySet())
			retVal.put(e.getKey(), e.getValue().getUserShowOnMobile());
		return retVal;
	}

	public List<Long> getProductSetFacetValues(long assetId) {
		ProductSetModel psm = getProductSetModel(assetId);
		return psm != null ? psm.getFacetValueIds() : null;
	}

	public Map<Long, List<Long>> getProductSetFacetValuesMap(Set<Long> psetIds) {
		Map<Long, List<Long>> retVal = new LinkedHashMap<Long, List<Long>>();
		for (Map.Entry<Long, ProductSetModel> e : getProductSetModelMap(psetIds).entrySet())
			if (e.getValue().getFacetValueIds() != null)
				retVal.put(e.getKey(), e.getValue().getFacetValueIds());
		return retVal;
	}

	/** The product sets holding any of the item numbers. */
	public Set<Long> getProductSetsByItemNumbers(Set<String> itemNumbers) {
		return ids(null, holdsAnyItem(itemNumbers));
	}

	/** The ids of the given set whose product set holds any of the item numbers. */
	public Set<Long> getProductSetsByItemNumbersAndAssetIds(Set<String> itemNumbers, Set<Long> assetIds) {
		return ids(assetIds, holdsAnyItem(itemNumbers));
	}

	public ProductSetModel getProductSetByCoreMetricId(String coreMetricId, String ctlgCode) {
		return CacheStore.first(ProductSetModel.class, "coreMetric", coreMetricId, "ctlgCde", ctlgCode);
	}

	public ProductSetModel getProductSetByCoreMetricId(String coreMetricId, Set<String> ctlgCodes) {
		return CacheStore.first(ProductSetModel.class, "coreMetric", coreMetricId, "ctlgCde", ctlgCodes);
	}

	public Set<ProductSetModel> getProductSetsByCoreMetricsIds(Set<String> coreMetricIds, String ctlgCode) {
		return new LinkedHashSet<ProductSetModel>(
				CacheStore.where(ProductSetModel.class, "coreMetric", coreMetricIds, "ctlgCde", ctlgCode));
	}

	public Set<ProductSetModel> getProductSetsByCoreMetricsIds(Set<String> coreMetricIds, Set<String> ctlgCodes) {
		return new LinkedHashSet<ProductSetModel>(
				CacheStore.where(ProductSetModel.class, "coreMetric", coreMetricIds, "ctlgCde", ctlgCodes));
	}

	/** The ids of the given set whose new flag is the given one ("true" or "false"). */
	public Set<Long> getProductSetIdsByNewFlag(Set<Long> assetIds, String isNew) {
		final boolean wanted = Boolean.parseBoolean(isNew == null ? null : isNew.trim());
		return ids(assetIds, psm -> psm.isNewFlag() == wanted);
	}

	/** The ids of the given set whose product set is a regular one. */
	public Set<Long> getProductSetIdsByRegularInd(Set<Long> assetIds) {
		return ids(assetIds, ProductSetModel::isRegularInd);
	}

	/** The ids of the given set whose product set allows pp. */
	public Set<Long> getPpAllowedPsets(Set<Long> psetIds) {
		return ids(psetIds, ProductSetModel::isPpAllowed);
	}

	/** Each product set's item-level callout feature, for those that have one. */
	public Map<Long, Long> getProductSetItemLevelCalloutFeatureMap(List<Long> assetIds) {
		Map<Long, Long> retVal = new LinkedHashMap<Long, Long>();
		for (Map.Entry<Long, ProductSetModel> e : CacheStore.mapBy(ProductSetModel.class, "assetId", assetIds).entrySet())
			if (e.getValue().getItemLvlCalloutAssoc() != 0)
				retVal.put(e.getKey(), e.getValue().getItemLvlCalloutAssoc());
		return retVal;
	}

	/** Each product set's offer callout feature, for those that have one. */
	public Map<Long, Long> getProductSetOfferCalloutFeatureMap(List<Long> assetIds) {
		Map<Long, Long> retVal = new LinkedHashMap<Long, Long>();
		for (Map.Entry<Long, ProductSetModel> e : CacheStore.mapBy(ProductSetModel.class, "assetId", assetIds).entrySet())
			if (e.getValue().getOfferCalloutAssoc() != 0)
				retVal.put(e.getKey(), e.getValue().getOfferCalloutAssoc());
		return retVal;
	}

	public Set<Long> getProductSetsByStoryBoardId(long storyBoardId) {
		Map<Long, List<Long>> storyBoards = CacheStore.map(STORY_BOARDS, Long.class, CacheStore.listOf(Long.class));
		List<Long> ids = storyBoards.get(storyBoardId);
		return ids != null ? new LinkedHashSet<Long>(ids) : new LinkedHashSet<Long>();
	}

	// ---- attribute beans of product sets

	public Map<Long, ProductSetColors> getProductSetColors(Set<Long> assetIds) {
		return CacheStore.mapBy(ProductSetColors.class, "assetId", assetIds);
	}

	public Map<Long, List<ProductSetAesthetic>> getProductSetAesthetics(Set<Long> assetIds) {
		Map<Long, List<ProductSetAesthetic>> retVal = new LinkedHashMap<Long, List<ProductSetAesthetic>>();
		if (assetIds != null)
			for (Long id : assetIds) {
				List<ProductSetAesthetic> found = CacheStore.where(ProductSetAesthetic.class, "assetId", id);
				if (!found.isEmpty())
					retVal.put(id, found);
			}
		return retVal;
	}

	public ProductSetSizes getProductSetSizes(long assetId) {
		return CacheStore.first(ProductSetSizes.class, "assetId", assetId);
	}

	public Map<Long, ProductSetSizes> getProductSetSizesMap(Set<Long> psetIds) {
		return CacheStore.mapBy(ProductSetSizes.class, "assetId", psetIds);
	}

	public ProductSetSelectors getProductSetSelector(long assetId) {
		return CacheStore.first(ProductSetSelectors.class, "assetId", assetId);
	}

	public Map<Long, ProductSetSelectors> getProductSetSelectorMap(Set<Long> assetIds) {
		return CacheStore.mapBy(ProductSetSelectors.class, "assetId", assetIds);
	}

	// ---- facet values, sizes, images

	public Set<FacetValues> getFacetValues(List<Long> assetIds) {
		return new LinkedHashSet<FacetValues>(CacheStore.mapBy(FacetValues.class, "assetId", assetIds).values());
	}

	public Set<FacetValues> getFacetValuesByParentId(long parentAssetId) {
		return new LinkedHashSet<FacetValues>(CacheStore.where(FacetValues.class, "parentAssetId", parentAssetId));
	}

	public Set<FacetValues> getFacetValuesByDisplayName(Set<String> displayNames) {
		return new LinkedHashSet<FacetValues>(CacheStore.where(FacetValues.class, "displayName", displayNames));
	}

	/** Sizes whose code, class code and DA label are in the given sets; a null set does not filter. */
	public Set<Size> getSize(Set<String> codes, Set<String> classCodes, Set<String> daLabels) {
		return new LinkedHashSet<Size>(CacheStore.where(Size.class, "code", CacheStore.anyIfNull(codes),
				"classCode", CacheStore.anyIfNull(classCodes), "daLabel", CacheStore.anyIfNull(daLabels)));
	}

	public Set<Size> getAllSizes() {
		return new LinkedHashSet<Size>(CacheStore.list(Size.class));
	}

	public Image getImage(long assetId) {
		return CacheStore.first(Image.class, "assetId", assetId);
	}

	/** For each product set, the alternate images of each wanted color (a null set of colors wants all). */
	public Map<Long, Map<String, List<ImageModel>>> getAltImageModels(Map<Long, Set<String>> colorMap) {
		Map<Long, Map<String, List<ImageModel>>> retVal = new LinkedHashMap<Long, Map<String, List<ImageModel>>>();
		if (colorMap == null)
			return retVal;
		for (Map.Entry<Long, Set<String>> e : colorMap.entrySet()) {
			Map<String, List<ImageModel>> byColor = new LinkedHashMap<String, List<ImageModel>>();
			for (ImageModel image : CacheStore.where(ImageModel.class, "assetId", e.getKey(), "colorCode",
					CacheStore.anyIfNull(e.getValue()))) {
				List<ImageModel> images = byColor.get(image.getColorCode());
				if (images == null)
					byColor.put(image.getColorCode(), images = new ArrayList<ImageModel>());
				images.add(image);
			}
			if (!byColor.isEmpty())
				retVal.put(e.getKey(), byColor);
		}
		return retVal;
	}

	public List<ImageModel> getAltImageModelsByAssetIdandColor(long assetId, String colorCode) {
		return CacheStore.where(ImageModel.class, "assetId", assetId, "colorCode", colorCode);
	}

	// ---- ratings and reviews (by core metric id)

	public Map<Long, Double> getRatings(Set<Long> items) {
		return pick(CacheStore.map(RATINGS, Long.class, Double.class), items);
	}

	public Double getRatings(Long itemNumber) {
		return CacheStore.map(RATINGS, Long.class, Double.class).get(itemNumber);
	}

	public Map<Long, Long> getReviews(Set<Long> items) {
		return pick(CacheStore.map(REVIEWS, Long.class, Long.class), items);
	}

	// ---- page models, prices, carry-overs

	public ProductModel getProductModel(String key) {
		return productModels().get(key);
	}

	public void putProductModel(String key, ProductModel productModel) {
		if (productModel == null)
			productModels().remove(key);
		else
			productModels().put(key, productModel);
	}

	public ProductPrice getProductPrice(String key) {
		return CacheStore.first(ProductPrice.class, "key", key);
	}

	public Map<String, ProductPrice> getProductPrices(Set<String> keys) {
		return CacheStore.mapBy(ProductPrice.class, "key", keys);
	}

	/** Stores the price under the key, setting the bean's key to it. */
	public void storeProductPrice(String key, ProductPrice productPrice) {
		if (productPrice == null)
			return;
		productPrice.setKey(key);
		CacheStore.put(ProductPrice.class, productPrice, "key");
	}

	public CarryOver getCarryOver(String itemNbr, String colorCde, String sizeCde) {
		return carryOvers().get(itemNbr + "|" + colorCde + "|" + sizeCde);
	}

	public void storeCarryOver(String itemNbr, String colorCde, String sizeCde, CarryOver carryOver) {
		String key = itemNbr + "|" + colorCde + "|" + sizeCde;
		if (carryOver == null)
			carryOvers().remove(key);
		else
			carryOvers().put(key, carryOver);
	}

	// ---- publishing

	public void publishProduct(long assetId) {
		CacheStore.reload(ProductSetModel.class, ProductSetColors.class, ProductSetSizes.class,
				ProductSetSelectors.class, ProductSetAesthetic.class, ImageModel.class, PRODUCT_MODELS);
	}

	public void publishCrossSell(long assetId) {
		CacheStore.reload(ProductSetModel.class, PRODUCT_MODELS);
	}

	public void publishProductSetOverride(long assetId) {
		CacheStore.reload(ProductSetModel.class, PRODUCT_MODELS);
	}

	/** Reloads the named cache (a bean type or a named entry) from the folder. */
	public void publishCommonCMSCache(String cacheName, long assetId) {
		CacheStore.reload(cacheName);
	}

	public Set<Map.Entry<String, String>> getPublishStatus() {
		return CacheStore.status(ProductSetModel.class, ProductSetColors.class, ProductSetSizes.class,
				ProductSetSelectors.class, ProductSetAesthetic.class, FacetValues.class, Size.class, Image.class,
				ImageModel.class, ProductPrice.class, PRODUCT_MODELS, CARRY_OVERS, RATINGS, REVIEWS, STORY_BOARDS);
	}

	// ---- helpers

	/** The asset ids of the product sets (among the given ids, or all when null) that pass the test. */
	private static Set<Long> ids(Collection<Long> among, Predicate<ProductSetModel> test) {
		Set<Long> retVal = new LinkedHashSet<Long>();
		Collection<ProductSetModel> psms = among == null ? CacheStore.list(ProductSetModel.class)
				: CacheStore.mapBy(ProductSetModel.class, "assetId", among).values();
		for (ProductSetModel psm : psms)
			if (test.test(psm))
				retVal.add(psm.getAssetId());
		return retVal;
	}

	private static Predicate<ProductSetModel> holdsAnyItem(final Set<String> itemNumbers) {
		return psm -> {
			if (itemNumbers == null || psm.getItemNumbers() == null)
				return false;
			for (String item : psm.getItemNumbers())
				for (String wanted : itemNumbers)
					if (CacheStore.same(item, wanted))
						return true;
			return false;
		};
	}

	private static <V> Map<Long, V> pick(Map<Long, V> all, Set<Long> keys) {
		Map<Long, V> retVal = new LinkedHashMap<Long, V>();
		if (keys != null)
			for (Long key : keys)
				if (all.containsKey(key))
					retVal.put(key, all.get(key));
		return retVal;
	}

	private static Map<String, ProductModel> productModels() {
		return CacheStore.map(PRODUCT_MODELS, String.class, ProductModel.class);
	}

	private static Map<String, CarryOver> carryOvers() {
		return CacheStore.map(CARRY_OVERS, String.class, CarryOver.class);
	}
}
