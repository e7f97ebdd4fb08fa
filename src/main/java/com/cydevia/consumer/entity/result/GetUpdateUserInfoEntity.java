/*
 * Carries the same fields as GetUserInfoEntity under a separate type with its own
 * serialVersionUID.
 */
package com.cydevia.consumer.entity.result;

/**
 * 修改后的用户信息
 */
public class GetUpdateUserInfoEntity extends GetUserInfoEntity {
	private static final long serialVersionUID = 1L;
}
