/*
 * Carries one GetUserInfoEntity as info on top of BaseEntity; the field is declared below its
 * accessors and is null until set.
 */
package com.cydevia.consumer.entity.result;

public class GetUserInfoList extends BaseEntity {
	public GetUserInfoEntity getInfo() {
		return info;
	}

	public void setInfo(GetUserInfoEntity info) {
		this.info = info;
	}

	private GetUserInfoEntity info;
}
