// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.auditmetrics;

public class OrderDetailMetric {

	private String orderNumber;
	private double orderTotal;
	private double inStockTotal;
	private double boTotal;

	public OrderDetailMetric() {
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public double getOrderTotal() {
		return orderTotal;
	}

	public void setOrderTotal(double orderTotal) {
		this.orderTotal = orderTotal;
	}

	public double getInStockTotal() {
		return inStockTotal;
	}

	public void setInStockTotal(double inStockTotal) {
		this.inStockTotal = inStockTotal;
	}

	public double getBoTotal() {
		return boTotal;
	}

	public void setBoTotal(double boTotal) {
		this.boTotal = boTotal;
	}
}
