/*
 * Carries only a page index and a page size, both strings stored without range checks, so "-1" is
 * kept as is.
 */
package com.cydevia.consumer.entity.request;

import com.cydevia.consumer.entity.result.BaseEntity;

public class RCouponEntity extends BaseEntity{

	private String pageIndex;
	
	private String pageSize;

	public RCouponEntity(String pageIndex, String pageSize) {
		super();
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}
	
	
	
	@Override
	public String toString() {
		return "RGetCouponEntity [pageIndex=" + pageIndex + ", pageSize="
				+ pageSize + "]";
	}
	
}
