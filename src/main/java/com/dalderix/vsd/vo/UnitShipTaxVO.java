/*
 * Holds a unit shipping charge and a unit shipping tax as two doubles, both 0.0 until set; nothing
 * here derives one value from the other.
 */
package com.dalderix.vsd.vo;

public class UnitShipTaxVO 
{
	private double unitShipCharge;
	private double unitShipTax;
	
	
	
	public double getUnitShipCharge() {
		return unitShipCharge;
	}



	public void setUnitShipCharge(double unitShipCharge) {
		this.unitShipCharge = unitShipCharge;
	}



	public double getUnitShipTax() {
		return unitShipTax;
	}



	public void setUnitShipTax(double unitShipTax) {
		this.unitShipTax = unitShipTax;
	}



	@Override
	public String toString() {
		return "UnitShipTaxVO [unitShipCharge=" + unitShipCharge
				+ ", unitShipTax=" + unitShipTax + "]";
	}



}
