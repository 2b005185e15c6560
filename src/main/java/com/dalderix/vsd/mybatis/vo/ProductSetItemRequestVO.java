/*
 * Request holder pairing a media code with an untyped Set of selling item numbers; the setter
 * keeps the caller's set itself, not a copy.
 */
package com.dalderix.vsd.mybatis.vo;

import java.util.Set;

public class ProductSetItemRequestVO {

	private String mediaCode;
	private Set sellingItemNbr;
	
	public String getMediaCode() {
		return mediaCode;
	}
	public void setMediaCode(String mediaCode) {
		this.mediaCode = mediaCode;
	}
	public Set getSellingItemNbr() {
		return sellingItemNbr;
	}
	public void setSellingItemNbr(Set sellingItemNbr) {
		this.sellingItemNbr = sellingItemNbr;
	}
	
}
