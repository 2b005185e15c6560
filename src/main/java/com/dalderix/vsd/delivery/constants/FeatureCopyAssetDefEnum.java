/*
 * Lists the feature copy asset kinds as enum constants. Each constant carries a string equal to
 * its own name, which getFeatureType returns.
 */
package com.dalderix.vsd.delivery.constants;

public enum FeatureCopyAssetDefEnum {

  LBIImage("LBIImage"),
  LBIMarkup("LBIMarkup"),
  LBIFlash("LBIFlash"),
  LBIIframe("LBIIframe"),
  LBIVideo("LBIVideo"),
  LBIBackgroundImage("LBIBackgroundImage"),
  LBILink("LBILink"),
  LBIText("LBIText"),
  LBIFeature("LBIFeature"),
  LBICarousel("LBICarousel"),
  LBIProductSetHolder("LBIProductSetHolder"),
  LBIHybrid("LBIHybrid"),
  LBIStoryBoardPDP("LBIStoryBoardPDP"),
  LBIPersonalizedContent("LBIPersonalizedContent"),
  LBIPersonalizedProduct("LBIPersonalizedProduct"),
  LBIDynamicText("LBIDynamicText");

  /**
   * Set once by the constructor, so LBIImage yields "LBIImage" from getFeatureType.
   */
  private String featureType;

  FeatureCopyAssetDefEnum(String featureType) {
    this.featureType = featureType;
  }

  public String getFeatureType() {
    return featureType;
  }

}
