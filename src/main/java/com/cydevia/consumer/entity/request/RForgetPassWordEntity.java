/*
 * Bundles phone, vCode and passWord for a password reset. All three are stored as given, and
 * toString prints each of them.
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

public class RForgetPassWordEntity extends BaseEntity {
	private String phone;
	private String vCode;
	private String passWord;

	public RForgetPassWordEntity(String phone, String vCode, String passWord) {
		super();
		this.phone = phone;
		this.vCode = vCode;
		this.passWord = passWord;
	}

	@Override
	public String toString() {
		return "RForgetPassWordEntity [phone=" + phone + ", vCode=" + vCode
				+ ", passWord=" + passWord + "]";
	}

}
