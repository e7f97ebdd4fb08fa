/*
 * Holds phone, vCode and passWord for registration, with the same fields and order as
 * RForgetPassWordEntity; each is stored as passed.
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

public class RegisterEntity extends BaseEntity {
	private String phone;
	private String vCode;
	private String passWord;

	public RegisterEntity(String phone, String vCode, String passWord) {
		super();
		this.phone = phone;
		this.vCode = vCode;
		this.passWord = passWord;
	}

	@Override
	public String toString() {
		return "RegisterEntity [phone=" + phone + ", vCode=" + vCode
				+ ", passWord=" + passWord + "]";
	}

}
