package com.dalderix.vsd.account.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * This class is to display list of orders and its satus .
 * 
 */
public class OrderHistoryStatus {

	/** The customerNumber. */
	BigDecimal customerNumber;

	/** The orders. */
	List<OrderHistory> orders;

	/** The exchanges. */
	List<OrderHistory> exchanges;

	/** The returns. */
	List<OrderHistory> returns;

	/**
	 * Gets the customer number.
	 * 
	 * @return the customerNumber
	 */
	public BigDecimal getCustomerNumber() {
		return customerNumber;
	}

	/**
	 * Sets the customer number.
	 * 
	 * @param customerNumber
	 *            the customerNumber to set
	 */
	public void setCustomerNumber(final BigDecimal customerNumber) {
		this.customerNumber = customerNumber;
	}

	/**
	 * Gets the orders.
	 * 
	 * @return the orders
	 */
	public List<OrderHistory> getOrders() {
		// The lists are stored and returned as the same instances, so a change a caller makes to
		// one shows up here. The fields are package-private, so classes in this package can also
		// set them without going through the setters.
		return orders;
	}

	/**
	 * Sets the orders.
	 * 
	 * @param orders
	 *            the orders to set
	 */
	public void setOrders(final List<OrderHistory> orders) {
		this.orders = orders;
	}

	/**
	 * Gets the exchanges.
	 * 
	 * @return the exchanges
	 */
	public final List<OrderHistory> getExchanges() {
		return exchanges;
	}

	/**
	 * Sets the exchanges.
	 * 
	 * @param exchanges
	 *            the exchanges to set
	 */
	public final void setExchanges(final List<OrderHistory> exchanges) {
		this.exchanges = exchanges;
	}

	/**
	 * Gets the returns.
	 * 
	 * @return the returns
	 */
	public final List<OrderHistory> getReturns() {
		return returns;
	}

	/**
	 * Sets the returns.
	 * 
	 * @param returns
	 *            the returns to set
	 */
	public final void setReturns(final List<OrderHistory> returns) {
		this.returns = returns;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Each list prints its OrderHistory elements through OrderHistory.toString.
		return "OrderHistoryStatus [customerNumber=" + customerNumber
				+ ", orders=" + orders + ", exchanges=" + exchanges
				+ ", returns=" + returns + "]";
	}

}
