/*
 * Holds shared string constants for URL prefixes, login path, request and model attribute names,
 * flag values and separators. It also provides a static lookup of the commerce domain from the
 * delivery resource bundle.
 */
package com.dalderix.vsd.delivery.constants;

import java.util.ResourceBundle;

public final class Standard {

	private String AUTH_DOMAIN;

	public static final String UTF_FORMAT = "UTF-8";
	public static final String HTTP_STRING = "http://";
	public static final String HTTP_SECURE_STRING = "https://";
	public static final String LOGIN = "/commerce/Login.info";
	
	public static final String SUCCESS ="success";
	public static final String PGASSOC = "pageAssoc";
	public static final String PGID = "pageId";
	public static final String IMGID = "imageId";
	
	public static final String BRNDID = "brandId";
	public static final String ASSTID = "assetId";
	public static final String PERMSITENAME="Permanent Site";
	public static final String DISCONTINUED = "D";
	public static final String COLORSSET= "colorsSet";
	public static final String SIZESSET= "sizesSet";
	public static final String SIZECODEDESCRIPTIONMAP="sizeCodeDescriptionMap";
	public static final String COLORCODEDESCRIPTIONMAP="colorCodeDescriptionMap";
	public static final String TRUE="true";
	public static final String FALSE="false";
	public static final String STRING_DELIMITER="[";
	public static final String LOCALHOST="localhost:8080";
	public static final String EMPTY_STRING = "";
	public static final String SINGLE_SPACE = " ";

	/**
	 * @return the aUTH_DOMAIN
	 */
	public static String getAUTH_DOMAIN() {
		// The bundle is looked up on every call. ResourceBundle throws MissingResourceException
		// when no delivery bundle exists, and getString throws the same exception when the
		// commerce key is absent.
		ResourceBundle rb = ResourceBundle.getBundle("delivery");
		return rb.getString("commerce");
	}

	

}
