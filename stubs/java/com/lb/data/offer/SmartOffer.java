// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.offer;

import java.io.Serializable;

public class SmartOffer implements Serializable {
	private static final long serialVersionUID = 1L;

	private String tagId;
	private int serId;
	private long certNbr;

	public SmartOffer() {
	}

	public String getTagId() {
		return tagId;
	}

	public void setTagId(String tagId) {
		this.tagId = tagId;
	}

	public int getSerId() {
		return serId;
	}

	public void setSerId(int serId) {
		this.serId = serId;
	}

	public long getCertNbr() {
		return certNbr;
	}

	public void setCertNbr(long certNbr) {
		this.certNbr = certNbr;
	}
}
