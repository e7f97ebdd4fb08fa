/*
 * Holds an appType and a versionCode string. It extends BaseRequestEntity from this package rather
 * than BaseEntity.
 */
package com.cydevia.consumer.entity.request;

public class RFangyiUpdateEntity extends BaseRequestEntity {


	/**
	 * A fixed ID keeps Java serialization's version check stable across recompiles.
	 */
	private static final long serialVersionUID = -1959060217633557848L;

	private String appType;

	private String versionCode;

	public RFangyiUpdateEntity(String appType, String versionCode) {
		super();
		this.appType = appType;
		this.versionCode = versionCode;
	}

	@Override
	public String toString() {
		return "RFangyiUpdateEntity [appType=" + appType + ", versionCode="
				+ versionCode + "]";
	}
}
