/*
 * Wraps a list of GetCouponEntity records; the list reference is stored and returned exactly as
 * given, without a copy.
 */
package com.cydevia.consumer.entity.result;

import java.util.List;

/**
 * 优惠券列表
 */
public class GetCouponList extends BaseEntity{
	private static final long serialVersionUID = 2013981672857409886L;
	private List<GetCouponEntity> list;

	public List<GetCouponEntity> getList() {
		return list;
	}

	public void setList(List<GetCouponEntity> list) {
		this.list = list;
	}
}
