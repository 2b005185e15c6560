// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.customer;

import java.io.Serializable;

public class ExpressCheckoutPreferences implements Serializable {

	private static final long serialVersionUID = 1L;

	private String customerId;
	private String ccType;
	private String ccNbrLastFour;
	private String ccExpiration;
	private String selectedShipMethod;

	public ExpressCheckoutPreferences() {
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCcType() {
		return ccType;
	}

	public void setCcType(String ccType) {
		this.ccType = ccType;
	}

	public String getCcNbrLastFour() {
		return ccNbrLastFour;
	}

	public void setCcNbrLastFour(String ccNbrLastFour) {
		this.ccNbrLastFour = ccNbrLastFour;
	}

	public String getCcExpiration() {
		return ccExpiration;
	}

	public void setCcExpiration(String ccExpiration) {
		this.ccExpiration = ccExpiration;
	}

	public String getSelectedShipMethod() {
		return selectedShipMethod;
	}

	public void setSelectedShipMethod(String selectedShipMethod) {
		this.selectedShipMethod = selectedShipMethod;
	}
}
