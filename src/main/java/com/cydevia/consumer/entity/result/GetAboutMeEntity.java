/*
 * Response carrying a single aboutMe string, read through its getter.
 */
package com.cydevia.consumer.entity.result;

/**
 * 关于我们：页面地址
 */
public class GetAboutMeEntity extends BaseEntity {
	private String aboutMe;

	public String getAboutMe() {
		return aboutMe;
	}
}
