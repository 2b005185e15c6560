/*
 * Classifies a search string after stripping every non-alphanumeric character. A 6-digit result is
 * an item number, an 8-digit one a store id, and any other all-digit one invalid. Two letters
 * followed by six digits is a catalogue item, and anything else is a regular search.
 */
package com.dalderix.vsd.service.utils;

import org.apache.commons.lang.StringUtils;

public enum KeywordSearchEnum { 
	ITEMNUMBERONLY,
	ITEMNUMBERWITHCATALOGUE,
	STOREID,
	REGULARSEARCH,
	INVALIDSEARCH;

	public static KeywordSearchEnum getKeywordType(String searchkey)
	{
		String searchString = searchkey.replaceAll("[^a-zA-Z0-9]+","");
		searchString = searchString.replaceAll(" ", "");
    	if(StringUtils.isNumeric(searchString)){ 
    		if(searchString.length()==6)
    		{
    			return ITEMNUMBERONLY;
    		}
    		else if(searchString.length()==8)
    		{
    			return STOREID;
    		}
    		else
    		{
    			return INVALIDSEARCH;
    		}
    	}
    	else
    	{
    		// For example, "AB-123456" becomes "AB123456", which gives ITEMNUMBERWITHCATALOGUE.
    		if(searchString.length() == 8 && StringUtils.isAlpha(searchString.substring(0, 2)) && StringUtils.isNumeric(searchString.substring(2))){
    			return ITEMNUMBERWITHCATALOGUE;
    		}
    		else
    		{
    			return REGULARSEARCH;
    		}
    	}
	}
}
