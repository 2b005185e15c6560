package com.dalderix.vsd.account.bean;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * This class is to display list of orders in order summary page.
 * 
 */
public class OrderHistory implements Comparable {

	/** The Order number. */
	private BigDecimal orderNumber;

	/** The order ref number. */
	private BigDecimal orderRefNumber;

	/** The order date. */
	private String orderDate;

	/** The order amount. */
	private BigDecimal orderAmount;

	/** The shipping amount. */
	private BigDecimal shippingAmount;

	/** The order status code. */
	private String orderStatusCode;

	/** The status date. */
	private String statusDate;

	/** The batch type code. */
	private String batchTypeCode;

	/** The shipment date. */
	private String shipmentDate;

	/**
	 * Retrieves the orderNumber instance variable.
	 * 
	 * @return the orderNumber
	 */
	public BigDecimal getOrderNumber() {
		return orderNumber;
	}

	/**
	 * Sets the provided value to the orderNumber instance variable.
	 * 
	 * @param orderNumber
	 *            the orderNumber to set
	 */
	public void setOrderNumber(final BigDecimal orderNumber) {
		this.orderNumber = orderNumber;
	}

	/**
	 * Retrieves the orderRefNumber instance variable.
	 * 
	 * @return the orderRefNumber
	 */
	public BigDecimal getOrderRefNumber() {
		return orderRefNumber;
	}

	/**
	 * Sets the provided value to the orderRefNumber instance variable.
	 * 
	 * @param orderRefNumber
	 *            the orderRefNumber to set
	 */
	public void setOrderRefNumber(final BigDecimal orderRefNumber) {
		this.orderRefNumber = orderRefNumber;
	}

	/**
	 * Retrieves the orderDate instance variable.
	 * 
	 * @return the orderDate
	 */
	public String getOrderDate() {
		return orderDate;
	}

	/**
	 * Sets the provided value to the orderDate instance variable.
	 * 
	 * @param orderDate
	 *            the orderDate to set
	 */
	public void setOrderDate(final String orderDate) {
		this.orderDate = orderDate;
	}

