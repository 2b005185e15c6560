// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.olps;

import java.util.Date;

public class OlpsTransactionDetails {

	private Date sendDate;
	private long orderNbr;
	private String olpsStsCde;
	private Date olpsStsDate;

	public OlpsTransactionDetails() {
	}

	public OlpsTransactionDetails(Date sendDate, long orderNbr, String olpsStsCde, Date olpsStsDate) {
		this.sendDate = sendDate;
		this.orderNbr = orderNbr;
		this.olpsStsCde = olpsStsCde;
		this.olpsStsDate = olpsStsDate;
	}

	public long getOrderNbr() {
		return orderNbr;
	}

	public void setOrderNbr(long orderNbr) {
		this.orderNbr = orderNbr;
	}

	public String getOlpsStsCde() {
		return olpsStsCde;
	}
}
