/*
 * Carries upsell data for an offer: an asset id, test dimension and version, a keyword, two
 * feature ids and a list of TierDetails. With only the full constructor, every instance is built
 * with all seven values, and setters replace them afterwards. OfferMessaging and OffersExt each
 * hold one as a field, and both of their toString methods print it through the toString here.
 */
package com.dalderix.vsd.vo;

import com.lb.data.cms.TierDetails;

import java.io.Serializable;
import java.util.List;

/**
 * OfferMessaging and OffersExt are Serializable and hold one of these, so this class must be too;
 * every TierDetails in the list must also be serializable for Java serialization of those objects
 * to succeed.
 */
public class OfferUpsellModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private long assetId;
    private String testDimension;
    private String testVersion;
    private String keyword;

    private long featureid;
    private long mobileFeatureId;
    private List<TierDetails> tierDetails;

    /**
     * Lacking a no-argument constructor, Jackson's default setup can read this type from JSON only
     * with creator annotations or extra configuration. The constructor stores the caller's
     * tierDetails list itself.
     */
    public OfferUpsellModel(long assetId, String testDimension, String testVersion, String keyword, long featureid, long mobileFeatureId, List<TierDetails> tierDetails) {
        this.assetId = assetId;
        this.testDimension = testDimension;
        this.testVersion = testVersion;
        this.keyword = keyword;
        this.featureid = featureid;
        this.mobileFeatureId = mobileFeatureId;
        this.tierDetails = tierDetails;
    }

    public long getAssetId() {
        return assetId;
    }

    public void setAssetId(long assetId) {
        this.assetId = assetId;
    }

    public String getTestDimension() {
        return testDimension;
    }

    public void setTestDimension(String testDimension) {
        this.testDimension = testDimension;
    }

    public String getTestVersion() {
        return testVersion;
    }

    public void setTestVersion(String testVersion) {
        this.testVersion = testVersion;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public List<TierDetails> getTierDetails() {
        return tierDetails;
    }

    public void setTierDetails(List<TierDetails> tierDetails) {
        this.tierDetails = tierDetails;
    }

    public long getFeatureid() {
        return featureid;
    }

    public void setFeatureid(long featureid) {
        this.featureid = featureid;
    }

    public long getMobileFeatureId() {
        return mobileFeatureId;
    }

    public void setMobileFeatureId(long mobileFeatureId) {
        this.mobileFeatureId = mobileFeatureId;
    }

    @Override
    public String toString() {
        // Quotes the three text fields but prints the numbers bare and the list through its own
        // toString.
        return "OfferUpsellModel{" +
                "assetId=" + assetId +
                ", testDimension='" + testDimension + '\'' +
                ", testVersion='" + testVersion + '\'' +
                ", keyword='" + keyword + '\'' +
                ", featureid=" + featureid +
                ", mobileFeatureId=" + mobileFeatureId +
                ", tierDetails=" + tierDetails +
                '}';
    }
}
