/*
 * Phone and passWord pair for login, readable and writable through the accessors below. Most
 * sibling request classes fix their values at construction instead.
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

public class RCommonLoginEntity extends BaseEntity {
	private String phone;
	private String passWord;

	public RCommonLoginEntity(String phone, String passWord) {
		super();
		this.phone = phone;
		this.passWord = passWord;
	}

	/**
	 * This class has no toString override of its own.
	 */
	public String getphone() {
		return phone;
	}

	public void setphone(String phone) {
		this.phone = phone;
	}

	public String getpassWord() {
		return passWord;
	}

	public void setpassWord(String passWord) {
		this.passWord = passWord;
	}

}
