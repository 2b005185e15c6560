// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.offer;

import java.io.Serializable;

public class OfferSegment implements Serializable {
	private static final long serialVersionUID = 1L;

	private String segCde;
	private int serId;
	private int priorityCde;

	public OfferSegment() {
	}

	public String getSegCde() {
		return segCde;
	}

	public void setSegCde(String segCde) {
		this.segCde = segCde;
	}

	public int getSerId() {
		return serId;
	}

	public void setSerId(int serId) {
		this.serId = serId;
	}

	public int getPriorityCde() {
		return priorityCde;
	}

	public void setPriorityCde(int priorityCde) {
		this.priorityCde = priorityCde;
	}
}
