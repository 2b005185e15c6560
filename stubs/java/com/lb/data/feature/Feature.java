// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.feature;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Feature {

	private long assetId;
	private String featureType;
	private String copyAssetDef;
	private String copy;
	private String title1;
	private String title2;
	private Date startDate;
	private Date endDate;
	private boolean countryRollup;
	private List<String> countryAssoc;
	private List<Long> featureAssoc;
	private String testDim;
	private String testVersion;
	private boolean userTargetingRollup;
	private String userTargetAssoc;
	private List<Long> featureProductSetAssoc;
	private long gwpPsetAssoc;
	private int gwpInventoryThreshold;
	private int gwpRunningLowThreshold;
	private long gwpRunningLowFeatureAssoc;
	private long backupFeatureAssoc;
	private boolean displayUrgencyMessage;
	private String videoControls;
	private long posterFeatureAssoc;
	private long resolveFeatureAssoc;
	private Map<Long, String> hoverFeatureAssocs;
	private String width;
	private String height;
	private String featureWidth;
	private String featureHeight;
	private List<FeatureMap> featureMap;
	private List<Long> ctaAssoc;
	private String personalizationCategory;
	private List<Long> personalizedFeatures;
	private List<Long> pSetAssoc;
	private long pageAssoc;
	private long linkAssoc;
	private List<Long> detPageAssoc;
	private List<Long> detPsetAssoc;
	private String detLinkUrl;

	public Feature() {
	}

	public Feature(Feature other) {
		this.assetId = other.assetId;
		this.featureType = other.featureType;
		this.copyAssetDef = other.copyAssetDef;
		this.copy = other.copy;
		this.title1 = other.title1;
		this.title2 = other.title2;
		this.startDate = other.startDate;
		this.endDate = other.endDate;
		this.countryRollup = other.countryRollup;
		this.countryAssoc = other.countryAssoc;
		this.featureAssoc = other.featureAssoc;
		this.testDim = other.testDim;
		this.testVersion = other.testVersion;
		this.userTargetingRollup = other.userTargetingRollup;
		this.userTargetAssoc = other.userTargetAssoc;
		this.featureProductSetAssoc = other.featureProductSetAssoc;
		this.gwpPsetAssoc = other.gwpPsetAssoc;
		this.gwpInventoryThreshold = other.gwpInventoryThreshold;
		this.gwpRunningLowThreshold = other.gwpRunningLowThreshold;
		this.gwpRunningLowFeatureAssoc = other.gwpRunningLowFeatureAssoc;
		this.backupFeatureAssoc = other.backupFeatureAssoc;
		this.displayUrgencyMessage = other.displayUrgencyMessage;
		this.videoControls = other.videoControls;
		this.posterFeatureAssoc = other.posterFeatureAssoc;
		this.resolveFeatureAssoc = other.resolveFeatureAssoc;
		this.hoverFeatureAssocs = other.hoverFeatureAssocs;
		this.width = other.width;
		this.height = other.height;
		this.featureWidth = other.featureWidth;
		this.featureHeight = other.featureHeight;
		this.featureMap = other.featureMap;
		this.ctaAssoc = other.ctaAssoc;
		this.personalizationCategory = other.personalizationCategory;
		this.personalizedFeatures = other.personalizedFeatures;
		this.pSetAssoc = other.pSetAssoc;
		this.pageAssoc = other.pageAssoc;
		this.linkAssoc = other.linkAssoc;
		this.detPageAssoc = other.detPageAssoc;
		this.detPsetAssoc = other.detPsetAssoc;
		this.detLinkUrl = other.detLinkUrl;
	}

	public long getAssetId() {
		return assetId;
	}

	public void setAssetId(long assetId) {
		this.assetId = assetId;
	}

	public String getFeatureType() {
		return featureType;
	}

	public void setFeatureType(String featureType) {
		this.featureType = featureType;
	}

	public String getCopyAssetDef() {
		return copyAssetDef;
	}

	public void setCopyAssetDef(String copyAssetDef) {
		this.copyAssetDef = copyAssetDef;
	}

	public String getCopy() {
		return copy;
	}

	public void setCopy(String copy) {
		this.copy = copy;
	}

	public String getTitle1() {
		return title1;
	}

	public void setTitle1(String title1) {
		this.title1 = title1;
	}

	public String getTitle2() {
		return title2;
	}

	public void setTitle2(String title2) {
		this.title2 = title2;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public boolean isCountryRollup() {
		return countryRollup;
	}

	public void setCountryRollup(boolean countryRollup) {
		this.countryRollup = countryRollup;
	}

	public List<String> getCountryAssoc() {
		return countryAssoc;
	}

	public void setCountryAssoc(List<String> countryAssoc) {
		this.countryAssoc = countryAssoc;
	}

	public List<Long> getFeatureAssoc() {
		return featureAssoc;
	}

	public void setFeatureAssoc(List<Long> featureAssoc) {
		this.featureAssoc = featureAssoc;
	}

	public String getTestDim() {
		return testDim;
	}

	public void setTestDim(String testDim) {
		this.testDim = testDim;
	}

	public String getTestVersion() {
		return testVersion;
	}

	public void setTestVersion(String testVersion) {
		this.testVersion = testVersion;
	}

	public boolean isUserTargetingRollup() {
		return userTargetingRollup;
	}

	public void setUserTargetingRollup(boolean userTargetingRollup) {
		this.userTargetingRollup = userTargetingRollup;
	}

	public String getUserTargetAssoc() {
		return userTargetAssoc;
	}

	public void setUserTargetAssoc(String userTargetAssoc) {
		this.userTargetAssoc = userTargetAssoc;
	}

	public List<Long> getFeatureProductSetAssoc() {
		return featureProductSetAssoc;
	}

	public void setFeatureProductSetAssoc(List<Long> featureProductSetAssoc) {
		this.featureProductSetAssoc = featureProductSetAssoc;
	}

	public long getGwpPsetAssoc() {
		return gwpPsetAssoc;
	}

	public void setGwpPsetAssoc(long gwpPsetAssoc) {
		this.gwpPsetAssoc = gwpPsetAssoc;
	}

	public int getGwpInventoryThreshold() {
		return gwpInventoryThreshold;
	}

	public void setGwpInventoryThreshold(int gwpInventoryThreshold) {
		this.gwpInventoryThreshold = gwpInventoryThreshold;
	}

	public int getGwpRunningLowThreshold() {
		return gwpRunningLowThreshold;
	}

	public void setGwpRunningLowThreshold(int gwpRunningLowThreshold) {
		this.gwpRunningLowThreshold = gwpRunningLowThreshold;
	}

	public long getGwpRunningLowFeatureAssoc() {
		return gwpRunningLowFeatureAssoc;
	}

	public void setGwpRunningLowFeatureAssoc(long gwpRunningLowFeatureAssoc) {
		this.gwpRunningLowFeatureAssoc = gwpRunningLowFeatureAssoc;
	}

	public long getBackupFeatureAssoc() {
		return backupFeatureAssoc;
	}

	public void setBackupFeatureAssoc(long backupFeatureAssoc) {
		this.backupFeatureAssoc = backupFeatureAssoc;
	}

	public boolean isDisplayUrgencyMessage() {
		return displayUrgencyMessage;
	}

	public void setDisplayUrgencyMessage(boolean displayUrgencyMessage) {
		this.displayUrgencyMessage = displayUrgencyMessage;
	}

	public String getVideoControls() {
		return videoControls;
	}

	public void setVideoControls(String videoControls) {
		this.videoControls = videoControls;
	}

	public long getPosterFeatureAssoc() {
		return posterFeatureAssoc;
	}

	public void setPosterFeatureAssoc(long posterFeatureAssoc) {
		this.posterFeatureAssoc = posterFeatureAssoc;
	}

	public long getResolveFeatureAssoc() {
		return resolveFeatureAssoc;
	}

	public void setResolveFeatureAssoc(long resolveFeatureAssoc) {
		this.resolveFeatureAssoc = resolveFeatureAssoc;
	}

	public Map<Long, String> getHoverFeatureAssocs() {
		return hoverFeatureAssocs;
	}

	public void setHoverFeatureAssocs(Map<Long, String> hoverFeatureAssocs) {
		this.hoverFeatureAssocs = hoverFeatureAssocs;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getFeatureWidth() {
		return featureWidth;
	}

	public void setFeatureWidth(String featureWidth) {
		this.featureWidth = featureWidth;
	}

	public String getFeatureHeight() {
		return featureHeight;
	}

	public void setFeatureHeight(String featureHeight) {
		this.featureHeight = featureHeight;
	}

	public List<FeatureMap> getFeatureMap() {
		return featureMap;
	}

	public void setFeatureMap(List<FeatureMap> featureMap) {
		this.featureMap = featureMap;
	}

	public List<Long> getCtaAssoc() {
		return ctaAssoc;
	}

	public void setCtaAssoc(List<Long> ctaAssoc) {
		this.ctaAssoc = ctaAssoc;
	}

	public String getPersonalizationCategory() {
		return personalizationCategory;
	}

	public void setPersonalizationCategory(String personalizationCategory) {
		this.personalizationCategory = personalizationCategory;
	}

	public List<Long> getPersonalizedFeatures() {
		return personalizedFeatures;
	}

	public void setPersonalizedFeatures(List<Long> personalizedFeatures) {
		this.personalizedFeatures = personalizedFeatures;
	}

	public List<Long> getpSetAssoc() {
		return pSetAssoc;
	}

	public void setpSetAssoc(List<Long> pSetAssoc) {
		this.pSetAssoc = pSetAssoc;
	}

	public long getPageAssoc() {
		return pageAssoc;
	}

	public void setPageAssoc(long pageAssoc) {
		this.pageAssoc = pageAssoc;
	}

	public long getLinkAssoc() {
		return linkAssoc;
	}

	public void setLinkAssoc(long linkAssoc) {
		this.linkAssoc = linkAssoc;
	}

	public List<Long> getDetPageAssoc() {
		return detPageAssoc;
	}

	public void setDetPageAssoc(List<Long> detPageAssoc) {
		this.detPageAssoc = detPageAssoc;
	}

	public List<Long> getDetPsetAssoc() {
		return detPsetAssoc;
	}

	public void setDetPsetAssoc(List<Long> detPsetAssoc) {
		this.detPsetAssoc = detPsetAssoc;
	}

	public String getDetLinkUrl() {
		return detLinkUrl;
	}

	public void setDetLinkUrl(String detLinkUrl) {
		this.detLinkUrl = detLinkUrl;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		Feature that = (Feature) o;
		return assetId == that.assetId;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(assetId);
	}

	@Override
	public String toString() {
		return "Feature [assetId=" + assetId
				+ ", featureType=" + featureType
				+ ", copyAssetDef=" + copyAssetDef
				+ ", copy=" + copy
				+ ", title1=" + title1
				+ ", title2=" + title2
				+ ", startDate=" + startDate
				+ ", endDate=" + endDate
				+ ", countryRollup=" + countryRollup
				+ ", countryAssoc=" + countryAssoc
				+ ", featureAssoc=" + featureAssoc
				+ ", testDim=" + testDim
				+ ", testVersion=" + testVersion
				+ ", userTargetingRollup=" + userTargetingRollup
				+ ", userTargetAssoc=" + userTargetAssoc
				+ ", featureProductSetAssoc=" + featureProductSetAssoc
				+ ", gwpPsetAssoc=" + gwpPsetAssoc
				+ ", gwpInventoryThreshold=" + gwpInventoryThreshold
				+ ", gwpRunningLowThreshold=" + gwpRunningLowThreshold
				+ ", gwpRunningLowFeatureAssoc=" + gwpRunningLowFeatureAssoc
				+ ", backupFeatureAssoc=" + backupFeatureAssoc
				+ ", displayUrgencyMessage=" + displayUrgencyMessage
				+ ", videoControls=" + videoControls
				+ ", posterFeatureAssoc=" + posterFeatureAssoc
				+ ", resolveFeatureAssoc=" + resolveFeatureAssoc
				+ ", hoverFeatureAssocs=" + hoverFeatureAssocs
				+ ", width=" + width
				+ ", height=" + height
				+ ", featureWidth=" + featureWidth
				+ ", featureHeight=" + featureHeight
				+ ", featureMap=" + featureMap
				+ ", ctaAssoc=" + ctaAssoc
				+ ", personalizationCategory=" + personalizationCategory
				+ ", personalizedFeatures=" + personalizedFeatures
				+ ", pSetAssoc=" + pSetAssoc
				+ ", pageAssoc=" + pageAssoc
				+ ", linkAssoc=" + linkAssoc
				+ ", detPageAssoc=" + detPageAssoc
				+ ", detPsetAssoc=" + detPsetAssoc
				+ ", detLinkUrl=" + detLinkUrl + "]";
	}
}
