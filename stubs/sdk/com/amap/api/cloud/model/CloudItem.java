/*
 * Stand-in for the AMap cloud SDK's CloudItem (com.amap.api.cloud, not served by any registry
 * here): one record of a cloud table, with its distance from the search centre and its own fields.
 */
package com.amap.api.cloud.model;

import java.util.HashMap;

public class CloudItem {
	private final String id;
	private final LatLonPoint point;
	private final String title;
	private final String snippet;
	private int distance;
	private HashMap<String, String> customfield = new HashMap<String, String>();

	public CloudItem(String id, LatLonPoint point, String title, String snippet) {
		this.id = id;
		this.point = point;
		this.title = title;
		this.snippet = snippet;
	}

	public String getID() {
		return id;
	}

	public LatLonPoint getLatLonPoint() {
		return point;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public HashMap<String, String> getCustomfield() {
		return customfield;
	}

	public void setCustomfield(HashMap<String, String> customfield) {
		this.customfield = customfield;
	}
}
