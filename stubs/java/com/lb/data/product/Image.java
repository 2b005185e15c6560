// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.product;

public class Image {

	private long assetId;
	private String name;
	private String url;
}
