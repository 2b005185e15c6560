/*
 * Groups the request parts into one operation body: a customer header, an order header and three
 * lists of lines, offers and flags. Jackson serializes the nested beans and lists through these
 * getters, so the JSON keeps this nesting.
 */
package com.dalderix.vsd.rest.mf.orderdrop;

import java.io.Serializable;
import java.util.List;

// REST order drop (VPWB700C) request part: plain bean that Jackson serializes. The operation body: customer header, order header, lines, offers and flags.
public class VPWB700COperation implements Serializable {

	private static final long serialVersionUID = 1L;

	private Custhdrdata custhdrdata;
	private Orderheader orderheader;
	private List<Itemdetails> itemdetails;
	private List<Items> items;
	private List<ItemsData2> itemsData2;

	/**
	 * The empty constructor leaves all five parts null until the setters fill them.
	 */
	public VPWB700COperation() {
	}

	/**
	 * The constructor and setters store the references they receive without copying, so a list the
	 * caller changes after construction changes this request too; parts passed as null stay null.
	 */
	public VPWB700COperation(Custhdrdata custhdrdata,
			Orderheader orderheader,
			List<Itemdetails> itemdetails,
			List<Items> items,
			List<ItemsData2> itemsData2) {
		this.custhdrdata = custhdrdata;
		this.orderheader = orderheader;
		this.itemdetails = itemdetails;
		this.items = items;
		this.itemsData2 = itemsData2;
	}

	public Custhdrdata getCusthdrdata() {
		return custhdrdata;
	}

	public void setCusthdrdata(Custhdrdata custhdrdata) {
		this.custhdrdata = custhdrdata;
	}

	public Orderheader getOrderheader() {
		return orderheader;
	}

	public void setOrderheader(Orderheader orderheader) {
		this.orderheader = orderheader;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding to it adds to the request.
	 */
	public List<Itemdetails> getItemdetails() {
		return itemdetails;
	}

	public void setItemdetails(List<Itemdetails> itemdetails) {
		this.itemdetails = itemdetails;
	}

	public List<Items> getItems() {
		return items;
	}

	public void setItems(List<Items> items) {
		this.items = items;
	}

	public List<ItemsData2> getItemsData2() {
		return itemsData2;
	}

	public void setItemsData2(List<ItemsData2> itemsData2) {
		this.itemsData2 = itemsData2;
	}

	/**
	 * Nests each part's own toString, with lists printed as [a, b] and missing parts as null.
	 */
	@Override
	public String toString() {
		return "VPWB700COperation [custhdrdata=" + custhdrdata
				+ ", orderheader=" + orderheader
				+ ", itemdetails=" + itemdetails
				+ ", items=" + items
				+ ", itemsData2=" + itemsData2 + "]";
	}
}
