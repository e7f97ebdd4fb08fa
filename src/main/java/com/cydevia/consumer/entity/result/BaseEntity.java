/*
 * Reply base with the code and msg every response shares. HttpManager treats code "1" as success
 * and shows msg on failure.
 */
package com.cydevia.consumer.entity.result;

import java.io.Serializable;

/**
 * 所有接口返回的基类：code 为 "1" 表示成功，"0" 表示失败，msg 为说明
 */
public class BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String code;
	private String msg;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "BaseEntity [code=" + code + ", msg=" + msg + "]";
	}
}
