/*
 * Serializable holder for a user's profile, carried inside UserEntity after login. It does not
 * extend BaseEntity, so it has no code or msg of its own. Every field is a string, including the
 * commission amounts, so any arithmetic needs parsing first.
 */
package com.cydevia.consumer.entity.result;

import java.io.Serializable;

/**
 * 用户信息
 */
public class GetUserInfoEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String userID;
	private String phone;
	/**
	 * Held as plain text in this object, so it travels wherever the object is serialized or passed
	 * in an intent.
	 */
	private String passWord;
	private String realName;
	private String headPortrait;
	private String sex;
	private String carNumber;
	private String pendingCommision;
	private String commisionSettled;

	public String getUserID() {
		return userID;
	}

	public String getPhone() {
		return phone;
	}

	public String getPassWord() {
		return passWord;
	}

	public String getRealName() {
		return realName;
	}

	public String getHeadPortrait() {
		return headPortrait;
	}

	public String getSex() {
		return sex;
	}

	public String getCarNumber() {
		return carNumber;
	}

	public String getPendingCommision() {
		return pendingCommision;
	}

	public String getCommisionSettled() {
		return commisionSettled;
	}

	/**
	 * passWord and both commission fields are left out, so logging this object does not print the
	 * password.
	 */
	@Override
	public String toString() {
		return "GetUserInfoEntity [userID=" + userID + ", phone=" + phone
				+ ", realName=" + realName + ", headPortrait=" + headPortrait
				+ ", sex=" + sex + ", carNumber=" + carNumber + "]";
	}
}
