/*
 * Holds a phone and free-text content, set once in the constructor. Long content is kept whole,
 * and toString prints it in full.
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

public class RSuggestionEntity extends BaseEntity {
	private String phone;
	private String content;

	@Override
	public String toString() {
		return "RSuggestionEntity [phone=" + phone + ", content=" + content
				+ "]";
	}

	public RSuggestionEntity(String phone, String content) {
		super();
		this.phone = phone;
		this.content = content;
	}
}
