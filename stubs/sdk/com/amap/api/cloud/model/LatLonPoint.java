/*
 * Stand-in for the AMap cloud SDK's LatLonPoint (com.amap.api.cloud, not served by any registry
 * here): a latitude and longitude.
 */
package com.amap.api.cloud.model;

public class LatLonPoint {
	private final double latitude;
	private final double longitude;

	public LatLonPoint(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
