// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.auditmetrics;

public class OrderDetailMetric {

	private String orderNumber;
	private double orderTotal;
	private double inStockTotal;
	private double boTotal;

	public OrderDetailMetric() {
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public void setOrderTotal(double orderTotal) {
		this.orderTotal = orderTotal;
	}

	public void setInStockTotal(double inStockTotal) {
		this.inStockTotal = inStockTotal;
	}

	public void setBoTotal(double boTotal) {
		this.boTotal = boTotal;
	}
}
