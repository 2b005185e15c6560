// Stand-in for the shop's personalisation page types (outside code): each page with its recommendation and recently-viewed schemes.
package com.lb.personalization.constants;

import java.util.Locale;

/**
 * Every page has two schemes, "name_rr" (recommendations) and "name_rv" (recently viewed), e.g.
 * "product_rr" and "product_rv".
 */
public enum PersonalizationEnum {

	CHECKOUT("checkout", "You May Also Like"),
	PRODUCT("product", "You May Also Like"),
	PINK_PRODUCT("pinkproduct", "You May Also Like"),
	LANDING("landing", "Recommended For You"),
	PINK_LANDING("pinklanding", "Recommended For You"),
	PINK_HOME("pinkhome", "Recommended For You");

	public static final String RECOMMENDED_SUFFIX = "_rr";
	public static final String RECENTLY_VIEWED_SUFFIX = "_rv";

	private final String name;
	private final String recommendedTitle;

	private PersonalizationEnum(String name, String recommendedTitle) {
		this.name = name;
		this.recommendedTitle = recommendedTitle;
	}

	public String getName() {
		return name;
	}

	public String getRecommendedScheme() {
		return name + RECOMMENDED_SUFFIX;
	}

	public String getRecentlyViewedScheme() {
		return name + RECENTLY_VIEWED_SUFFIX;
	}

	/** The box title shown over a scheme's products. */
	public String getBoxTitle(String scheme) {
		return isRecentlyViewed(scheme) ? "Recently Viewed" : recommendedTitle;
	}

	public boolean isRecentlyViewed(String scheme) {
		return scheme != null && scheme.toLowerCase(Locale.US).endsWith(RECENTLY_VIEWED_SUFFIX);
	}

	/**
	 * The origin that marks where a recommended product was shown: the scheme in lower case,
	 * prefixed with the device type for any device but the desktop, e.g. "product_rr" or
	 * "mobile_product_rr".
	 */
	public String getOriginType(String scheme, String deviceType) {
		String origin = scheme == null ? name : scheme.trim().toLowerCase(Locale.US);
		if (deviceType != null && !deviceType.trim().isEmpty() && !"desktop".equalsIgnoreCase(deviceType.trim())) {
			origin = deviceType.trim().toLowerCase(Locale.US) + "_" + origin;
		}
		return origin;
	}
}
