/*
 * Wraps a single user ID string, set by the constructor and printed by toString.
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

public class RUserInfoEntity extends BaseEntity {
	private String userID;

	public RUserInfoEntity(String userID) {
		super();
		this.userID = userID;
	}

	@Override
	public String toString() {
		return "RUserInfoEntity [userID=" + userID + "]";
	}
}
