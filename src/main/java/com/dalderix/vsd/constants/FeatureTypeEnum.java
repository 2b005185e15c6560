/*
 * Maps feature type constants to name strings. Some names differ from the constant: main holds
 * "mf" and impulseshade holds "impulseShade". Because of this, valueOf on a getName() result does
 * not always find the matching constant.
 */
package com.dalderix.vsd.constants;

public enum FeatureTypeEnum {

	main("mf"), subdistortiontall("dsft"), subdistortionwide("dsfw"), subdistortion("dsf"), substandard("ssf"), subbottom(
			"bsf"), content("content"),bannertop("bannertop"),
			bannerbottom("bannerbottom"),impulseshade("impulseShade"),categoryheader("categoryheader"),
			offer("offer"),simpleoverlay("simpleoverlay"),textheader("textheader"),textsub("textsub"),SubBottomBanner("SubBottomBanner")
			,HomePageMainFeature("HomePageMainFeature"),CategoryPageMainFeature("CategoryPageMainFeature")
			,SpecialFeature("SpecialFeature"),CategoryPageSubFeature("CategoryPageSubFeature"),overlay("overlay")
			,product("product"),sub("sub"),mixer("mixer"),fullwidthmain("fullwidthmain");

	private String name;

	private FeatureTypeEnum(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}
}
