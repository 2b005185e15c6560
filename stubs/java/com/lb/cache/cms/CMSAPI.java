// Stand-in for the shop's data-cache API (outside code): CMS assets (brands, styles, facets, configs, upsells, delivery texts, ...) over the shared CacheStore.
package com.lb.cache.cms;

import com.lb.cache.CacheStore;
import com.lb.data.cms.Brand;
import com.lb.data.cms.CTAText;
import com.lb.data.cms.ClassCode;
import com.lb.data.cms.ColorFamily;
import com.lb.data.cms.ColorFamilySwatch;
import com.lb.data.cms.ConfigAsset;
import com.lb.data.cms.CookieObject;
import com.lb.data.cms.CookieSheet;
import com.lb.data.cms.DelvDescription;
import com.lb.data.cms.Facet;
import com.lb.data.cms.FacetSizeCodeRule;
import com.lb.data.cms.ImpulseShade;
import com.lb.data.cms.LinkAssoc;
import com.lb.data.cms.OfferDetail;
import com.lb.data.cms.OfferUpsell;
import com.lb.data.cms.ShippingUpsell;
import com.lb.data.cms.Style;
import com.lb.data.cms.Swell;
import com.lb.data.cms.TierDetails;
import com.lb.data.cms.UpsellPanel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each asset kind is its bean type, matched on the fields the method names. Held under names:
 * "defaultSuggSells" (environment -> site name -> product set ids), "projectedSales" (catalogue ->
 * item references), "storeStyles" (store number -> styles), "gcEgcAmounts" ("GC"/"EGC" -> amounts),
 * "popupWinTypes" (asset id -> type), "offerUrgencyMessages" (feature id -> message) and
 * "offerUrgencyRules" (a list of UrgencyRule).
 */
public class CMSAPI {

	static final String DEFAULT_SUGG_SELLS = "defaultSuggSells";
	static final String PROJECTED_SALES = "projectedSales";
	static final String STORE_STYLES = "storeStyles";
	static final String GC_EGC_AMOUNTS = "gcEgcAmounts";
	static final String POPUP_WIN_TYPES = "popupWinTypes";
	static final String URGENCY_MESSAGES = "offerUrgencyMessages";
	static final String URGENCY_RULES = "offerUrgencyRules";

	/**
	 * An urgency message rule: it applies when autoTakeDown is the given flag (or null) and the two
	 * durations (minutes) lie within the bounds that are set; the first rule that applies gives the
	 * message.
	 */
	static class UrgencyRule {
		Boolean autoTakeDown;
		Integer minSetupMinutes;
		Integer maxSetupMinutes;
		Integer minRemainingMinutes;
		Integer maxRemainingMinutes;
		String message;

		boolean applies(boolean takeDown, int setup, int remaining) {
			return (autoTakeDown == null || autoTakeDown == takeDown)
					&& (minSetupMinutes == null || setup >= minSetupMinutes)
					&& (maxSetupMinutes == null || setup <= maxSetupMinutes)
					&& (minRemainingMinutes == null || remaining >= minRemainingMinutes)
					&& (maxRemainingMinutes == null || remaining <= maxRemainingMinutes);
		}
	}

	public CMSAPI() {
	}

	// ---- attribute assets

	public Set<Brand> getBrands(Set<String> intlKeys) {
		return new LinkedHashSet<Brand>(CacheStore.where(Brand.class, "intlKey", intlKeys));
	}

	public Set<Swell> getSwells(Set<String> intlKeys) {
		return new LinkedHashSet<Swell>(CacheStore.where(Swell.class, "intlKey", intlKeys));
	}

	public List<Style> getStyles(Set<String> intlKeys) {
		return CacheStore.where(Style.class, "intlKey", intlKeys);
	}

	/** Color families by name. */
	public Collection<ColorFamily> getColorFamilies(Set<String> names) {
		return CacheStore.where(ColorFamily.class, "name", names);
	}

	/** Color families holding any of the color codes. */
	public Collection<ColorFamily> getColorFamiliesByColorCodes(Set<String> colorCodes) {
		List<ColorFamily> retVal = new ArrayList<ColorFamily>();
		if (colorCodes == null)
			return retVal;
		for (ColorFamily family : CacheStore.list(ColorFamily.class))
			for (String code : colorCodes)
				if (CacheStore.contains(code).test(family.getColors())) {
					retVal.add(family);
					break;
				}
		return retVal;
	}

	public ColorFamilySwatch getColorFamilySwatch(String colorFamilyIntl) {
		return CacheStore.first(ColorFamilySwatch.class, "colorFamilyIntl", colorFamilyIntl);
	}

