/*
 * Common Serializable base for request parameter objects, with a fixed serialVersionUID.
 */
package com.cydevia.consumer.entity.request;

import java.io.Serializable;

/**
 * 请求实体基类
 */
public class BaseRequestEntity implements Serializable {
	private static final long serialVersionUID = 1L;
}
