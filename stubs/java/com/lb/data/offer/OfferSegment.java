// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.offer;

import java.io.Serializable;

public class OfferSegment implements Serializable {
	private static final long serialVersionUID = 1L;

	private String segCde;
	private int serId;
	private int priorityCde;

	public String getSegCde() {
		return segCde;
	}

	public int getSerId() {
		return serId;
	}

	public int getPriorityCde() {
		return priorityCde;
	}
}