	public ClassCode getClassCode(String classCode) {
		return CacheStore.first(ClassCode.class, "classCode", classCode);
	}

	public List<ImpulseShade> getAllImpulseShades(String intlDisplayName) {
		return CacheStore.where(ImpulseShade.class, "intlDisplayName", intlDisplayName);
	}

	// ---- facets

	public Set<Facet> getFacets(Set<Long> assetIds) {
		return new LinkedHashSet<Facet>(CacheStore.where(Facet.class, "assetId", assetIds));
	}

	public Set<Facet> getFacetsByName(String facetName) {
		return new LinkedHashSet<Facet>(CacheStore.where(Facet.class, "name", facetName));
	}

	public Set<Facet> getAllFacets() {
		return new LinkedHashSet<Facet>(CacheStore.list(Facet.class));
	}

	public Set<FacetSizeCodeRule> getFacetSizeCodeRuleByRuleSetName(Set<String> ruleSetNames) {
		return new LinkedHashSet<FacetSizeCodeRule>(CacheStore.where(FacetSizeCodeRule.class, "ruleSetName", ruleSetNames));
	}

	/** Rules of the rule sets whose display size is one of the given sizes. */
	public Set<FacetSizeCodeRule> getFacetSizeCodeRule(Set<String> displaySizes, Set<String> ruleSetNames) {
		return new LinkedHashSet<FacetSizeCodeRule>(CacheStore.where(FacetSizeCodeRule.class,
				"displaySize", displaySizes, "ruleSetName", ruleSetNames));
	}

	public Set<FacetSizeCodeRule> getFacetSizeCodeRuleByNameAndRuleSet(Set<String> names, Set<String> ruleSetNames) {
		return new LinkedHashSet<FacetSizeCodeRule>(CacheStore.where(FacetSizeCodeRule.class,
				"name", names, "ruleSetName", ruleSetNames));
	}

	// ---- site configuration

	public ConfigAsset getConfigAsset(String environment, String mediaType) {
		return CacheStore.first(ConfigAsset.class, "environment", environment, "mediaType", mediaType);
	}

	public CookieSheet getCookieSheet(String siteName) {
		return CacheStore.first(CookieSheet.class, "siteName", siteName);
	}

	public CookieObject getCookieObject(String versionName, String tcName) {
		return CacheStore.first(CookieObject.class, "versionName", versionName, "tcName", tcName);
	}

	public LinkAssoc getLinkAssoc(long assetId) {
		return CacheStore.first(LinkAssoc.class, "assetId", assetId);
	}

	public String getPopupWinType(long popUpWinAssetId) {
		return CacheStore.map(POPUP_WIN_TYPES, Long.class, String.class).get(popUpWinAssetId);
	}

	public Set<CTAText> getCTAText(Set<Long> assetIds) {
		return new LinkedHashSet<CTAText>(CacheStore.where(CTAText.class, "assetId", assetIds));
	}

	// ---- selling

	/** The default suggested-sell product sets of the environment and site (empty when none). */
	public Set<Long> getDefaultSuggSells(String environment, String siteName) {
		Map<String, Map<String, List<Long>>> all = CacheStore.map(DEFAULT_SUGG_SELLS, String.class,
				CacheStore.mapOf(String.class, CacheStore.listOf(Long.class)));
		Map<String, List<Long>> bySite = all.get(environment);
		List<Long> ids = bySite != null ? bySite.get(siteName) : null;
		return ids != null ? new LinkedHashSet<Long>(ids) : new LinkedHashSet<Long>();
	}

	/** The given item references that are projected sellers of the catalogue. */
	public Set<String> getProjectedSales(String ctlgCde, List<String> itemRefs) {
		Map<String, List<String>> all = CacheStore.map(PROJECTED_SALES, String.class, CacheStore.listOf(String.class));
		List<String> projected = all.get(ctlgCde);
		Set<String> retVal = new LinkedHashSet<String>();
		if (projected != null && itemRefs != null)
			for (String item : itemRefs)
				if (projected.contains(item))
					retVal.add(item);
		return retVal;
	}

	/** The styles carried by any of the stores. */
	public Set<String> getStoreStyles(List<String> storeNumbers) {
		Map<String, List<String>> all = CacheStore.map(STORE_STYLES, String.class, CacheStore.listOf(String.class));
		Set<String> retVal = new LinkedHashSet<String>();
		if (storeNumbers != null)
			for (String store : storeNumbers)
				if (all.get(store) != null)
					retVal.addAll(all.get(store));
		return retVal;
	}

