package com.dalderix.vsd.managers;

/**
 * A point on a sphere, held in radians and degrees. boundingCoordinates gives the corners of a
 * latitude/longitude box that holds every point within a distance of this one.
 */
public class GeoLocationManager {

	private static final double MIN_LAT = Math.toRadians(-90d);
	private static final double MAX_LAT = Math.toRadians(90d);
	private static final double MIN_LON = Math.toRadians(-180d);
	private static final double MAX_LON = Math.toRadians(180d);

	private final double radLat;
	private final double radLon;

	private GeoLocationManager(double radLat, double radLon) {
		this.radLat = radLat;
		this.radLon = radLon;
	}

	public static GeoLocationManager fromDegrees(double latitude, double longitude) {
		GeoLocationManager location = new GeoLocationManager(Math.toRadians(latitude), Math.toRadians(longitude));
		location.checkBounds();
		return location;
	}

	private static GeoLocationManager fromRadians(double latitude, double longitude) {
		GeoLocationManager location = new GeoLocationManager(latitude, longitude);
		location.checkBounds();
		return location;
	}

	private void checkBounds() {
		if (Double.isNaN(radLat) || Double.isNaN(radLon) || radLat < MIN_LAT || radLat > MAX_LAT
				|| radLon < MIN_LON || radLon > MAX_LON) {
			throw new IllegalArgumentException("Coordinates out of range: " + Math.toDegrees(radLat) + ", "
					+ Math.toDegrees(radLon));
		}
	}

	public double getLatitudeInRadians() {
		return radLat;
	}

	public double getLongitudeInRadians() {
		return radLon;
	}

	/**
	 * Returns [min, max] corners of the box around this point that holds every point within
	 * distance, measured in the unit of radius (miles for 3959.0). Near a pole the box spans all
	 * longitudes. Across the 180th meridian the min longitude is greater than the max longitude.
	 */
	public GeoLocationManager[] boundingCoordinates(double distance, double radius) {
		if (radius <= 0d || distance < 0d) {
			throw new IllegalArgumentException("Distance must be >= 0 and radius > 0: " + distance + ", " + radius);
		}
		// angular distance in radians on a great circle
		double radDist = distance / radius;

		double minLat = radLat - radDist;
		double maxLat = radLat + radDist;

		double minLon;
		double maxLon;
		if (minLat > MIN_LAT && maxLat < MAX_LAT) {
			double deltaLon = Math.asin(Math.sin(radDist) / Math.cos(radLat));
			minLon = radLon - deltaLon;
			if (minLon < MIN_LON) {
				minLon += 2d * Math.PI;
			}
			maxLon = radLon + deltaLon;
			if (maxLon > MAX_LON) {
				maxLon -= 2d * Math.PI;
			}
		} else {
			// a pole is within the distance
			minLat = Math.max(minLat, MIN_LAT);
			maxLat = Math.min(maxLat, MAX_LAT);
			minLon = MIN_LON;
			maxLon = MAX_LON;
		}

		return new GeoLocationManager[] { fromRadians(minLat, minLon), fromRadians(maxLat, maxLon) };
	}
}
