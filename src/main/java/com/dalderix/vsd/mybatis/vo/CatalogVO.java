/*
 * Plain serializable holder for one catalog row: a code, a date range and two classifying codes,
 * each read and set through its own accessor with no checks between them, so nothing stops
 * effToDate from preceding effFromDate or any field from being null.
 */
package com.dalderix.vsd.mybatis.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * Catalog entity.
 */
public class CatalogVO implements Serializable {

	/**
	 * Java serialization compares this number when reading back a stored instance; changing it
	 * makes earlier serialized copies unreadable.
	 */
	private static final long serialVersionUID = 1L;
	private String catalogCode;
    private Date effFromDate;
    private Date effToDate;
    private String seriesCode;
    private String bookTypeCode;
    
	public String getCatalogCode() {
		return catalogCode;
	}
	public void setCatalogCode(String catalogCode) {
		this.catalogCode = catalogCode;
	}
	public Date getEffFromDate() {
		return effFromDate;
	}
	public void setEffFromDate(Date effFromDate) {
		this.effFromDate = effFromDate;
	}
	public Date getEffToDate() {
		return effToDate;
	}
	public void setEffToDate(Date effToDate) {
		this.effToDate = effToDate;
	}
	public String getSeriesCode() {
		return seriesCode;
	}
	public void setSeriesCode(String seriesCode) {
		this.seriesCode = seriesCode;
	}
	public String getBookTypeCode() {
		return bookTypeCode;
	}
	public void setBookTypeCode(String bookTypeCode) {
		this.bookTypeCode = bookTypeCode;
	}
	@Override
	public String toString() {
		return "CatalogVO [catalogCode=" + catalogCode + ", effFromDate="
				+ effFromDate + ", effToDate=" + effToDate + ", seriesCode="
				+ seriesCode + ", bookTypeCode=" + bookTypeCode + "]";
	}

}
