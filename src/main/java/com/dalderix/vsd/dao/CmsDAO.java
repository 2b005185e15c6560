/*
 * Spring service that fronts one static CMSAPI client for content data: brands, swells, color
 * families, styles, facets and facet size rules, cookies, offers and upsells, tiers, delivery
 * options and publish control. Almost every method passes its arguments straight through,
 * sometimes to a client method with a different name. The exceptions narrow an OfferDetail to one
 * field or fix the amount type argument.
 */
package com.dalderix.vsd.dao;

import com.lb.cache.cms.CMSAPI;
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

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.stereotype.Service;

@Service
public class CmsDAO {

	/**
	 * Created at class load and shared by every instance of the bean.
	 */
	private static CMSAPI cmsAPI = new CMSAPI();

	public Set<Brand> getBrands(Set<String> intlKeys) {
		return cmsAPI.getBrands(intlKeys);
	}

	public Set<Swell> getSwells(Set<String> swellKeys) {
		return cmsAPI.getSwells(swellKeys);
	}

	/**
	 * The names differ: this calls getColorFamiliesByColorCodes, while getColorFamiliesByName
	 * calls the client's getColorFamilies with display names.
	 */
	public Collection<ColorFamily> getColorFamiliesByColorCode(Set<String> colorCodes) {
		return cmsAPI.getColorFamiliesByColorCodes(colorCodes);
	}
	
	public Collection<ColorFamily> getColorFamiliesByName(Set<String> displayNames) {
		return cmsAPI.getColorFamilies(displayNames);
	}
	
	public List<Style> getStyles(Set<String> intlKeys) {
		return cmsAPI.getStyles(intlKeys);
	}

	public ColorFamilySwatch getColorFamilySwatch(String colorFamilyIntl) {
		return cmsAPI.getColorFamilySwatch(colorFamilyIntl);
	}
    
	public ConfigAsset getConfigAsset(String environment, String mediaType) {
		return cmsAPI.getConfigAsset(environment, mediaType);
	}
  
	public Set<FacetSizeCodeRule> getFacetSizeCodeRulesByRuleSet(Set<String> ruleSetIntls) {
		return cmsAPI.getFacetSizeCodeRuleByRuleSetName(ruleSetIntls);
	}
	
	/**
	 * Parameter order follows the client call, with size codes first and rule sets second, even
	 * though the method name lists the rule set first.
	 */
	public Set<FacetSizeCodeRule> getFacetSizeCodeByRuleSetAndDisplaySize(
			Set<String> sizeCodes, Set<String> ruleSets) {
		return cmsAPI.getFacetSizeCodeRule(sizeCodes, ruleSets);
	}

	public Set<FacetSizeCodeRule> getFacetSizeCodeByNameAndRuleSet(
			Set<String> facetNames, Set<String> ruleSets) {
		return cmsAPI.getFacetSizeCodeRuleByNameAndRuleSet(facetNames, ruleSets);
	}

	public Set<Facet> getFacets(Set<Long> assetIds) {
		return cmsAPI.getFacets(assetIds);
	}

	public Set<Facet> getFacetsByName(String facetName) {
		return cmsAPI.getFacetsByName(facetName);
	}

	public Set<Facet> getAllFacets() {
		return cmsAPI.getAllFacets();
	}

	public CookieSheet getCookieSheet(String cookieIds) {
		return cmsAPI.getCookieSheet(cookieIds);
	}

	public LinkAssoc getLinkAssoc(long assetId) {
		return cmsAPI.getLinkAssoc(assetId);
	}
	
	/**
	 * Asks the client to publish one named cache for one asset; publishAllCMS takes no scope
	 * arguments.
	 */
	public void publishCmsCache(String cacheName, long assetId) {
		cmsAPI.publishCMSCache(cacheName, assetId);
	}
	
	public void publishAllCMS() {		
		cmsAPI.publishAllCMS();		
	}
	
