/*
 * Holds one phone number string, set by the constructor and shown in toString, where a null prints
 * as "null".
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

public class RMobileCodeEntity extends BaseEntity {

	private String phone;

	public RMobileCodeEntity(String phone) {
		super();
		this.phone = phone;
	}

	@Override
	public String toString() {
		return "RGetMobileCodeEntity [phone=" + phone + "]";
	}
}
