/*
 * Holds a ship-to address fixed at construction, since there are no setters. Addresses are
 * compared over all four parts, even though only country and state have getters.
 */
package com.dalderix.vsd.vo;

import java.io.Serializable;

/**
 * The ship-to address parts that decide the tax of an order. Value equality.
 */
public class TaxAddressVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String shipCountry;
	private String shipState;
	private String shipCity;
	private String shipZip;

	public TaxAddressVO(String shipCountry, String shipState, String shipCity, String shipZip) {
		this.shipCountry = shipCountry;
		this.shipState = shipState;
		this.shipCity = shipCity;
		this.shipZip = shipZip;
	}

	public String getShipCountry() {
		return shipCountry;
	}

	public String getShipState() {
		return shipState;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TaxAddressVO that = (TaxAddressVO) o;
		return eq(shipCountry, that.shipCountry) && eq(shipState, that.shipState) && eq(shipCity, that.shipCity)
				&& eq(shipZip, that.shipZip);
	}

	/**
	 * Two nulls match, but a null never matches a set value, so an address with a null city
	 * differs from one with an empty city.
	 */
	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * Folds country, state, city and zip as 31 × result + hash, with null counting as 0; an
	 * address whose parts are all null hashes to 0.
	 */
	@Override
	public int hashCode() {
		int result = shipCountry != null ? shipCountry.hashCode() : 0;
		result = 31 * result + (shipState != null ? shipState.hashCode() : 0);
		result = 31 * result + (shipCity != null ? shipCity.hashCode() : 0);
		result = 31 * result + (shipZip != null ? shipZip.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "TaxAddressVO [shipCountry=" + shipCountry + ", shipState=" + shipState + ", shipCity=" + shipCity
				+ ", shipZip=" + shipZip + "]";
	}
}
