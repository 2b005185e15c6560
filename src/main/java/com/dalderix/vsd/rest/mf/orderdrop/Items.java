/*
 * Describes one offer of the drop request as four text fields, each with a plain getter and setter
 * and all null until set. The operation carries a list of these beside the order lines, and
 * neither class links an offer to a particular line.
 */
package com.dalderix.vsd.rest.mf.orderdrop;

import java.io.Serializable;

// REST order drop (VPWB700C) request part: plain bean that Jackson serializes. One offer.
public class Items implements Serializable {

	private static final long serialVersionUID = 1L;

	private String keyWord;
	private String tagId;
	private String specialOfferFlag;
	private String specialOfferKeyword;

	/**
	 * The empty constructor lets Jackson or any bean tool build an instance and fill it through
	 * the setters.
	 */
	public Items() {
	}

	public String getKeyWord() {
		return keyWord;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	public String getTagId() {
		return tagId;
	}

	public void setTagId(String tagId) {
		this.tagId = tagId;
	}

	public String getSpecialOfferFlag() {
		return specialOfferFlag;
	}

	public void setSpecialOfferFlag(String specialOfferFlag) {
		this.specialOfferFlag = specialOfferFlag;
	}

	public String getSpecialOfferKeyword() {
		return specialOfferKeyword;
	}

	public void setSpecialOfferKeyword(String specialOfferKeyword) {
		this.specialOfferKeyword = specialOfferKeyword;
	}

	/**
	 * Prints all four fields, null for those never set.
	 */
	@Override
	public String toString() {
		return "Items [keyWord=" + keyWord
				+ ", tagId=" + tagId
				+ ", specialOfferFlag=" + specialOfferFlag
				+ ", specialOfferKeyword=" + specialOfferKeyword + "]";
	}
}
