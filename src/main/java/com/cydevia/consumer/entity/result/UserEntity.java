/*
 * Login reply that adds the user's GetUserInfoEntity under info to BaseEntity's code and msg.
 * toString prints only info.
 */
package com.cydevia.consumer.entity.result;

/**
 * 登录返回的用户信息
 */
public class UserEntity extends BaseEntity {
	private static final long serialVersionUID = 1L;
	private GetUserInfoEntity info;

	public GetUserInfoEntity getInfo() {
		return info;
	}

	public void setInfo(GetUserInfoEntity info) {
		this.info = info;
	}

	@Override
	public String toString() {
		return "UserEntity [info=" + info + "]";
	}
}
