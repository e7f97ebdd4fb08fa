/*
 * Latest-version details from the server: version code and name, release notes, and the package
 * download address.
 */
package com.cydevia.consumer.entity.result;

import java.io.Serializable;

/**
 * 最新版本信息
 */
public class UpdateEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Kept as a string, so it must be parsed before any comparison with the installed version
	 * code; string order puts "10" before "9".
	 */
	private String versionCode;
	private String versionName;
	private String versionInfo;
	private String APPURL;

	public String getVersionCode() {
		return versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public String getVersionInfo() {
		return versionInfo;
	}

	public String getAPPURL() {
		return APPURL;
	}

	@Override
	public String toString() {
		return "UpdateEntity [versionCode=" + versionCode + ", versionName="
				+ versionName + ", versionInfo=" + versionInfo + ", APPURL="
				+ APPURL + "]";
	}
}
