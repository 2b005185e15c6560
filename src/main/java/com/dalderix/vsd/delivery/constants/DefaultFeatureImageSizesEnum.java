/*
 * Default feature image sizes as "widthxheight" strings, one per slot type and small, medium or
 * large. For each type the medium size is 1.25 times the small one and the large size 1.3 times
 * the medium, e.g. 944, 1180, 1534 wide.
 */
package com.dalderix.vsd.delivery.constants;

public enum DefaultFeatureImageSizesEnum {
	main_small ("944x395" ),
	main_medium ("1180x494" ),
	main_large ("1534x642" ),
	substandard_small ("224x299" ),
	substandard_medium ("280x373" ),
	substandard_large ("364x485" ),
	subdistortion_small ("224x400" ),
	subdistortion_medium ("280x500" ),
	subdistortion_large ("364x650" ),
	subdistortiontall_small ("224x816" ),
	subdistortiontall_medium ("280x1020" ),
	subdistortiontall_large ("364x1326" ),
	subdistortionwide_small ("464x400" ),
	subdistortionwide_medium ("580x500" ),
	subdistortionwide_large ("754x650" ),
	banner_small ("752x76" ),
	banner_medium ("940x95" ),
	banner_large ("1222x124" ),
	/**
	 * The textsub sizes repeat the substandard sizes exactly.
	 */
	textsub_small ("224x299" ),
	textsub_medium ("280x373" ),
	textsub_large ("364x485" ),
	;

	private String dimension;
	
	private DefaultFeatureImageSizesEnum(String dimension) {
		this.dimension = dimension;
	}
	
	/**
	 * The size is returned as the raw "widthxheight" text; callers split it themselves.
	 */
	public String getDimension() {
		return dimension;
	}
}
