/*
 * Stand-in for Baidu location's LocationClientOption (com.baidu.location, not served by any
 * registry here). Of its settings only the scan span (the interval between fixes) is used.
 */
package com.baidu.location;

public class LocationClientOption {
	int scanSpan;

	/**
	 * Ignored in this stub, so fixes keep Android's own coordinates. Baidu's client converts them
	 * to the coordinate type set here.
	 */
	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setAddrType(String addrType) {
	}

	public void setPoiExtraInfo(boolean poiExtraInfo) {
	}

	public void setProdName(String prodName) {
	}

	public void disableCache(boolean disable) {
	}

	public void setPoiNumber(int poiNumber) {
	}

	public void setPriority(int priority) {
	}
}