	/** The card amounts of the kind ("GC" or "EGC"). */
	public List<String> getGcEgcAmount(String kind) {
		Map<String, List<String>> all = CacheStore.map(GC_EGC_AMOUNTS, String.class, CacheStore.listOf(String.class));
		return all.get(kind);
	}

	public OfferDetail getOfferDetails(String offerId) {
		return CacheStore.first(OfferDetail.class, "offerId", offerId);
	}

	public List<OfferUpsell> getOfferUpsell() {
		return new ArrayList<OfferUpsell>(CacheStore.list(OfferUpsell.class));
	}

	public List<ShippingUpsell> getShippingUpsell() {
		return new ArrayList<ShippingUpsell>(CacheStore.list(ShippingUpsell.class));
	}

	/** The tiers of the ids, in the order of the ids. */
	public List<TierDetails> getTiers(List<Long> tierIds) {
		return new ArrayList<TierDetails>(CacheStore.mapBy(TierDetails.class, "assetId", tierIds).values());
	}

	/** The panels among the ids (in their order) whose test version is the given program id. */
	public List<UpsellPanel> getUpsellPanel(String programId, List<Long> panelIds) {
		List<UpsellPanel> retVal = new ArrayList<UpsellPanel>();
		if (panelIds != null)
			for (Long id : panelIds)
				retVal.addAll(CacheStore.where(UpsellPanel.class, "assetId", id, "testVersion", programId));
		return retVal;
	}

	/**
	 * The delivery options of the country and state, ordered by sequence number. For a PO box (a
	 * non-blank pobox) only the options marked pobox, and for a US territory only those marked
	 * usTerritory.
	 */
	public List<DelvDescription> getDelvOptions(String countryCode, String pobox, String stateCode, boolean usTerritory) {
		List<DelvDescription> retVal = CacheStore.where(DelvDescription.class, "countryCode", countryCode, "stateCode", stateCode,
				"pobox", pobox == null || pobox.trim().isEmpty() ? CacheStore.ANY : true, "usTerritory", usTerritory ? true : CacheStore.ANY);
		retVal.sort(Comparator.comparingInt(DelvDescription::getSeqNbr));
		return retVal;
	}

	// ---- offer urgency messages

	/** The held messages of the features that have one. */
	public Map<Long, String> getOfferUrgencyMessages(Set<Long> featureIds) {
		Map<Long, String> held = urgencyMessages();
		Map<Long, String> retVal = new LinkedHashMap<Long, String>();
		if (featureIds != null)
			for (Long id : featureIds)
				if (held.containsKey(id))
					retVal.put(id, held.get(id));
		return retVal;
	}

	/** The message of the first urgency rule that applies, or "" when none does. */
	public String getOfferUrgencyMessages(boolean autoTakeDown, int offerSetupDuration, int timeOutDuration) {
		List<UrgencyRule> rules = CacheStore.namedList(URGENCY_RULES, UrgencyRule.class);
		for (UrgencyRule rule : rules)
			if (rule.applies(autoTakeDown, offerSetupDuration, timeOutDuration))
				return rule.message != null ? rule.message : "";
		return "";
	}

	public void setOfferMessage(Map<Long, String> offerMessage) {
		if (offerMessage != null)
			urgencyMessages().putAll(offerMessage);
	}

	// ---- publishing

	/** Reloads the named cache (a bean type or a named entry) from the folder. */
	public void publishCMSCache(String cacheName, long assetId) {
		CacheStore.reload(cacheName);
	}

	public void publishAllCMS() {
		CacheStore.reload((Object[]) cmsCaches());
	}

	public Set<Map.Entry<String, String>> getPublishStatus() {
		return CacheStore.status((Object[]) cmsCaches());
	}

	private static Object[] cmsCaches() {
		return new Object[] { Brand.class, Swell.class, Style.class, ColorFamily.class, ColorFamilySwatch.class,
				ClassCode.class, ImpulseShade.class, Facet.class, FacetSizeCodeRule.class, ConfigAsset.class,
				CookieSheet.class, CookieObject.class, LinkAssoc.class, CTAText.class, OfferDetail.class,
				OfferUpsell.class, ShippingUpsell.class, TierDetails.class, UpsellPanel.class, DelvDescription.class,
				DEFAULT_SUGG_SELLS, PROJECTED_SALES, STORE_STYLES, GC_EGC_AMOUNTS, POPUP_WIN_TYPES, URGENCY_RULES };
	}

	private static Map<Long, String> urgencyMessages() {
		return CacheStore.map(URGENCY_MESSAGES, Long.class, String.class);
	}
}
