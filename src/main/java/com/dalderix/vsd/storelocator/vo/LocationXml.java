package com.dalderix.vsd.storelocator.vo;

import java.util.Objects;

/**
 * The location element of a store in the XML feed: latitude and longitude in degrees. Unset
 * values are null, so XStream writes an empty location for a store without geo data.
 */
public class LocationXml {

	private Double latitude;
	private Double longitude;

	public LocationXml() {
	}

	public void setLatitude(double latitude) {
		this.latitude = Double.valueOf(latitude);
	}

	public void setLongitude(double longitude) {
		this.longitude = Double.valueOf(longitude);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		LocationXml that = (LocationXml) o;
		return Objects.equals(latitude, that.latitude) && Objects.equals(longitude, that.longitude);
	}

	@Override
	public int hashCode() {
		return Objects.hash(latitude, longitude);
	}

	@Override
	public String toString() {
		return "LocationXml [latitude=" + latitude + ", longitude=" + longitude + "]";
	}
}
