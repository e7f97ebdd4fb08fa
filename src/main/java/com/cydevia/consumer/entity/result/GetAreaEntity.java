/*
 * Response with one area name; toString prints only that name, not code or msg.
 */
package com.cydevia.consumer.entity.result;

/**
 * 区域
 */
public class GetAreaEntity extends BaseEntity {
	private String AreaName;

	public String getAreaName() {
		return AreaName;
	}

	@Override
	public String toString() {
		return "GetAreaEntity [AreaName=" + AreaName + "]";
	}
}
