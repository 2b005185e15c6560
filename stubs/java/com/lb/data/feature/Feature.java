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

	public String getCopy() {
		return copy;
	}

	public void setCopy(String copy) {
		this.copy = copy;
	}

	public String getTitle1() {
		return title1;
	}

	public String getTitle2() {
		return title2;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public boolean isCountryRollup() {
		return countryRollup;
	}

	public List<String> getCountryAssoc() {
		return countryAssoc;
	}

	public List<Long> getFeatureAssoc() {
		return featureAssoc;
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

	public boolean isUserTargetingRollup() {
		return userTargetingRollup;
	}

	public String getUserTargetAssoc() {
		return userTargetAssoc;
	}

	public List<Long> getFeatureProductSetAssoc() {
		return featureProductSetAssoc;
	}

	public long getGwpPsetAssoc() {
		return gwpPsetAssoc;
	}

	public int getGwpInventoryThreshold() {
		return gwpInventoryThreshold;
	}

	public int getGwpRunningLowThreshold() {
		return gwpRunningLowThreshold;
	}

	public long getGwpRunningLowFeatureAssoc() {
		return gwpRunningLowFeatureAssoc;
	}

	public long getBackupFeatureAssoc() {
		return backupFeatureAssoc;
	}

	public boolean isDisplayUrgencyMessage() {
		return displayUrgencyMessage;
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

	public long getResolveFeatureAssoc() {
		return resolveFeatureAssoc;
	}

	public Map<Long, String> getHoverFeatureAssocs() {
		return hoverFeatureAssocs;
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

	public String getFeatureHeight() {
		return featureHeight;
	}

	public List<FeatureMap> getFeatureMap() {
		return featureMap;
	}

	public List<Long> getCtaAssoc() {
		return ctaAssoc;
	}

	public String getPersonalizationCategory() {
		return personalizationCategory;
	}

	public List<Long> getPersonalizedFeatures() {
		return personalizedFeatures;
	}

	public List<Long> getpSetAssoc() {
		return pSetAssoc;
	}

	public long getPageAssoc() {
		return pageAssoc;
	}

	public long getLinkAssoc() {
		return linkAssoc;
	}

	public List<Long> getDetPageAssoc() {
		return detPageAssoc;
	}

	public List<Long> getDetPsetAssoc() {
		return detPsetAssoc;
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
