/*
 * Carries a user ID and four profile values, sex, carNumber, realName and nickName, all strings.
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

public class RUpdateUserInfoEntity extends BaseEntity {

	private String userID;
	
	private String sex;
	
	private String carNumber;
	
	private String realName;
	
	private String nickName;

	/**
	 * All five values are positional. A caller with nothing to change for one of them still has to
	 * pass something, such as null, which is then stored as null.
	 */
	public RUpdateUserInfoEntity(String userID, String sex, String carNumber,
			String realName, String nickName) {
		super();
		this.userID = userID;
		this.sex = sex;
		this.carNumber = carNumber;
		this.realName = realName;
		this.nickName = nickName;
	}

	@Override
	public String toString() {
		return "RUpdateUserInfoEntity [userID=" + userID + ", sex=" + sex
				+ ", carNumber=" + carNumber + ", realName=" + realName
				+ ", nickName=" + nickName + "]";
	}
	
}
