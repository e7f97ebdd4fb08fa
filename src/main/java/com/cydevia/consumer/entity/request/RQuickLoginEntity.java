package com.cydevia.consumer.entity.request;

/**
 * 验证码快捷登录；code 与 BaseEntity 的 code 同名，故继承 BaseRequestEntity
 */
public class RQuickLoginEntity extends BaseRequestEntity {
	/**
	 * A fixed UID lets serialized instances survive later edits of this class.
	 */
	private static final long serialVersionUID = 1L;
	private String phone;
	private String code;

	public RQuickLoginEntity(String phone, String code) {
		super();
		this.phone = phone;
		this.code = code;
	}
}
