// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.shopping;

import java.io.Serializable;
import java.util.Date;

public class GiftCardCYO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String gcTo;
	private String gcFrom;
	private String gcValue;
	private String gcRecpEmail;
	private String gcPersonalMessage;
	private Date egcDeliveryDate;
	private String cyoShortDesc;

	public GiftCardCYO() {
	}

	public String getGcTo() {
		return gcTo;
	}

	public void setGcTo(String gcTo) {
		this.gcTo = gcTo;
	}

	public String getGcFrom() {
		return gcFrom;
	}

	public void setGcFrom(String gcFrom) {
		this.gcFrom = gcFrom;
	}

	public String getGcValue() {
		return gcValue;
	}

	public void setGcValue(String gcValue) {
		this.gcValue = gcValue;
	}

	public String getGcRecpEmail() {
		return gcRecpEmail;
	}

	public void setGcRecpEmail(String gcRecpEmail) {
		this.gcRecpEmail = gcRecpEmail;
	}

	public String getGcPersonalMessage() {
		return gcPersonalMessage;
	}

	public void setGcPersonalMessage(String gcPersonalMessage) {
		this.gcPersonalMessage = gcPersonalMessage;
	}

	public Date getEgcDeliveryDate() {
		return egcDeliveryDate;
	}

	public void setEgcDeliveryDate(Date egcDeliveryDate) {
		this.egcDeliveryDate = egcDeliveryDate;
	}

	public String getCyoShortDesc() {
		return cyoShortDesc;
	}

	public void setCyoShortDesc(String cyoShortDesc) {
		this.cyoShortDesc = cyoShortDesc;
	}

	@Override
	public String toString() {
		return "GiftCardCYO{gcTo=" + gcTo + ", gcFrom=" + gcFrom + ", gcValue=" + gcValue + ", gcRecpEmail=" + gcRecpEmail
				+ ", gcPersonalMessage=" + gcPersonalMessage + ", egcDeliveryDate=" + egcDeliveryDate
				+ ", cyoShortDesc=" + cyoShortDesc + "}";
	}
}
