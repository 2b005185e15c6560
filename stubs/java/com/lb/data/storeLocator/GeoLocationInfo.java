// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.storeLocator;

public class GeoLocationInfo {

	private double lattitudeDeg;
	private double lattitudeRad;
	private double longitudeDeg;
	private double longitudeRad;

	public GeoLocationInfo() {
	}

	public double getLattitudeDeg() {
		return lattitudeDeg;
	}

	public void setLattitudeDeg(double lattitudeDeg) {
		this.lattitudeDeg = lattitudeDeg;
	}

	public double getLattitudeRad() {
		return lattitudeRad;
	}

	public void setLattitudeRad(double lattitudeRad) {
		this.lattitudeRad = lattitudeRad;
	}

	public double getLongitudeDeg() {
		return longitudeDeg;
	}

	public void setLongitudeDeg(double longitudeDeg) {
		this.longitudeDeg = longitudeDeg;
	}

	public double getLongitudeRad() {
		return longitudeRad;
	}

	public void setLongitudeRad(double longitudeRad) {
		this.longitudeRad = longitudeRad;
	}
}