	/**
	 * Retrieves the orderAmount instance variable.
	 * 
	 * @return the orderAmount
	 */
	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	/**
	 * Sets the provided value to the orderAmount instance variable.
	 * 
	 * @param orderAmount
	 *            the orderAmount to set
	 */
	public void setOrderAmount(final BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	/**
	 * Retrieves the shippingAmount instance variable.
	 * 
	 * @return the shippingAmount
	 */
	public BigDecimal getShippingAmount() {
		return shippingAmount;
	}

	/**
	 * Sets the provided value to the shippingAmount instance variable.
	 * 
	 * @param shippingAmount
	 *            the shippingAmount to set
	 */
	public void setShippingAmount(final BigDecimal shippingAmount) {
		this.shippingAmount = shippingAmount;
	}

	/**
	 * Retrieves the orderStatusCode instance variable.
	 * 
	 * @return the orderStatusCode
	 */
	public String getOrderStatusCode() {
		return orderStatusCode;
	}

	/**
	 * Sets the provided value to the orderStatusCode instance variable.
	 * 
	 * @param orderStatusCode
	 *            the orderStatusCode to set
	 */
	public void setOrderStatusCode(final String orderStatusCode) {
		this.orderStatusCode = orderStatusCode;
	}

	/**
	 * Retrieves the statusDate instance variable.
	 * 
	 * @return the statusDate
	 */
	public String getStatusDate() {
		return statusDate;
	}

	/**
	 * Sets the provided value to the statusDate instance variable.
	 * 
	 * @param statusDate
	 *            the statusDate to set
	 */
	public void setStatusDate(final String statusDate) {
		this.statusDate = statusDate;
	}

	/**
	 * Retrieves the batchTypeCode instance variable.
	 * 
	 * @return the batchTypeCode
	 */
	public String getBatchTypeCode() {
		return batchTypeCode;
	}

	/**
	 * Sets the provided value to the batchTypeCode instance variable.
	 * 
	 * @param batchTypeCode
	 *            the batchTypeCode to set
	 */
	public void setBatchTypeCode(final String batchTypeCode) {
		this.batchTypeCode = batchTypeCode;
	}

	/**
	 * Retrieves the shipmentDate instance variable.
	 * 
	 * @return the shipmentDate
	 */
	public String getShipmentDate() {
		return shipmentDate;
	}

	/**
	 * Sets the provided value to the shipmentDate instance variable.
	 * 
	 * @param shipmentDate
	 *            the shipmentDate to set
	 */
	public void setShipmentDate(final String shipmentDate) {
		this.shipmentDate = shipmentDate;
	}

	/**
	 * Gets the order status text.
	 * 
	 * @return the order status text
	 */
	public String getOrderStatusText() {
		// A null status code gives the fixed text Not Available without any lookup. Otherwise the
		// code is upper-cased first, so sh and SH select the same OrderStatusText entry.
		if (orderStatusCode == null) {
			return "Not Available";
		} else {
			return OrderStatusText.getStatus(
					orderStatusCode.toUpperCase()).getDescription();
		}

	}

	/**
	 * Gets the order status tooltip text.
	 * 
	 * @return the order status tooltip text
	 */
	public String getOrderStatusTooltipText() {
		// Follows the same null rule and upper-casing as getOrderStatusText, but reads the entry's
		// tooltip text.
		if (orderStatusCode == null) {
			return "Not Available";
		} else {
			return OrderStatusText.getStatus(
					orderStatusCode.toUpperCase()).getTooltipDescription();
		}

	}

	/**
	 * Gets the order type text.
	 * 
	 * @return the order type text
	 */
	public String getOrderTypeText() {

		// A null batch type gives Not Available before any comparison is made.
		if (batchTypeCode == null)
			return "Not Available";
		// Compares the raw code, case-sensitively, with the BORISORDER code, and reports a match
		// with the RETURN description. Any other code is upper-cased before its own lookup below.
		if (OrderTypeText.BORISORDER.getStatusCode().equals(batchTypeCode))
			return OrderTypeText.RETURN.getDescription();
		return OrderTypeText.getStatus(batchTypeCode.toUpperCase())
				.getDescription();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("orderNumber=" + orderNumber);
		sb.append(" ,orderRefNumber=" + orderRefNumber);
		sb.append(" ,orderDate=" + orderDate);
		sb.append(" ,orderAmount=" + orderAmount);
		sb.append(" ,shippingAmount=" + shippingAmount);
		sb.append(" ,orderStatusCode=" + orderStatusCode);
		sb.append(" ,statusDate=" + statusDate);
		sb.append(" ,batchTypeCode=" + batchTypeCode);
		sb.append(" ,shipmentDate=" + shipmentDate);
		return sb.toString();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(Object o) {
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof OrderHistory)) {
			return false;
		}

		OrderHistory that = (OrderHistory) o;

		// Compares the same nine fields that hashCode uses. Add or remove a field in both places
		// together.
		if (!Objects.equals(batchTypeCode, that.batchTypeCode)) {
			return false;
		}
		// BigDecimal equals also compares scale, so amounts of 10.0 and 10.00 count as different.
		if (!Objects.equals(orderAmount, that.orderAmount)) {
			return false;
		}
		if (!Objects.equals(orderDate, that.orderDate)) {
			return false;
		}
		if (!Objects.equals(orderNumber, that.orderNumber)) {
			return false;
		}
		if (!Objects.equals(orderRefNumber, that.orderRefNumber)) {
			return false;
		}
		if (!Objects.equals(orderStatusCode, that.orderStatusCode)) {
			return false;
		}
		if (!Objects.equals(shipmentDate, that.shipmentDate)) {
			return false;
		}
		if (!Objects.equals(shippingAmount, that.shippingAmount)) {
			return false;
		}
		if (!Objects.equals(statusDate, that.statusDate)) {
			return false;
		}

		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Combines the nine fields in order with the multiplier 31. BigDecimal hashCode also
		// depends on scale, so this agrees with the scale-sensitive equals.
		int result = Objects.hashCode(orderNumber);
		result = 31 * result + Objects.hashCode(orderRefNumber);
		result = 31 * result + Objects.hashCode(orderDate);
		result = 31 * result + Objects.hashCode(orderAmount);
		result = 31 * result + Objects.hashCode(shippingAmount);
		result = 31 * result + Objects.hashCode(orderStatusCode);
		result = 31 * result + Objects.hashCode(statusDate);
		result = 31 * result + Objects.hashCode(batchTypeCode);
		result = 31 * result + Objects.hashCode(shipmentDate);
		return result;
	}
}