	public Set<Long> getDefaultSuggSell(String env, String siteName) {
		return cmsAPI.getDefaultSuggSells(env, siteName);
	}

	public List<ImpulseShade> getAllImpulseShades(final String intlDisplayName) {
		return cmsAPI.getAllImpulseShades(intlDisplayName);
	}	
	
	public ClassCode getClassCode(String classCode) {
		return cmsAPI.getClassCode(classCode);
	}
	
	/**
	 * Fetches the offer's OfferDetail and returns only its path, or null when the client finds no
	 * detail.
	 */
	public String getOfferDetails(String offerId) {
		final OfferDetail offerDetail = cmsAPI.getOfferDetails(offerId);
		return offerDetail != null ? offerDetail.getPath() : null;
	}
	
	public Set<String> getProjectedSales(String ctlgCde, List<String> itemRefs){
		return cmsAPI.getProjectedSales(ctlgCde, itemRefs);
	}
	
	public Set<String> getStoreStyles(List<String> storeNumbers){
		return cmsAPI.getStoreStyles(storeNumbers);
	}

	/**
	 * Both amount lists come from getGcEgcAmount and differ only in the type string, "GC" here and
	 * "EGC" in getEGCAmounts.
	 */
	public List<String> getGCAmounts() {
		return cmsAPI.getGcEgcAmount("GC");
	}
	
	public List<String> getEGCAmounts() {
		return cmsAPI.getGcEgcAmount("EGC");
	}

	public CookieObject getCookieObject(String versionName, String tcName) {
		return cmsAPI.getCookieObject(versionName, tcName);
	}
	
	public String getPopupWinType(long popUpWinAssetId){
		return cmsAPI.getPopupWinType(popUpWinAssetId);
	}
	
	public List<OfferUpsell> getOfferUpsell() {
		return cmsAPI.getOfferUpsell();
	}

	public List<ShippingUpsell> getShippingUpsell() {
		return cmsAPI.getShippingUpsell();
	}
	
	public List<TierDetails> getTiers(List<Long> tierIds){
		return cmsAPI.getTiers(tierIds);
	}

	public List<UpsellPanel> getUpsellPanel(String programID, List<Long> panelIds) {
		return cmsAPI.getUpsellPanel(programID, panelIds);
	}
	
	/**
	 * Returns the client's publish status entries as a set of string pairs.
	 */
	public Set<Map.Entry<String, String>> getPublishStatus() {
		return cmsAPI.getPublishStatus();
	}

	public List<DelvDescription> getDelvOptions(String countryCode, String pobox,
													   String stateCode, boolean usTerritory) {
		return cmsAPI.getDelvOptions(countryCode, pobox, stateCode, usTerritory);
	}
	
	/**
	 * Two overloads share this name: this one returns a map keyed by asset id, and the other
	 * builds a single message from take-down and duration settings.
	 */
	public Map<Long, String> getOfferUrgencyMessages(Set<Long> psmAssetIds){
		return cmsAPI.getOfferUrgencyMessages(psmAssetIds);
	}
	
	public String getOfferUrgencyMessages(boolean autoTakeDown, int offerSetupDuration, int timeOutDuration){
		return cmsAPI.getOfferUrgencyMessages(autoTakeDown, offerSetupDuration, timeOutDuration);
	}
	
	/**
	 * The only method in this class that writes content data rather than reading or publishing it.
	 */
	public void setOfferMessage(Map<Long, String> offerMessage){
		cmsAPI.setOfferMessage(offerMessage);
	}

	public Set<CTAText> getCTAText(Set<Long> assetIds) {
		return cmsAPI.getCTAText(assetIds);
	}
	
	/**
	 * Same lookup as getOfferDetails, but returns the detail's PSM asset id, or null when there is
	 * no detail.
	 */
	public Long getOfferPsm(String offerCode) {
		final OfferDetail offerDetail = cmsAPI.getOfferDetails(offerCode);
		return offerDetail != null ? offerDetail.getPsmAssetId() : null;
	}
}
