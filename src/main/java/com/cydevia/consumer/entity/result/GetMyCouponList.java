/*
 * Wraps a list of GetMyCouponEntity records and stores the given list by reference; toString
 * prints each coupon through its own toString.
 */
package com.cydevia.consumer.entity.result;

import java.util.List;

/**
 * 优惠券列表
 */
public class GetMyCouponList extends BaseEntity {

	private List<GetMyCouponEntity> list;


	public List<GetMyCouponEntity> getList() {
		return list;
	}

	public void setList(List<GetMyCouponEntity> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "GetMyCouponList [list=" + list + "]";
	}

}
