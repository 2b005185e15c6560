// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.shopping;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class ShoppingBag implements Serializable {
	private static final long serialVersionUID = 1L;

	private String uid;
	private char ordComplete;
	private long ordNbr;
	private String custNbr;
	private char isElgGwp;
	private Date ordDate;
	private String emlAddr;
	private List<LineItem> lineItems;
	private boolean anonymous;
	private String hashUID;
	private boolean dealItems;
	private double insGiftWrapCost;
	private double bkordGiftWrapCost;
	private double insGiftWrapTax;
	private double bkordGiftWrapTax;
	private double shipCost;
	private double shipUpCharge;

	public ShoppingBag() {
	}

	/**
	 * A bag is keyed by (uid, ordComplete, ordNbr).
	 */
	public ShoppingBag(String uid, char ordComplete, long ordNbr, String custNbr, char isElgGwp, Date ordDate, String emlAddr,
			Collection<LineItem> lineItems) {
		this.uid = uid;
		this.ordComplete = ordComplete;
		this.ordNbr = ordNbr;
		this.custNbr = custNbr;
		this.isElgGwp = isElgGwp;
		this.ordDate = ordDate;
		this.emlAddr = emlAddr;
		setLineItems(lineItems);
	}

	public String getUid() {
		return uid;
	}

	public char getOrdComplete() {
		return ordComplete;
	}

	public long getOrdNbr() {
		return ordNbr;
	}

	public String getCustNbr() {
		return custNbr;
	}

	public void setCustNbr(String custNbr) {
		this.custNbr = custNbr;
	}

	public String getEmlAddr() {
		return emlAddr;
	}

	public void setEmlAddr(String emlAddr) {
		this.emlAddr = emlAddr;
	}

	public List<LineItem> getLineItems() {
		return lineItems;
	}

	/**
	 * Takes any collection: a List is kept as it is (same instance), any other collection is held as
	 * a list of its elements.
	 */
	public void setLineItems(Collection<LineItem> lineItems) {
		this.lineItems = (lineItems == null || lineItems instanceof List) ? (List<LineItem>) lineItems
				: new ArrayList<LineItem>(lineItems);
	}

	public boolean isAnonymous() {
		return anonymous;
	}

	public void setAnonymous(boolean anonymous) {
		this.anonymous = anonymous;
	}

	public String getHashUID() {
		return hashUID;
	}

	public void setHashUID(String hashUID) {
		this.hashUID = hashUID;
	}

	public boolean isDealItems() {
		return dealItems;
	}

	public void setDealItems(boolean dealItems) {
		this.dealItems = dealItems;
	}

	public double getInsGiftWrapCost() {
		return insGiftWrapCost;
	}

	public void setInsGiftWrapCost(double insGiftWrapCost) {
		this.insGiftWrapCost = insGiftWrapCost;
	}

	public double getBkordGiftWrapCost() {
		return bkordGiftWrapCost;
	}

	public void setBkordGiftWrapCost(double bkordGiftWrapCost) {
		this.bkordGiftWrapCost = bkordGiftWrapCost;
	}

	public void setInsGiftWrapTax(double insGiftWrapTax) {
		this.insGiftWrapTax = insGiftWrapTax;
	}

	public void setBkordGiftWrapTax(double bkordGiftWrapTax) {
		this.bkordGiftWrapTax = bkordGiftWrapTax;
	}

	public double getShipCost() {
		return shipCost;
	}

	public void setShipCost(double shipCost) {
		this.shipCost = shipCost;
	}

	public double getShipUpCharge() {
		return shipUpCharge;
	}

	public void setShipUpCharge(double shipUpCharge) {
		this.shipUpCharge = shipUpCharge;
	}
}
